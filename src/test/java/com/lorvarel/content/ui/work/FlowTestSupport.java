package com.lorvarel.content.ui.work;

import android.app.Activity;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.common.TestMyApplication;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.utils.StringUtils;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the office-flow tests share: logging in as one party or the other, opening a tile, picking a reviewer. */
abstract class FlowTestSupport {
    static final String T1 = "13800000001", T1_PWD = "123456", T2 = "13800000002", T2_PWD = "654321";
    static final String T4 = "13800000004", T4_PWD = "222222";

    final AppDriver driver = new AppDriver();

    /** This teacher's login from the program's start (a process of its own), on the 办公 tab. */
    HomeActivity as(String phone, String password) {
        return driver.login(phone, password);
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

    /** Waits for the list to show this row, swiping it up as the person would. */
    void row(String text) {
        long end = System.currentTimeMillis() + AppDriver.WAIT;
        while (!driver.texts().contains(text) && System.currentTimeMillis() < end) {
            driver.scrollToText(text);
        }
        driver.waitForText(text);
    }

    /** The list shows a row with this title that the teacher submitted today (the seeded requests are older). */
    void submittedToday(String title, String who) {
        driver.waitForText(title);
        String today = "由" + who + "于" + StringUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日");
        List<String> texts = driver.texts();
        for (int i = 0; i + 1 < texts.size(); i++) {
            if (texts.get(i).equals(title) && texts.get(i + 1).startsWith(today)) {
                return;
            }
        }
        throw new AssertionError("no " + title + " of today on " + AppDriver.describe(driver.current()));
    }

    static int flows() {
        return TestMyApplication.server().store().table("flows").size();
    }

    /** The screen shows the message, stays open, and the back end got no new flow. */
    void refused(String message, int flowsBefore) {
        driver.waitForText(message);
        assertTrue(AppDriver.describe(driver.current()), !driver.current().isFinishing());
        assertEquals(flowsBefore, flows());
        ShadowToast.reset();
    }

    /** The screen closes once the back end took what was sent, saying so. */
    void done(String toast) {
        Activity screen = driver.current();
        long end = System.currentTimeMillis() + AppDriver.WAIT;
        while (!screen.isFinishing()) {
            assertTrue("still on " + AppDriver.describe(screen), System.currentTimeMillis() < end);
            driver.idle(100);
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }
}
