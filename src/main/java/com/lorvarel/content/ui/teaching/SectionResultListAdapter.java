package com.lorvarel.content.ui.teaching;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.SectionBenchmark;

import java.util.List;

/**
 * Benchmarks of a lecture with their stars. While not yet commented, each row's stars can be set
 * and are written back into its SectionBenchmark (getList then carries the scores); once
 * commented, the stored stars are shown read-only.
 */
public class SectionResultListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SectionBenchmark> mList;
    private boolean isCommented;

    public SectionResultListAdapter(Context mContext, List<SectionBenchmark> mList, boolean isCommented) {
        this.mContext = mContext;
        this.mList = mList;
        this.isCommented = isCommented;
    }

    public void setList(List<SectionBenchmark> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<SectionBenchmark> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView mName;
        RatingBar mRatingBar;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_section_result_list, parent, false);
            mHolder = new ViewHolder();
            mHolder.mName = (TextView) convertView.findViewById(R.id.name);
            mHolder.mRatingBar = (RatingBar) convertView.findViewById(R.id.rating_bar);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final SectionBenchmark mBenchmark = mList.get(position);
        mHolder.mName.setText(mBenchmark.getName());
        // The listener is cleared before the rating is set, so a recycled row does not write its
        // new benchmark's stars into the previous one.
        mHolder.mRatingBar.setOnRatingBarChangeListener(null);
        mHolder.mRatingBar.setRating(mBenchmark.getStar());
        mHolder.mRatingBar.setIsIndicator(isCommented);
        if (!isCommented) {
            mHolder.mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    mBenchmark.setStar(rating);
                }
            });
        }
        return convertView;
    }
}
