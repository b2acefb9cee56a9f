package com.lorvarel.content.ui.student.leave;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.ui.inspection.check.SchoolOutDorListActivity;
import com.lorvarel.content.ui.search.SelectStudentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Student leaves and exit slips of the head teacher's class, from the 班级 tab's 学生请假 and 班级出门条 tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentLeaveTest {

    private final AppDriver driver = new AppDriver();

    private void open(String tile, Class<? extends android.app.Activity> screen) {
        driver.login("13800000001", "123456");
        driver.tapText("班级");
        driver.tapText(tile);
        driver.waitFor(screen, AppDriver.WAIT);
    }

    /** The parent's leave for 钱晓雨 is listed; opened and confirmed it stays received. */
    @Test
    public void openAParentsLeaveAndConfirmReceipt() {
        open("学生请假", StudentLeaveListActivity.class);
        driver.waitForText("钱晓雨家长");
        driver.tapText("钱晓雨");
        driver.waitFor(StudentLeaveDetailActivity.class, AppDriver.WAIT);
        driver.waitForText("钱晓雨的请假");
        assertTrue(driver.texts().contains("提交人：钱晓雨家长"));
        driver.tapText("确认");
        driver.idle(1_000);
        driver.waitFor(StudentLeaveDetailActivity.class, AppDriver.WAIT);
        assertFalse(driver.texts().contains("确认"));

        driver.back();
        driver.tapText("钱晓雨");
        driver.waitFor(StudentLeaveDetailActivity.class, AppDriver.WAIT);
        driver.waitForText("提交人：钱晓雨家长");
        assertFalse(driver.texts().contains("确认"));
    }

    private void pickStudent(String label, String name) {
        driver.tapText(label);
        driver.waitFor(SelectStudentActivity.class, AppDriver.WAIT);
        driver.waitForText(name);
        driver.tapText(name);
    }

    private void pickTomorrowAsEnd() {
        driver.tapText("结束时间");
        pickTomorrow();
    }

    /** In the open date picker: tomorrow, confirmed. */
    private void pickTomorrow() {
        DatePicker picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.datePicker);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        driver.tapText("确定");
    }

    /** A sick leave for 赵一鸣 with 离校 is listed, and his exit slip with it. */
    @Test
    public void fileALeaveForAStudent() {
        open("学生请假", StudentLeaveListActivity.class);
        driver.tapText("新增");
        driver.waitFor(AddStudentLeaveActivity.class, AppDriver.WAIT);
        pickStudent("请假学生", "赵一鸣");
        driver.waitFor(AddStudentLeaveActivity.class, AppDriver.WAIT);
        driver.tapText("请假类型");
        driver.tapText("确定");
        assertTrue(driver.texts().contains("病假"));
        pickTomorrowAsEnd();
        driver.type("请输入请假事由", "牙疼去医院");
        driver.tapText("是否离校");
        driver.tapText("提交");
        driver.waitFor(StudentLeaveListActivity.class, AppDriver.WAIT);
        driver.waitForText("赵一鸣");

        driver.back();
        driver.tapText("班级出门条");
        driver.waitFor(OutDorActivity.class, AppDriver.WAIT);
        driver.waitForText("事由：牙疼去医院");
    }

    /** The form's checks: no student, no time span (refused on the screen), no leave type (refused by the server). */
    @Test
    public void anIncompleteLeaveIsRefused() {
        open("学生请假", StudentLeaveListActivity.class);
        driver.tapText("新增");
        driver.waitFor(AddStudentLeaveActivity.class, AppDriver.WAIT);
        driver.tapText("提交");
        driver.waitForText("请选择请假学生");
        pickStudent("请假学生", "孙浩然");
        driver.waitFor(AddStudentLeaveActivity.class, AppDriver.WAIT);
        driver.tapText("提交");
        driver.waitForText("请选择正确的请假时间，谢谢！");
        pickTomorrowAsEnd();
        driver.tapText("提交");
        driver.waitForText("请选择请假类型");
        assertTrue(driver.current() instanceof AddStudentLeaveActivity);
    }

    /** 孙浩然's leave is deleted from the list and stays gone. */
    @Test
    public void deleteALeave() {
        open("学生请假", StudentLeaveListActivity.class);
        driver.waitForText("孙浩然");
        driver.tapBeside("孙浩然", R.id.smMenuViewRight);
        driver.tapText("确定");
        driver.idle(1_000);
        assertFalse(driver.texts().contains("孙浩然"));
        driver.back();
        driver.tapText("学生请假");
        driver.waitFor(StudentLeaveListActivity.class, AppDriver.WAIT);
        driver.waitForText("钱晓雨");
        assertFalse(driver.texts().contains("孙浩然"));
    }

    /** The class's slips and a slip's detail: 孙浩然's slip is listed and opens with its reason. */
    @Test
    public void seeTheClasssExitSlips() {
        open("班级出门条", OutDorActivity.class);
        driver.waitForText("出门学生：孙浩然");
        assertFalse(driver.texts().contains("出门学生：吴俊杰"));
        driver.tapText("出门学生：孙浩然");
        driver.waitFor(OutDorDetailActivity.class, AppDriver.WAIT);
        assertTrue(driver.texts().contains("回家取作业"));
        assertTrue(driver.texts().contains("孙浩然"));
    }

    /** A slip for two students until tomorrow is listed; no student (screen) and no time span (server) are refused. */
    @Test
    public void issueAnExitSlip() {
        open("班级出门条", OutDorActivity.class);
        driver.tapText("新增");
        driver.waitFor(AddOutDorActivity.class, AppDriver.WAIT);
        driver.tapText("提交");
        driver.waitForText("请选择需要出门的学生");
        driver.tapText("选择学生");
        driver.waitFor(SelectStudentActivity.class, AppDriver.WAIT);
        driver.waitForText("钱晓雨");
        driver.tapText("钱晓雨");
        driver.tapText("孙浩然");
        driver.tapText("确定");
        driver.waitFor(AddOutDorActivity.class, AppDriver.WAIT);
        driver.type("备注", "参加区运动会");
        driver.tapText("提交");
        driver.waitForText("请选择正确的出门时间");
        // The end time is the second of the two times shown (both show now at first).
        List<TextView> times = new ArrayList<>();
        collectTimes(driver.current().getWindow().getDecorView(), times);
        times.get(1).performClick();
        pickTomorrow();
        driver.tapText("提交");
        driver.waitFor(OutDorActivity.class, AppDriver.WAIT);
        driver.waitForText("事由：参加区运动会");

        // The school's gate view (t4's 出门条) lists both students while the slip is valid.
        driver.login("13800000004", "222222");
        driver.tapText("出门条");
        driver.waitFor(SchoolOutDorListActivity.class, AppDriver.WAIT);
        driver.waitForText("钱晓雨");
        assertTrue(driver.texts().contains("孙浩然"));
    }

    private static void collectTimes(View view, List<TextView> times) {
        if (view instanceof TextView && ((TextView) view).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")) {
            times.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTimes(((ViewGroup) view).getChildAt(i), times);
        }
    }

    /** Two cancels on the open list: 孙浩然's slip goes, then the bottom one (the day before yesterday's), not another. */
    @Test
    public void cancelTwoExitSlipsInARow() {
        open("班级出门条", OutDorActivity.class);
        driver.waitForText("事由：去校门口取快递");
        driver.tapBeside("事由：回家取作业", R.id.smMenuViewRight);
        driver.tapText("确定");
        driver.idle(1_000);
        driver.tapBeside("事由：去校门口取快递", R.id.smMenuViewRight);
        driver.tapText("确定");
        driver.idle(1_000);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("事由：去图书馆还书")
                && !texts.contains("事由：回家取作业") && !texts.contains("事由：去校门口取快递"));
    }

    /** 赵一鸣's slip is cancelled and gone from the list. */
    @Test
    public void cancelAnExitSlip() {
        open("班级出门条", OutDorActivity.class);
        driver.waitForText("事由：去医务室");
        driver.tapBeside("事由：去医务室", R.id.smMenuViewRight);
        driver.tapText("确定");
        driver.idle(1_000);
        assertFalse(driver.texts().contains("事由：去医务室"));
        driver.back();
        driver.tapText("班级出门条");
        driver.waitFor(OutDorActivity.class, AppDriver.WAIT);
        driver.waitForText("事由：回家取作业");
        assertFalse(driver.texts().contains("事由：去医务室"));
    }
}
