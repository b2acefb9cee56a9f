/*
 * Fills one list row from a calendar entry and, on a tap, opens CalendarDetailActivity with that
 * entry in the "data" extra.
 */
package com.lorvarel.content.ui.calendar;

import android.content.Intent;
import android.view.View;

import com.lorvarel.content.databinding.RecyclerItemCalendarBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.calendar.BasicCalendar;

public class CalendarHolder extends BasicHolder<BasicCalendar, RecyclerItemCalendarBinding> {

    public CalendarHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final BasicCalendar calendar, int position) {
                mHolderBinding.setFormat("yy-MM-dd");
                // The row is marked as past only when both start and end are before now and the
                // entry does not repeat, that is, its repeat code is empty or "100"; a repeating
                // entry whose end is past is not marked.
                mHolderBinding.setBefore(calendar.getStartTime() < System.currentTimeMillis() && calendar.getEndTime() < System.currentTimeMillis()
                        && (StringUtils.isEmpty(calendar.getRepeatAlert()) || "100".equals(calendar.getRepeatAlert())));
                mHolderBinding.setData(calendar);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(itemView.getContext(), CalendarDetailActivity.class);
                intent.putExtra("data", calendar);
                itemView.getContext().startActivity(intent);
            }
        });
    }
}
