/*
 * Process-wide network settings and keys: base URLs, status codes, the map key names used by the
 * request and response classes, and a fixed pool of 10 threads on which HttpRepository runs its
 * request steps. The non-final fields can be changed at runtime, and HttpQueue.init rewrites both
 * URLs.
 */
package com.lorvarel.utils.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpConstants {
    public static ExecutorService mPools = Executors.newFixedThreadPool(10);
    public static boolean isNetworkAvailable = true;
    public static String E_KEY = "";
    public static String BASE_URL = "http://service.example/api/do";
    /**
     * Derived once when the class loads, so changing BASE_URL later does not update it; that is
     * why HttpQueue.init assigns both.
     */
    public static String BASE_FILE_URL = BASE_URL + "_file";
    public static long SERVICE_SYSTEM_TIME = 0;
    public static final int LIMIT = 15;
    public static final int RESULT_STRING_OK = 200;
    public static final int RESULT_FILE_OK = 201;
    /**
     * Also the value of OnLoadState.LOGINOUT.
     */
    public static final int RESULT_LOGIN_OUT = 555;

    public static final String SMS_APP_KEY = "YOUR_SMS_APP_KEY";
    /**
     * The version sent by the BasicHttpRepository.setParams overloads that take no version.
     */
    public static final String INTERFACE_VERSION = "2.0";

    public static final String KEY_DATA = "data";
    public static final String KEY_BODY = "body";
    public static final String KEY_SERVICE = "service";
    public static final String KEY_PAGE = "page";
    public static final String KEY_LIMIT = "limit";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_VERSION = "version";
    public static final String KEY_SALT = "salt";
    public static final String KEY_TIME = "time";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_PAGE_TIME = "pageTime";
}
