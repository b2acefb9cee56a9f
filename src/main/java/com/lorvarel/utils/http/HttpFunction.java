/*
 * An Agera function that turns a request map into a blocking POST to BASE_URL and returns the
 * outcome as a Result holding a JSONObject.
 */
package com.lorvarel.utils.http;

import android.support.annotation.NonNull;

import com.android.volley.toolbox.RequestFuture;
import com.google.android.agera.Function;
import com.google.android.agera.Result;

import java.util.Map;

import org.json.JSONObject;

public class HttpFunction implements Function<Map, Result<JSONObject>> {
    @NonNull
    @Override
    public Result<JSONObject> apply(@NonNull Map input) {
        return getResult(input);
    }

    public RequestFuture<JSONObject> getFuture(@NonNull Map input) {
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        // The future is passed as both the listener and the error listener, so it completes on
        // success and on failure alike.
        CustomJsonRequest request = new CustomJsonRequest(HttpConstants.BASE_URL, future, future, input);
        HttpQueue.add(request);
        return future;
    }

    public Result<JSONObject> getResult(@NonNull Map input) {
        // An empty map, or one without a service key, gives absent with no network call; otherwise
        // the future and service name are handed to ResponseUtils.request.
        return (!input.isEmpty() && input.containsKey(HttpConstants.KEY_SERVICE)) ? ResponseUtils.request(getFuture(input), (String) input.get(HttpConstants.KEY_SERVICE)) : Result.<JSONObject>absent();
    }
}
