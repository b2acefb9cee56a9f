/*
 * Base activity with a bottom popup for picking a date and, optionally, a time. Picker listeners
 * write into the shared mCalendar, and conform closes the popup and passes mCalendar's time to
 * onTimeSelected. Any dismissal hides the dim view with id alpha and calls onPopupWindowDismiss.
 * The popup is built on the first show and reused afterwards.
 */
package com.lorvarel.content.basic;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lorvarel.content.R;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.view.ViewUtils;

import java.util.Calendar;

public abstract class BasicTimePickerActivity<T extends ViewDataBinding> extends BasicActivity<T> {

    protected Calendar mCalendar;
    protected PopupWindow mPopupWindow;
    protected View alphaView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before the superclass onCreate runs, so it already exists during that setup.
        mCalendar = Calendar.getInstance();

        super.onCreate(savedInstanceState);

        alphaView = findViewById(R.id.alpha);
    }

    DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {

        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
            mCalendar.set(year, monthOfYear, dayOfMonth);
        }
    };
    TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // Seconds and milliseconds are cleared so the picked time falls on a whole minute.
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
        }
    };

    /**
     * 时间选择关闭
     */
    public void cancel(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 时间选择确定
     */
    public void conform(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // The time is reported even if the pickers were never touched; mCalendar then holds the
        // date and time the pickers opened with.
        onTimeSelected(mCalendar.getTimeInMillis());
    }

    public void onTimeSelected(long timeInMillis) {
    }

    public void showPopupWindow(boolean showTime) {
        showPopupWindow(showTime, 0, 0);
    }

    /**
     * 显示时间选择弹框
     *
     * @param showTime 是否需要显示时间选择
     */
    public void showPopupWindow(boolean showTime, long minDate, long maxDate) {
        // Only the first call's showTime, minDate and maxDate take effect, and mCalendar is reset
        // to now only then, so reopening keeps the last picked values.
        if (mPopupWindow == null) {
            mPopupWindow = getDataAndTimePopupWindow(this, showTime, minDate, maxDate, mOnDateChangedListener, mOnTimeChangedListener,
                    mDismissListener);
        }
        if (alphaView != null)
            alphaView.setVisibility(View.VISIBLE);

        // On API level 24 the popup is anchored as a drop-down below the root view, and on every
        // other level it is shown at the bottom of the window.
        if (Build.VERSION.SDK_INT == 24) {
            mPopupWindow.showAsDropDown(mBinding.getRoot());
        } else {
            mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
    }

    PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            // Runs for cancel, conform and outside touches alike, so the dim overlay is hidden
            // whichever way the popup closes.
            if (alphaView != null)
                alphaView.setVisibility(View.GONE);
            onPopupWindowDismiss();
        }
    };

    public void onPopupWindowDismiss() {
    }

    private PopupWindow getDataAndTimePopupWindow(Context context, boolean showTime, long minDate, long maxDate, final DatePicker.OnDateChangedListener dateListener,
                                                  TimePicker.OnTimeChangedListener timeListener, PopupWindow.OnDismissListener dismissListener) {

        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_date_picker_h60, null);

        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.timePicker);
        final TextView weekTextView = (TextView) view.findViewById(R.id.week);

        // A value of zero or less means no bound, and the two-argument showPopupWindow passes zero
        // for both.
        if (minDate > 0)
            datePicker.setMinDate(minDate);
        if (maxDate > 0)
            datePicker.setMaxDate(maxDate);

        if (showTime) {
            // The pickers share the screen width, so on a 1080 px screen the date picker gets 583
            // px and the time picker 388 px after the int casts truncate.
            ViewUtils.changeDatePickerSize(datePicker, (int) (ScreenUtils.getScreenWidth(context) * 0.54));
            ViewUtils.changeTimePickerSize(timePicker, (int) (ScreenUtils.getScreenWidth(context) * 0.36));
        } else {
            // When the time picker is hidden, mCalendar keeps the time it had when the popup was
            // built.
            timePicker.setVisibility(View.GONE);
        }

        // A separate calendar drives the weekday label and the start values. The pickers open at
        // the current date and time, and mCalendar is reset to match.
        final Calendar calendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(calendar.getTimeInMillis());
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        weekTextView.setText(StringUtils.formatWeekDay(calendar.getTimeInMillis()));
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        if (dateListener != null)
                            dateListener.onDateChanged(datePicker, year, monthOfYear, dayOfMonth);

                        // Only date changes update this local calendar, which keeps the weekday
                        // label in step, and time changes do not touch it.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        weekTextView.setText(StringUtils.formatWeekDay(calendar.getTimeInMillis()));
                    }
                });

        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        // Time changes go straight to the passed listener, which sets mCalendar's hour and minute.
        timePicker.setOnTimeChangedListener(timeListener);

        // The final true makes the popup focusable, so it takes key and touch focus while shown.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dip2px(context, 240.0F), true);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Together with setOutsideTouchable, a background lets a touch outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(dismissListener);
        return popupWindow;
    }
}
