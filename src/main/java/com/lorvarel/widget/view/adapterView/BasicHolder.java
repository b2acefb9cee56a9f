/*
 * Base view holder that wraps its item view in a data binding when it is created; subclasses
 * implement bind to fill that binding from one data item and its position.
 */
package com.lorvarel.widget.view.adapterView;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BasicHolder<T, E extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected E mHolderBinding;
    protected OnRecyclerItemClickListener<T> mItemClickListener;

    public abstract void bind(T data, int pos);

    public BasicHolder(View v) {
        super(v);
        mHolderBinding = DataBindingUtil.bind(v);
    }
}
