/*
 * Wires a SuperSwipeRefreshLayout with a data-bound header and footer and the listeners that
 * animate them, leaving the real work to a subclass's startRefresh and the optional loadMore. Each
 * constructor stores the layout and calls init, which attaches the header view plus pull listener
 * and/or the footer view plus push listener, depending on the flags. While the user drags, the two
 * listener fields show an arrow and a prompt; once the action starts, they hide the arrow and show
 * a progress bar.
 */
package com.lorvarel.widget.view.layout;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvarel.widget.R;
import com.lorvarel.widget.databinding.DefaultLoadMoreBinding;
import com.lorvarel.widget.databinding.DefaultRefreshHeadBinding;

/**
 * 基于 {@link SuperSwipeRefreshLayout} 实现的 下拉刷新/上拉加载
 * 使用方法 {@code mRefreshLayout.setOnPullRefreshListener(SuperSwipeRefreshUtils.getListener());}
 * 提示 {@link SuperSwipeRefreshUtils#startRefresh()}
 */
public abstract class SuperSwipeRefreshUtils {

    private DefaultRefreshHeadBinding mHeadBinding;
    private DefaultLoadMoreBinding mFootBinding;

    private SuperSwipeRefreshLayout mRefreshLayout;

    /**
     * The listener fields are initialised before any constructor body runs, so init never installs
     * a null listener.
     */
    public SuperSwipeRefreshUtils(Activity mActivity, SuperSwipeRefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        init(mActivity, true, true);
    }

    public SuperSwipeRefreshUtils(Activity mActivity, SuperSwipeRefreshLayout mRefreshLayout, boolean pushToLoadMore) {
        this.mRefreshLayout = mRefreshLayout;
        init(mActivity, true, pushToLoadMore);
    }

    public SuperSwipeRefreshUtils(Activity mActivity, SuperSwipeRefreshLayout mRefreshLayout, boolean pullToRefresh, boolean pushToLoadMore) {
        this.mRefreshLayout = mRefreshLayout;
        init(mActivity, pullToRefresh, pushToLoadMore);
    }

    /**
     * 初始化刷新模式加载模式
     *
     * @param mActivity     上下文
     * @param pullRefresh   是否为下拉刷新
     * @param pushLoadMore  是否为上拉加载
     */
    private void init(Activity mActivity, boolean pullRefresh, boolean pushLoadMore) {
        // Header and footer are independent. A disabled side gets neither view nor listener, and
        // its binding stays null, so its callbacks skip UI updates if they are attached later
        // through the getters.
        if (pullRefresh) {
            mRefreshLayout.setHeaderView(createHeadView(mActivity));
            mRefreshLayout.setOnPullRefreshListener(mListener);
        }
        if (pushLoadMore) {
            mRefreshLayout.setFooterView(createFootView(mActivity));
            mRefreshLayout.setOnPushLoadMoreListener(mLoadMoreListener);
        }
    }

    /**
     * 创建下拉刷新头布局
     *
     * @param mActivity 上下文
     * @return 布局 (可根据实际情况替换)
     */
    public View createHeadView(Activity mActivity) {
        // When mActivity is null this returns null without inflating and leaves mHeadBinding
        // unset; onRefresh then only calls startRefresh.
        View mView = null;
        if (mActivity != null) {
            mView = LayoutInflater.from(mActivity).inflate(R.layout.default_refresh_head, null);
            mHeadBinding = DataBindingUtil.bind(mView);
            mHeadBinding.setText("正在刷新");
            mHeadBinding.imageView.setVisibility(View.GONE);
        }
        return mView;
    }

    /**
     * 创建上拉加载底布局
     *
     * @param mActivity 上下文
     * @return 布局 (可根据实际情况替换)
     */
    public View createFootView(Activity mActivity) {
        // Has no null check on mActivity, unlike createHeadView. A subclass override that supplies
        // another view leaves mFootBinding null, so the footer callbacks then change no text or
        // icons.
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.default_load_more, null);
        mFootBinding = DataBindingUtil.bind(mView);
        mFootBinding.setText("正在加载");
        mFootBinding.footerImageView.setVisibility(View.GONE);
        return mView;
    }
    /**
     * Called by the pull listener's onRefresh before the header switches to its progress display.
     */
    public abstract void startRefresh();

    /**
     * Empty hook run by onLoadMore before the footer shows its progress bar; override it to do the
     * loading.
     */
    public void loadMore(){

    }
    /**
     * 下拉刷新回调
     */
    private SuperSwipeRefreshLayout.OnPullRefreshListener mListener = new SuperSwipeRefreshLayout.OnPullRefreshListener() {
        @Override     //当动画开始的时候回调此方法
        public void onRefresh() {
            startRefresh();
            if (mHeadBinding != null) {
                mHeadBinding.setText("正在刷新");
                mHeadBinding.imageView.setVisibility(View.GONE);
                mHeadBinding.pbView.setVisibility(View.VISIBLE);
            }
        }
        @Override //下拉位移距离 distance 单位:px
        public void onPullDistance(int distance) {

        }
        @Override //下拉动画结束之后回调此方法
        public void onPullEnable(boolean enable) {
            // When enable is true, the prompt becomes 松开刷新 and the arrow turns 180 degrees; when
            // false, it shows 下拉刷新 with the arrow at 0.
            if (mHeadBinding != null) {
                mHeadBinding.pbView.setVisibility(View.GONE);
                mHeadBinding.setText(enable ? "松开刷新" : "下拉刷新");
                mHeadBinding.imageView.setVisibility(View.VISIBLE);
                // setRotation exists only from Honeycomb on, so older releases swap between the
                // up_arrow and down_arrow drawables to the same effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mHeadBinding.imageView.setRotation(enable ? 180 : 0);
                } else {
                    mHeadBinding.imageView.setImageResource(enable ? R.drawable.up_arrow : R.drawable.down_arrow);
                }
            }
        }
    };

    /**
     * 上拉加载回调
     */
    private SuperSwipeRefreshLayout.OnPushLoadMoreListener mLoadMoreListener = new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
        @Override     //当动画开始的时候回调此方法
        public void onLoadMore() {
            loadMore();
            if (mFootBinding != null) {
                mFootBinding.setText("正在加载……");
                mFootBinding.footerImageView.setVisibility(View.GONE);
                mFootBinding.footerPbView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPushDistance(int distance) {

        }
        @Override //上拉动画结束之后回调此方法
        public void onPushEnable(boolean enable) {
            if (mFootBinding != null) {
                mFootBinding.footerPbView.setVisibility(View.GONE);
                mFootBinding.setText(enable ? "松开加载" : "上拉加载");
                mFootBinding.footerImageView.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // The footer arrow mirrors the header: rotation 0 when enable is true and 180
                    // otherwise, matched by down_arrow and up_arrow on older releases.
                    mFootBinding.footerImageView.setRotation(enable ? 0 : 180);
                } else {
                    mFootBinding.footerImageView.setImageResource(enable ? R.drawable.down_arrow : R.drawable.up_arrow);
                }
            }
        }
    };

    /**
     * Returns the same instance that init installs, so it can be attached to another layout, but
     * its header updates still go to this object's mHeadBinding.
     */
    public SuperSwipeRefreshLayout.OnPullRefreshListener getListener() {
        return mListener;
    }

    public SuperSwipeRefreshLayout.OnPushLoadMoreListener getLoadMoreListener() {
        return mLoadMoreListener;
    }
}
