/*
 * Checks that VerificationCodeObservable sends its request to a real loopback back end and
 * delivers the outcome to a registered updatable on the main thread. Before each test a back end
 * is started. The click helper builds the observable around a bound phone number, registers the
 * screen updatable, clicks, and then pumps the main looper until a result arrives. After each test
 * the observable is unregistered, the server is stopped and the static HTTP key is put back.
 */
package com.lorvarel.content.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.google.android.agera.Result;
import com.google.android.agera.Updatable;
import com.lorvarel.utils.http.HttpConstants;
import com.obletra.bind.BindString;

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

/**
 * A click sends the request through HttpRepository (reservoir, worker pool, back end on 127.0.0.1)
 * and the outcome reaches the screen's updatable on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationCodeObservableTest {
    private BackendServer server;
    private VerificationCodeObservable observable;
    /**
     * Every result delivered to the screen, in arrival order.
     */
    private final List<Result<String>> seen = new ArrayList<>();
    /**
     * A sticky flag that stays set once any update has run off the main looper.
     */
    private boolean offMainThread;

    private final Updatable screen = new Updatable() {
        @Override
        public void update() {
            // The |= keeps an earlier off-thread call recorded even if later calls run on the main
            // thread.
            offMainThread |= Looper.myLooper() != Looper.getMainLooper();
            seen.add(observable.get());
        }
    };

    @Before
    public void startBackend() throws Exception {
        server = LoopbackBackend.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        // The observable is only created in click; every test here calls click, so it is set by
        // this point.
        observable.unRegister();
        server.stop();
        // Resets the static key, so a key the back end set during this test is not carried into
        // the next one.
        HttpConstants.E_KEY = "";
    }

    /** Volley hands replies to the main looper, so it is idled while the worker waits. */
    private Result<String> click(String phone, View button) throws InterruptedException {
        BindString number = new BindString();
        number.set(phone);
        observable = new VerificationCodeObservable(number);
        observable.addUpdatable(screen);
        observable.onClick(button);
        // Each pass idles the main looper and then sleeps 10 ms; if 20000 ms pass without an
        // update, the assertion fails.
        long deadline = System.currentTimeMillis() + 20000;
        while (seen.isEmpty()) {
            assertTrue("no update within 20 s", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse("update() ran off the main thread", offMainThread);
        // Only the first result is returned, and any later update is ignored.
        return seen.get(0);
    }

    @Test
    public void aRegisteredPhoneIsSentACode() throws Exception {
        View button = new View(RuntimeEnvironment.getApplication());
        Result<String> result = click("13800000001", button);
        assertEquals("验证码已发送", result.get());
        // On success the button stays unclickable until the countdown ends.
        assertFalse("the button waits for the timer", button.isClickable());
    }

    @Test
    public void theBackEndsRefusalReachesTheScreen() throws Exception {
        View button = new View(RuntimeEnvironment.getApplication());
        Result<String> result = click("13900000000", button);
        assertEquals("该手机号未注册", result.getFailure().getMessage());
        // A refused number leaves the button clickable, so the user can try again.
        assertTrue(button.isClickable());
    }
}
