/*
 * A Volley POST request that sends a form-encoded map and parses the reply body as a JSON object.
 * It keeps the session cookie in a static field shared by every instance: parseNetworkResponse
 * picks the JSESSIONID part out of Set-Cookie, and getHeaders sends it back on later requests.
 * Results are delivered to the one listener passed in; parse and network errors go to Volley's
 * error listener.
 */
package com.lorvarel.utils.http;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lorvarel.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomJsonRequest extends Request<JSONObject> {
    private Response.Listener<JSONObject> mListener;
    private Map<String, String> mMap;
    static final String COOKIE_NAME = "JSESSIONID";
    /**
     * Static, so a single session is shared across all requests in the process; it is written
     * while parsing responses and read when headers are built.
     */
    public static String mCookies;//保持session 会话

    /**
     * 创建Json 请求。
     *
     * @param url       请求地址。
     * @param listener  网络返回响应的listener。
     * @param errorListener 网络返回码 >= 300  或者 其他网络原因错误。
     * @param params    参数。
     */
    public CustomJsonRequest(String url, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        mListener = listener;
        mMap = params;
        // A 15-second timeout, 0 retries and a backoff of 1.0, so each request is attempted
        // exactly once.
        this.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
    }


    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley form-encodes this map into the body. HttpTimeSupplier passes null, in which case
        // Volley sends no body.
        return mMap;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Charset", "UTF-8");
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        if (mCookies != null) {
            headers.put("Cookie", mCookies);
        }
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> jsonObjectResponse;
        try {
            // The body is always decoded as UTF-8, whatever charset the response declares.
            String jsonString = new String(response.data, "UTF-8");
            String cookie = response.headers.get("Set-Cookie");
            //保存cookie
            if(!StringUtils.isEmpty(cookie)){
                // The cookie is split at ";" and the first piece containing the name is kept
                // whole, for example "JSESSIONID=abc; Path=/; HttpOnly" gives "JSESSIONID=abc".
                String[] cookies = cookie.split(";");
                for (String c:cookies){
                    if(c.contains(COOKIE_NAME)){
                        mCookies = c;
                        break;
                    }
                }
            }
            // A body that is not a JSON object becomes a ParseError, through the JSONException
            // branch.
            jsonObjectResponse
                    = Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            jsonObjectResponse = Response.error(new ParseError(e));
        } catch (JSONException je) {
            jsonObjectResponse = Response.error(new ParseError(je));
        }
        return jsonObjectResponse;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }

}
