/*
 * Lets a reviewer approve or reject a leave item. The item is loaded from a "json" extra or a
 * Parcelable "data" extra, and its start and end are shown formatted. agree and noAgree pass a
 * fixed status to send, which does nothing until an event has loaded. addEventResult posts the
 * status, type, id, remark and current time through the repository. Success sets RESULT_OK and
 * finishes. initViews creates the repository once, and onNewIntent only reloads the event.
 */
package com.lorvarel.content.ui.work.leave;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.electron.LeaveEvent;
import com.lorvarel.content.databinding.ActivityProcessLeaveEventBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.Calendar;

public class ProcessLeaveEventActivity extends BasicActivity<ActivityProcessLeaveEventBinding> {
    private LeaveEvent mEvent;
    /**
     * A new instance is created each time an event loads. In this class it is read only by the
     * no-argument getTime.
     */
    private Calendar mCalendar;
    private BindString mRemark;

    // 请假事项的请求
    private HttpRepository mRepository;

    // agera
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Waits until the repository holds a result before closing the progress dialog and
            // routing the reply.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(ProcessLeaveEventActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提交审批结果成功");
            // RESULT_OK tells the screen that started this one for a result that the decision was
            // recorded.
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_process_leave_event;
    }

    @Override
    public void initViews() {
        mRemark = new BindString();
        mBinding.setRemark(mRemark);
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
        // onNewIntent calls initViews(Intent) directly, so later intents do not create a second
        // repository or registration.
        initViews(getIntent());
    }

    private void initViews(Intent mIntent) {
        mBinding.setTitle("请假事项处理");
        // A non-empty JSON string takes precedence over the parcelable extra.
        String json = mIntent.getStringExtra("json");
        if (StringUtils.isNotEmpty(json)) {
            mEvent = new Gson().fromJson(json, LeaveEvent.class);
        } else {
            mEvent = mIntent.getParcelableExtra("data");
        }
        // When no event is found nothing is bound, and send returns early because mEvent stays
        // null.
        if (mEvent != null) {
            mCalendar = Calendar.getInstance();
            mBinding.setEvent(mEvent);
            mBinding.setStart(getTime(mEvent.getStartDate()));
            mBinding.setEnd(getTime(mEvent.getEndDate()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            initViews(intent);
        }
    }

    private String getTime() {
        // Depends on mCalendar, which is set only after an event has loaded.
        return getTime(mCalendar.getTimeInMillis());
    }

    private String getTime(long time) {
        return StringUtils.format(time,"yyyy-MM-dd HH:mm");
    }

    public void next(View v) {

    }

    // 拒绝
    public void noAgree(View v) {
        send("不通过");
    }

    // 同意
    public void agree(View v) {
        send("通过");
    }

    private void send(String result) {
        // Guards against a tap on agree or noAgree before any event loaded, since the submit needs
        // its type and id.
        if (mEvent == null) {
            return;
        }
        addEventResult(mEvent.getType(), mEvent.getId(), result, mRemark.get());
    }


    public void addEventResult(int eventType, String eventId, String eventStatus, String eventRemark) {
        RequestParams mParams = new RequestParams();
        mParams.put("cStatus", eventStatus); // 状态  通过 | 不通过
        mParams.put("efType", eventType); // 事件类型
        mParams.put("electronicFlowId", eventId); // 事件id
        mParams.put("cReason", eventRemark); // 备注
        // The decision time is the moment of submission in epoch milliseconds.
        mParams.put("dealWithDate", System.currentTimeMillis()); // 处理日期
        show("正在提交审批结果，请稍候……");
        mRepository.setParams("ElectronicFlowResultService", "1.0", mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }
}
