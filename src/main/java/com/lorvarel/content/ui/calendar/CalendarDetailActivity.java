/*
 * Shows one calendar entry passed in the "data" extra and lets the user edit its title, content,
 * start time, repeat and alert settings, then posts them to the schedule service. The right button
 * toggles edit mode, and leaving edit mode copies the bound fields back into mBasicCalendar and
 * calls addCalendar, whose reply comes back through mRepository to mUpdatable. The date and time
 * pickers write into the shared mCalendar, and conform copies it into mChangeTime, which right()
 * uses as the new start time. One popup list, built on first use, serves both the repeat and the
 * alert choices, and mType tells a row tap which label to set.
 */
package com.lorvarel.content.ui.calendar;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.databinding.ActivityCalendarDetailBinding;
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

public class CalendarDetailActivity extends BasicActivity<ActivityCalendarDetailBinding> {

    /**
     * True while the fields are editable; right() flips it and onBackPressed clears it.
     */
    private boolean mIsEditMode = false;
    /**
     * Working time behind the pickers; the picker listeners, cancel and getTimeString all move it.
     */
    private Calendar mCalendar;
    private BindString mTitle;
    private BindString mContent;
    BasicAdapter mAdapter;
    PopupWindow mPopupWindow;
    /**
     * Selects which label a popup row tap writes; repeat() and alter() set it before opening the
     * popup, and the row reads it at click time.
     */
    private int mType = TYPE_REPEAT;
    private static final int TYPE_REPEAT = 0;
    private static final int TYPE_ALTER = 1;
    private BasicCalendar mBasicCalendar;
    private List<String> mRepeatList;
    private List<String> mAlterList;
    /**
     * Start time confirmed by conform(); 0 means no confirmed change, and cancel puts it back to
     * 0.
     */
    private long mChangeTime;
    private HttpRepository mRepository;

    @Override
    public int getContentId() {
        return R.layout.activity_calendar_detail;
    }

