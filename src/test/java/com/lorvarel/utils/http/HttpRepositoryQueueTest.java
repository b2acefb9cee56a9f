/*
 * Sets two requests on one HttpRepository back to back, without waiting between them, and checks
 * that both reach its updatable in the order set: the first as a success, the second as a failure
 * carrying the server's message.
 */
package com.lorvarel.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.agera.Result;
import com.google.android.agera.Updatable;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.LoopbackBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Requests queued on one repository are each sent and answered, in order (as NewsUtils expects). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRepositoryQueueTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = LoopbackBackend.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
        // E_KEY is a shared static, so it is reset after the test to keep later tests from
        // inheriting whatever key this run leaves behind.
        HttpConstants.E_KEY = "";
    }

    @Test
    public void twoRequestsInARowGiveTwoResultsInOrder() throws Exception {
        final HttpRepository repository = new HttpRepository(-1, String.class);
        final List<Result<Object>> seen = new ArrayList<>();
        Updatable updatable = new Updatable() {
            @Override
            public void update() {
                // Each update stores the repository's current result, so seen lists results in
                // delivery order.
                seen.add(repository.get());
            }
        };
        repository.addUpdatable(updatable);
        RequestParams known = new RequestParams();
        known.put("phone", "13800000002");
        RequestParams unknown = new RequestParams();
        unknown.put("phone", "13900000000");
        repository.setParams("SendSmsVerificationCodeService", "1.0", known);
        // Set before the first call has answered, so getting both results shows neither call
        // displaced the other.
        repository.setParams("SendSmsVerificationCodeService", "1.0", unknown);

        // Volley hands replies to the main looper, so it is idled while the workers wait.
        long deadline = System.currentTimeMillis() + 20000;
        while (seen.size() < 2) {
            assertTrue("results so far: " + seen, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the second result lets any stray third update land before the count
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
        assertEquals("验证码已发送", seen.get(0).get());
        assertEquals("该手机号未注册", seen.get(1).getFailure().getMessage());
        repository.removeUpdatable(updatable);
    }
}
