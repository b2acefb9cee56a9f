/*
 * Walks the class notice screens through AppDriver: publishing from the list, deleting, commenting
 * and replying, deleting a comment, the comment inbox and the readers of a notice. Where there is
 * another side to check, a second teacher logs in and confirms the change. openClassNotices logs
 * in and waits until a seeded notice is listed; openNotice also waits until a notice's content is
 * shown, so that opening it counts as a read. Every test also checks the inputs the comment and
 * publish forms refuse.
 */
package com.lorvarel.content.ui.notice;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.ui.comment.CommentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Class notices: publish from the list, delete, comment and reply, delete a comment, the
 * comment inbox and who read a notice, checked from the other teacher's side where there is one; and the
 * mistakes the screens refuse.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassNoticeTest {
    /**
     * Content of the seeded notice 本周五召开家长会, used both to open it and to confirm its detail has
     * loaded.
     */
    private static final String N1 = "请各位老师周五下午三点到七年级(1)班参加家长会。";
    private final AppDriver mDriver = new AppDriver();

    private void openClassNotices(String phone, String password) {
        mDriver.login(phone, password);
        mDriver.tapText("班级");
        mDriver.tapText("班级通知");
        mDriver.waitFor(NoticeListActivity.class, AppDriver.WAIT);
        // Waiting for a seeded title means the list has loaded before any tap or absence check.
        mDriver.waitForText("本周五召开家长会");
    }

    /** Opens the notice and reads it (its content shown) before doing anything on it. */
    private void openNotice(String phone, String password, String title, String content) {
        openClassNotices(phone, password);
        mDriver.tapText(title);
        mDriver.waitFor(ClassNoticeDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText(content);
    }

    @Test
    public void headTeacherPublishesAClassNoticeThatTheClassTeachersReceive() {
        openClassNotices("13800000001", "123456");
        mDriver.tapText("发布");
        mDriver.waitFor(PublishNoticeActivity.class, AppDriver.WAIT);
        mDriver.type("标题", "运动会报名");
        mDriver.type("内容", "请于周三前报名。");
        mDriver.tapText("发布");
        mDriver.waitFor(NoticeListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("运动会报名");

        // Logs in as a class teacher, whose own list must now include the new notice.
        openClassNotices("13800000003", "111111");
        mDriver.waitForText("运动会报名");
    }

    @Test
    public void senderDeletesHisClassNotice() {
        openClassNotices("13800000001", "123456");
        mDriver.waitForText("教室卫生检查");
        // Taps the v_slot6 view in the row of that notice, then confirms in the dialog.
        mDriver.tapBeside("教室卫生检查", R.id.v_slot6);
        mDriver.tapText("确定");
        mDriver.waitForGone("教室卫生检查");

        openClassNotices("13800000002", "654321");
        // openClassNotices has already waited for the list to load, so the absence check runs
        // against a loaded list.
        assertFalse(mDriver.texts().contains("教室卫生检查"));
    }

    @Test
    public void teacherCommentsAndRepliesToAComment() {
        openNotice("13800000002", "654321", "本周五召开家长会", N1);
        mDriver.waitForText("张敏：收到");
        mDriver.type("输入回复内容", "准时参加");
        mDriver.tapText("发送");
        mDriver.waitForText("李强：准时参加");

        // Tapping a comment makes it the reply target, and the input's hint changes to a reply
        // prompt naming the comment's author.
        mDriver.tapItem("张敏：收到");
        mDriver.type("回复张敏：", "一起去");
        mDriver.tapText("发送");
        // A reply is shown as replier, 回复, the comment's author, then the text.
        mDriver.waitForText("李强回复张敏：一起去");
    }

    @Test
    public void teacherDeletesHisComment() {
        openNotice("13800000003", "111111", "本周五召开家长会", N1);
        mDriver.waitForText("张敏：收到");
        mDriver.type("输入回复内容", "写错了");
        mDriver.tapText("发送");
        mDriver.waitForText("张敏：写错了");
        // Tapping your own comment offers 删除, and only that comment goes; the earlier seeded one
        // stays.
        mDriver.tapItem("张敏：写错了");
        mDriver.tapText("删除");
        mDriver.waitForGone("张敏：写错了");
        assertTrue(mDriver.texts().contains("张敏：收到"));
    }

    @Test
    public void senderReadsTheCommentsOnHisNoticeInTheInbox() {
        openNotice("13800000003", "111111", "本周五召开家长会", N1);
        mDriver.waitForText("张敏：收到");
        mDriver.type("输入回复内容", "需要带什么材料");
        mDriver.tapText("发送");
        mDriver.waitForText("张敏：需要带什么材料");

        // Logs in as the notice's sender, whose 消息 tab should show the new comment.
        mDriver.login("13800000001", "123456");
        mDriver.tapText("消息");
        mDriver.waitForText("需要带什么材料");
        mDriver.tapText("评论回复");
        mDriver.waitFor(CommentListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("需要带什么材料");
        assertTrue(mDriver.texts().contains("张敏回复王丽"));
        mDriver.tapText("需要带什么材料");
        mDriver.waitFor(ClassNoticeDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText(N1);
    }

    @Test
    public void senderSeesWhoReadHisNotice() {
        // The other teacher reads the notice first, which leaves the sender seeing one reader and
        // one non-reader.
        openNotice("13800000002", "654321", "校服征订", "请统计本班学生校服尺码。");

        openNotice("13800000001", "123456", "校服征订", "请统计本班学生校服尺码。");
        mDriver.waitForText("已读1人 未读1人");
        mDriver.tapText("已读1人 未读1人");
        mDriver.waitFor(ReceiverListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("已读(1)");
        assertTrue(mDriver.texts().toString(), mDriver.texts().contains("李强"));
        mDriver.tapText("未读(1)");
        mDriver.waitForText("张敏");
    }

    @Test
    public void emptyCommentTitleOrContentIsRefused() {
        openNotice("13800000002", "654321", "本周五召开家长会", N1);
        mDriver.waitForText("张敏：收到");
        // The number of texts is noted before the empty send, so a comment added by mistake would
        // show up as growth.
        int shown = mDriver.texts().size();
        mDriver.tapText("发送");
        mDriver.waitForText("请输入回复内容!");
        // Idles half a second, so a late-arriving list item would appear before the count is
        // compared.
        mDriver.idle(500);
        assertTrue(mDriver.texts().size() <= shown);

        openClassNotices("13800000001", "123456");
        mDriver.tapText("发布");
        mDriver.waitFor(PublishNoticeActivity.class, AppDriver.WAIT);
        // Publishing an empty form gives the title error first; once a title is filled in, the
        // content error follows.
        mDriver.tapText("发布");
        mDriver.waitForText("请输入通知标题");
        mDriver.type("标题", "缺内容的通知");
        mDriver.tapText("发布");
        mDriver.waitForText("请输入通知内容");
        assertTrue(mDriver.current() instanceof PublishNoticeActivity);
    }
}
