/*
 * Shows behaviours as an expandable list, with one group per category name in mList and one
 * checkbox child per behaviour from mMap. Selection is kept in two lists: mBehaviors holds the
 * chosen names and mCheckIds the matching ids. syncSelection derives ids and per-group counts
 * whenever data is set. A checkbox click edits both lists and moves the group's count through add,
 * and group headers show that count beside the name. The caller reads the final selection through
 * getBehaviors and getCheckIds.
 */
package com.lorvarel.content.ui.inspection.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.inspection.MoralBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectionListAdapter extends BaseExpandableListAdapter {

    List<String> mList;
    Map<String,List<MoralBehavior>> mMap;
    LayoutInflater mInflater;
    List<String > mCheckIds;
    /**
     * Number of ticked children per group name. A group with none has no entry, and getGroupView
     * then shows the plain name.
     */
    Map<String, Integer> mGroupSelectCount;

    private List<String> mBehaviors;

    public InspectionListAdapter(Context mContext,List<String> mList,Map<String,List<MoralBehavior>> mMap,List<String> mBehaviors) {
        this.mList = mList;
        this.mMap = mMap;
        mInflater = LayoutInflater.from(mContext);
        mGroupSelectCount = new HashMap<>();
        mCheckIds = new ArrayList<>();
        // A null name list is replaced by an empty one, so the click handler's contains, add and
        // remove never meet null. A non-null list is the caller's own object and is edited in
        // place.
        this.mBehaviors = mBehaviors==null?new ArrayList<String>():mBehaviors;
        syncSelection();
    }

    /**
     * Rebuilds the per-group counts from scratch, first adding the id of any behaviour whose name
     * is in mBehaviors. Ids are never removed here, so an id ticked earlier still counts if it
     * appears in the new data. Example: names [X], group G holding X (id 1) and Y (id 2), and
     * mCheckIds [2] give ids [2, 1] and a count of 2 for G.
     */
    private void syncSelection() {
        mGroupSelectCount.clear();
        if (mList == null || mMap == null) {
            return;
        }
        for (String key : mList) {
            List<MoralBehavior> mBehaviorList = mMap.get(key);
            if (mBehaviorList == null) {
                continue;
            }
            int count = 0;
            for (MoralBehavior mBehavior : mBehaviorList) {
                if (mBehaviors.contains(mBehavior.getName()) && !mCheckIds.contains(mBehavior.getId())) {
                    mCheckIds.add(mBehavior.getId());
                }
                if (mCheckIds.contains(mBehavior.getId())) {
                    count++;
                }
            }
            if (count > 0) {
                mGroupSelectCount.put(key, count);
            }
        }
    }

    public void setData(List<String> mList,Map<String,List<MoralBehavior>> mMap) {
        this.mList = mList;
        this.mMap = mMap;
        syncSelection();
        notifyDataSetChanged();
    }

    /**
     * Moves one group's count by i, which clicks pass as +1 or -1. A count that reaches zero or
     * less drops the entry, and a missing entry is created, at 1, only for a positive i.
     */
    public void add(int groupPosition, int i) {
        String key = mList.get(groupPosition);
        if (mGroupSelectCount.containsKey(key)) {
            int count = mGroupSelectCount.get(key) + i;
            if (count <= 0) {
                mGroupSelectCount.remove(key);
            } else {
                mGroupSelectCount.put(key, count);
            }
        }else{
            if(i > 0){
                mGroupSelectCount.put(key,1);
            }
        }
        // The refresh redraws the group headers so the new count shows.
        notifyDataSetChanged();
    }

    public List<String> getCheckIds() {
        return mCheckIds;
    }

    public List<String> getBehaviors() {
        return mBehaviors;
    }

    @Override
    public int getGroupCount() {
        return mList == null?0:mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String key = mList.get(groupPosition);
        List<MoralBehavior> mBehaviorList = mMap.get(key);
        return mBehaviorList==null?0:mBehaviorList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String key = mList.get(groupPosition);
        List<MoralBehavior> mBehaviorList = mMap.get(key);
        return mBehaviorList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not stay the same across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.default_textview_left,parent,false);
        }
        String key = mList.get(groupPosition);
        if(mGroupSelectCount.containsKey(key)){
            int count = mGroupSelectCount.get(key);
            ((TextView)convertView).setText(key+"    已选中："+count+"个");
        }else{
            ((TextView)convertView).setText(key);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_inspection,parent,false);
            mHolder = new ViewHolder();
            mHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
        }
        final MoralBehavior mBehavior = (MoralBehavior) getChild(groupPosition,childPosition);
        mHolder.mCheckBox.setText(mBehavior.getName());
        final ViewHolder holder = mHolder;
        // Ids of rows preselected by name are collected in syncSelection when data is set; a row
        // still missing its id has it added here when drawn.
        if(mCheckIds.contains(mBehavior.getId()) || mBehaviors.contains(mBehavior.getName())){
            if(!mCheckIds.contains(mBehavior.getId())){
                mCheckIds.add(mBehavior.getId());
            }
            mHolder.mCheckBox.setChecked(true);
        }else{
            mHolder.mCheckBox.setChecked(false);
        }
        mHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click toggles by id. A ticked row removes its id and name, an unticked row
                // adds them, and either way the group count moves by one.
                if(mCheckIds.contains(mBehavior.getId())){
                    mCheckIds.remove(mBehavior.getId());
                    mBehaviors.remove(mBehavior.getName());
                    holder.mCheckBox.setChecked(false);
                    add(groupPosition,-1);
                }else{
                    mCheckIds.add(mBehavior.getId());
                    mBehaviors.add(mBehavior.getName());
                    holder.mCheckBox.setChecked(true);
                    add(groupPosition,1);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items; choosing happens only through the checkbox
        // click listener.
        return false;
    }

    class ViewHolder{
        CheckBox mCheckBox;
    }
}
