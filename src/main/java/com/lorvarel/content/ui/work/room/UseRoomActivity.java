/*
 * Builds and submits a classroom-use request. The user writes a reason, picks start and end times
 * in two collapsible date-and-time panels, and chooses an approver from the contact list. Both
 * panels share one Calendar, which is reloaded from the displayed start or end text each time a
 * panel opens, and the date and time listeners write it back to the matching text. Those texts are
 * the only stored times, so send parses them back to milliseconds to validate and post the
 * request; the result arrives in mUpdatable.
 */
package com.lorvarel.content.ui.work.room;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityUseRoomBinding;
import com.lorvarel.content.ui.contact.ListActivity;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.view.ViewUtils;

import java.util.Calendar;

/**
 * 教室使用申请
 */
@ActivityId(id = "教室使用")
public class UseRoomActivity extends BasicActivity<ActivityUseRoomBinding> {
	Contact     mAccept;
	/**
	 * Shared working value for both pickers; it holds whichever time was last opened, cancelled or
	 * changed.
	 */
	Calendar mCalendar;//描述时间

	private HttpRepository mRepository;
	//数据更新
	private Updatable mUpdatable = new Updatable() {
		@Override
		public void update() {
			if (!mRepository.get().isAbsent()) {
				dismiss();
				mRepository.get()
						.ifSucceededSendTo(mReceiver)
						.ifFailedSendTo(UseRoomActivity.this);
			}
		}
	};

	private Receiver<Object> mReceiver = new Receiver<Object>() {
		@Override
		public void accept(@NonNull Object value) {
			showToast("提交成功");
			finish();
		}
	};

	@Override
	public int getContentId() {
		return R.layout.activity_use_room;
	}

	@Override
	public void initViews() {
		mBinding.setTitle("教室使用申请");
		mBinding.setName(MyApplication.getInstance().getTeacher().getName() +
				"的教室使用申请 " + StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));
		mBinding.timePicker1.setIs24HourView(true);
		mBinding.timePicker2.setIs24HourView(true);
		mCalendar = Calendar.getInstance();
		// Start and end both begin at the current minute, so the user must change one before send
		// will accept them.
		mBinding.setStart(getTime());
		mBinding.setEnd(getTime());

		mBinding.timePicker1.setOnTimeChangedListener(mOnTimeChangedListener);
		mBinding.timePicker2.setOnTimeChangedListener(mOnTimeChangedListener);

		// Widths are fractions of the screen width. For example, on a 1080-pixel screen the date
		// picker gets 583 pixels and the time picker 388.
		ViewUtils.changeDatePickerSize(mBinding.datePicker1, (int)(ScreenUtils.getScreenWidth(this) * 0.54));
		ViewUtils.changeTimePickerSize(mBinding.timePicker1, (int)(ScreenUtils.getScreenWidth(this) * 0.36));
		ViewUtils.changeDatePickerSize(mBinding.datePicker2, (int)(ScreenUtils.getScreenWidth(this) * 0.54));
		ViewUtils.changeTimePickerSize(mBinding.timePicker2, (int)(ScreenUtils.getScreenWidth(this) * 0.36));

