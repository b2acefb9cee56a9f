/*
 * Pager adapter with exactly three CalendarFragment pages, built once from the month times; later
 * month changes reuse those fragments through setTime.
 */
package com.lorvarel.widget.view.calendar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends FragmentPagerAdapter
{
	long[] mMonths;

	List<CalendarFragment> mList;

	OnDaySelectListener mListener;

	private int mSelectColor, mTodayColor;

	public MonthAdapter(FragmentManager mManager, long[] mMonths, int mSelectColor, int mTodayColor, OnDaySelectListener mListener)
	{
		super(mManager);
		this.mMonths = mMonths;
		this.mListener = mListener;
		this.mSelectColor = mSelectColor;
		this.mTodayColor = mTodayColor;
		mList = new ArrayList<>();

		for (long time : mMonths)
		{
			mList.add(new CalendarFragment(time, mSelectColor, mTodayColor));
		}
	}

	public List<CalendarFragment> getList()
	{
		return mList;
	}

	public void setMonths(long[] mMonths, int position)
	{
		// position is not used; fragment i gets time i and position i, so only fragment 1 may
		// auto-select today.
		this.mMonths = mMonths;

		for (int i = 0; i < 3; i++)
		{
			mList.get(i).setTime(mMonths[i], i);
		}
	}

	@Override
	public int getCount()
	{
		return 3;
	}

	@Override
	public Fragment getItem(int position)
	{
		// getCount is 3, so the modulo leaves the index unchanged.
		int i = position % 3;
		return mList.get(i);
	}
}
