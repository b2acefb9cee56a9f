/*
 * Lets an approver accept or reject a classroom-use request. The request arrives in the launching
 * intent, and rooms are picked one at a time from RoomSelectActivity and collected in a list
 * adapter. initViews(Intent) parses the intent, and onNewIntent reuses it. Submission runs from
 * send to addEventResult, which hands the parameters to the HttpRepository. The repository's
 * result reaches mUpdatable, which dismisses the progress dialog and then either reports success
 * and returns RESULT_OK, or passes the failure to the activity.
 */
package com.lorvarel.content.ui.work.room;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.electron.RoomEvent;
import com.lorvarel.content.bean.inspection.Room;
import com.lorvarel.content.databinding.ActivityProcessUseRoomEventBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ProcessUseRoomEventActivity extends BasicActivity<ActivityProcessUseRoomEventBinding> {
	RoomEvent       mEvent;
	List<Room>      mRoomList;
	BindString mRemark = new BindString();

	private HttpRepository mRepository;


	ListRoomAdapter mAdapter;

	//数据更新
	private Updatable mUpdatable = new Updatable() {
		@Override
		public void update() {
			// An absent value means no response yet, so the progress dialog stays up until the
			// request finishes.
			if (!mRepository.get().isAbsent()) {
				dismiss();
				mRepository.get()
						.ifSucceededSendTo(mReceiver)
						.ifFailedSendTo(ProcessUseRoomEventActivity.this);
			}
		}
	};

	private Receiver<Object> mReceiver = new Receiver<Object>() {
		@Override
		public void accept(@NonNull Object value) {
			showToast("提交审批结果成功");
			// RESULT_OK tells the launching screen that the request was handled.
			setResult(RESULT_OK);
			finish();
		}
	};

	@Override
	public int getContentId() {
		return R.layout.activity_process_use_room_event;
	}

	@Override
	public void initViews() {
		mBinding.setRemark(mRemark);
		// Registered once here, so every later submission reuses this repository and this
		// listener.
		mRepository = new HttpRepository(-1, String.class);
		mRepository.addUpdatable(mUpdatable);

		initViews(getIntent());
	}

	/**
	 * A JSON string under "json" takes priority over a parcelable under "data", and if neither
	 * yields an event the screen closes. Each call builds a fresh room list and adapter, so rooms
	 * picked before a new intent arrives are dropped.
	 */
	public  void initViews(Intent mIntent){
		mBinding.setTitle("教室使用申请处理");
		if (mIntent == null) finish();
		else {
			String json = mIntent.getStringExtra("json");
			if (StringUtils.isNotEmpty(json))
				mEvent = new Gson().fromJson(json, RoomEvent.class);
			else
				mEvent = mIntent.getParcelableExtra("data");
			if (mEvent == null) finish();
			else {
				mRoomList = new ArrayList<>();
				mBinding.setEvent(mEvent);
				//按要求格式化日期字符串
				mBinding.setStart(StringUtils.format(mEvent.getStartDate(), "yyyy-MM-dd HH:mm"));
				mBinding.setEnd(StringUtils.format(mEvent.getEndDate(), "yyyy-MM-dd HH:mm"));

				mAdapter = new ListRoomAdapter(this, mRoomList);
				mBinding.listView.setAdapter(mAdapter);
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null)
			initViews(intent);
	}

	/**
	 * 选择教室
	 *
	 * @param v
	 */
	public void chooseRoom(View v) {
		Intent mIntent = new Intent(ProcessUseRoomEventActivity.this, RoomSelectActivity.class);
		mIntent.putExtra("type", 1);
		// Type 1 is passed on to the room list request, and the chosen room comes back in
		// onActivityResult.
		startActivityForResult(mIntent, 1);
	}

	/**
	 * 不同意
	 *
	 * @param v
	 */
	public void noAgree(View v) {
		send("不通过");
	}

	/**
	 * 同意
	 *
	 * @param v
	 */
	public void agree(View v) {
		// Approval needs at least one arranged room; rejection does not.
		if (StringUtils.isEmpty(mAdapter.getList()))
			showToast("请先安排教室,再进行通过申请的操作");
		else
			send("通过");
	}

	private void send(String result){
		//处理
		addEventResult(mEvent.getType(), mEvent.getId(), result, getRoomIds(), mRemark.get());
	}

	/**
	 *
	 * @param efType
	 *            流程申请类型
	 * @param electronicFlowId
	 *            待提交申请流程记录ID
	 * @param cStatus
	 *            申请状态(通过：通过  不通过：不通过)
	 * @param roomId
	 *            教室ID
	 * @param cReason
	 *            备注
	 */
	public void addEventResult(int efType, String electronicFlowId, String cStatus, String roomId, String cReason) {
		RequestParams mParams = new RequestParams();
		mParams.put("cStatus", cStatus);
		mParams.put("efType", efType);
		mParams.put("electronicFlowId", electronicFlowId);
		mParams.put("cReason", cReason);
		// dealWithDate is the device's current time in milliseconds at the moment of submission.
		mParams.put("dealWithDate", System.currentTimeMillis());
		mParams.put("roomId", roomId);
		show("正在提交审批结果，请稍候……");
		mRepository.setParams("ElectronicFlowResultService", "1.0", mParams);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops the repository from calling back into a closed screen.
		mRepository.removeUpdatable(mUpdatable);
	}

	//取所有id组成字符串，以,分隔
	private String getRoomIds(){
		// Reads the adapter's current list, so rooms added from the picker are included, and an
		// empty list gives null. For rooms with IDs a, b and c, the loop adds "a," and "b," and
		// the last ID is appended without a separator, giving "a,b,c".
		mRoomList = mAdapter.getList();
		if (StringUtils.isEmpty(mRoomList))
			return null;
		else {
			int len = mRoomList.size() - 1;
			int i = 0;
			StringBuilder mBuilder = new StringBuilder();
			for (; i<len; i++)
				mBuilder.append(mRoomList.get(i).getId() + ",");
			mBuilder.append(mRoomList.get(i).getId());
			return mBuilder.toString();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, so any OK result carrying a "room" extra is added to
		// the list.
		if (resultCode == RESULT_OK && data != null) {
			Room mRoom = (Room) data.getSerializableExtra("room");
			if (mRoom != null) mAdapter.addRoom(mRoom);
		}
	}
}
