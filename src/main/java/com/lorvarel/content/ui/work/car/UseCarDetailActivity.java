/*
 * Shows a read-only car-use request, taken from a Gson "json" extra or, failing that, a parcelable
 * "data" extra. The screen finishes when no event is available. onNewIntent replaces the intent
 * and re-runs initViews, so a newer launch redraws the same screen.
 */
package com.lorvarel.content.ui.work.car;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.electron.CarEvent;
import com.lorvarel.content.databinding.ActivityUseCarDetailBinding;
import com.lorvarel.utils.StringUtils;

public class UseCarDetailActivity extends BasicActivity<ActivityUseCarDetailBinding> {
    private CarEvent mEvent;

    @Override
    public int getContentId() {
        return R.layout.activity_use_car_detail;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("用车详情");

        Intent mIntent = getIntent();
        if (mIntent != null) {
            String json = getIntent().getStringExtra("json");
            // A non-empty "json" extra wins over the parcelable "data" extra.
            if (StringUtils.isNotEmpty(json)) {
                mEvent = new Gson().fromJson(json, CarEvent.class);
            } else {
                mEvent = mIntent.getParcelableExtra("data");
            }

            if (mEvent != null) {
                mBinding.setEvent(mEvent);

                mBinding.setStart(StringUtils.format(mEvent.getStartDate(), "yyyy-MM-dd HH:mm"));
                mBinding.setEnd(StringUtils.format(mEvent.getEndDate(), "yyyy-MM-dd HH:mm"));
                // The arranged-car section is shown only when the event has bus numbers.
                if (StringUtils.isEmpty(mEvent.getBusNumList())) {
                    mBinding.arrangeCar.setVisibility(View.GONE);
                } else {
                    mBinding.arrangeCar.setVisibility(View.VISIBLE);
                }

                // The remark shows "no remark" when the handling remark is empty. Otherwise the
                // remark is shown behind a "remark:" prefix.
                mBinding.setRemark(StringUtils.isEmpty(mEvent.getDealWithMarks()) ? "无备注" : "备注：" + mEvent.getDealWithMarks());
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // initViews reads getIntent(), so the new intent must be stored first for it to be
            // displayed.
            setIntent(intent);
        }
        initViews();
    }
}
