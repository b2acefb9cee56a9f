/*
 * Shows one month as a seven-column grid of 42 day cells. calculateDate fills the shared ItemDay
 * array with the tail of the previous month, every day of the month and the head of the next, each
 * stamped with its local midnight, and wraps the array in an ItemMonth. The time and colours live
 * in the argument Bundle so initViews can rebuild a recreated grid; setTime and setColors change
 * them later and refresh the DayAdapter.
 */
package com.lorvarel.widget.view.calendar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.widget.R;

import java.util.Calendar;

public class CalendarFragment extends Fragment
{
	private RecyclerView mView;

	/**
	 * Always 42 cells (six rows of seven), refilled in place, so the DayAdapter and every
	 * ItemMonth built by calculateDate share this one array.
	 */
	private ItemDay[] mItemDays = new ItemDay[42];

	private DayAdapter mAdapter;

	private ItemMonth mMonth;

	private int mSelectColor, mTodayColor;

	private long mTime;

	private Calendar mCalendar = Calendar.getInstance();

	public CalendarFragment()
	{
	}

	/**
	 * The values go into the arguments rather than into fields, so they survive the framework
	 * recreating the fragment through the no-argument constructor.
	 */
	public CalendarFragment(long time, int mSelectColor, int mTodayColor)
	{
		Bundle mBundle = new Bundle();
		mBundle.putLong("time", time);
		mBundle.putInt("selectColor", mSelectColor);
		mBundle.putInt("todayColor", mTodayColor);
		setArguments(mBundle);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable
			ViewGroup container, @Nullable
			Bundle savedInstanceState)
	{

		if (mView == null)
		{
			mView = (RecyclerView)inflater.inflate(R.layout.item_month, container, false);
			initViews();
		}
		else
		{
			// The view is kept across view recreation, so it must be detached from its old parent
			// before it is returned, or adding it again fails.
			ViewGroup mGroup = (ViewGroup)mView.getParent();

			if (mGroup != null)
			{
				mGroup.removeView(mView);
			}
		}

		return mView;
	}

	private void calculateDate(long time)
	{
		mMonth = new ItemMonth();
		mCalendar.setTimeInMillis(time);
		//设置这个月的第一天
		mCalendar.set(Calendar.DAY_OF_MONTH, 1);
		mMonth.setMonth(mCalendar.get(Calendar.MONTH) + 1);
		mMonth.setYear(mCalendar.get(Calendar.YEAR));
		mCalendar.set(Calendar.HOUR_OF_DAY, 0);
		mCalendar.set(Calendar.MINUTE, 0);
		mCalendar.set(Calendar.SECOND, 0);
		mCalendar.set(Calendar.MILLISECOND, 0);
		mMonth.setTime(mCalendar.getTimeInMillis());
		//得到第一天是星期几
		int dayInWeek = mCalendar.get(Calendar.DAY_OF_WEEK);

		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7; mapping Sunday to 8 gives monthStart 1..7,
		// so column 0 is Sunday and a month starting on Sunday gets a full leading row.
		if (dayInWeek == 1)
		{
			dayInWeek = 8;
		}

		//第一天前面的补位
		int monthStart = dayInWeek - 1; //monthStart保存该月第一天在数组中的位置，用后面的循环使用

		ItemDay mDay = new ItemDay();
		mDay.setDay(1);
		mDay.setMonth(mCalendar.get(Calendar.MONTH) + 1);
		mDay.setYear(mCalendar.get(Calendar.YEAR));
		mDay.setWeek(mCalendar.get(Calendar.DAY_OF_WEEK));
		initDayTime(mDay);
		mItemDays[monthStart] = mDay;

		int year = mCalendar.get(Calendar.YEAR);
		int month = mCalendar.get(Calendar.MONTH);

		//得到前一个月的补位

		if (monthStart > 0)
		{
			// Day 0 rolls back to the last day of the previous month; its year and month serve
			// every padding cell, counting down from that day.
			mCalendar.set(Calendar.DAY_OF_MONTH, 0);
			int dayInMonth = mCalendar.get(Calendar.DAY_OF_MONTH);
			year = mCalendar.get(Calendar.YEAR);
			month = mCalendar.get(Calendar.MONTH) + 1;

			for (int i = monthStart - 1; i >= 0; i--)
			{
				ItemDay mItemDay = new ItemDay();
				mItemDay.setDay(dayInMonth);
				mItemDay.setMonth(month);
				mItemDay.setYear(year);
				initDayTime(mItemDay);
				mItemDay.setWeek(mCalendar.get(Calendar.DAY_OF_WEEK));
				mItemDay.setType(-1);
				mItemDays[i] = mItemDay;
				dayInMonth--;
			}

			mCalendar.set(Calendar.DAY_OF_MONTH, mItemDays[0].getDay()); //设置回第一天
		}

		// Restarts from the original time; adding a month and then setting day 0 lands on this
		// month's last day, so monthDay is the month's length, e.g. 30.
		mCalendar.setTimeInMillis(time);
		mCalendar.add(Calendar.MONTH, 1);
		mCalendar.set(Calendar.DAY_OF_MONTH, 0); //得到这个月的天数
		int monthDay = mCalendar.get(Calendar.DAY_OF_MONTH);
		year = mCalendar.get(Calendar.YEAR);
		month = mCalendar.get(Calendar.MONTH) + 1;

		//把这个月的日期加到数组中
		for (int i = 1; i < monthDay; i++)
		{
			ItemDay mItemDay = new ItemDay();
			mItemDay.setDay(i + 1);
			mItemDay.setMonth(month);
			mItemDay.setYear(year);
			initDayTime(mItemDay);
			mItemDay.setTime(mCalendar.getTimeInMillis());
			mItemDay.setWeek(mCalendar.get(Calendar.DAY_OF_WEEK));
			mItemDay.setType(0);
			mItemDays[monthStart + i] = mItemDay;
		}

		// monthStart is at most 7 and monthDay at most 31, so this always holds; it steps from the
		// last day of the month to the 1st of the next.
		if (monthStart + monthDay < 42)
		{
			mCalendar.add(Calendar.DAY_OF_MONTH, 1); //这时在新的月份
		}

		year = mCalendar.get(Calendar.YEAR);
		month = mCalendar.get(Calendar.MONTH) + 1;

		//得到结尾补位
		for (int i = monthStart + monthDay; i < 42; i++)
		{
			ItemDay mItemDay = new ItemDay();
			// Example: a 30-day month starting on a Wednesday has monthStart 3 and fills cells 0-2
			// and 3-32, so cells 33-41 get days 1-9 of the next month.
			mItemDay.setDay(i - (monthStart + monthDay) + 1);
			mItemDay.setMonth(month);
			mItemDay.setYear(year);
			initDayTime(mItemDay);
			mItemDay.setWeek(mCalendar.get(Calendar.DAY_OF_WEEK));
			mItemDay.setTime(mCalendar.getTimeInMillis());
			mItemDay.setType(1);
			mItemDays[i] = mItemDay;
		}

		mCalendar.set(Calendar.DAY_OF_MONTH, mItemDays[41].getDay()); //置于最后一天
		mMonth.setList(mItemDays);
	}

