package com.lorvarel.content.view.ui;

import android.content.Intent;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.content.ui.login.LoginActivity;
import com.lorvarel.utils.http.CustomJsonRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The program's start as the host app runs it (see TestMyApplication): LauncherActivity, the host connects, then
 * LoginActivity, and a seeded teacher's login reaches HomeActivity. Each screen reached is printed.
 * The phone and password can be given as -Drun.phone / -Drun.password.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final long WAIT = 90_000;
    private static final String PHONE = System.getProperty("run.phone", "13800000001");
    private static final String PASSWORD = System.getProperty("run.password", "123456");

    private final AppDriver mDriver = new AppDriver();

    @Before
    public void freshProcess() {
        // A new process starts with no teacher and no session cookie in memory.
        MyApplication.getInstance().setTeacher(null);
        CustomJsonRequest.mCookies = null;
    }

    @Test
    public void startLogInAndReachHome() {
        toLogin();
        mDriver.type("请输入手机号", PHONE);
        mDriver.type("请输入密码", PASSWORD);
        mDriver.tap(R.id.login);
        List<String> texts = AppDriver.texts(mDriver.waitFor(HomeActivity.class, WAIT));
        for (String tab : new String[]{"消息", "班级", "办公", "现象墙", "我的"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
        // The 办公 tab opens first: the contacts tile that the login adds, then this teacher's general modules.
        int contacts = texts.indexOf("通讯录");
        assertTrue(texts.toString(), contacts > texts.indexOf("我的") && texts.size() > contacts + 1);

        // Launched again with the stored session, the app goes straight to HomeActivity.
        freshProcess();
        mDriver.start(LauncherActivity.class);
        mDriver.waitFor(HomeActivity.class, WAIT);
        assertTrue(MyApplication.getInstance().getDataBaseDao().selectStudentList().size() > 0);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        toLogin();
        mDriver.type("请输入手机号", PHONE);
        mDriver.type("请输入密码", "wrong-password");
        mDriver.tap(R.id.login);
        mDriver.idle(5_000);
        waitForText("密码错误");
        assertTrue(mDriver.current() instanceof LoginActivity);
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedWithoutARequest() {
        toLogin();
        mDriver.type("请输入密码", PASSWORD);
        mDriver.tap(R.id.login);
        waitForText("请输入正确的电话号码");

        mDriver.type("请输入手机号", PHONE);
        mDriver.type("请输入密码", "");
        mDriver.tap(R.id.login);
        waitForText("请输入正确的密码");
        // login() makes the button unclickable only when it sends the request.
        assertTrue(mDriver.current().findViewById(R.id.login).isClickable());
        assertFalse(mDriver.current().isFinishing());
    }

    @Test
    public void registerAndTheSchoolPortalOpenInTheBrowser() {
        toLogin();
        mDriver.tapText("注册");
        assertEquals("http://www.school-portal.example/in/register_app.html",
                mDriver.waitForOutside(Intent.ACTION_VIEW).getDataString());
        mDriver.tapText("访问学校官网");
        assertEquals("http://www.school-portal.example", mDriver.waitForOutside(Intent.ACTION_VIEW).getDataString());
    }

    private void toLogin() {
        mDriver.start(LauncherActivity.class);
        mDriver.waitFor(LoginActivity.class, WAIT);
    }

    private void waitForText(String text) {
        long end = System.currentTimeMillis() + WAIT;
        while (!AppDriver.texts(mDriver.current()).contains(text)) {
            assertTrue("no \"" + text + "\" on " + AppDriver.describe(mDriver.current()), System.currentTimeMillis() < end);
            mDriver.idle(100);
        }
    }
}
