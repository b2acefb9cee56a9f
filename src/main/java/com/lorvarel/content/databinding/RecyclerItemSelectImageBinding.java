/*
 * Holds the views of a picked-photo row and binds no data. There are no variables: setVariable
 * rejects every id, onFieldChange ignores every notice, and executeBindings only clears the dirty
 * flags. Callers fill the image and delete views themselves through the public fields. The inflate
 * and bind methods create instances from the layout after checking its marker tag.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvarel.content.R;

/**
 * Binds recycler_item_select_image: one picked photo with its delete button. The holder
 * loads the image and sets both listeners.
 */
public class RecyclerItemSelectImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        // The image and delete views are found by id at 1 and 2, and the root is index 0, for
        // three slots in all.
        sViewsWithIds.put(R.id.delete, 2);
    }

    // views
    private final FrameLayout mboundView0;
    public final SimpleDraweeView image;
    public final ImageView delete;
    // dirty flags
    // 0x1 full rebind
    private long mDirtyFlags = -1L;

    public RecyclerItemSelectImageBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, since nothing in the row is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.delete = (ImageView) bindings[2];
        setRootTag(root);
        // Marks the single full-rebind bit and schedules a pass, which has nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, so hasPendingBindings is true only until the next pass
            // clears it.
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
        // There are no variables, so every id returns false, even one that is valid in other
        // layouts.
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
            // Only resets the flags; no view is written here, and each pass ends the pending
            // state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RecyclerItemSelectImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemSelectImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerItemSelectImageBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_select_image, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemSelectImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemSelectImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the root's marker tag in bind.
        return bind(inflater.inflate(R.layout.recycler_item_select_image, null, false), bindingComponent);
    }

    public static RecyclerItemSelectImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemSelectImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's marker tag throws here, and the message shows the tag it
        // had.
        if (!"layout/recycler_item_select_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemSelectImageBinding(bindingComponent, view);
    }
}
