package backend;

import android.content.Context;

import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpQueue;

import java.io.IOException;

/**
 * Test side of the host: starts the back-end stand-in on 127.0.0.1 and points the app at it through its
 * own entry, HttpQueue.init, with the E key the host app would hand over.
 */
public final class LoopbackBackend {

    private LoopbackBackend() {
    }

    public static BackendServer start(Context context) throws IOException {
        BackendServer server = BackendServer.start();
        HttpConstants.E_KEY = StubSettings.eKey();
        HttpQueue.init(context, server.baseUrl());
        return server;
    }
}
