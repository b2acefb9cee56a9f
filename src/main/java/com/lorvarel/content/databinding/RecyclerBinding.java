/*
 * Wraps a layout whose root is itself a RecyclerView and exposes it as recyclerView for the caller
 * to configure. There are no variables, so setVariable returns false and a binding pass only
 * clears the one full-rebind bit. Instances come from inflate or bind, and bind requires the root
 * to carry this layout's tag.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;

/**
 * Binds recycler: a bare RecyclerView used as a fragment body. No variables.
 */
public class RecyclerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id table is needed, because the only view is the root.
        sViewsWithIds = null;
    }

    // views
    public final RecyclerView recyclerView;
    // dirty flags
    // 0x1 full rebind
    private long mDirtyFlags = -1L;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields.
        super(bindingComponent, root, 0);
        // One slot, holding the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        // Here the root is recyclerView, so its tag is cleared and bind rejects this view
        // afterwards.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks bit 0x1 and requests a pass that only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only until the pending pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags ends the pending state; the copy is not read.
            mDirtyFlags = 0;
        }
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil returning this layout's binding class.
        return (RecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.recycler, root, attachToRoot, bindingComponent);
    }

    public static RecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate is followed by bind's tag check.
        return bind(inflater.inflate(R.layout.recycler, null, false), bindingComponent);
    }

    public static RecyclerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws, reporting the tag found, when it is not this layout's root tag.
        if (!"layout/recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerBinding(bindingComponent, view);
    }
}
