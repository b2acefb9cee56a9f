/*
 * Shows a paged list of comments loaded through an HttpRepository. Refresh and the first automatic
 * load reset mPage to 1 and stamp mTime, while load-more reuses both, and requestCommentList
 * passes the page parameters to the repository. Updates come back through mUpdatable, which stops
 * the refresh indicators, clears the list for page 1 and forwards a success to mReceiver or a
 * failure to the activity. mReceiver appends the rows and advances mPage.
 */
package com.lorvarel.content.ui.comment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.messageCenter.BasicMessageCenter;
import com.lorvarel.content.databinding.ActivityCommentListBinding;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class CommentListActivity extends BasicActivity<ActivityCommentListBinding> {
    private BasicAdapter mAdapter;
    private List<BasicMessageCenter> mList;
    /**
     * Next page to request; it rises only after a successful response, so a load-more after a
     * failure asks for the same page again.
     */
    private int mPage;
    /**
     * Timestamp fixed at refresh and sent with every later page, so all pages of one refresh carry
     * the same value.
     */
    private long mTime;
    private HttpRepository mRepository;
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Absent results are ignored. For page 1 the old rows are cleared before the new ones
            // are appended, so a refresh replaces the list rather than adding to it.
            if (!mRepository.get().isAbsent()) {
                if (mPage > 1) {
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                } else {
                    mList.clear();
                    mAdapter.setList(mList);
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                }
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(CommentListActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            mPage++;
            // The success value is cast unchecked and must be a List of BasicMessageCenter.
            List<BasicMessageCenter> mMessageCenterList = (List<BasicMessageCenter>) value;
            mList.addAll(mMessageCenterList);
            mAdapter.setList(mList);
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("评论列表");

        mRepository = new HttpRepository(1, BasicMessageCenter.class);
        mRepository.addUpdatable(mUpdatable);

        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout) {
            @Override
            public void startRefresh() {
                // Takes the later of the device clock and HttpConstants.SERVICE_SYSTEM_TIME; for
                // example, max(1000, 1200) gives 1200.
                mTime = Math.max(System.currentTimeMillis(), HttpConstants.SERVICE_SYSTEM_TIME);
                mPage = 1;
                requestCommentList(mPage, mTime);
            }

            @Override
            public void loadMore() {
                requestCommentList(mPage, mTime);
            }
        };
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<BasicMessageCenter>(this, mList  = new ArrayList<>()) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new CommentHolder(LayoutInflater.from(CommentListActivity.this).inflate(R.layout.recycler_item_comment_list, parent, false));
            }
        });
        // Posted to the layout so the first load runs after the view is attached, with the spinner
        // already shown. mList and mAdapter exist by then because setAdapter ran earlier in
        // initViews.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                mTime = Math.max(System.currentTimeMillis(), HttpConstants.SERVICE_SYSTEM_TIME);
                mPage = 1;
                requestCommentList(mPage, mTime);
            }
        });
    }

    public void requestCommentList(int page, long time) {
        RequestParams mParams = new RequestParams();
        mParams.putPage(mParams, page, time);
        mRepository.setParams("GetAllCommentListService", "1.0", mParams);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the updatable so responses arriving after destroy no longer reach the views.
        mRepository.removeUpdatable(mUpdatable);
    }
}
