/*
 * A RecyclerView adapter for classes that supports text filtering and either single or multiple
 * selection. It keeps three lists: mList holds the rows on screen, mOldList is a clone of the last
 * list passed in, and mUnFilterList is the snapshot the filter matches against. ArrayFilter keeps
 * classes whose grade or name contains the query, and an empty query brings back mOldList. Each
 * row asks the change listener whether its class is checked. A tap either finishes the host
 * activity with that class or reports the new check state.
 */
package com.lorvarel.content.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.classes.Classes;
import com.lorvarel.content.databinding.RecyclerItemSelectClassBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectClassAdapter extends RecyclerView.Adapter<SelectClassAdapter.ListHolder> implements Filterable {
    private List<Classes> mList, mUnFilterList;
    @SelectStudentAdapter.SelectMode
    private int mSelectMode;
    private ArrayFilter mFilter;
    private Context mContext;
    /**
     * Clone of the last list passed in; publishResults restores it when the query is empty.
     */
    private ArrayList<Classes> mOldList;
    private SelectStudentAdapter.OnCheckedChangeListener<Classes> mChangeListener;

    public SelectClassAdapter(Context mContext, List<Classes> mList, int mMode, SelectStudentAdapter.OnCheckedChangeListener<Classes> mChangeListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mSelectMode = mMode;
        this.mChangeListener = mChangeListener;
        if(mList != null)
            mOldList = (ArrayList<Classes>) ((ArrayList<Classes>) mList).clone();
    }

    public void setList(List<Classes> mList) {
        this.mList = mList;
        // Clearing the snapshot makes the next filter copy the new list instead of matching
        // against the old data.
        mUnFilterList = null;
        if(mList != null)
            mOldList = (ArrayList<Classes>) ((ArrayList<Classes>) mList).clone();
        notifyDataSetChanged();
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item_select_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return StringUtils.size(mList);
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults mResults = new FilterResults();
            // Filter runs performFiltering on a worker thread. Matching reads this copy, made from
            // mList the first time a filter runs after the list is set, not the live list.
            if (mUnFilterList == null) {
                mUnFilterList = new ArrayList<>(mList);
            }
            // A null or empty query skips matching and sets count to -1, which publishResults
            // treats as "show everything".
            if (constraint != null && constraint.length() > 0) {
                String search = constraint.toString();
                final List<Classes> list = mUnFilterList;

                int count = list.size();
                final List<Classes> newList = new ArrayList<>(count);
                Classes mClasses;
                for (int i = 0; i < count; i++) {
                    mClasses = list.get(i);
                    // Keeps a class when its grade or its name contains the query. For example,
                    // the query "3" keeps a class named "Class 3" whatever its grade.
                    if (mClasses != null && (StringUtils.contains(mClasses.getGrade(), search)
                            || StringUtils.contains(mClasses.getName(), search))) {
                        newList.add(mClasses);
                    }
                }
                mResults.values = newList;
                mResults.count = newList.size();
            } else {
                final List<Classes> list = mUnFilterList;
                mResults.values = list;
                mResults.count = -1;
            }
            return mResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            mList = (List<Classes>) results.values;
            // For a non-empty query the matches become mList even when there are none (count 0).
            // For -1, mOldList replaces the snapshot that was just assigned.
            if (results.count >= 0) {
                notifyDataSetChanged();
            } else {
                mList = mOldList;
                notifyDataSetChanged();
            }
        }
    }

    class ListHolder extends BasicHolder<Classes, RecyclerItemSelectClassBinding>{
        public ListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final Classes mClasses, int position) {
            mHolderBinding.setText(mClasses.getName());
            // The check state is reset from the listener on every bind, so a recycled row does not
            // keep its old state. Without a listener the box keeps whatever state the view last
            // had.
            if(mChangeListener != null)
                mHolderBinding.checkbox.setChecked(mChangeListener.isChecked(mClasses));
            mHolderBinding.setMode(mSelectMode);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box is toggled first, so in multiple mode the listener gets the new
                    // state.
                    mHolderBinding.checkbox.setChecked(!mHolderBinding.checkbox.isChecked());

                    // In single mode a tap finishes the host with the class in "data", which needs
                    // mContext to be an Activity. The listener is not called in this mode.
                    if(mSelectMode == SelectStudentAdapter.SelectMode.MODE_SINGLE){
                        Intent mIntent = new Intent();
                        mIntent.putExtra("data", mClasses);
                        ((Activity)mContext).setResult(Activity.RESULT_OK, mIntent);
                        ((Activity)mContext).finish();
                    }else if(mChangeListener != null){
                        mChangeListener.onChanged(mClasses, mHolderBinding.checkbox.isChecked());
                    }
                }
            });
        }
    }
}
