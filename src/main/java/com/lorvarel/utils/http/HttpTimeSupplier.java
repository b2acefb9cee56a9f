/*
 * Fetches the server time with a blocking request to the systemTime service and returns it as a
 * string, which ParamsMerger then merges into request maps.
 */
package com.lorvarel.utils.http;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.android.volley.toolbox.RequestFuture;
import com.google.android.agera.Supplier;

import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

/**
 * 获取服务器时间
 */
@WorkerThread
public class HttpTimeSupplier implements Supplier<String> {
    @NonNull
    @Override
    public String get() {
        return getTime();
    }

    private String getTime() {
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        // The service is given in the query string, and the null params map means no request body
        // is sent.
        CustomJsonRequest request = new CustomJsonRequest(HttpConstants.BASE_URL + "?service=" + "systemTime", future, future, null);
        HttpQueue.add(request);
        try {
            // Blocks the calling thread until the response or error arrives, so this runs on the
            // repository's pool thread, as @WorkerThread marks.
            JSONObject response = future.get();
            JSONObject body = ResponseUtils.decode(response).optJSONObject(HttpConstants.KEY_DATA);
            // A missing data object or time field gives 0, and a failed request returns "0" as
            // well.
            long time = 0;
            if (body != null) {
                time = body.optLong(HttpConstants.KEY_TIME);
            }
            return time + "";
        } catch (InterruptedException mE) {
            mE.printStackTrace();
        } catch (ExecutionException mE) {
            mE.printStackTrace();
        }
        return "0";
    }
}
