/*
 * Mutable holder for one upload item: a file name, a local path, a URL string and three int values
 * for type, state and progress, each read and written only through plain getters and setters.
 */
package com.bt.smart.truck_broker.config.ali.oss;

public class UpLoadDataInfo {
    private String fileName;
    private int fileType;
    private String localPath;
    /**
     * The int fields start at 0 until set. The setters accept any int, so no set of state codes
     * and no progress range is enforced here.
     */
    private int stateType;
    private int upProgress;
    private String upUrl;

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

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    public int getUpProgress() {
        return upProgress;
    }

    public void setUpProgress(int upProgress) {
        this.upProgress = upProgress;
    }

    public String getUpUrl() {
        return upUrl;
    }

    public void setUpUrl(String upUrl) {
        this.upUrl = upUrl;
    }
}
