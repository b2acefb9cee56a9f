/*
 * Hosts a three-page ViewPager of month fragments that is always recentred on the middle page.
 * mMonthList holds the times of the previous, current and next month. When the user lands on an
 * outer page, calculateDates shifts that window, pushes the new times into the MonthAdapter and
 * jumps back to page 1. Colours set here are forwarded to every page, and a set listener is told
 * the month on page 1.
 */
package com.lorvarel.widget.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvarel.widget.R;

import java.util.Calendar;
import java.util.Date;

public class CalendarView extends LinearLayout
{
	MonthAdapter mAdapter;

	ViewPager mPager;

	/**
	 * This view's own listener. DayAdapter finds it through its grid's parents.
	 */
	OnDaySelectListener mListener;

	@ColorInt
	private int mSelectColor;

	@ColorInt
	private int mTodayColor;

	private Calendar mCalendar;

	private long[] mMonthList;

	private Date mCurrentDate;

	public CalendarView(Context context)
	{
		this(context, null);
	}

	public CalendarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public void setListener(OnDaySelectListener mListener)
	{
		this.mListener = mListener;
	}

	private void init(Context mContext)
	{
		View mView = LayoutInflater.from(mContext).inflate(R.layout.calendar, null, false);
		mPager = (ViewPager)mView.findViewById(R.id.pager);
		mPager.addOnPageChangeListener(mOnPageChangeListener);
		addView(mView);
		mSelectColor = Color.parseColor("#8BC34A");
		mTodayColor = Color.parseColor("#2BB1E9");
		mCalendar = Calendar.getInstance();
		mMonthList = new long[3];
		mCurrentDate = new Date();
		calculateDates(1, mCurrentDate.getTime());
	}

	public void init()
	{
		mCurrentDate = new Date();
		calculateDates(1, mCurrentDate.getTime());
	}

	public void init(int year, int month, int day)
	{
		// Uses the java.util.Date constructor, in which year is an offset from 1900 and month runs
		// from 0 to 11.
		mCurrentDate = new Date(year, month, day);
		calculateDates(1, mCurrentDate.getTime());
	}

	public void init(long time)
	{
		mCurrentDate = new Date(time);
		calculateDates(1, mCurrentDate.getTime());
	}

	public int getSelectColor()
	{
		return mSelectColor;
	}

	public void setSelectColor(@ColorInt int mSelectColor)
	{
		this.mSelectColor = mSelectColor;
		passColors();
	}

	public int getTodayColor()
	{
		return mTodayColor;
	}

	public void setTodayColor(@ColorInt int mTodayColor)
	{
		this.mTodayColor = mTodayColor;
		passColors();
	}

	/**
	 * Hands both colours on to the month pages, which rebind their grids.
	 */
	private void passColors()
	{
		if (mAdapter != null)
		{
			for (CalendarFragment mFragment : mAdapter.getList())
			{
				mFragment.setColors(mSelectColor, mTodayColor);
			}
		}

		invalidate();
	}

	public ItemMonth getCurrentMonth()
	{
		// Page 1 always holds the current month, because every move recentres the pager there.
		return mAdapter == null ? null : ((CalendarFragment)mAdapter.getItem(1)).getMonth();
	}

	public void update(ItemMonth mMonth)
	{
		// Requires the adapter to exist, which happens only when the view's context is a
		// FragmentActivity.
		mAdapter.getList().get(1).setMonth(mMonth);
	}

	ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener()
	{
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{

		}

		@Override
		public void onPageSelected(int position)
		{
			// Landing on an outer page recentres through calculateDates, whose setCurrentItem(1)
			// selects page 1 again and so reaches this branch, which reports the new month.
			if (position == 1)
			{
				if (mListener != null)
				{
					mListener.onMonthSelect(getCurrentMonth());
				}
			}
			else
			{
				calculateDates(position, mMonthList[position]);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{

		}
	};

	/**
	 * A position of 1 centres the window on time; 0 or 2 means the user moved back or forward, and
	 * time is that outer page's month. E.g. a window (M-1, M, M+1) with position 0 becomes (M-2,
	 * M-1, M).
	 */
	private void calculateDates(int position, long time)
	{
		if (position == 1)
		{
			mCalendar.setTimeInMillis(time);
			mMonthList[1] = mCalendar.getTimeInMillis();
			// Calendar.add clamps the day, so a time on the 31st may land on the last day of a
			// shorter month.
			mCalendar.add(Calendar.MONTH, -1);
			mMonthList[0] = mCalendar.getTimeInMillis();
			mCalendar.add(Calendar.MONTH, 2);
			mMonthList[2] = mCalendar.getTimeInMillis();
		}
		else if (position == 0)
		{
			mMonthList[2] = mMonthList[1];
			mMonthList[1] = mMonthList[0];
			mCalendar.setTimeInMillis(time);
			mCalendar.add(Calendar.MONTH, -1);
			mMonthList[0] = mCalendar.getTimeInMillis();
		}
		else if (position == 2)
		{
			mMonthList[0] = mMonthList[1];
			mMonthList[1] = mMonthList[2];
			mCalendar.setTimeInMillis(time);
			mCalendar.add(Calendar.MONTH, 1);
			mMonthList[2] = mCalendar.getTimeInMillis();
		}

		if (mAdapter == null)
		{
			// The pager's fragments need a FragmentManager, so without a FragmentActivity context
			// no pages are created.
			if (getContext() instanceof FragmentActivity)
			{
				mPager.setAdapter(mAdapter = new MonthAdapter(((FragmentActivity)getContext()).getSupportFragmentManager(), mMonthList, mSelectColor, mTodayColor, mListener));
			}
		}
		else
		{
			mAdapter.setMonths(mMonthList, position);
		}

		mPager.setCurrentItem(1);
	}
}
