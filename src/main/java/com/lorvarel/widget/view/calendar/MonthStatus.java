/*
 * Serializable status text paired with a time.
 */
package com.lorvarel.widget.view.calendar;

import java.io.Serializable;

public class MonthStatus implements Serializable
{
	private String status1;

	private long time;

	public String getStatus1()
	{
		return status1;
	}

	public void setStatus1(String mStatus1)
	{
		this.status1 = mStatus1;
	}

	public long getTime()
	{
		return time;
	}

	public void setTime(long mTime)
	{
		this.time = mTime;
	}

	@Override
	public boolean equals(Object o)
	{
		// Two MonthStatus objects are equal when their times match, whatever status1 holds; any
		// other object falls back to identity comparison.
		return o != null && o instanceof MonthStatus ? ((MonthStatus)o).getTime() == getTime() : super.equals(o);
	}
}
