/*
 * Takes one teaching-research activity through apply, approve, report and score, and checks the
 * stored currentState after each step (2, then 3, then 4). The tests run in name order and share
 * server state. c_ creates a second activity while holdCar puts both listed cars into records that
 * already occupy them, so that activity's car cannot be arranged. activity(theme) finds a record
 * in the store by its theme, and fillTimesAndAuditor and pickAuditor fill in the form.
 */
package com.lorvarel.content.ui.teaching.section;

import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.common.TestMyApplication;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.StoreProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Teaching-research activities, one activity's life on the back-end stand-in: 李强 (t2) applies with
 * 王丽 (t1) as auditor, she approves, he reports, she scores. The methods run in name order and go on from
 * one another's state; c_goOnWhenNoCarIsFree follows an activity of its own whose car cannot be arranged.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SectionActiveJobsTest {
    /**
     * Theme of the activity that a_, b_, d_ and e_ follow; activity(THEME) also uses it to find
     * the stored record.
     */
    private static final String THEME = "初中数学单元整体教学研讨";
    private final AppDriver mDriver = new AppDriver();

    @After
    public void settle() {
        mDriver.settle();
    }

    @Test
    public void a_applyForAnActivityAndSeeItPending() {
        mDriver.login("13800000002", "654321");
        mDriver.tapText("教研活动");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);
        mDriver.tapText("添加");
        mDriver.waitFor(AddSectionActiveActivity.class, AppDriver.WAIT);

        // The mistakes the form checks are refused with their message and send nothing.
        int before = activities().size();
        // The refusals come one per submit in a fixed order: theme, place, auditor, start time.
        mDriver.tapText("提交");
        mDriver.waitForText("请填写教研主题");
        mDriver.type("主题", THEME);
        mDriver.tapText("提交");
        mDriver.waitForText("请填写教研地点");
        mDriver.type("地点", "数学教研室");
        mDriver.tapText("提交");
        mDriver.waitForText("请选择审核人");
        // The auditor is picked before the times, so the fourth refusal concerns only the start
        // time.
        pickAuditor();
        mDriver.tapText("提交");
        mDriver.waitForText("请选择开始时间");
        // The stored activity count is unchanged after all four refusals.
        assertEquals(before, activities().size());

        // Fills both time slots and picks the auditor again before the submit that goes through.
        fillTimesAndAuditor();
        mDriver.tapText("提交");
        mDriver.waitForText("提交成功");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);
        mDriver.waitForText(THEME);

        // The auditor has it in her pending tab.
        mDriver.login("13800000001", "123456");
        mDriver.tapText("教研活动");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);
        // The new activity appears in the auditor's list by its theme.
        mDriver.waitForText(THEME);
    }

    @Test
    public void b_theAuditorApproves() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("教研活动");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);
        mDriver.waitForText(THEME);
        mDriver.tapText(THEME);
        mDriver.waitFor(AuditSectionActiveActivity.class, AppDriver.WAIT);
        mDriver.type("意见", "同意，请按时开展");
        mDriver.tapText("同意");
        mDriver.waitForText("审核成功");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);

        // Nothing to arrange, so the applicant goes straight on to the report.
        JsonObject activity = activity(THEME);
        // After approval with nothing to arrange, the stored state is 2; d_ later expects 3 once
        // the report is in.
        assertEquals(2, activity.get("currentState").getAsInt());
        assertEquals("同意，请按时开展", activity.get("auditOpinion").getAsString());
    }

    @Test
    public void c_goOnWhenNoCarIsFree() {
        // Both of the school's cars are held by other arranged activities at that time.
        holdCar("A-10001");
        // Each call adds a record that occupies one of the two listed cars from an hour before now
        // until an hour after.
        holdCar("A-20002");
        String theme = "跨校联合教研";
        mDriver.login("13800000002", "654321");
        mDriver.tapText("教研活动");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);
        mDriver.tapText("添加");
        mDriver.waitFor(AddSectionActiveActivity.class, AppDriver.WAIT);
        mDriver.type("主题", theme);
        mDriver.type("地点", "第二中学");
        ((Spinner) mDriver.current().findViewById(R.id.type_spinner_use_car)).setSelection(1);
        // The car option comes from spinner index 1, set directly on the view, and it must be
        // chosen before the times and the auditor.
        fillTimesAndAuditor();
        mDriver.tapText("提交");
        mDriver.waitForText("提交成功");
        // Right after applying, the stored useCar is 0; once the applicant decides to go on, it
        // changes to -1.
        assertEquals(0, activity(theme).get("useCar").getAsInt());

        mDriver.login("13800000001", "123456");
        mDriver.tapText("教研活动");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);
        mDriver.waitForText(theme);
        mDriver.tapText(theme);
        mDriver.waitFor(AuditSectionActiveActivity.class, AppDriver.WAIT);
        mDriver.tapText("同意");
        mDriver.waitForText("审核成功");

        // The applicant is asked whether to go on without a car, and goes on.
        mDriver.login("13800000002", "654321");
        mDriver.tapText("教研活动");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);
        // The approved activity whose car could not be arranged is found in the applicant's 已完成
        // tab, where the detail screen asks whether to go on.
        mDriver.tapText("已完成");
        mDriver.waitForText(theme);
        mDriver.tapText(theme);
        mDriver.waitFor(SectionActiveDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText("因学校资源紧张,现无车辆安排,是否仍要继续教研活动？");
        mDriver.tapText("继续教研");
        mDriver.waitForText("教研活动已继续");
        JsonObject activity = activity(theme);
        assertEquals(2, activity.get("currentState").getAsInt());
        // Going on sets the state to 2, like a plain approval, and useCar to -1.
        assertEquals(-1, activity.get("useCar").getAsInt());
    }

    @Test
    public void d_theApplicantReports() {
        mDriver.login("13800000002", "654321");
        mDriver.tapText("教研活动");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);
        mDriver.tapText("已完成");
        mDriver.waitForText(THEME);
        mDriver.tapText(THEME);
        mDriver.waitFor(SectionActiveDetailActivity.class, AppDriver.WAIT);
        // The report form opens from the detail screen of the approved activity.
        mDriver.tapText("提交报告");
        mDriver.waitFor(SubmitSectionActiveReportActivity.class, AppDriver.WAIT);
        mDriver.tapText("提交");
        // An empty summary is refused before anything is sent.
        mDriver.waitForText("请填写活动概要");
        mDriver.type("内容", "围绕函数单元开展了同课异构与集体评议。");
        mDriver.tapText("提交");
        mDriver.waitForText("提交报告成功");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);
        // With the report in, the stored state moves from 2 to 3.
        assertEquals(3, activity(THEME).get("currentState").getAsInt());
    }

    @Test
    public void e_theAuditorScores() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("教研活动");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);
        mDriver.tapText("已完成");
        mDriver.waitForText(THEME);
        mDriver.tapText(THEME);
        // For the auditor, the same row opens CommentSectionActiveActivity, which shows the report
        // text.
        mDriver.waitFor(CommentSectionActiveActivity.class, AppDriver.WAIT);
        mDriver.waitForText("围绕函数单元开展了同课异构与集体评议。");
        mDriver.tapText("评价打分");
        mDriver.waitFor(CommentSectionActiveScoreActivity.class, AppDriver.WAIT);
        mDriver.type("评语", "准备充分，研讨深入");
        mDriver.tapText("提交");
        mDriver.waitForText("教研活动评价打分成功");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);

        JsonObject activity = activity(THEME);
        // Scoring sets the state to 4 and stores the comment in the record's comment field.
        assertEquals(4, activity.get("currentState").getAsInt());
        assertEquals("准备充分，研讨深入", activity.get("comment").getAsString());
        // The applicant's list shows it done.
        mDriver.login("13800000002", "654321");
        mDriver.tapText("教研活动");
        mDriver.waitFor(SectionActiveActivity.class, AppDriver.WAIT);
        mDriver.tapText("已完成");
        mDriver.waitForText(THEME);
        mDriver.tapText(THEME);
        mDriver.waitFor(SectionActiveDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText("准备充分，研讨深入");
    }

    /**
     * Each time slot is opened and confirmed with 确定 as it stands, then the auditor is picked.
     */
    private void fillTimesAndAuditor() {
        mDriver.tap(R.id.v_slot1);
        mDriver.tapText("确定");
        mDriver.tap(R.id.v_slot2);
        mDriver.tapText("确定");
        pickAuditor();
    }

    /**
     * The fifth slot opens the contact ListActivity, named in full because that class is not
     * imported; after the pick, the form's texts must include the chosen name.
     */
    private void pickAuditor() {
        mDriver.tap(R.id.v_slot5);
        mDriver.waitFor(com.lorvarel.content.ui.contact.ListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("王丽");
        mDriver.tapText("王丽");
        mDriver.waitFor(AddSectionActiveActivity.class, AppDriver.WAIT);
        assertTrue(mDriver.texts().contains("王丽"));
    }

    private static List<JsonObject> activities() {
        return StoreProbe.reviews(TestMyApplication.server().store(), "activity");
    }

    /**
     * Linear search by theme, returning the first match. Records without a theme are skipped, and
     * holdCar's records have none, so they cannot break the search. If no record matches, the
     * search fails the test with an AssertionError.
     */
    private static JsonObject activity(String theme) {
        for (JsonObject r : activities()) {
            if (r.has("theme") && theme.equals(r.get("theme").getAsString())) {
                return r;
            }
        }
        throw new AssertionError("no activity " + theme);
    }

    /** Another teacher's approved activity, around now, that the car was arranged for. */
    private static void holdCar(String busNum) {
        // Builds an approved (state 2) activity of another teacher, t3, with useCar 1 and the one
        // car number in busNumList. Its window runs from now minus 3,600,000 ms to now plus
        // 3,600,000 ms, one hour on each side.
        long now = System.currentTimeMillis();
        JsonObject r = new JsonObject();
        r.addProperty("id", "held-" + busNum);
        r.addProperty("kind", "activity");
        r.addProperty("userId", "t3");
        r.addProperty("auditPersonId", "t3");
        r.add("teacherList", new JsonArray());
        r.addProperty("createAt", now);
        r.addProperty("currentState", 2);
        r.addProperty("startTime", now - 3_600_000);
        r.addProperty("endTime", now + 3_600_000);
        r.addProperty("useCar", 1);
        r.addProperty("useClassRoom", -1);
        JsonArray cars = new JsonArray();
        cars.add(busNum);
        r.add("busNumList", cars);
        r.add("roomNameList", new JsonArray());
        // The record goes straight into the reviews table that activities() reads; its id, held-
        // plus the car number, differs for each car.
        TestMyApplication.server().store().table("reviews").add(r);
    }
}
