/*
 * Builds MedicallyActivity directly with Robolectric instead of logging in: the test waits for the
 * host connection, sets a Teacher heading class c1 on MyApplication, then calls searchStudent,
 * takes the activity it started and returns a picked Student to it as that activity's result.
 */
package com.lorvarel.content.ui.inspection.examination;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.bean.classes.Classes;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.bean.user.Teacher;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.aidl.ITeacherHelper;
import com.lorvarel.content.ui.search.SelectStudentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The morning check: a student picked in the search comes back into the screen's list. */
@RunWith(RobolectricTestRunner.class)
public class MedicallyActivityTest {

    @Test
    public void aStudentPickedInTheSearchIsListed() {
        // The host connects (E key, database) as at the start.
        for (int i = 0; i < 500 && !ITeacherHelper.getInstance().isConnected(); i++) {
            // Idles the main looper up to 500 times; if the helper is still not connected, the
            // test goes on anyway.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Teacher teacher = new Teacher();
        teacher.setId("t1");
        Classes head = new Classes();
        head.setId("c1");
        head.setName("一年级1班");
        teacher.setHeadMasterClass(Collections.singletonList(head));
        // Set before the activity is built, so the screen's setup already sees this teacher and
        // class.
        MyApplication.setTeacher(teacher);
        MedicallyActivity screen = Robolectric.buildActivity(MedicallyActivity.class).setup().get();

        // Any View serves as the click argument here.
        screen.searchStudent(new View(screen));
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectStudentActivity.class.getName(), search.getComponent().getClassName());
        Student picked = new Student();
        picked.setId("s1");
        picked.setName("王小明");
        // The picker in single mode returns the tapped student under "data" (SelectStudentAdapter).
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        // The result is handled on the main looper, so it is idled before the list's texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppDriver.describe(screen), AppDriver.texts(screen).contains("王小明"));
    }
}
