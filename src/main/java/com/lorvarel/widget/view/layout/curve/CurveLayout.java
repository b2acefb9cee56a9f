/*
 * Builds a chart panel from a data-bound layout that holds a vertical list of scale labels on the
 * left and a reversed horizontal list of content columns, with styling read from XML attributes.
 * setLeftNum derives the label step (mOffset) and label list, and creates CurveLeftAdapter with a
 * row height of mGroupHeight divided by the label count. setContentList builds CurveContentAdapter
 * from the current mOffset, mCountHeight, mMode and mListener, so those must be set beforehand;
 * otherwise it receives zeros or no listener. onMeasure caches the column area's size, and a
 * global layout listener pushes a new row height into both adapters whenever the measured height
 * changes.
 */
package com.lorvarel.widget.view.layout.curve;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvarel.widget.R;
import com.lorvarel.widget.databinding.CustomCurveLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 黑板上弯曲的点线图
 */

public class CurveLayout extends LinearLayout {

    /**
     * Direction passed to setLeftNum: MODE_ASC starts labels at one step and appends upward,
     * MODE_DESC starts at zero and prepends each larger value.
     */
    public @interface MODE {
        int MODE_ASC = 1;
        int MODE_DESC = -1;
    }

    private CustomCurveLayoutBinding mBinding;
    private CurveLeftAdapter mLeftAdapter;
    private CurveContentAdapter mContentAdapter;
    /**
     * Text bound to the layout's top slot, kept so setTopText can replace it.
     */
    private String top = "1";

    private OnCurveItemClickListener mListener;
    /**
     * Step between adjacent scale labels, set by setLeftNum and never below 1.
     */
    private int mOffset;

    public CurveLayout(Context context) {
        this(context, null);
    }

    public CurveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated against this view but not attached, so it gets params this LinearLayout can
        // take; they are forced to fill the parent before the view is added by hand.
        View mView = LayoutInflater.from(context).inflate(R.layout.custom_curve_layout, this, false);
        ViewGroup.LayoutParams mParams = mView.getLayoutParams();
        mParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mView.setLayoutParams(mParams);

        mBinding = DataBindingUtil.bind(mView);
        addView(mView);
        mBinding.setTop(top);

