// Stand-in for PictureSelector's LocalMedia: one chosen file, as a local path and, when compression was asked
// for, the path of its compressed copy.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** The compressed copy; the original path when compression was not asked for or failed. */
    public String getCompressPath() {
        return compressPath;
    }
}
