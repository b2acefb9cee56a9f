/*
 * Drives reviewers' decisions on flows already in the server's seed data and checks that the
 * applicant sees each outcome. open goes from the 审批 tile to a row's processing screen, and detail
 * goes from the 已发起 tile, tab 已处理, to a row's detail screen; between them a test signs in as
 * reviewer, decides, then signs in as applicant. flow reads a seeded flow by id straight from the
 * in-process server's flows table, both to check its state and to build the data for push, which
 * restarts LauncherActivity with the extras of a tapped notification.
 */
package com.lorvarel.content.ui.work;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.common.TestMyApplication;
import com.lorvarel.content.ui.message.DynamicListActivity;
import com.lorvarel.content.ui.notice.PublishSchoolNoticeActivity;
import com.lorvarel.content.ui.notice.SendNoticeActivity;
import com.lorvarel.content.ui.notice.SendNoticeListActivity;
import com.lorvarel.content.ui.work.car.ListCarActivity;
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
import com.lorvarel.content.ui.work.room.RoomSelectActivity;
import com.lorvarel.content.ui.work.room.UseRoomDetailActivity;
import com.lorvarel.content.view.ui.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Deciding on the seeded requests (school.json "flows"): the reviewer opens 审批 (or a push), decides,
 * and the applicant's 已发起 list and the request's detail (or a push) show the outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeFlowDecisionTest extends FlowTestSupport {

    @Test
    public void approvedLeaveShowsTheRemarkToTheApplicant() {
        as(T1, T1_PWD);
        open("李强的请假申请", ProcessLeaveEventActivity.class);
        driver.type("备注", "注意安全");
        driver.tapText("通过");
        done("提交审批结果成功");
        // After a decision the screen returns to the 审批 list, and the decided leave must now sit
        // under its 已处理 tab.
        driver.waitFor(ProcessEventActivity.class, AppDriver.WAIT);
        driver.tapText("已处理");
        driver.waitForText("李强的请假申请");

        // The applicant learns of it from the message centre's dynamics, which lead to 已发起.
        as(T2, T2_PWD);
        driver.tapText("消息");
        driver.waitForText("请假申请通过");
        driver.tapText("请假申请通过");
        driver.waitFor(DynamicListActivity.class, AppDriver.WAIT);
        driver.waitForText("请假申请通过");
        driver.tapText("请假申请通过");
        driver.waitFor(EventActivity.class, AppDriver.WAIT);
        // The list screen gets half a second before its 已处理 tab is tapped, as detail does.
        driver.idle(500);
        driver.tapText("已处理");
        row("李强的请假申请");
        driver.tapText("李强的请假申请");
        driver.waitFor(LeaveEventDetailActivity.class, AppDriver.WAIT);
        driver.waitForText("备注：注意安全");
        // Both the remark and the 通过 state must reach the applicant's detail screen.
        assertTrue(driver.texts().contains("通过"));
    }

    @Test
    public void repairGoesFromWaitingToRepaired() {
        as(T4, T4_PWD);
        open("王丽的报修申请", ProcessRepairEventActivity.class);
        driver.tapText("待维修");
        done("提交审批结果成功");
        driver.waitFor(ProcessEventActivity.class, AppDriver.WAIT);
        row("已审批待维修");               // still to be done: listed under 待处理
        driver.tapText("王丽的报修申请");
        driver.waitFor(ProcessRepairEventActivity.class, AppDriver.WAIT);
        driver.type("备注", "已更换水管");
        // A second decision on the same flow, from the reopened screen, moves it from 待维修 to 已维修
        // and carries the remark.
        driver.tapText("已维修");
        done("提交审批结果成功");

        as(T1, T1_PWD);
        detail("王丽的报修申请", RepairEventDetailActivity.class);
        driver.waitForText("备注：已更换水管");
        assertTrue(driver.texts().contains("已维修"));
    }

    @Test
    public void approvedCarRequestShowsTheAssignedCar() {
        as(T4, T4_PWD);
        // Captured before the decision, this text is the flow as it stood when she applied, still
        // undecided, which is what the late push carries.
        String pushedOnApplying = flow("ef3").toString();
        open("王丽的用车申请", ProcessUseCarEventActivity.class);
        driver.tapText("选择车辆");
        driver.waitFor(ListCarActivity.class, AppDriver.WAIT);
        driver.waitForText("大巴 A-10001");
        driver.tapText("大巴 A-10001");
        driver.waitFor(ProcessUseCarEventActivity.class, AppDriver.WAIT);
        driver.tapText("通过");
        done("审批成功");
        // The push sent when she applied, tapped only now: a second decision is refused, and the screen says so.
        push(4, pushedOnApplying);
        driver.waitFor(ProcessUseCarEventActivity.class, AppDriver.WAIT);
        driver.tapText("通过");
        driver.waitForText("该申请已处理");
        // The refusal leaves the process screen open rather than finishing it.
        assertFalse(driver.current().isFinishing());

        as(T1, T1_PWD);
        detail("王丽的用车申请", UseCarDetailActivity.class);
        driver.waitForText("安排车辆：A-10001");
        assertTrue(driver.texts().contains("通过"));
    }

    @Test
    public void classroomApprovalNeedsARoomAndShowsIt() {
        as(T4, T4_PWD);
        open("王丽的教室使用申请", ProcessUseRoomEventActivity.class);
        driver.tapText("通过");
        driver.waitForText("请先安排教室,再进行通过申请的操作");
        // Passing without a room is refused on the screen and leaves the stored flow at 未审批.
        assertTrue(flow("ef5").get("currentState").getAsString().equals("未审批"));
        driver.tapText("选择场地");
        driver.waitFor(RoomSelectActivity.class, AppDriver.WAIT);
        driver.waitForText("多媒体教室");
        driver.tapText("多媒体教室");
        driver.waitFor(ProcessUseRoomEventActivity.class, AppDriver.WAIT);
        driver.tapText("通过");
        done("提交审批结果成功");

        as(T1, T1_PWD);
        detail("王丽的教室使用申请", UseRoomDetailActivity.class);
        driver.waitForText("安排教室：多媒体教室");
    }

    @Test
    public void expenseClaimRejectedThroughPushes() {
        // The reviewer taps the push "an expense claim waits for you" (type 4).
        as(T4, T4_PWD);
        // The seeded flow's JSON is the push data, so the process screen opens on this claim
        // without going through 审批.
        push(4, flow("ef4").toString());
        driver.waitFor(ProcessExpenseActivity.class, AppDriver.WAIT);
        driver.waitForText("报销事由：打印期末试卷");
        driver.type("备注", "发票不全");
        driver.tapText("不通过");
        done("提交审批结果成功");

        // The applicant taps the push of the outcome (type 3).
        as(T1, T1_PWD);
        // Type 3 leads to the applicant's detail screen; the flow is read again here, after the
        // decision was made.
        push(3, flow("ef4").toString());
        driver.waitFor(ExpenseDetailActivity.class, AppDriver.WAIT);
        driver.waitForText("备注：发票不全");
        assertTrue(driver.texts().contains("不通过"));
    }

    @Test
    public void schoolNoticeReachesTeachersOnceApproved() {
        as(T1, T1_PWD);
        driver.tapText("消息");
        driver.tapText("发通知");
        driver.waitFor(SendNoticeListActivity.class, AppDriver.WAIT);
        driver.tapText("新通知");
        driver.waitFor(SendNoticeActivity.class, AppDriver.WAIT);
        driver.tapHandler("selectNoticeType");
        driver.tapText("学校通知");
        driver.type("请输入通知标题", "运动会安排");
        driver.type("请输入通知内容", "周五下午举行秋季运动会");
        // text_right comes from the image-select library's resources and is tapped on both the
        // notice form and the recipients screen to go forward.
        driver.tap(com.obletra.imageselect.R.id.text_right);
        driver.waitFor(PublishSchoolNoticeActivity.class, AppDriver.WAIT);
        driver.tapText("全选");
        driver.tap(com.obletra.imageselect.R.id.text_right);
        driver.waitFor(SendNoticeListActivity.class, AppDriver.WAIT);

        as(T4, T4_PWD);
        // The school notice waits for review as a row of its own in the reviewer's 审批 list.
        open("王丽的审核通知", ProcessNoticeActivity.class);
        driver.waitForText("运动会安排");
        driver.tapText("通过");
        done("提交审批结果成功");

        as(T1, T1_PWD);
        detail("王丽的审核通知", NoProcessNoticeDetailActivity.class);
        driver.waitForText("运动会安排");
        assertTrue(driver.texts().contains("通过"));

        // A teacher who did not write the notice finds it in the message centre after the
        // approval.
        as(T2, T2_PWD);
        driver.tapText("消息");
        driver.waitForText("运动会安排");      // the newest school notice in the message centre
    }

    /** The reviewer's 审批 list, then the row with this title. */
    private void open(String row, Class<? extends android.app.Activity> screen) {
        tile("审批", ProcessEventActivity.class);
        row(row);
        driver.tapText(row);
        // Each caller names the screen it expects, so a row that leads elsewhere fails this wait.
        driver.waitFor(screen, AppDriver.WAIT);
    }

    /** The applicant's 已发起 list, tab 已处理, then the row's detail. */
    private void detail(String row, Class<? extends android.app.Activity> screen) {
        tile("已发起", EventActivity.class);
        // Half a second of idling lets the list screen settle before its 已处理 tab is tapped.
        driver.idle(500);
        driver.tapText("已处理");
        row(row);
        driver.tapText(row);
        driver.waitFor(screen, AppDriver.WAIT);
    }

    private static JsonObject flow(String id) {
        // A linear scan by the id field: the first match wins, and no match ends the test with an
        // AssertionError naming the id.
        List<JsonObject> flows = TestMyApplication.server().store().table("flows");
        for (JsonObject f : flows) {
            if (id.equals(f.get("id").getAsString())) {
                return f;
            }
        }
        throw new AssertionError("no flow " + id);
    }

    /** The host starts the app with a tapped push of this type carrying a flow as the back end stored it. */
    private void push(int type, String flow) {
        // The launcher is started fresh with these extras rather than reached from the current
        // screen, so the push path runs as it does at app start.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class).putExtra("key_type", "xiaomi")
                .putExtra("key_action", "key_click").putExtra("key_pushType", type).putExtra("key_data", flow));
    }
}
