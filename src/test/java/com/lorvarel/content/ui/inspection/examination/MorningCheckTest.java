package com.lorvarel.content.ui.inspection.examination;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.DatePicker;

import com.exampl.ecloundmome_te.service.ConnectService;
import com.google.gson.JsonObject;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.RequestPermissionActivity;
import com.lorvarel.content.common.TestMyApplication;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.content.ui.search.SelectStudentActivity;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

import backend.StoreProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The morning health check: head teachers submit their class's check from the 晨检 tile, and the
 * school's overview (晨检报告) shows it per day, per result, per grade and by the classes still missing.
 */
@RunWith(RobolectricTestRunner.class)
public class MorningCheckTest {
    private final AppDriver mDriver = new AppDriver();

    @Test
    public void aNormalCheckIsCountedAndListedAsNormal() {
        submit("13800000002", "654321", "正常", "全班体温正常");
        report();
        List<String> about = mDriver.texts();
        assertNotEquals(about.toString(), "0个班", about.get(about.indexOf("正常") + 1));
        mDriver.tapText("正常");
        mDriver.waitFor(NormalMedicallyActivity.class, AppDriver.WAIT);
        mDriver.waitForText("七年级(2)班");
        assertTrue(mDriver.texts().contains("李强"));
    }

    @Test
    public void anAbnormalCaseIsListedWithItsReasonAndTheTeacherToCall() {
        submit("13800000003", "111111", "异常", "两名学生发烧");
        report();
        mDriver.tapText("异常");
        mDriver.waitFor(ErrorMedicallyActivity.class, AppDriver.WAIT);
        mDriver.waitForText("两名学生发烧");
        assertTrue(mDriver.texts().contains("八年级(1)班"));
        mDriver.tap(R.id.call);
        mDriver.waitFor(RequestPermissionActivity.class, AppDriver.WAIT);
    }

