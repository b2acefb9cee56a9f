/*
 * Adapter for a list with one row per teacher, where each row holds a nested list of benchmark
 * items backed by a ListScoreAdapter. In mode 0 each row shows the full mScoreList with check
 * marks, and the listener records ticks in two maps keyed by teacher id, one holding the chosen
 * items and one holding their ids. In mode 1 each row shows only that teacher's stored items from
 * mMapList. updateView refreshes just the touched row in place.
 */
package com.lorvarel.content.ui.teaching.preparation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.SectionBenchmark;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.ListViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreparationListAdapter extends BaseAdapter {

    List<BaseUser> mList;
    Context mContext;
    private int mode; // mode=1时作为 列表显示模式
    List<SectionBenchmark> mScoreList;
    /**
     * mMapList and mScoreMap are kept in parallel. A teacher's key is removed as soon as its list
     * empties, so the presence of a key means at least one item is selected.
     */
    Map<String, List<SectionBenchmark>> mMapList;
    Map<String, List<String>> mScoreMap;
    private ListView mListView;
    ScoreCheckListener mListener = new ScoreCheckListener() {
        @Override
        public void add(String key, int groupPosition,int childPosition, SectionBenchmark score) {
            // The first tick for a teacher creates the lists in both maps together.
            if (!mMapList.containsKey(key)) {
                mMapList.put(key, new ArrayList<SectionBenchmark>());
                mScoreMap.put(key, new ArrayList<String>());
            }
            mMapList.get(key).add(score);
            mScoreMap.get(key).add(score.getId());
            updateView(groupPosition,childPosition,true);
        }

        @Override
        public void remove(String key, int groupPosition,int childPosition, SectionBenchmark score) {
            // Removes the item by object from one map and by id from the other, then drops the key
            // when nothing is left so key counts match teachers who have selections.
            mMapList.get(key).remove(score);
            mScoreMap.get(key).remove(score.getId());
            if (mMapList.get(key).isEmpty()) {
                mMapList.remove(key);
                mScoreMap.remove(key);
            }
            updateView(groupPosition,childPosition,false);
        }
    };

    /**
     * 只当参加评价时用到
     *
     * @param mContext
     * @param mList
     */
    public PreparationListAdapter(Context mContext, List<BaseUser> mList,  List<SectionBenchmark> mScoreList, ListView mListView) {
        this.mContext = mContext;
        this.mList = mList;
        this.mScoreList = mScoreList;
        mode = 0;
        this.mListView = mListView;
        mScoreMap = new HashMap<>();
        mMapList = new HashMap<>();
    }

    /**
     * 评价列表走这个
     *
     * @param mContext
     * @param mList
     * @param type
     */
    public PreparationListAdapter(Context mContext, List<BaseUser> mList, int type) {
        this.mContext = mContext;
        this.mList = mList;
        this.mode = type;
        mScoreMap = new HashMap<>();
        mMapList = new HashMap<>();
    }

    /**
     * 列表
     *
     * @param mContext
     * @param mList
     */
    public PreparationListAdapter(Context mContext, List<BaseUser> mList, Map<String, List<SectionBenchmark>> mMapList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mMapList = mMapList;
        mode = 1;
        mScoreMap = new HashMap<>();
    }


    public List<SectionBenchmark> getScoreList() {
        return mScoreList;
    }

    public void setScoreList(List<SectionBenchmark> mScoreList) {
        this.mScoreList = mScoreList;
    }

    public Map<String, List<SectionBenchmark>> getMapList() {
        return mMapList;
    }

    public void setMapList(Map<String, List<SectionBenchmark>> mMapList) {
        this.mMapList = mMapList;
    }

    public Map<String, List<String>> getScoreMap() {
        return mScoreMap;
    }

    public void setScoreMap(Map<String, List<String>> mScoreMap) {
        this.mScoreMap = mScoreMap;
    }

    @Override
    public int getCount() {
        return StringUtils.size(mList);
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
        ViewHolder mHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.default_title_textview_listview, parent, false);
            mHolder = new ViewHolder();
            mHolder.mTextView = (TextView) convertView.findViewById(R.id.text);
            mHolder.mListView = (ListViewInScrollView) convertView.findViewById(R.id.list_view);
            mHolder.mLineView = convertView.findViewById(R.id.line);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        String key = mList.get(position).getId();
        String name = mList.get(position).getName();

        // Only mode 0 appends the selected count to the name, for example "name    已选中：2个".
        if (mMapList.containsKey(key)&&mode==0) {
            mHolder.mTextView.setText(name + "    " + "已选中：" + mMapList.get(key).size() + "个");
        } else {
            mHolder.mTextView.setText(name);
        }

        if (mode == 0) {
            // A new nested adapter is built on every bind, and its checks are restored from
            // mScoreMap so ticks survive view recycling.
            ListScoreAdapter mListAdapter = new ListScoreAdapter(mContext, mScoreList, position, key, true);
            mListAdapter.setChecks(mScoreMap.get(key));
            mListAdapter.setListener(mListener);
            mHolder.mListView.setAdapter(mListAdapter);
        } else {
            // The divider is hidden when the teacher has no stored items.
            if(StringUtils.isEmpty(mMapList.get(key))){
                mHolder.mLineView.setVisibility(View.GONE);
            }else{
                mHolder.mLineView.setVisibility(View.VISIBLE);
            }
            mHolder.mListView.setAdapter(new ListScoreAdapter(mContext, mMapList.get(key), position, key, false));
        }
        return convertView;
    }

    /**
     * Runs after each tick or untick to refresh the title count and the nested list without
     * calling notifyDataSetChanged. It only acts on a row at or after the first visible position.
     */
    public void updateView(int itemIndex, int childIndex, boolean isChecked) {
        if (mListView != null) {
            //得到第一个可显示控件的位置，
            int visiblePosition = mListView.getFirstVisiblePosition();
            //只有当要更新的view在可见的位置时才更新，不可见时，跳过不更新
            if (itemIndex - visiblePosition >= 0) {
                //得到要更新的item的view
                View view = mListView.getChildAt(itemIndex - visiblePosition);

                ViewHolder holder = (ViewHolder) view.getTag();

                String key = mList.get(itemIndex).getId();
                String name = mList.get(itemIndex).getName();

                if (mMapList.containsKey(key)&&mode==0) {
                    holder.mTextView.setText(name + "    " + "已选中：" + mMapList.get(key).size() + "个");
                } else {
                    holder.mTextView.setText(name);
                }
                // If the row's nested adapter exists, the changed child is updated in place and
                // its checks are re-read from mScoreMap. Otherwise a fresh mode 0 nested adapter
                // is attached.
                ListScoreAdapter mListAdapter = (ListScoreAdapter)holder.mListView.getAdapter();
                if(mListAdapter==null)
                {
                    mListAdapter = new ListScoreAdapter(mContext, mScoreList, itemIndex, key, true);
                    mListAdapter.setChecks(mScoreMap.get(key));
                    mListAdapter.setListener(mListener);
                    holder.mListView.setAdapter(mListAdapter);
                }else{
                    mListAdapter.updateView(childIndex,holder.mListView,isChecked);
                    mListAdapter.setChecks(mScoreMap.get(key));
                }
            }
        }
    }

    private class ViewHolder {
        TextView mTextView;
        ListViewInScrollView mListView;
        View mLineView;
    }

    /**
     * ListScoreAdapter calls these methods with the teacher key and with the row and child
     * positions, so that the maps and the visible row can both be updated.
     */
    interface ScoreCheckListener {
        void add(String key,int groupPosition,int childPosition, SectionBenchmark score);

        void remove(String key,int groupPosition,int childPosition, SectionBenchmark score);
    }

}
