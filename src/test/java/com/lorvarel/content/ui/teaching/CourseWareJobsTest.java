package com.lorvarel.content.ui.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.ui.teaching.courseware.CourseWareActivity;
import com.lorvarel.content.ui.teaching.courseware.CourseWareCommentActivity;
import com.lorvarel.content.ui.teaching.courseware.CourseWareDetailActivity;
import com.lorvarel.content.ui.teaching.courseware.UploadCourseWareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Courseware (grid tile 课件) against the back-end stand-in: browse mine and the school's, upload with a slide
 * photo, view and edit, delete, read and write comments; and the upload form's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseWareJobsTest {

    private final AppDriver driver = new AppDriver();

    private void openCourseWare(String phone, String password) {
        driver.login(phone, password);
        driver.tapText("课件");
        driver.waitFor(CourseWareActivity.class, AppDriver.WAIT);
    }

    /** My tab lists my courseware only; the school tab lists a colleague's too. */
    @Test
    public void browseMineAndTheSchools() {
        openCourseWare("13800000001", "123456");
        driver.waitForTabText("全校课件", "勾股定理");
        driver.waitForTabText("我的课件", "古诗两首");
        assertFalse(driver.tabTexts("我的课件").contains("勾股定理"));
    }

    /** An upload with a slide photo from the gallery is listed as mine, and as the school's for a colleague. */
    @Test
    public void uploadWithASlidePhoto() throws Exception {
        openCourseWare("13800000001", "123456");
        driver.gallery(driver.picture("slide1.png"));
        driver.tapText("添加");
        driver.waitFor(UploadCourseWareActivity.class, AppDriver.WAIT);
        driver.type("章节", "第一单元");
        driver.type("课题", "春");
        driver.type("备注", "配朗读音频");
        driver.tap(R.id.take_photo);
        driver.tapText("从相册选择");
        driver.pickAllPictures();
        driver.waitFor(UploadCourseWareActivity.class, AppDriver.WAIT);
        driver.tapText("上传");
        driver.waitForText("提交成功");
        driver.waitFor(CourseWareActivity.class, AppDriver.WAIT);
        driver.waitForTabText("我的课件", "春");

        openCourseWare("13800000002", "654321");
        driver.waitForText("春");
        driver.tapText("春");
        driver.waitFor(CourseWareDetailActivity.class, AppDriver.WAIT);
        assertTrue(driver.texts().containsAll(Arrays.asList("语文", "七年级")));
        assertTrue(driver.fields().containsAll(Arrays.asList("第一单元", "春", "配朗读音频")));
    }

    /** The upload form: missing chapter and title, then a missing photo, are refused and nothing is sent. */
    @Test
    public void uploadFormRefusesMissingFields() {
        openCourseWare("13800000001", "123456");
        driver.tapText("添加");
        driver.waitFor(UploadCourseWareActivity.class, AppDriver.WAIT);
        driver.tapText("上传");
        driver.waitForText("请输入课件的年级、科目、章节、课题等基本信息");
        driver.type("章节", "第二单元");
        driver.type("课题", "济南的冬天");
        driver.tapText("上传");
        driver.waitForText("请选择课件照片");
        driver.back();
        driver.waitFor(CourseWareActivity.class, AppDriver.WAIT);
        driver.waitForText("古诗两首");
        assertFalse(driver.texts().contains("济南的冬天"));
    }

    /** The owner edits the title and chapter (an emptied title is refused); a colleague lists the new title. */
    @Test
    public void viewAndEdit() {
        openCourseWare("13800000001", "123456");
        driver.waitForText("荷塘月色");
        driver.tapText("荷塘月色");
        driver.waitFor(CourseWareDetailActivity.class, AppDriver.WAIT);
        driver.tapText("编辑");
        driver.type("课题", "");
        driver.tapText("提交");
        driver.waitForText("请输入课件的年级、科目、章节、课题等基本信息");
        driver.type("课题", "荷塘月色（二）");
        driver.type("章节", "第二单元");
        driver.tapText("提交");
        driver.waitForText("修改成功");
        driver.tapText("取消");
        assertTrue(driver.fields().containsAll(Arrays.asList("荷塘月色（二）", "第二单元")));

        openCourseWare("13800000002", "654321");
        driver.waitForText("荷塘月色（二）");
    }

    /** The owner deletes after confirming; the row goes, and a colleague no longer lists it. */
    @Test
    public void deleteMine() {
        openCourseWare("13800000001", "123456");
        driver.waitForTabText("我的课件", "背影");
        driver.tapTextInRow("背影", "删除");
        driver.waitForText("确认删除吗？");
        driver.tapText("确定");
        long end = System.currentTimeMillis() + AppDriver.WAIT;
        while (driver.tabTexts("我的课件").contains("背影") && System.currentTimeMillis() < end) {
            driver.idle(50);
        }
        assertFalse(driver.tabTexts("我的课件").contains("背影"));
        assertTrue(driver.tabTexts("我的课件").contains("古诗两首"));

        openCourseWare("13800000002", "654321");
        driver.waitForTabText("全校课件", "古诗两首");
        assertFalse(driver.tabTexts("全校课件").contains("背影"));
    }

    /** A colleague's comment is listed; mine goes on top, and the owner then reads it. */
    @Test
    public void readAndWriteComments() {
        openCourseWare("13800000001", "123456");
        driver.tapText("全校课件");
        driver.waitForText("勾股定理");
        driver.tapText("勾股定理");
        driver.waitFor(CourseWareDetailActivity.class, AppDriver.WAIT);
        driver.tapText("评论(1)");
        driver.waitFor(CourseWareCommentActivity.class, AppDriver.WAIT);
        driver.waitForText("张敏:例题选得好");
        driver.type("评论", "很有启发");
        driver.tapText("发送");
        driver.waitForText("王丽:很有启发");
        assertEquals("王丽:很有启发", driver.texts().get(driver.texts().indexOf("张敏:例题选得好") - 1));

        openCourseWare("13800000002", "654321");
        driver.waitForText("勾股定理");
        driver.tapText("勾股定理");
        driver.waitFor(CourseWareDetailActivity.class, AppDriver.WAIT);
        driver.tapText("评论(2)");
        driver.waitFor(CourseWareCommentActivity.class, AppDriver.WAIT);
        driver.waitForText("王丽:很有启发");
    }
}
