/*
 * Handles the request and response cycle for an encrypted JSON protocol. createMap signs a payload
 * and encrypts it with 3DES under a fresh salt. request waits on a Volley future and runs the
 * reply through decode, which decrypts its body into a "data" field. It then turns status codes
 * and exceptions into an Agera Result. parseResult reads that data as a JSONObject, a string or a
 * Gson-built object, as a ResultParam describes. The shared state it writes is
 * HttpConstants.SERVICE_SYSTEM_TIME, taken from a reply's currentTime.
 */
package com.lorvarel.utils.http;

import android.support.annotation.NonNull;

import com.android.volley.toolbox.RequestFuture;
import com.google.android.agera.Result;
import com.google.gson.Gson;
import com.lorvarel.utils.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseUtils {

    /**
     * Single shared random source used by getSalt.
     */
    private static final SecureRandom SALT_RANDOM = new SecureRandom();

    /**
     * Decrypts the body with the key md5(salt + E_KEY), the same derivation createMap uses, and
     * stores the result under "data". Text in braces becomes a JSONObject, text in brackets a
     * JSONArray, and anything else stays a raw string. A null input, or a body that decrypts to
     * empty, yields a new empty object. An empty body returns the input unchanged.
     */
    public static JSONObject decode(JSONObject mJson) {
        if(null != mJson) {
            String body = mJson.optString("body");
            long salt = mJson.optLong("salt");
            if(!StringUtils.isEmpty(body)){
                body = Des3Utils.des3DecodeECB(DigestUtils.md5(salt+HttpConstants.E_KEY), DigestUtils.decodeBase64(body));
                if(!StringUtils.isEmpty(body)){
                    try {
                        // Text that looks like JSON but fails to parse is printed, and "data" is
                        // left unset.
                        if(body.startsWith("{") && body.endsWith("}")){
                            mJson.put("data", new JSONObject(body));
                        } else if(body.startsWith("[")&&body.endsWith("]")){
                            mJson.put("data", new JSONArray(body));
                        } else{
                            mJson.put("data", body);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    mJson = new JSONObject();
                }
            }
        }else{
            mJson = new JSONObject();
        }

        return mJson;
    }

    /**
     * Blocks the caller for up to 10 seconds while waiting on the future.
     */
    public static Result<JSONObject> request(RequestFuture<JSONObject> mFuture, String service) {

        Result<JSONObject> mResult;

        // Returns without waiting when the shared flag says the network is down, so the future is
        // never read.
        if(!HttpConstants.isNetworkAvailable){
            mResult = Result.failure(new Throwable("网络连接不可用,请检查网络状况"));
        }else {
            try {
                JSONObject response = mFuture.get(10, TimeUnit.SECONDS);
                response = ResponseUtils.decode(response);
                // Only a positive currentTime replaces the shared server clock. A reply without
                // one reads as 0 through optLong and keeps the previous value.
                if(response.optLong("currentTime")>0){
                    HttpConstants.SERVICE_SYSTEM_TIME = response.optLong("currentTime");
                }
                // Either of two OK codes counts as success. The service name is added to the reply
                // before it is returned.
                if (response.optInt("status") == HttpConstants.RESULT_FILE_OK || response.optInt("status") == HttpConstants.RESULT_STRING_OK) {
                    response.put("service", service);
                    mResult = Result.success(response);
                }else{
                    if(response.optInt("status") == HttpConstants.RESULT_LOGIN_OUT) {
                        // A RESULT_LOGIN_OUT status shows up only as a "555" prefix on the failure
                        // message text.
                        mResult = Result.failure(new Throwable("555" + response.optString("message")));
                    }else{
                        mResult = Result.failure(new Throwable(response.optString("message")));
                    }
                }
            } catch (InterruptedException mE) {
                mE.printStackTrace();
                mResult = Result.failure(new Throwable("连接中断"));
            } catch (ExecutionException mE) {
                mE.printStackTrace();
                // Volley wraps its errors in ExecutionException. A NoConnectionError is spotted by
                // its class name in the message, and any other cause is passed on wrapped.
                if(StringUtils.contains(mE.getMessage(), "com.android.volley.NoConnectionError")) {
                    mResult = Result.failure(new Throwable("网络连接错误,请检查网络情况"));
                }else{
                    mResult = Result.failure(new Throwable(mE));
                }
            } catch (TimeoutException mE) {
                mE.printStackTrace();
                mResult = Result.failure(new Throwable("网络连接超时,请检查网络状况"));
            } catch (JSONException mE) {
                mE.printStackTrace();
                mResult = Result.failure(new Throwable("JSON解析出错"));
            }
        }
        return mResult;
    }

    /**
     * Branches on the result type. Type 2 returns the "data" object as is. Any value other than 0,
     * 1 and 2 returns "data" as a string, empty if absent. Types 0 and 1 serialise the object or
     * array again for Gson; for example, type 1 with class User parses "data" as List<User>. If
     * "data" is missing, response stays null, Gson returns null and the result is a bare failure.
     */
    public static Result<Object> parseResult(@NonNull JSONObject mObject, @NonNull ResultParam mResultParam){
        String response = null;
        switch(mResultParam.getType()) {
            case 2:
                JSONObject result = mObject.optJSONObject("data");
                return Result.success(result);
            case 1:
                JSONArray mArray = mObject.optJSONArray("data");
                if(null != mArray) {
                    response = mArray.toString();
                }
                break;
            case 0:
                JSONObject mJSONObject = mObject.optJSONObject("data");
                if(null != mJSONObject) {
                    response = mJSONObject.toString();
                }
                break;
            default:
                String str = mObject.optString("data", "");
                return Result.success(str);
        }

        Result<Object> result;
        Gson gson;
        // A builder from the caller allows custom adapters; without one a default Gson is used.
        if(mResultParam.getBuilder() == null) {
            gson = new Gson();
        }else{
            gson = mResultParam.getBuilder().create();
        }
        try {
            Object obj = gson.fromJson(response, type(mResultParam.getType(), mResultParam.getClazz()));
            if(obj == null) {
                result = Result.failure();
            }else{
                result = Result.success(obj);

            }
        }catch(Exception e) {
            e.printStackTrace();
            result = Result.failure(new Throwable(e));
        }
        return result;
    }

    /**
     * Builds a ParameterizedType by hand so Gson can read generic shapes such as List<T>. With no
     * args it describes the raw class alone, and it has no owner type.
     */
    protected static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    /**
     * Produces the signed form fields. data is the 3DES-encrypted, Base64-encoded value of the
     * map's "data". token is the md5 of service, time, encrypted data, salt, version and E_KEY
     * joined in that order. version defaults to "2.0" when the caller gives none.
     */
    public static Map<String, String> createMap(Map<String, String> map, String time) {
        Map<String, String> mParams = new HashMap<>();
        String salt = getSalt();
        mParams.put("salt", salt);
        mParams.put("time", time);
        mParams.put("service", map.get("service"));
        if (map.containsKey("version")) {
            mParams.put("version", map.get("version"));
        } else {
            mParams.put("version", "2.0");
        }
        // The key comes from this request's fresh salt, so each request encrypts under a different
        // key; decode derives its key the same way.
        String data = DigestUtils.encodeBase64(Des3Utils.des3EncodeECB(DigestUtils.md5(salt + HttpConstants.E_KEY), map.get("data")));
        mParams.put("data", data);
        // Signs the encrypted data rather than the plain text, using the values already stored in
        // mParams.
        mParams.put("token", DigestUtils.md5(map.get("service") + time + mParams.get("data") + salt + mParams.get("version") + HttpConstants.E_KEY));

        return mParams;
    }

    public static String getSalt() {
        // nextInt(1000000) gives 0 to 999999, so the salt runs from 100000 to 1099999 as a decimal
        // string of six or seven digits.
        return "" + (SALT_RANDOM.nextInt(1000000) + 100000);
    }

    /**
     * Describes List<clazz>, for array results.
     */
    protected static Type typeList(Class clazz) {
        return type(List.class, clazz);
    }

    // type 1 is a list result, everything else a single object
    protected static Type type(@HttpResultType int type, Class clazz){
        return (type == 1) ? typeList(clazz) : type(clazz);
    }

}
