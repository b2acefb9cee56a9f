package com.lorvarel.content.ui.teaching;

import backend.StoreProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.common.TestMyApplication;
import com.lorvarel.content.ui.contact.ListContactTypeActivity;
import com.lorvarel.content.ui.teaching.homework.AddHomeworkCheckActivity;
import com.lorvarel.content.ui.teaching.homework.HomeworkCheckActivity;
import com.lorvarel.content.ui.teaching.homework.HomeworkCheckResultActivity;
import com.lorvarel.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Homework checks (grid tile 作业检查) against the back-end stand-in: 王丽 (t1) creates a check of the 数学教研组
 * that 李强 (t2) then lists, and scores the seeded check of 12月04日 so that it moves to both people's 已完成 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkCheckJobsTest {

    private final AppDriver driver = new AppDriver();

    private void openHomeworkChecks(String phone, String password) {
        driver.login(phone, password);
        driver.tapText("作业检查");
        driver.waitFor(HomeworkCheckActivity.class, AppDriver.WAIT);
    }

    /**
     * The form's refusals, then the new check is listed for the checker and for the checked teacher, whose
     * attempt to score it is refused.
     */
    @Test
    public void createACheckThatTheCheckedTeacherSees() {
        String title = StringUtils.format(System.currentTimeMillis(), "MM月dd日") + "数学作业检查";
        openHomeworkChecks("13800000001", "123456");
        driver.tapText("添加");
        driver.waitFor(AddHomeworkCheckActivity.class, AppDriver.WAIT);
        int before = homeworkChecks().size();
        driver.tapText("提交");
        driver.waitForText("请选择需要检查的科目");
        driver.tap(R.id.v_slot1);
        driver.waitFor(SubjectSelectActivity.class, AppDriver.WAIT);
        driver.waitForText("数学");
        driver.tapText("数学");
        driver.waitFor(AddHomeworkCheckActivity.class, AppDriver.WAIT);
        driver.tapText("提交");
        driver.waitForText("请选择需要检查的教师");
        assertEquals(before, homeworkChecks().size());

        driver.tap(R.id.v_slot2);
        driver.tapText("确定");
        driver.type("备注", "检查练习册批改");
        driver.tapText("添加老师");
        driver.waitFor(ListContactTypeActivity.class, AppDriver.WAIT);
        driver.waitForText("数学教研组");
        driver.tapBeside("数学教研组", R.id.checkbox);
        driver.tapText("完成");
        driver.waitFor(AddHomeworkCheckActivity.class, AppDriver.WAIT);
        driver.tapText("提交");
        driver.waitForText("新增作业检查成功");
        driver.waitFor(HomeworkCheckActivity.class, AppDriver.WAIT);
        driver.waitForTabText("未评价", title);

        // The checked teacher lists it too; scoring is the checker's: the back end refuses his result.
        openHomeworkChecks("13800000002", "654321");
        driver.waitForTabText("未评价", title);
        driver.tapText(title);
        driver.waitFor(HomeworkCheckResultActivity.class, AppDriver.WAIT);
        driver.waitForText("批改及时 3");
        driver.tapText("批改及时 3");
        driver.tapText("提交");
        driver.waitForText("只有检查人可以提交检查结果");
        assertEquals(0, homeworkChecks().get(homeworkChecks().size() - 1).get("currentState").getAsInt());
    }

    /** The checker scores every teacher, after one refusal; the check is done for her and the checked teacher. */
    @Test
    public void theCheckerScoresAndTheCheckIsDone() {
        String title = "12月04日数学作业检查";
        openHomeworkChecks("13800000001", "123456");
        driver.waitForText(title);
        driver.tapText(title);
        driver.waitFor(HomeworkCheckResultActivity.class, AppDriver.WAIT);
        driver.waitForText("批改及时 3");
        driver.tapText("提交");
        driver.waitForText("还有教师未打结果，请打完后在提交");
        driver.tapText("批改及时 3");
        driver.tapText("批改认真 3");
        driver.type("备注", "批改及时认真");
        driver.tapText("提交");
        driver.waitForText("提交作业检查结果成功");
        driver.waitFor(HomeworkCheckActivity.class, AppDriver.WAIT);

        openHomeworkChecks("13800000002", "654321");
        driver.tapText("已完成");
        driver.waitForTabText("已完成", title);
        driver.tapText(title);
        driver.waitFor(HomeworkCheckResultActivity.class, AppDriver.WAIT);
        driver.waitForText("批改认真 3");
        assertTrue(driver.texts().contains("批改及时 3"));
        assertTrue(driver.texts().contains("批改及时认真"));
    }

    private static List<JsonObject> homeworkChecks() {
        return StoreProbe.reviews(TestMyApplication.server().store(), "homework");
    }
}
