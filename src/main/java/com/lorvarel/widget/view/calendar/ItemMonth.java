/*
 * Serializable holder for one month: year, 1-based month as CalendarFragment stores it, the
 * 42-cell ItemDay array and the midnight time of the month's first day.
 */
package com.lorvarel.widget.view.calendar;

import java.io.Serializable;

public class ItemMonth implements Serializable, Cloneable
{
	private int mYear;

	private int mMonth;

	private ItemDay[] mList;

	private long time;

	public int getYear()
	{
		return mYear;
	}

	public void setYear(int mYear)
	{
		this.mYear = mYear;
	}

	public int getMonth()
	{
		return mMonth;
	}

	public void setMonth(int mMonth)
	{
		this.mMonth = mMonth;
	}

	public ItemDay[] getList()
	{
		return mList;
	}

	public void setList(ItemDay[] mList)
	{
		this.mList = mList;
	}

	public long getTime()
	{
		return time;
	}

	public void setTime(long mTime)
	{
		this.time = mTime;
	}

	/**
	 * Shallow copy in which the clone shares the same ItemDay array; it returns null only if
	 * cloning throws.
	 */
	@Override
	protected ItemMonth clone()
	{
		ItemMonth mMonth = null;

		try
		{
			mMonth = (ItemMonth)super.clone();
		}
		catch (CloneNotSupportedException mE)
		{
			mE.printStackTrace();
		}

		return mMonth;
	}
}
