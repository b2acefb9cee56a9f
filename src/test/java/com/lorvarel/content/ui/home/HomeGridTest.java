/*
 * Logs in as a seeded teacher and drives the home grid through AppDriver. One test opens a 班级 tile
 * and a 办公 tile and waits for their data. The other picks the second class on the wheel in 切换班级
 * and checks that the student list then shows that class. settle runs after each test.
 */
package com.lorvarel.content.ui.home;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.ui.contact.ContactsActivity;
import com.lorvarel.content.ui.student.list.ListStudentActivity;
import com.lorvarel.widget.view.layout.wheelview.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home shell's module grid: a tile of 班级 and one of 办公 open their functions; 切换班级 chooses the class
 * that the class functions then show.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {
    private final AppDriver mDriver = new AppDriver();

    @After
    public void settle() {
        // Called after every test, whether it passed or failed.
        mDriver.settle();
    }

    @Test
    public void tilesOfClassAndOfficeOpenTheirFunctions() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("班级");
        mDriver.tapText("学生列表");
        mDriver.waitFor(ListStudentActivity.class, AppDriver.WAIT);
        mDriver.waitForText("赵一鸣");
        // The first class is the default before any switch.
        assertTrue(mDriver.texts().contains("七年级(1)班"));
        mDriver.back();
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
        mDriver.tapText("办公");
        mDriver.tapText("通讯录");
        mDriver.waitFor(ContactsActivity.class, AppDriver.WAIT);
        mDriver.waitForText("李强");
    }

    @Test
    public void theClassChosenOnTheWheelIsTheOneTheClassFunctionsShow() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("切换班级");
        WheelView wheel = (WheelView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.wheelView);
        wheel.setCurrentItem(1);    // the person turns the wheel to the second of my classes
        mDriver.tapText("确定");
        mDriver.tapText("班级");
        mDriver.tapText("学生列表");
        mDriver.waitFor(ListStudentActivity.class, AppDriver.WAIT);
        mDriver.waitForText("周婷");
        List<String> texts = mDriver.texts();
        // The list must show the second class and none of the first class's students, so the wheel
        // choice carries into the class functions.
        assertTrue(texts.toString(), texts.contains("七年级(2)班"));
        assertFalse(texts.toString(), texts.contains("赵一鸣"));
    }
}
