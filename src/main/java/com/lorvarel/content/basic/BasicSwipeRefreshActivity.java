/*
 * Base activity for paged lists in a SuperSwipeRefreshLayout. A pull, or the automatic first load,
 * resets to page 1 with a new pageTime and calls refresh, while load-more bumps the page and calls
 * loadMore. Subclasses add the paging fields with putPage and call stopRefreshOrLoadMore when a
 * response arrives.
 */
package com.lorvarel.content.basic;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.lorvarel.content.R;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;

/**
 * 有SwipeRefreshLayout的activity
 */
public abstract class BasicSwipeRefreshActivity<T extends ViewDataBinding> extends BasicActivity<T> {
    private SuperSwipeRefreshLayout mRefreshLayout;

    private int mPage;
    private long mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRefreshLayout = (SuperSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        new SuperSwipeRefreshUtils(this, mRefreshLayout, true, isLoadMore()) {
            @Override
            public void startRefresh() {

                mPage = 1;
                // pageTime is the later of the device clock and HttpConstants.SERVICE_SYSTEM_TIME,
                // so a clock of 1000 and a stored 1500 give 1500.
                mTime = Math.max(System.currentTimeMillis(), HttpConstants.SERVICE_SYSTEM_TIME);
                BasicSwipeRefreshActivity.this.refresh();
            }

            @Override
            public void loadMore() {
                mPage++;

                BasicSwipeRefreshActivity.this.loadMore();
            }
        };

        // Posted so the spinner and the first load start after the layout is attached.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);

                mPage = 1;
                mTime = Math.max(System.currentTimeMillis(), HttpConstants.SERVICE_SYSTEM_TIME);
                refresh();
            }
        });

    }

    public abstract void refresh();

    public void loadMore() {

    }

    public boolean isLoadMore() {
        return false;
    }

    /**
     * 设置分页
     *
     * @param params 传参
     */
    protected void putPage(@NonNull RequestParams params) {
        params.put("page", mPage);
        params.put("limit", HttpConstants.LIMIT);
        // pageTime changes only on refresh, so every later page is requested with the same value
        // as page 1.
        params.put("pageTime", mTime);
    }

    protected void stopRefreshOrLoadMore() {
        if (mPage > 1) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void accept(@NonNull Throwable value) {
        // This must run before the decrement, because it reads mPage to pick which spinner to
        // stop. A failed page 3 then rolls back to 2, so the next loadMore asks for page 3 again.
        stopRefreshOrLoadMore();
        if (mPage > 1) {
            mPage--;
        }
        super.accept(value);
    }
}
