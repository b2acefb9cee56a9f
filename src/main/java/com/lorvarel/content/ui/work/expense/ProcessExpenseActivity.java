/*
 * Lets a reviewer approve or reject an expense item. The item is loaded from a "json" extra or a
 * Parcelable "data" extra, and the reviewer's remark is held in a bound string. agree and noAgree
 * pass a fixed status string to send. addEventResult then posts the status, event type, id, remark
 * and current time through the repository. On success it sets RESULT_OK and finishes; on failure
 * the reply goes to this activity.
 */
package com.lorvarel.content.ui.work.expense;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.electron.ExpenseEvent;
import com.lorvarel.content.databinding.ActivityProcessExpenseBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

public class ProcessExpenseActivity extends BasicActivity<ActivityProcessExpenseBinding> {
    ExpenseEvent mEvent;
    /**
     * Bound to the remark input, and its text at submit time is sent as cReason.
     */
    BindString mRemark;

    // 报销事项请求
    private HttpRepository mRepository;

    // agera
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Ignores updates until the repository actually holds a result.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(ProcessExpenseActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提交审批结果成功");
            // RESULT_OK tells the screen that started this one for a result that a decision was
            // recorded.
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_process_expense;
    }

    @Override
    public void initViews() {
        // The repository and its observer are created only here. onNewIntent calls
        // initViews(Intent) directly, so a new intent replaces the shown event without adding a
        // second registration.
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
        mBinding.setRemark(mRemark = new BindString());
        initViews(getIntent());
    }

    /**
     * Reads the intent passed in rather than getIntent(), so onNewIntent does not need setIntent
     * first.
     */
    private void initViews(Intent mIntent) {
        mBinding.setTitle("报销申请处理");
        if (mIntent == null) finish();
        else {
            String json = mIntent.getStringExtra("json");
            if (StringUtils.isNotEmpty(json)) {
                mEvent = new Gson().fromJson(json, ExpenseEvent.class);
            } else {
                mEvent = mIntent.getParcelableExtra("data");
            }
            if (mEvent == null)
                finish();
            else {
                mBinding.setEvent(mEvent);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            initViews(intent);
        }
    }

    public void noAgree(View v) {
        send("不通过");
    }

    public void agree(View v) {
        send("通过");
    }

    private void send(String result) {
        // The type and id come from the loaded event, and result is one of the two fixed status
        // strings.
        addEventResult(mEvent.getType(), mEvent.getId(), result, mRemark.get());
    }

    public void addEventResult(int eventType, String eventId, String eventStatus, String eventRemark) {
        RequestParams mParams = new RequestParams();
        mParams.put("cStatus", eventStatus); // 状态  通过 | 不通过
        mParams.put("efType", eventType); // 事件类型
        mParams.put("electronicFlowId", eventId); // 事件id
        mParams.put("cReason", eventRemark); // 备注
        // The decision time is the moment of submission in epoch milliseconds, not the time the
        // screen was opened.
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
