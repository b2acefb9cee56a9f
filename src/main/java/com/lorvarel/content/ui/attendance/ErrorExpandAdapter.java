/*
 * Expandable list adapter for one day's abnormal attendance: each group is a tag, and its children
 * are the students filed under that tag's name in the map. Group and child lookups both go from a
 * list position to the tag, then to the map entry keyed by the tag's name, so the list and the map
 * must agree on names. Rows use the view-holder pattern: a recycled view's tag holds its looked-up
 * child views, so each bind only sets text, colour and images.
 */
package com.lorvarel.content.ui.attendance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.attendance.OperationTagBean;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class ErrorExpandAdapter extends BaseExpandableListAdapter {

    Context mContext;
    List<OperationTagBean> mTagList;
    Map<String, List<Student>> mListMap;

    public ErrorExpandAdapter(Context context, List<OperationTagBean> tagList, Map<String, List<Student>> map) {
        mContext= context;
        mTagList = tagList;
        mListMap = map;
    }

    @Override
    public int getGroupCount() {
        return StringUtils.size(mTagList);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the students under this group's tag name; the same count feeds the group row's
        // headcount text.
        return StringUtils.size(mListMap.get(mTagList.get(groupPosition).getName()));
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mTagList.get(groupPosition);
    }

    @Override
    public Student getChild(int groupPosition, int childPosition) {
        return mListMap.get(mTagList.get(groupPosition).getName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id; for example, group 2, child 5 gives 205, and ids stay
        // distinct while each group has fewer than 100 children.
        return  groupPosition * 100 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder mHolder;
        // A null convertView means a fresh row: inflate it and keep its looked-up children in a
        // holder stored as the view's tag; recycled rows reuse that holder.
        if (convertView==null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expand_item_attendance_group, parent, false);
            mHolder = new GroupHolder();
            mHolder.mTagTextView = (TextView) convertView.findViewById(R.id.tab_text);
            mHolder.mNumTextView = (TextView) convertView.findViewById(R.id.num);
            mHolder.mFlagView = (ImageView) convertView.findViewById(R.id.flag);
            convertView.setTag(mHolder);
        }else {
            mHolder = (GroupHolder) convertView.getTag();
        }

        OperationTagBean mTagBean = mTagList.get(groupPosition);
        // mutate gives this row its own drawable state, so recolouring one tag does not recolour
        // other rows that share the same background.
        GradientDrawable mDrawable = (GradientDrawable) mHolder.mTagTextView.getBackground().mutate();
        int color;
        // Any exception from parsing the tag's colour string falls back to a fixed default colour.
        try {
            color = Color.parseColor(mTagBean.getColor());
        } catch (Exception e) {
            e.printStackTrace();
            color = Color.parseColor("#36A3F7");
        }

        mDrawable.setColor(color);
        mHolder.mTagTextView.setBackgroundDrawable(mDrawable);
        mHolder.mTagTextView.setText(mTagBean.getName());
        // The headcount reads, for example, 3人 for a tag with three students.
        mHolder.mNumTextView.setText(getChildrenCount(groupPosition)+"人");
        // The arrow follows the group's expanded state and is reset on every bind because rows are
        // recycled.
        if (isExpanded) {
            mHolder.mFlagView.setImageResource(R.mipmap.arrow_up);
        }else {
            mHolder.mFlagView.setImageResource(R.mipmap.arrow_down);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expand_item_attendance_child, parent, false);
            mHolder = new ChildHolder();
            mHolder.mDraweeView = (SimpleDraweeView) convertView.findViewById(R.id.head_image);
            mHolder.mTextView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(mHolder);
        }else {
            mHolder = (ChildHolder) convertView.getTag();
        }

        Student mStudent = getChild(groupPosition, childPosition);
        // When the portrait is judged empty, an empty string is passed instead of the stored
        // value.
        mHolder.mDraweeView.setImageURI(StringUtils.isEmpty(mStudent.getHeadPortrait())? "" : mStudent.getHeadPortrait());
        mHolder.mTextView.setText(mStudent.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Student rows are display-only and cannot be selected.
        return false;
    }

    /**
     * Caches the group row's views so recycled rows skip findViewById.
     */
    private class GroupHolder {
        TextView mTagTextView;
        TextView mNumTextView;
        ImageView mFlagView;
    }

    private class ChildHolder {
        SimpleDraweeView mDraweeView;
        TextView mTextView;
    }
}
