/*
 * A ClassGridAdapter subclass used for a news item's photo grid; its getCount override returns the
 * base count unchanged.
 */
package com.lorvarel.content.ui.home.news;

import android.content.Context;

import com.lorvarel.content.basic.ClassGridAdapter;

import java.util.List;

public class NewPhotoGridAdapter extends ClassGridAdapter {

    public NewPhotoGridAdapter(Context mContext, List<String> mList) {
        super(mContext, mList);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }
}
