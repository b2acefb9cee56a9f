package com.lorvarel.widget.view.calendar;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One cell of the month grid. type is -1 for a day of the previous month, 0 for this month and 1
 * for the next; time is the day's midnight in epoch ms.
 */
public class ItemDay implements Serializable
{
	private int day;
	private int month;
	private int year;
	private int week;
	private int type;
	private long time;
	/**
	 * The calendar entries on this day; null until one is added. Not serialized, since entries
	 * are Parcelable only.
	 */
	private transient List<BasicCalendar> data;

	public int getDay()
	{
		return day;
	}

	public void setDay(int mDay)
	{
		this.day = mDay;
	}

	public void setMonth(int mMonth)
	{
		this.month = mMonth;
	}

	public void setYear(int mYear)
	{
		this.year = mYear;
	}

	public void setWeek(int mWeek)
	{
		this.week = mWeek;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int mType)
	{
		this.type = mType;
	}

	public long getTime()
	{
		return time;
	}

	public void setTime(long mTime)
	{
		this.time = mTime;
	}

	public List<BasicCalendar> getData()
	{
		return data;
	}

	/**
	 * Adds an entry; the same entry object is not added twice.
	 */
	public void addDate(BasicCalendar mCalendar)
	{
		if (mCalendar == null)
		{
			return;
		}
		if (data == null)
		{
			data = new ArrayList<>();
		}
		if (!data.contains(mCalendar))
		{
			data.add(mCalendar);
		}
	}

	/**
	 * Border colour of the cell: transparent for a day without entries, otherwise the colour of
	 * the first entry's type (1 schedule blue, 2 task orange, 3 notice green, others grey).
	 */
	public int getStatusColor()
	{
		if (data == null || data.isEmpty())
		{
			return Color.TRANSPARENT;
		}
		switch (data.get(0).getType())
		{
			case 1:
				return 0xFF36A3F7;
			case 2:
				return 0xFFFF9800;
			case 3:
				return 0xFF4CAF50;
			default:
				return 0xFF999999;
		}
	}
}
