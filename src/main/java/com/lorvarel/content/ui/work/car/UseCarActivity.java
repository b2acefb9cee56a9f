/*
 * Builds and submits a car-use application. The screen holds start and end date/time pickers in
 * collapsible panels, a people count, a description and a reviewer picked from the contact list.
 * Both pickers share one Calendar. Opening a panel reloads that calendar from the field's bound
 * text, and each picker listener writes into it and reformats the matching field. send checks that
 * a reviewer is chosen and that start is before end, then posts to "BusElectronFlowCheckService".
 * A successful response shows a toast and finishes.
 */
package com.lorvarel.content.ui.work.car;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityUseCarBinding;
import com.lorvarel.content.ui.contact.ListActivity;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.view.ViewUtils;

import java.util.Calendar;

@ActivityId(id = "用车")
public class UseCarActivity extends BasicActivity<ActivityUseCarBinding> {
    /**
     * A single scratch calendar is shared by both pickers and by cancel. Whatever panel was last
     * opened decides what it holds, which is why startDate and endDate reset it from the field
     * text first.
     */
    Calendar mCalendar;
    BindString mPeopleNum;
    private HttpRepository mRepository;
    private Updatable mUpdatable = new Updatable() {
        @Override public void update() {
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(UseCarActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override public void accept(@NonNull Object value) {
            showToast("提交成功");
            finish();
        }
    };

    /**
     * The reviewer returned by the contact list. send refuses to submit while it is null.
     */
    Contact mAccept;

    @Override
    public int getContentId() {
        return R.layout.activity_use_car;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("用车申请");

        mBinding.setPeopleNum(mPeopleNum = new BindString());
        // The people count defaults to "1".
        mPeopleNum.set("1");

        mBinding.setName(MyApplication.getInstance().getTeacher().getName() + " 用车申请 " +
                StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));

        mBinding.timePicker1.setIs24HourView(true);
        mBinding.timePicker2.setIs24HourView(true);
        mCalendar = Calendar.getInstance();
        // Start and end both begin as the current time. send rejects this until the end is moved
        // later.
        mBinding.setStart(getTime());
        mBinding.setEnd(getTime());
        mBinding.timePicker1.setOnTimeChangedListener(mOnTimeChangedListener);
        mBinding.timePicker2.setOnTimeChangedListener(mOnTimeChangedListener);

        // Date pickers get 54% and time pickers 36% of the screen width, truncated to int. On a
        // 1080 px screen that is 583 and 388.
        ViewUtils.changeDatePickerSize(mBinding.datePicker1, (int)(ScreenUtils.getScreenWidth(this) * 0.54));
        ViewUtils.changeTimePickerSize(mBinding.timePicker1, (int)(ScreenUtils.getScreenWidth(this) * 0.36));
        ViewUtils.changeDatePickerSize(mBinding.datePicker2, (int)(ScreenUtils.getScreenWidth(this) * 0.54));
        ViewUtils.changeTimePickerSize(mBinding.timePicker2, (int)(ScreenUtils.getScreenWidth(this) * 0.36));

        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
    }

    /**
     * Toggles the start panel. When opening it, the end panel is hidden and the calendar and
     * pickers are loaded from the current start text, so edits continue from what is displayed.
     */
    public void startDate(View v) {
        if (mBinding.date1.getVisibility() == View.VISIBLE) {
            mBinding.date1.setVisibility(View.GONE);
        } else {
            mBinding.date2.setVisibility(View.GONE);
            mCalendar.setTimeInMillis(getTime(mBinding.getStart()));
            mBinding.datePicker1.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                    mCalendar.get(Calendar.DAY_OF_MONTH), mOnDateChangedListener);
            mBinding.timePicker1.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
            mBinding.timePicker1.setCurrentMinute(mCalendar.get(Calendar.MINUTE));

            mBinding.date1.setVisibility(View.VISIBLE);
        }
    }

