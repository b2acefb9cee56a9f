/*
 * Ties a layout with no data variables to its views: a LinearLayout root and one SimpleDraweeView,
 * which is exposed as headImage. Every static inflate and bind overload ends in the constructor.
 * The constructor maps the views once, moves the root's tag over to this binding and marks the
 * binding dirty. The layout has no expressions, so executeBindings only clears the dirty flag, and
 * callers load the image into headImage themselves.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvarel.content.R;

/**
 * Binds dialog_custom_upload_head_icon: the cropped head image to confirm. Its buttons call
 * the host's send and cancelSend.
 */
public class DialogCustomUploadHeadIconBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for this table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts R.id.head_image in slot 1 of the bindings array so that mapBindings finds that view
        // by its id; slot 0 is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_image, 1);
    }

    // views
    private final LinearLayout mboundView0;
    public final SimpleDraweeView headImage;
    // dirty flags
    // 0x1 full rebind
    private long mDirtyFlags = -1L;

    public DialogCustomUploadHeadIconBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 2 slots: index 0 for the root LinearLayout and index 1 for the view found
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind checked; setRootTag below then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.headImage = (SimpleDraweeView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings uses to read and zero the flags, so
            // a set and a swap never interleave.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit from construction, counts as pending
            // until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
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
            // Reading and zeroing under one lock means a flag set while a pass runs survives to
            // the next pass; no view is written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogCustomUploadHeadIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCustomUploadHeadIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogCustomUploadHeadIconBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_custom_upload_head_icon, root, attachToRoot, bindingComponent);
    }

    public static DialogCustomUploadHeadIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCustomUploadHeadIconBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params apply, then checks the root tag
        // through bind.
        return bind(inflater.inflate(R.layout.dialog_custom_upload_head_icon, null, false), bindingComponent);
    }

    public static DialogCustomUploadHeadIconBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCustomUploadHeadIconBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found for any view that is not this layout's
        // root, such as a child view or a root from another layout.
        if (!"layout/dialog_custom_upload_head_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCustomUploadHeadIconBinding(bindingComponent, view);
    }
}
