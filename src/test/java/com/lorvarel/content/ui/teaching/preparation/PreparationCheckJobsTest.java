/*
 * Walks one lesson-preparation check through its life: the checker creates it, the checked teacher
 * hands in courseware, the checker opens it through a deep link and then scores it. The tests run
 * in name order and each one builds on the server state the one before it left behind. Screens are
 * reached through the 备课检查 tile or LauncherActivity, and checks() reads the "preparation" records
 * so the tests can check state and scores directly.
 */
package com.lorvarel.content.ui.teaching.preparation;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.common.TestMyApplication;
import com.lorvarel.content.ui.contact.ListContactTypeActivity;
import com.lorvarel.content.ui.teaching.SubjectSelectActivity;
import com.lorvarel.content.view.ui.LauncherActivity;
import com.lorvarel.utils.StringUtils;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.StoreProbe;

import static org.junit.Assert.assertEquals;

/**
 * Lesson-preparation checks: 王丽 (t1) checks the 数学教研组's preparation, 李强 (t2) hands in his
 * courseware, she looks at it through the deep link and scores him. The methods run in name order and go on
 * from one another's state.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PreparationCheckJobsTest {
    private final AppDriver mDriver = new AppDriver();
    /**
     * The list title: today's month and day, two digits each, followed by 数学备课检查. Every test
     * instance computes it again, so all four tests must run on the same day to find the same row.
     */
    private final String mTitle = StringUtils.format(System.currentTimeMillis(), "MM月dd日") + "数学备课检查";

    @After
    public void settle() {
        mDriver.settle();
    }

    @Test
    public void a_createACheckThatTheCheckedTeacherSees() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("备课检查");
        mDriver.waitFor(PreparationCheckActivity.class, AppDriver.WAIT);
        mDriver.tapText("添加");
        mDriver.waitFor(AddPreparationCheckActivity.class, AppDriver.WAIT);

        // The mistakes the form checks are refused with their message and send nothing.
        mDriver.tapText("提交");
        mDriver.waitForText("请选择需要检查的科目");
        // The first slot opens SubjectSelectActivity, where the subject is chosen by its text.
        mDriver.tap(R.id.v_slot1);
        mDriver.waitFor(SubjectSelectActivity.class, AppDriver.WAIT);
        mDriver.waitForText("数学");
        mDriver.tapText("数学");
        mDriver.waitFor(AddPreparationCheckActivity.class, AppDriver.WAIT);
        mDriver.tapText("提交");
        mDriver.waitForText("请选择需要检查的教师");
        // No preparation record after either refusal, so the store must start this test with none.
        assertEquals(0, checks().size());

        // Tapping the second slot and confirming with 確定 fills it without choosing any particular
        // value.
        mDriver.tap(R.id.v_slot2);
        mDriver.tapText("确定");
        mDriver.type("备注", "检查第三单元教案");
        mDriver.tapText("添加老师");
        mDriver.waitFor(ListContactTypeActivity.class, AppDriver.WAIT);
        mDriver.waitForText("数学教研组");
        // Ticking the group's checkbox selects all of 数学教研组 as the teachers to check.
        mDriver.tapBeside("数学教研组", R.id.checkbox);
        mDriver.tapText("完成");
        mDriver.waitFor(AddPreparationCheckActivity.class, AppDriver.WAIT);
        mDriver.tapText("提交");
        mDriver.waitForText("新增备课检查成功");
        mDriver.waitFor(PreparationCheckActivity.class, AppDriver.WAIT);
        mDriver.waitForText(mTitle);
        // On the checker's side the row's action reads 检查.
        mDriver.waitForText("检查");

        // The checked teacher's list: the check asks him to hand in.
        mDriver.login("13800000002", "654321");
        mDriver.tapText("备课检查");
        mDriver.waitFor(PreparationCheckActivity.class, AppDriver.WAIT);
        mDriver.waitForText(mTitle);
        // For the checked teacher the same row offers 提交, asking him to hand in.
        mDriver.waitForText("提交");
    }

    @Test
    public void b_theCheckedTeacherHandsInCourseWare() {
        mDriver.login("13800000002", "654321");
        mDriver.tapText("备课检查");
        mDriver.waitFor(PreparationCheckActivity.class, AppDriver.WAIT);
        mDriver.waitForText(mTitle);
        // Tapping the title takes him to SubmitCourseWareActivity, which lists his courseware.
        mDriver.tapText(mTitle);
        mDriver.waitFor(SubmitCourseWareActivity.class, AppDriver.WAIT);
        mDriver.waitForText("勾股定理");
        mDriver.tapText("提交");
        // Submitting with no courseware ticked is refused with this message.
        mDriver.waitForText("未选择任何课件提交,请选择需要提交的课件");
        // Tapping the courseware title selects it for submission.
        mDriver.tapText("勾股定理");
        mDriver.tapText("提交");
        mDriver.waitForText("课件提交成功");
        mDriver.waitFor(PreparationCheckActivity.class, AppDriver.WAIT);

        // Opened again, the check waits for the checker.
        mDriver.login("13800000002", "654321");
        mDriver.tapText("备课检查");
        mDriver.waitFor(PreparationCheckActivity.class, AppDriver.WAIT);
        // After the hand-in, reopening the list shows the check as 待检查.
        mDriver.waitForText("待检查");
    }

    @Test
    public void c_theCheckerSeesTheHandedInCourseWareThroughTheDeepLink() {
        mDriver.login("13800000001", "123456");
        // The deep link carries pId, the id of the first stored preparation record (the one a_
        // created in an empty store), and uid "t2", which picks whose handed-in courseware to
        // list.
        mDriver.start(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .putExtra("class", SubmitCourseListActivity.class.getName())
                .putExtra("pId", checks().get(0).get("id").getAsString())
                .putExtra("uid", "t2"));
        mDriver.waitFor(SubmitCourseListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("勾股定理");
    }

    @Test
    public void d_theCheckerScores() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("备课检查");
        mDriver.waitFor(PreparationCheckActivity.class, AppDriver.WAIT);
        mDriver.waitForText(mTitle);
        mDriver.tapText(mTitle);
        mDriver.waitFor(PreparationCheckResultActivity.class, AppDriver.WAIT);
        mDriver.tapText("提交");
        // Submitting before every teacher has a result is refused with this message.
        mDriver.waitForText("还有教师未打结果，请打完后在提交");
        mDriver.waitForText("教案完整 3");
        // Picking the option 教案完整 3 gives t2 his result.
        mDriver.tapText("教案完整 3");
        mDriver.tapText("提交");
        mDriver.waitForText("提交备课检查结果成功");
        mDriver.waitFor(PreparationCheckActivity.class, AppDriver.WAIT);

        JsonObject check = checks().get(0);
        // A scored check is stored with currentState 1, and its scores are keyed by teacher id;
        // t2's first entry is named 教案完整.
        assertEquals(1, check.get("currentState").getAsInt());
        assertEquals("教案完整", check.getAsJsonObject("scores").getAsJsonArray("t2")
                .get(0).getAsJsonObject().get("name").getAsString());
        // The checked teacher finds it done, with his score.
        mDriver.login("13800000002", "654321");
        mDriver.tapText("备课检查");
        mDriver.waitFor(PreparationCheckActivity.class, AppDriver.WAIT);
        // A scored check moves to the checked teacher's 已完成 tab.
        mDriver.tapText("已完成");
        mDriver.waitForText(mTitle);
        mDriver.tapText(mTitle);
        mDriver.waitFor(PreparationCheckResultActivity.class, AppDriver.WAIT);
        mDriver.waitForText("教案完整 3");
    }

    /**
     * Reads the store's review records of kind "preparation" directly.
     */
    private static List<JsonObject> checks() {
        return StoreProbe.reviews(TestMyApplication.server().store(), "preparation");
    }
}
