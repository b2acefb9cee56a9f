/*
 * Shows the scale labels down the chart's left side, one row per label. Every row is sized to the
 * shared row height and the first row is extended by half a text line. The last row always shows
 * empty text. CurveLayout updates the row height through setCountHeight, which rebinds all rows.
 */
package com.lorvarel.widget.view.layout.curve;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.widget.R;
import com.lorvarel.widget.databinding.ItemCurveLeftBinding;

import java.util.List;

public class CurveLeftAdapter extends RecyclerView.Adapter<CurveLeftAdapter.ViewHolder> {

    /**
     * Line height of the label font, measured once from the text_curve_size dimension.
     */
    private int mTextHeight;
    private int mCountHeight;
    private int mTextColor;
    Context mContext;
    List<String> mList;

    public CurveLeftAdapter(Context context, List<String> list) {
        // Without explicit values, the row height comes from a dimension resource and the text is
        // dark grey.
        this(context, list, context.getResources().getDimensionPixelOffset(R.dimen.item_student_score_width), Color.parseColor("#282828"));
    }

    public CurveLeftAdapter(Context context, List<String> list, int mCountHeight, int textColor) {
        this.mContext = context;
        this.mList = list;
        this.mCountHeight = mCountHeight;
        this.mTextHeight = getFontHeight(context.getResources().getDimensionPixelSize(R.dimen.text_curve_size));
        this.mTextColor = textColor;
    }

    public void setCountHeight(int height) {
        mCountHeight = height;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_curve_left, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setList(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCurveLeftBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);

            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(int position) {
            // Heights are forced only when positive; otherwise the item layout's own height
            // applies. With row 50 and text 20, row 0 becomes 60.
            if (mCountHeight > 0) {
                ViewGroup.LayoutParams mParams = itemView.getLayoutParams();
                mParams.height = position == 0 ? mCountHeight + mTextHeight / 2 : mCountHeight;
                itemView.setLayoutParams(mParams);
            }
            mBinding.text.setTextColor(mTextColor);
            // The final label is never drawn, so the text of the last list entry is not shown.
            if (position == getItemCount() - 1) {
                mBinding.setText("");
            } else {
                mBinding.setText(mList.get(position));
            }
        }

    }

    public int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height from the font's top to its descent, rounded up, plus 2 px.
        return (int) (Math.ceil(fm.descent - fm.top) + 2);
    }


}
