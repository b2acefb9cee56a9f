package com.lorvarel.utils.file;

/**
 * An .apk file found on disk or packed in the assets: its file name and where it lies.
 */
public class APKInfo {
    private String fileName;
    private String path;

    public APKInfo(String fileName, String path) {
        this.fileName = fileName;
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setPath(String mPath) {
        this.path = mPath;
    }
}