    @Override
    public void initViews() {
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
        initViews(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Nothing is dispatched until the repository holds a result; a success goes to
            // mReceiver and a failure to this activity.
            if (!mRepository.get().isAbsent()) {
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(CalendarDetailActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {

        }
    };

    /**
     * Finishes the activity when there is no intent or no "data" entry; the return at the end of
     * the filled branch is what skips finish().
     */
    private void initViews(Intent intent) {
        if (intent != null) {
            mTitle = new BindString();
            mContent = new BindString();
            mBinding.setToastTitle(mTitle);
            mBinding.setContent(mContent);
            mBasicCalendar = intent.getParcelableExtra("data");
            if (mBasicCalendar != null) {
                setTitle(mBasicCalendar.getType());
                mBinding.setRight("编辑");
                // The pickers start from the entry's start time. getTimeString below keeps
                // mCalendar at that time.
                mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(mBasicCalendar.getStartTime());
                initTimeView();
                mBinding.setType(mBasicCalendar.getType());
                mTitle.set(mBasicCalendar.getTitle());
                mContent.set(mBasicCalendar.getContent());
                mTitle.set(mBasicCalendar.getTitle());
                mContent.set(mBasicCalendar.getContent());
                mBinding.setTime(getTimeString(mBasicCalendar.getStartTime()));
                // Empty codes default to "101" for the alert and "100" for repeat, so the lookups
                // below have a number to parse.
                if (StringUtils.isEmpty(mBasicCalendar.getAlertTime())) {
                    mBasicCalendar.setAlertTime("101");
                }
                if (StringUtils.isEmpty(mBasicCalendar.getRepeatAlert())) {
                    mBasicCalendar.setRepeatAlert("100");
                }
                // These lists hold the same strings as the arrays used for the labels below, which
                // lets right() turn a label back into its code with indexOf.
                mRepeatList = Arrays.asList(getResources().getStringArray(R.array.repeatAlert));
                mAlterList = Arrays.asList(getResources().getStringArray(R.array.alertTime));
                // alert and repeat codes are the array index plus 100
                mBinding.setReminder(getResources().getStringArray(R.array.alertTime)[Integer.valueOf(mBasicCalendar.getAlertTime()) - 100]);
                mBinding.setRepeat(getResources().getStringArray(R.array.repeatAlert)[Integer.valueOf(mBasicCalendar.getRepeatAlert()) - 100]);

                // The date picker gets 54% and the time picker 36% of the screen width; on a 1080
                // px wide screen that is 583 and 388 px after the int cast.
                ViewUtils.changeDatePickerSize(mBinding.datePicker, (int) (ScreenUtils.getScreenWidth(this) * .54));
                ViewUtils.changeTimePickerSize(mBinding.timePicker, (int) (ScreenUtils.getScreenWidth(this) * .36));
                return;
            }
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Re-runs initViews, which finishes the activity if the new intent carries no entry.
            initViews(intent);
        }
    }

    @Override
    public void setTitle(int type) {
        // Types 2 and 3 get their own titles; type 1 and every other value share the first one.
        switch (type) {
            case 1: {
                mBinding.setTitle("日程详情");
                break;
            }
            case 2: {
                mBinding.setTitle("任务详情");
                break;
            }
            case 3: {
                mBinding.setTitle("通知详情");
                break;
            }
            default: {
                mBinding.setTitle("日程详情");
                break;
            }
        }
    }

    private void initTimeView() {
        // DatePicker months are zero-based like Calendar.MONTH, so the value passes straight
        // through.
        mBinding.datePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), mOnDateChangedListener);
        mBinding.timePicker.setIs24HourView(true);
        mBinding.timePicker.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
        mBinding.timePicker.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
        mBinding.timePicker.setOnTimeChangedListener(mOnTimeChangedListener);
    }

    private DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // This set call leaves the hour and minute alone, so changing the date keeps the
            // picked time.
            mCalendar.set(year, monthOfYear, dayOfMonth);
            mBinding.setTime(getTimeString(mCalendar.getTimeInMillis()));
        }
    };

    private TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // Seconds and milliseconds keep the values they had.
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            mBinding.setTime(getTimeString(mCalendar.getTimeInMillis()));
        }
    };

    public String getTimeString(long timeStamp) {
        // The pattern gives year, month, day, weekday name and 24-hour time. The method also moves
        // mCalendar to timeStamp, so mCalendar must exist before the first call.
        String time = StringUtils.format(timeStamp, "yyyy年MM月dd日 EEEE HH:mm");
        mCalendar.setTimeInMillis(timeStamp);
        return time;
    }

    @Override
    public void right(View view) {
        // Each tap flips the mode; only the tap that leaves edit mode saves.
        mIsEditMode = !mIsEditMode;
        mBinding.setIsEditMode(mIsEditMode);
        if (mIsEditMode) {
            mBinding.setRight("保存");
        } else {
            mBinding.setRight("编辑");
            mBasicCalendar.setTitle(mTitle.get());
            mBasicCalendar.setContent(mContent.get());
            // Only a type 1 entry takes a new start time, and only after conform() has set
            // mChangeTime.
            if (mBasicCalendar.getType() == 1 && mChangeTime != 0) {
                mBasicCalendar.setStartTime(mChangeTime);
            }
            // A label becomes a code as its list index plus 100: a repeat label at index 2 is
            // saved as "102". The labels come from these same lists, either at load or from a
            // popup row.
            mBasicCalendar.setRepeatAlert("" + (100 + mRepeatList.indexOf(mBinding.getRepeat())));
            mBasicCalendar.setAlertTime("" + (100 + mAlterList.indexOf(mBinding.getReminder())));
            addCalendar(mBasicCalendar, 0);
        }
    }

    /**
     * Sends the entry's fields to the schedule check service; the reply arrives through
     * mUpdatable. The "time" sent is the entry's start time.
     */
    public void addCalendar(BasicCalendar calendar, int type) {
        RequestParams params = new RequestParams();
        params.put("actionType", "" + type);
        params.put("id", calendar.getId());
        params.put("time", calendar.getStartTime());
        params.put("title", calendar.getTitle());
        params.put("content", calendar.getContent());
        params.put("alertTime", calendar.getAlertTime());
        params.put("repeatAlert", calendar.getRepeatAlert());
        mRepository.setParams("ScheduleCheckService", "1.0", params);
    }

    public void repeat(View view) {
        // Outside edit mode this row ignores taps; alter() does the same.
        if (mIsEditMode) {
            mType = TYPE_REPEAT;
            showPopupWindow(mRepeatList);
        }
    }

    public void alter(View view) {
        if (mIsEditMode) {
            mType = TYPE_ALTER;
            showPopupWindow(mAlterList);
        }
    }

    public void cancel(View view) {
        // Drops the picked time: clears the confirmed change and puts mCalendar and both pickers
        // back at the entry's start time.
        mChangeTime = 0;
        mCalendar.setTimeInMillis(mBasicCalendar.getStartTime());
        initTimeView();
        mBinding.setTime(getTimeString(mBasicCalendar.getStartTime()));
    }

    public void conform(View view) {
        // A non-zero value tells right() to save this confirmed time as the new start time.
        mChangeTime = mCalendar.getTimeInMillis();
    }

    private void showPopupWindow(List<String> list) {
        // The adapter and popup are built on the first call and reused; later calls only swap in
        // the other list.
        if (mPopupWindow == null) {
            mAdapter = new BasicAdapter<String>(this, list) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new ViewHolder(
                            LayoutInflater.from(CalendarDetailActivity.this)
                                    .inflate(R.layout.default_wheel_item, parent, false));
                }
            };
            mPopupWindow = initPopupWindow(this, mAdapter);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mBinding.alpha.setVisibility(View.GONE);
                }
            });
        } else {
            mAdapter.setList(list);
        }
        // The dim overlay stays visible until the popup's dismiss listener hides it.
        mBinding.alpha.setVisibility(View.VISIBLE);
        // On API level 24 the popup is shown as a drop-down under the content view's first child;
        // on other levels it is placed at the screen height relative to that view.
        if (Build.VERSION.SDK_INT == 24) {
            mPopupWindow.showAsDropDown(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0));
        } else {
            mPopupWindow.showAtLocation(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
        }
    }

    private class ViewHolder extends BasicHolder<String, DefaultWheelItemBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final String data, int position) {
            mHolderBinding.setText(data);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then sets the repeat or reminder label according to mType,
                    // which holds the kind of list last opened.
                    mPopupWindow.dismiss();
                    if (mType == TYPE_REPEAT) {
                        mBinding.setRepeat(data);
                    } else if (mType == TYPE_ALTER) {
                        mBinding.setReminder(data);
                    }
                }
            });
        }
    }

    private PopupWindow initPopupWindow(Context context, BasicAdapter adapter) {
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.default_recycler, null);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        recyclerView.setAdapter(adapter);
        // Full width and 30% of the screen height, for example 576 px on a 1920 px tall screen;
        // the true flag makes it focusable.
        PopupWindow popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(context) * .3), true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }


    @Override
    public void onBack(View v) {
        super.onBack(v);
    }

    @Override
    public void onBackPressed() {
        // Back in edit mode leaves edit mode without saving: title, content and both labels are
        // restored from mBasicCalendar.
        if (mIsEditMode) {
            mIsEditMode = false;
            mBinding.setIsEditMode(mIsEditMode);
            mTitle.set(mBasicCalendar.getTitle());
            mContent.set(mBasicCalendar.getContent());
            mBinding.setRight("编辑");
            mBinding.setReminder(getResources().getStringArray(R.array.alertTime)[Integer.valueOf(mBasicCalendar.getAlertTime()) - 100]);
            mBinding.setRepeat(getResources().getStringArray(R.array.repeatAlert)[Integer.valueOf(mBasicCalendar.getRepeatAlert()) - 100]);
        } else {
            super.onBackPressed();
        }
    }
}
