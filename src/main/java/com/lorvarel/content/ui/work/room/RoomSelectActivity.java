/*
 * Shows the rooms the server offers and lets the user pick one. initViews registers mUpdatable on
 * the repository and calls start, which builds the adapter with RoomHolder rows and issues the
 * request. The response, a list of rooms, replaces the adapter's list through mReceiver. Picking a
 * row is handled by RoomHolder, which finishes this screen with the chosen room.
 */
package com.lorvarel.content.ui.work.room;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.inspection.Room;
import com.lorvarel.content.databinding.ActivityRoomSelectBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;

public class RoomSelectActivity extends BasicActivity<ActivityRoomSelectBinding> {
	List<Room>      mRoomList;
	BasicAdapter    mAdapter;
	private HttpRepository mRepository;
	//数据更新
	private Updatable mUpdatable = new Updatable() {
		@Override
		public void update() {
			// Absent means the request is still running; once a value is present, the dialog is
			// dismissed and success or failure is routed on.
			if (!mRepository.get().isAbsent()) {
				dismiss();
				mRepository.get()
						.ifSucceededSendTo(mReceiver)
						.ifFailedSendTo(RoomSelectActivity.this);
			}
		}
	};

	private Receiver<Object> mReceiver = new Receiver<Object>() {
		@Override
		public void accept(@NonNull Object value) {
			// The repository was created with Room.class, and the value is cast to a list of
			// rooms.
			mRoomList = (List<Room>) value;
			mAdapter.setList(mRoomList);
		}
	};

	@Override
	public int getContentId() {
		return R.layout.activity_room_select;
	}

	@Override
	public void initViews() {
		mBinding.setTitle("地点选择");

		mRepository = new HttpRepository(1, Room.class);
		mRepository.addUpdatable(mUpdatable);

		start();
	}

	public void start(){
		// Defaults to 0 when the launching intent has no "type" extra; ProcessUseRoomEventActivity
		// passes 1.
		int type = 0;
		if (getIntent() != null)
			type = getIntent().getIntExtra("type", 0);

		mRoomList = new ArrayList<>();
		mAdapter = new BasicAdapter<Room>(this, mRoomList) {
			@Override
			public BasicHolder createHolder(ViewGroup parent, int viewType) {
				return new RoomHolder(LayoutInflater.from(RoomSelectActivity.this)
						.inflate(R.layout.default_wheel_item, parent, false));
			}
		};
		mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
		mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
				LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
		mBinding.recyclerView.setAdapter(mAdapter);
		requestRoomList(type);
	}

	/**
	 * 获取教室列表信息
	 * @param type 类型
	 */
	public void requestRoomList(int type) {
		RequestParams mParams = new RequestParams();
		mParams.put("type",type);
		mParams.put("page", 1);
		// Only the first page of up to 1000 rooms is requested, so at most 1000 rooms are listed.
		mParams.put("limit", 1000);
		mRepository.setParams("RoomListService", "1.0", mParams);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mRepository.removeUpdatable(mUpdatable);
	}
}
