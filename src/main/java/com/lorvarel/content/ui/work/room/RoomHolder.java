/*
 * Binds one room row by showing its name. Tapping the row returns that room as the "room" extra
 * with RESULT_OK and closes the hosting activity, which is how RoomSelectActivity answers the
 * screen that opened it.
 */
package com.lorvarel.content.ui.work.room;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvarel.content.bean.inspection.Room;
import com.lorvarel.widget.databinding.DefaultWheelItemBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class RoomHolder extends BasicHolder<Room, DefaultWheelItemBinding> {

	public RoomHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(final Room t, int position) {
		mHolderBinding.setText(t.getName());

		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity mActivity = (Activity) itemView.getContext();
				Intent mIntent = new Intent();
				mIntent.putExtra("room", t);
				mActivity.setResult(Activity.RESULT_OK, mIntent);
				mActivity.finish();
			}
		});
	}
}
