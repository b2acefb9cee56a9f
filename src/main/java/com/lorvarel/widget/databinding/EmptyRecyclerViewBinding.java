/*
 * Wraps the empty-state layout, whose root TextView is exposed as emptyView, and has no variables
 * to bind. The constructor maps one slot, clears the root's tag and calls invalidateAll, which
 * sets the single full-rebind bit 0x1. executeBindings only clears that bit, so after the first
 * pass hasPendingBindings reports false. Any text shown comes from the layout or from callers
 * writing to emptyView.
 */
package com.lorvarel.widget.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvarel.widget.R;

/**
 * Binds empty_recycler_view: the root TextView is the empty_view that hosts pass to
 * SetEmptyRecyclerView.setEmptyView. No variables.
 */
public class EmptyRecyclerViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is needed, because the root TextView is the only view and fills slot 0.
        sViewsWithIds = null;
    }

    // views
    public final TextView emptyView;
    // dirty flags
    // 0x1 full rebind
    private long mDirtyFlags = -1L;

    public EmptyRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[0];
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id returns false and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags is the whole pass, because there is nothing to write into the
            // view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static EmptyRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EmptyRecyclerViewBinding) DataBindingUtil.inflate(inflater, R.layout.empty_recycler_view, root, attachToRoot, bindingComponent);
    }

    public static EmptyRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyRecyclerViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.empty_recycler_view, null, false), bindingComponent);
    }

    public static EmptyRecyclerViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyRecyclerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout is rejected before the constructor
        // casts it.
        if (!"layout/empty_recycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyRecyclerViewBinding(bindingComponent, view);
    }
}
