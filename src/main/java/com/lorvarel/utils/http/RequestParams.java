/*
 * Builds a JSON request body key by key and renders it as a string through toString. A
 * JSONException from put is printed and that key is skipped.
 */
package com.lorvarel.utils.http;

import android.support.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams implements Serializable{
    private JSONObject mObject = new JSONObject();

    public <T> void put(String key, T value){
        try {
            mObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the paging fields into the object passed in, not into this one, and returns that same
     * object. The limit always comes from HttpConstants.LIMIT.
     */
    public RequestParams putPage(@NonNull RequestParams mParams, int page, long time) {
        mParams.put("page", page);
        mParams.put("limit", HttpConstants.LIMIT);
        mParams.put("pageTime", time);
        return mParams;
    }

    @Override
    public String toString() {
        return mObject.toString();
    }
}
