/*
 * Turns a push message into an Intent that opens the matching screen. The JSONObject overload
 * reads "pushType" and the "pushData" object and hands the data, as a string, to the int overload,
 * which parses it with Gson into the bean for that type, puts it in the extras and picks the
 * target activity. Event payloads pick their activity through getResultEventClass or
 * getProcessEventClass by the event's type. When no teacher id is set, the Intent goes to
 * LoginActivity with the target's class name in "class".
 */
package com.lorvarel.content.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorvarel.content.basic.JPushType;
import com.lorvarel.content.bean.electron.Event;
import com.lorvarel.content.bean.electron.EventDeserializer;
import com.lorvarel.content.bean.news.Comment;
import com.lorvarel.content.bean.notice.BasicNoticeBean;
import com.lorvarel.content.bean.wage.OtherWage;
import com.lorvarel.content.bean.wage.Wage;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.ui.attendance.ClassAttendanceActivity;
import com.lorvarel.content.ui.calendar.CalendarDetailActivity;
import com.lorvarel.content.ui.classes.ClassBehaviorActivity;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.content.ui.login.LoginActivity;
import com.lorvarel.content.ui.notice.ClassNoticeDetailActivity;
import com.lorvarel.content.ui.notice.NoticeListActivity;
import com.lorvarel.content.ui.settings.MyWageActivity;
import com.lorvarel.content.ui.work.car.ProcessUseCarEventActivity;
import com.lorvarel.content.ui.work.car.UseCarDetailActivity;
import com.lorvarel.content.ui.work.expense.ExpenseDetailActivity;
import com.lorvarel.content.ui.work.expense.ProcessExpenseActivity;
import com.lorvarel.content.ui.work.leave.LeaveEventDetailActivity;
import com.lorvarel.content.ui.work.leave.ProcessLeaveEventActivity;
import com.lorvarel.content.ui.work.notice.NoProcessNoticeDetailActivity;
import com.lorvarel.content.ui.work.notice.ProcessNoticeActivity;
import com.lorvarel.content.ui.work.repair.ProcessRepairEventActivity;
import com.lorvarel.content.ui.work.repair.RepairEventDetailActivity;
import com.lorvarel.content.ui.work.room.ProcessUseRoomEventActivity;
import com.lorvarel.content.ui.work.room.UseRoomDetailActivity;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.calendar.BasicCalendar;

import org.json.JSONObject;

public class PushBeanUtils {

	public static Intent getIntent(Context context, JSONObject mBean) {
		Intent mIntent = null;
		if (mBean != null) {
			JSONObject mObject = mBean.optJSONObject("pushData");
			if (mObject != null) {
				// A missing "pushType" gives -1, which falls to the default case and yields a null
				// Intent; a missing or non-object "pushData" also returns null.
				mIntent = getIntent(context, mBean.optInt("pushType", -1), mObject.toString());
				}
			}
		return mIntent;
	}

