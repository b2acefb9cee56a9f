/*
 * Shows a read-only notice event. The event comes from the launching intent, and a Gson-parsed
 * "json" string extra is preferred over a Parcelable "data" extra. The screen closes when the
 * intent is missing or neither extra yields an event.
 */
package com.lorvarel.content.ui.work.notice;

import android.content.Intent;

import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.electron.NoticeEvent;
import com.lorvarel.content.databinding.ActivityNoProcessNoticeDetailBinding;
import com.lorvarel.utils.StringUtils;

/**
 * 通知详情
 */

public class NoProcessNoticeDetailActivity extends BasicActivity<ActivityNoProcessNoticeDetailBinding> {

    NoticeEvent mEvent;

    @Override
    public int getContentId() {
        return R.layout.activity_no_process_notice_detail;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("通知详情");
        Intent mIntent = getIntent();
        if (mIntent == null) {
            finish();
        } else {
            String json = getIntent().getStringExtra("json");
            // When both extras are present, "json" wins and "data" is never read.
            if (StringUtils.isNotEmpty(json)) {
                mEvent = new Gson().fromJson(json, NoticeEvent.class);
            } else {
                mEvent = mIntent.getParcelableExtra("data");
            }
            if (mEvent == null) {
                finish();
            } else {
                mBinding.setEvent(mEvent);
                // An empty or null handling remark is shown as a fixed "无备注" label. Otherwise the
                // text is prefixed with "备注：".
                mBinding.setRemark(StringUtils.isEmpty(mEvent.getDealWithMarks()) ? "无备注" : "备注：" + mEvent.getDealWithMarks());
            }
        }
    }


}
