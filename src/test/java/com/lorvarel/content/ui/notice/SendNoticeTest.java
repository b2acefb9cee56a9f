/*
 * Walks the 发通知 screens through AppDriver: the list of sent notices by kind and their readers,
 * deleting a sent notice, sending a class notice with a photo to chosen classes, and sending a
 * school notice to a group's teachers. Each send is checked from the receiver's side by logging in
 * as another teacher. writeNotice fills in the first form; 下一步 then leads to a class or school
 * publish screen chosen by the type. The last test walks the form's refusals in the order they are
 * checked.
 */
package com.lorvarel.content.ui.notice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.ui.search.SelectStudentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Notices I send: the 发通知 list by kind and who read them, deleting one, writing a
 * class notice with a photo for chosen classes and a school notice for a group's teachers, as the receivers
 * then see them; and the mistakes the forms refuse.
 */
@RunWith(RobolectricTestRunner.class)
public class SendNoticeTest {
    private final AppDriver mDriver = new AppDriver();

    private void openSentNotices(String phone, String password) {
        mDriver.login(phone, password);
        mDriver.tapText("消息");
        mDriver.tapText("发通知");
        mDriver.waitFor(SendNoticeListActivity.class, AppDriver.WAIT);
    }

    /**
     * Opens a new notice, picks the type from the 通知类型 menu, and fills in the title and content;
     * it leaves the caller on the first form.
     */
    private void writeNotice(String type, String title, String content) {
        mDriver.tapText("新通知");
        mDriver.waitFor(SendNoticeActivity.class, AppDriver.WAIT);
        mDriver.tapText("通知类型");
        mDriver.tapText(type);
        mDriver.type("请输入通知标题", title);
        mDriver.type("请输入通知内容", content);
    }

    private void openClassNotices(String phone, String password) {
        mDriver.login(phone, password);
        mDriver.tapText("班级");
        mDriver.tapText("班级通知");
        mDriver.waitFor(NoticeListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("本周五召开家长会");
    }

    @Test
    public void sentListShowsMyNoticesByKindWithTheirReaders() {
        // The school notice listed here is in this teacher's sent list, and opening it shows its
        // detail.
        openSentNotices("13800000004", "222222");
        mDriver.waitForText("期末工作会议");
        mDriver.tapText("期末工作会议");
        mDriver.waitFor(ClassNoticeDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText("全体教师于会议室召开期末工作会议。");

        openSentNotices("13800000001", "123456");
        mDriver.tapText("班级通知");
        mDriver.waitForText("校服征订");
        // Taps the receiver view in that notice's row to open the reader list; nobody in this test
        // has read the notice, so both receivers are unread.
        mDriver.tapBeside("校服征订", R.id.receiver);
        mDriver.waitFor(ReceiverListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("未读(2)");
        assertTrue(mDriver.texts().contains("已读(0)"));
    }

    @Test
    public void senderDeletesASentNotice() {
        openSentNotices("13800000001", "123456");
        mDriver.tapText("班级通知");
        mDriver.waitForText("教室卫生检查");
        mDriver.tapBeside("教室卫生检查", R.id.delete);
        mDriver.tapText("确定");
        mDriver.waitForGone("教室卫生检查");

        openClassNotices("13800000003", "111111");
        assertFalse(mDriver.texts().contains("教室卫生检查"));
    }

    @Test
    public void classNoticeWithAPhotoReachesTheChosenClass() throws Exception {
        openSentNotices("13800000001", "123456");
        // The gallery holds a single picture, so pickAllPictures later chooses exactly that one.
        mDriver.gallery(mDriver.picture("trip.png"));
        writeNotice("班级通知", "春游安排", "下周二春游，请准备午餐。");
        mDriver.tapText("添加图片");
        mDriver.tapText("从相册选择");
        mDriver.pickAllPictures();
        mDriver.waitFor(SendNoticeActivity.class, AppDriver.WAIT);
        mDriver.tapText("下一步");
        mDriver.waitFor(PublishClassNoticeActivity.class, AppDriver.WAIT);
        // Ticks the checkbox in the row of the chosen class; only that class is a receiver.
        mDriver.tapBeside("七年级(2)班", R.id.checkbox);
        mDriver.tapText("发布");
        mDriver.waitFor(SendNoticeListActivity.class, AppDriver.WAIT);
        mDriver.tapText("班级通知");
        mDriver.waitForText("春游安排");

        openClassNotices("13800000002", "654321");
        mDriver.waitForText("春游安排");
        mDriver.tapText("春游安排");
        mDriver.waitFor(ClassNoticeDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText("下周二春游，请准备午餐。");
        // The first GridView found on the detail screen is the photo grid, and its adapter holds
        // the one photo sent.
        assertEquals(1, photoGrid(mDriver.current().getWindow().getDecorView()).getAdapter().getCount());
    }

    @Test
    public void schoolNoticeToAGroupWaitsForTheApprover() {
        openSentNotices("13800000001", "123456");
        writeNotice("学校通知", "教师体检通知", "周六上午在校医院体检。");
        // The type 学校通知 makes 下一步 open PublishSchoolNoticeActivity instead of the class publish
        // screen.
        mDriver.tapText("下一步");
        mDriver.waitFor(PublishSchoolNoticeActivity.class, AppDriver.WAIT);
        mDriver.waitForText("数学教研组");
        // Tapping a group opens the shared student picker, filled with the group's teachers.
        mDriver.tapText("数学教研组");
        mDriver.waitFor(SelectStudentActivity.class, AppDriver.WAIT);
        mDriver.waitForText("李强");
        mDriver.tapText("李强");
        mDriver.tapText("确定");
        mDriver.waitFor(PublishSchoolNoticeActivity.class, AppDriver.WAIT);
        mDriver.waitForText("李强");
        mDriver.tapText("发布");
        mDriver.waitFor(SendNoticeListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("教师体检通知");

        // Not shown to the receiver before the holder of 通知审核 passes it.
        mDriver.login("13800000002", "654321");
        mDriver.tapText("消息");
        mDriver.tapText("学校通知");
        mDriver.waitFor(NoticeListActivity.class, AppDriver.WAIT);
        // Waiting for a seeded school notice ensures the list has loaded before the absence check.
        mDriver.waitForText("期末工作会议");
        assertFalse(mDriver.texts().contains("教师体检通知"));
    }

    @Test
    public void missingTypeTitleContentOrReceiverIsRefused() {
        openSentNotices("13800000001", "123456");
        mDriver.tapText("新通知");
        mDriver.waitFor(SendNoticeActivity.class, AppDriver.WAIT);
        // The checks run in order: type, title, content, then on the publish screen the receivers.
        mDriver.tapText("下一步");
        mDriver.waitForText("请选择通知类型");
        mDriver.tapText("通知类型");
        mDriver.tapText("班级通知");
        mDriver.tapText("下一步");
        mDriver.waitForText("请输入通知标题");
        mDriver.type("请输入通知标题", "无内容");
        mDriver.tapText("下一步");
        mDriver.waitForText("请输入通知内容");
        mDriver.type("请输入通知内容", "无收件人");
        mDriver.tapText("下一步");
        mDriver.waitFor(PublishClassNoticeActivity.class, AppDriver.WAIT);
        mDriver.tapText("发布");
        mDriver.waitForText("请选择收件人");
        assertTrue(mDriver.current() instanceof PublishClassNoticeActivity);
    }

    /**
     * Searches depth-first through the children in order and returns the first GridView, or null
     * when the tree has none; a view that is not a ViewGroup ends the loop at once.
     */
    private static GridView photoGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView grid = photoGrid(((ViewGroup) view).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }
}
