/*
 * Pages through student moral records from the TeacherGetStudentAllMoralService request and shows
 * them in CheckMoralHolder rows. The first load and each pull-to-refresh reset page to 1 and fix
 * the request time, and load-more asks for the current page. mUpdatable stops the indicators, then
 * sends a success to mReceiver and a failure to the activity. mReceiver replaces the list on page
 * 1, appends to it on later pages, and advances page after each success.
 */
package com.lorvarel.content.ui.classes;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.inspection.CheckInSchoolBean;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.databinding.ActivityStudentLeaveListBinding;
import com.lorvarel.content.ui.inspection.check.CheckMoralHolder;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级德育
 */

@ActivityId(id = "班级学生德育")
public class MoralListActivity extends BasicActivity<ActivityStudentLeaveListBinding> {

    private HttpRepository mRepository;
    private BasicAdapter mAdapter;

    private List<CheckInSchoolBean> mSchoolBeanList;
    /**
     * Page that the next request asks for. Each response that succeeds increments it, so after a
     * refresh page 1 is followed by page 2.
     */
    private int page;
    /**
     * Reference time fixed at refresh and sent again with each page, so later pages line up with
     * the first.
     */
    private long time;

    @Override
    public int getContentId() {
        return R.layout.activity_student_leave_list;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("班级学生德育");

        mRepository = new HttpRepository(1, CheckInSchoolBean.class);
        mRepository.addUpdatable(mUpdatable);

        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.divider_line_lesson_shape));
        // The adapter is built on mSchoolBeanList, which mReceiver keeps changing and hands back
        // through setList.
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<CheckInSchoolBean>(this, mSchoolBeanList = new ArrayList<>()) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new CheckMoralHolder(LayoutInflater.from(MoralListActivity.this)
                        .inflate(R.layout.recycler_item_check_in_school, parent, false));
            }
        });

        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout) {
            @Override
            public void startRefresh() {
                page = 1;
                // The later of the device clock and Constants.SERVICE_SYSTEM_TIME.
                time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME);
                requestClassStudentMoral("TeacherGetStudentAllMoralService", page, time);
            }

            @Override
            public void loadMore() {

                // A failed load leaves page unchanged, so the next load-more retries the same
                // page.
                requestClassStudentMoral("TeacherGetStudentAllMoralService", page, time);
            }
        };

        // The first load is posted so it runs from the layout's message queue, where the refresh
        // indicator can be shown.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                page = 1;
                time = Math.max(System.currentTimeMillis(), Constants.SERVICE_SYSTEM_TIME);
                requestClassStudentMoral("TeacherGetStudentAllMoralService", page, time);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops repository callbacks into the destroyed activity.
        mRepository.removeUpdatable(mUpdatable);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // This runs before mReceiver increments page, so page is still 1 for a refresh
                // response and both indicators are stopped; for later pages only load-more is
                // stopped.
                if (page > 1) {
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                } else {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                }
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(MoralListActivity.this);
            }
        }
    };

    private Receiver mReceiver = new Receiver() {
        @Override
        public void accept(@NonNull Object value) {
            // Page 1 means a refresh, so earlier rows are discarded before the new ones are
            // appended.
            if (page == 1) {
                mSchoolBeanList.clear();
            }
            page++;
            mSchoolBeanList.addAll((List<CheckInSchoolBean>) value);
            mAdapter.setList(mSchoolBeanList);
        }
    };

    private void requestClassStudentMoral(String service, int page, long time) {
        RequestParams mParams = new RequestParams();
        mParams.putPage(mParams, page, time);
        mRepository.setParams(service, "1.0", mParams);
    }
}
