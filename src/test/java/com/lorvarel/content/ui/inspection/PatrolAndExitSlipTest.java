package com.lorvarel.content.ui.inspection;

import com.google.gson.JsonObject;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.common.TestMyApplication;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.content.ui.inspection.check.SchoolOutDorDetailActivity;
import com.lorvarel.content.ui.inspection.check.SchoolOutDorListActivity;
import com.lorvarel.content.ui.inspection.safe.SafeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.StoreProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The patrols and the gate: t4 (后勤) files a security and a fire patrol report from the 办公 grid;
 * a teacher at the gate reviews the school's exit slips valid now, searches them and opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolAndExitSlipTest {
    private final AppDriver mDriver = new AppDriver();

    @Test
    public void aSecurityPatrolFindingATroubleIsFiledWithAPhoto() throws Exception {
        mDriver.gallery(mDriver.picture("east-gate.png"));
        patrol("安防巡检", "异常", "东门监控离线");
        // No screen of the client reads patrols back: the school's store holds the report with its photo.
        JsonObject report = null;
        for (JsonObject r : StoreProbe.table(TestMyApplication.server().store(), "records")) {
            if ("东门监控离线".equals(r.get("remarks").getAsString())) {
                report = r;
            }
        }
        assertEquals("safety", report.get("kind").getAsString());
        assertEquals("异常", report.get("hiddenTrouble").getAsString());
        assertEquals(1, report.getAsJsonArray("photos").size());
    }

    @Test
    public void aFirePatrolIsFiled() {
        patrol("消防巡检", "正常", "灭火器均在有效期内");
    }

    @Test
    public void theValidExitSlipsAreSearchedAndOpened() {
        mDriver.login("13800000003", "111111");
        mDriver.tapText("出门条");
        mDriver.waitFor(SchoolOutDorListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("吴俊杰");
        assertTrue(mDriver.texts().contains("孙浩然"));
        mDriver.type("搜索", "吴");
        mDriver.idle(500);
        List<String> found = mDriver.texts();
        assertTrue(found.toString(), found.contains("吴俊杰") && !found.contains("孙浩然"));
        mDriver.tapText("吴俊杰");
        mDriver.waitFor(SchoolOutDorDetailActivity.class, AppDriver.WAIT);
        assertTrue(mDriver.texts().contains("牙科复诊"));
    }

    /** t4 opens the patrol tile, picks the result, writes the remark and submits; the screen closes. */
    private void patrol(String tile, String result, String remark) {
        mDriver.login("13800000004", "222222");
        mDriver.tapText(tile);
        mDriver.waitFor(SafeActivity.class, AppDriver.WAIT);
        assertTrue(mDriver.texts().contains(tile));
        mDriver.tapText(result);
        mDriver.type("请输入备注", remark);
        if (tile.equals("安防巡检")) {
            mDriver.tapText("添加照片");
            mDriver.tapText("从相册选择");
            mDriver.pickAllPictures();
            mDriver.waitFor(SafeActivity.class, AppDriver.WAIT);
        }
        mDriver.tapText("提交");
        mDriver.waitForText("提交成功");
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
        assertFalse(mDriver.texts().contains("正在提交巡检报告，请稍候……"));
    }
}
