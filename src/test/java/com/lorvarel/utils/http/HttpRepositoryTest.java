/*
 * Runs real calls through HttpRepository against a back end that is started in-process for each
 * test and stopped after it, and checks the result each call yields. call adds an updatable, sets
 * the params, idles the main looper until the update fires, removes the updatable and returns the
 * repository's result. The session test relies on the login storing a cookie that a later,
 * separately built repository's request reuses.
 */
package com.lorvarel.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.agera.Result;
import com.google.android.agera.Updatable;
import com.lorvarel.content.bean.user.Teacher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;
import backend.LoopbackBackend;

/** The request pipeline (time probe, encryption, token, session cookie, reply decoding) against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRepositoryTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LoopbackBackend.start(RuntimeEnvironment.getApplication());
        // mCookies is static, so clearing it before each test keeps one test's login from leaking
        // a session into the next; the 555 test depends on this.
        CustomJsonRequest.mCookies = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends one call and idles the main looper (where Volley and the repository deliver) until it answers. */
    private static Result<Object> call(HttpRepository repository, String service, String version, RequestParams params)
            throws InterruptedException {
        AtomicBoolean updated = new AtomicBoolean();
        Updatable updatable = () -> updated.set(true);
        repository.addUpdatable(updatable);
        repository.setParams(service, version, params);
        long deadline = System.currentTimeMillis() + 60_000;
        // The wait ends at the update or after 60 seconds; the assertion below turns a timeout
        // into a failure naming the service.
        while (!updated.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        repository.removeUpdatable(updatable);
        assertTrue(service + " got no answer", updated.get());
        return repository.get();
    }

    private static RequestParams login(String password) {
        RequestParams params = new RequestParams();
        params.put("phone", "13800000001");
        // The password goes out as its MD5 digest, not as typed.
        params.put("password", DigestUtils.md5(password));
        params.put("os", "android");
        return params;
    }

    @Test
    public void loginWithTheRightPasswordYieldsTheTeacherAndKeepsTheSession() throws Exception {
        // The repository is built with Teacher.class, so a successful reply is decoded into a
        // Teacher.
        Result<Object> result = call(new HttpRepository(0, Teacher.class), "LoginService", "2.0", login("123456"));

        assertTrue(String.valueOf(result), result.succeeded());
        Teacher teacher = (Teacher) result.get();
        assertEquals("t1", teacher.getId());
        assertEquals("王丽", teacher.getName());
        assertEquals("c1", teacher.getBanJiList().get(0).getId());

        // A new repository with empty params still gets the same teacher, since the session from
        // the login above is kept in the static cookie store.
        Result<Object> info = call(new HttpRepository(0, Teacher.class), "GetUserInfoService", "2.0", new RequestParams());
        assertEquals("t1", ((Teacher) info.get()).getId());
    }

    @Test
    public void loginWithAWrongPasswordFailsWithTheServersMessage() throws Exception {
        Result<Object> result = call(new HttpRepository(0, Teacher.class), "LoginService", "2.0", login("654321"));

        assertTrue(result.failed());
        assertEquals("密码错误", result.getFailure().getMessage());
    }

    @Test
    public void aCallWithoutASessionFailsWith555() throws Exception {
        Result<Object> result = call(new HttpRepository(0, Teacher.class), "GetUserInfoService", "2.0", new RequestParams());

        assertTrue(result.failed());
        // Only the message's prefix is checked, as 555.
        assertTrue(result.getFailure().getMessage(), result.getFailure().getMessage().startsWith("555"));
    }
}
