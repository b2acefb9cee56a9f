/*
 * Shows an expandable list with one group per user, whose children are benchmark entries drawn as
 * checkboxes. In mode 0 every group lists all of mScoreList, and a click toggles the entry in two
 * maps keyed by user id: mMapList holds the SectionBenchmark objects for drawing and counting, and
 * mScoreMap holds their ids, read back through getScoreMap. In mode 1 a group lists only the
 * entries mMapList already holds for that user, shown checked and not clickable. Drawing a group
 * view also updates mExpandedPosition, which decides the background drawable of the group below
 * it. setScoreList must be called before mode 0 children are drawn.
 */
package com.lorvarel.content.ui.teaching.preparation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.SectionBenchmark;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreparationResultAdapter extends BaseExpandableListAdapter {
    Context mContext;
    List<BaseUser> mList;
    List<SectionBenchmark> mScoreList;//所有成绩，供选择
    /**
     * Selected benchmarks per user id. In mode 1 this map alone decides which children exist, and
     * setMapList replaces it as a whole.
     */
    Map<String, List<SectionBenchmark>> mMapList;
    Map<String, List<String>> mScoreMap;//ID对标ID,方便上传
    Set<Integer> mExpandedPosition;//已展开的Group,用于改变背景方便美化
    private int padding;
    private int mode; //模式==0：编辑模式==1：显示模式

    public PreparationResultAdapter(Context context, List<BaseUser> list,int mMode) {
        this.mContext = context;
        this.mList = list;
        this.mode = mMode;
        mScoreMap = new HashMap<>();
        mMapList = new HashMap<>();
        mExpandedPosition = new HashSet<>();
        // Side padding is 2% of the screen width, truncated to int, e.g. 1080 px gives 21.6, so 21
        // px on the left and on the right.
        padding = (int) (ScreenUtils.getScreenWidth(context) * 0.02);
    }

    public void setScoreList(List<SectionBenchmark> scoreList) {
        this.mScoreList = scoreList;
    }

    @Override
    public int getGroupCount() {
        return StringUtils.size(mList);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int len = 0;
        // A mode other than 0 or 1 leaves len at 0, so groups have no children.
        switch (mode) {
            case 0:
                len = StringUtils.size(mScoreList);
                break;
            case 1:
                // In display mode only this user's selected entries are counted, and getChildView
                // reads the same list, so the two must stay in step.
                len = StringUtils.size(mMapList.get(mList.get(groupPosition).getId()));
                break;
        }
        return len;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mScoreList.get(childPosition);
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
        return false;
    }

    public Map<String, List<SectionBenchmark>> getMapList() {
        return mMapList;
    }

    /**
     * Only the object list is replaced. mScoreMap is left as it is, so after this call the two
     * maps agree only for users toggled by later clicks.
     */
    public void setMapList(Map<String, List<SectionBenchmark>> mapList) {
        this.mMapList = mapList;
        notifyDataSetChanged();
    }

    public Map<String, List<String>> getScoreMap() {
        return mScoreMap;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.default_title_textview_listview, parent, false);

        String key = mList.get(groupPosition).getId();
        String name = mList.get(groupPosition).getName();

        // The expanded state is recorded while the view is drawn. Backgrounds below therefore read
        // the state of the group above as of the last time that group's view was drawn.
        if (isExpanded) mExpandedPosition.add(groupPosition);
        else mExpandedPosition.remove(groupPosition);

        // Group 0 gets the rounded top. A collapsed last group gets a rounded bottom: with 3
        // groups where group 1 is expanded and group 2 is collapsed, group 2 gets
        // bg_corner_bottom_5_white_gray_border_shape. Every other group, including an expanded
        // last group, gets a full border when the group above is expanded and a bottom-left-right
        // border otherwise.
        if (groupPosition == 0) convertView.setBackgroundResource(R.drawable.bg_corner_top_5_white_gray_border_shape);
        else if (groupPosition == (mList.size() - 1) && !isExpanded) {
            if (mExpandedPosition.contains(groupPosition - 1))
                convertView.setBackgroundResource(R.drawable.bg_corner_bottom_5_white_gray_border_shape);
            else
                convertView.setBackgroundResource(R.drawable.bg_corner_bottom_5_white_gray_left_bottom_right_border_shape);

        } else if (mExpandedPosition.contains(groupPosition - 1))
            convertView.setBackgroundResource(R.drawable.bg_white_gray_border_shape);
        else convertView.setBackgroundResource(R.drawable.bg_white_gray_border_bottom_left_right_shape);

        convertView.setPadding(padding, 0, padding, 0);

        TextView tv = (TextView) convertView.findViewById(R.id.text);
        // The count appears only in edit mode and only once the user has an entry. Unchecking
        // keeps the empty list, so the header can read 0.
        if (mMapList.containsKey(key) && mode == 0) {
            tv.setText(name + "    已选中：" + mMapList.get(key).size() + "个");
        } else {
            tv.setText(name);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_inspection, parent, false);
            mHolder = new ViewHolder();
            mHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        if (mode==0) {
            final SectionBenchmark mScore = mScoreList.get(childPosition);
            final String key = mList.get(groupPosition).getId();
            final ViewHolder holder = mHolder;
            mHolder.mCheckBox.setText(mScore.getName());
            // Membership is tested with List.contains, so it relies on SectionBenchmark equality.
            mHolder.mCheckBox.setChecked(mMapList.containsKey(key) && mMapList.get(key).contains(mScore));

            // A click listener is used rather than a checked-change listener, so the setChecked
            // call above does not toggle the maps. The listener is set again on every bind so that
            // a recycled view captures the current key and entry.
            mHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMapList.containsKey(key) && mMapList.get(key).contains(mScore)) {
                        mMapList.get(key).remove(mScore);
                        mScoreMap.get(key).remove(mScore.getId());
                        holder.mCheckBox.setChecked(false);
                    } else {
                        // Both maps get an entry for the user at the same time. This is why
                        // mScoreMap.get(key) is present whenever a click has first created the
                        // mMapList entry.
                        if (!mMapList.containsKey(key)) {
                            mMapList.put(key, new ArrayList<SectionBenchmark>());
                            mScoreMap.put(key, new ArrayList<String>());
                        }
                        mMapList.get(key).add(mScore);
                        mScoreMap.get(key).add(mScore.getId());
                        holder.mCheckBox.setChecked(true);
                    }
                    // The redraw refreshes the "已选中" count in the group header.
                    notifyDataSetChanged();
                }
            });
        } else {
            String key = mList.get(groupPosition).getId();
            // In display mode the child comes straight from that user's list in mMapList, not from
            // mScoreList.
            SectionBenchmark mScore =mMapList.get(key).get(childPosition);
            mHolder.mCheckBox.setText(mScore.getName());
            mHolder.mCheckBox.setChecked(true);
            mHolder.mCheckBox.setClickable(false);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable, so input reaches only the checkbox.
        return false;
    }

    class ViewHolder {
        CheckBox mCheckBox;
    }
}
