/*
 * Schedules and cancels reminder alarms for calendar entries by filling a Bundle and passing it to
 * addAlarm or cancelAlarm on the service from ITeacherHelper. addClock sends entries whose id
 * equals the current teacher's id to addNativeClock, which fires at the entry's hour and minute on
 * the next matching day. Other entries fire at their start less a lead time, moved forward by a
 * fixed period or by calendar months or years when they repeat. getRepeatTime and getBeforeTime
 * turn numeric codes into millisecond spans, and service exceptions are printed, not rethrown.
 */
package com.lorvarel.content.common.database;

import android.content.Context;
import android.os.Bundle;

import com.lorvarel.content.R;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.aidl.ITeacherHelper;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.calendar.BasicCalendar;

import java.util.Calendar;
import java.util.Date;

public class ClockUtils {

	/**
	 * Base for the hour count that cancelClock uses as the code for entries that are not the
	 * teacher's own.
	 */
	private static final long START_TIME = new Date(2016, 1, 1, 0, 0).getTime();

	public static void addClock(Context mContext, BasicCalendar mCalendar) {

		if (MyApplication.getTeacher().getId().equals(mCalendar.getId())) {
			addNativeClock(mContext, mCalendar);
		} else {
			// An empty repeat field counts as code 100, which getRepeatTime maps to no period; a
			// non-numeric field makes Integer.valueOf throw NumberFormatException.
			int repeat = Integer.valueOf(StringUtils.isEmpty(mCalendar.getRepeatAlert()) ? "100" : mCalendar.getRepeatAlert());
			long repeatTime = getRepeatTime(repeat);

			int before = Integer.valueOf(StringUtils.isEmpty(mCalendar.getAlertTime()) ? "100" : mCalendar.getAlertTime());
			// An empty alert field also becomes 100, so an entry with no alert time schedules
			// nothing, not even the end alarm below.
			if (before==100) return;
			long beforeTime = getBeforeTime(before);
			if (mCalendar.getStartTime() - beforeTime < System.currentTimeMillis()
					&& mCalendar.getEndTime() - beforeTime < System.currentTimeMillis()
					&& repeat != 100) return;

			Bundle mBundle = new Bundle();
			mBundle.putBoolean("isRepeat", repeat != 100);
			mBundle.putString("id", mCalendar.getId());
			mBundle.putString("uid", MyApplication.getTeacher().getId());
			mBundle.putInt("code", Integer.parseInt(StringUtils.format(System.currentTimeMillis(), "yyyyMMddHH")));
			// A start less the lead that is still ahead is used as is; otherwise only a repeating
			// entry gets a later time, and a code with a zero period that is neither -1 nor -2,
			// such as 104, gets none.
			if (mCalendar.getStartTime() - beforeTime >= System.currentTimeMillis()) {
				mBundle.putLong("time", mCalendar.getStartTime() - beforeTime);
			} else if (repeat != 100) {
				if (repeatTime>0) {
					// Counts whole periods already passed and adds one, giving the first
					// occurrence after now. Example: hourly repeat, start 150 minutes ago: 150/60
					// = 2, i = 3, so the alarm is start + 180 minutes less the lead.
					long i = (System.currentTimeMillis() - mCalendar.getStartTime()) / repeatTime + 1;
					mBundle.putLong("time", mCalendar.getStartTime() + i * repeatTime - beforeTime);
				} else {
					Date currentDate = new Date();
					Calendar mCalendar1 =  Calendar.getInstance();

					// Months differ in length, so the -1 sentinel is handled with calendar
					// arithmetic. Each try is the start plus whole months, counted from the start's
					// month to this one and up by one until the time is not before now, so a 31st
					// is clamped only in a shorter month.
					if (repeatTime==-1) {//按月重复
						mCalendar1.setTimeInMillis(mCalendar.getStartTime());
						// Example: start in March of last year and now January: 12 + 0 - 2 = 10
						// months; if start + 10 months is still before now, the loop tries 11.
						int n = (currentDate.getYear() + 1900 - mCalendar1.get(Calendar.YEAR)) * 12
								+ currentDate.getMonth() - mCalendar1.get(Calendar.MONTH);
						do {
							mCalendar1.setTimeInMillis(mCalendar.getStartTime());
							mCalendar1.add(Calendar.MONTH, n++);
						} while (mCalendar1.getTimeInMillis() < currentDate.getTime());

						mBundle.putLong("time", mCalendar1.getTimeInMillis() - beforeTime);
					} else if (repeatTime==-2) {//按年重复
						mCalendar1.setTimeInMillis(mCalendar.getStartTime());
						int n = currentDate.getYear() + 1900 - mCalendar1.get(Calendar.YEAR);
						do {
							mCalendar1.setTimeInMillis(mCalendar.getStartTime());
							mCalendar1.add(Calendar.YEAR, n++);
						} while (mCalendar1.getTimeInMillis() < currentDate.getTime());
						mBundle.putLong("time", mCalendar1.getTimeInMillis() - beforeTime);
					}
				}
			}
			// Without a "time" key no alarm is added for the start.
			if (mBundle.containsKey("time"))
				try {
					ITeacherHelper.getInstance().getService().addAlarm(mBundle);
				} catch (Exception mE) {
					mE.printStackTrace();
				}

			// This end alarm skips the time checks above and always uses code 0.
			if (mCalendar.getType() == 3) { //类型3在结束时间也添加提醒
				Bundle mBundle1 = new Bundle();
				mBundle1.putLong("time", mCalendar.getEndTime() - beforeTime);
				mBundle1.putString("id", mCalendar.getId());
				mBundle1.putString("uid", MyApplication.getTeacher().getId());
				mBundle1.putInt("code", 0);
				try {
					ITeacherHelper.getInstance().getService().addAlarm(mBundle1);
				} catch (Exception mE) {
					mE.printStackTrace();
				}
			}
		}
	}

