/*
 * Builds and submits a leave request for a single student. The student comes from
 * SelectStudentActivity, the leave type from a wheel in a popup built on first use, and the start
 * and end times from the inherited time picker. conform and cancel are click handlers shared by
 * both popups and tell the wheel's buttons from the time picker's by view id. startTime and
 * endTime mirror the binding so send can check that start comes before end before posting.
 * mUpdatable closes the progress dialog on reply, and on success mReceiver returns RESULT_OK and
 * finishes.
 */
package com.lorvarel.content.ui.student.leave;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicTimePickerActivity;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityAddStudentLeaveBinding;
import com.lorvarel.content.ui.search.SelectStudentActivity;
import com.lorvarel.content.ui.search.SelectStudentAdapter;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.view.ViewUtils;
import com.lorvarel.widget.view.layout.wheelview.OnWheelClickedListener;
import com.lorvarel.widget.view.layout.wheelview.WheelView;
import com.lorvarel.widget.view.layout.wheelview.adapters.AbstractWheelTextAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AddStudentLeaveActivity ：新增请假条
 *
 */

public class AddStudentLeaveActivity extends BasicTimePickerActivity<ActivityAddStudentLeaveBinding> {
    private BindString mRemark;

    private HttpRepository mRepository;
    private boolean isEndTime;

    /**
     * Holds the text of the last type picked on the wheel; it is null before any pick and is sent
     * as it stands.
     */
    private String leaveType;

