/*
 * Supplies wheel item text from a list of strings, using the superclass with a default item layout
 * and its text view; an index outside the list gives null and a null list counts as zero items.
 */
package com.lorvarel.widget.view.layout.wheelview.adapters;

import android.content.Context;

import com.lorvarel.widget.R;

import java.util.List;

public class ListWheelAdapter extends AbstractWheelTextAdapter {
    List<String> mList;

    public ListWheelAdapter(Context context, List<String> list) {
        super(context, R.layout.default_wheel_item, R.id.text);
        mList = list;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    @Override
    public int getItemsCount() {
        return mList == null ? 0 : mList.size();
    }
}
