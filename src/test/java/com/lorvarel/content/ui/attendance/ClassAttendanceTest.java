package com.lorvarel.content.ui.attendance;

import android.widget.DatePicker;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.utils.StringUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Class attendance from the 班级 tab's 考勤 tile: today's figures, marking the students without
 * attendance, and the week's statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassAttendanceTest {

    private final AppDriver driver = new AppDriver();

    private void openAttendance(String phone, String password) {
        driver.login(phone, password);
        driver.tapText("班级");
        driver.tapText("考勤");
        driver.waitFor(ClassAttendanceActivity.class, AppDriver.WAIT);
    }

    /**
     * 钱晓雨 has no attendance today; marked 迟到 she leaves that list, the day shows her under
     * 迟到, and the week's statistics open on today with her under 迟到.
     */
    @Test
    public void markAStudentWithoutAttendanceAndSeeItCounted() {
        openAttendance("13800000001", "123456");
        driver.waitForText("应到：3人");
        assertTrue(driver.texts().contains("未到：2人"));
        assertTrue(driver.texts().contains("实到：1人"));

        driver.tapText("未到");
        driver.waitFor(NoAttendanceActivity.class, AppDriver.WAIT);
        driver.waitForText("钱晓雨");
        assertTrue(driver.texts().contains("孙浩然"));
        assertFalse(driver.texts().contains("赵一鸣"));
        driver.waitForText("迟到");
        driver.tapText("钱晓雨");
        driver.tapText("迟到");
        driver.waitForText("确认设置为迟到吗？");
        driver.tapText("确定");
        driver.tapText("提交");
        driver.waitForText("状态设置成功");
        driver.idle(1_000);
        assertFalse(driver.texts().contains("钱晓雨"));

        driver.back();
        driver.waitFor(ClassAttendanceActivity.class, AppDriver.WAIT);
        driver.waitForText("异常：1人");
        assertTrue(driver.texts().contains("未到：1人"));
        assertTrue(driver.texts().contains("迟到"));

        driver.tapText("统计");
        driver.waitFor(AttendanceWeekCountActivity.class, AppDriver.WAIT);
        String today = StringUtils.getWeekDay(System.currentTimeMillis());
        driver.waitForText("迟到");
        assertTrue(driver.texts().contains(today + "异常考勤"));
        assertTrue(driver.texts().contains("1"));
    }

    /** A past day: yesterday, picked on the title's calendar, shows its own figures and 孙浩然 under 迟到. */
    @Test
    public void aPastDay() {
        openAttendance("13800000001", "123456");
        driver.waitForText("应到：3人");
        driver.tapText(StringUtils.format(System.currentTimeMillis(), "dd"));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        DatePicker picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.datePicker);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        driver.tapText("确定");
        driver.waitForText("实到：3人");
        assertTrue(driver.texts().contains(StringUtils.format(yesterday.getTimeInMillis(), "dd")));
        assertTrue(driver.texts().contains("异常：1人"));
        assertTrue(driver.texts().contains("迟到"));
    }

    /** t2 marks 郑佳怡 病假; 实到 counts only 周婷 and 吴俊杰, who arrived: 2 of 4, 50%. */
    @Test
    public void aStudentOnSickLeaveIsNotCountedAsThere() {
        openAttendance("13800000002", "654321");
        driver.tapText("未到");
        driver.waitFor(NoAttendanceActivity.class, AppDriver.WAIT);
        driver.waitForText("郑佳怡");
        driver.waitForText("病假");
        driver.tapText("郑佳怡");
        driver.tapText("病假");
        driver.waitForText("确认设置为病假吗？");
        driver.tapText("确定");
        driver.tapText("提交");
        driver.waitForText("状态设置成功");
        driver.back();
        driver.waitFor(ClassAttendanceActivity.class, AppDriver.WAIT);
        driver.waitForText("异常：1人");
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("实到：2人") && texts.contains("50"));
    }

    /** The marking's own check: with no status set nothing is sent and the list stays. */
    @Test
    public void submittingWithoutAStatusIsRefused() {
        openAttendance("13800000001", "123456");
        driver.tapText("未到");
        driver.waitFor(NoAttendanceActivity.class, AppDriver.WAIT);
        driver.waitForText("孙浩然");
        driver.tapText("提交");
        driver.waitForText("请选择学生并设置学生考勤状态");
        assertTrue(driver.texts().contains("孙浩然"));
    }
}
