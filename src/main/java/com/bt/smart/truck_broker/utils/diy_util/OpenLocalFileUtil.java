/*
 * Opens a device file in another app: the path is checked, turned into a content Uri through the
 * FileProvider authority, and sent with ACTION_VIEW and a MIME type guessed from the extension. A
 * missing file or no app able to handle it ends in a short toast rather than an exception.
 */
package com.bt.smart.truck_broker.utils.diy_util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

/**
 * 用手机上能打开的应用打开本地文件（pdf、word、excel、图片等）
 */
public class OpenLocalFileUtil {
    /**
     * Must match the authority the FileProvider is declared with, or getUriForFile fails.
     */
    private static final String AUTHORITY = "com.bt.smart.truck_broker.fileprovider";
    private static OpenLocalFileUtil instance;

    public static synchronized OpenLocalFileUtil getInstance() {
        if (instance == null) {
            instance = new OpenLocalFileUtil();
        }
        return instance;
    }

    public void openLocalFile(Context context, String path) {
        if (path == null || !new File(path).exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        // The read grant lets the receiving app open the content Uri; NEW_TASK lets the call work
        // from a non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }
}
