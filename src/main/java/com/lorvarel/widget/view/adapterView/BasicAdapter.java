/*
 * Base RecyclerView adapter that shows an optional header at position 0, followed by the items of
 * a list. When a header view is set, every position shifts by one: getItemViewType reports the
 * header type for position 0, getItemCount adds one, and onBindViewHolder subtracts one before
 * indexing the list. Subclasses build item holders in createHolder, and the header holder comes
 * from createHeaderHolder.
 */
package com.lorvarel.widget.view.adapterView;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BasicAdapter<E> extends RecyclerView.Adapter<BasicHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;

    private Object mHeadData;
    protected List<E> mList;
    private View mHeaderView;

    protected OnRecyclerItemClickListener<E> mItemClickListener;

    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    protected Context mContext;

    public BasicAdapter(Context context, List<E> list) {
        this.mContext = context;
        this.mList = list;
    }

    @UiThread
    public void setList(List<E> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<E> getList() {
        return mList;
    }

    @Override
    public final BasicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header holders are built from the stored header view rather than being created from
        // parent.
        return viewType == TYPE_HEADER ? createHeaderHolder(mHeaderView) : createHolder(parent, viewType);
    }

    public abstract BasicHolder createHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(BasicHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            holder.bind(mHeadData, position);
            return;
        }
        if (mHeaderView != null) {
            // Turns the adapter position into a list index: with a header, adapter position 3
            // binds list item 2.
            position--;
        }
        final int realPosition = position;
        holder.bind(mList.get(position), position);
        if (mItemClickListener != null) {
            // Each bind sets a new listener that replaces the old one, so a recycled view reports
            // the item it was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(mList.get(realPosition), realPosition);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    public BasicHolder createHeaderHolder(View headerView) {
        return null;
    }

    @Override
    public int getItemCount() {
        // Example: a header plus a five-item list gives 6; a null list and no header give 0.
        int count = (mHeaderView == null) ? 0 : 1;
        if (mList != null) {
            count += mList.size();
        }
        return count;
    }

    public void setHeaderView(View headerView, Object headData) {
        // Replacing an existing header is reported as a removal at position 0, then an insertion.
        if (mHeaderView != null) {
            mHeaderView = null;
            notifyItemRemoved(0);
        }
        mHeaderView = headerView;
        mHeadData = headData;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }
}
