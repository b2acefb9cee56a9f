/*
 * Binds the message center layout: a ConstraintLayout root holding an included empty-recycler-view
 * layout, a SuperSwipeRefreshLayout and a recycler view. The last two are exposed as public
 * fields. It declares no variables or observed fields, so its own only dirty state is the
 * full-refresh bit. Its work is forwarding invalidation, pending checks and execution to the
 * included binding, which keeps the included layout in step with this one.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;

public class FragmentHomeMessageCenterBinding extends ViewDataBinding {
    /**
     * Four slots: the root, the included binding and the two id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final EmptyRecyclerViewBinding mboundView0;
    private final ConstraintLayout mboundView01;
    public final SetEmptyRecyclerView recyclerView;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;

    static {
        // Index 0, the root itself, contains the include, and the include's binding goes to slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"empty_recycler_view"}, new int[]{1},
                new int[]{R.layout.empty_recycler_view});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding expressions, so slots 2 and 3 exist only to expose
        // them.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public static FragmentHomeMessageCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeMessageCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeMessageCenterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_message_center, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeMessageCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeMessageCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_message_center, null, false), bindingComponent);
    }

    public static FragmentHomeMessageCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeMessageCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_home_message_center_0".equals(view.getTag())) {
            return new FragmentHomeMessageCenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public FragmentHomeMessageCenterBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, since nothing here calls updateRegistration.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 1 holds the included binding and slot 0 the root ConstraintLayout, the reverse of
        // what the field names' digits suggest.
        mboundView0 = (EmptyRecyclerViewBinding) bindings[1];
        setContainedBinding(mboundView0);
        mboundView01 = (ConstraintLayout) bindings[0];
        mboundView01.setTag(null);
        recyclerView = (SetEmptyRecyclerView) bindings[3];
        swipeRefreshLayout = (SuperSwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidating the included binding too makes the first pass bind it fully.
        mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the included layout has changes.
        return mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call reports the variable as not set.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Only clears the full-refresh bit, as there are no expressions of its own to apply.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings every time this binding executes.
        executeBindingsOn(mboundView0);
    }
}
