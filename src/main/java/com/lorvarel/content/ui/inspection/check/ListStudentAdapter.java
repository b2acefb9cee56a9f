/*
 * Lists chosen students, showing each one's name, head portrait and a delete button. addStudent
 * appends a student only when its id is not yet in mStudentIdList. The delete button removes the
 * row at its position and drops its id. Tapping a portrait opens a full-size viewer for that
 * single url.
 */
package com.lorvarel.content.ui.inspection.check;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListStudentAdapter extends BaseAdapter {
    List<BaseUser> mList;
    LayoutInflater mInflater;
    List<String> mStudentIdList;
    public ListStudentAdapter(Context mContext, List<BaseUser> mList) {
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
        mStudentIdList = new ArrayList<>();
    }

    /**
     * Replaces the shown list without touching mStudentIdList, so students passed in here are not
     * counted by addStudent's duplicate check.
     */
    public void setList(List<BaseUser> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public List<BaseUser> getList(){
        return mList;
    }

    public void addStudent(BaseUser mStudent) {
        // With a null list nothing is added; duplicates are found by id.
        if (mList != null && !mStudentIdList.contains(mStudent.getId())) {
            mList.add(mStudent);
            mStudentIdList.add(mStudent.getId());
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
            mHolder.mDraweeView = (SimpleDraweeView) convertView.findViewById(R.id.head_image);
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.mName.setText(mList.get(position).getName());
        mHolder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove(position) returns the removed student, and its id is taken out of the id
                // list in the same step.
                mStudentIdList.remove(mList.remove(position).getId());
                notifyDataSetChanged();
            }
        });
        final String url = mList.get(position).getHeadPortrait();
        // A recycled row may still carry an earlier student's picture and listener, so both are
        // reset when this student has no portrait.
        if(StringUtils.isEmpty(url)){
            mHolder.mDraweeView.setImageURI("");
            mHolder.mDraweeView.setOnClickListener(null);
        }else {
            mHolder.mDraweeView.setImageURI(Uri.parse(mList.get(position).getHeadPortrait()));
            mHolder.mDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter keeps no context field, so the inflater's context starts the
                    // viewer; the url goes under "urls" as a one-item list.
                    Intent mIntent = new Intent(mInflater.getContext(), ShowBigImageActivity.class);
                    List<String> mList = new ArrayList<>(1);
                    mList.add(url);
                    mIntent.putExtra("urls", (Serializable) mList);
                    mInflater.getContext().startActivity(mIntent);
                }
            });
        }
        return convertView;
    }

    class ViewHolder{
        TextView mName;
        TextView mDelete;
        SimpleDraweeView mDraweeView;
    }
}
