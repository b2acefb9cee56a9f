/*
 * Binds one inspection row: a single String variable becomes the label of a CheckBox inside a
 * LinearLayout. setText or setVariable stores the string, marks bit 0x1 and requests a rebind.
 * executeBindings then writes the string to the checkbox. The string is a plain value, so only
 * another setter call or invalidateAll causes a refresh. The static inflate and bind methods build
 * instances after checking the root tag.
 */
package com.lorvarel.content.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemInspectionBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Bit 0x1 is the text and bit 0x2 is a full rebind. The constructor's invalidateAll replaces
     * the starting value.
     */
    private long mDirtyFlags = -1L;

    public ItemInspectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only two slots: the root in 0 and the checkbox in 1. Neither is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so the first pass writes the label even if setText is
            // never called.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 100 is the id setText passes to notifyPropertyChanged. Any other id returns false.
            case 100:
                setText((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the string is the only change this binding tracks. onFieldChange always returns
     * false here.
     */
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Nullable
    private java.lang.String mText;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the setter's lock, so a setText during the pass
            // is picked up next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        if ((dirtyFlags & 0x3L) != 0) {

            // CheckBox extends TextView, so the TextView adapter sets the checkbox's label text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, text);
        }
    }
    @NonNull
    public static ItemInspectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInspectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_inspection through DataBindingUtil, honouring parent and attach flag.
        return (ItemInspectionBinding)android.databinding.DataBindingUtil.<ItemInspectionBinding>inflate(inflater, com.lorvarel.content.R.layout.item_inspection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInspectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInspectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then passes the view to bind for the tag check.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.item_inspection, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInspectionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInspectionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's throws a RuntimeException instead of being bound.
        if (!"layout/item_inspection_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInspectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
