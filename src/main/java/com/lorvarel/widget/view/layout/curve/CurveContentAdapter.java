/*
 * Binds a list of CurveBean entries into chart items, each holding a CurveBackView, a flag icon
 * placed at the entry's rank height and a description beside it. For each position, bind reads the
 * neighbours' ranks and passes them to the item's curve. It then computes the flag's top margin
 * with the same rank-to-pixel formula, so flag and curve line up. All holders share
 * mSelectedPosition and isClicked: the selected item reports itself to the listener once after its
 * first layout, and a tap moves the selection and rebinds the old item. Positions given to the
 * listener are adapter positions minus mOffsetPosition.
 */
package com.lorvarel.widget.view.layout.curve;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.widget.R;
import com.lorvarel.widget.databinding.ItemCurveCurveBinding;

import java.util.List;

public class CurveContentAdapter extends RecyclerView.Adapter<CurveContentAdapter.CurveContentHolder> {
    private Context mContext;
    private List<CurveBean> mList;  //数据
    private int mOffset;    //偏移量
    private int mOffsetPosition; //偏移量条目数
    private int mRankItemWith;  //排名宽度
    private int mItemHeight;    //条目高度
    private int mItemCount; //总排名
    private int mSelectedPosition;  //选中条目
    private @CurveLayout.MODE
    int mMode;  //-1 前一名高画上半曲线 1 前一名低画下半曲线
    private int mFlagSize;  //icon大小
    private int mStartPosition, mStartColor, mEndColor, mLineColor, mTextColor;
    private int mFlagRes;   //icon
    private OnCurveItemClickListener mListener;
    /**
     * isClicked becomes true after the first selection report or any tap, which stops further
     * automatic reports until setList resets it.
     */
    private boolean isClicked, showLine;

    /**
     * Replacing the list also resets the selection to adapter position offsetPosition, which the
     * listener sees as 0.
     */
    public void setList(List<CurveBean> list, int offsetPosition) {
        mList = list;
        mOffsetPosition = offsetPosition;
        mSelectedPosition = offsetPosition;
        isClicked = false;
        notifyDataSetChanged();
    }

    public CurveContentAdapter(Context context, int startPosition, @CurveLayout.MODE int mode,
                               int startColor, int endColor, int lineColor, int mTextColor, int flagRes,
                               int flagSize, List<CurveBean> list, int offsetPosition, int rankItemWith,
                               int itemHeight, int itemCount, int offset, int selectedPosition,
                               OnCurveItemClickListener listener, boolean showLine) {
        mContext = context;
        mList = list;
        // Keeps the rank / mOffset divisions in bind and in CurveBackView off a zero offset.
        mOffset = offset == 0 ? 1 : offset;
        mOffsetPosition = offsetPosition;
        mRankItemWith = rankItemWith;
        mItemHeight = itemHeight;
        mItemCount = itemCount;
        // The caller gives selectedPosition in listener terms; it is stored as an adapter
        // position.
        mSelectedPosition = selectedPosition + offsetPosition;
        mListener = listener;
        mMode = mode;
        mFlagSize = flagSize;
        mStartPosition = startPosition;
        mStartColor = startColor;
        mEndColor = endColor;
        mLineColor = lineColor;
        this.mTextColor = mTextColor;
        mFlagRes = flagRes;
        isClicked = false;
        this.showLine = showLine;
    }

    /**
     * Rebinds every item so flags and curves are rescaled to the new height.
     */
    public void setItemHeight(int height) {
        mItemHeight = height;
        notifyDataSetChanged();
    }

