package com.lorvarel.widget.view.adapterView.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.lorvarel.widget.view.adapterView.recyclerView.listener.SwipeFractionListener;
import com.lorvarel.widget.view.adapterView.recyclerView.listener.SwipeSwitchListener;

/**
 * Row whose first child is the content and whose second child is a menu hidden beside it. The
 * menu is revealed by scrolling this layout; how far, as a fraction of the menu's width, is
 * reported to a {@link SwipeFractionListener}, and the open/closed states to a
 * {@link SwipeSwitchListener}. Subclasses place the menu and turn touches into scrolling.
 */
public class SwipeMenuLayout extends FrameLayout {

    /** Duration of the open/close animation in ms. */
    protected static final int ANIMATION_DURATION = 250;

    protected final OverScroller mScroller;
    protected SwipeSwitchListener mSwitchListener;
    protected SwipeFractionListener mFractionListener;
    private boolean mOpen;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
    }

    public void setSwipeListener(SwipeSwitchListener listener) {
        mSwitchListener = listener;
    }

    public void setSwipeFractionListener(SwipeFractionListener listener) {
        mFractionListener = listener;
    }

    protected View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    protected View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** Width of the menu in px, 0 when there is none. */
    protected int getMenuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    protected boolean isMenuOpen() {
        return mOpen;
    }

    public void smoothOpenMenu() {
        smoothScrollTo(getMenuWidth());
    }

    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    protected void smoothScrollTo(int x) {
        if (mSwitchListener != null) {
            if (x == 0) {
                mSwitchListener.beginMenuClosed(this);
            } else {
                mSwitchListener.beginMenuOpened(this);
            }
        }
        mScroller.forceFinished(true);
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, ANIMATION_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getMenuWidth();
        float fraction = width == 0 ? 0 : (float) l / width;
        if (mFractionListener != null) {
            if (l > oldl) {
                mFractionListener.beginMenuSwipeFraction(this, fraction);
            } else {
                mFractionListener.endMenuSwipeFraction(this, fraction);
            }
        }
        if (l == 0 && mOpen) {
            mOpen = false;
            if (mSwitchListener != null) {
                mSwitchListener.endMenuClosed(this);
            }
        } else if (width > 0 && l >= width && !mOpen) {
            mOpen = true;
            if (mSwitchListener != null) {
                mSwitchListener.endMenuOpened(this);
            }
        }
    }
}