		mRepository = new HttpRepository(-1, String.class);
		mRepository.addUpdatable(mUpdatable);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mRepository.removeUpdatable(mUpdatable);
	}

	/**
	 * 开始日期
	 *
	 * @param v
	 */
	public void startDate(View v) {
		// Tapping again closes the open panel. Opening one closes the other, so only one panel
		// edits the shared calendar at a time.
		if (mBinding.date1.getVisibility() == View.VISIBLE)
			mBinding.date1.setVisibility(View.GONE);
		else {
			mBinding.date2.setVisibility(View.GONE);
			//初始化赋值
			mCalendar.setTimeInMillis(getTime(mBinding.getStart()));

			// The calendar was just loaded from the start text, so the pickers open at the shown
			// value; the date listener is attached here, not in initViews.
			mBinding.datePicker1.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), mOnDateChangedListener);
			mBinding.timePicker1.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
			mBinding.timePicker1.setCurrentMinute(mCalendar.get(Calendar.MINUTE));

			mBinding.date1.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 结束日期
	 *
	 * @param v
	 */
	public void endDate(View v) {
		if (mBinding.date2.getVisibility() == View.VISIBLE)
			mBinding.date2.setVisibility(View.GONE);
		else {
			mBinding.date1.setVisibility(View.GONE);
			//初始化赋值
			mCalendar.setTimeInMillis(getTime(mBinding.getEnd()));
			mBinding.datePicker2.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), mOnDateChangedListener);
			mBinding.timePicker2.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
			mBinding.timePicker2.setCurrentMinute(mCalendar.get(Calendar.MINUTE));

			mBinding.date2.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 取消
	 *
	 * @param v
	 */
	public void cancel(View v) {
		// Cancelling resets the field to the current time, not to the value it had before the
		// panel opened.
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		if (v.getId() == R.id.cancel_1) {
			mBinding.date1.setVisibility(View.GONE);
			mBinding.setStart(getTime());
		}
		else {
			mBinding.date2.setVisibility(View.GONE);
			mBinding.setEnd(getTime());
		}
	}

	// 设置时间格式
	private String getTime() {
		return getTime(mCalendar.getTimeInMillis());
	}

	private String getTime(long time){
		// The pattern has two spaces between date and time, and getTime(String) parses with the
		// same pattern, so the displayed text must keep that form.
		return StringUtils.format(time, "yyyy-MM-dd  HH:mm");
	}

	private long getTime(String mTime){
		return StringUtils.formatString2Time(mTime, "yyyy-MM-dd  HH:mm");
	}

	/**
	 * 选择接收人
	 *
	 * @param v
	 */
	public void chooseTo(View v) {
		Intent mIntent = new Intent();
		mIntent.setClass(this, ListActivity.class);
		mIntent.putExtra("type", "教室使用审核");
		startActivityForResult(mIntent, 1);
	}

	/**
	 * 确定
	 *
	 * @param v
	 */
	public void conform(View v) {
		// Confirming only closes the panel, since the listeners already wrote each change to the
		// text.
		if (v.getId() == R.id.conform_1)
			mBinding.date1.setVisibility(View.GONE);
		else
			mBinding.date2.setVisibility(View.GONE);
	}

	/**
	 * 是否全天
	 *
	 * @param v
	 */
	public void power(View v) {
		//取反即可
		mBinding.setIsDay(!mBinding.getIsDay());
	}

	/**
	 * 发送
	 *
	 * @param v
	 */
	public void send(View v){
		// The approver is checked first, then the times. Equal start and end times are rejected
		// too, for example 09:00 to 09:00.
		if (mAccept == null)
			showToast("请选择接收人");
		else if (getTime(mBinding.getStart()) >= getTime(mBinding.getEnd()))
			showToast("您教室使用的开始时间比结束时间更晚，请重新填写时间");
		else {
			// Times are parsed from the displayed text, so seconds are dropped and both values are
			// whole minutes.
			addRoomEvent(mBinding.desc.getText().toString(),  getTime(mBinding.getStart()), getTime(mBinding.getEnd()), mAccept.getId());
		}
	}

	/**
	 * 添加教室使用申请记录
	 *
	 * @param desc
	 *            描述 理由
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @param auditPersonId
	 *            待审批人ID 接受者
	 */
	public void addRoomEvent(String desc, long startTime, long endTime, String auditPersonId) {
		RequestParams mParams = new RequestParams();
		// The applicant is always the logged-in teacher.
		mParams.put("uid", MyApplication.getInstance().getTeacher().getId());//当事人	教师id
		mParams.put("efType", "6");//申请类型			教室使用申请类型
		mParams.put("desc", desc);//描述				该次教室使用申请理由
		mParams.put("startDate", startTime);//起始时间（毫秒时间）
		mParams.put("endDate", endTime);//结束时间（毫秒时间）
		mParams.put("operType", "0");//审核类型
		mParams.put("auditPersonId", auditPersonId);//审核人id
		show("正在提交教室使用申请，请稍候……");
		mRepository.setParams("ClassroomElectronFlowCheckService", "1.0", mParams);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// mAccept stays null until this returns, which keeps send from submitting.
		if (resultCode == RESULT_OK && requestCode == 1) {
			mAccept = data.getParcelableExtra("contact");
			mBinding.setAccept(mAccept.getName());
		}
	}

	private DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
		@Override
		public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// Only year, month and day change; the hour and minute already on the calendar are
			// kept.
			mCalendar.set(year, monthOfYear, dayOfMonth);
			if (view.getId() == R.id.datePicker1)
				mBinding.setStart(getTime());//设置具体格式化的时间
			else
				mBinding.setEnd(getTime());
		}
	};

	private TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
		@Override
		public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
			mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
			mCalendar.set(Calendar.MINUTE, minute);
			if (view.getId() == R.id.timePicker1){
				mBinding.setStart(getTime());
				// With the whole-day flag on, a new start time also sets the end 8 hours later, so
				// a 09:00 start gives a 17:00 end. Date changes and end-time changes do not do
				// this.
				if (mBinding.getIsDay())
					mBinding.setEnd(getTime(mCalendar.getTimeInMillis() + 8 * 60 * 60 * 1000));
			}
			else
				mBinding.setEnd(getTime());
		}
	};

}
