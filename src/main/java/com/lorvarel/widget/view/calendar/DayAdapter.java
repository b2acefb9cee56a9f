/*
 * RecyclerView adapter that binds the 42 ItemDay cells of one month grid. Each cell is drawn as
 * grey padding or a black month day, and is filled with the today colour or the selection colour
 * or given a status-coloured border. The selected index lives in select; a click moves it, rebinds
 * both cells and reports the choice to the OnDaySelectListener of the enclosing CalendarView,
 * found by walking up from the attached RecyclerView.
 */
package com.lorvarel.widget.view.calendar;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lorvarel.widget.R;
import com.lorvarel.widget.databinding.ItemDayBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class DayAdapter extends RecyclerView.Adapter<BasicHolder>
{
	Context mContext;

	ItemDay[] mItemDays;

	/**
	 * -1 means no cell is selected.
	 */
	public int select = -1;

	@ColorInt
	private int mSelectColor;

	@ColorInt
	private int mTodayColor;

	/**
	 * One day in milliseconds: 86,400,000.
	 */
	private final long DAY = 24 * 3600 * 1000;

	/**
	 * Set by resetSelector and 0 until then; only 1, the middle pager page, allows today to be
	 * auto-selected.
	 */
	private int mPosition;

	private BasicHolder mHolder;

	private RecyclerView mRecyclerView;

	public DayAdapter(Context mContext, ItemDay[] mItemDays, int mSelectColor, int mTodayColor)
	{
		this.mContext = mContext;
		this.mItemDays = mItemDays;
		this.mSelectColor = mSelectColor;
		this.mTodayColor = mTodayColor;
	}

	public DayAdapter(Context mContext, ItemDay[] mItemDays, BasicHolder mHolder)
	{
		this.mContext = mContext;
		this.mItemDays = mItemDays;
		this.mHolder = mHolder;
	}

	/**
	 * Clears the selection and rebinds every cell, so today can be auto-selected again on the
	 * middle page.
	 */
	public void resetSelector(int mPosition)
	{
		select = -1;
		this.mPosition = mPosition;
		notifyDataSetChanged();
	}

	public void setColors(@ColorInt int mSelectColor, @ColorInt int mTodayColor)
	{
		this.mSelectColor = mSelectColor;
		this.mTodayColor = mTodayColor;
		notifyDataSetChanged();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView mRecyclerView)
	{
		// Kept so getListener can walk up from the list to its CalendarView.
		this.mRecyclerView = mRecyclerView;
	}

	/**
	 * The listener of the CalendarView that shows this grid, or null.
	 */
	private OnDaySelectListener getListener()
	{
		for (ViewParent mParent = mRecyclerView == null ? null : mRecyclerView.getParent(); mParent != null; mParent = mParent.getParent())
		{
			if (mParent instanceof CalendarView)
			{
				return ((CalendarView)mParent).mListener;
			}
		}

		return null;
	}

	@Override
	public BasicHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// When a holder was given to the constructor, it is returned for every create call instead
		// of inflating item_day.
		return mHolder != null ? mHolder : new DayHolder(LayoutInflater.from(mContext).inflate(R.layout.item_day, parent, false));
	}

	@Override
	public void onBindViewHolder(BasicHolder holder, int position)
	{
		holder.bind(mItemDays[position], position);
	}

	@Override
	public int getItemCount()
	{
		return mItemDays == null ? 0 : mItemDays.length;
	}

	final class DayHolder extends BasicHolder<ItemDay, ItemDayBinding>
	{
		public DayHolder(View itemView)
		{
			super(itemView);
		}

		@Override
		public void bind(final ItemDay mDay, final int position)
		{
			if (mHolderBinding != null)
			{
				mHolderBinding.setDay("" + mDay.getDay());

				if (mDay.getType() != 0)
				{
					mHolderBinding.text.setTextColor(android.graphics.Color.GRAY);
				}
				else
				{
					mHolderBinding.text.setTextColor(android.graphics.Color.BLACK);
				}

				mHolderBinding.text.setBorderColor(mDay.getStatusColor());
				// Today is the month cell whose midnight lies at most one day before now: 15 hours
				// past that midnight gives an offset of 54,000,000, within DAY, while exactly
				// midnight gives 0 and fails.
				long offset = System.currentTimeMillis() - mDay.getTime();

				//判断当前日期
				if (offset > 0 && offset <= DAY && mDay.getType() == 0)
				{
					mHolderBinding.text.setFillColor(mTodayColor);
					mHolderBinding.text.setBorderWidth(0);

					OnDaySelectListener mListener = getListener();

					// Auto-selects today once per reset, only on the middle page and only when a
					// listener exists.
					if (mListener != null && select == -1 && mPosition == 1)
					{
						select = position;
						mListener.onDaySelect(mDay, position);
					}
				}
				else if (position == select)
				{
					mHolderBinding.text.setFillColor(mSelectColor);
					mHolderBinding.text.setBorderWidth(0);
				}
				else
				{
					mHolderBinding.text.setFillColor(android.graphics.Color.TRANSPARENT);
					mHolderBinding.text.setBorderColor(mDay.getStatusColor());
					mHolderBinding.text.setBorderWidth(5);
				}

				if (mDay.getData() == null)
				{
					mHolderBinding.flag.setVisibility(View.GONE);
				}
				else
				{
					mHolderBinding.flag.setVisibility(View.VISIBLE);
				}

				itemView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Clicking the cell that is already selected does nothing; otherwise the
						// old and new cells are rebound before the listener hears of the choice.
						if (select != position)
						{
							int temp = select;
							select = position;
							notifyItemChanged(temp);
							notifyItemChanged(select);

							OnDaySelectListener mListener = getListener();

							if (mListener != null)
							{
								mListener.onDaySelect(mDay, position);
							}
						}
					}
				});
			}
		}
	}
}