    public void endDate(View v) {
        if (mBinding.date2.getVisibility() == View.VISIBLE) {
            mBinding.date2.setVisibility(View.GONE);
        } else {
            mBinding.date1.setVisibility(View.GONE);
            mCalendar.setTimeInMillis(getTime(mBinding.getEnd()));
            mBinding.datePicker2.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                    mCalendar.get(Calendar.DAY_OF_MONTH), mOnDateChangedListener);
            mBinding.timePicker2.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
            mBinding.timePicker2.setCurrentMinute(mCalendar.get(Calendar.MINUTE));

            mBinding.date2.setVisibility(View.VISIBLE);
        }
    }

    private DatePicker.OnDateChangedListener mOnDateChangedListener
            = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
            // Sets only the date, keeping the calendar's hour and minute, then refreshes whichever
            // field belongs to the picker by view id.
            mCalendar.set(year, monthOfYear, dayOfMonth);

            if (view.getId() == R.id.datePicker1) {
                mBinding.setStart(getTime());
            } else {
                mBinding.setEnd(getTime());
            }
        }
    };

    private TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            if (view.getId() == R.id.timePicker1) {
                mBinding.setStart(getTime());
                // In day mode, changing the start time also moves the end to 8 hours later
                // (28,800,000 ms), so a 09:00 start gives a 17:00 end. The L suffix keeps the
                // arithmetic in long.
                if (mBinding.getIsDay()) {
                    mBinding.setEnd(getTime(mCalendar.getTimeInMillis() + 8 * 60 * 60 * 1000L));
                }
            } else {
                mBinding.setEnd(getTime());
            }
        }
    };

    public void cancel(View v) {
        // Cancel resets the calendar to now and sets the panel's field to the current time, rather
        // than restoring the earlier value.
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        if (v.getId() == R.id.cancel_1) {
            mBinding.date1.setVisibility(View.GONE);
            mBinding.setStart(getTime());
        } else {
            mBinding.date2.setVisibility(View.GONE);
            mBinding.setEnd(getTime());
        }
    }

    private String getTime() {
        return getTime(mCalendar.getTimeInMillis());
    }

    private String getTime(long time) {
        // The pattern has two spaces between date and time. The parser below uses the same
        // pattern, so the displayed text parses back to the same minute.
        return StringUtils.format(time, "yyyy-MM-dd  HH:mm");
    }

    private long getTime(String mTime) {
        // Turns the displayed field back into epoch milliseconds for reloading the pickers and for
        // send.
        return StringUtils.formatString2Time(mTime, "yyyy-MM-dd  HH:mm");
    }

    public void chooseTo(View v) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, ListActivity.class);
        mIntent.putExtra("type", "用车审核");
        startActivityForResult(mIntent, 1);
    }

    public void conform(View v) {
        // Confirm only hides the panel. The field was already updated live by the picker
        // listeners.
        if (v.getId() == R.id.conform_1) {
            mBinding.date1.setVisibility(View.GONE);
        } else {
            mBinding.date2.setVisibility(View.GONE);
        }
    }

    public void power(View v) {
        // Flips day mode, which the start-time listener checks to auto-set the end.
        mBinding.setIsDay(!mBinding.getIsDay());
    }

    public void send(View v) {
        if (mAccept == null) {
            showToast("请选择接收人");
        } else if (getTime(mBinding.getStart()) >= getTime(mBinding.getEnd())) {
            showToast("你的用车开始时间比结束时间更晚，请重新填写时间");
        } else {
            // Times are sent as epoch milliseconds parsed from the displayed fields, so they have
            // minute precision.
            addUserCarEvent(mBinding.desc.getText().toString(),
                    getTime(mBinding.getStart()), getTime(mBinding.getEnd()),
                    mPeopleNum.get(), mAccept.getId());
        }
    }

    /**
     * 申请用车
     */
    public void addUserCarEvent(String desc, long startTime, long endTime, String peopleNum,
                                String reviewerId) {

        RequestParams mParams = new RequestParams();
        mParams.put("userId", MyApplication.getInstance().getTeacher().getId());
        mParams.put("efType", "2");
        mParams.put("desc", desc);
        mParams.put("startDate", startTime);
        mParams.put("endDate", endTime);
        mParams.put("operType", "0");
        mParams.put("peopleNum", peopleNum);
        mParams.put("auditPersonId", reviewerId);

        // The progress shown here is dismissed in mUpdatable once a response arrives.
        show("正在提交用车申请，请稍候……");
        mRepository.setParams("BusElectronFlowCheckService", "1.0", mParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches chooseTo. The chosen contact's name is shown and it becomes the
        // reviewer.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mAccept = data.getParcelableExtra("contact");
            mBinding.setAccept(mAccept.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so no response reaches this activity after it is destroyed.
        mRepository.removeUpdatable(mUpdatable);
    }
}