    /** The overview for another day: the day line opens the date picker; yesterday only 七年级(2)班 reported, 异常. */
    @Test
    public void anotherDayShowsThatDaysCounts() {
        report();
        mDriver.tapText("今天");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        DatePicker picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.datePicker);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        mDriver.tapText("确定");
        mDriver.waitForText(StringUtils.formatYMD(yesterday.getTimeInMillis()));
        // The spinner that the pick starts stops when that day's counts come.
        SuperSwipeRefreshLayout refresh = mDriver.current().findViewById(R.id.swipeRefreshLayout);
        for (int i = 0; i < 100 && refresh.isRefreshing(); i++) {
            mDriver.idle(100);
        }
        mDriver.idle(100);
        List<String> about = mDriver.texts();
        assertEquals(about.toString(), "1个班", about.get(about.indexOf("异常") + 1));
        assertEquals(about.toString(), "2个班", about.get(about.indexOf("未提交") + 1));
    }

    @Test
    public void classesNotSubmittedAreListedAndReminded() {
        report();
        mDriver.tapText("未提交");
        mDriver.waitFor(NoCommitMedicallyActivity.class, AppDriver.WAIT);
        mDriver.waitForText("七年级(1)班");
        assertTrue(mDriver.texts().contains("王丽"));
        mDriver.tapText("发送提醒");
        mDriver.waitForText("发成提醒成功");

        // t1 heads 七年级(1)班, which has not submitted: the reminder is in t1's feed (消息, 动态).
        mDriver.login("13800000001", "123456");
        mDriver.tapText("消息");
        mDriver.waitForText("晨检提醒");
        mDriver.tapText("动态");
        mDriver.waitForText("七年级(1)班今天的晨检还未提交，请尽快提交");
        mDriver.tapText("晨检提醒");
        mDriver.waitFor(MedicallyActivity.class, AppDriver.WAIT);
    }

    @Test
    public void aGradeShowsItsSubmittedAndMissingClassesAndIsReminded() {
        submit("13800000002", "654321", "正常", "");
        report();
        mDriver.tapText("七年级");
        mDriver.waitFor(GradeMedicallyDetailActivity.class, AppDriver.WAIT);
        // Both tabs: 未提交 lists t1's class with its head teacher, 已提交 t2's class with its state.
        mDriver.waitForText("七年级(1)班");
        mDriver.waitForText("七年级(2)班");
        List<String> texts = mDriver.texts();
        assertTrue(texts.toString(), texts.contains("王丽") && !texts.contains("八年级(1)班")
                && (texts.contains("按时") || texts.contains("超时")));
        mDriver.tapText("发送提醒");
        mDriver.waitForText("提醒发送成功");
    }

    @Test
    public void aStudentPickedInTheCheckIsStoredWithIt() {
        mDriver.login("13800000003", "111111");
        mDriver.tapText("班级");
        mDriver.tapText("晨检");
        mDriver.waitFor(MedicallyActivity.class, AppDriver.WAIT);
        mDriver.tapText("搜索");
        mDriver.waitFor(SelectStudentActivity.class, AppDriver.WAIT);
        mDriver.waitForText("陈思琪");
        mDriver.tapText("陈思琪");
        mDriver.waitFor(MedicallyActivity.class, AppDriver.WAIT);
        mDriver.waitForText("陈思琪");
        mDriver.tapText("提交");
        mDriver.waitForText("提交成功");
        // Today's check of t3's class (八年级(1)班, c3) names 陈思琪 (st8).
        String picked = null;
        for (JsonObject check : StoreProbe.table(TestMyApplication.server().store(), "morningChecks")) {
            picked = "c3".equals(check.get("classId").getAsString()) ? check.get("enrollmentNum").getAsString() : picked;
        }
        assertEquals("st8", picked);
    }

    @Test
    public void theMorningCheckAlarmIsSetEditedAndDeleted() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("班级");
        mDriver.tapText("晨检");
        mDriver.waitFor(MedicallyActivity.class, AppDriver.WAIT);
        mDriver.tapText("新增晨检闹钟");
        mDriver.tapText("确定添加闹钟");
        mDriver.waitForText("删除晨检闹钟");
        // The alarm (08:00 by default, tomorrow once today's has passed, repeat 永不) is handed to the host app.
        Calendar eight = Calendar.getInstance();
        eight.set(Calendar.HOUR_OF_DAY, 8);
        eight.set(Calendar.MINUTE, 0);
        eight.set(Calendar.SECOND, 0);
        eight.set(Calendar.MILLISECOND, 0);
        if (eight.getTimeInMillis() <= System.currentTimeMillis()) {
            eight.add(Calendar.DATE, 1);
        }
        assertTrue(hostAlarmAt(eight.getTimeInMillis(), true));
        // Opened again, the screen reads the stored alarm; deleting it returns to adding one.
        mDriver.back();
        mDriver.tapText("晨检");
        mDriver.waitFor(MedicallyActivity.class, AppDriver.WAIT);
        mDriver.waitForText("编辑晨检闹钟");
        mDriver.tapText("删除");
        mDriver.waitForText("新增晨检闹钟");
        assertFalse(hostAlarmAt(eight.getTimeInMillis(), false));
    }

    /** Whether the host app holds an alarm in that minute, waiting a while for it to come (or go). */
    private boolean hostAlarmAt(long time, boolean expected) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ConnectService.running().getSystemService(Context.ALARM_SERVICE));
        boolean found = !expected;
        for (int i = 0; i < 100 && found != expected; i++) {
            mDriver.idle(100);
            found = false;
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                found |= Math.abs(alarm.getTriggerAtMs() - time) < 60_000;
            }
        }
        return found;
    }

    /** The head teacher opens 晨检 on the 班级 tab, picks the result, writes the remark and submits. */
    private void submit(String phone, String password, String result, String remark) {
        mDriver.login(phone, password);
        mDriver.tapText("班级");
        mDriver.tapText("晨检");
        mDriver.waitFor(MedicallyActivity.class, AppDriver.WAIT);
        mDriver.tapText(result);
        mDriver.type("备注", remark);
        mDriver.tapText("提交");
        mDriver.waitForText("提交成功");
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
    }

    /** t1 opens 晨检报告 on the 办公 tab. */
    private void report() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("晨检报告");
        mDriver.waitFor(MedicallyAboutActivity.class, AppDriver.WAIT);
        mDriver.waitForText("七年级");
    }
}
