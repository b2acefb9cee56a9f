/*
 * Holds direct references to the four views of a wage row, a circular icon and three text views,
 * so callers can set them themselves. It declares no variables: setVariable returns false and
 * executeBindings only clears the dirty bits, so a binding pass never writes into these views.
 * Instances come from inflate, or from bind on a view that carries this layout's root tag.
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
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.widget.view.CircleTextImageView;

/**
 * Binds item_wage_detail: one wage item. MyWageActivity fills the views by id itself, so
 * there are no variables.
 */
public class ItemWageDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to the slot of the bindings array where its view is stored: icon at 1, tag
        // at 2, wave at 3 and mm_number at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.tag, 2);
        sViewsWithIds.put(R.id.wave, 3);
        sViewsWithIds.put(R.id.mm_number, 4);
    }

    // views
    private final LinearLayout mboundView0;
    public final CircleTextImageView icon;
    public final TextView tag;
    public final TextView wave;
    public final TextView mmNumber;
    // dirty flags
    // 0x1 full rebind
    private long mDirtyFlags = -1L;

    public ItemWageDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, since nothing here is observable.
        super(bindingComponent, root, 0);
        // Five slots: the root LinearLayout at 0 plus the four views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root had a lookup tag to clear; the tags of the views found by id are left
        // untouched.
        this.mboundView0.setTag(null);
        this.icon = (CircleTextImageView) bindings[1];
        this.tag = (TextView) bindings[2];
        this.wave = (TextView) bindings[3];
        this.mmNumber = (TextView) bindings[4];
        setRootTag(root);
        // Sets the single full-rebind bit. The pass it triggers has nothing to bind and just
        // clears that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is not used; clearing the flags is what ends the pending state.
            mDirtyFlags = 0;
        }
    }

    public static ItemWageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemWageDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_wage_detail, root, attachToRoot, bindingComponent);
    }

    public static ItemWageDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWageDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.item_wage_detail, null, false), bindingComponent);
    }

    public static ItemWageDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWageDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this root tag, including one already bound, throws an exception that
        // reports the tag it found.
        if (!"layout/item_wage_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWageDetailBinding(bindingComponent, view);
    }
}
