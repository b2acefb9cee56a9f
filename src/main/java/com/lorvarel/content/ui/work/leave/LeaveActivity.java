/*
 * Leave request form built on a time-picker base activity. Start and end times live in the
 * binding, and both start at the current time. startDate and endDate record which field is being
 * edited in isEndTime, load it into the shared mCalendar and open the popup. conform then writes
 * the picked time back to that field. Ticking the checkbox sets the end to eight hours after the
 * start. send requires a reviewer and a start strictly before the end, then addLeaveEvent posts
 * the form through the repository. A success reply shows a toast and finishes.
 */
package com.lorvarel.content.ui.work.leave;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicTimePickerActivity;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.utils.ViewUtils;
import com.lorvarel.content.databinding.ActivityLeaveBinding;
import com.lorvarel.content.ui.contact.ListActivity;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

@ActivityId(id = "请假")
public class LeaveActivity extends BasicTimePickerActivity<ActivityLeaveBinding> {
    /**
     * Written by startDate and endDate and read by conform. It starts false, so conform updates
     * the start time unless endDate opened the picker.
     */
    private boolean isEndTime;
    private Contact mAccept; // 接收人

    // 请假的请求
    private HttpRepository mRepository;

    // agera
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(LeaveActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提交成功");
            finish();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_leave;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("请假");
        mBinding.setName(MyApplication.getInstance().getTeacher().getName() + " 请假申请 "
                + StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        mBinding.setStartTime(System.currentTimeMillis());
        mBinding.setEndTime(System.currentTimeMillis());
        // Copies the checkbox's initial state into the binding, because the listener below only
        // fires on later changes.
        mBinding.setIsChecked(mBinding.checkbox.isChecked());
        mBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBinding.setIsChecked(isChecked);
                if (isChecked)
                    mBinding.setEndTime(mBinding.getStartTime() + 8 * 60 * 60 * 1000);
            }
        });
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
    }

    public void startDate(View v) {
        ViewUtils.hideKeyboard(this);
        isEndTime = false;
        // Loads the current start value so the picker opens on it rather than on the last time
        // picked.
        mCalendar.setTimeInMillis(mBinding.getStartTime());
        showPopupWindow(true);
    }
    public void endDate(View v) {
        ViewUtils.hideKeyboard(this);
        isEndTime = true;
        mCalendar.setTimeInMillis(mBinding.getEndTime());
        showPopupWindow(true);
    }

    public void chooseTo(View v) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, ListActivity.class);
        mIntent.putExtra("type", "请假加班审核");
        startActivityForResult(mIntent, 1);
    }
    @Override
    public void conform(View v) {
        if (isEndTime)
            mBinding.setEndTime(mCalendar.getTimeInMillis());
        else
            mBinding.setStartTime(mCalendar.getTimeInMillis());
        // The popup closes only after the chosen time is stored.
        mPopupWindow.dismiss();
    }

    public void send(View v) {
        if (mAccept == null) {
            showToast("请选择接收人");
        } else if (mBinding.getStartTime() >= mBinding.getEndTime()) {
            showToast("你的请假开始时间比结束时间更晚，请重新填写时间");
        } else {
            // The description is read straight from the EditText rather than from a bound string.
            addLeaveEvent(mBinding.desc.getText().toString(),
                    mBinding.getStartTime(), mBinding.getEndTime(), mAccept.getId());
        }
    }

    // 请假申请的请求
    public void addLeaveEvent(String desc, long startTime, long endTime, String reviewerId) {
        RequestParams mParams = new RequestParams();
        mParams.put("name", MyApplication.getInstance().getTeacher().getName());
        mParams.put("efType", "0");
        mParams.put("desc", desc);
        mParams.put("startTime", startTime);
        mParams.put("endTime", endTime);
        // commitDate is the submit moment in epoch milliseconds, separate from the chosen start
        // and end times.
        mParams.put("commitDate", System.currentTimeMillis());
        mParams.put("operType", "0");
        mParams.put("reviewerid", reviewerId);
        show("正在提交请假申请，请稍候……");
        mRepository.setParams("ElectronicFlowService", "1.0", mParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches request code 1 from chooseTo, then keeps the contact for send and shows its
        // name.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mAccept = data.getParcelableExtra("contact");
            mBinding.setAccept(mAccept.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }
}
