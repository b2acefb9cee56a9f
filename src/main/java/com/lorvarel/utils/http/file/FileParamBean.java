package com.lorvarel.utils.http.file;

import java.io.File;
import java.util.Map;

/**
 * The encrypted request form together with the files to upload with it (none for a plain call).
 */
public class FileParamBean {
    private Map<String, String> mMap;
    private File[] mFiles;

    public FileParamBean(Map mMap, File[] mFiles) {
        this.mMap = mMap;
        this.mFiles = mFiles;
    }

    public Map<String, String> getMap() {
        return mMap;
    }

    public File[] getFiles() {
        return mFiles;
    }
}
