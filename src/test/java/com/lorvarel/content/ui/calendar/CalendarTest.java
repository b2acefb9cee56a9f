/*
 * Drives the calendar screens through AppDriver as a signed-in teacher, with each test starting
 * from openCalendar. The tests cover the month grid, the ordering of the full list, and adding and
 * editing items. One test confirms a new item's reminder by finding an alarm on the running
 * ConnectService's AlarmManager at the expected time. Waits on texts and activities keep every
 * step in order.
 */
package com.lorvarel.content.ui.calendar;

import android.app.AlarmManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.exampl.ecloundmome_te.service.ConnectService;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 我的 tab's calendar: the month view, the list of all items, adding an item with reminder and repeat (the
 * reminder goes to the host app's alarms), and viewing and editing an item opened from the list. Seeded for t1: the
 * task 提交期末试卷 (2027-01-01 00:00), the notice 期末考试安排 (2027-02-20) and the past item 开学典礼.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * JUnit builds a new test instance for each test, so no driver state carries from one test to
     * the next.
     */
    private final AppDriver mDriver = new AppDriver();

    @Test
    public void monthViewMarksTheDayOfMyItemAndListsItWhenTapped() {
        CalendarActivity calendar = openCalendar();
        ViewPager pager = calendar.findViewById(R.id.pager);
        Calendar now = Calendar.getInstance();
        // Month difference to January of the seeded year, where Calendar.MONTH counts from 0; two
        // years before it, in month index 4, gives 24 - 4 = 20 forward steps, and a negative
        // result means stepping back.
        int months = (2027 - now.get(Calendar.YEAR)) * 12 - now.get(Calendar.MONTH);
        for (int i = 0; i < Math.abs(months); i++) {
            // Page 2 is chosen to move forward and page 0 to move back, once per month; the idle
            // lets the pager settle before the next step.
            pager.setCurrentItem(months > 0 ? 2 : 0);
            mDriver.idle(300);
        }
        mDriver.waitForText("2027年1月");
        // The person taps the marked day once the month's items are on the grid.
        for (int i = 0; i < 100 && !mDriver.texts().contains("提交期末试卷"); i++) {
            mDriver.idle(200);
            View flag = shownFlag(pager);
            if (flag != null) {
                ((View) flag.getParent()).performClick();
            }
        }
        mDriver.waitForText("提交期末试卷");
    }

    @Test
    public void listShowsToDoAndDoneItemsAndARowOpensItsDetail() {
        openCalendar();
        mDriver.tap(R.id.image_right);
        mDriver.waitFor(ListCalendarActivity.class, AppDriver.WAIT);
        mDriver.waitForText("提交期末试卷");
        mDriver.waitForText("开学典礼");
        List<String> texts = mDriver.texts();
        // indexOf gives -1 for a missing text, so the chain fails unless the to-do item comes
        // before the 已完成 header and that header before the done item.
        assertTrue(texts.toString(), texts.indexOf("提交期末试卷") < texts.indexOf("已完成")
                && texts.indexOf("已完成") < texts.indexOf("开学典礼"));
        mDriver.tapText("提交期末试卷");
        mDriver.waitFor(CalendarDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText("任务详情");
        assertTrue(mDriver.texts().contains("准时提醒"));
    }

    @Test
    public void addingAnItemWithReminderAndRepeatSetsAHostAlarm() {
        openCalendar();
        mDriver.tapText("添加");
        AddCalendarActivity add = mDriver.waitFor(AddCalendarActivity.class, AppDriver.WAIT);
        // No title: refused on the screen, the server's own refusal never shows.
        mDriver.tapText("完成");
        mDriver.waitForText("请设置通知标题");
        // The pause gives any server reply time to show; its absence, with the add screen still
        // current, shows that nothing was sent.
        mDriver.idle(2_000);
        assertFalse(mDriver.texts().contains("请设置日程标题"));
        assertTrue(mDriver.current() == add);

        Calendar start = Calendar.getInstance();
        // Tomorrow keeps the reminder in the future.
        start.add(Calendar.DATE, 1);
        ((DatePicker) add.findViewById(R.id.datePicker)).updateDate(start.get(Calendar.YEAR),
                start.get(Calendar.MONTH), start.get(Calendar.DATE));
        ((TimePicker) add.findViewById(R.id.timePicker)).setHour(9);
        ((TimePicker) add.findViewById(R.id.timePicker)).setMinute(30);
        mDriver.type("标题", "家长会");
        mDriver.type("内容", "三楼会议室");
        mDriver.tapText("不重复");
        mDriver.tapText("每天");
        mDriver.tapText("准时提醒");
        mDriver.tapText("提前15分钟");
        // Confirms that the repeat choice took effect.
        assertTrue(mDriver.texts().contains("每天"));
        mDriver.tapText("完成");
        mDriver.waitForText("添加日程成功");
        mDriver.waitFor(CalendarActivity.class, AppDriver.WAIT);

        // The next sync (the list) stores the item and hands its reminder to the host app.
        mDriver.tap(R.id.image_right);
        mDriver.waitFor(ListCalendarActivity.class, AppDriver.WAIT);
        mDriver.waitForText("家长会");
        // 9:30 with the reminder 15 minutes earlier gives 9:15 tomorrow; seconds and milliseconds
        // are zeroed so the comparison with the alarm's trigger time can be exact.
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.MINUTE, 15);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ConnectService.running().getSystemService(Context.ALARM_SERVICE));
        boolean found = false;
        // Polls up to 100 times at 100 ms; found stays true once any alarm matches.
        for (int i = 0; i < 100 && !found; i++) {
            mDriver.idle(100);
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                found |= alarm.getTriggerAtMs() == start.getTimeInMillis();
            }
        }
        // Every scheduled trigger time goes into the failure message so a near miss can be seen.
        StringBuilder all = new StringBuilder();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            all.append(new java.util.Date(alarm.getTriggerAtMs())).append(' ');
        }
        assertTrue("no host alarm at " + start.getTime() + " in " + all, found);
    }

    @Test
    public void anItemOpenedFromTheListIsEditedAndSaved() {
        openCalendar();
        mDriver.tap(R.id.image_right);
        mDriver.waitFor(ListCalendarActivity.class, AppDriver.WAIT);
        mDriver.waitForText("期末考试安排");
        mDriver.tapText("期末考试安排");
        mDriver.waitFor(CalendarDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText("通知详情");
        mDriver.tapText("编辑");
        mDriver.typeInto(R.id.title_edit, "期末考试安排（调整）");
        // The reminder is changed from 提前1天 to 提前5分钟.
        mDriver.tapText("提前1天");
        mDriver.tapText("提前5分钟");
        mDriver.tapText("保存");
        mDriver.waitForText("编辑");
        // The pause lets the save finish; the two backs then leave the detail and the list.
        mDriver.idle(2_000);
        mDriver.back();
        mDriver.back();
        mDriver.waitFor(CalendarActivity.class, AppDriver.WAIT);

        // The list, opened again, shows what the server now holds.
        mDriver.tap(R.id.image_right);
        mDriver.waitFor(ListCalendarActivity.class, AppDriver.WAIT);
        mDriver.waitForText("期末考试安排（调整）");
        mDriver.tapText("期末考试安排（调整）");
        mDriver.waitFor(CalendarDetailActivity.class, AppDriver.WAIT);
        // The list is opened fresh, so 提前5分钟 here shows that the edit was stored.
        assertTrue(mDriver.texts().toString(), mDriver.texts().contains("提前5分钟"));
    }

    private CalendarActivity openCalendar() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("我的");
        mDriver.tapText("日程");
        return mDriver.waitFor(CalendarActivity.class, AppDriver.WAIT);
    }

    /** A shown day mark (R.id.flag) in the month pages. */
    private static View shownFlag(View view) {
        if (view.getId() == R.id.flag && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownFlag(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
