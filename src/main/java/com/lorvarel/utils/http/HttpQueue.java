package com.lorvarel.utils.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class HttpQueue {
    private static RequestQueue mQueue;

    /**
     * Only the first init creates the queue, and later contexts are ignored. The URLs are
     * rewritten on every call, e.g. "base" gives "base/do" and "base/do_file".
     */
    public static void init(Context context, String baseUrl) {
        HttpConstants.BASE_URL = baseUrl + "/do";
        HttpConstants.BASE_FILE_URL = HttpConstants.BASE_URL + "_file";
        if (mQueue == null) {
            synchronized (HttpQueue.class) {
                if (mQueue == null) {
                    mQueue = Volley.newRequestQueue(context);
                }
            }
        }
    }

    public static void init(Context context) {
        if (mQueue == null) {
            synchronized (HttpQueue.class) {
                if (mQueue == null) {
                    mQueue = Volley.newRequestQueue(context);
                }
            }
        }
    }


    /**
     * Throws until one of the init methods has run. Repositories add from several pool workers at once, and
     * Volley's start() swaps its dispatchers unguarded (two at once may start one thread twice), so adds take turns.
     */
    public static synchronized void add(Request request) {
        if (mQueue == null) {
            throw new RuntimeException("RequestQueue 未初始化,请先初始化");
        }
        mQueue.add(request);
        mQueue.start();
    }

    public static void cancel(Object object) {
        if (mQueue == null) {
            throw new RuntimeException("RequestQueue 未初始化,请先初始化");
        }
        mQueue.cancelAll(object);
    }
}