	/**
	 * 按每天或按星期重复的提醒
	 *
	 * @param mContext
	 * @param mCalendar
	 */
	public static void addNativeClock(Context mContext, BasicCalendar mCalendar) {

		String[] mRepeats = mContext.getResources().getStringArray(R.array.medically_repeat);
		// The first repeat text means no repeat, so a one-off entry whose start has passed is
		// dropped.
		if (mRepeats[0].equals(mCalendar.getRepeatAlert()) && mCalendar.getStartTime() < System.currentTimeMillis()) return;

		Bundle mBundle = new Bundle();
		mBundle.putString("id", mCalendar.getId());
		mBundle.putString("uid", MyApplication.getTeacher().getId());
		mBundle.putInt("code", 10);

		// Only hour and minute of the start are kept; they are put on today and pushed to tomorrow
		// if that moment has passed, so the result is ahead of now.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(mCalendar.getStartTime());
		int h = calendar.get(Calendar.HOUR_OF_DAY);
		int m = calendar.get(Calendar.MINUTE);

		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, h);
		calendar.set(Calendar.MINUTE, m);

		if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
			calendar.add(Calendar.DATE, 1);
		}

		// Text containing the second array element, or the first one (no repeat, start still
		// ahead), fires at the next such moment. Otherwise days are skipped until the weekday text
		// matches one of the names that formatWeekDay produces.
		if (mCalendar.getRepeatAlert().contains(mRepeats[1]) || mRepeats[0].equals(mCalendar.getRepeatAlert())) {
			mBundle.putLong("time", calendar.getTimeInMillis());
		} else {
			while (!mCalendar.getRepeatAlert().contains(StringUtils.formatWeekDay(calendar.getTimeInMillis())))
				calendar.add(Calendar.DATE, 1);
			mBundle.putLong("time", calendar.getTimeInMillis());
		}

		try {
			ITeacherHelper.getInstance().getService().addAlarm(mBundle);
		} catch (Exception mE) {
			mE.printStackTrace();
		}
	}

	/**
	 * Durations in milliseconds, each computed in int; the largest, WEEK at 604,800,000, fits
	 * below Integer.MAX_VALUE.
	 */
	private static final long FIVE_MIN = 5 * 60 * 1000;
	private static final long FIFTEEN_MIN = 15 * 60 * 1000;
	private static final long HALF_AN_HOUR = 30 * 60 * 1000;
	private static final long HOUR = 60 * 60 * 1000;
	private static final long THREE_HOUR = 3 * 60 * 60 * 1000;
	private static final long DAY = 24 * 60 * 60 * 1000;
	private static final long THREE_DAY = 3 * 24 * 60 * 60 * 1000;
	private static final long WEEK = 7 * 24 * 60 * 60 * 1000;

	public static void cancelClock(Context mContext, BasicCalendar mCalendar) {

		Bundle mBundle = new Bundle();
		// The teacher's own entries use code 10, the same code addNativeClock sets; other entries
		// use whole hours from START_TIME to the start, cast to int.
		if (StringUtils.equals(mCalendar.getId(), MyApplication.getTeacher().getId())) {
			mBundle.putInt("code", 10);
		} else {
			mBundle.putInt("code", (int) ((mCalendar.getStartTime() - START_TIME) / HOUR));
		}
		mBundle.putString("id", mCalendar.getId());
		mBundle.putString("uid", MyApplication.getTeacher().getId());
		try {
			ITeacherHelper.getInstance().getService().cancelAlarm(mBundle);
		} catch (Exception mE) {
			mE.printStackTrace();
		}
	}

	public static long getRepeatTime(int repeat) {
		// Code 100 and any unlisted code give 0; 105 and 106 return the sentinels -1 and -2, which
		// addClock handles as monthly and yearly steps instead of a fixed span.
		long repeatTime = 0;
		switch (repeat) {
			case 100:
				break;
			case 101:
				repeatTime = HOUR;
				break;
			case 102:
				repeatTime = DAY;
				break;
			case 103:
				repeatTime = WEEK;
				break;
			case 105:
				repeatTime = -1;
				break;
			case 106:
				repeatTime = -2;
				break;
		}
		return repeatTime;
	}

	public static long getBeforeTime(int before) {
		// 101 and any unlisted code give no lead; 102 to 109 map to five minutes up to one week
		// before the target.
		long beforeTime = 0;
		switch (before) {
			case 101:
				break;
			case 102:
				beforeTime = FIVE_MIN;
				break;
			case 103:
				beforeTime = FIFTEEN_MIN;
				break;
			case 104:
				beforeTime = HALF_AN_HOUR;
				break;
			case 105:
				beforeTime = HOUR;
				break;
			case 106:
				beforeTime = THREE_HOUR;
				break;
			case 107:
				beforeTime = DAY;
				break;
			case 108:
				beforeTime = THREE_DAY;
				break;
			case 109:
				beforeTime = WEEK;
				break;
		}
		return beforeTime;
	}
}
