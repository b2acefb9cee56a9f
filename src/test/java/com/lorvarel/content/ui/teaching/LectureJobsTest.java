/*
 * Drives the lecture-observation screens under Robolectric through AppDriver, checking both what
 * the screens show and the "lecture" records in the test server's store. Each test enters through
 * openLectures, then taps, types and waits on visible text; calling login again in mid-test
 * switches the acting teacher. lectures() reads the store directly, so a test can prove that
 * refused submits wrote nothing. No method order is fixed, so the second and third tests work on
 * seeded records rather than on the one the first test creates.
 */
package com.lorvarel.content.ui.teaching;

import backend.StoreProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.common.TestMyApplication;
import com.lorvarel.content.ui.contact.ListActivity;
import com.lorvarel.content.ui.message.DynamicListActivity;
import com.lorvarel.content.ui.teaching.lecture.AddLectureActivity;
import com.lorvarel.content.ui.teaching.lecture.JudgeLectureActivity;
import com.lorvarel.content.ui.teaching.lecture.LectureActivity;
import com.lorvarel.content.ui.work.room.RoomSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesson observation (grid tile 听课) against the back-end stand-in: 王丽 (t1) applies to observe 张敏's lesson
 * with 李强 (t2) as scorer; she marks 李强's seeded application valid; and she scores the seeded observation that
 * 李强 found valid, which he then reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LectureJobsTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own driver and
     * no screen state carries over through this field.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Every test starts here: log in, tap the 听课 grid tile and block until LectureActivity is in
     * front, so later taps land on the lecture list.
     */
    private void openLectures(String phone, String password) {
        driver.login(phone, password);
        driver.tapText("听课");
        driver.waitFor(LectureActivity.class, AppDriver.WAIT);
    }

    /**
     * The form's refusals, then the application is listed for the applicant and, to check, for the scorer,
     * who reaches it from his feed.
     */
    @Test
    public void applyToObserveALesson() {
        openLectures("13800000001", "123456");
        driver.tapText("添加");
        driver.waitFor(AddLectureActivity.class, AppDriver.WAIT);
        // Record count taken before any submit; it is compared again after the last refusal to
        // show that no refused submit reached the store.
        int before = lectures().size();
        // The refusals come one field per submit in a fixed order (time, place, teacher, scorer),
        // so the test fills the fields in that same order.
        driver.tapText("提交");
        driver.waitForText("请选择听课时间！");
        // Opening the time picker and confirming with 确定 accepts whatever it shows by default.
        driver.tap(R.id.time_text);
        driver.tapText("确定");
        driver.tapText("提交");
        driver.waitForText("请选择听课地点！");
        driver.tapText("选择地点");
        driver.waitFor(RoomSelectActivity.class, AppDriver.WAIT);
        driver.waitForText("物理实验室");
        driver.tapText("物理实验室");
        driver.waitFor(AddLectureActivity.class, AppDriver.WAIT);
        driver.tapText("提交");
        driver.waitForText("请选择上课教师");
        driver.tap(R.id.teacher_text);
        driver.waitFor(ListActivity.class, AppDriver.WAIT);
        driver.waitForText("张敏");
        driver.tapText("张敏");
        driver.waitFor(AddLectureActivity.class, AppDriver.WAIT);
        driver.tapText("提交");
        driver.waitForText("请选择打分人");
        // After four refusals the store still holds the same number of lecture records.
        assertEquals(before, lectures().size());
        driver.tap(R.id.receiver_text);
        driver.waitFor(ListActivity.class, AppDriver.WAIT);
        driver.waitForText("李强");
        driver.tapText("李强");
        driver.waitFor(AddLectureActivity.class, AppDriver.WAIT);
        // The lesson (第4节) is not among the refused fields, but it is still set before the final
        // submit.
        driver.tap(R.id.lesson_text);
        driver.tapText("第4节");
        driver.tapText("确定");
        driver.tapText("提交");
        driver.waitForText("提交成功");
        driver.waitFor(LectureActivity.class, AppDriver.WAIT);
        driver.waitForTabText("未评价", "我的听课申请");

        // The scorer is told in his feed (消息, 动态), whose entry opens the lecture list.
        driver.login("13800000002", "654321");
        driver.tapText("消息");
        driver.waitForText("动态");
        driver.tapText("动态");
        driver.waitFor(DynamicListActivity.class, AppDriver.WAIT);
        driver.waitForText("听课申请待检查");
        driver.tapText("听课申请待检查");
        driver.waitFor(LectureActivity.class, AppDriver.WAIT);
        driver.waitForTabText("未评价", "王丽的听课申请");
        // tabTexts gives the tab's texts as one flat list, so a row's parts follow its title in
        // fixed positions.
        List<String> pending = driver.tabTexts("未评价");
        // The action label sits three places after the row title: if the title is at index 5, the
        // label at index 8 must read 检查.
        assertEquals("检查", pending.get(pending.indexOf("王丽的听课申请") + 3));
    }

    /** The scorer marks the application valid; it leaves her 未评价 tab and the applicant may now score it. */
    @Test
    public void theScorerMarksAnObservationValid() {
        openLectures("13800000001", "123456");
        driver.waitForText("李强的听课申请");
        driver.tapText("李强的听课申请");
        driver.waitFor(JudgeLectureActivity.class, AppDriver.WAIT);
        driver.tapText("有效");
        driver.waitForText("提交数据成功");
        driver.waitFor(LectureActivity.class, AppDriver.WAIT);
        // The list refreshes after the judge screen closes, so the row may still be there for a
        // moment; this polls every 50 ms for up to AppDriver.WAIT, and the assert below fails if
        // the row never leaves.
        long end = System.currentTimeMillis() + AppDriver.WAIT;
        while (driver.tabTexts("未评价").contains("李强的听课申请") && System.currentTimeMillis() < end) {
            driver.idle(50);
        }
        assertTrue(!driver.tabTexts("未评价").contains("李强的听课申请"));

        openLectures("13800000002", "654321");
        // Once the application is marked valid, the applicant's row is in 已评价, and its action
        // three places after the title has become 评分.
        driver.waitForTabText("已评价", "我的听课申请");
        List<String> done = driver.tabTexts("已评价");
        assertEquals("评分", done.get(done.indexOf("我的听课申请") + 3));
    }

    /** The applicant gives stars and a comment to a valid observation; the scorer then reads them. */
    @Test
    public void theApplicantScoresAValidObservation() {
        openLectures("13800000001", "123456");
        driver.tapText("已评价");
        driver.waitForText("评分");
        driver.tapText("评分");
        driver.waitFor(JudgeLectureActivity.class, AppDriver.WAIT);
        driver.waitForText("教学方法得当");
        // The driver only taps text, so every RatingBar under the scoring list is set to 4
        // directly instead of being tapped.
        for (RatingBar bar : ratingBars(driver.current().findViewById(R.id.list_view))) {
            bar.setRating(4);
        }
        driver.type("评语", "课堂组织有序");
        driver.tapText("提交");
        driver.waitForText("提交数据成功");
        driver.waitFor(LectureActivity.class, AppDriver.WAIT);

        openLectures("13800000002", "654321");
        driver.tapText("已评价");
        driver.waitForTabText("已评价", "王丽的听课申请");
        driver.tapText("王丽的听课申请");
        driver.waitFor(JudgeLectureActivity.class, AppDriver.WAIT);
        driver.waitForText("课堂组织有序");
        // The read-only result uses its own list view; exactly three bars are expected, and the
        // second must still hold the 4 set earlier.
        List<RatingBar> bars = ratingBars(driver.current().findViewById(R.id.list_view_result));
        assertEquals(3, bars.size());
        assertEquals(4f, bars.get(1).getRating(), 0f);
    }

    /**
     * Depth-first walk: a RatingBar yields itself, a ViewGroup yields its children's bars in child
     * order, and any other view or null yields an empty list. The order is what gives bars.get(1)
     * its meaning.
     */
    private static List<RatingBar> ratingBars(View root) {
        List<RatingBar> bars = new ArrayList<>();
        if (root instanceof RatingBar) {
            bars.add((RatingBar) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                bars.addAll(ratingBars(((ViewGroup) root).getChildAt(i)));
            }
        }
        return bars;
    }

    /**
     * Reads the store's review records of kind "lecture" straight from the test application's
     * server, without going through the UI.
     */
    private static List<JsonObject> lectures() {
        return StoreProbe.reviews(TestMyApplication.server().store(), "lecture");
    }
}
