/*
 * Shows a read-only list of the course wares submitted for one preparation check by one teacher,
 * with the ids taken from the "pId" and "uid" intent extras. The first load and every
 * pull-to-refresh call requestSubmittedCourseWare, which sets the parameters on mRepository. The
 * repository then notifies mUpdatable, which clears the list, stops the spinner, and passes a
 * success to mReceiver or a failure to the activity. Tapping a row opens CourseWareDetailActivity
 * with that course ware.
 */
package com.lorvarel.content.ui.teaching.preparation;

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
import com.lorvarel.content.bean.section.CourseWare;
import com.lorvarel.content.databinding.ActivitySubmitCourseListBinding;
import com.lorvarel.content.databinding.RecyclerItemTextWithArrowNextBinding;
import com.lorvarel.content.ui.teaching.courseware.CourseWareDetailActivity;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitCourseListActivity extends BasicActivity<ActivitySubmitCourseListBinding> {
    private HttpRepository mRepository;
    private List<CourseWare> mList;
    private BasicAdapter mAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_submit_course_list;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("查看课件");
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mRepository = new HttpRepository(1, CourseWare.class);
        mRepository.addUpdatable(mUpdatable);
        mList = new ArrayList<>();
        final String mPreparationCheckId = getIntent().getStringExtra("pId");
        final String uId = getIntent().getStringExtra("uid");
        // If either id is missing, the activity finishes and returns before the refresh helper and
        // the adapter are created.
        if (StringUtils.isEmpty(mPreparationCheckId) || StringUtils.isEmpty(uId)) {
            showToast("没有备课检查ID或者教师ID");
            this.finish();
            return;
        }
        // Each pull-to-refresh sends the same request again with the ids read at start-up.
        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout, false) {
            @Override
            public void startRefresh() {
                requestSubmittedCourseWare(mPreparationCheckId, uId);
            }
        };
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(SubmitCourseListActivity.this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_lesson_shape));
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<CourseWare>(this, mList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(SubmitCourseListActivity.this).
                        inflate(R.layout.recycler_item_text_with_arrow_next, parent, false));
            }
        });
        // The first load is posted to the layout, so the refreshing spinner is set on a laid-out
        // view before the request goes out.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                requestSubmittedCourseWare(mPreparationCheckId, uId);
            }
        });

    }

    public void requestSubmittedCourseWare(String id, String uid) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("uid", uid);
        mRepository.setParams("PrepareCheckGetPPTService", "1.0", mParams);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // An absent result means nothing has arrived yet, so the list and the spinner are left
            // alone.
            if (!mRepository.get().isAbsent()) {
                // The list is emptied before the outcome is dispatched, so a failed request leaves
                // the empty view showing rather than stale rows.
                mList.clear();
                mAdapter.setList(mList);
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(SubmitCourseListActivity.this);
            }
        }
    };

    private Receiver mReceiver = new Receiver() {
        @Override
        public void accept(@NonNull Object value) {
            // The field is pointed at the returned list rather than filled, so the next update
            // clears that returned list.
            mList = (List<CourseWare>) value;
            mAdapter.setList(mList);
        }
    };

    private class Holder extends BasicHolder<CourseWare, RecyclerItemTextWithArrowNextBinding> {

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final CourseWare mCourseWare, int position) {
            mHolderBinding.setText(mCourseWare.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(itemView.getContext(), CourseWareDetailActivity.class);
                    // The whole CourseWare object is passed under "data" for the detail screen.
                    mIntent.putExtra("data", mCourseWare);
                    SubmitCourseListActivity.this.startActivity(mIntent);
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops repository callbacks from reaching the destroyed activity.
        mRepository.removeUpdatable(mUpdatable);
    }
}
