/*
 * Shows a paged wall of news posts in a RecyclerView, with pull-to-refresh, load-more and an
 * inline comment box that is scrolled into place above the soft keyboard. Page requests go through
 * mRepository. mUpdatable reacts to each result: it empties the list when page one is returned and
 * passes successes to mReceiver, which appends the items, advances mPage and scrolls to a pending
 * mToID. Likes, comments and deletions go through NewsUtils, and their results come back on three
 * receivers keyed by list position. The comment box relies on shared state:
 * updateEditTextBodyVisible stores mConfig and measures the selected post, then the global-layout
 * listener reads the keyboard height and scrolls that post above it.
 */
package com.lorvarel.content.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicFragment;
import com.lorvarel.content.basic.StatusBarCompat;
import com.lorvarel.content.bean.news.BaseNews;
import com.lorvarel.content.bean.news.Comment;
import com.lorvarel.content.bean.news.Good;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.FragmentHomeNewsBinding;
import com.lorvarel.content.ui.home.news.CommentConfig;
import com.lorvarel.content.ui.home.news.NewsHolder;
import com.lorvarel.content.ui.home.news.NewsListener;
import com.lorvarel.content.ui.home.news.NewsUtils;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.view.ViewUtils;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.adapterView.ListViewInScrollView;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFragment extends BasicFragment<FragmentHomeNewsBinding> implements NewsListener {

    private BasicAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private BindString mMessage;
    private CommentConfig mConfig;
    /**
     * Last keyboard height seen by the global-layout listener; a layout pass that yields the same
     * value is ignored.
     */
    private int mCurrentKeyboardH;
    private int mEditTextBodyHeight;
    private int mScreenHeight;
    /**
     * Height of the selected post's view and, when replying to a comment, the distance from that
     * comment's bottom to the post's bottom; both are set by measureItemHighAndCommentItemOffset
     * and read by getListViewOffset.
     */
    private int mSelectCircleItemH;
    private int mSelectCommentItemOffset;

    private HttpRepository mRepository;
    /**
     * Time stamp sent with every page request; only startRefresh sets it, so load-more pages reuse
     * the value from the last refresh.
     */
    private long mTime;
    private List<BaseNews> mList;
    private NewsUtils mUtils;

    /**
     * Next page to request; a value of 1 means the next result replaces the whole list.
     */
    private int mPage = 1;

    /**
     * Id of a post to scroll to once it appears in a loaded page; it is cleared only when found.
     */
    private String mToID;
    private Map<String, Integer> mUpdateMap;

    @Override
    public int getContentId() {
        return R.layout.fragment_home_news;
    }

    @Override
    public void initViews() {
        // Results reach mUpdatable, which is registered here and removed again in onDestroy.
        mRepository = new HttpRepository(1, BaseNews.class);
        mRepository.addUpdatable(mUpdatable);
        mUtils = new NewsUtils(mCommentReceiver, mGoodReceiver, mNewsReceiver, this);

        mBinding.setMessage(mMessage = new BindString());

        new SuperSwipeRefreshUtils(getActivity(), mBinding.swipeRefreshLayout) {
            @Override
            public void startRefresh() {
                NewsFragment.this.startRefresh();
            }

            @Override
            public void loadMore() {
                requestWall(mPage, mTime);
            }
        };
        mUpdateMap = new HashMap<>();
        mBinding.recyclerView.setEmptyView(mBinding.getRoot().findViewById(R.id.empty_view));
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager = new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        // mList is the same list the adapter shows, and every receiver mutates it in place; each
        // change is followed by setList or a notify call.
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<BaseNews>(getActivity(), mList = new ArrayList<BaseNews>()) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new NewsHolder(LayoutInflater.from(NewsFragment.this.getActivity())
                        .inflate(R.layout.item_news, parent, false), NewsFragment.this);
            }
        });
        // Posted to the view's queue so the spinner is shown together with the initial page-one
        // request.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                startRefresh();
            }
        });

        // While the comment box is open, a touch on the list only closes it and is consumed, so
        // the list neither scrolls nor clicks through.
        mBinding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mBinding.editLayout.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });
        mBinding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(v);
            }
        });
        setViewTreeObserver();
    }

    @Override
    public void onDestroy() {
        mRepository.removeUpdatable(mUpdatable);
        mUtils.removeUpdatable();
        super.onDestroy();
    }

    /**
     * Stores the id to scroll to once the refreshed list arrives; a null comment still refreshes
     * but keeps any earlier target. Before the wall was first shown, its first load does that.
     */
    public void setComment(Comment mComment) {
        if (mComment != null)
            mToID = mComment.getId();
        if (mRepository != null)
            startRefresh();
    }

    /**
     * RequestParams.putPage packs the page number and time stamp, and the result comes back
     * through mUpdatable.
     */
    public void requestWall(int page, long time) {
        RequestParams mParams = new RequestParams();
        mParams.putPage(mParams, page, time);
        mRepository.setParams("CampusSpaceService", "1.0", mParams);
    }

    public void send(View mView) {
        // Nothing is sent unless the text is non-empty and mConfig carries a comment. The reply
        // goes to that comment's author, under the post at mConfig's position, from the current
        // teacher. Afterwards the text is cleared and the box is closed.
        if (!StringUtils.isEmpty(mMessage.get()) && mConfig != null && mConfig.getComment() != null) {
            Comment mComment = new Comment();
            mComment.setpId(mList.get(mConfig.getPosition()).getId());
            mComment.setToId(mConfig.getComment().getFromId());
            MyApplication.getInstance();
            mComment.setFromId(MyApplication.getTeacher().getId());
            mComment.setComment(mMessage.get());
            mUtils.sendComment(mComment, mConfig.getPosition());
            mMessage.set("");
            updateEditTextBodyVisible(View.GONE, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK triggers a refresh, shown with the spinner; other
        // results are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mBinding.swipeRefreshLayout.setRefreshing(true);
            startRefresh();
        }
    }

    /**
     * 开始刷新，调用接口
     */
    protected void startRefresh() {
        mPage = 1;
        // Never earlier than HttpConstants.SERVICE_SYSTEM_TIME, so a device clock behind that
        // value still sends the larger one.
        mTime = Math.max(System.currentTimeMillis(), HttpConstants.SERVICE_SYSTEM_TIME);
        requestWall(mPage, mTime);
    }

    @Override
    public void good(int position, String id) {
        mUtils.good(id, position);
    }

    @Override
    public void delete(int position, String id, int type, String pId) {
        mUtils.deleteWall(id, type, pId, position);
    }

    @Override
    public void comment(int visibility, CommentConfig mConfig) {
        updateEditTextBodyVisible(visibility, mConfig);
    }

    /**
     * 加载成功，添加新的动态
     */
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            // For example, after a refresh page 1 arrives, mPage becomes 2 and the items are
            // appended, so the next loadMore asks for page 2 with the same mTime.
            mPage++;
            mList.addAll((List<BaseNews>) value);
            mAdapter.setList(mList);
            if (mToID != null) {
                int position = 0;
                boolean find = false;
                // position counts the posts before the match; if no post matches, find stays
                // false.
                for (BaseNews mNews : mList) {
                    if (mToID.equals(mNews.getId())) {
                        find = true;
                        break;
                    }
                    position++;
                }
                // A match at index 0 is not scrolled to. Any match clears mToID, while a miss
                // keeps it for the next loaded page.
                if (position > 0 && find)
                    mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
                if (find)
                    mToID = null;
            }
        }
    };
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                // mPage still holds the page just loaded here, because mReceiver increments it
                // afterwards. After a refresh it is 1, so the list is emptied before the new items
                // are appended.
                if (mPage > 1) {//非第一页，加载成功
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                } else {//第一页，下拉刷新成功
                    mList.clear();
                    mAdapter.setList(mList);
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                }
                // Failures are handed to the fragment itself as the receiver.
                mRepository.get().ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(NewsFragment.this);
            }
        }
    };
    private Receiver<Map<String, Object>> mCommentReceiver = new Receiver<Map<String, Object>>() {
        @Override
        public void accept(@NonNull Map<String, Object> value) {
            try {
                // NewsUtils reports the post position under "key" and the new list under "data".
                // An out-of-range position skips the update but still notifies the adapter, and a
                // failed cast is caught and printed.
                int position = (int) value.get("key");
                List<Comment> mCommentList = (List<Comment>) value.get("data");
                if (StringUtils.size(mList) > position) {
                    mList.get(position).setCommentList(mCommentList);
                }
                mAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private Receiver<Map<String, Object>> mGoodReceiver = new Receiver<Map<String, Object>>() {
        @Override
        public void accept(@NonNull Map<String, Object> value) {
            try {
                // Same map layout as mCommentReceiver, but this replaces the post's praise list.
                int position = (int) value.get("key");
                List<Good> mGoodList = (List<Good>) value.get("data");
                if (StringUtils.size(mList) > position) {
                    mList.get(position).setPraiseList(mGoodList);
                }
                mAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private Receiver<Map<String, Object>> mNewsReceiver = new Receiver<Map<String, Object>>() {
        @Override
        public void accept(@NonNull Map<String, Object> value) {
            dismiss();
            // Removes the deleted post by position and redraws the whole list, because every later
            // position shifts down by one.
            int position = (int) value.get("key");
            if (StringUtils.size(mList) > position) {
                mList.remove(position);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    private void setViewTreeObserver() {
        ViewTreeObserver swipeRefreshLayoutVTO = mBinding.getRoot().getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mBinding.getRoot().getWindowVisibleDisplayFrame(r);
                int statusBarH = StatusBarCompat.getStatusBarHeight(getActivity());//状态栏高度
                int screenH = mBinding.getRoot().getHeight();//屏幕高度
                // The visible frame's top is forced to the status bar height. Example: root height
                // 1800, frame bottom 1000, top 60 gives a visible height of 940 and a keyboard
                // height of 860.
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                int keyboardH = screenH - (r.bottom - r.top);

                if (keyboardH == mCurrentKeyboardH) {//有变化时才处理
                    return;
                }

                mCurrentKeyboardH = keyboardH;
                mScreenHeight = screenH;//应用屏幕的高度
                // Heights are recorded here for getListViewOffset; scrolling happens only while a
                // comment target is set in mConfig.
                mEditTextBodyHeight = mBinding.editLayout.getHeight();
                if (mLinearLayoutManager != null && mConfig != null) {
                    mLinearLayoutManager.scrollToPositionWithOffset(mConfig.getPosition(), getListViewOffset(mConfig));
                }
            }
        });
    }

    /**
     * 获取ListView应该偏移的距离，以把评论Item显示在键盘上面
     */
    private int getListViewOffset(CommentConfig mConfig) {
        if (mConfig == null) {
            return 0;
        }
        //偏移量为，屏幕高度 - 选中的Item高度 - 键盘高度 - 评论框高度 - 屏幕宽度的四分之一
        int listViewOffset = mScreenHeight
                - mSelectCircleItemH
                - mCurrentKeyboardH
                - mEditTextBodyHeight
                - (int)((ScreenUtils.getScreenWidth(getActivity())*0.25));

        if (mConfig.getCommentPosition() >= 0) {
            //如果是回复评论，偏移量再加上选中评论距离Item底部的距离
            listViewOffset += mSelectCommentItemOffset;
        }
        return listViewOffset;
    }

    /**
     * 测量选中的Item的高度，以及选中评论距离Item底部的距离
     */
    private void measureItemHighAndCommentItemOffset(CommentConfig mConfig) {
        if (mConfig != null) {
            // getChildAt takes an index among the laid-out children, so the adapter position is
            // shifted by the first visible position. A post outside that range gives null and
            // leaves the earlier heights in place.
            int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            View selectCircleItem = mLinearLayoutManager.getChildAt(mConfig.getPosition() - firstPosition);
            if (selectCircleItem != null) {
                mSelectCircleItemH = selectCircleItem.getHeight();
            }
            if (selectCircleItem != null && mConfig.getCommentPosition() >= 0) {
                ListViewInScrollView commentLv = (ListViewInScrollView) selectCircleItem.findViewById(R.id.list_view);
                if (commentLv != null) {
                    //找到要回复的评论view,计算出该view距离所属动态底部的距离
                    View selectCommentItem = commentLv.getChildAt(mConfig.getCommentPosition());
                    if (selectCommentItem != null) {
                        //选中评论的bottom距离所属动态底部的距离
                        mSelectCommentItemOffset = 0;
                        View parentView = selectCommentItem;
                        // Walks up from the comment view to the post view, adding at each level
                        // the gap between the child's bottom and its parent's height. Example: a
                        // bottom of 200 in a list 300 high adds 100, and that list's bottom of 900
                        // in a post 1000 high adds 100, for 200 in total.
                        do {
                            int subItemBottom = parentView.getBottom();
                            parentView = (View) parentView.getParent();
                            if (parentView != null) {
                                mSelectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                            }
                        } while (parentView != null && parentView != selectCircleItem);
                    }
                }
            }
        }
    }

    /**
     * 显示或隐藏编辑框
     */
    public void updateEditTextBodyVisible(int visibility, CommentConfig mConfig) {
        // Stored even when hiding, where callers pass null, so later keyboard changes stop
        // scrolling the list.
        this.mConfig = mConfig;
        mBinding.editLayout.setVisibility(visibility);
        // Measured before the keyboard opens, so the layout listener works with this post's
        // heights.
        measureItemHighAndCommentItemOffset(mConfig);
        if (View.VISIBLE == visibility) {
            // Showing the box requires a non-null config; a comment position of 0 or more means a
            // reply, and the hint then names the comment's author.
            if (mConfig.getCommentPosition() >= 0) {
                mBinding.message.setHint("回复" + mConfig.getComment().getFromName() + "：");
            } else {
                mBinding.message.setHint("说点什么呢");
            }
            mBinding.message.requestFocus();
            //弹出键盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (View.GONE == visibility) {
            ViewUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * Returns true when the first back press closes an open comment box; only the box's visibility
     * changes, and mConfig and the keyboard are left as they are.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && mBinding != null && mBinding.editLayout != null
                && mBinding.editLayout.getVisibility() == View.VISIBLE) {
            mBinding.editLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
