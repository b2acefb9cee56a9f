/*
 * Shows a grid cell with an image and a select button whose drawable reflects one boolean check
 * state. setIsCheck stores the flag, sets bit 0x1 and requests a rebind. executeBindings then
 * picks picture_selected or picture_unselected and sets it on the button. The SimpleDraweeView has
 * no binding and is only exposed as the public image field.
 */
package com.obletra.imageselect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.obletra.imageselect.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemGridBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image is mapped by id into bindings[2] because no expression binds it, so it keeps
        // its tag, unlike the button and the root.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    public final ImageButton idItemSelect;
    public final SimpleDraweeView image;
    private final RelativeLayout mboundView0;
    // variables
    private boolean mIsCheck;

    /**
     * 0x1 marks a changed check state and 0x2 a full rebind. Starting at -1 reports pending work
     * until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idItemSelect = (android.widget.ImageButton) bindings[1];
        this.idItemSelect.setTag(null);
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the button gets its first drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 42 matches the one setIsCheck notifies, and other ids return false. A null value
        // throws a NullPointerException when it is unboxed to boolean.
        switch(variableId) {
            case 42 :
                setIsCheck((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsCheck(boolean IsCheck) {
        this.mIsCheck = IsCheck;
        // Each call marks the flag dirty and requests a rebind, even when the value is unchanged.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public boolean getIsCheck() {
        return mIsCheck;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a toggle made during binding is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable idItemSelectAndroidDrawablePictureSelectedIdItemSelectAndroidDrawablePictureUnselected = null;
        boolean isCheckCastBooleanTrueBooleanFalse = false;
        boolean isCheck = mIsCheck;

        // Mask 0x3 runs on a changed flag or a full rebind. True loads picture_selected and false
        // loads picture_unselected, both looked up against the button through
        // getDrawableFromResource.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (isCheck) ? (true) : (false)
            isCheckCastBooleanTrueBooleanFalse = (isCheck) ? (true) : (false);
            if((dirtyFlags & 0x3L) != 0) {
                if(isCheckCastBooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read (isCheck) ? @drawable/picture_selected : @drawable/picture_unselected
            idItemSelectAndroidDrawablePictureSelectedIdItemSelectAndroidDrawablePictureUnselected = isCheckCastBooleanTrueBooleanFalse ? getDrawableFromResource(idItemSelect, R.drawable.picture_selected) : getDrawableFromResource(idItemSelect, R.drawable.picture_unselected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The chosen drawable replaces whatever the button showed before, on every pass where
            // the 0x3 test passes.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.idItemSelect, idItemSelectAndroidDrawablePictureSelectedIdItemSelectAndroidDrawablePictureUnselected);
        }
    }

    public static ItemGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemGridBinding) DataBindingUtil.inflate(inflater, com.lorvarel.content.R.layout.item_grid, root, attachToRoot, bindingComponent);
    }
    public static ItemGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGridBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lorvarel.content.R.layout.item_grid, null, false), bindingComponent);
    }
    public static ItemGridBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGridBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the item_grid layout tag is accepted, and anything else throws.
        if (!"layout/item_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGridBinding(bindingComponent, view);
    }
}
