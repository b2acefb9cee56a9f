/*
 * Handles a pending equipment repair request, choosing one of four outcomes for it. The flow
 * matches the notice approval screen: an editable remark and an HTTP repository are set up, and
 * the event is read from "json" or "data" extras. Each button's status is posted as
 * ElectronicFlowResultService parameters, and mUpdatable routes the response to mReceiver or the
 * activity. The event's photos appear in a grid. A new intent delivered to an existing instance
 * reloads the event.
 */
package com.lorvarel.content.ui.work.repair;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.ClassGridAdapter;
import com.lorvarel.content.bean.electron.RepairEvent;
import com.lorvarel.content.databinding.ActivityProcessRepairEventBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

/**
 * 处理维修申请
 */

public class ProcessRepairEventActivity extends BasicActivity<ActivityProcessRepairEventBinding> {

    RepairEvent mEvent;
    BindString mRemark;
    ClassGridAdapter mGridAdapter;

    private HttpRepository mRepository;
    /**
     * Routes the response only once a result is present. Success goes to mReceiver, and failure
     * goes to the activity.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(ProcessRepairEventActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提交审批结果成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_process_repair_event;
    }

    @Override
    public void initViews() {
        // The remark field is created once here and is not reset when onNewIntent loads another
        // event.
        mBinding.setRemark(mRemark = new BindString());
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
        // The event is loaded after the repository is registered, so a submit from the loaded
        // screen always has a listener.
        initViews(getIntent());
    }

    private void initViews(Intent mIntent) {
        mBinding.setTitle("处理设备维修申请");
        String json = mIntent.getStringExtra("json");
        if (StringUtils.isNotEmpty(json)) {
            mEvent = new Gson().fromJson(json, RepairEvent.class);
        } else {
            mEvent = mIntent.getParcelableExtra("data");
        }
        // With no event, the screen stays open with nothing bound, and send ignores every button.
        if (mEvent != null) {
            mBinding.setEvent(mEvent);
            // The photo grid is shown only when the event has photos.
            if (!StringUtils.isEmpty(mEvent.getPhotos())) {
                mBinding.gridView.setVisibility(View.VISIBLE);
                // The adapter receives the event's photo value unchanged. Any splitting into
                // separate images happens inside ClassGridAdapter.
                mBinding.gridView.setAdapter(mGridAdapter = new ClassGridAdapter(this, mEvent.getPhotos()));
            } else {
                mBinding.gridView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces mEvent, so later submits refer to the newer event while keeping
        // any remark already typed.
        if (intent != null) initViews(intent);
    }

    /**
     * Each handler maps one button to a fixed status string that is sent as cStatus. There are
     * four outcomes in total.
     */
    public void next(View v) {
        send("已审批待维修");
    }

    public void noAgree(View v) {
        send("不维修");
    }

    public void agree(View v) {
        send("已维修");
    }

    public void cannot(View v) {
        send("无法维修");
    }

    private void send(String result) {
        // Guards against taps when no event was parsed from the intent.
        if (mEvent == null) {
            return;
        }
        addEventResult(mEvent.getType(), mEvent.getId(), result, mRemark.get());
    }

    public void addEventResult(int eventType, String eventId, String eventStatus, String eventRemark) {
        RequestParams mParams = new RequestParams();
        mParams.put("cStatus", eventStatus);
        mParams.put("efType", eventType);
        mParams.put("electronicFlowId", eventId);
        mParams.put("cReason", eventRemark);
        // This is the submit time from the device clock, in epoch milliseconds.
        mParams.put("dealWithDate", System.currentTimeMillis());     // 当前时间 毫秒
        show("正在提交审批结果，请稍候……");
        mRepository.setParams("ElectronicFlowResultService", "1.0", mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }
}
