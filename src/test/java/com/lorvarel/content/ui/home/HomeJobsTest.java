package com.lorvarel.content.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.common.TestMyApplication;
import com.lorvarel.content.ui.work.ProcessEventActivity;
import com.lorvarel.content.ui.work.leave.LeaveActivity;
import com.lorvarel.content.view.ui.LauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import backend.SchoolStore;
import backend.StoreProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home shell from a teacher's login: my avatar from the gallery, cropped and uploaded; the module use
 * counts that the next start reports and that order the general row of 办公; the unread badges on tabs and
 * tiles, from the school's new dynamics and the flows that wait for me.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private final AppDriver mDriver = new AppDriver();
    private final SchoolStore mStore = TestMyApplication.server().store();

    @After
    public void settle() {
        mDriver.settle();
    }

    @Test
    public void myAvatarFromTheGalleryIsCroppedAndUploaded() throws Exception {
        mDriver.login("13800000002", "654321");
        mDriver.gallery(mDriver.picture("me.png"));
        mDriver.tapText("我的");
        mDriver.tapHandler("addPhoto");
        mDriver.tapText("从相册选择");
        mDriver.pickAllPictures();
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
        Intent crop = mDriver.waitForOutside("com.android.camera.action.CROP");
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        cropped.getParentFile().mkdirs();
        Files.copy(mDriver.picture("crop.png").toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        mDriver.answer(crop, Activity.RESULT_OK, null);
        mDriver.tapText("上传");
        mDriver.waitForText("头像上传成功");
        String url = teacher("t2").get("headPortrait").getAsString();
        assertTrue(url, url.startsWith(TestMyApplication.server().baseUrl() + "/files/"));
    }

    @Test
    public void moduleUseReportedAtTheNextStartOrdersTheGeneralRow() {
        mDriver.login("13800000001", "123456");
        assertEquals(List.of("通讯录", "考勤", "课表", "请假"), generalRow());
        mDriver.tapText("请假");
        mDriver.waitFor(LeaveActivity.class, AppDriver.WAIT);
        mDriver.back();
        mDriver.tapText("请假");
        mDriver.waitFor(LeaveActivity.class, AppDriver.WAIT);
        mDriver.back();
        restart();      // reports {请假: 2}
        restart();      // the user info now carries the new order
        assertEquals(List.of("通讯录", "请假", "考勤", "课表"), generalRow());
        assertEquals(2, teacher("t1").getAsJsonObject("moduleUse").get("请假").getAsInt());
    }

    @Test
    public void badgesCountMyNewDynamicsAndTheFlowsWaitingForMe() {
        mDriver.login("13800000001", "123456");
        assertEquals("1", after("消息"));
        assertEquals("1", after("审批"));      // the 办公 tab opens first, which hides its own badge

        mDriver.tapText("审批");
        mDriver.waitFor(ProcessEventActivity.class, AppDriver.WAIT);
        mDriver.back();
        assertNotEquals("1", after("审批"));
        mDriver.tapText("消息");
        assertNotEquals("1", after("消息"));
    }

    /** Launched again with the stored session. */
    private void restart() {
        mDriver.start(LauncherActivity.class);
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
        mDriver.idle(1000);
    }

    /** The tiles of the first row on 办公: the contacts tile, then my general modules. */
    private List<String> generalRow() {
        List<String> texts = mDriver.texts();
        int first = texts.indexOf("通讯录");
        return texts.subList(first, first + 4);
    }

    /** The text shown right after this label (a tab's or tile's badge). */
    private String after(String label) {
        List<String> texts = mDriver.texts();
        return texts.get(texts.indexOf(label) + 1);
    }

    private JsonObject teacher(String id) {
        for (JsonObject t : StoreProbe.table(mStore, "teachers")) {
            if (id.equals(t.get("id").getAsString())) {
                return t;
            }
        }
        throw new AssertionError("no teacher " + id);
    }
}
