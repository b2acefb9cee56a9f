/*
 * Lets the user compose a schedule entry and send it over HTTP. initViews seeds mCalendar with the
 * current moment. The date and time pickers write each change back into mCalendar and refresh the
 * formatted time label. The repeat and alert buttons share one lazily built popup list; mType and
 * mList record which choice is open, and a row click writes the picked label to the binding and an
 * index-based code into mBasicCalendar. right checks the title, fills defaults and calls
 * addCalendar, and a successful response shows a toast and closes the screen.
 */
package com.lorvarel.content.ui.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.databinding.ActivityAddCalendarBinding;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.view.ViewUtils;
import com.lorvarel.widget.databinding.DefaultWheelItemBinding;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.calendar.BasicCalendar;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AddCalendarActivity extends BasicActivity<ActivityAddCalendarBinding> {
    Calendar mCalendar;
    BindString mTitle, mContent;
    PopupWindow mPopupWindow;
    List<String> mList;
    BasicAdapter mAdapter;
    BasicCalendar mBasicCalendar;
    private HttpRepository mRepository;
    /**
     * 0 while the popup lists repeat options, 1 while it lists alert times; set by repeat and
     * alter before showPopupWindow and read by ViewHolder clicks to decide which field to fill.
     */
    private int mType = 0;
    @Override
    public int getContentId() {
        return R.layout.activity_add_calendar;
    }

    @Override
    public void initViews() {
        mBinding.setActivityTitle("新建日程");
        mBinding.setRight("完成");
        mRepository = new HttpRepository(-1, String.class);
        // Paired with removeUpdatable in onDestroy, so response callbacks stop once the activity
        // is destroyed.
        mRepository.addUpdatable(mUpdatable);
        mCalendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, as is the listener's monthOfYear, so onDateChanged can
        // pass it straight back to mCalendar.set.
        mBinding.datePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE),mOnDateChangedListener);
        mBinding.timePicker.setIs24HourView(true);
        mBinding.timePicker.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
        mBinding.timePicker.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
        mBinding.timePicker.setOnTimeChangedListener(mOnTimeChangedListener);
        mBinding.setTitle(mTitle = new BindString());
        mBinding.setContent(mContent = new BindString());
        // The initial labels are alertTime entry 1 and repeatAlert entry 0, which correspond to
        // the fallback codes "101" and "100" set in right (list index plus 100).
        mBinding.setReminder(getResources().getStringArray(R.array.alertTime)[1]);
        mBinding.setRepeat(getResources().getStringArray(R.array.repeatAlert)[0]);
        mBasicCalendar = new BasicCalendar();
        // Picker widths are 54% and 36% of the screen width, truncated by the int cast: on a 1080
        // px wide screen that is 583 and 388 px.
        ViewUtils.changeDatePickerSize(mBinding.datePicker,
                (int) (ScreenUtils.getScreenWidth(this) * 0.54));
        ViewUtils.changeTimePickerSize(mBinding.timePicker,
                (int) (ScreenUtils.getScreenWidth(this) * 0.36));
        // Fills the time label with the initial moment before either picker has fired.
        setTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    /**
     * Copies the entry's fields into request parameters, with action sent as a string under
     * actionType. The outcome is not returned here; it reaches mUpdatable once the repository
     * updates.
     */
    public void addCalendar(BasicCalendar calendar, int action) {
        RequestParams params = new RequestParams();
        params.put("actionType", action + "");
        params.put("id", calendar.getId());
        params.put("time", calendar.getStartTime());
        params.put("title", calendar.getTitle());
        params.put("content", calendar.getContent());
        params.put("alertTime", calendar.getAlertTime());
        params.put("repeatAlert", calendar.getRepeatAlert());
        mRepository.setParams("ScheduleCheckService", "1.0", params);
    }

    public void setTime() {
        // The pattern produces the date, the weekday name and a 24-hour time, matching the 24-hour
        // picker.
        String time = StringUtils.format(mCalendar.getTimeInMillis(),
                "yyyy年MM月dd日 EEEE HH:mm");
        mBinding.setTime(time);
    }

    /**
     * 接收数据
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // An absent result means no response yet, so nothing is dispatched.
            if (!mRepository.get().isAbsent()) {
                // A success goes to mReceiver; a failure is handed to the activity itself as the
                // failure receiver.
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(AddCalendarActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver=new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("添加日程成功");
            finish();
        }
    };

    @Override
    public void right(View view) {
        // An empty title stops submission with a toast, and no request is sent.
        if (StringUtils.isEmpty(mTitle.get())) {
            showToast("请设置通知标题");
        } else {
            mBasicCalendar.setTitle(mTitle.get());
            mBasicCalendar.setStartTime(mCalendar.getTimeInMillis());
            // When no content is entered, the title doubles as the content.
            mBasicCalendar.setContent(StringUtils.isEmpty(mContent.get())?mTitle.get():mContent.get());
            // The codes stay empty until a popup row is clicked, so these defaults match the
            // labels shown initially.
            if (StringUtils.isEmpty(mBasicCalendar.getAlertTime())) {
                mBasicCalendar.setAlertTime("101");
            }
            if (StringUtils.isEmpty(mBasicCalendar.getRepeatAlert())) {
                mBasicCalendar.setRepeatAlert("100");
            }
            // The entry is submitted with action 1 as its actionType.
            addCalendar(mBasicCalendar, 1);
        }
    }

    /**
     * 选择日期
     */
    private DatePicker.OnDateChangedListener mOnDateChangedListener= new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // set(year, month, day) leaves the hour and minute already in mCalendar untouched.
            mCalendar.set(year, monthOfYear, dayOfMonth);
            setTime();
        }
    };

    /**
     * 选择时间
     */
    private TimePicker.OnTimeChangedListener mOnTimeChangedListener= new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            // Clearing seconds and milliseconds makes the start time a whole minute after any time
            // change; until then mCalendar keeps the seconds from Calendar.getInstance.
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            setTime();
        }
    };

    public void repeat(View view) {
        mType = 0;
        mList = Arrays.asList(getResources().getStringArray(R.array.repeatAlert));
        showPopupWindow(view);
    }

    public void alter(View view) {
        mType = 1;
        mList = Arrays.asList(getResources().getStringArray(R.array.alertTime));
        showPopupWindow(view);
    }

    /**
     * The popup and adapter are built once, on the first call, from the mList just chosen; later
     * calls only replace the adapter's list.
     */
    private void showPopupWindow(View view) {
        if (mPopupWindow == null) {
            mPopupWindow = initPopupWindow(this, mAdapter = new BasicAdapter<String>(this,
                    mList) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new ViewHolder(LayoutInflater.from(AddCalendarActivity.this).
                            inflate(R.layout.default_wheel_item, parent, false));
                }
            });
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mBinding.alpha.setVisibility(View.GONE);
                }
            });
        } else {
            // Needed because the adapter would otherwise still show the list from the previous
            // popup type.
            mAdapter.setList(mList);
        }
        // The alpha overlay stays visible while the popup is open; the dismiss listener above
        // hides it again.
        mBinding.alpha.setVisibility(View.VISIBLE);
        // On API level 24 the popup is anchored as a drop-down below the first content view. Other
        // versions place it at a y offset of the full screen height.
        if (Build.VERSION.SDK_INT == 24) {
            mPopupWindow.showAsDropDown(((ViewGroup) getWindow().getDecorView().findViewById(
                    android.R.id.content)).getChildAt(0));
        } else {
            mPopupWindow.showAtLocation(((ViewGroup) getWindow().getDecorView().findViewById(
                    android.R.id.content)).getChildAt(0), Gravity.NO_GRAVITY, 0,
                    ScreenUtils.getScreenHeight(this));
        }
    }

    private PopupWindow initPopupWindow(Context context, BasicAdapter adapter) {
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.default_recycler, null);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        recyclerView.setAdapter(adapter);
        // Full width, 30% of screen height, and focusable (the last argument), so it takes input
        // focus while shown.
        PopupWindow popupWindow = new PopupWindow(recyclerView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight(context) * 0.3), true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background combined with setOutsideTouchable lets a touch outside the list
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    private class ViewHolder extends BasicHolder<String, DefaultWheelItemBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final String text, int position) {
            mHolderBinding.setText(text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // The stored code is the row's index plus 100, so picking the third entry
                    // (index 2) gives "102". indexOf returns the first match, so duplicate labels
                    // map to the first one.
                    if (mType == 0) {
                        mBinding.setRepeat(text);
                        mBasicCalendar.setRepeatAlert((mList.indexOf(text) + 100) + "");
                    } else if (mType == 1) {
                        mBinding.setReminder(text);
                        mBasicCalendar.setAlertTime((mList.indexOf(text) + 100) + "");
                    }
                }
            });
        }
    }
}
