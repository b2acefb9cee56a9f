/*
 * Shows two tabs that share one HttpRepository. Tab 0 lists moral reports for a selected date, and
 * tab 1 pages through in-class behaviour checks. refresh and the paging calls set the repository
 * parameters. mUpdatable then sends a success to mReceiver and a failure to accept(Throwable), and
 * both route the outcome by whichever tab is selected when the response arrives. Tab 0 results are
 * cached per displayed date in behaviorMap, while tab 1 collects its pages in mClassBehaviorList.
 */
package com.lorvarel.content.ui.classes;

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
import com.lorvarel.content.bean.classes.ClassBehavior;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.databinding.ActivityClassBehaviorBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班级行为 ，德育通报
 */

@ActivityId(id = "德育通报,班级德育")
public class ClassBehaviorActivity extends BasicTimePickerActivity<ActivityClassBehaviorBinding> {

    /**
     * Fixed at refresh and sent with every later page, so all pages of one tab 1 listing share the
     * same reference time.
     */
    private long time;
    private HttpRepository mRepository;
    private BasicAdapter mAdapter;

    private List<ClassBehavior> mClassBehaviorList;
    /**
     * Cache of tab 0 results keyed by the displayed date string; a cached date is shown again
     * without a request.
     */
    private Map<String, List> behaviorMap;
    /**
     * Next tab 1 page to request. refresh sets it to 1, and each tab 1 response that succeeds
     * advances it.
     */
    private int page = 0;

    @Override
    public int getContentId() {
        return R.layout.activity_class_behavior;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("班级行为");
        mBinding.setSelectPosition(0);
        mBinding.buttonMoral.setSelected(true);

        mRepository = new HttpRepository(1, ClassBehavior.class);
        mRepository.addUpdatable(mUpdatable);

        behaviorMap = new HashMap<>();
        mClassBehaviorList = new ArrayList<>();

        mBinding.setTime(StringUtils.formatYMD(System.currentTimeMillis()));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mBinding.recyclerView.setAdapter(mAdapter = new BasicAdapter<ClassBehavior>(this, null) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new BehaviorHolder(LayoutInflater.from(ClassBehaviorActivity.this)
                        .inflate(R.layout.recycler_item_behavior, parent, false));
            }
        });

        new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout) {
            @Override
            public void startRefresh() {
                refresh();
            }

            @Override
            public void loadMore() {
                // Only tab 1 loads further pages; on tab 0 the load-more indicator is simply
                // dismissed.
                if (mBinding.getSelectPosition() == 1) {
                    requestBehaviorLesson(page, time);
                } else {
                    mBinding.swipeRefreshLayout.setLoadMore(false);
                }
            }
        };
        // Posting delays the first load until the layout's message queue runs, so the refresh
        // indicator can be shown.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the repository from calling back into a destroyed activity.
        mRepository.removeUpdatable(mUpdatable);
    }

    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // An absent value means no request has finished yet, so nothing is delivered.
            if (!mRepository.get().isAbsent()) {
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(ClassBehaviorActivity.this);
            }
        }
    };

    private Receiver mReceiver = new Receiver() {
        @Override
        public void accept(@NonNull Object value) {
            // Stops whichever indicator is active: a response during a refresh ends the refresh,
            // and any other response ends a load-more.
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            } else {
                mBinding.swipeRefreshLayout.setLoadMore(false);
            }
            if (mBinding.getSelectPosition() == 0) {
                // Stored under the date shown when the response arrives.
                behaviorMap.put(mBinding.getTime(), (List) value);
                mAdapter.setList((List) value);
            } else {
                // After refresh sets page to 1, the first response moves it to 2, so the next
                // load-more asks for page 2.
                page++;
                mClassBehaviorList.addAll((Collection<? extends ClassBehavior>) value);
                mAdapter.setList(mClassBehaviorList);
            }
        }
    };

    private void refresh() {
        mBinding.swipeRefreshLayout.setRefreshing(true);
        // The adapter is emptied before the request, so old rows are not shown while loading.
        mAdapter.setList(null);
        if (mBinding.getSelectPosition() == 0) {
            // The displayed date string is parsed back to milliseconds for the request.
            requestBehaviorMoral(StringUtils.getTime(mBinding.getTime(), "yy-MM-dd"));
        } else {
            mClassBehaviorList.clear();
            page = 1;
            // The later of Constants.SERVICE_SYSTEM_TIME and the device clock becomes the fixed
            // time for every page of this listing.
            time = Math.max(Constants.SERVICE_SYSTEM_TIME, System.currentTimeMillis());
            requestBehaviorLesson(page, time);
        }
    }

    private void requestBehaviorMoral(long time) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("time", time);
        mRepository.setParams("GetClassMoralMultipleResultService", "1.0", mRequestParams);
    }

    private void requestBehaviorLesson(int page, long time) {
        RequestParams mParams = new RequestParams();
        mParams.putPage(mParams, page, time);
        mRepository.setParams("GetInClassBehaviorCheckService", "1.0", mParams);
    }

    @Override
    public void accept(@NonNull Throwable value) {
        // On tab 1 a failed load-more keeps the rows already loaded. A failed refresh, or any
        // failure on tab 0, empties the list.
        if (mBinding.getSelectPosition() == 1) {
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mAdapter.setList(null);
            } else {
                mBinding.swipeRefreshLayout.setLoadMore(false);
            }
        } else {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            mAdapter.setList(null);
        }
        // The base class then handles the error itself.
        super.accept(value);
    }

    public void clickMoral(View view) {
        view.setSelected(true);
        mBinding.setSelectPosition(0);
        // Shows the cached list for the displayed date when there is one; otherwise it reloads.
        if (!behaviorMap.containsKey(mBinding.getTime())) {
            mBinding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        } else {
            mAdapter.setList(behaviorMap.get(mBinding.getTime()));
        }
    }

    public void clickBehavior(View mView) {
        mView.setSelected(true);
        mBinding.setSelectPosition(1);
        // Reloads only when no behaviour rows are held yet; otherwise it shows the pages already
        // collected.
        if (StringUtils.isEmpty(mClassBehaviorList)) {
            mBinding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        } else {
            mAdapter.setList(mClassBehaviorList);
        }
    }

    public void clickDate(View mView) {
        showPopupWindow(false, 0, System.currentTimeMillis());
    }

    @Override
    public void onTimeSelected(long time) {
        mBinding.setTime(StringUtils.formatYMD(time));
        // The cache is checked with the same formatted date string that mReceiver uses as the key.
        if (behaviorMap.containsKey(mBinding.getTime())) {
            mAdapter.setList(behaviorMap.get(mBinding.getTime()));
        } else {
            mBinding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }
}