    @Override
    public CurveContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CurveContentHolder(LayoutInflater.from(mContext).inflate(R.layout.item_curve_curve, parent, false));
    }

    @Override
    public void onBindViewHolder(CurveContentHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class CurveContentHolder extends RecyclerView.ViewHolder {
        ItemCurveCurveBinding mBinding;
        private View.OnLayoutChangeListener mInitialListener;

        public CurveContentHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            mBinding.setShowLine(showLine);
            ConstraintLayout.LayoutParams mLayoutParams = (ConstraintLayout.LayoutParams) mBinding.exam.getLayoutParams();
            // Pushes exam and layout down by half a flag size, the distance from the flag's top
            // edge to its centre.
            mLayoutParams.setMargins(0, mFlagSize / 2, 0, 0);
            mBinding.exam.setLayoutParams(mLayoutParams);
            ConstraintLayout.LayoutParams mLayoutLayoutParams = (ConstraintLayout.LayoutParams) mBinding.layout.getLayoutParams();
            mLayoutLayoutParams.setMargins(0, mFlagSize / 2, 0, 0);
            mBinding.layout.setLayoutParams(mLayoutLayoutParams);
        }

        public void bind(int position) {
            // A recycled holder may still carry the one-shot listener of its previous position;
            // removing it keeps that old position from being reported.
            if (mInitialListener != null) {
                mBinding.flag.removeOnLayoutChangeListener(mInitialListener);
                mInitialListener = null;
            }
            mBinding.line.setHeightDistance(mStartPosition * 1.0f / mOffset, mItemHeight);
            CurveBean mCurveBean = mList.get(position);
            if (mRankItemWith > 0) {    //宽度自适应
                ViewGroup.LayoutParams mParams = itemView.getLayoutParams();
                mParams.width = mRankItemWith;
                itemView.setLayoutParams(mParams);
            }
            mBinding.setCurve(mCurveBean);
            mBinding.exam.setTextColor(mTextColor);
            if (mCurveBean != null) {
                float preNum, nextNum;
                // A missing or null neighbour becomes -1, which CurveBackView reads as no segment
                // on that side.
                if (position != 0 && mList.get(position - 1) != null) {
                    preNum = mList.get(position - 1).getNum();
                } else {
                    preNum = -1;
                }
                if (position != mList.size() - 1 && mList.get(position + 1) != null) {
                    nextNum = mList.get(position + 1).getNum();
                } else {
                    nextNum = -1;
                }
                mBinding.curve.setColors(mStartColor, mEndColor, mLineColor);
                mBinding.curve.setItem(preNum, mCurveBean.getNum(), nextNum, mItemCount, mMode, mItemHeight, mOffset);

                int flagTopMargin;
                // Same formula as the curve's y: with 10 ranks, offset 2, height 40 and num 3,
                // mode -1 gives (10 - 3) / 2 * 40 = 140 px, and the other mode gives 3 / 2 * 40 =
                // 60 px.
                if (mMode == -1) {
                    flagTopMargin = (int) ((mItemCount - mCurveBean.getNum()) * 1.0f / mOffset * mItemHeight);
                } else {
                    flagTopMargin = (int) (mCurveBean.getNum() * 1.0f / mOffset * mItemHeight);
                }

                mBinding.flag.setImageResource(mFlagRes);
                ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) mBinding.flag.getLayoutParams();
                mParams.width = mFlagSize;
                mParams.height = mFlagSize;
                mParams.setMargins(0, flagTopMargin, 0, 0);
                mBinding.flag.setLayoutParams(mParams);

                ConstraintLayout.LayoutParams mDesParams = (ConstraintLayout.LayoutParams) mBinding.desc.getLayoutParams();
                // A flag within 50 px of the top gets its description below it, otherwise above;
                // the -1 clears the opposite constraint so only one anchor applies.
                if (flagTopMargin < 50) {
                    mDesParams.topToBottom = R.id.flag;
                    mDesParams.bottomToTop = -1;
                } else {
                    mDesParams.bottomToTop = R.id.flag;
                    mDesParams.topToBottom = -1;
                }
                mBinding.desc.setLayoutParams(mDesParams);

                if (position == mSelectedPosition) {   //第一次显示定位到选中
                    mBinding.flag.setSelected(true);
                    if (mListener != null && !isClicked) {
                        // Waits for the flag's next layout pass so the listener gets a laid-out
                        // view. It then removes itself and sets isClicked, so rebinding the same
                        // position does not report again.
                        mInitialListener = new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                v.removeOnLayoutChangeListener(this);
                                mInitialListener = null;
                                isClicked = true;
                                mListener.onItemClick(v, position - mOffsetPosition);
                            }
                        };
                        mBinding.flag.addOnLayoutChangeListener(mInitialListener);
                    }
                } else {
                    mBinding.flag.setSelected(false);
                }

                mBinding.flag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any tap ends the automatic first report, even a tap on the item already
                        // selected, which otherwise does nothing.
                        isClicked = true;
                        if (mSelectedPosition != position) {
                            int old = mSelectedPosition;
                            mSelectedPosition = position;
                            // The tapped view is marked directly, and only the old position is
                            // rebound, because it must now clear its selected state.
                            v.setSelected(true);
                            notifyItemChanged(old);
                            if (mListener != null) {
                                mListener.onItemClick(v, position - mOffsetPosition);
                            }
                        }
                    }
                });
            }
        }
    }
}
