/*
 * Drives the whole app through AppDriver for the account flows: resetting a forgotten password
 * with an SMS code, changing the password, logging out, and being logged out when the back end has
 * dropped the session. Each test also checks the inputs that these screens refuse. The back end's
 * store is shared with the app, so tests read it to learn the code that was issued and to compare
 * the stored password hash, and they change it to end sessions. Tests that reset a password start
 * through toForgottenPassword, which wipes every trace of a session before launching. Tests that
 * change a password start through toChangePassword, which logs in first.
 */
package com.lorvarel.content.ui.login;

import com.google.gson.JsonObject;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.TestMyApplication;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.content.view.ui.LauncherActivity;
import com.lorvarel.utils.http.CustomJsonRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.SchoolStore;
import backend.StoreProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The account from the login screen and tab 我的: a forgotten password reset by SMS code, my password
 * changed, logging out and the forced logout when the back end no longer knows my session; and the
 * mistakes these screens refuse before they send anything.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own driver.
     */
    private final AppDriver mDriver = new AppDriver();
    /**
     * This is the store behind the back end the app talks to, so whatever the app sends ends up
     * here.
     */
    private final SchoolStore mStore = TestMyApplication.server().store();

    /**
     * Runs after every test, including one whose assertion failed, so the driver is settled before
     * the next test starts.
     */
    @After
    public void settle() {
        mDriver.settle();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        toForgottenPassword();
        mDriver.type("手机号", "13800000003");
        mDriver.tapText("获取验证码");
        mDriver.waitForText("验证码已发送");
        // The code comes from the store for this phone, so the test types exactly the code the
        // back end issued.
        mDriver.type("验证码", StoreProbe.smsCode(mStore, "13800000003"));
        mDriver.type("新密码", "333333");
        mDriver.type("确认密码", "333333");
        mDriver.tapText("确定");
        mDriver.waitForText("密码修改成功");
        // Going back must land on the login screen, and logging in with the new password proves
        // the reset reached the back end.
        mDriver.back();
        mDriver.waitFor(LoginActivity.class, AppDriver.WAIT);
        mDriver.login("13800000003", "333333");
    }

    @Test
    public void anUnregisteredPhoneIsRefusedEachTimeItAsksForACode() {
        toForgottenPassword();
        mDriver.type("手机号", "13900000000");
        mDriver.tapText("获取验证码");
        mDriver.waitForText("该手机号未注册");
        // Clears Robolectric's recorded toasts, so the refusal awaited next has to come from the
        // second request and not from the first.
        ShadowToast.reset();
        mDriver.tap(R.id.get_verification_code);
        mDriver.waitForText("该手机号未注册");
    }

    @Test
    public void passwordResetRefusesAMissingCodeUnequalPasswordsAndAWrongCode() {
        // The hash is read before the form is used; the last line compares it to show that none of
        // the three refused submissions changed the stored password.
        String before = teacher("t3").get("pwdMd5").getAsString();
        toForgottenPassword();
        mDriver.type("手机号", "13800000003");
        mDriver.type("新密码", "333333");
        mDriver.type("确认密码", "333333");
        // The checks are met in order: first no code, then a code with unequal passwords, then
        // equal passwords with a code the back end rejects.
        mDriver.tapText("确定");
        mDriver.waitForText("请输入正确的验证码");
        mDriver.type("验证码", "000000");
        mDriver.type("确认密码", "333334");
        mDriver.tapText("确定");
        mDriver.waitForText("两次密码不一致");
        mDriver.type("确认密码", "333333");
        mDriver.tapText("确定");
        mDriver.waitForText("验证码错误或已过期");
        assertEquals(before, teacher("t3").get("pwdMd5").getAsString());
    }

    @Test
    public void changedPasswordLogsMeOutAndTheNewOneLogsIn() {
        toChangePassword("13800000002", "654321");
        mDriver.type("原密码", "654321");
        mDriver.type("新密码", "765432");
        mDriver.type("确认密码", "765432");
        mDriver.tapText("确定");
        // A successful change sends the app back to the login screen.
        mDriver.waitFor(LoginActivity.class, AppDriver.WAIT);
        mDriver.waitForText("密码修改成功");
        // The phone stays filled in and the password field is cleared.
        assertEquals(List.of("13800000002", ""), mDriver.fields());
        mDriver.login("13800000002", "765432");
    }

    @Test
    public void passwordChangeRefusesEmptyFieldsUnequalPasswordsAndAWrongOldOne() {
        toChangePassword("13800000001", "123456");
        mDriver.type("新密码", "765432");
        mDriver.type("确认密码", "765432");
        mDriver.tapText("确定");
        mDriver.waitForText("请输入正确的密码");
        mDriver.type("原密码", "123456");
        mDriver.type("确认密码", "765433");
        mDriver.tapText("确定");
        mDriver.waitForText("两次密码不一致");
        mDriver.type("原密码", "000000");
        mDriver.type("确认密码", "765432");
        mDriver.tapText("确定");
        mDriver.waitForText("原密码错误");
        assertTrue(mDriver.current() instanceof ChangePasswordActivity);
    }

    @Test
    public void logoutShowsTheLoginWithMyPhoneAndNoPassword() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("我的");
        mDriver.tapText("退出登录");
        mDriver.waitFor(LoginActivity.class, AppDriver.WAIT);
        // Two seconds of idling, then a second check of the current screen, show that nothing
        // later moves the app away from the login screen.
        mDriver.idle(2000);
        assertTrue(mDriver.current() instanceof LoginActivity);
        assertEquals(List.of("13800000001", ""), mDriver.fields());
    }

    @Test
    public void aRequestAfterTheSessionEndedLogsMeOut() {
        mDriver.login("13800000001", "123456");
        // Ends this teacher's sessions on the back end while the app still holds one, so the next
        // request the app makes is refused.
        StoreProbe.endSessions(mStore, "t1");
        mDriver.tapText("班级");
        mDriver.tapText("学生列表");
        mDriver.waitFor(LoginActivity.class, AppDriver.WAIT);
        mDriver.idle(2000);
        assertTrue(mDriver.current() instanceof LoginActivity);
        // Only the phone field is checked on this path.
        assertEquals("13800000001", mDriver.fields().get(0));
    }

    /** Logged in as this teacher: 我的, then 修改密码. */
    private void toChangePassword(String phone, String password) {
        mDriver.login(phone, password);
        mDriver.tapText("我的");
        mDriver.tapText("修改密码");
        mDriver.waitFor(ChangePasswordActivity.class, AppDriver.WAIT);
    }

    /** A new process with no stored session: the launcher, then 忘记密码 on the login screen. */
    private void toForgottenPassword() {
        // Clears the stored config, the static cookie and the current teacher before the launcher
        // starts, so the launcher finds no session and shows the login screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit().clear().commit();
        CustomJsonRequest.mCookies = null;
        MyApplication.setTeacher(null);
        mDriver.start(LauncherActivity.class);
        mDriver.waitFor(LoginActivity.class, AppDriver.WAIT);
        mDriver.tapText("忘记密码");
        mDriver.waitFor(FindBackPasswordActivity.class, AppDriver.WAIT);
    }

    /**
     * Looks up a teacher by id with a linear scan of the store's teachers table, and throws
     * AssertionError when no row has that id.
     */
    private JsonObject teacher(String id) {
        for (JsonObject t : StoreProbe.table(mStore, "teachers")) {
            if (id.equals(t.get("id").getAsString())) {
                return t;
            }
        }
        throw new AssertionError("no teacher " + id);
    }
}
