/*
 * Holds both kinds of file reference side by side: a Uri and a local path for a device file, and
 * url plus originUrl for a server copy. Nothing here ties these fields together, so the caller
 * decides which ones are filled for a given entry.
 */
package com.bt.smart.truck_broker.module.order.bean;

import android.net.Uri;

/**
 * One file of an order's upload list: a server url or a local file picked on the device.
 */
public class OrderDetailsConsignorFileLooksFilesBean {
    private String fileName;
    /**
     * A plain int with no constants or checks here, so it reads 0 until setFileType is called.
     */
    private int fileType;
    /**
     * Kept as an android.net.Uri object rather than as text; it stays null unless setFileUri is
     * called.
     */
    private Uri fileUri;
    private String localPath;
    private String originUrl;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
