/*
 * RecyclerView adapter for the selection list: it binds each user row, shows letter group headers
 * for students and supports text filtering. In single mode, a row click ends the host activity
 * with that user as the "data" result. In multiple mode, a click toggles the checkbox and reports
 * to the OnCheckedChangeListener, which also sets each row's checked state when it is bound.
 * Filtering searches a copy of the list taken on the first query, and an empty query restores
 * mOldList; setList resets both.
 */
package com.lorvarel.content.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.databinding.RecyclerItemSearchStudentBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectStudentAdapter extends RecyclerView.Adapter<SelectStudentAdapter.ListHolder> implements Filterable {

    /**
     * Must be an Activity, because single-mode clicks cast it in order to finish with a result.
     */
    private Context mContext;
    @SelectMode
    private int mSelectMode;
    private List<BaseUser> mList;
    /**
     * Only passed to each row's binding; the adapter's own logic never reads it.
     */
    private int mType;

    /**
     * Keeps selection state outside the adapter, so checked rows survive view recycling and
     * filtering.
     */
    public interface OnCheckedChangeListener<T> {
        void onChanged(T object, boolean isSelected);

        boolean isChecked(T object);
    }

    private OnCheckedChangeListener<BaseUser> mChangeListener;
    /**
     * Snapshot of the list as last set, used to restore the full list when the query is cleared.
     */
    private ArrayList<BaseUser> mOldList;

    public SelectStudentAdapter(Context context, List<BaseUser> list, @SelectMode int selectMode, OnCheckedChangeListener<BaseUser> changeListener) {
        mContext = context;
        mList = list;
        mSelectMode = selectMode;
        mChangeListener = changeListener;
        if (list != null) {
            // The list must be an ArrayList, since it is cast before clone().
            mOldList = (ArrayList<BaseUser>) ((ArrayList<BaseUser>) list).clone();
        }
    }

    public SelectStudentAdapter(Context context, List<BaseUser> list, @SelectMode int selectMode, int type, OnCheckedChangeListener<BaseUser> changeListener) {
        this(context, list, selectMode, changeListener);
        mType = type;
    }

    /**
     * Clearing mUnFilterList makes the next query copy the new list instead of searching the old
     * one.
     */
    public void setList(List<BaseUser> list) {
        mList = list;
        mUnFilterList = null;
        if (list != null) {
            mOldList = (ArrayList<BaseUser>) ((ArrayList<BaseUser>) list).clone();
        }
        notifyDataSetChanged();
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item_search_student, parent, false));
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        // Student rows show a group header at position 0 and wherever their getChinese value
        // differs from the previous row's. For example, values A, A, B get headers on rows 0 and
        // 2. An empty value gets no header except on row 0, and other user types never show one.
        if(mList.get(position) instanceof  Student) {
            String group = mList.get(position).getChinese();
            if (position == 0 || (!StringUtils.isEmpty(group) && !group.equals(mList.get(position - 1).getChinese()))) {
                holder.bind(mList.get(position), position, true);
            } else {
                holder.bind(mList.get(position), position);
            }
        }else {
            holder.bind(mList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ListHolder extends BasicHolder<BaseUser, RecyclerItemSearchStudentBinding> {

        public ListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final BaseUser baseUser, int position) {
            bind(baseUser, position, false);
        }

        public void bind(final BaseUser baseUser, int position, boolean isShowGroup) {
            mHolderBinding.setUser(baseUser);
            mHolderBinding.setType(mType);
            mHolderBinding.group.setVisibility(isShowGroup ? View.VISIBLE : View.GONE);
            mHolderBinding.setMode(mSelectMode);
            if (mChangeListener != null) {
                // The checked state always comes from the listener, so a recycled holder does not
                // keep the previous user's tick.
                mHolderBinding.checkbox.setChecked(mChangeListener.isChecked(baseUser));
            }
            // A missing portrait is passed as an empty URI.
            mHolderBinding.headImage.setImageURI(Uri.parse(baseUser.getHeadPortrait() == null ? "" : baseUser.getHeadPortrait()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox is toggled first so that multiple mode reports its new state.
                    mHolderBinding.checkbox.setChecked(!mHolderBinding.checkbox.isChecked());
                    if (mSelectMode == SelectMode.MODE_SINGLE) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("data", baseUser);
                        ((Activity) mContext).setResult(Activity.RESULT_OK, mIntent);
                        ((Activity) mContext).finish();
                    } else if (mChangeListener != null) {
                        mChangeListener.onChanged(baseUser, mHolderBinding.checkbox.isChecked());
                    }
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private ArrayFilter mFilter;
    private List<BaseUser> mUnFilterList;

    class ArrayFilter extends Filter {

        /**
         * Runs on the Filter's worker thread. It keeps every non-null user whose toString()
         * contains the query, as tested by StringUtils.contains.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults mResults = new FilterResults();
            // The source is copied on the first filter after the list is set. Later queries all search that copy.
            if (mUnFilterList == null) {
                mUnFilterList = new ArrayList<BaseUser>(mList);
            }
            if (constraint == null || constraint.length() <= 0) {
                List<BaseUser> list = mUnFilterList;
                mResults.values = list;
                // A count of -1 marks the empty query, so publishResults restores mOldList instead
                // of using the copy.
                mResults.count = -1;
            } else {
                String search = constraint.toString();
                List<BaseUser> list = mUnFilterList;
                int count = list.size();
                List<BaseUser> newList = new ArrayList<>(count);
                BaseUser mUser;
                for (int i = 0; i < count; i++) {
                    if (((mUser = list.get(i)) != null) && StringUtils.contains(mUser.toString(), search)) {
                        newList.add(mUser);
                    }
                }
                mResults.values = newList;
                mResults.count = newList.size();
            }
            return mResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. A non-negative count shows the matching users, even when
            // there are none.
            mList = (List<BaseUser>) results.values;
            if (results.count >= 0) {
                notifyDataSetChanged();
            } else {
                mList = mOldList;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * MODE_SINGLE is 0 and MODE_MULTIPLE is -1; the activity falls back to MODE_SINGLE when no
     * mode extra is given.
     */
    public @interface SelectMode {
        int MODE_SINGLE = 0;
        int MODE_MULTIPLE = -1;
    }
}
