/*
 * An Agera merger that pairs the request parameter map with the files to upload, in one
 * FileParamBean for the next pipeline step.
 */
package com.lorvarel.utils.http.file;

import android.support.annotation.NonNull;

import com.google.android.agera.Merger;

import java.io.File;
import java.util.Map;

public class FileParamsMerger implements Merger<Map, File[], FileParamBean> {
    @NonNull
    @Override
    public FileParamBean merge(@NonNull Map mMap, @NonNull File[] mFiles) {
        return new FileParamBean(mMap, mFiles);
    }
}
