package com.lorvarel.content.ui.settings;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.ItemCurveCurveBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The 我的 tab's pay slips, feature introduction, download QR codes and feedback, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    private final AppDriver mDriver = new AppDriver();

    @Test
    public void paySlipsShowMyStatutoryAndExtraWageByMonth() {
        openFromMe("13800000001", "123456", "我的工资", MyWageActivity.class);
        mDriver.waitForText("2026年11月法定工资");
        assertTrue(mDriver.texts().toString(), mDriver.texts().contains("+5230"));
        // The extra slips may come a moment later: until then the switch says the month has none.
        for (int i = 0; i < 50 && !mDriver.texts().contains("2026年11月额外工资"); i++) {
            mDriver.tapText("切换额外工资");
            mDriver.idle(200);
        }
        mDriver.waitForText("2026年11月额外工资");
        assertTrue(mDriver.texts().contains("+1100"));
        // October has a statutory slip only: the month list falls back to it.
        mDriver.tapText("2026年11月额外工资");
        mDriver.tapText("2026年10月");
        mDriver.waitForText("2026年10月法定工资");
        assertTrue(mDriver.texts().contains("+5030"));
        // The chart keeps its two months: no empty column shows a flag, and one month stays marked.
        mDriver.idle(1_000);
        int marked = 0;
        for (View view : AppDriver.views(mDriver.current().getWindow().getDecorView())) {
            if (view.getId() == R.id.flag) {
                ItemCurveCurveBinding column = DataBindingUtil.getBinding((View) view.getParent());
                assertFalse(column.getCurve() == null && view.isShown());
                marked += view.isShown() && view.isSelected() ? 1 : 0;
            }
        }
        assertEquals(1, marked);
        mDriver.tapText("切换额外工资");
        mDriver.waitForText("该月没有额外工资");

        // Another teacher sees only their own slip.
        openFromMe("13800000002", "654321", "我的工资", MyWageActivity.class);
        mDriver.waitForText("2026年11月法定工资");
        assertTrue(mDriver.texts().contains("+4810"));
        assertFalse(mDriver.texts().contains("+5230"));
    }

    @Test
    public void featureIntroductionShowsTheNewestAndroidNotes() {
        openFromMe("13800000001", "123456", "功能介绍", FunctionIntroductionActivity.class);
        mDriver.waitForText("1. 日程：按月查看日程，新建日程可设置提醒时间和重复方式\n2. 我的工资：法定工资和额外工资可切换，可按月份查看\n3. 意见反馈和App分享二维码");
    }

    @Test
    public void shareShowsBothDownloadQrCodesServedByTheBackEnd() throws Exception {
        ShareActivity share = openFromMe("13800000001", "123456", "分享", ShareActivity.class);
        // The QR section shows once the reply arrives; each image's address is a file the back end serves.
        mDriver.waitForText("教师端");
        assertTrue(mDriver.texts().contains("家长端"));
        for (int id : new int[]{R.id.z_code_teacher, R.id.z_code_parent}) {
            String url = ((SimpleDraweeView) share.findViewById(id)).getController().toString();
            HttpURLConnection connection = (HttpURLConnection) new URL(url.replaceAll(".*(http://[^ ,}]+).*", "$1")).openConnection();
            assertEquals(200, connection.getResponseCode());
            assertEquals("image/png", connection.getContentType());
            try (InputStream in = connection.getInputStream()) {
                assertEquals(0x89, in.read());
            }
        }
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefusedWithoutARequest() {
        openFromMe("13800000001", "123456", "意见反馈", FeedBackActivity.class);
        mDriver.tapText("提交");
        mDriver.waitForText("未输入意见反馈内容");
        mDriver.idle(2_000);
        assertFalse(mDriver.texts().contains("意见反馈内容不能为空"));

        mDriver.type("意见", "日程列表希望能按周查看");
        mDriver.type("联系方式", "13800000001");
        mDriver.tapText("提交");
        mDriver.waitForText("提交成功，谢谢您的宝贵意见。");
    }

    private <T extends android.app.Activity> T openFromMe(String phone, String password, String row, Class<T> screen) {
        mDriver.login(phone, password);
        mDriver.tapText("我的");
        mDriver.tapText(row);
        return mDriver.waitFor(screen, AppDriver.WAIT);
    }
}
