/*
 * Supplies class names to a wheel view, drawing each item into the text view of
 * default_wheel_item.
 */
package com.lorvarel.content.ui.home;

import android.content.Context;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.classes.Classes;
import com.lorvarel.widget.view.layout.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class ClassListWheelAdapter extends AbstractWheelTextAdapter {
	List<Classes> mList;
	public ClassListWheelAdapter(Context context, List<Classes> list) {
		super(context, R.layout.default_wheel_item, R.id.text);
		mList = list;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// An index outside the list gives null instead of throwing.
		return index >= 0 && index < mList.size() ? mList.get(index).getName() : null;
	}

	@Override
	public int getItemsCount() {
		// A null list counts as zero items.
		return mList == null ? 0 : mList.size();
	}
}
