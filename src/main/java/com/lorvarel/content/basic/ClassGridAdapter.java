/*
 * Supplies an adapter view with one square image per URL string in mList, using a data-bound
 * layout whose binding is reused when a view is recycled. setList swaps the list and notifies
 * observers so the grid redraws. Tapping an image starts ShowBigImageActivity with a copy of the
 * whole list and the tapped index.
 */
package com.lorvarel.content.basic;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvarel.content.R;
import com.lorvarel.content.databinding.DefaultSquareImageViewBinding;
import com.obletra.imageselect.ui.ShowBigImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of photo URLs, one square image each. Tapping a photo opens the whole list in
 * ShowBigImageActivity at that photo.
 */
public class ClassGridAdapter extends BaseAdapter {
    protected Context mContext;
    protected List<String> mList;

    public ClassGridAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DefaultSquareImageViewBinding mBinding;
        // A fresh view is inflated with its binding; a recycled one already carries the binding
        // created at its inflation, which getBinding returns.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.default_square_image_view, parent, false);
        } else {
            mBinding = DataBindingUtil.getBinding(convertView);
        }
        mBinding.setUrl(mList.get(position));
        // Applies the new URL now instead of on the next frame, so a recycled view does not show
        // the previous photo.
        mBinding.executePendingBindings();
        // The listener is replaced on every bind so it captures this call's position, not the one
        // the recycled view last had.
        mBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, ShowBigImageActivity.class);
                // The viewer reads "urls" as a string list and opens at "position".
                mIntent.putStringArrayListExtra("urls", new ArrayList<>(mList));
                mIntent.putExtra("position", position);
                mContext.startActivity(mIntent);
            }
        });
        return mBinding.getRoot();
    }
}
