/*
 * Loads a URL string into a SimpleDraweeView that makes up the whole layout. setUrl stores the
 * string, sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags and,
 * when the url bit or the full-rebind bit is set, passes the string to setImageURI. Nothing is
 * observed, so the image changes only through setUrl or setVariable with BR.url.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvarel.content.BR;
import com.lorvarel.content.R;

/**
 * Binds recycler_home_head_layout, the banner above the module list. url is a Fresco URI.
 */
public class RecyclerHomeHeadLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root is the only view, so no id table is needed.
        sViewsWithIds = null;
    }

    // views
    private final SimpleDraweeView mboundView0;
    // variables
    private String mUrl;
    // dirty flags
    // 0x1 url; 0x2 full rebind
    private long mDirtyFlags = -1L;

    public RecyclerHomeHeadLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields.
        super(bindingComponent, root, 0);
        // One slot, holding the root SimpleDraweeView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (SimpleDraweeView) bindings[0];
        // Clears the root's tag, after which bind no longer accepts this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2, so the first pass hands mUrl to the view even if setUrl was never
        // called, in which case it passes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits, since 0x2 alone matches the mask used in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero until the next pass consumes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The only variable this layout accepts; the value is cast to String.
            case BR.url:
                setUrl((String) variable);
                break;
            default:
                // Unknown ids report false.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUrl(String url) {
        this.mUrl = url;
        synchronized (this) {
            // Bit 0x1 marks only the url as changed.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about url before the image is set again.
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so a setUrl arriving during the pass leaves its
            // bit set for the next pass.
            mDirtyFlags = 0;
        }
        String url = mUrl;

        // 0x3 is the url bit 0x1 plus the full bit 0x2. After setUrl the flags are 0x1, and 0x1 &
        // 0x3 = 1, so setImageURI runs; setting the same url again calls it again, because this
        // code does not compare the old and new values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setImageURI(url);
        }
    }

    public static RecyclerHomeHeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerHomeHeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerHomeHeadLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_home_head_layout, root, attachToRoot, bindingComponent);
    }

    public static RecyclerHomeHeadLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerHomeHeadLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate goes through bind's tag check.
        return bind(inflater.inflate(R.layout.recycler_home_head_layout, null, false), bindingComponent);
    }

    public static RecyclerHomeHeadLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerHomeHeadLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws, reporting the tag found, when the root does not carry this layout's tag.
        if (!"layout/recycler_home_head_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerHomeHeadLayoutBinding(bindingComponent, view);
    }
}
