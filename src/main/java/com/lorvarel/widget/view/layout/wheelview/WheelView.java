package com.lorvarel.widget.view.layout.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.lorvarel.widget.view.layout.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. The items come from a {@link WheelViewAdapter}; the current item sits in
 * the middle row, over the centre drawable, with its neighbours above and below. Dragging or
 * flinging turns the wheel and it comes to rest on an item; a tap on a row is reported to the
 * clicking listeners with that row's index. A cyclic wheel wraps from the last item to the first.
 */
public class WheelView extends View {

    /** Rows shown when the height is not fixed by the layout. */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    private static final int JUSTIFY_DURATION = 300;

    private WheelViewAdapter mAdapter;
    private int mCurrentItem = 0;
    private boolean isCyclic = false;
    private Drawable mCenterDrawable;
    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<>();

    /** Item views built from the adapter, by index; they are drawn, never attached. */
    private final SparseArray<View> mItemViews = new SparseArray<>();
    /** Parent handed to the adapter when it inflates an item. */
    private final LinearLayout mItemsParent;
    private int mItemHeight;

    /** How far, in px, the rows are moved down from their resting place. */
    private int mScrollOffset;
    private final Scroller mScroller;
    private boolean isJustifying;
    private int mLastScrollerY;
    private VelocityTracker mVelocityTracker;
    private float mLastY, mDownY;
    private boolean isDragging;
    private final int mTouchSlop;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mItemViews.clear();
            mItemHeight = 0;
            int count = getItemsCount();
            if (mCurrentItem >= count) {
                mCurrentItem = Math.max(0, count - 1);
            }
            mScrollOffset = 0;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemsParent = new LinearLayout(context);
        mItemsParent.setOrientation(LinearLayout.VERTICAL);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mDataObserver.onChanged();
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Makes index the current item. Without an adapter, or with an empty one, nothing changes. An
     * index outside the items wraps round on a cyclic wheel and is clamped to the first or last
     * item otherwise. Animated, the wheel turns to the item instead of jumping there.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (isCyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        if (index == mCurrentItem && mScrollOffset == 0) {
            return;
        }
        mScroller.forceFinished(true);
        if (animated) {
            int steps = index - mCurrentItem;
            if (isCyclic) {
                // The shorter way round.
                if (steps > count / 2) {
                    steps -= count;
                } else if (steps < -count / 2) {
                    steps += count;
                }
            }
            mScrollOffset += steps * getItemHeight();
            mCurrentItem = index;
            justify();
        } else {
            mCurrentItem = index;
            mScrollOffset = 0;
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    /**
     * Drawn behind the middle row, across the whole width.
     */
    public void setCenterDrawable(Drawable drawable) {
        mCenterDrawable = drawable;
        invalidate();
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    private View getItemView(int index) {
        View view = mItemViews.get(index);
        if (view == null && mAdapter != null) {
            view = mAdapter.getItem(index, null, mItemsParent);
            if (view != null) {
                mItemViews.put(index, view);
            }
        }
        return view;
    }

    /** Height of one row: the height of the first item, or 40dp without one. */
    private int getItemHeight() {
        if (mItemHeight > 0) {
            return mItemHeight;
        }
        View first = getItemsCount() > 0 ? getItemView(0) : null;
        if (first != null) {
            // A fixed layout_height of the item layout wins over its content's height.
            ViewGroup.LayoutParams params = first.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            first.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), getWidth() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                    heightSpec);
            mItemHeight = first.getMeasuredHeight();
        }
        if (mItemHeight <= 0) {
            mItemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        return mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int widest = 0;
            for (int i = 0; i < getItemsCount(); i++) {
                View view = getItemView(i);
                if (view != null) {
                    view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    widest = Math.max(widest, view.getMeasuredWidth());
                }
            }
            widest += getPaddingLeft() + getPaddingRight();
            width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(width, widest) : widest;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = DEFAULT_VISIBLE_ITEMS * getItemHeight() + getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Item views are laid out for the width, so they are rebuilt for a new one.
        if (w != oldw) {
            mItemViews.clear();
            mItemHeight = 0;
        }
    }

    /** The item index for a row that many steps from the current one, or -1 past the ends. */
    private int indexAt(int steps) {
        int count = getItemsCount();
        if (count == 0) {
            return -1;
        }
        int index = mCurrentItem + steps;
        if (isCyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        int left = getPaddingLeft();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int centerTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
        if (mCenterDrawable != null) {
            mCenterDrawable.setBounds(0, centerTop, getWidth(), centerTop + itemHeight);
            mCenterDrawable.draw(canvas);
        }
        if (getItemsCount() == 0 || width <= 0) {
            return;
        }
        int rows = getHeight() / itemHeight / 2 + 2;
        canvas.save();
        canvas.clipRect(left, getPaddingTop(), left + width, getHeight() - getPaddingBottom());
        for (int i = -rows; i <= rows; i++) {
            int index = indexAt(i);
            View view = index < 0 ? null : getItemView(index);
            if (view == null) {
                continue;
            }
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemHeight);
            canvas.save();
            canvas.translate(left, centerTop + i * itemHeight + mScrollOffset);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * Moves the rows by dy px; every half row passed makes the next item current. A wheel that is
     * not cyclic stops at its first and last items.
     */
    private void scrollBy(int dy) {
        int itemHeight = getItemHeight();
        int count = getItemsCount();
        mScrollOffset += dy;
        while (mScrollOffset > itemHeight / 2 && (isCyclic || mCurrentItem > 0)) {
            mCurrentItem = mCurrentItem > 0 ? mCurrentItem - 1 : count - 1;
            mScrollOffset -= itemHeight;
        }
        while (mScrollOffset < -itemHeight / 2 && (isCyclic || mCurrentItem < count - 1)) {
            mCurrentItem = mCurrentItem < count - 1 ? mCurrentItem + 1 : 0;
            mScrollOffset += itemHeight;
        }
        if (!isCyclic) {
            if (mCurrentItem == 0 && mScrollOffset > 0) {
                mScrollOffset = 0;
            }
            if (mCurrentItem == count - 1 && mScrollOffset < 0) {
                mScrollOffset = 0;
            }
        }
        invalidate();
    }

    /** Turns the rows back to rest with the current item in the middle. */
    private void justify() {
        mScroller.forceFinished(true);
        if (mScrollOffset != 0) {
            isJustifying = true;
            mLastScrollerY = 0;
            mScroller.startScroll(0, 0, 0, -mScrollOffset, JUSTIFY_DURATION);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            int dy = y - mLastScrollerY;
            mLastScrollerY = y;
            if (isJustifying) {
                mScrollOffset += dy;
                invalidate();
            } else {
                scrollBy(dy);
            }
            if (mScroller.isFinished()) {
                if (isJustifying) {
                    isJustifying = false;
                    mScrollOffset = 0;
                    invalidate();
                } else {
                    justify();
                }
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                isJustifying = false;
                mLastY = mDownY = event.getY();
                isDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    scrollBy((int) (event.getY() - mLastY));
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    mLastScrollerY = 0;
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else {
                    onTap(event.getY());
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                justify();
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void onTap(float y) {
        int itemHeight = getItemHeight();
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + mScrollOffset;
        int steps = Math.round((y - center) / itemHeight);
        int index = indexAt(steps);
        if (mScrollOffset != 0) {
            justify();
        }
        if (index >= 0) {
            performClick();
            for (OnWheelClickedListener listener : new ArrayList<>(mClickingListeners)) {
                listener.onItemClicked(this, index);
            }
        }
    }

    private void endTouch() {
        isDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
