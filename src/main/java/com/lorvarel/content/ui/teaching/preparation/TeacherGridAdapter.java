/*
 * Backs a grid of users with a list of BaseUser entries, binding each cell to its user through
 * data binding. setList refills the list with groups followed by contacts and returns the new
 * count, so callers can show or hide the grid from that result. When a DeleteUserListener is set,
 * each cell shows a delete control that removes its entry, reports the removed user and redraws.
 * Without a listener the control is hidden and the grid is read-only.
 */
package com.lorvarel.content.ui.teaching.preparation;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.bean.user.ContactGroup;
import com.lorvarel.content.databinding.ItemTeacherGridBinding;

import java.util.ArrayList;
import java.util.List;

public class TeacherGridAdapter extends BaseAdapter {

    /**
     * The list is held by reference. setList clears and refills the list given to the constructor
     * instead of replacing it, and getList returns that same list.
     */
    List<BaseUser> mList;
    Context mContext;
    DeleteUserListener mListener;

    public TeacherGridAdapter(Context mContext, List<BaseUser> mList){
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setListener(DeleteUserListener listener){
        mListener = listener;
    }

    /**
     * Every group lands before any contact, and AddSectionActiveActivity relies on this order when
     * it expands leading groups into teachers. For example, 2 groups and 3 contacts give a count
     * of 5.
     */
    public int setList(List<ContactGroup> mGroupList,List<Contact> mContactList){
        if (mList == null)
            mList = new ArrayList<>();
        else
            mList.clear();

        mList.addAll(mGroupList);
        mList.addAll(mContactList);
        notifyDataSetChanged();
         return   mList.size();
    }

    public List<BaseUser> getList(){
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_grid,parent,false);
        }

        // A new holder binds the recycled or newly inflated view on each call, so the user and the
        // delete control's state are reset every time.
        ViewHolder mHolder = new ViewHolder(convertView);
        mHolder.bind(position);
        return convertView;
    }

    class ViewHolder{
        ItemTeacherGridBinding mBinding;

        public ViewHolder(View convertView){
            mBinding = DataBindingUtil.bind(convertView);
        }


        public void bind(final int position){
            mBinding.setUser(mList.get(position));
            if (mListener == null){
                mBinding.delete.setVisibility(View.GONE);
            }else {
                mBinding.delete.setVisibility(View.VISIBLE);
                mBinding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is removed before the listener runs, so a listener reading
                        // getList() already sees the shorter list and can react when it becomes
                        // empty.
                        BaseUser mUser  =  mList.remove(position);
                        mListener.delete(mUser);
                        notifyDataSetChanged();
                    }
                });
            }

        }

    }

    public interface DeleteUserListener{
        void delete(BaseUser user);
    }
}
