package com.lorvarel.widget.view.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Wraps one scrolling content view with a header above it and a footer below it. Pulled down
 * while the content is at its top, the header slides in; released once all of it shows, the
 * layout stays refreshing and tells its {@link OnPullRefreshListener}. Pushed up while the content
 * is at its end, the footer slides in the same way and the {@link OnPushLoadMoreListener} loads
 * more. The listeners hear the distance while dragging and whether releasing would trigger.
 * {@link #setRefreshing(boolean)} and {@link #setLoadMore(boolean)} show or hide the header and
 * footer from code without calling the listeners.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /** Finger movement is halved into header/footer movement. */
    private static final float DRAG_RATE = 0.5f;
    private static final int DEFAULT_TRIGGER_DP = 64;
    private static final int ANIMATION_DURATION = 200;

    private static final int MODE_NONE = 0;
    private static final int MODE_PULL = 1;
    private static final int MODE_PUSH = 2;

    private View mTarget;
    private View mHeaderView;
    private View mFooterView;
    private OnPullRefreshListener mPullListener;
    private OnPushLoadMoreListener mPushListener;

    private boolean mRefreshing;
    private boolean mLoadMore;
    /** Px of the header shown above the content. */
    private int mHeaderOffset;
    /** Px of the footer shown below the content. */
    private int mFooterOffset;
    private ValueAnimator mHeaderAnimator;
    private ValueAnimator mFooterAnimator;

    private final int mTouchSlop;
    private final int mDefaultTrigger;
    private float mInitialY;
    private int mMode = MODE_NONE;
    private boolean mTriggerReached;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = (int) (DEFAULT_TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    public interface OnPullRefreshListener {
        /** Released past the trigger: the layout is refreshing now. */
        void onRefresh();

        /** The header shows distance px while being pulled. */
        void onPullDistance(int distance);

        /** Whether releasing now would refresh; told when the drag starts and when it changes. */
        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        /** Released past the trigger: the layout is loading more now. */
        void onLoadMore();

        /** The footer shows distance px while being pushed. */
        void onPushDistance(int distance);

        /** Whether releasing now would load more; told when the drag starts and when it changes. */
        void onPushEnable(boolean enable);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mPushListener = listener;
    }

    /** The view shown above the content while pulling and refreshing; null is ignored. */
    public void setHeaderView(View view) {
        if (view == null) {
            return;
        }
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The view shown below the content while pushing and loading more; null is ignored. */
    public void setFooterView(View view) {
        if (view == null) {
            return;
        }
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Shows the header fully (true) or slides it away (false). The pull listener is not called.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        animateHeaderTo(refreshing && mHeaderView != null ? headerTrigger() : 0);
    }

    /**
     * Shows the footer fully (true) or slides it away (false). The push listener is not called.
     */
    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
        animateFooterTo(loadMore && mFooterView != null ? footerTrigger() : 0);
    }

    private int headerTrigger() {
        int height = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        return height > 0 ? height : mDefaultTrigger;
    }

    private int footerTrigger() {
        int height = mFooterView == null ? 0 : mFooterView.getMeasuredHeight();
        return height > 0 ? height : mDefaultTrigger;
    }

    /** The content: the first child that is neither header nor footer. */
    private View getTarget() {
        if (mTarget == null || mTarget.getParent() != this) {
            mTarget = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mTarget = child;
                    break;
                }
            }
        }
        return mTarget;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        View target = getTarget();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        if (mHeaderView != null) {
            mHeaderView.measure(childWidth, childHeight);
        }
        if (mFooterView != null) {
            mFooterView.measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A header shown from code before the first measure gets its real height now.
        if (mRefreshing && mHeaderView != null && (mHeaderAnimator == null || !mHeaderAnimator.isRunning())) {
            mHeaderOffset = headerTrigger();
        }
        if (mLoadMore && mFooterView != null && (mFooterAnimator == null || !mFooterAnimator.isRunning())) {
            mFooterOffset = footerTrigger();
        }
        layoutChildren();
    }

    private void layoutChildren() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        View target = getTarget();
        if (target != null) {
            int top = getPaddingTop() + mHeaderOffset - mFooterOffset;
            target.layout(getPaddingLeft(), top, getPaddingLeft() + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            mHeaderView.layout(0, mHeaderOffset - mHeaderView.getMeasuredHeight(), width, mHeaderOffset);
        }
        if (mFooterView != null) {
            int top = height - mFooterOffset;
            mFooterView.layout(0, top, width, top + mFooterView.getMeasuredHeight());
        }
    }

    private void setHeaderOffset(int offset) {
        // An unchanged offset lays nothing out: a direct layout would drop a layout the content asked for.
        if (offset == mHeaderOffset) {
            return;
        }
        mHeaderOffset = offset;
        requestLayout();
    }

    private void setFooterOffset(int offset) {
        if (offset == mFooterOffset) {
            return;
        }
        mFooterOffset = offset;
        requestLayout();
    }

    private void animateHeaderTo(int offset) {
        if (mHeaderAnimator != null) {
            mHeaderAnimator.cancel();
        }
        mHeaderAnimator = ValueAnimator.ofInt(mHeaderOffset, offset);
        mHeaderAnimator.setDuration(ANIMATION_DURATION);
        mHeaderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderOffset((Integer) animation.getAnimatedValue());
            }
        });
        mHeaderAnimator.start();
    }

    private void animateFooterTo(int offset) {
        if (mFooterAnimator != null) {
            mFooterAnimator.cancel();
        }
        mFooterAnimator = ValueAnimator.ofInt(mFooterOffset, offset);
        mFooterAnimator.setDuration(ANIMATION_DURATION);
        mFooterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setFooterOffset((Integer) animation.getAnimatedValue());
            }
        });
        mFooterAnimator.start();
    }

    private boolean canChildScrollUp() {
        View target = getTarget();
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View target = getTarget();
        return target != null && target.canScrollVertically(1);
    }

    /** Starts a pull or a push once the finger has moved past the slop in a direction allowed now. */
    private boolean startDrag(float y) {
        if (mMode != MODE_NONE || mRefreshing || mLoadMore) {
            return mMode != MODE_NONE;
        }
        float dy = y - mInitialY;
        if (dy > mTouchSlop && mHeaderView != null && mPullListener != null && !canChildScrollUp()) {
            mMode = MODE_PULL;
            mInitialY += mTouchSlop;
            mTriggerReached = false;
            mPullListener.onPullEnable(false);
        } else if (dy < -mTouchSlop && mFooterView != null && mPushListener != null && !canChildScrollDown()) {
            mMode = MODE_PUSH;
            mInitialY -= mTouchSlop;
            mTriggerReached = false;
            mPushListener.onPushEnable(false);
        }
        if (mMode != MODE_NONE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mMode != MODE_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY());
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = MODE_NONE;
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mMode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev.getY())) {
                    onDrag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                onRelease();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mMode == MODE_PULL) {
                    animateHeaderTo(0);
                } else if (mMode == MODE_PUSH) {
                    animateFooterTo(0);
                }
                mMode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    private void onDrag(float y) {
        if (mMode == MODE_PULL) {
            int trigger = headerTrigger();
            int distance = (int) Math.max(0, Math.min(2 * trigger, (y - mInitialY) * DRAG_RATE));
            setHeaderOffset(distance);
            mPullListener.onPullDistance(distance);
            boolean reached = distance >= trigger;
            if (reached != mTriggerReached) {
                mTriggerReached = reached;
                mPullListener.onPullEnable(reached);
            }
        } else if (mMode == MODE_PUSH) {
            int trigger = footerTrigger();
            int distance = (int) Math.max(0, Math.min(2 * trigger, (mInitialY - y) * DRAG_RATE));
            setFooterOffset(distance);
            mPushListener.onPushDistance(distance);
            boolean reached = distance >= trigger;
            if (reached != mTriggerReached) {
                mTriggerReached = reached;
                mPushListener.onPushEnable(reached);
            }
        }
    }

    private void onRelease() {
        if (mMode == MODE_PULL) {
            if (mHeaderOffset >= headerTrigger()) {
                setRefreshing(true);
                mPullListener.onRefresh();
            } else {
                animateHeaderTo(0);
            }
        } else if (mMode == MODE_PUSH) {
            if (mFooterOffset >= footerTrigger()) {
                setLoadMore(true);
                mPushListener.onLoadMore();
            } else {
                animateFooterTo(0);
            }
        }
        mMode = MODE_NONE;
    }
}
