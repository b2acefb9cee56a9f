/*
 * Shows a month calendar of the user's schedule entries, with a list of the entries for the
 * selected day. initViews calls getCalendar, which requests the teacher's entries over HTTP.
 * mReceiver stores the response through SQLiteRepository, and the insert outcome reaches
 * mInsertReceiver, which queries the stored entries for the days of the current month.
 * mListReceiver places those entries on the month's ItemDay objects and redraws the calendar.
 * mItemMonth, the month on screen, is shared by these steps; picking a day fills the list adapter,
 * and changing month re-runs the query.
 */
package com.lorvarel.content.ui.calendar;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityCalendarBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.calendar.BasicCalendar;
import com.lorvarel.widget.view.calendar.ItemDay;
import com.lorvarel.widget.view.calendar.ItemMonth;
import com.lorvarel.widget.view.calendar.OnDaySelectListener;

import java.util.Calendar;
import java.util.List;

/**
 * 日历
 */
public class CalendarActivity extends BasicActivity<ActivityCalendarBinding> {

    private Calendar mCalendar;
    private HttpRepository mRepository;
    private SQLiteRepository mSQLRepository;
    private ItemMonth mItemMonth;
    private BasicAdapter<BasicCalendar> mAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_calendar;
    }

    @Override
    public void initViews() {
        mCalendar = Calendar.getInstance();
        mBinding.setImageId(R.mipmap.calendar_menu);
        // Calendar.MONTH is zero-based, hence the +1 for the title.
        mBinding.setTitle(mCalendar.get(Calendar.YEAR) + "年" + (mCalendar.get(Calendar.MONTH) + 1) + "月");
        // The result type is BasicCalendar, which is why mReceiver later casts the payload to
        // List<BasicCalendar>.
        mRepository = new HttpRepository(1, BasicCalendar.class);
        mRepository.addUpdatable(mUpdatable);
        // Query results are delivered to mListReceiver and the outcome of insert to
        // mInsertReceiver.
        mSQLRepository = new SQLiteRepository(mListReceiver, mInsertReceiver);
        mBinding.calendar.setListener(mOnDaySelectListener);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.divider_line_lesson_shape));
        // The adapter starts with no list; onDaySelect fills it with the tapped day's entries.
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<BasicCalendar>(this, null) {
            @Override
            public CalendarHolder createHolder(ViewGroup parent, int viewType) {
                return new CalendarHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.recycler_item_calendar, parent, false));
            }
        });
        getCalendar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only sets the month if neither onMonthSelect nor mInsertReceiver has set it already.
        if (mItemMonth == null) {
            mItemMonth = mBinding.calendar.getCurrentMonth();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
        // Detaches both repositories so their callbacks stop after destruction.
        mSQLRepository.removeUpdatable();
    }

    public void selectDayList(ItemDay[] days) {
        mSQLRepository.selectDayList(days);
    }

    /**
     * 查询日程
     */
    public void getCalendar() {
        RequestParams params = new RequestParams();
        params.put("uid", MyApplication.getInstance().getTeacher().getId());
        mRepository.setParams("ScheduleGetService", "1.0", params);
    }

    private OnDaySelectListener mOnDaySelectListener = new OnDaySelectListener() {
        @Override
        public void onDaySelect(ItemDay itemDay, int index) {
            mAdapter.setList(itemDay.getData());
        }

        @Override
        public void onMonthSelect(ItemMonth itemMonth) {
            mItemMonth = itemMonth;
            if (mItemMonth != null) {
                mBinding.setTitle(mItemMonth.getYear() + "年" + mItemMonth.getMonth() + "月");
                selectDayList(mItemMonth.getList());
            }
        }
    };

    /**
     * 接收数据
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(CalendarActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            mSQLRepository.insert((List<BasicCalendar>) value);
        }
    };

    private Receiver<Boolean> mInsertReceiver = new Receiver<Boolean>() {
        @Override
        public void accept(@NonNull Boolean value) {
            // A false insert result leaves the calendar as it is.
            if (value) {
                if (mItemMonth == null) {
                    mItemMonth = mBinding.calendar.getCurrentMonth();
                    // If the calendar view has no current month yet, there are no days to query.
                    if (mItemMonth == null) {
                        return;
                    }
                }
                // clone copies only the array; its elements are the same ItemDay objects.
                ItemDay[] days = mItemMonth.getList().clone();
                selectDayList(days);
            }
        }
    };

    private Receiver<List<BasicCalendar>> mListReceiver = new Receiver<List<BasicCalendar>>() {
        @Override
        public void accept(@NonNull List<BasicCalendar> value) {
            if (StringUtils.isEmpty(value)) {
                return;
            }
            // One day in milliseconds: 86,400,000.
            long dayTime = 60 * 60 * 24 * 1000;
            ItemDay day = mItemMonth.getList()[0];
            // The first day's time is truncated to whole seconds and becomes the origin for the
            // day indexes below.
            long time = day.getTime() / 1000 * 1000;
            int length = mItemMonth.getList().length;
            for (BasicCalendar d : value) {
                // Whole days from the first day, truncated: a start 2.5 days after it gives index
                // 2, and an end 3.2 days after it gives 3.
                int start = (int) ((d.getStartTime() - time) / dayTime);
                int end = (int) ((d.getEndTime() - time) / dayTime);
                // Entries starting before the first day, or past the last day of the array, are
                // skipped; only the start day and, if different, the end day receive the entry.
                if (d.getStartTime() >= time && start < length) {
                    mItemMonth.getList()[start].addDate(d);
                }
                // The end != start check keeps a single-day entry from being added to the same day
                // twice.
                if (end != start && d.getEndTime() >= time && end < length) {
                    mItemMonth.getList()[end].addDate(d);
                }
            }
            // Redraws the calendar with the days now holding their entries.
            mBinding.calendar.update(mItemMonth);
        }
    };

    public void add(View view) {
        startActivity(new Intent(this, AddCalendarActivity.class));
    }

    @Override
    public void right(View view) {
        startActivity(new Intent(this, ListCalendarActivity.class));
    }

}
