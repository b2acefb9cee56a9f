/*
 * Runs one upload end to end. A fresh loopback server registers a public echo service, the test
 * writes a 40x30 red PNG, and HttpFileRepository sends it with a remark field. The test pumps the
 * main looper until the repository notifies its Updatable or a minute passes. It then checks the
 * decrypted reply and downloads the stored file by its URL to inspect the bytes the server kept.
 */
package com.lorvarel.utils.http.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.google.android.agera.Result;
import com.google.android.agera.Updatable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvarel.utils.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.LoopbackBackend;

/** A picture upload (compressed, then a multipart POST to do_file) through the app's own file pipeline, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpFileRepositoryTest {

    /**
     * Created before each test and stopped after it, so every test talks to its own listening
     * server.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LoopbackBackend.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anUploadReachesTheServerWithItsFormAndIsServedBack() throws Exception {
        // A test service that answers with the decrypted form text and the URLs of the uploaded files.
        server.register("EchoUploadService", true, call -> {
            // Passing true marks the service public, so the call succeeds without a login cookie.
            // The reply echoes remark unchanged and gives one URL per uploaded file, in upload
            // order.
            JsonObject reply = new JsonObject();
            reply.add("remark", call.data.get("remark"));
            JsonArray files = new JsonArray();
            call.files.forEach(files::add);
            reply.add("files", files);
            return reply;
        });
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored; the JPEG checked later must
            // therefore come from re-encoding on the upload path.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RequestParams params = new RequestParams();
        // Non-ASCII text checks that the field comes through encryption and form encoding
        // unchanged.
        params.put("remark", "上传说明");

        HttpFileRepository repository = new HttpFileRepository(2, JSONObject.class);
        AtomicBoolean updated = new AtomicBoolean();
        Updatable updatable = () -> updated.set(true);
        repository.addUpdatable(updatable);
        repository.setParams("EchoUploadService", "1.0", params, Arrays.asList(file.getPath()));
        long deadline = System.currentTimeMillis() + 60_000;
        // Each pass runs the callbacks posted to the main looper and sleeps 5 ms so the request
        // threads can progress. After the deadline the result is read anyway, and the next
        // assertion reports it.
        while (!updated.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        Result<Object> result = repository.get();

        assertTrue(String.valueOf(result), result.succeeded());
        JSONObject reply = (JSONObject) result.get();
        assertEquals("上传说明", reply.getString("remark"));
        assertEquals(1, reply.getJSONArray("files").length());
        String url = reply.getJSONArray("files").getString(0);
        assertTrue(url, url.startsWith("http:"));
        try (InputStream in = new URL(url).openStream()) {
            // The picture went up as the compressed JPEG.
            byte[] served = in.readAllBytes();
            // 0xFF 0xD8 is the JPEG start-of-image marker.
            assertEquals((byte) 0xFF, served[0]);
            assertEquals((byte) 0xD8, served[1]);
            Bitmap back = BitmapFactory.decodeByteArray(served, 0, served.length);
            // The re-encoded picture kept its 40x30 size.
            assertEquals(40, back.getWidth());
            assertEquals(30, back.getHeight());
        }
    }
}
