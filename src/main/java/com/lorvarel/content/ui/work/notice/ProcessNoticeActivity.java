/*
 * Lets a user approve or reject a notice event and posts the decision. initViews binds an editable
 * remark, creates the HTTP repository and registers mUpdatable, then start() loads the event from
 * the intent. The agree and noAgree buttons pass a status string through send to addEventResult,
 * which shows a progress message and hands the parameters to the repository. Once the repository
 * holds a result, mUpdatable dismisses the progress and routes success to mReceiver and failure to
 * the activity itself. onDestroy unregisters the updatable.
 */
package com.lorvarel.content.ui.work.notice;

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
import com.lorvarel.content.bean.electron.NoticeEvent;
import com.lorvarel.content.databinding.ActivityProcessNoticeBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

/**
 * 通知审批
 */

public class ProcessNoticeActivity extends BasicActivity<ActivityProcessNoticeBinding> {

    NoticeEvent mEvent;
    BindString mRemark;

    private HttpRepository mRepository;
    /**
     * Runs on every repository change, including changes that carry no result yet.
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Absent results are skipped, so the progress stays up until the request actually
            // resolves.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(ProcessNoticeActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提交审批结果成功");
            // RESULT_OK tells the screen that started this one for a result that a decision was
            // stored.
            setResult(Activity.RESULT_OK);
            finish();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_process_notice;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("审批待发送通知");
        mBinding.setRemark(mRemark = new BindString());
        mRepository = new HttpRepository(-1, String.class);
        // The updatable must be registered before any send, or the response would never be routed.
        mRepository.addUpdatable(mUpdatable);
        start();
        mBinding.setEvent(mEvent);
    }

    public void start() {
        Intent mIntent = getIntent();
        if (mIntent == null) {
            finish();
        } else {
            String json = getIntent().getStringExtra("json");
            // A non-empty "json" extra takes precedence over the Parcelable "data" extra.
            if (StringUtils.isNotEmpty(json)) {
                mEvent = new Gson().fromJson(json, NoticeEvent.class);
            } else {
                mEvent = mIntent.getParcelableExtra("data");
            }
            if (mEvent == null) {
                finish();
            }
        }
    }

    public void noAgree(View v) {
        send("不通过");
    }

    public void agree(View v) {
        send("通过");
    }

    private void send(String result) {
        // The remark is whatever the user typed into the bound field at the moment of tapping, and
        // it may be empty.
        addEventResult(mEvent.getType(), mEvent.getId(), result, mRemark.get());
    }

    public void addEventResult(int eventType, String eventId, String eventStatus, String eventRemark) {
        RequestParams mParams = new RequestParams();
        mParams.put("cStatus", eventStatus);
        mParams.put("efType", eventType);
        mParams.put("electronicFlowId", eventId);
        mParams.put("cReason", eventRemark);
        // dealWithDate is the device clock at submit time, in epoch milliseconds.
        mParams.put("dealWithDate", System.currentTimeMillis());     // 当前时间 毫秒
        show("正在提交审批结果，请稍候……");
        mRepository.setParams("ElectronicFlowResultService", "1.0", mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the repository from calling back into a destroyed activity.
        mRepository.removeUpdatable(mUpdatable);
    }
}
