/*
 * Drives the office forms end to end through the app's screens. One seeded account opens a tile on
 * the 办公 grid, fills the form, picks a reviewer and submits, and then the reviewer's 审批 list, the
 * applicant's 已发起 list or the message centre is searched for the request's title. Sign-in, tiles,
 * reviewer picking and list checks come from FlowTestSupport, while laterEnd, kept here, pushes a
 * form's end date one day past its start for the car and room forms. The last test takes the flow
 * count first and hands it to refused after each rejected submit.
 */
package com.lorvarel.content.ui.work;

import android.widget.AdapterView;
import android.widget.DatePicker;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.ui.message.DynamicListActivity;
import com.lorvarel.content.ui.work.car.UseCarActivity;
import com.lorvarel.content.ui.work.expense.ExpenseActivity;
import com.lorvarel.content.ui.work.leave.LeaveActivity;
import com.lorvarel.content.ui.work.repair.ProcessRepairEventActivity;
import com.lorvarel.content.ui.work.repair.RepairActivity;
import com.lorvarel.content.ui.work.room.UseRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Applying from the 办公 grid: what a teacher submits is listed for the reviewer picked (审批) or
 * among the applicant's own requests (已发起); the forms' own checks refuse without a request.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeFlowApplyTest extends FlowTestSupport {

    @Test
    public void leaveRequestIsListedForTheChosenReviewer() {
        as(T2, T2_PWD);
        tile("请假", LeaveActivity.class);
        driver.tapText("否");               // 全天: the end moves 8 hours after the start
        driver.type("事由", "家中有事");
        pickReviewer("王丽");
        driver.tapText("提交");
        done("提交成功");

        as(T1, T1_PWD);
        tile("审批", ProcessEventActivity.class);
        submittedToday("李强的请假申请", "李强");
    }

    @Test
    public void repairReportWithAPhotoReachesTheChosenReviewer() throws Exception {
        as(T1, T1_PWD);
        // The picture is put in the driver's gallery before the form opens, so the later 从相册选择
        // choice and pickAllPictures have this image to return.
        driver.gallery(driver.picture("projector.png"));
        tile("维修", RepairActivity.class);
        driver.type("报修物品", "投影仪");
        driver.type("描述", "投影仪不亮");
        driver.type("地点", "教学楼101");
        driver.tap(R.id.take_photo);
        driver.tapText("从相册选择");
        driver.pickAllPictures();
        // The picker returns to the repair form; waiting for it keeps the reviewer tap from
        // landing on the gallery screen.
        driver.waitFor(RepairActivity.class, AppDriver.WAIT);
        pickReviewer("陈刚");
        driver.tapText("提交");
        done("提交成功");

        as(T4, T4_PWD);
        tile("审批", ProcessEventActivity.class);
        submittedToday("王丽的报修申请", "王丽");
        driver.tapText("王丽的报修申请");
        driver.waitFor(ProcessRepairEventActivity.class, AppDriver.WAIT);
        driver.waitForText("故障描述：投影仪不亮");
        // One adapter item in grid_view means the gallery picture travelled with the report to the
        // reviewer's screen.
        assertEquals(1, ((AdapterView<?>) driver.current().findViewById(R.id.grid_view)).getAdapter().getCount());
    }

    @Test
    public void carRequestIsAmongMyRequests() {
        as(T1, T1_PWD);
        UseCarActivity screen = tile("用车", UseCarActivity.class);
        // The end date is moved to tomorrow before anything is typed; the leave form instead gets
        // its later end from the 全天 choice.
        laterEnd(screen.findViewById(R.id.datePicker2));
        driver.type("人数", "12");
        driver.type("事由", "春游包车");
        pickReviewer("陈刚");
        driver.tapText("提交");
        done("提交成功");

        tile("已发起", EventActivity.class);
        submittedToday("王丽的用车申请", "王丽");
    }

    @Test
    public void classroomRequestIsListedForTheChosenReviewer() {
        as(T1, T1_PWD);
        UseRoomActivity screen = tile("教室使用", UseRoomActivity.class);
        laterEnd(screen.findViewById(R.id.datePicker2));
        driver.type("事由", "公开课");
        pickReviewer("陈刚");
        driver.tapText("提交");
        done("提交成功");

        as(T4, T4_PWD);
        tile("审批", ProcessEventActivity.class);
        submittedToday("王丽的教室使用申请", "王丽");
    }

    @Test
    public void expenseClaimIsListedForTheChosenReviewer() {
        as(T1, T1_PWD);
        tile("报销", ExpenseActivity.class);
        driver.type("事由", "购买粉笔");
        driver.type("金额", "120.5");
        pickReviewer("陈刚");
        driver.tapText("提交");
        done("提交成功");

        // The reviewer learns of it from the message centre's dynamics, which lead to 审批.
        as(T4, T4_PWD);
        driver.tapText("消息");
        driver.waitForText("王丽的报销申请待审核");
        driver.tapText("王丽的报销申请待审核");
        driver.waitFor(DynamicListActivity.class, AppDriver.WAIT);
        driver.waitForText("王丽的报销申请待审核");
        driver.tapText("王丽的报销申请待审核");
        driver.waitFor(ProcessEventActivity.class, AppDriver.WAIT);
        submittedToday("王丽的报销申请", "王丽");
    }

    @Test
    public void incompleteFormsAreRefusedWithoutARequest() {
        as(T1, T1_PWD);
        // Counted once before any submit and passed to each refused call below, so all three forms
        // are judged against the same starting number.
        int before = flows();
        tile("请假", LeaveActivity.class);
        driver.tapText("提交");
        refused("请选择接收人", before);
        pickReviewer("王丽");
        driver.tapText("提交");            // start and end still the same moment
        refused("你的请假开始时间比结束时间更晚，请重新填写时间", before);
        // Back leaves the form for the grid so the next tile can be tapped.
        driver.back();

        tile("报销", ExpenseActivity.class);
        driver.type("事由", "购买粉笔");
        driver.tapText("提交");
        refused("请输入正确的报销金额", before);
        driver.back();

        tile("用车", UseCarActivity.class);
        driver.tapText("提交");
        refused("请选择接收人", before);
    }

    /** Opens the end-time panel and sets its date to tomorrow. */
    private void laterEnd(DatePicker endDate) {
        // The handler named endDate opens the end-time panel whose DatePicker the caller passed
        // in; conform at the end closes it with the new date.
        driver.tapHandler("endDate");
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add carries over month and year, so on a month's last day the picker gets the
        // first of the next month; the zero-based month is what DatePicker.updateDate expects.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        endDate.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        driver.tapHandler("conform");
    }
}
