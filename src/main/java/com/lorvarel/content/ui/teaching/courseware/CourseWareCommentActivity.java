/*
 * Pages through the comments on one courseware item and posts new ones. The item id comes from the
 * "data" extra, and an empty id closes the screen. mRepository loads comment pages: refresh clears
 * the list and asks for page 1 with a fresh timestamp. Each successful page is appended and
 * advances mPage for the next load-more. mAddRepository posts a comment, and the returned comment
 * is inserted at the top unless the list already contains it.
 */
package com.lorvarel.content.ui.teaching.courseware;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.comment.CommentBean;
import com.lorvarel.content.databinding.ActivityCourseWareCommentBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CourseWareCommentActivity extends BasicActivity<ActivityCourseWareCommentBinding> {

    @Override
    public int getContentId() {
        return R.layout.activity_course_ware_comment;
    }

    private String mCourseWareId;

    @Override
    public void initViews() {
        mCourseWareId = getIntent().getStringExtra("data");
        if (StringUtils.isEmpty(mCourseWareId)) {
            finish();
        } else {
            mBinding.setTitle("课件评论");
            mBinding.setMessage(mMessage = new BindString());
            mRepository = new HttpRepository(1, CommentBean.class);
            mRepository.addUpdatable(mUpdatable);
            mAddRepository = new HttpRepository(0, CommentBean.class);
            mAddRepository.addUpdatable(mAddUpdatable);
            mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
            mCommentList = new ArrayList<>();
            // The true flag goes with the loadMore override, so both pull-to-refresh and load-more
            // are wired.
            new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout, true) {
                @Override
                public void startRefresh() {
                    CourseWareCommentActivity.this.refresh();
                }

                public void loadMore() {
                    // Asks for the page the receiver advanced to and reuses the mTime fixed by
                    // refresh, so every page in one session sends the same time.
                    getCommentList(mCourseWareId, mPage, mTime);
                }
            };
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<CommentBean>(this, mCommentList) {
                @Override
                public BasicHolder createHolder(ViewGroup parent, int viewType) {
                    return new CommentHolder(LayoutInflater.from(CourseWareCommentActivity.this).inflate(R.layout
                            .item_comment, parent, false));
                }
            });
            // Defers the first load until the view's message queue runs.
            mBinding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.swipeRefreshLayout.setRefreshing(true);
                    refresh();
                }
            });
        }
    }

    private BasicAdapter mAdapter;
    private List<CommentBean> mCommentList;
    private HttpRepository mRepository;
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // The updatable runs before the receiver increments mPage. A page-1 result after
                // refresh stops both indicators, while a later page (mPage of 2 or more) only ends
                // load-more. A failed load leaves mPage unchanged, so the next load-more asks for
                // the same page again.
                if (mPage > 1) {
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                } else {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                }
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(CourseWareCommentActivity.this);
            }
        }
    };

    private HttpRepository mAddRepository;
    private Updatable mAddUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mAddRepository.get().isAbsent()) {
                mAddRepository.get().ifSucceededSendTo(mAddReceiver).ifFailedSendTo(CourseWareCommentActivity.this);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the repositories are only created when a courseware id was passed
        if (mRepository != null) {
            mRepository.removeUpdatable(mUpdatable);
        }
        if (mAddRepository != null) {
            mAddRepository.removeUpdatable(mAddUpdatable);
        }
    }

    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // Pages accumulate: each result is appended rather than replacing the list.
            mCommentList.addAll((Collection<CommentBean>) value);
            mPage++;
            mAdapter.setList(mCommentList);
        }
    };

    private Receiver<Object> mAddReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            CommentBean mBean = (CommentBean) value;
            // The duplicate check uses List.contains, that is CommentBean.equals.
            if (!mCommentList.contains(mBean)) {
                mCommentList.add(0, mBean);
                // Notifies only position 0 instead of resetting the whole list.
                mAdapter.notifyItemInserted(0);
            }
        }
    };

    /**
     * Clears first so stale rows vanish before page 1 arrives. mTime is the later of the device
     * clock and the server time constant: for a clock of 1000 and a server time of 1500 it is
     * 1500.
     */
    public void refresh() {
        mCommentList.clear();
        mAdapter.notifyDataSetChanged();
        mBinding.swipeRefreshLayout.setRefreshing(true);
        getCommentList(mCourseWareId, mPage = 1, mTime = Math.max(System.currentTimeMillis(), HttpConstants.SERVICE_SYSTEM_TIME));
    }

    /**
     * Next page to request; it starts at 1, refresh resets it, and it advances only on a
     * successful page.
     */
    private int mPage = 1;
    /**
     * Set by refresh and reused by every load-more until the next refresh.
     */
    private long mTime;

    public void getCommentList(String id, int page, long time) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        // putPage adds the page number and the session time to the parameters.
        mParams.putPage(mParams, page, time);
        mRepository.setParams("CourseWareCommentGetService", "1.0", mParams);
    }

    /**
     * The result reaches mAddUpdatable and, on success, mAddReceiver.
     */
    public void addComment(String id, String comment) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("comment", comment);
        mAddRepository.setParams("CourseWareCommentService", "1.0", mParams);
    }

    private BindString mMessage;

    /**
     * A null or empty message is ignored. The input is cleared right after sending, without
     * waiting for the result.
     */
    public void send(View mView) {
        if (!StringUtils.isEmpty(mMessage.get())) {
            addComment(mCourseWareId, mMessage.get());
            mMessage.set("");
        }
    }
}
