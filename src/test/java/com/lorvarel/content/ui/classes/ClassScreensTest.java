/*
 * Walks the head teacher's class screens through AppDriver after logging in as one seeded teacher.
 * Some helpers find views by text: shows matches part of any shown text, holds and rowOf find a
 * list row, and switchToClass turns the class wheel in its popup. Outgoing calls, SMS and crop
 * intents are caught by the driver. The photo test answers the crop request itself, then reads the
 * student data from the list's adapter.
 */
package com.lorvarel.content.ui.classes;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.exampl.ecloundmome_te.service.ConnectService;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.RequestPermissionActivity;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.ui.inspection.check.CheckInSchoolDetailActivity;
import com.lorvarel.content.ui.lesson.LessonActivity;
import com.lorvarel.content.ui.student.list.ListStudentActivity;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.layout.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The head teacher's class screens: the moral report (by push), the students' moral records, the
 * student list with its class switch, parent calls and photos and the timetable.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassScreensTest {

    private final AppDriver driver = new AppDriver();

    /**
     * texts().contains needs a whole text to match; this accepts any text that merely contains the
     * part.
     */
    private boolean shows(String part) {
        for (String text : driver.texts()) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** A class-moral push opens the report: today's class record, then the in-class behaviour of class 1 only. */
    @Test
    public void theClassMoralPushOpensTheReport() {
        driver.login("13800000001", "123456");
        // A click push with an empty JSON body is handed straight to the running service, as if it
        // had come from the push channel.
        ConnectService.running().deliverPush("xiaomi", "key_click", 0, "{}");
        driver.waitFor(ClassBehaviorActivity.class, AppDriver.WAIT);
        driver.waitForText("七年级(1)班 教室卫生整洁");
        assertTrue(shows("地面干净，黑板已擦"));
        driver.tapText("行为");
        driver.waitForText("第三节数学课");
        // The English lesson belongs to another class, so its absence shows the report is limited
        // to class 1.
        assertFalse(driver.texts().contains("第一节英语课"));
    }

    /** My class's student and entry records are listed (not another class's); a row opens its detail. */
    @Test
    public void theStudentsMoralRecords() {
        driver.login("13800000001", "123456");
        driver.tapText("班级");
        driver.tapText("班级学生德育");
        driver.waitFor(MoralListActivity.class, AppDriver.WAIT);
        driver.waitForText("赵一鸣");
        assertTrue(driver.texts().contains("钱晓雨"));
        assertFalse(driver.texts().contains("冯子轩"));
        driver.tapText("赵一鸣");
        driver.waitFor(CheckInSchoolDetailActivity.class, AppDriver.WAIT);
        // A fixed pause is used because shows matches part of a text, which waitForText does not
        // do.
        driver.idle(500);
        assertTrue(driver.texts().toString(), shows("数学课上讲话"));
    }

    private void openStudents() {
        driver.login("13800000001", "123456");
        driver.tapText("班级");
        driver.tapText("学生列表");
        driver.waitFor(ListStudentActivity.class, AppDriver.WAIT);
        driver.waitForText("钱晓雨");
    }

    private void switchToClass(int position, String name) {
        // The title shows whichever class is current, so whichever of the two labels is present is
        // tapped to open the wheel.
        driver.tapText(driver.texts().contains("七年级(1)班") ? "七年级(1)班" : "七年级(2)班");
        WheelView wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.wheelView);
        // position counts from 0 in the wheel's list of classes; waiting for a student of that
        // class confirms the list has reloaded.
        wheel.setCurrentItem(position);
        driver.tapText("确定");
        driver.waitForText(name);
    }

    /** Class 1's students, searched by name, then class 2's after the class switch. */
    @Test
    public void browseSearchAndSwitchClass() {
        openStudents();
        assertTrue(driver.texts().contains("赵一鸣"));
        assertFalse(driver.texts().contains("周婷"));
        driver.type("搜索", "钱");
        driver.idle(500);
        assertTrue(driver.texts().contains("钱晓雨"));
        assertFalse(driver.texts().contains("赵一鸣"));
        // Clearing the search restores the full list before the switch.
        driver.type("搜索", "");
        switchToClass(1, "周婷");
        assertTrue(driver.texts().contains("七年级(2)班"));
        assertFalse(driver.texts().contains("钱晓雨"));
    }

    /** Calling and texting 钱晓雨's parent hand her number to the dialer and SMS; a student without one is refused. */
    @Test
    public void callOrTextAParent() {
        // Granted beforehand so the call goes out directly instead of through
        // RequestPermissionActivity, which the assertion below rules out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        openStudents();
        driver.tapBeside("钱晓雨", R.id.call);
        driver.idle(500);
        assertEquals(Uri.parse("tel:13900000002"), driver.waitForOutside(Intent.ACTION_CALL).getData());
        assertFalse(driver.current() instanceof RequestPermissionActivity);
        driver.tapBeside("钱晓雨", R.id.chat);
        assertEquals(Uri.parse("smsto:13900000002"), driver.waitForOutside(Intent.ACTION_SENDTO).getData());

        // The second class holds the student with no parent number, and the search brings that row
        // into view.
        switchToClass(1, "周婷");
        driver.type("搜索", "林");
        driver.waitForText("林小北");
        driver.tapBeside("林小北", R.id.call);
        driver.waitForText("该生没有录入电话号码");
    }

    /**
     * True if the view or any descendant is a TextView whose text equals the given text exactly;
     * contentEquals compares a styled CharSequence by its characters.
     */
    private static boolean holds(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        // The instanceof check inside the loop condition skips views that are not groups.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (holds(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private android.view.ViewGroup rowOf(String name) {
        // Only rows currently laid out as children are searched, so a row scrolled out of view
        // counts as missing and raises the error.
        RecyclerView list = driver.current().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.ViewGroup row = (android.view.ViewGroup) list.getChildAt(i);
            if (holds(row, name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** A photo picked from the gallery and cropped for 钱晓雨 is uploaded; the list then shows the school's copy of it. */
    @Test
    public void changeAStudentsPhoto() throws Exception {
        openStudents();
        driver.gallery(driver.picture("portrait.png"));
        // The row's first child is the element that opens the photo choice.
        rowOf("钱晓雨").getChildAt(0).performClick();
        driver.tapText("从相册选择");
        driver.pickAllPictures();
        driver.waitFor(ListStudentActivity.class, AppDriver.WAIT);
        Intent crop = driver.waitForOutside("com.android.camera.action.CROP");
        // The crop request names its output file; the test writes crop.png there itself, creating
        // the folder, and then answers RESULT_OK as a cropper would.
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        cropped.getParentFile().mkdirs();
        Files.copy(driver.picture("crop.png").toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        driver.answer(crop, Activity.RESULT_OK, null);
        driver.tapText("上传");
        driver.waitForText("头像上传成功");

        // Leaving and reopening the list makes it load the students again.
        driver.back();
        driver.tapText("学生列表");
        driver.waitFor(ListStudentActivity.class, AppDriver.WAIT);
        driver.waitForText("钱晓雨");
        // Reads the adapter's data rather than the views, so the stored photo address is checked;
        // a server path contains /api/files/.
        for (Object student : ((BasicAdapter<?>) ((RecyclerView) driver.current().findViewById(R.id.recycler_view))
                .getAdapter()).getList()) {
            if ("钱晓雨".equals(((Student) student).getName())) {
                assertTrue(((Student) student).getHeadPortrait(), ((Student) student).getHeadPortrait().contains("/api/files/"));
            }
        }
    }

    /** My timetable shows my lessons by class. */
    @Test
    public void myTimetable() {
        driver.login("13800000001", "123456");
        driver.tapText("班级");
        driver.tapText("课表");
        driver.waitFor(LessonActivity.class, AppDriver.WAIT);
        driver.waitForText("班会");
        // shows is used because the class name appears as part of a longer text.
        assertTrue(shows("七年级(1)班"));
        assertTrue(driver.texts().contains("周五"));
    }
}
