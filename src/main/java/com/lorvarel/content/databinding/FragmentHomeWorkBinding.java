/*
 * Wraps the fragment_home_work layout, whose only view is a SetEmptyRecyclerView at the root,
 * exposed as recyclerView for callers to configure. There are no variables and no observable
 * fields, so setVariable and onFieldChange always return false and executeBindings only clears the
 * dirty flags. The class still follows the usual inflate and bind path, and bind checks the root
 * tag before it builds an instance.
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

public class FragmentHomeWorkBinding extends ViewDataBinding {
    /**
     * Both tables are null because the single view is the root, which mapBindings finds in slot 0
     * without ids or includes.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    public final SetEmptyRecyclerView recyclerView;

    public FragmentHomeWorkBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are tracked.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        SetEmptyRecyclerView setEmptyRecyclerView = (SetEmptyRecyclerView) bindings[0];
        this.recyclerView = setEmptyRecyclerView;
        // The root's tag is cleared once mapBindings has placed it in slot 0.
        setEmptyRecyclerView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it only records that a rebind was requested.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the flags is the whole rebind, and afterwards hasPendingBindings
            // returns false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentHomeWorkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeWorkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeWorkBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_work, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeWorkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeWorkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_home_work, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentHomeWorkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeWorkBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact layout tag, a null tag included, is rejected with a
        // RuntimeException.
        if ("layout/fragment_home_work_0".equals(view.getTag())) {
            return new FragmentHomeWorkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
