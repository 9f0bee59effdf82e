package com.bt.smart.truck_broker.utils;

import android.content.Context;
import android.net.Uri;

/**
 * Path of a file chosen in a web page's file input.
 */
public class FileUtils {

    public static String getPath(Context context, Uri uri) {
        return FileUtil.getRealFilePath(context, uri);
    }
}
