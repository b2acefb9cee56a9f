/*
 * An Agera function that sends one request and blocks for its decoded Result. getFuture queues a
 * multipart upload to the file URL when the bean carries files, or else a JSON request to the base
 * URL. getResult hands that future to ResponseUtils.request.
 */
package com.lorvarel.utils.http.file;

import android.support.annotation.NonNull;

import com.android.volley.toolbox.RequestFuture;
import com.google.android.agera.Function;
import com.google.android.agera.Result;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.CustomJsonRequest;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpQueue;
import com.lorvarel.utils.http.ResponseUtils;
import com.lorvarel.utils.http.UploadFileRequest;

import java.util.Map;

import org.json.JSONObject;

public class HttpFileFunction implements Function<FileParamBean, Result<JSONObject>> {

    @NonNull
    @Override
    public Result<JSONObject> apply(@NonNull FileParamBean input) {
        return getResult(input);
    }

    public RequestFuture<JSONObject> getFuture(@NonNull FileParamBean input){
        RequestFuture<JSONObject> mFuture = RequestFuture.newFuture();
        // The choice rests only on whether the file array is non-empty. The same future serves as
        // both the success and the error listener.
        if(StringUtils.isNotEmpty(input.getFiles())) {
            UploadFileRequest mRequest = new UploadFileRequest(HttpConstants.BASE_FILE_URL, mFuture, mFuture, input.getMap(), input.getFiles());
            HttpQueue.add(mRequest);
        }else {
            CustomJsonRequest mRequest = new CustomJsonRequest(HttpConstants.BASE_URL, mFuture, mFuture, input.getMap());
            HttpQueue.add(mRequest);
        }

        return mFuture ;
    }

    public Result<JSONObject> getResult(@NonNull FileParamBean input) {
        Map<String, String> mMap = input.getMap();
        // Nothing is sent unless the map is non-null, non-empty and has a "service" entry.
        // Otherwise the result is absent rather than a failure.
        return (mMap != null && !mMap.isEmpty() && mMap.containsKey("service")) ? ResponseUtils.request(getFuture(input), mMap.get("service")) : Result.absent() ;
    }
}
