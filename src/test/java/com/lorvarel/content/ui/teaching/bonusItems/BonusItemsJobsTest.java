/*
 * Walks one bonus-project declaration from the declarer's form to the auditor's pass, checking
 * both the screens and the "bonus" records in the server's store. The tests run in name order and
 * share server state: b_ audits the declaration that a_ creates. openBonusItems enters through
 * LauncherActivity with a "class" extra instead of the grid tile, and projects() reads the stored
 * records so the test can check their name, scores id and currentState.
 */
package com.lorvarel.content.ui.teaching.bonusItems;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.common.TestMyApplication;
import com.lorvarel.content.ui.contact.ListActivity;
import com.lorvarel.content.ui.contact.ListContactTypeActivity;
import com.lorvarel.content.view.ui.LauncherActivity;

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
 * Bonus projects, reached through the launcher's "class" deep link: 李强 (t2) declares a project with
 * 王丽 (t1) as auditor, she passes it, and he then finds it done. The methods run in name order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BonusItemsJobsTest {
    /**
     * Typed as the project name in a_, then looked for on the auditor's result screen in b_ and
     * compared with the stored record.
     */
    private static final String NAME = "市级数学优质课评比";
    private final AppDriver mDriver = new AppDriver();

    @After
    public void settle() {
        mDriver.settle();
    }

    @Test
    public void a_declareAProjectAndTheAuditorSeesIt() {
        mDriver.login("13800000002", "654321");
        openBonusItems();
        mDriver.tapText("添加");
        mDriver.waitFor(AddBonusItemsActivity.class, AppDriver.WAIT);

        // The mistakes the form checks are refused with their message and send nothing.
        mDriver.tapText("提交");
        mDriver.waitForText("请选择项目类型");
        mDriver.tap(R.id.subject_text);
        mDriver.tapText("市级优质课一等奖");
        mDriver.tapText("确定");
        mDriver.tapText("提交");
        mDriver.waitForText("请填写项目名称");
        // Fields are found by their hint text; the remark is optional, since the next refusal
        // concerns the teachers.
        mDriver.type("名称", NAME);
        mDriver.type("备注", "执教《一次函数的图像》获市级一等奖。");
        mDriver.tapText("提交");
        mDriver.waitForText("请选择参与的教师");
        mDriver.tapText("添加老师");
        mDriver.waitFor(ListContactTypeActivity.class, AppDriver.WAIT);
        mDriver.waitForText("数学教研组");
        // Ticks the checkbox in the 数学教研组 row, which picks that whole group as the participating
        // teachers.
        mDriver.tapBeside("数学教研组", R.id.checkbox);
        mDriver.tapText("完成");
        mDriver.waitFor(AddBonusItemsActivity.class, AppDriver.WAIT);
        mDriver.tapText("提交");
        mDriver.waitForText("请选择项目审核人");
        // Still no bonus record after every refusal; this assumes the store starts this test with
        // none.
        assertEquals(0, projects().size());

        mDriver.tap(R.id.receiver_text);
        mDriver.waitFor(ListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("王丽");
        mDriver.tapText("王丽");
        mDriver.waitFor(AddBonusItemsActivity.class, AppDriver.WAIT);
        mDriver.tapText("提交");
        mDriver.waitForText("提交加分项目成功");
        mDriver.waitFor(BonusItemsActivity.class, AppDriver.WAIT);
        mDriver.waitForText("我的加分项目申报");
        // Index 0 is the declaration just made, because the store held no bonus record before it;
        // its scores object must carry the expected id.
        JsonObject project = projects().get(0);
        assertEquals(NAME, project.get("name").getAsString());
        assertEquals("bm41", project.getAsJsonObject("scores").get("id").getAsString());

        // The declaration waits in the auditor's list.
        mDriver.login("13800000001", "123456");
        // With the auditor logged in, the list shows the declaration titled with the declarer's
        // name.
        openBonusItems();
        mDriver.waitForText("李强加分项目申报");
    }

    @Test
    public void b_theAuditorPassesIt() {
        mDriver.login("13800000001", "123456");
        openBonusItems();
        mDriver.waitForText("李强加分项目申报");
        mDriver.tapText("李强加分项目申报");
        mDriver.waitFor(BonusItemsResultActivity.class, AppDriver.WAIT);
        mDriver.waitForText(NAME);
        // The opinion is typed before 通过, and the pass then reports 打分成功.
        mDriver.type("审核意见", "材料齐全，同意加分");
        mDriver.tapText("通过");
        mDriver.waitForText("打分成功");
        mDriver.waitFor(BonusItemsActivity.class, AppDriver.WAIT);

        // The declarer finds it done, passed, with the opinion.
        mDriver.login("13800000002", "654321");
        openBonusItems();
        // A passed declaration shows up in the declarer's 已完成 tab, not in his pending tab.
        mDriver.tapText("已完成");
        mDriver.waitForText("我的加分项目申报");
        mDriver.tapText("我的加分项目申报");
        mDriver.waitFor(BonusItemsResultActivity.class, AppDriver.WAIT);
        mDriver.waitForText("已通过");
        // After the pass, the stored record's currentState is 1.
        assertEquals(1, projects().get(0).get("currentState").getAsInt());
    }

    /**
     * Starts LauncherActivity with the target class name in the "class" extra and waits for
     * BonusItemsActivity; it skips the grid, so the caller must already be logged in.
     */
    private void openBonusItems() {
        mDriver.start(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .putExtra("class", BonusItemsActivity.class.getName()));
        mDriver.waitFor(BonusItemsActivity.class, AppDriver.WAIT);
    }

    /**
     * Reads the store's review records of kind "bonus" directly.
     */
    private static List<JsonObject> projects() {
        return StoreProbe.reviews(TestMyApplication.server().store(), "bonus");
    }
}
