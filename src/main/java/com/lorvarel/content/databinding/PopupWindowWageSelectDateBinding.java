/*
 * Exposes the RecyclerView of popup_window_wage_select_date as popRecyclerView so a caller can
 * fill it directly. With no variables, setVariable returns false and each binding pass just clears
 * the single full-rebind bit. Instances come from the inflate overloads or from bind, which
 * rejects any view whose tag is not this layout's root tag.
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
import android.widget.LinearLayout;

import com.lorvarel.content.R;

/**
 * Binds popup_window_wage_select_date: the month list of the wage screen. No variables.
 */
public class PopupWindowWageSelectDateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // pop_recycler_view is located by id and stored in slot 1.
        sViewsWithIds.put(R.id.pop_recycler_view, 1);
    }

    // views
    private final LinearLayout mboundView0;
    public final RecyclerView popRecyclerView;
    // dirty flags
    // 0x1 full rebind
    private long mDirtyFlags = -1L;

    public PopupWindowWageSelectDateBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields.
        super(bindingComponent, root, 0);
        // Slot 0 holds the root LinearLayout and slot 1 the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, which also means bind cannot accept this root a second
        // time.
        this.mboundView0.setTag(null);
        this.popRecyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        // The full-rebind bit set here is the only state a pass ever sees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1, which had every bit set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only the reset matters; the copy is unused.
            mDirtyFlags = 0;
        }
    }

    public static PopupWindowWageSelectDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowWageSelectDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Whether the view is attached follows attachToRoot. The cast relies on DataBindingUtil
        // returning this layout's binding class.
        return (PopupWindowWageSelectDateBinding) DataBindingUtil.inflate(inflater, R.layout.popup_window_wage_select_date, root, attachToRoot, bindingComponent);
    }

    public static PopupWindowWageSelectDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowWageSelectDateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the view goes through bind's tag check.
        return bind(inflater.inflate(R.layout.popup_window_wage_select_date, null, false), bindingComponent);
    }

    public static PopupWindowWageSelectDateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowWageSelectDateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws, reporting the tag found, when it differs from this layout's root tag.
        if (!"layout/popup_window_wage_select_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWindowWageSelectDateBinding(bindingComponent, view);
    }
}
