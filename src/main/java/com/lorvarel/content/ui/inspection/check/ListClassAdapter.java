/*
 * Lists chosen classes; each row shows the class name and a delete button, with the head image
 * hidden. addClass appends a class only when its id is not yet in mClassesIdList. The delete
 * button removes the row and its id, so the two lists stay in step for classes that came in
 * through addClass.
 */
package com.lorvarel.content.ui.inspection.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.classes.Classes;

import java.util.ArrayList;
import java.util.List;

public class ListClassAdapter extends BaseAdapter {
    List<Classes> mList;
    LayoutInflater mInflater;
    List<String> mClassesIdList;
    public ListClassAdapter(Context mContext, List<Classes> mList) {
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
        mClassesIdList = new ArrayList<>();
    }

    /**
     * The new list replaces the old one, but mClassesIdList is left as it was, so ids of classes
     * passed in here are not tracked for duplicate checks.
     */
    public void setList(List<Classes> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public List<Classes> getList(){
        return mList;
    }

    public void addClass(Classes mClasses) {
        // Nothing is added while mList is null, so setList or the constructor must supply a list
        // first. Duplicates are detected by id, not by object.
        if (mList != null && !mClassesIdList.contains(mClasses.getId())) {
            mList.add(mClasses);
            mClassesIdList.add(mClasses.getId());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mList==null?0:mList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_moral_list_student,parent,false);
            mHolder = new ViewHolder();
            mHolder.mName = (TextView) convertView.findViewById(R.id.text);
            mHolder.mDelete = (TextView) convertView.findViewById(R.id.delete);
            // The row layout is shared with the student list; for classes only the head image is
            // hidden.
            convertView.findViewById(R.id.head_image).setVisibility(View.GONE);
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.mName.setText(mList.get(position).getName());
        mHolder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove(position) returns the removed class, and its id is taken out of the id
                // list in the same step.
                mClassesIdList.remove(mList.remove(position).getId());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder{
        TextView mName;
        TextView mDelete;
    }
}