    private Student mStudent;
    private WheelView mWheelView;
    private PopupWindow mTypePopupWindow;
    /**
     * startTime and endTime are kept beside the binding values so send can compare plain longs;
     * conform updates each pair together.
     */
    private long endTime;
    private long startTime;
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(AddStudentLeaveActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("请假申请提交已成功!");
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_add_student_leave;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("请假");
        mBinding.setRemark(mRemark = new BindString());
        mBinding.setStartTime(startTime = System.currentTimeMillis());
        mBinding.setEndTime(endTime = System.currentTimeMillis());
        // Seeds the binding flag from the checkbox's initial state; the listener below keeps them
        // in step afterwards.
        mBinding.setIsChecked(mBinding.checkbox.isChecked());
        mBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBinding.setIsChecked(isChecked);
            }
        });

        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
    }

    public void selectStudent(View view) {
        ViewUtils.hideKeyboard(this);
        Intent mIntent = new Intent(this, SelectStudentActivity.class);
        if (!StringUtils.isEmpty(MyApplication.getInstance().getTeacher().getHeadMasterClass())) {
            List<String> mList = new ArrayList<>();
            mList.add(MyApplication.getInstance().getTeacher().getHeadMasterClass().get(0).getId());
            mIntent.putExtra("class", (Serializable) mList);
        }
        // Single mode: onActivityResult reads the reply with getParcelableExtra as one Student.
        mIntent.putExtra("mode", SelectStudentAdapter.SelectMode.MODE_SINGLE);
        startActivityForResult(mIntent, 1);
    }

    public void selectLeaveType(View view) {
        ViewUtils.hideKeyboard(this);
        if (mTypePopupWindow == null) {
            initPopupWindow();
        }
        // The dim overlay shown here is hidden by the popup's dismiss listener, so any way of
        // closing the wheel clears it.
        mBinding.alpha.setVisibility(View.VISIBLE);

        // Reopens the wheel on the current type. indexOf returns -1 when leaveType is null or not
        // in the array, and that falls back to item 0; an index of 0 also lands on 0.
        int position = Arrays.asList(getResources().getStringArray(R.array.leave_type)).indexOf(leaveType);
        mWheelView.setCurrentItem(position > 0 ? position : 0);
        // On API level 24 exactly, the popup is anchored with showAsDropDown; on every other level
        // it is placed at the screen height with showAtLocation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            mTypePopupWindow.showAsDropDown(mBinding.getRoot());
        } else {
            mTypePopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
        }
    }

    public void selectStartTime(View view) {
        ViewUtils.hideKeyboard(this);
        isEndTime = false;
        // Seeds the calendar from the mirrored field so the picker opens on the stored time.
        mCalendar.setTimeInMillis(startTime);
        showPopupWindow(true);
    }

    public void selectEndTime(View view) {
        ViewUtils.hideKeyboard(this);
        isEndTime = true;
        mCalendar.setTimeInMillis(endTime);
        showPopupWindow(true);
    }

    @Override
    public void conform(View view) {
        // Both popups send their confirm button here; the wheel's button id selects conformWheel,
        // and any other id writes the time chosen by isEndTime.
        if (view.getId() == R.id.conform_wheel) {
            conformWheel(view);
        } else {
            if (isEndTime) {
                mBinding.setEndTime(endTime = mCalendar.getTimeInMillis());
            } else {
                mBinding.setStartTime(startTime = mCalendar.getTimeInMillis());
            }
            mPopupWindow.dismiss();
        }

    }

    public void cancelWheel(View view) {
        mTypePopupWindow.dismiss();
    }

    public void conformWheel(View view) {
        // Indexes the wheel's current position into the same string array the adapter shows, so
        // leaveType and the binding get the displayed text.
        mBinding.setLeaveType(leaveType = getResources().getStringArray(R.array.leave_type)[mWheelView.getCurrentItem()]);
        mTypePopupWindow.dismiss();
    }

    @Override
    public void cancel(View view) {
        // Same id dispatch as conform, for the cancel buttons of the two popups.
        if (view.getId() == R.id.cancel_wheel) {
            cancelWheel(view);
        } else {
            mPopupWindow.dismiss();
        }
    }

    public void send(View view) {
        if (mStudent == null) {
            showToast("请选择请假学生");
        } else if (startTime >= endTime) {
            showToast("请选择正确的请假时间，谢谢！");
        } else {
            // The checkbox state is sent as one of two fixed strings in the outBar parameter.
            addStudentLeave(mStudent.getId(), leaveType, mRemark.get(), startTime, endTime, mBinding.checkbox.isChecked() ? "是" : "否");
        }
    }

    public void addStudentLeave(String sid, String efType,
                                String desc, long startTime, long endTime,
                                String outBar) {
        RequestParams mParams = new RequestParams();
        mParams.put("sid", sid);
        mParams.put("efType", efType);
        mParams.put("desc", desc);
        mParams.put("startTime", startTime);
        mParams.put("endTime", endTime);
        mParams.put("outBar", outBar);
        show("正在上传请假条，请稍候……");
        mRepository.setParams("TeacherCommitStudentLeaveService", "1.0", mParams);
    }

    private void initPopupWindow() {
        View mView = LayoutInflater.from(this).inflate(R.layout.default_wheel_view, null);
        mWheelView = (WheelView) mView.findViewById(R.id.wheelView);

        int position = Arrays.asList(getResources().getStringArray(R.array.leave_type)).indexOf(leaveType);
        // Same index fallback as in selectLeaveType, applied when the wheel is first built.
        mWheelView.setCurrentItem(position > 0 ? position : 0);
        mWheelView.setCyclic(false);
        TypeWheelAdapter mAdapter = new TypeWheelAdapter(this, getResources().getStringArray(R.array.leave_type));
        mWheelView.setViewAdapter(mAdapter);
        // Tapping an item selects it directly, like the confirm button, and closes the popup.
        mWheelView.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                mBinding.setLeaveType(leaveType = mAdapter.getItemText(itemIndex).toString());
                mTypePopupWindow.dismiss();
            }
        });

        mTypePopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mTypePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With a background drawable and setOutsideTouchable(true), a touch outside the popup
        // dismisses it, which also fires the dismiss listener below.
        mTypePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mTypePopupWindow.setOutsideTouchable(true);
        mTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.alpha.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only request code 1 is handled; a missing extra leaves the earlier student and name
            // in place.
            if (requestCode == 1 && data != null) {
                mStudent = data.getParcelableExtra("data");
                if (mStudent != null) {
                    mBinding.setName(mStudent.getName());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wheel adapter over a fixed string array. getItemsCount bounds the wheel to the array length,
     * and getItemText returns the label that the click listener stores as leaveType.
     */
    public class TypeWheelAdapter extends AbstractWheelTextAdapter {
        String[] mList;

        protected TypeWheelAdapter(Context context, String[] mList) {
            super(context, R.layout.default_wheel_item, R.id.text);
            this.mList = mList;
        }


        @Override
        protected CharSequence getItemText(int index) {
            return mList[index];
        }

        @Override
        public int getItemsCount() {
            return mList.length;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the repository before the superclass teardown runs.
        mRepository.removeUpdatable(mUpdatable);
        super.onDestroy();
    }
}
