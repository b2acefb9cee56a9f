/*
 * A vertical index bar: a RecyclerView of text items, one of which is marked selected. A tap
 * selects that item, rebinds the previously selected row and reports the new and old text to
 * SideCallBack. setCurrentText moves the selection from code and does not call the callback. When
 * scrollAbel is false, a global-layout listener sets every item to an equal share of the bar's
 * height, so the list fills the bar.
 */
package com.lorvarel.widget.view.layout.side;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.lorvarel.widget.R;
import com.lorvarel.widget.databinding.ItemSideBarBinding;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.List;

public class SideBar extends RelativeLayout {

    private boolean mScrollAble;
    private int mItemHeight;
    private List<String> mTextList;
    private BasicAdapter mAdapter;
    private SideCallBack mCallBack;

    /**
     * Index into mTextList. It starts at 0 and is -1 after setCurrentText is given text that is
     * not in the list.
     */
    private int mSelectedPosition;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SideBar, defStyleAttr, 0);

        mScrollAble = a.getBoolean(R.styleable.SideBar_scrollAbel, false);

        // getDimension returns pixels, so the default of 30 is 30 px rather than 30 dp.
        mItemHeight = (int) a.getDimension(R.styleable.SideBar_itemHeight, 30);
        a.recycle();
        RecyclerView mRecyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.custom_side_bar_layout, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with mTextList still null. setTextList later passes the data in
        // through setList.
        mAdapter = new BasicAdapter<String>(context, mTextList) {
            @Override
            public BasicHolder createHolder(ViewGroup parent, int viewType) {
                return new TextHolder(LayoutInflater.from(SideBar.this.getContext()).inflate(R.layout.item_side_bar, parent, false));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        addView(mRecyclerView);

        setViewTreeObserver();

    }

    // when not scrollable, stretch the items to fill the bar's height
    private void setViewTreeObserver() {
        ViewTreeObserver mObserver = getViewTreeObserver();
        mObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!mScrollAble && mTextList != null && mTextList.size() > 0) {
                    // For a 600 px bar with 20 texts, rows become 30 px high. The rebind happens
                    // only when the height changes, so repeated layout passes settle.
                    int h = getMeasuredHeight() / mTextList.size();
                    if(h != mItemHeight){
                        mItemHeight = h;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void setTextList(List<String> mTextList) {
        this.mTextList = mTextList;
        mAdapter.setList(mTextList);
    }

    public void setCallBack(SideCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setCurrentText(String mCurrentText) {
        if (mTextList != null) {
            int index = mTextList.indexOf(mCurrentText);
            if(index != mSelectedPosition){
                int temp = mSelectedPosition;
                mSelectedPosition = index;
                // Both the old and the new rows are rebound, so the highlight moves without
                // calling the callback.
                mAdapter.notifyItemChanged(temp);
                mAdapter.notifyItemChanged(mSelectedPosition);
            }
        }
    }

    final class TextHolder extends BasicHolder<String, ItemSideBarBinding> {

        public TextHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final String mS, final int position) {
            // The height is set on every bind, so rows take the new mItemHeight after
            // notifyDataSetChanged.
            ViewGroup.LayoutParams mParams = itemView.getLayoutParams();
            mParams.height = mItemHeight;
            itemView.setLayoutParams(mParams);

            mHolderBinding.setText(mS);
            itemView.setSelected(mSelectedPosition == position);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedPosition != position) {
                        // The tapped view is marked selected directly, and only the previous row
                        // is rebound.
                        itemView.setSelected(true);
                        int index = mSelectedPosition;
                        mSelectedPosition = position;
                        mAdapter.notifyItemChanged(index);
                        // The old text is null when the previous index is out of range, for
                        // example -1.
                        if (mCallBack != null)
                            mCallBack.onCurrentPositionChanged(mS, index >= 0 && index < mTextList.size() ? mTextList.get(index) : null);
                    }
                }
            });
        }
    }
}
