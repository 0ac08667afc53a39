// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves:
// one picked image and the paths of its copies.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String compressPath;
    private String cutPath;
    private String androidQToPath;
    private boolean compressed;

    public LocalMedia() {
    }

    /** The image as picked (a content:// string, or a file path). */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    /** A file path of a copy of the image that the app may read directly (Android 10 and later). */
    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }
}
