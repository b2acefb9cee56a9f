/*
 * Logs in once; then, for each push type, has the host's ConnectService deliver a click and checks
 * which activity opens. push() asserts the click reached exactly one receiver, waits for any
 * activity and compares its class with the expected screen. It then goes back and waits for
 * HomeActivity, so each push starts from the same screen. Flow types 0 to 6 are walked through two
 * parallel arrays, pushType 3 for details and 4 for processing, and a null slot skips that flow
 * type.
 */
package com.lorvarel.content.common.aidl;

import android.app.Activity;

import com.exampl.ecloundmome_te.service.ConnectService;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.ui.attendance.ClassAttendanceActivity;
import com.lorvarel.content.ui.calendar.CalendarDetailActivity;
import com.lorvarel.content.ui.classes.ClassBehaviorActivity;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.content.ui.notice.ClassNoticeDetailActivity;
import com.lorvarel.content.ui.notice.NoticeListActivity;
import com.lorvarel.content.ui.settings.MyWageActivity;
import com.lorvarel.content.ui.work.car.ProcessUseCarEventActivity;
import com.lorvarel.content.ui.work.car.UseCarDetailActivity;
import com.lorvarel.content.ui.work.expense.ExpenseDetailActivity;
import com.lorvarel.content.ui.work.expense.ProcessExpenseActivity;
import com.lorvarel.content.ui.work.leave.LeaveEventDetailActivity;
import com.lorvarel.content.ui.work.leave.ProcessLeaveEventActivity;
import com.lorvarel.content.ui.work.notice.NoProcessNoticeDetailActivity;
import com.lorvarel.content.ui.work.notice.ProcessNoticeActivity;
import com.lorvarel.content.ui.work.repair.ProcessRepairEventActivity;
import com.lorvarel.content.ui.work.repair.RepairEventDetailActivity;
import com.lorvarel.content.ui.work.room.ProcessUseRoomEventActivity;
import com.lorvarel.content.ui.work.room.UseRoomDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Push clicks the host stand-in delivers to the app's IMessageCallBack (ConnectService.deliverPush): each opens the
 * screen PushBeanUtils picks for its type. The host's callback (ITeacherHelper, once per process) starts
 * screens from the process's first application, which Robolectric replaces after a test: this class holds one test.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final AppDriver mDriver = new AppDriver();

    @Test
    public void everyPushTypeWithACaseOpensItsScreen() {
        mDriver.login("13800000001", "123456");
        push("xiaomi", 0, "{}", ClassBehaviorActivity.class);
        // Type 1 with a notice id opens the notice detail; unlike push(), this step also waits for
        // the text the detail loads for n2.
        ConnectService.running().deliverPush("xiaomi", "key_click", 1, "{\"id\":\"n2\"}");
        mDriver.waitFor(ClassNoticeDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText("期末工作会议");
        mDriver.back();
        // Type 1 with empty data, under another host name, opens the notice list.
        push("huawei", 1, "{}", NoticeListActivity.class);
        // Types 2 and 5 both open the wage screen.
        push("xiaomi", 2, "{}", MyWageActivity.class);
        push("xiaomi", 5, "{}", MyWageActivity.class);
        // The array index is the flowType; slot 5 is null in both arrays, so that flow type is
        // never pushed.
        Class<?>[] details = {LeaveEventDetailActivity.class, RepairEventDetailActivity.class, UseCarDetailActivity.class,
                ExpenseDetailActivity.class, NoProcessNoticeDetailActivity.class, null, UseRoomDetailActivity.class};
        Class<?>[] processing = {ProcessLeaveEventActivity.class, ProcessRepairEventActivity.class, ProcessUseCarEventActivity.class,
                ProcessExpenseActivity.class, ProcessNoticeActivity.class, null, ProcessUseRoomEventActivity.class};
        for (int flowType = 0; flowType < details.length; flowType++) {
            if (details[flowType] != null) {
                // Each flow gets the id f plus its type: flowType 2, for example, sends
                // {"id":"f2","flowType":2} to both its detail and its processing screen.
                push("xiaomi", 3, "{\"id\":\"f" + flowType + "\",\"flowType\":" + flowType + "}", details[flowType]);
                push("xiaomi", 4, "{\"id\":\"f" + flowType + "\",\"flowType\":" + flowType + "}", processing[flowType]);
            }
        }
        // Type 6 with a schedule entry opens the calendar detail.
        push("xiaomi", 6, "{\"id\":\"sch-task1\",\"uid\":\"t1\",\"title\":\"提交期末试卷\",\"type\":2}", CalendarDetailActivity.class);
        push("xiaomi", 12, "{}", ClassAttendanceActivity.class);
        // A jpush message carries {pushType, pushData} as text under "message"; type 7 is a reply on the wall.
        push("jpush", -1, "{\"message\":\"{\\\"pushType\\\":7,\\\"pushData\\\":{\\\"id\\\":\\\"p1\\\",\\\"comment\\\":\\\"好\\\"}}\"}",
                HomeActivity.class);
    }

    private void push(String host, int pushType, String data, Class<?> screen) {
        // Exactly one receiver must take the click.
        assertEquals(1, ConnectService.running().deliverPush(host, "key_click", pushType, data));
        // Waiting for Activity.class accepts whatever screen comes up, and the class check below
        // decides whether it was the right one.
        Activity opened = mDriver.waitFor(Activity.class, AppDriver.WAIT);
        assertEquals(screen, opened.getClass());
        mDriver.back();
        // Waiting for home after going back lets the next push start from the same screen.
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
    }
}
