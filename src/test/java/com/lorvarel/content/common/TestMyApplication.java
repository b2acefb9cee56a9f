package com.lorvarel.content.common;

import android.content.ComponentName;
import android.content.Intent;

import com.android.volley.RequestQueue;
import com.exampl.ecloundmome_te.service.ConnectService;
import com.facebook.soloader.SoLoader;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpQueue;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Executors;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's application for MyApplication: does what the device and the host app do before the app runs.
 * Fresco's native loader goes into test mode, the host app's ConnectService stand-in answers the bind that
 * MyApplication.onCreate makes, and the back-end stand-in on 127.0.0.1 takes the requests (HttpQueue.init).
 */
public class TestMyApplication extends MyApplication {
    private static BackendServer sServer;
    /** The host app runs once per process, as the app's link to it (ITeacherHelper) does. */
    private static ConnectService sHost;

    public static BackendServer server() {
        return sServer;
    }

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        if (sHost == null) {
            sHost = Robolectric.setupService(ConnectService.class);
        } else {
            // Robolectric drops registered receivers between tests: the host registers its alarm receiver again.
            sHost.onCreate();
        }
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName("com.zilunwangluo.ziyun", ConnectService.class.getName()), sHost.onBind(new Intent()));
        try {
            if (sServer == null) {
                sServer = BackendServer.start();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Each test starts as a new process does, with a fresh request pool: a request of the last test whose
        // reply Robolectric dropped with that test's main looper keeps waiting, and holds a thread of the old pool.
        HttpConstants.mPools = Executors.newFixedThreadPool(10);
        // And with a fresh Volley queue: every request goes to the same URL, and the queue holds each one behind
        // the last still unfinished; one whose delivery was dropped with the last test's looper never finishes.
        try {
            Field queue = HttpQueue.class.getDeclaredField("mQueue");
            queue.setAccessible(true);
            if (queue.get(null) != null) {
                ((RequestQueue) queue.get(null)).stop();
                queue.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        HttpQueue.init(this, sServer.baseUrl());
    }
}
