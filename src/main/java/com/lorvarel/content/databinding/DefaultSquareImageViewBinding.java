/*
 * Binds a square-image layout, a LinearLayout wrapping a CustomSimpleDraweeView, to one String
 * variable holding an image URL. setVariable and setUrl store the value, set a dirty bit and
 * request a rebind. executeBindings then takes and clears the bits and calls setImageUrl on the
 * image view. The string is not registered for change notifications, so a new URL reaches the view
 * only through setUrl or setVariable.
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

import com.lorvarel.content.R;
import com.lorvarel.widget.view.CustomSimpleDraweeView;

public class DefaultSquareImageViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private String mUrl;
    /**
     * Bit 1 marks a new Url and bit 2 a full refresh; -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    public final CustomSimpleDraweeView image;
    private final LinearLayout mboundView0;

    public DefaultSquareImageViewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, since a plain String is never registered with
        // updateRegistration.
        super(bindingComponent, root, 0);
        // Two entries: index 0 is the root layout and index 1 the image view, matching the casts
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (CustomSimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit, so the first bind calls setImageUrl even while Url is
        // still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            // 112 is the only id handled; the cast throws ClassCastException if a non-String is
            // passed for it.
            case 112:
                setUrl((String) variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void setUrl(String Url) {
        this.mUrl = Url;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(112);
        // Changes flagged before the scheduled pass runs are applied together in one
        // executeBindings call.
        super.requestRebind();
    }

    public String getUrl() {
        return this.mUrl;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are never field changes to handle.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String Url = this.mUrl;
        // The mask 3 matches either bit: flags are 1 after setUrl and 2 after invalidateAll, while
        // 0 leaves the image untouched.
        if ((dirtyFlags & 3) != 0) {
            this.image.setImageUrl(Url);
        }
    }

    public static DefaultSquareImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultSquareImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DefaultSquareImageViewBinding) DataBindingUtil.inflate(inflater, R.layout.default_square_image_view, root, attachToRoot, bindingComponent);
    }

    public static DefaultSquareImageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultSquareImageViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.default_square_image_view, null, false), bindingComponent);
    }

    public static DefaultSquareImageViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultSquareImageViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for default_square_image_view; anything else throws.
        if ("layout/default_square_image_view_0".equals(view.getTag())) {
            return new DefaultSquareImageViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