	private void initDayTime(ItemDay mDay)
	{
		mCalendar.set(Calendar.DAY_OF_MONTH, mDay.getDay());
		mCalendar.set(Calendar.HOUR_OF_DAY, 0);
		mCalendar.set(Calendar.MINUTE, 0);
		mCalendar.set(Calendar.SECOND, 0);
		mCalendar.set(Calendar.MILLISECOND, 0);
		mDay.setTime(mCalendar.getTimeInMillis());
	}

	private void initViews()
	{
		if (getArguments() != null)
		{
			Bundle mBundle = getArguments();
			mSelectColor = mBundle.getInt("selectColor");
			mTodayColor = mBundle.getInt("todayColor");

			// Recomputes only when the argument time differs from the last computed one, for
			// example after setTime has already built this month.
			if (mTime != mBundle.getLong("time"))
			{
				mTime = mBundle.getLong("time");
				calculateDate(mTime);
			}

			mView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
			mView.setAdapter(mAdapter = new DayAdapter(getActivity(), mItemDays, mSelectColor, mTodayColor));
		}
	}

	public ItemMonth getMonth()
	{
		return mMonth;
	}

	/**
	 * position is passed to the adapter's resetSelector, where only 1 lets the grid auto-select
	 * today; an unchanged time does nothing.
	 */
	public void setTime(long mTime, int position)
	{
		if (this.mTime != mTime)
		{
			this.mTime = mTime;
			calculateDate(mTime);

			if (mAdapter != null)
			{
				mAdapter.resetSelector(position);
			}
		}

	}

	/**
	 * Kept in the arguments too, for a grid that is made later.
	 */
	public void setColors(int mSelectColor, int mTodayColor)
	{
		this.mSelectColor = mSelectColor;
		this.mTodayColor = mTodayColor;
		getArguments().putInt("selectColor", mSelectColor);
		getArguments().putInt("todayColor", mTodayColor);

		if (mAdapter != null)
		{
			mAdapter.setColors(mSelectColor, mTodayColor);
		}
	}

	public void setMonth(ItemMonth mMonth)
	{
		this.mMonth = mMonth;

		// Without an adapter, the grid is built from the given month's cells, but only while the
		// fragment is attached.
		if (mAdapter == null && getActivity() != null)
		{
			mView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
			mView.setAdapter(mAdapter = new DayAdapter(getActivity(), this.mMonth.getList(), mSelectColor, mTodayColor));
		}
		else if (mAdapter != null)
		{
			mItemDays = mMonth.getList();
			mAdapter.resetSelector(1);
		}
	}
}
