/*
 * Shows a read-only equipment repair request. The event is loaded from a Gson-parsed "json" extra,
 * or else from a Parcelable "data" extra, both at creation and on each new intent. The handling
 * remark falls back to a fixed "无备注" label when empty. A photo grid is shown only when the event
 * has photos.
 */
package com.lorvarel.content.ui.work.repair;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.ClassGridAdapter;
import com.lorvarel.content.bean.electron.RepairEvent;
import com.lorvarel.content.databinding.ActivityRepairEventDetailBinding;
import com.lorvarel.utils.StringUtils;

/**
 * 设备报修详情
 */

public class RepairEventDetailActivity extends BasicActivity<ActivityRepairEventDetailBinding> {

    RepairEvent mEvent;
    ClassGridAdapter mGridAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_repair_event_detail;
    }

    @Override
    public void initViews() {
        initViews(getIntent());
    }

    /**
     * If no event can be read, the previous binding stays as it was, including anything from an
     * earlier intent.
     */
    public void initViews(Intent mIntent) {
        mBinding.setTitle("设备报修详情");
        String json = mIntent.getStringExtra("json");
        if (StringUtils.isNotEmpty(json)) {
            mEvent = new Gson().fromJson(json, RepairEvent.class);
        } else {
            mEvent = mIntent.getParcelableExtra("data");
        }
        if (mEvent != null) {
            mBinding.setEvent(mEvent);
            mBinding.setRemark(StringUtils.isEmpty(mEvent.getDealWithMarks()) ? "无备注" : "备注：" + mEvent.getDealWithMarks());
            if (!StringUtils.isEmpty(mEvent.getPhotos())) {
                mBinding.gridView.setVisibility(View.VISIBLE);
                mBinding.gridView.setAdapter(mGridAdapter = new ClassGridAdapter(this, mEvent.getPhotos()));
            } else {
                mBinding.gridView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloading here lets an existing instance switch to the event carried by the newer
        // intent.
        initViews(intent);
    }

    public void conform(View v) {

    }
}
