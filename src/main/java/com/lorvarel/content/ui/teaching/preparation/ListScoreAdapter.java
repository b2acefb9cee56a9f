/*
 * Lists the scoring benchmarks of one outer item as checkboxes. In checkable mode each box mirrors
 * whether the benchmark's id is in mChecks. A tap reports add or remove to a ScoreCheckListener,
 * along with the outer key, outer position and row position. Otherwise every box is shown checked
 * and disabled. updateView lets the caller repaint one visible row without rebuilding the list.
 */
package com.lorvarel.content.ui.teaching.preparation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.SectionBenchmark;

import java.util.ArrayList;
import java.util.List;

public class ListScoreAdapter extends BaseAdapter {
    Context mContext;
    List<SectionBenchmark> mList;

    boolean mChecked;

    PreparationListAdapter.ScoreCheckListener mListener;

    /**
     * mPosition and mKey are passed unchanged to each listener call to identify the outer item
     * this list belongs to.
     */
    private int mPosition;
    private String mKey;

    List<String> mChecks;

    public ListScoreAdapter(Context mContext, List<SectionBenchmark> mList, int position, String key, boolean mChecked) {
        this.mContext = mContext;
        this.mList = mList;
        this.mChecked = mChecked;
        this.mPosition = position;
        this.mKey = key;

        mChecks = new ArrayList<>();
    }

    public void setListener(PreparationListAdapter.ScoreCheckListener mListener) {
        this.mListener = mListener;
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

    public void setList(List<SectionBenchmark> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * 设置被选择评分的id
     */
    public void setChecks(List<String> mChecks) {
        // A null argument keeps the previous list, so mChecks is never null.
        if (mChecks != null) {
            this.mChecks = mChecks;
        }
    }

    public List<String> getChecks() {
        return mChecks;
    }

    class ViewHolder {
        CheckBox mCheckBox;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_inspection, parent, false);
            mHolder = new ViewHolder();
            mHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final SectionBenchmark mBehavior = mList.get(position);
        mHolder.mCheckBox.setText(mBehavior.getName() + " " + mBehavior.getScore());
        if (mChecked) {
            // Rows are recycled, so the checked state and the click listener are reset on every
            // bind.
            mHolder.mCheckBox.setChecked(mChecks.contains(mBehavior.getId()));
            final ViewHolder holder = mHolder;
            mHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box state is decided by mChecks membership before the tap, which
                    // overrides the CheckBox's own toggle; the adapter never edits mChecks here.
                    if (mChecks.contains(mBehavior.getId())) {
                        holder.mCheckBox.setChecked(false);
                        if (mListener != null) {
                            mListener.remove(mKey, mPosition, position, mList.get(position));
                        }
                    } else {
                        holder.mCheckBox.setChecked(true);
                        if (mListener != null) {
                            mListener.add(mKey, mPosition, position, mList.get(position));
                        }
                    }
                }
            });
        } else {
            mHolder.mCheckBox.setChecked(true);
            mHolder.mCheckBox.setEnabled(false);
        }
        return convertView;
    }

    /**
     * 刷新层级列表界面勾选的状态
     */
    public void updateView(int itemIndex, ListView mListView, boolean b) {

        if (mListView == null)
            return;
        // 第一个可见条目的索引值
        int visiblePosition = mListView.getFirstVisiblePosition();
        // 等于0，代表要修改的条目位于第一个位置
        // 如果在屏幕中可以看见该条目才进行修改
        if (itemIndex - visiblePosition >= 0) {
            // 得到要更新的item的view对象
            View view = mListView.getChildAt(itemIndex - visiblePosition);
            // getChildAt returns null for an index past the last visible child, so rows scrolled
            // off either end are skipped. Example: with first visible 3, itemIndex 5 gives child
            // 2, while itemIndex 1 gives -2 and is skipped.
            if (view == null)
                return;
            // 从view中取得holder
            ViewHolder holder = (ViewHolder) view.getTag();
            // Only the checkbox changes; the data list and mChecks are untouched, so the next
            // getView redraws the row from mChecks.
            holder.mCheckBox.setChecked(b);
        }
    }
}
