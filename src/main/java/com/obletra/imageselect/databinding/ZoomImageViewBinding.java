/*
 * Wraps a zoomable image inside a linear root, with one string variable for a url. setUrl and
 * getUrl only store and return that value, and nothing here sets a dirty bit for it or writes it
 * to a view. executeBindings just takes and clears the pending flags, so after the first pass
 * hasPendingBindings turns false. The zoomable view is exposed as the public image field.
 */
package com.obletra.imageselect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obletra.imageselect.R;
import com.lorvarel.widget.view.zoomable.zoomable.ZoomableDraweeView;

public class ZoomImageViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image is found by id and placed at bindings[1], so only the root is located by tag.
        sViewsWithIds.put(R.id.image, 1);
    }
    // views
    public final ZoomableDraweeView image;
    private final LinearLayout mboundView0;
    // variables
    private String mUrl;

    /**
     * Starts at -1 so that work is pending until invalidateAll sets 0x2 and a binding pass clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ZoomImageViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: the root at 0 and the image at 1. Clearing the root tag removes the
        // layout marker once mapping is done.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (com.lorvarel.widget.view.zoomable.zoomable.ZoomableDraweeView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Id 112 routes to setUrl and returns true. A value that is not a String fails the cast,
        // and any other id returns false.
        switch(variableId) {
            case 112 :
                setUrl((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUrl(String Url) {
        this.mUrl = Url;
    }
    public String getUrl() {
        return mUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock even though no view is updated, and this is what
        // lets hasPendingBindings report false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ZoomImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ZoomImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ZoomImageViewBinding) DataBindingUtil.inflate(inflater, R.layout.zoom_image_view, root, attachToRoot, bindingComponent);
    }
    public static ZoomImageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ZoomImageViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.zoom_image_view, null, false), bindingComponent);
    }
    public static ZoomImageViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ZoomImageViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's marker throws instead of being wrapped.
        if (!"layout/zoom_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZoomImageViewBinding(bindingComponent, view);
    }
}
