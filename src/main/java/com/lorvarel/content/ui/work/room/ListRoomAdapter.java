/*
 * Shows a list of Room objects as rows with a name and a delete button, backed by the list given
 * to the constructor rather than a copy. addRoom appends only rooms whose id is new, and the row
 * button removes its room. Both changes end with notifyDataSetChanged so the view redraws, and
 * getList hands back that same list.
 */
package com.lorvarel.content.ui.work.room;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.inspection.Room;
import com.lorvarel.content.databinding.RecyclerItemTextWithDeleteBinding;
import com.lorvarel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms a reviewer has arranged for a room request: one row per room name with a delete
 * button. A room picked twice (same id) is listed once.
 */
public class ListRoomAdapter extends BaseAdapter {
    private Context mContext;
    private List<Room> mList;

    public ListRoomAdapter(Context mContext, List<Room> mList) {
        this.mContext = mContext;
        // Null becomes an empty list, so the other methods never check for null.
        this.mList = mList == null ? new ArrayList<Room>() : mList;
    }

    public List<Room> getList() {
        return mList;
    }

    public void addRoom(Room room) {
        // Room has no equals of its own, so rooms are compared by id here.
        for (Room mRoom : mList) {
            if (StringUtils.equals(mRoom.getId(), room.getId())) {
                return;
            }
        }
        mList.add(room);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so they shift when a row above is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When convertView is given, it already carries its binding from an earlier call.
        RecyclerItemTextWithDeleteBinding mBinding = convertView == null
                ? (RecyclerItemTextWithDeleteBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.recycler_item_text_with_delete, parent, false)
                : (RecyclerItemTextWithDeleteBinding) DataBindingUtil.getBinding(convertView);
        final Room mRoom = mList.get(position);
        mBinding.setText(mRoom.getName());
        mBinding.executePendingBindings();
        // A fresh listener is set each time, so a recycled row deletes its current room, not the
        // one it showed before.
        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mList.remove(mRoom);
                notifyDataSetChanged();
            }
        });
        return mBinding.getRoot();
    }
}
