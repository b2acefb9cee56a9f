/*
 * Merges the server time into the request map pulled from the reservoir. An absent or failed
 * result gives a new empty map, which HttpFunction turns into an absent result. A map with both
 * data and service is passed with the time to ResponseUtils.createMap, and any other map goes
 * through unchanged.
 */
package com.lorvarel.utils.http;

import android.support.annotation.NonNull;

import com.google.android.agera.Merger;
import com.google.android.agera.Result;

import java.util.HashMap;
import java.util.Map;

public class ParamsMerger implements Merger<Result<Map<String, String>>, String, Map<String, String>> {
    @NonNull
    @Override
    public Map<String, String> merge(@NonNull Result<Map<String, String>> result, @NonNull String mParamResult) {
        Map<String, String> resultMap;
        if (result.isAbsent() || result.failed()) {
            resultMap = new HashMap<>();
        } else {
            resultMap = result.get();
            if (resultMap.containsKey(HttpConstants.KEY_DATA) && resultMap.containsKey(HttpConstants.KEY_SERVICE)) {
                resultMap = ResponseUtils.createMap(resultMap, mParamResult);
            }
        }
        return resultMap;
    }
}
