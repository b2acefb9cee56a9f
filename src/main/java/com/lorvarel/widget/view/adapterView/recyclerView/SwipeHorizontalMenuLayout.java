/*
 * Handles the horizontal drag of a row whose menu is laid out past its right edge. The menu is
 * revealed by scrolling the layout between 0 and the menu width. onInterceptTouchEvent takes over
 * a gesture once it is clearly horizontal, or at once when a settle is still running or the open
 * row's content is touched. onTouchEvent then follows the finger and decides on release. Both
 * passes share the down point, the last x, the dragging flag and a velocity tracker that endTouch
 * releases.
 */
package com.lorvarel.widget.view.adapterView.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe row with its menu on the right: the content fills the row, the menu lies just past its
 * right edge and slides in when the row is dragged to the left. Released past half the menu's
 * width (or flung left) the menu opens, otherwise it closes. A tap on the content while the
 * menu is open only closes the menu.
 */
public class SwipeHorizontalMenuLayout extends SwipeMenuLayout {

    /**
     * Scaled by ViewConfiguration to the display: the touch slop is in px.
     */
    private final int mTouchSlop;
    /**
     * Minimum fling speed, in px per second.
     */
    private final int mMinFling;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFling = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        View content = getContentView();
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        View menu = getMenuView();
        if (menu != null) {
            // Laid out past the right edge, the menu shows only as scrollX grows up to its width.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // A row still settling is stopped where it is and handled as a drag, so the finger
                // catches it mid-motion.
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                    mDragging = true;
                }
                // With the menu open, a touch on the content belongs to this layout (it closes
                // the menu); touches on the menu's buttons go to them.
                return mDragging || (isMenuOpen() && ev.getX() < getWidth() - getScrollX());
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A move counts only when it passes the slop and is more horizontal than vertical;
                // vertical moves stay with the parent.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        mDragging = true;
        // Resets mLastX, so the slop already crossed is not applied as a jump on the first scroll.
        mLastX = ev.getX();
        if (getParent() != null) {
            // Keeps an enclosing scrolling parent from taking the gesture back mid-drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Obtained lazily, and released by endTouch after each up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dx = ev.getX() - mDownX;
                    // The same test as in interception, for gestures that reach here without being
                    // intercepted.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                        startDrag(ev);
                    }
                }
                if (mDragging) {
                    // A finger moving left raises scrollX: scrollX 30, last x 200 and x 180 give
                    // 50, which is then clamped to between 0 and the menu width.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // A unit of 1000 gives px per second; a negative value means leftwards.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    if (velocity < -mMinFling) {
                        smoothOpenMenu();
                    } else if (velocity > mMinFling) {
                        smoothCloseMenu();
                    } else if (getScrollX() > getMenuWidth() / 2) {
                        smoothOpenMenu();
                    } else {
                        smoothCloseMenu();
                    }
                } else if (isMenuOpen()) {
                    smoothCloseMenu();
                } else {
                    performClick();
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Only a row left between closed and fully open is closed; a row at either end
                // stays as it is.
                if (getScrollX() > 0 && getScrollX() < getMenuWidth()) {
                    smoothCloseMenu();
                }
                endTouch();
                return true;
            default:
                // Returning true for every action keeps the rest of the gesture coming to this
                // layout.
                return true;
        }
    }

    private void endTouch() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
