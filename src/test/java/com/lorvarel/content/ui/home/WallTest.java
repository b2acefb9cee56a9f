/*
 * Each test logs in a teacher by phone and password through one AppDriver, opens the wall by its
 * tab text and acts on posts found by their text, then often logs in as a second teacher to read
 * what the server now shows. row turns a post's text into its list row, so findViewById on that
 * row reaches that post's own chat or delete_news control rather than another post's. tapAdd finds
 * the + in the current window. The tests rely on seeded posts and names: 13800000001 shows as 王丽,
 * 13800000003 as 张敏.
 */
package com.lorvarel.content.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.ui.home.news.AddNewsActivity;
import com.lorvarel.content.ui.home.news.TypeSelectActivity;
import com.lorvarel.content.view.ui.LauncherActivity;
import com.lorvarel.widget.view.DataBindingImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The campus wall (现象墙 tab): browsing, a push that opens a post, posting with a visibility, likes, comments and
 * replies, and deleting one's comment and post; each as the other teacher then sees it.
 */
@RunWith(RobolectricTestRunner.class)
public class WallTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with its own driver.
     */
    private final AppDriver mDriver = new AppDriver();

    @Test
    public void wallShowsVisiblePostsAndAReplyPushOpensIt() {
        openWall("13800000001", "123456");
        mDriver.waitForText("数学兴趣小组今天做了七巧板拼图");
        // Author names and comment lines each appear as separate texts; a comment is shown as
        // name, full-width colon, text.
        assertTrue(mDriver.texts().contains("李强"));
        assertTrue(mDriver.texts().contains("张敏"));
        assertTrue(mDriver.texts().contains("张敏：孩子们很投入"));
        // 张敏's draft is seen by her alone.
        assertFalse(mDriver.texts().contains("英语角活动草稿"));

        // The host hands the news-reply push (type 7) to the launcher as a bundle.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .putExtra("key_type", "xiaomi").putExtra("key_action", "key_click").putExtra("key_pushType", 7)
                .putExtra("key_data", "{\"id\":\"p1\",\"pId\":\"pc1\",\"fromId\":\"t3\"}");
        mDriver.start(push);
        // The push opens the home screen on the wall, at the post.
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
        mDriver.waitForText("数学兴趣小组今天做了七巧板拼图");
        // The seeded comment is on screen again, which shows the wall was loaded with the post's
        // comments after the push.
        assertTrue(mDriver.texts().contains("张敏：孩子们很投入"));
    }

    @Test
    public void postOnlyForMeIsNotSeenByOthers() {
        openWall("13800000001", "123456");
        tapAdd();
        mDriver.waitFor(AddNewsActivity.class, AppDriver.WAIT);
        // Sending with neither text nor photo is refused: the prompt shows and the form stays
        // open.
        mDriver.tapText("发送");
        mDriver.waitForText("请添加照片说明或者文字说明");
        assertTrue(mDriver.current() instanceof AddNewsActivity);

        mDriver.type("内容", "今天的午餐很丰盛");
        // The visibility line opens TypeSelectActivity; picking closes it, and the form's line
        // then reads the choice.
        mDriver.tapText("所有人可见");
        mDriver.waitFor(TypeSelectActivity.class, AppDriver.WAIT);
        mDriver.tapText("仅自己可见");
        mDriver.waitFor(AddNewsActivity.class, AppDriver.WAIT);
        assertTrue(mDriver.texts().contains("仅自己可见"));
        mDriver.tapText("发送");
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
        mDriver.waitForText("今天的午餐很丰盛");

        // Waiting for a seeded post first makes sure the list has loaded, so the absence check
        // that follows cannot pass on an empty screen.
        openWall("13800000002", "654321");
        mDriver.waitForText("数学兴趣小组今天做了七巧板拼图");
        assertFalse(mDriver.texts().contains("今天的午餐很丰盛"));
    }

    /** A long post folds to two lines under 全文, which unfolds the whole text and turns to 收起. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text breaks into lines only where it is measured
    public void aLongPostFoldsUnderFullText() {
        openWall("13800000001", "123456");
        tapAdd();
        mDriver.waitFor(AddNewsActivity.class, AppDriver.WAIT);
        String text = "运动会的报名表已经发到各班，请班主任周五前交回。项目有跳远、跳高、一百米和四百米接力，每人最多报两项。"
                + "开幕式上各班入场要有口号和班牌，请体育委员组织练习。比赛期间请各班安排同学做好后勤和加油，注意安全。";
        mDriver.type("内容", text);
        mDriver.tapText("发送");
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
        // 全文 appears only once the post is measured as too long to show whole.
        mDriver.waitForText("全文");
        TextView content = null;
        // The folded TextView still holds the full string, so an exact match finds it; folding
        // limits lines, not text.
        for (View v : AppDriver.views(row(text))) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                content = (TextView) v;
            }
        }
        assertEquals(2, content.getLineCount());

        mDriver.tapText("全文");
        mDriver.waitForText("收起");
        assertTrue(content.getLineCount() > 2);
        // No ellipsis on the last line means the unfolded text is shown to its end.
        assertEquals(0, content.getLayout().getEllipsisCount(content.getLineCount() - 1));
    }

    @Test
    public void likeAndUnlikeAPost() {
        openWall("13800000002", "654321");
        mDriver.waitForText("数学兴趣小组今天做了七巧板拼图");
        // The chat button opens the action menu for this row only; it offers 赞 first and 取消 after
        // a like.
        row("数学兴趣小组今天做了七巧板拼图").findViewById(R.id.chat).performClick();
        mDriver.tapText("赞");
        // The likers are joined with 、, so the new liker is appended after 张敏.
        mDriver.waitForText("张敏、李强");

        row("数学兴趣小组今天做了七巧板拼图").findViewById(R.id.chat).performClick();
        mDriver.tapText("取消");
        mDriver.waitForText("张敏");
        // 张敏 alone is also an author name on screen, so the joined form is what proves the like is
        // gone.
        assertFalse(mDriver.texts().contains("张敏、李强"));
    }

    @Test
    public void commentAndReplyAreSeenByTheOtherTeacher() {
        openWall("13800000001", "123456");
        mDriver.waitForText("数学兴趣小组今天做了七巧板拼图");
        row("数学兴趣小组今天做了七巧板拼图").findViewById(R.id.chat).performClick();
        mDriver.tapText("评论");
        mDriver.type("说点什么呢", "七巧板很有意思");
        mDriver.tapText("发送");
        mDriver.waitForText("王丽：七巧板很有意思");

        // Tapping an existing comment starts a reply to its author, which changes the input hint
        // to 回复张敏：.
        mDriver.tapItem("张敏：孩子们很投入");
        mDriver.type("回复张敏：", "谢谢分享");
        mDriver.tapText("发送");
        mDriver.waitForText("王丽回复张敏：谢谢分享");

        openWall("13800000003", "111111");
        mDriver.waitForText("王丽回复张敏：谢谢分享");
        assertTrue(mDriver.texts().contains("王丽：七巧板很有意思"));
    }

    @Test
    public void deleteMyComment() {
        openWall("13800000003", "111111");
        mDriver.waitForText("英语角活动草稿");
        row("英语角活动草稿").findViewById(R.id.chat).performClick();
        mDriver.tapText("评论");
        mDriver.type("说点什么呢", "稍后再改");
        mDriver.tapText("发送");
        mDriver.waitForText("张敏：稍后再改");

        mDriver.tapItem("张敏：稍后再改");
        mDriver.tapText("删除");
        // The idle lets the delete request and the reload finish before the list is read.
        mDriver.idle(1_000);
        mDriver.waitForText("英语角活动草稿");
        assertFalse(mDriver.texts().contains("张敏：稍后再改"));
    }

    @Test
    public void deleteMyPost() {
        openWall("13800000002", "654321");
        mDriver.waitForText("运动会报名开始了");
        // Only the author is offered the delete.
        assertEquals(View.GONE, row("运动会报名开始了").findViewById(R.id.delete_news).getVisibility());

        openWall("13800000001", "123456");
        mDriver.waitForText("运动会报名开始了");
        // Here the logged-in teacher is the post's author, so delete_news is live; 确定 confirms in
        // the dialog it opens.
        row("运动会报名开始了").findViewById(R.id.delete_news).performClick();
        mDriver.tapText("确定");
        mDriver.idle(1_000);
        mDriver.waitForText("数学兴趣小组今天做了七巧板拼图");
        assertFalse(mDriver.texts().contains("运动会报名开始了"));

        // Reading again as the other teacher shows the post was removed on the server, not only
        // from the author's screen.
        openWall("13800000002", "654321");
        mDriver.waitForText("数学兴趣小组今天做了七巧板拼图");
        assertFalse(mDriver.texts().contains("运动会报名开始了"));
    }

    private void openWall(String phone, String password) {
        mDriver.login(phone, password);
        mDriver.tapText("现象墙");
    }

    /** The + image in the title, shown on the wall tab. */
    private void tapAdd() {
        // Walks every view of the current window; the first shown DataBindingImageView that has a
        // drawable is taken as the +.
        for (View v : AppDriver.views(mDriver.current().getWindow().getDecorView())) {
            if (v instanceof DataBindingImageView && v.isShown() && ((DataBindingImageView) v).getDrawable() != null) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no + on " + mDriver.texts());
    }

    /** The wall's row that shows this text. */
    private View row(String text) {
        // Only rows the RecyclerView has laid out are its children, so a post scrolled out of view
        // is not found.
        RecyclerView list = mDriver.current().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (View v : AppDriver.views(list.getChildAt(i))) {
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        // The failure message lists the visible texts to show what was on screen instead.
        throw new AssertionError("no row " + text + " in " + mDriver.texts());
    }
}
