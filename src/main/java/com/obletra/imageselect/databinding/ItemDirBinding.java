/*
 * Shows one folder entry: its name, plus a count text built from a string resource and the
 * folder's size. setFolder stores the folder, sets bit 0x1 and requests a rebind. executeBindings
 * then reads the folder once and writes both text views together. The layout used for inflation
 * comes from com.lorvarel.content.R, while the image view is looked up through this module's R id.
 */
package com.obletra.imageselect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.imageselect.R;
import com.obletra.imageselect.model.Folder;

public class ItemDirBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image has no binding expression, so it is mapped by id into bindings[3] and keeps
        // its tag.
        sViewsWithIds.put(R.id.id_dir_item_image, 3);
    }
    // views
    public final TextView idDirItemCount;
    public final ImageView idDirItemImage;
    public final TextView idDirItemName;
    private final RelativeLayout mboundView0;
    // variables
    private Folder mFolder;

    /**
     * 0x1 marks a new folder and 0x2 a full rebind. Starting at -1 keeps work pending until
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemDirBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idDirItemCount = (android.widget.TextView) bindings[2];
        this.idDirItemCount.setTag(null);
        this.idDirItemImage = (android.widget.ImageView) bindings[3];
        this.idDirItemName = (android.widget.TextView) bindings[1];
        this.idDirItemName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first pass fills both texts.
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
        switch(variableId) {
            // Id 29 is the same id that setFolder reports through notifyPropertyChanged. Any other
            // id returns false.
            case 29 :
                setFolder((com.obletra.imageselect.model.Folder) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Every call marks the folder dirty and requests a pass, even when the same object is set
     * again.
     */
    public void setFolder(com.obletra.imageselect.model.Folder Folder) {
        this.mFolder = Folder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public com.obletra.imageselect.model.Folder getFolder() {
        return mFolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a folder set during the pass
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String folderGetName = null;
        int folderGetSize = 0;
        java.lang.String javaLangStringFormatIdDirItemCountAndroidStringNum = null;
        android.content.res.Resources idDirItemCountResources = null;
        com.obletra.imageselect.model.Folder folder = mFolder;

        // Mask 0x3 covers both a new folder and a full rebind. With a null folder, the name stays
        // null and the size stays 0, so num_m is formatted with 0. With a size of 12, it is
        // formatted with 12.
        if ((dirtyFlags & 0x3L) != 0) {
            if (folder != null) {
                // read folder.name
                folderGetName = folder.getName();
                // read folder.size
                folderGetSize = folder.getSize();
            }
            // read idDirItemCount.getResources()

            idDirItemCountResources = idDirItemCount.getResources();
            // read @string/num_m
            javaLangStringFormatIdDirItemCountAndroidStringNum = idDirItemCountResources.getString(R.string.num_m, folderGetSize);
        }
        // Both texts are written together because they share one dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idDirItemCount, javaLangStringFormatIdDirItemCountAndroidStringNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idDirItemName, folderGetName);
        }
    }

    public static ItemDirBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDirBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemDirBinding) DataBindingUtil.inflate(inflater, com.lorvarel.content.R.layout.item_dir, root, attachToRoot, bindingComponent);
    }
    public static ItemDirBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDirBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lorvarel.content.R.layout.item_dir, null, false), bindingComponent);
    }
    public static ItemDirBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDirBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not inflated from item_dir lack this root tag and are rejected with an exception.
        if (!"layout/item_dir_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDirBinding(bindingComponent, view);
    }
}
