/*
 * An observable that holds the latest service and params. setParams replaces both and notifies
 * observers, and get builds the request map from them. Only the latest call is kept, and unlike
 * BasicHttpRepository no version key is added.
 */
package com.lorvarel.utils.http;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.google.android.agera.BaseObservable;
import com.google.android.agera.Supplier;

import java.util.HashMap;
import java.util.Map;

public class ParamRepository extends BaseObservable implements Supplier<Map<String, String>> {
    private RequestParams mParams;
    private String mService;

    public void setParams(String service, @NonNull RequestParams params) {
        mParams = params;
        mService = service;
        dispatchUpdate();
    }

    @Override
    @NonNull
    @WorkerThread
    public Map<String, String> get() {
        // Before any setParams call, the map is empty, which HttpFunction treats as no request.
        Map<String, String> mMap = new HashMap<>();
        if (mParams != null) {
            mMap.put(HttpConstants.KEY_DATA, mParams.toString());
            mMap.put(HttpConstants.KEY_SERVICE, mService);
        }
        return mMap;
    }
}
