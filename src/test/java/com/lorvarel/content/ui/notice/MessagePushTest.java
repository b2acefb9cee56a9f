package com.lorvarel.content.ui.notice;

import com.exampl.ecloundmome_te.service.ConnectService;
import com.lorvarel.content.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A school-notice push from the host: with a notice id it opens that notice, without
 * one the school notice list. Alone in its class, so the host's push callback is this test's app.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagePushTest {
    private final AppDriver mDriver = new AppDriver();

    @Test
    public void schoolNoticePushOpensTheNoticeOrTheList() {
        mDriver.login("13800000002", "654321");
        ConnectService.running().deliverPush("xiaomi", "key_click", 1, "{\"id\":\"n2\"}");
        mDriver.waitFor(ClassNoticeDetailActivity.class, AppDriver.WAIT);
        mDriver.waitForText("全体教师于会议室召开期末工作会议。");

        ConnectService.running().deliverPush("xiaomi", "key_click", 1, "{}");
        mDriver.waitFor(NoticeListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("期末工作会议");
    }
}
