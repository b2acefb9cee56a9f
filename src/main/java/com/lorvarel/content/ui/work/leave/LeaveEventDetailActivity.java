/*
 * Shows one leave record read-only. The record comes from a "json" extra parsed with Gson, or from
 * a Parcelable "data" extra when the JSON is empty. Start and end dates are formatted to minute
 * precision, the remark falls back to a placeholder, and the screen closes when no event is found.
 * onNewIntent replaces the intent and reruns initViews so a reused instance shows the newer
 * record.
 */
package com.lorvarel.content.ui.work.leave;

import android.content.Intent;

import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.electron.LeaveEvent;
import com.lorvarel.content.databinding.ActivityLeaveEventDetailBinding;
import com.lorvarel.utils.StringUtils;

public class LeaveEventDetailActivity extends BasicActivity<ActivityLeaveEventDetailBinding> {
    private LeaveEvent mEvent;
    @Override
    public int getContentId() {
        return R.layout.activity_leave_event_detail;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // initViews reads getIntent(), so the new intent is set first.
            setIntent(intent);
        }
        initViews();
    }

    @Override
    public void initViews() {
        mBinding.setTitle("事项详情");
        String json = getIntent().getStringExtra("json");
        if (StringUtils.isNotEmpty(json)) {
            mEvent = new Gson().fromJson(json, LeaveEvent.class);
        } else {
            mEvent = getIntent().getParcelableExtra("data");
        }
        if (mEvent != null) {
            mBinding.setEvent(mEvent);
            mBinding.setStart(getTime(mEvent.getStartDate()));
            mBinding.setEnd(getTime(mEvent.getEndDate()));
            mBinding.setRemark(StringUtils.isEmpty(mEvent.getDealWithMarks()) ? "无备注" : "备注：" + mEvent.getDealWithMarks());
        } else finish();
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm, so seconds are dropped from the display.
     */
    private String getTime(long time) {
        return StringUtils.format(time, "yyyy-MM-dd HH:mm");
    }
}
