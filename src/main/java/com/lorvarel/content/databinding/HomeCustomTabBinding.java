/*
 * Ties a layout with no data variables to its views: a RelativeLayout root and a TextView exposed
 * as num. All inflate and bind paths reach the constructor, which maps both views, hands the
 * root's tag over to this binding and schedules one pass. That pass only zeroes the dirty flag,
 * because nothing in the layout is bound to data, so the badge text has to be set on num directly.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvarel.content.R;

/**
 * Binds home_custom_tab, the custom view of a home tab. TabLayout fills the android icon and
 * text1 children; num is the badge.
 */
public class HomeCustomTabBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is found by R.id.num; no other child is listed, so no other child is reachable
        // from this binding.
        sViewsWithIds.put(R.id.num, 1);
    }

    // views
    private final RelativeLayout mboundView0;
    public final TextView num;
    // dirty flags
    // 0x1 full rebind
    private long mDirtyFlags = -1L;

    public HomeCustomTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at index 0 and num at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag checked in bind before setRootTag attaches the binding to the
        // root.
        this.mboundView0.setTag(null);
        this.num = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit under the lock shared with executeBindings, then asks
            // for a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to set, so any id returns false.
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
            // Swaps the flags out under the lock; there is nothing to write to the views
            // afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HomeCustomTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeCustomTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeCustomTabBinding) DataBindingUtil.inflate(inflater, R.layout.home_custom_tab, root, attachToRoot, bindingComponent);
    }

    public static HomeCustomTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeCustomTabBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and attachToRoot false, so the root is returned unattached
        // and checked by bind.
        return bind(inflater.inflate(R.layout.home_custom_tab, null, false), bindingComponent);
    }

    public static HomeCustomTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeCustomTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one that is not this layout's root, fails here
        // with a RuntimeException.
        if (!"layout/home_custom_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeCustomTabBinding(bindingComponent, view);
    }
}
