/*
 * Checks the 消息 tab and the screens it leads to for the seeded teachers. Every test logs in, taps
 * a category or a tile, waits for the list's activity and a seeded title, and then opens one item
 * to check its detail. The first test only checks that every category and its newest item are
 * listed.
 */
package com.lorvarel.content.ui.notice;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.ui.inspection.examination.MedicallyActivity;
import com.lorvarel.content.ui.message.DynamicListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * Reading messages: the 消息 tab's categories, each category's list and one notice in
 * full, as the seeded teachers see them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    private final AppDriver mDriver = new AppDriver();

    @Test
    public void messageCentreShowsTheNewestOfEachCategory() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("消息");
        // The wait for a seeded school notice ensures the tab has loaded before every other text
        // is checked.
        mDriver.waitForText("期末工作会议");
        for (String text : new String[]{"学校通知", "班级通知", "本周五召开家长会", "家庭教育", "如何陪伴孩子度过青春期",
                "评论回复", "动态", "晨检提醒"}) {
            // The failure message lists every text on screen, so a missing category shows what was
            // there instead.
            assertTrue(text + " in " + mDriver.texts(), mDriver.texts().contains(text));
        }
    }

    @Test
    public void classNoticeTileListsTheNoticesOfMyClassesAndOpensOne() {
        // The second teacher reaches class notices from the 班级 tab rather than from 消息.
        mDriver.login("13800000002", "654321");
        mDriver.tapText("班级");
        mDriver.tapText("班级通知");
        mDriver.waitFor(NoticeListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("本周五召开家长会");
        mDriver.tapText("本周五召开家长会");
        mDriver.waitFor(ClassNoticeDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText("请各位老师周五下午三点到七年级(1)班参加家长会。");
    }

    @Test
    public void schoolNoticeRowListsPassedSchoolNoticesAndOpensOne() {
        mDriver.login("13800000003", "111111");
        mDriver.tapText("消息");
        mDriver.waitForText("期末工作会议");
        // 学校通知 opens the same NoticeListActivity as class notices, filled with school notices.
        mDriver.tapText("学校通知");
        mDriver.waitFor(NoticeListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("期末工作会议");
        mDriver.tapText("期末工作会议");
        mDriver.waitFor(ClassNoticeDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText("全体教师于会议室召开期末工作会议。");
    }

    @Test
    public void educationRowListsParentEducationNoticesAndOpensOne() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("消息");
        mDriver.waitForText("家庭教育");
        mDriver.tapText("家庭教育");
        mDriver.waitFor(NoticeListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("寒假安全教育告家长书");
        mDriver.tapText("寒假安全教育告家长书");
        mDriver.waitFor(ClassNoticeDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText("寒假期间请家长注意孩子的出行与用电安全。");
    }

    @Test
    public void dynamicRowListsMyFeedAndOpensItsScreen() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("消息");
        mDriver.waitForText("动态");
        mDriver.tapText("动态");
        mDriver.waitFor(DynamicListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("晨检提醒");
        // A dynamic item opens its own screen, here the morning check, instead of a notice detail.
        mDriver.tapText("晨检提醒");
        mDriver.waitFor(MedicallyActivity.class, AppDriver.WAIT);
    }
}
