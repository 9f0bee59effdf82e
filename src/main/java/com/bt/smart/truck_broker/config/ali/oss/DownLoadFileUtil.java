/*
 * Keeps one shared instance that records a download's source address and target path, and makes
 * sure the target's directory exists before the caller writes the file. Call getInstance first,
 * then call setLoadInfo once for each download.
 */
package com.bt.smart.truck_broker.config.ali.oss;

import android.content.Context;

import com.bt.smart.truck_broker.utils.LogUtil;

import java.io.File;

/**
 * 文件下载：记下要下载的地址和保存位置，并建好保存的目录（下载本身由调用方发请求写文件）
 */
public class DownLoadFileUtil {
    private static DownLoadFileUtil instance;

    private String url;
    private String localPath;

    private DownLoadFileUtil(Context context) {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance. The context
     * passed on any later call is ignored.
     */
    public static synchronized DownLoadFileUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadFileUtil(context);
        }
        return instance;
    }

    /**
     * Each call overwrites the values from any earlier call, because every caller shares one
     * instance. A null localPath throws NullPointerException at endsWith.
     */
    public void setLoadInfo(String url, String localPath) {
        this.url = url;
        this.localPath = localPath;
        // a path ending in the separator (a file name still to come) names the directory itself
        File parent = localPath.endsWith(File.separator) ? new File(localPath) : new File(localPath).getParentFile();
        // A bare file name has no parent, so no directory is created. A failed mkdirs is only
        // logged, and the caller's later write may then fail. For example, "/sdcard/dl/a.apk"
        // creates "/sdcard/dl", while "/sdcard/dl/" creates that directory itself.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            LogUtil.e("DownLoadFileUtil", "创建下载目录失败 " + parent);
        }
    }
}