        mBinding.recyclerViewCount.setLayoutManager(new LinearLayoutManager(context));
        // Horizontal with reverseLayout true, so content columns are laid out from the end side
        // rather than the start.
        mBinding.recyclerViewRank.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));

        // Defaults: five columns across the width, start item 1, and all three lines shown.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CurveLayout, 0, 0);
        mFillStartColor = a.getColor(R.styleable.CurveLayout_cur_start_fill_color, Color.parseColor("#1A42f180"));
        mFillEndColor = a.getColor(R.styleable.CurveLayout_cur_end_fill_color, Color.parseColor("#1A42f180"));
        mLineColor = a.getColor(R.styleable.CurveLayout_cur_curve_line_color, Color.parseColor("#76DC89"));
        mTextColor = a.getColor(R.styleable.CurveLayout_cur_text_color, Color.parseColor("#282828"));
        mFlagRes = a.getResourceId(R.styleable.CurveLayout_cur_flag, R.drawable.bg_circle_curve_selector);
        mFlagSize = a.getDimensionPixelOffset(R.styleable.CurveLayout_cur_flag_size, context.getResources().getDimensionPixelOffset(R.dimen.default_student_circle_size));
        mWidthCount = a.getInt(R.styleable.CurveLayout_cur_count_width_item, 5);
        mStartPosition = a.getInt(R.styleable.CurveLayout_cur_start_item, 1);
        mLineLeftShow = a.getBoolean(R.styleable.CurveLayout_cur_show_left_line, true);
        mLineRightShow = a.getBoolean(R.styleable.CurveLayout_cur_show_right_line, true);
        mLineTopShow = a.getBoolean(R.styleable.CurveLayout_cur_show_top_line, true);
        a.recycle();

        mBinding.num1.setTextColor(mTextColor);
        // The left axis line, its label list and the num1 marker are shown or hidden together.
        if (mLineLeftShow) {
            mBinding.lineCount.setVisibility(VISIBLE);
            mBinding.recyclerViewCount.setVisibility(VISIBLE);
            mBinding.num1.setVisibility(VISIBLE);
        } else {
            mBinding.lineCount.setVisibility(GONE);
            mBinding.recyclerViewCount.setVisibility(GONE);
            mBinding.num1.setVisibility(GONE);
        }

        if (mLineRightShow) {
            mBinding.lineRightCount.setVisibility(VISIBLE);
        } else {
            mBinding.lineRightCount.setVisibility(GONE);
        }

        setViewTreeObserver();
    }

    private void setViewTreeObserver() {
        ViewTreeObserver mObserver = getViewTreeObserver();
        mObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Row area height is the label list's height when the left axis shows, otherwise
                // 70% of the column list's height; nothing happens until onMeasure has stored a
                // positive height, so the first layout pass does not trigger a refresh.
                int mHeight = mLineLeftShow ? mBinding.recyclerViewCount.getMeasuredHeight() : (int) (mBinding.recyclerViewRank.getMeasuredHeight() * 0.7);
                if (mHeight != mGroupHeight && mGroupHeight > 0) {
                    mGroupHeight = mHeight;
                    notifyDataViewChanged();
                }
            }
        });
    }

    private int mGroupWidth;
    private int mGroupHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mGroupWidth = mBinding.recyclerViewRank.getMeasuredWidth();
        // Height is taken only while it is still unset; later changes arrive through the global
        // layout listener, while the width is refreshed on every measure.
        if (mGroupHeight <= 0) {
            mGroupHeight = mLineLeftShow ? mBinding.recyclerViewCount.getMeasuredHeight() : (int) (mBinding.recyclerViewRank.getMeasuredHeight() * 0.7);
        }
    }

    public void setTopText(String str) {
        top = str;
        mBinding.setTop(str);
    }

    public void setSubject(String mSubject) {
        mBinding.setSubject(mSubject);
    }

    public void setTitle(String mTitle) {
        mBinding.setTitle(mTitle);
    }

    private @MODE int mMode;
    private int mTotalNum;

    public void setLeftNum(int num, int count, @MODE int mode) {
        mMode = mode;
        this.mTotalNum = num;
        // Step is num/count rounded up for most fractions: 100/3 gives 33.33 + 0.49999 = 33.83,
        // which rounds to 34; 100/4 gives 25.49999, which rounds to 25.
        mOffset = Math.max(1, Float2Int(num * 1.0f / count + 0.49999f));
        int value = mode == MODE.MODE_ASC ? mOffset : 0;
        List<String> mCountList = new ArrayList<>();
        mCountList.add("" + value);
        // Runs at least once and stops once value reaches num. For num 100 and step 34, ASC yields
        // [34, 68, 102] and DESC yields [102, 68, 34, 0].
        do {
            if (mode == MODE.MODE_ASC) {
                value = value + mOffset;
                mCountList.add("" + value);
            } else {
                value = value + mOffset;
                mCountList.add(0, "" + value);
            }
        } while (value < num);
        // The scale's top value becomes the total, so it can exceed num (102 against 100 above).
        this.mTotalNum = value;
        setCurveLeftList(mCountList);
    }

    // Rounds to the nearest integer, halves away from zero
    public int Float2Int(float f) {
        // Adding 5 to ten times the value and truncating rounds to the nearest integer: 2.44 gives
        // 29.4/10 = 2, and -2.5 gives -30/10 = -3; zero returns 0.
        int i = 0;
        if (f > 0)
            i = (int) ((f * 10 + 5) / 10);
        else if (f < 0)
            i = (int) ((f * 10 - 5) / 10);
        return i;
    }

    /**
     * Styling read once in the constructor and handed to the content adapter when it is built.
     */
    private int mFillStartColor;
    private int mFillEndColor;
    private int mLineColor;
    private int mTextColor;
    private int mFlagSize;
    private int mFlagRes;
    private int mWidthCount;
    private int mStartPosition;
    private boolean mLineLeftShow;
    private boolean mLineRightShow;
    private boolean mLineTopShow;

    /**
     * Recomputes the row height from the new group height and repositions the right line and the
     * num1 marker. Their top margin is mCountHeight * mStartPosition / mOffset + mFlagSize / 2;
     * with row 50, start 1 and step 34 that is 1 + half the flag size. The right line is the group
     * height less 10% of one row.
     */
    private void notifyDataViewChanged() {
        if (mLeftAdapter !=  null) {
            mCountHeight = (int) (mGroupHeight * 1.0f / mLeftAdapter.getItemCount() + 0.5f);
            ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) mBinding.lineRightCount.getLayoutParams();
            mParams.height = (int) (mGroupHeight - mCountHeight * 0.1);
            mParams.setMargins(0, (int) (mCountHeight * (mStartPosition * 1.0f / mOffset) + mFlagSize / 2), (int) (getMeasuredWidth() * 0.5), 0);
            mBinding.lineRightCount.setLayoutParams(mParams);

            ConstraintLayout.LayoutParams mParamsNum = (ConstraintLayout.LayoutParams) mBinding.num1.getLayoutParams();
            mParamsNum.setMargins(0, (int) (mCountHeight * (mStartPosition * 1.0f / mOffset) + mFlagSize / 2 - mParamsNum.height / 2), 0, 0);
            mBinding.num1.setLayoutParams(mParamsNum);
            mLeftAdapter.setCountHeight(mCountHeight);
        }

        // If no label adapter exists yet, the content adapter receives the previous row height
        // unchanged.
        if (mContentAdapter != null) {
            mContentAdapter.setItemHeight(mCountHeight);
        }
    }

    /**
     * Pixel height of one scale row, and pixel width of one content column.
     */
    private int mCountHeight;
    private int mRankItemWith;

    private void setCurveLeftList(List<String> list) {
        if (list == null || list.isEmpty())
            return;

        // Rounded row height, for example 300 px over 4 labels gives 75.
        mCountHeight = (int) (mGroupHeight * 1.0f / list.size() + 0.5f);
        if (mLineRightShow) {
            ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) mBinding.lineRightCount.getLayoutParams();
            mParams.height = (int) (mGroupHeight - mCountHeight * 0.1);
            mParams.setMargins(0, (int) (mCountHeight * (mStartPosition * 1.0f / mOffset) + mFlagSize / 2), (int) (getMeasuredWidth() * 0.5), 0);
            mBinding.lineRightCount.setLayoutParams(mParams);
        }

        ConstraintLayout.LayoutParams mParamsNum = (ConstraintLayout.LayoutParams) mBinding.num1.getLayoutParams();
        mParamsNum.setMargins(0, (int) (mCountHeight * (mStartPosition * 1.0f / mOffset) + mFlagSize / 2 - mParamsNum.height / 2), 0, 0);
        mBinding.num1.setLayoutParams(mParamsNum);
        // A new adapter replaces any earlier one on each call.
        mLeftAdapter = new CurveLeftAdapter(getContext(), list, mCountHeight, mTextColor);
        mBinding.recyclerViewCount.setAdapter(mLeftAdapter);
    }

    /**
     * Last list handed to the adapter, including any leading null padding.
     */
    private List<CurveBean> mContentList;

    /**
     * Without an explicit num, the total from setLeftNum is used, which may be the rounded-up top
     * of the scale.
     */
    public void setContentList(List<CurveBean> list, boolean notify) {
        setContentList(list, mTotalNum, notify);
    }

    public void setContentList(List<CurveBean> list) {
        setContentList(list, mTotalNum, false);
    }

    public void setContentList(List<CurveBean> list, int num) {
        setContentList(list, num, false);
    }

    public void setContentList(List<CurveBean> list, int num, boolean notify) {
        // The caller's list is changed in place, because the padding is inserted at its front.
        if (list == null) list = new ArrayList<>();
        // With five columns and three items, mEndNullDs becomes 2 and two nulls are inserted at
        // index 0; lists of five or more are left as they are.
        int mPreNullDs = list.size();
        int mEndNullDs = 0;
        if (mWidthCount > mPreNullDs)
            mEndNullDs = mWidthCount - mPreNullDs;
        // Pad the front with empty items so at least mWidthCount entries are shown
        for (; mPreNullDs < mWidthCount; mPreNullDs++) {
            list.add(0, null);
        }

        // A new adapter is built on first use or when notify is set, taking the column width from
        // the cached width: 1000 px over 5 columns gives 200. Otherwise only the list and padding
        // count are swapped.
        if (mContentAdapter == null || notify) {
            mRankItemWith = (int) (mGroupWidth * 1.0f / mWidthCount + 0.5f);
            mContentAdapter = new CurveContentAdapter(getContext(), mStartPosition, mMode, mFillStartColor, mFillEndColor, mLineColor, mTextColor, mFlagRes, mFlagSize, list, mEndNullDs, mRankItemWith, mCountHeight, num, mOffset, 0, mListener, mLineLeftShow && mLineRightShow);
            mBinding.recyclerViewRank.setAdapter(mContentAdapter);
        } else {
            mContentAdapter.setList(list, mEndNullDs);
        }
        // Jumps straight to the last entry; unlike scrollToPosition below, this is not deferred.
        mBinding.recyclerViewRank.scrollToPosition(list.size() - 1);
        mTotalNum = num;
        mContentList = list;
    }

    public void scrollToPosition(final int position) {
        // Posted so the scroll runs after any pending layout of the list.
        mBinding.recyclerViewRank.post(new Runnable() {
            @Override
            public void run() {
                mBinding.recyclerViewRank.scrollToPosition(position);
            }
        });
    }

    /**
     * The listener goes only to a content adapter built after this call, since it is passed
     * through the adapter's constructor.
     */
    public void setListener(OnCurveItemClickListener mListener) {
        this.mListener = mListener;
    }

}
