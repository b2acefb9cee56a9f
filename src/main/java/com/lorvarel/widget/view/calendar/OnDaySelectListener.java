/*
 * Callbacks reported when a day cell is chosen and when a month page becomes current.
 */
package com.lorvarel.widget.view.calendar;

import java.io.Serializable;

public interface OnDaySelectListener extends Serializable
{
	void onDaySelect(ItemDay day, int position);

    void onMonthSelect(ItemMonth month);
}