	/**
	 * 通过自定义消息类型得到响应的activity
	 * @param mContext
	 * @param type
	 * @param jsonString
	 * @return
	 */
	public static Intent getIntent(Context mContext,int type, String jsonString) {
		// Gson throws on malformed JSON for the types it parses; attendance and class behaviour
		// ignore the payload and add no extras.
		Class className;
		Gson g = new Gson();
		Intent mIntent = new Intent();
		switch (type) {
			case JPushType.TYPE_SCHOOL_NOTICE:
                BasicNoticeBean notice = g.fromJson(jsonString, BasicNoticeBean.class);
				mIntent.putExtra("type", type);
				// A notice with an id opens its detail; one without an id opens the list screen
				// with a fixed title.
				if (StringUtils.isNotEmpty(notice.getId())){
					className = ClassNoticeDetailActivity.class;
					mIntent.putExtra("data",notice.getId());
				}else {
					className = NoticeListActivity.class;
					mIntent.putExtra("title","学校通知");

				}
				break;
			case JPushType.TYPE_TASK:
				className = CalendarDetailActivity.class;
				// The casts pick the Parcelable overload of putExtra.
				mIntent.putExtra("data", (Parcelable) g.fromJson(jsonString, BasicCalendar.class));
				break;
			case JPushType.TYPE_WAGE:
				className = MyWageActivity.class;
				mIntent.putExtra("wage", (Parcelable) g.fromJson(jsonString, Wage.class));
				break;
			case JPushType.TYPE_OTHER_WAGE:
				className = MyWageActivity.class;
				mIntent.putExtra("other", (Parcelable) g.fromJson(jsonString, OtherWage.class));
				break;
			case JPushType.TYPE_EVENT_RESULT:
				GsonBuilder gb = new GsonBuilder();
				// A separate Gson is built so that Event is parsed by EventDeserializer.
				gb.registerTypeAdapter(new TypeToken<Event>() {
				}.getType(), new EventDeserializer());
				gb.serializeNulls();
				g = gb.create();
				Event mEvent = g.fromJson(jsonString, Event.class);
				mIntent.putExtra("data", mEvent);
				// An event type with no mapping gives null here, which makes the whole Intent null
				// below.
				className =  getResultEventClass(mEvent);
				break;
			case JPushType.TYPE_EVENT_PROCESS://待办事项跳转到处理界面
				GsonBuilder gbp = new GsonBuilder();
				gbp.registerTypeAdapter(new TypeToken<Event>() {
				}.getType(), new EventDeserializer());
				gbp.serializeNulls();
				g = gbp.create();
				Event processEvent = g.fromJson(jsonString, Event.class);
				mIntent.putExtra("data", processEvent);
				className =  getProcessEventClass(processEvent);
				break;
			case JPushType.TYPE_NEWS_REPLY:
				Comment mComment = g.fromJson(jsonString, Comment.class);
				mIntent.putExtra("data", (Parcelable) mComment);
				className = HomeActivity.class;
				break;
			case JPushType.TYPE_ATTENDANCE:
				className = ClassAttendanceActivity.class;
				break;
			case JPushType.TYPE_CLASS_MORAL:
				className = ClassBehaviorActivity.class;
				break;
			default:
				className = null;
				break;
		}

		// A null class discards the extras already put and returns null, so callers must check the
		// result.
		if (className==null) {
			mIntent = null;
		} else {
			// With an empty teacher id the target's name travels in "class" and the extras stay on
			// the Intent for the login screen.
			if (StringUtils.isEmpty(MyApplication.getTeacher().getId())) {
				mIntent.setClass(mContext, LoginActivity.class);
				mIntent.putExtra("class", className.getName());
			} else {
				mIntent.setClass(mContext, className);
			}
			// Needed because the context may not be an activity, and starting an activity from a
			// non-activity context requires a new task.
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return mIntent;
	}

	/**
	 * 得到待办事项跳转到详情的类
	 * @param mEvent
	 * @return
	 */
	public static Class getResultEventClass(Event mEvent) {
		// Maps event type to a detail screen: 0 to 4 and 6 have one each; 5, any other type and a
		// null event give null.
		Class c = null;
		if (mEvent!=null) {
			switch (mEvent.getType()) {
				case 0:
					c = LeaveEventDetailActivity.class;
					break;
				case 1:
					c = RepairEventDetailActivity.class;
					break;
				case 2:
					c = UseCarDetailActivity.class;
					break;
				case 3:
					c = ExpenseDetailActivity.class;
					break;
				case 4:
					c = NoProcessNoticeDetailActivity.class;
					break;
				case 6:
					c = UseRoomDetailActivity.class;
					break;
			}
		}
		return c;
	}

	/**
	 * 获取待办事项跳转到处理界面的类
	 * @param mEvent
	 * @return
	 */
	public static Class getProcessEventClass(Event mEvent) {
		// Same type numbers as getResultEventClass, mapped to the screens that process the event
		// instead of showing it.
		Class c = null;
		if (mEvent!=null) {
			switch (mEvent.getType()) {
				case 0:
					c = ProcessLeaveEventActivity.class;
					break;
				case 1:
					c = ProcessRepairEventActivity.class;
					break;
				case 2:
					c = ProcessUseCarEventActivity.class;
					break;
				case 3:
					c = ProcessExpenseActivity.class;
					break;
				case 4:
					c = ProcessNoticeActivity.class;
					break;
				case 6:
					c = ProcessUseRoomEventActivity.class;
					break;
			}
		}
		return c;
	}

}
