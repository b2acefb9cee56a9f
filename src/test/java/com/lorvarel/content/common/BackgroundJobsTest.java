/*
 * Drives the logged-in app through its start-up work with AppDriver and checks the effects in the
 * shared SchoolStore, the host ConnectService and Robolectric's package and alarm shadows. Each
 * test edits the store's release or plugin JSON through release() and plugin(), then logs in or
 * restarts the launcher and runs services. It then polls until an outgoing intent, a text, a
 * stored record or an alarm appears, and a poll fails once AppDriver.WAIT has passed. The @Before
 * tells the package manager how to read the downloaded archive, and the @After puts the store's
 * version numbers back, because later tests see the same store.
 */
package com.lorvarel.content.common;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.exampl.ecloundmome_te.service.ConnectService;
import com.google.gson.JsonObject;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.app.AppCrashLog;
import com.lorvarel.content.ui.attendance.ClassAttendanceActivity;
import com.lorvarel.content.ui.calendar.CalendarActivity;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.content.ui.login.LoginActivity;
import com.lorvarel.content.view.ui.LauncherActivity;
import com.lorvarel.utils.http.CustomJsonRequest;
import com.lorvarel.utils.http.DigestUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import backend.SchoolStore;
import backend.StoreProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's background jobs from its start: the host and plugin version checks against the host stand-in's
 * versions, the download with its MD5 check and the update from tab 我的, the crash log that
 * MyCrashHandler stores and the next start uploads, the push alias and the Huawei token, a push click
 * before login (the launcher's push extras) and a reminder alarm from the host.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver mDriver = new AppDriver();
    /**
     * The store belongs to the static BackendServer that TestMyApplication starts once per
     * process, so edits made here carry into later tests unless backToReleasedVersions undoes
     * them.
     */
    private final SchoolStore mStore = TestMyApplication.server().store();

    @After
    public void backToReleasedVersions() {
        mDriver.settle();
        // 541 is the version the tests treat as released; each test that offers an update raises
        // it to 542.
        release().addProperty("versionNum", 541);
        release().remove("fileId");
        plugin().addProperty("versionNum", 541);
    }

    @Before
    public void platformReadsTheDownloadedPackage() {
        // Robolectric has no package parser: the platform's reading of the downloaded archive is given here.
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.lorvarel.content";
        // The path must be where the app saves its download, Constants.CACHE_PATH plus
        // obletra_edu.apk, the same name the install assertions check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setPackageArchiveInfo(Constants.CACHE_PATH + "obletra_edu.apk", archive);
    }

    @Test
    public void aNewerHostReleaseIsDownloadedCheckedAndOfferedForInstall() throws IOException {
        // Raising the release above the restored 541 makes the start-up check see a newer host
        // release.
        release().addProperty("versionNum", 542);
        mDriver.login("13800000001", "123456");
        mDriver.runServices();
        Intent install = mDriver.waitForOutside(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("obletra_edu.apk"));
        // Hashes the offered file with the app's own DigestUtils and compares the result with the
        // store's fileMd5, so the file offered for install is the one the store describes.
        assertEquals(release().get("fileMd5").getAsString(), md5(new File(install.getData().getPath())));
    }

    @Test
    public void aNewerPluginReleaseGoesToTheHost() {
        plugin().addProperty("versionNum", 542);
        mDriver.login("13800000001", "123456");
        mDriver.runServices();
        // Polls the host's update list every 100 ms until it is non-empty; the deadline is
        // computed once when the loop starts, and the assertion fails after AppDriver.WAIT.
        for (long end = System.currentTimeMillis() + AppDriver.WAIT; ConnectService.running().getUpdatePkgs().isEmpty(); ) {
            assertTrue("no package handed to the host", System.currentTimeMillis() < end);
            mDriver.idle(100);
        }
        // Only the first package handed over is checked, and it must be the plugin archive ending
        // in content.apk.
        assertTrue(ConnectService.running().getUpdatePkgs().get(0).endsWith("content.apk"));
    }

    @Test
    public void aDownloadWhoseMd5DiffersIsRefused() {
        mDriver.login("13800000001", "123456");
        // Here the login comes before the version change, so the login's start saw 541; the
        // relaunch below runs the check again against 542 and the replaced digest.
        release().addProperty("versionNum", 542);
        release().addProperty("fileMd5", "00000000000000000000000000000000");
        // Removes any copy an earlier test left in the cache, so the refusal has to come from a
        // fresh download being checked.
        new File(Constants.CACHE_PATH + "obletra_edu.apk").delete();
        mDriver.start(LauncherActivity.class);
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
        mDriver.runServices();
        mDriver.waitForText("文件MD5验签失败");
    }

    @Test
    public void checkForUpdateFromTabMineOffersTheNewerRelease() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("我的");
        mDriver.tapText("检查更新");
        // With the release still at 541, the manual check reports that no update is needed.
        mDriver.waitForText("已是最新版本了，不用更新");

        // The release is then raised and the app restarted through the launcher, so the start-up
        // check records the update; tab 我的 then shows it before the manual check is tapped again.
        release().addProperty("versionNum", 542);
        mDriver.start(LauncherActivity.class);
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
        mDriver.runServices();
        mDriver.tapText("我的");
        mDriver.waitForText("有更新");
        mDriver.tapText("检查更新");
        mDriver.runServices();
        assertTrue(mDriver.waitForOutside(Intent.ACTION_VIEW).getData().getPath().endsWith("obletra_edu.apk"));
    }

    @Test
    public void aCrashIsStoredAndTheNextStartUploadsAndDeletesIt() {
        mDriver.login("13800000001", "123456");
        // Calls the installed default handler directly rather than throwing, so the crash path
        // runs while the test thread keeps going.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("tile without activity"));
        mDriver.waitForText("程序出现错误，正在退出");
        List<AppCrashLog> logs = MyApplication.getInstance().getDataBaseDao().selectCrashLog();
        // Exactly one crash log must be stored, and it must contain the exception message.
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).getLog().contains("tile without activity"));

        mDriver.start(LauncherActivity.class);
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
        // The next start uploads the log; the loop treats a null from selectCrashLog as the log
        // having been deleted.
        for (long end = System.currentTimeMillis() + AppDriver.WAIT; MyApplication.getInstance().getDataBaseDao().selectCrashLog() != null; ) {
            assertTrue("the crash log stayed", System.currentTimeMillis() < end);
            mDriver.idle(100);
        }
        // The store may hold logs from earlier tests, so only the last one received is checked,
        // including its appVersion of 3.1.4.
        List<JsonObject> received = StoreProbe.crashLogs(mStore);
        assertTrue(received.get(received.size() - 1).get("log").getAsString().contains("tile without activity"));
        assertEquals("3.1.4", received.get(received.size() - 1).get("appVersion").getAsString());
    }

    @Test
    public void loginSetsThePushAliasAndTheHostsHuaweiTokenIsUploaded() {
        mDriver.login("13800000002", "654321");
        // Logging in sets the host's push alias to the account's phone number.
        assertEquals("13800000002", ConnectService.running().getPushAlias());
        // The host hands the app a token message; the upload runs asynchronously, so the loop
        // below polls the store's token for user t2 until it matches.
        assertTrue(ConnectService.running().deliverPush("huawei", "setToken", -1, "hw-token-t2") > 0);
        for (long end = System.currentTimeMillis() + AppDriver.WAIT; !"hw-token-t2".equals(StoreProbe.pushTokens(mStore).get("t2")); ) {
            assertTrue("no token on the back end", System.currentTimeMillis() < end);
            mDriver.idle(100);
        }
    }

    @Test
    public void aPushClickBeforeLoginOpensItsScreenAfterTheLogin() {
        // Nobody is logged in on this phone; the host's notification click starts the launcher with the push bundle.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit().remove("cookie").remove("user_info").commit();
        CustomJsonRequest.mCookies = null;
        MyApplication.setTeacher(null);
        // pushType 12 with empty data is the click that PushTest shows opening
        // ClassAttendanceActivity.
        Intent click = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .putExtra("key_type", "xiaomi").putExtra("key_action", "key_click")
                .putExtra("key_pushType", 12).putExtra("key_data", "{}");
        mDriver.start(click);
        mDriver.waitFor(LoginActivity.class, AppDriver.WAIT);
        mDriver.type("请输入手机号", "13800000001");
        mDriver.type("请输入密码", "123456");
        mDriver.tap(R.id.login);
        // Reaching the attendance screen after the login, rather than home, shows the click was
        // kept through the login.
        mDriver.waitFor(ClassAttendanceActivity.class, AppDriver.WAIT);
    }

    @Test
    public void anAlarmShowsTheReminderAndSnoozesFiveMinutes() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("我的");
        mDriver.tapText("日程");
        mDriver.waitFor(CalendarActivity.class, AppDriver.WAIT);
        // Alarms are read from the host service's AlarmManager, where the reminder is expected to
        // arrive.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ConnectService.running().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm reminder = null;
        // After the calendar opens, this looks for the alarm whose bundle id is sch-task1, idling
        // 100 ms per pass until AppDriver.WAIT.
        for (long end = System.currentTimeMillis() + AppDriver.WAIT; reminder == null; mDriver.idle(100)) {
            assertTrue("the reminder never reached the host", System.currentTimeMillis() < end);
            reminder = alarmOf(alarms, "sch-task1");
        }
        // Firing the alarm must bring up the reminder with its title and its body text.
        alarms.fireAlarm(reminder);
        mDriver.waitForText("提交期末试卷");
        assertTrue(mDriver.texts().contains("把七年级语文期末试卷交到教务处"));

        // Snoozing reschedules the same id; the two asserts bound the trigger to the range (now,
        // now + 300000 ms].
        mDriver.tapText("五分钟后提醒");
        ShadowAlarmManager.ScheduledAlarm snooze = alarmOf(alarms, "sch-task1");
        assertTrue(snooze.getTriggerAtMs() <= System.currentTimeMillis() + 5 * 60_000L);
        assertTrue(snooze.getTriggerAtMs() > System.currentTimeMillis());
    }

    /**
     * Gson hands back the member object itself, so changes made through these helpers change what
     * the back end serves.
     */
    private JsonObject release() {
        return StoreProbe.app(mStore).getAsJsonObject("version");
    }

    private JsonObject plugin() {
        // Only the first plugin entry is edited.
        return StoreProbe.app(mStore).getAsJsonArray("plugins").get(0).getAsJsonObject();
    }

    /**
     * try-with-resources closes the stream even when hashing throws.
     */
    private static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return DigestUtils.md5(in);
        }
    }

    /**
     * Returns the first scheduled alarm whose saved intent has an alarm bundle with the given id,
     * or null if none matches; every scheduled alarm must carry that bundle, since getString on a
     * missing one throws.
     */
    private static ShadowAlarmManager.ScheduledAlarm alarmOf(ShadowAlarmManager alarms, String id) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (id.equals(shadowOf(alarm.operation).getSavedIntent().getBundleExtra("alarm").getString("id"))) {
                return alarm;
            }
        }
        return null;
    }
}
