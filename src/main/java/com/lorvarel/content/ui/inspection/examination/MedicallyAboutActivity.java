/*
 * Shows a per-day morning-check summary and its per-grade list. The day starts as the current
 * time, and later requests come from pull-to-refresh or from a date picked in the base class's
 * picker. Every request goes through mRepository, which notifies mUpdatable; a success is handed
 * to mReceiver, which binds the summary and fills the adapter, and a failure is sent to the
 * activity itself. mTime holds the day on screen and is passed to each grade row and to the three
 * detail screens. mUpdatable is registered in initViews and removed in onDestroy.
 */
package com.lorvarel.content.ui.inspection.examination;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicTimePickerActivity;
import com.lorvarel.content.bean.examination.GradeMedically;
import com.lorvarel.content.bean.examination.MedicallyAbout;
import com.lorvarel.content.databinding.ActivityMedicallyAboutBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

@ActivityId(id = "晨检报告")
public class MedicallyAboutActivity extends BasicTimePickerActivity<ActivityMedicallyAboutBinding> {

    private HttpRepository mRepository;
    // 刷新状态更新事件处理
    private Updatable mUpdatable = new Updatable() {

        @Override
        public void update() {
            // An absent result means no response has arrived yet, so the spinner keeps running
            // until there is a success or a failure.
            if (!mRepository.get().isAbsent()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(MedicallyAboutActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // The cast holds because the repository was built with MedicallyAbout.class in
            // initViews.
            mMedicallyAbout = (MedicallyAbout) value;
            mBinding.setMedically(mMedicallyAbout);
            // The grade list comes straight from the bean, so a null bean clears the list rather
            // than keeping the previous day's rows.
            mAdapter.setList(mMedicallyAbout != null ? mMedicallyAbout.getAllGrade() : null);
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
    };
    private long mTime;
    private BasicAdapter<GradeMedically> mAdapter;
    private MedicallyAbout mMedicallyAbout;

    @Override
    public int getContentId() {
        return R.layout.activity_medically_about;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("晨检情况");
        mBinding.setDay("今天");
        // Success values reach mReceiver as MedicallyAbout because of the class passed here.
        mRepository = new HttpRepository(0, MedicallyAbout.class);
        mRepository.addUpdatable(mUpdatable);
        // Pull-to-refresh reloads whichever day mTime holds, so after a date change it refreshes
        // that date and not today.
        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                getMedicallyByDay(mTime);
            }
        };
        mBinding.detailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.detailRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.bg_divider_transport));
        mAdapter = new BasicAdapter<GradeMedically>(this, null) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new GradeMedicallyHolder(LayoutInflater.from(MedicallyAboutActivity.this).inflate(R.layout.item_grade_medically, parent, false));
            }

            @Override
            public void onBindViewHolder(BasicHolder holder, int position) {
                // Each row also gets mTime, so it knows which day it belongs to.
                if (holder instanceof GradeMedicallyHolder) {
                    ((GradeMedicallyHolder) holder).bind(mList.get(position), position, mTime);
                }
            }
        };
        mBinding.detailRecyclerView.setAdapter(mAdapter);
        // mTime is set to now before the first request, so later refreshes and the detail screens
        // use the same day.
        getMedicallyByDay(mTime = System.currentTimeMillis());
    }

    /**
     * 通过日期获取晨检情况
     *
     * @param day 指定日期
     */
    public void getMedicallyByDay(long day) {
        RequestParams params = new RequestParams();
        params.put("time", day);
        // Setting new params issues the request. The response comes back through mUpdatable rather
        // than as a return value.
        mRepository.setParams("MorningCheckAppointDayService", "1.0", params);
    }

    @Override
    public void onTimeSelected(long time) {
        // Days are compared by their year-month-day strings, so a pick on the day already shown
        // causes no reload. For example, 09:00 and 17:30 on the same date format equally.
        if (!StringUtils.formatYMD(mTime).equals(StringUtils.formatYMD(time))) {
            mTime = time;
            // The label reads "今天" only when the picked day is today; otherwise it shows the
            // formatted date.
            if (StringUtils.formatYMD(System.currentTimeMillis()).equals(StringUtils.formatYMD(time))) {
                mBinding.setDay("今天");
            } else {
                mBinding.setDay(StringUtils.formatYMD(time));
            }
            // The spinner is turned on by hand because this reload did not start from a swipe;
            // mUpdatable turns it off.
            mBinding.swipeRefreshLayout.setRefreshing(true);
            getMedicallyByDay(mTime);
        }
    }

    @Override
    public void right(View view) {
        showPopupWindow(false, 0L, System.currentTimeMillis());
    }

    /**
     * Each of the three detail screens gets the day on screen under the extra "day", so it lists
     * the same date as this summary.
     */
    public void toError(View view) {
        Intent intent = new Intent(this, ErrorMedicallyActivity.class);
        intent.putExtra("day", mTime);
        startActivity(intent);
    }

    public void toNormal(View view) {
        Intent intent = new Intent(this, NormalMedicallyActivity.class);
        intent.putExtra("day", mTime);
        startActivity(intent);
    }

    public void toNoCommit(View view) {
        Intent intent = new Intent(this, NoCommitMedicallyActivity.class);
        intent.putExtra("day", mTime);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with addUpdatable in initViews, so the repository stops calling into this
        // activity once it is destroyed.
        mRepository.removeUpdatable(mUpdatable);
    }
}
