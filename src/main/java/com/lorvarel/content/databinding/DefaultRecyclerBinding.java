/*
 * Binding for a layout whose root is a single SetEmptyRecyclerView, exposed as the public
 * recyclerView field. It has no variables and no observed fields, so setVariable and onFieldChange
 * always return false. The only dirty state is the full-refresh bit that invalidateAll sets.
 * executeBindings just clears that bit. The static inflate and bind helpers are the ways to obtain
 * an instance.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;

public class DefaultRecyclerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Only bit 1 is used, and invalidateAll sets it; the -1 start value is overwritten in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    public final SetEmptyRecyclerView recyclerView;

    public DefaultRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, since nothing here is registered with updateRegistration.
        super(bindingComponent, root, 0);
        // One entry: index 0 is the root recycler view itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (SetEmptyRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so any id passed here is reported as not set.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // There is nothing to push into views; zeroing the flags is what makes hasPendingBindings
        // return false after a pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DefaultRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DefaultRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.default_recycler, root, attachToRoot, bindingComponent);
    }

    public static DefaultRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultRecyclerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.default_recycler, null, false), bindingComponent);
    }

    public static DefaultRecyclerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultRecyclerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for default_recycler is accepted; any other or missing tag throws
        // with the tag in the message.
        if ("layout/default_recycler_0".equals(view.getTag())) {
            return new DefaultRecyclerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
