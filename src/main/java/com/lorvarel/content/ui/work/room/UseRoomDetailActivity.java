/*
 * Shows a read-only view of one classroom-use request taken from the launching intent, either JSON
 * under "json" or a parcelable under "data". The screen closes when neither yields an event. It
 * formats the start and end times, shows the arranged-room section only when the event has room
 * names, and labels the handling remark.
 */
package com.lorvarel.content.ui.work.room;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.electron.RoomEvent;
import com.lorvarel.content.databinding.ActivityUseRoomDetailBinding;
import com.lorvarel.utils.StringUtils;

/**
 * 教室使用详情
 */
public class UseRoomDetailActivity extends BasicActivity<ActivityUseRoomDetailBinding> {
	RoomEvent mEvent;

	@Override
	public int getContentId() {
		return R.layout.activity_use_room_detail;
	}

	@Override
	public void initViews() {
		mBinding.setTitle("教室使用详情");

		Intent mIntent = getIntent();
		if (mIntent == null) finish();
		else {
			String json = getIntent().getStringExtra("json");
			if (StringUtils.isNotEmpty(json))
				mEvent = new Gson().fromJson(json, RoomEvent.class);
			else
				mEvent = mIntent.getParcelableExtra("data");
			if (mEvent == null) finish();
			else {
				// Without room names the arrangeCar section is hidden, and an empty remark shows
				// "无备注" instead of the "备注：" prefix.
				mBinding.setEvent(mEvent);
				//按要求格式化日期字符串
				mBinding.setStart(StringUtils.format(mEvent.getStartDate(), "yyyy-MM-dd HH:mm"));
				mBinding.setEnd(StringUtils.format(mEvent.getEndDate(), "yyyy-MM-dd HH:mm"));

				//教室
				if (StringUtils.isEmpty(mEvent.getRoomNameList()))
					mBinding.arrangeCar.setVisibility(View.GONE);
				else
					mBinding.arrangeCar.setVisibility(View.VISIBLE);
				//备注
				mBinding.setRemark(StringUtils.isEmpty(mEvent.getDealWithMarks()) ? "无备注" : "备注：" + mEvent.getDealWithMarks());
			}
		}
	}
}
