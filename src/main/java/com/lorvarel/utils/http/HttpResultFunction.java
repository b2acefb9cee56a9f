/*
 * An Agera function that turns a JSON response into a parsed result, using the ResultParam
 * registered for the response's service or the default.
 */
package com.lorvarel.utils.http;

import android.support.annotation.NonNull;

import com.google.android.agera.Function;
import com.google.android.agera.Result;
import com.youth.xframe.utils.log.XLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpResultFunction implements Function<Result<JSONObject>, Result<Object>> {
    /**
     * The "default" entry holds the constructor's settings, used for every service without its own
     * entry.
     */
    private Map<String, ResultParam> mParamMap = new HashMap<>();
    public HttpResultFunction(ResultParam params) {
        mParamMap.put("default", params);
    }

    public void put(String service, ResultParam params) {
        // The first registration for a service wins, and later ones are ignored.
        if (!mParamMap.containsKey(service)) {
            mParamMap.put(service, params);
        }
    }

    @NonNull
    @Override
    public Result<Object> apply(@NonNull Result<JSONObject> input) {
        XLog.w("结果 --> \n" + input.toString());
        // Absent and failed inputs pass through as absent and failure without parsing.
        if (input.isAbsent()) {
            return Result.absent();
        } else if (input.failed()) {
            return Result.failure(input.getFailure());
        }
        // The service name is read from the response JSON, not from the request. optString gives
        // "" when the field is missing, which falls back to the default unless "" itself was
        // registered.
        String service = input.get().optString(HttpConstants.KEY_SERVICE);
        return mParamMap.containsKey(service)
                ? ResponseUtils.parseResult(input.get(), mParamMap.get(service))
                : ResponseUtils.parseResult(input.get(), mParamMap.get("default"));
    }
}
