package com.lorvarel.content.ui.work;

import android.app.Activity;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.TestMyApplication;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.content.ui.login.LoginActivity;
import com.lorvarel.utils.http.CustomJsonRequest;

import org.junit.Before;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the office-flow tests share: a fresh start, changing teacher through 退出登录, and the flows' count. */
abstract class FlowTestSupport {
    static final String T1 = "13800000001", T1_PWD = "123456", T2 = "13800000002", T2_PWD = "654321";
    static final String T4 = "13800000004", T4_PWD = "222222";

    final AppDriver driver = new AppDriver();

    @Before
    public void freshProcess() {
        MyApplication.getInstance().setTeacher(null);
        CustomJsonRequest.mCookies = null;
    }

    /** Logs in from the start, or, when someone is logged in, logs out in 我的 and logs this teacher in. */
    HomeActivity as(String phone, String password) {
        if (driver.current() == null) {
            return driver.login(phone, password);
        }
        while (!(driver.current() instanceof HomeActivity)) {
            driver.back();
        }
        driver.tapText("我的");
        driver.tapText("退出登录");
        driver.waitFor(LoginActivity.class, AppDriver.WAIT);
        driver.type("请输入手机号", phone);
        driver.type("请输入密码", password);
        driver.tap(R.id.login);
        HomeActivity home = driver.waitFor(HomeActivity.class, AppDriver.WAIT);
        driver.tapText("办公");
        return home;
    }

    /** Opens the 办公 grid tile and waits for its screen. */
    <T extends Activity> T tile(String label, Class<T> screen) {
        driver.scrollToText(label);
        driver.tapText(label);
        return driver.waitFor(screen, AppDriver.WAIT);
    }

    /** Picks the reviewer in the contact picker that the screen's receiver row opens. */
    void pickReviewer(String name) {
        driver.tapHandler("chooseTo");
        driver.waitForText(name);
        driver.tapText(name);
        driver.idle(200);
    }

    static int flows() {
        return TestMyApplication.server().store().table("flows").size();
    }

    /** The screen shows the message, stays open, and the back end got no new flow. */
    void refused(String message, int flowsBefore) {
        driver.waitForText(message);
        assertTrue(AppDriver.describe(driver.current()), !driver.current().isFinishing());
        assertEquals(flowsBefore, flows());
    }
}
