/*
 * RecyclerView adapter for event lists, used by EventActivity and ProcessEventActivity. Each row
 * binds an EventInfo wrapper to the item_event layout. Tapping a row opens a screen chosen from
 * the event's type code: detail screens when the host is EventActivity, processing screens for any
 * other host. The event goes in the "data" extra and the screen starts for result with request
 * code 0, so the host's onActivityResult runs on return; ProcessEventActivity reloads its list
 * there. setList swaps the whole list and redraws every row.
 */
package com.lorvarel.content.ui.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.electron.Event;
import com.lorvarel.content.databinding.ItemEventBinding;
import com.lorvarel.content.ui.work.car.ProcessUseCarEventActivity;
import com.lorvarel.content.ui.work.car.UseCarDetailActivity;
import com.lorvarel.content.ui.work.expense.ExpenseDetailActivity;
import com.lorvarel.content.ui.work.expense.ProcessExpenseActivity;
import com.lorvarel.content.ui.work.leave.LeaveEventDetailActivity;
import com.lorvarel.content.ui.work.leave.ProcessLeaveEventActivity;
import com.lorvarel.content.ui.work.notice.NoProcessNoticeDetailActivity;
import com.lorvarel.content.ui.work.notice.ProcessNoticeActivity;
import com.lorvarel.content.ui.work.repair.ProcessRepairEventActivity;
import com.lorvarel.content.ui.work.repair.RepairEventDetailActivity;
import com.lorvarel.content.ui.work.room.ProcessUseRoomEventActivity;
import com.lorvarel.content.ui.work.room.UseRoomDetailActivity;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventHolder> {
    /**
     * Held by reference, not copied; it may be null, which getItemCount treats as an empty list.
     */
    List<Event> mList;
    /**
     * Must be an Activity, because row clicks cast it to start the next screen and check its class
     * to pick the target.
     */
    Context mContext;
    LayoutInflater mInflater;

    public EventAdapter(Context context, List<Event> list) {
        mList = list;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new EventHolder(mInflater.inflate(R.layout.item_event, parent, false));
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    public void setList(List<Event> mList) {
        this.mList = mList;
        // Refreshes every row; no item-level change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class EventHolder extends RecyclerView.ViewHolder {
        ItemEventBinding mBinding;

        public EventHolder(View itemView) {
            super(itemView);
            // Binds the existing row view, so item_event must be a data binding layout.
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(final Event mEvent) {
            // A new wrapper per bind keeps a recycled holder from showing the event it held
            // before.
            mBinding.setEvent(new EventInfo(mEvent));
            // The listener is replaced on each bind, and the final parameter lets it open the
            // event bound to this row at that moment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent;
                    // The host class, not the event, decides between the detail screen and the
                    // processing screen.
                    if(mContext instanceof EventActivity){
                        mIntent = new Intent(mContext, getResultEventClass(mEvent));
                    }else{
                        mIntent = new Intent(mContext, getProcessEventClass(mEvent));
                    }
                    mIntent.putExtra("data", mEvent);
                    ((Activity)mContext).startActivityForResult(mIntent, 0);
                }
            });
        }
    }

    /**
     * Maps type codes 0 to 4 and 6 to detail screens; a null event or any other code, such as 5,
     * returns null. Keep these codes in step with getProcessEventClass and EventInfo.getType.
     */
    public static Class getResultEventClass(Event mEvent) {
        Class mCurrentClass = null;
        if(mEvent != null) {
            switch (mEvent.getType()) {
                case 0: //请假申请

                    mCurrentClass = LeaveEventDetailActivity.class;
                    break;
                case 1: //报修申请

                    mCurrentClass = RepairEventDetailActivity.class;
                    break;
                case 2: //用车申请

                    mCurrentClass = UseCarDetailActivity.class;
                    break;
                case 3: //报销申请

                    mCurrentClass = ExpenseDetailActivity.class;
                    break;
                case 4: //审核通知

                    mCurrentClass = NoProcessNoticeDetailActivity.class;
                    break;
                case 6: //教室使用申请

                    mCurrentClass = UseRoomDetailActivity.class;
                    break;
            }
        }

        return mCurrentClass;
    }

    /**
     * Same codes as getResultEventClass, mapped to processing screens; for example type 1 opens
     * ProcessRepairEventActivity, and unknown codes or a null event return null.
     */
    public static Class getProcessEventClass(Event mEvent) {
        Class mCurrentClass = null;
        if(mEvent != null){
            switch (mEvent.getType()){
                case 0: //请假申请

                    mCurrentClass = ProcessLeaveEventActivity.class;
                    break;
                case 1: //报修申请

                    mCurrentClass = ProcessRepairEventActivity.class;
                    break;
                case 2: //用车申请

                    mCurrentClass = ProcessUseCarEventActivity.class;
                    break;
                case 3: //报销申请

                    mCurrentClass = ProcessExpenseActivity.class;
                    break;
                case 4: //审核通知

                    mCurrentClass = ProcessNoticeActivity.class;
                    break;
                case 6: //教室使用申请

                    mCurrentClass = ProcessUseRoomEventActivity.class;
                    break;
            }
        }

        return mCurrentClass;
    }
}
