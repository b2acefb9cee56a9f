/*
 * Fetches the current teacher's schedule entries from the schedule service, stores them in the
 * local database on a background pool, and shows them in two lists, one for done entries and one
 * for to-do entries. initViews creates both lists, hands each to its adapter and only then calls
 * getCalendar, so the receiver can append to the same list objects and refresh the adapters. The
 * repository calls mUpdatable when a result arrives; a success goes to mReceiver and a failure to
 * the activity itself. Rows in both lists use CalendarHolder, which opens the detail screen.
 */
package com.lorvarel.content.ui.calendar;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityListCalendarBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.calendar.BasicCalendar;

import java.util.ArrayList;
import java.util.List;

public class ListCalendarActivity extends BasicActivity<ActivityListCalendarBinding> {

    private BasicAdapter mToDoAdapter;
    private BasicAdapter mDoneAdapter;
    private HttpRepository mRepository;
    /**
     * These list objects are shared with the adapters and are only assigned in initViews, so the
     * receiver fills them in place.
     */
    List<BasicCalendar> mToDoList;
    List<BasicCalendar> mDoneList;

    @Override
    public int getContentId() {
        return R.layout.activity_list_calendar;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("日程列表");
        mRepository = new HttpRepository(1, BasicCalendar.class);
        mRepository.addUpdatable(mUpdatable);
        mToDoList = new ArrayList<>();
        mDoneList = new ArrayList<>();
        mBinding.doneListView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.doneListView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_lesson_shape));
        mBinding.doneListView.setAdapter(mDoneAdapter = new BasicAdapter<BasicCalendar>(this, mDoneList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new CalendarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_calendar, parent, false));
            }
        });
        mBinding.toDoListView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.toDoListView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_lesson_shape));
        mBinding.toDoListView.setAdapter(mToDoAdapter = new BasicAdapter<BasicCalendar>(this, mToDoList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new CalendarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_calendar, parent, false));
            }
        });
        // Runs after both adapters exist, since the receiver notifies them.
        getCalendar();
    }

    public void getCalendar() {
        RequestParams params = new RequestParams();
        params.put("uid", MyApplication.getInstance().getTeacher().getId());
        mRepository.setParams("ScheduleGetService", "1.0", params);
    }

    @Override
    protected void onDestroy() {
        // mRepository is only assigned in initViews, hence the null check.
        if (mRepository != null) {
            mRepository.removeUpdatable(mUpdatable);
        }
        super.onDestroy();
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(ListCalendarActivity.this);
            }
        }
    };

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull final Object value) {
            final List<BasicCalendar> list = (List<BasicCalendar>) value;
            // The database insert runs on the shared pool, off the main thread, while the split
            // below goes on at once; both read the same list.
            HttpConstants.mPools.submit(new Runnable() {
                @Override
                public void run( ) {
                    MyApplication.getInstance().getDataBaseDao().insertCalendarList(ListCalendarActivity.this, (List<BasicCalendar>) value);
                }
            });
            // Now is read once, so every entry is compared with the same instant. For example, an
            // entry that has already ended with repeat code "102" still goes to the to-do list,
            // while one with an empty code goes to done.
            long time = System.currentTimeMillis();
            // finished, non-repeating entries go to the done list
            for (BasicCalendar data : list) {
                if (data.getEndTime() < time && (StringUtils.isEmpty(data.getRepeatAlert()) || "100".equals(data.getRepeatAlert()))) {
                    mDoneList.add(data);
                } else {
                    mToDoList.add(data);
                }
            }
            // Both adapters are notified because each entry went into one of the two lists.
            mToDoAdapter.notifyDataSetChanged();
            mDoneAdapter.notifyDataSetChanged();
        }
    };
}
