/*
 * Binds the activity_show_big_image layout, whose one variable, title, is shown in an untagged
 * TextView beside a ViewPager exposed for the caller. setTitle records the value and sets dirty
 * bit 0x1, invalidateAll sets bit 0x2, and executeBindings writes the title when either bit is
 * set. The binding observes no fields, so its text changes only through setTitle, setVariable or
 * invalidateAll.
 */
package com.obletra.imageselect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.imageselect.BR;
import com.obletra.imageselect.R;

public class ActivityShowBigImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null sIncludes means this layout has no include tags, so no slot holds a nested
        // binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager takes slot 2 of three. Slot 0 is the root and slot 1 the TextView, which has
        // no id and is reached only through its layout tag.
        sViewsWithIds.put(R.id.pager, 2);
    }

    public final ViewPager pager;
    private String mTitle;
    /**
     * Starting at -1 marks everything dirty until the constructor's invalidateAll replaces the
     * flags with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;

    public ActivityShowBigImageBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means there are no observed fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pager = (android.support.v4.view.ViewPager) bindings[2];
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
                // Pending work exists only while a flag bit is set; executeBindings clears them
                // all at once.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.title:
                setTitle((String) variable);
                break;
            default:
                // Any ID other than BR.title is refused with false, and the value is not stored.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The new title is not shown here; it waits until requestRebind leads to executeBindings.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;

        // 0x3 is the title bit 0x1 plus the invalidate-all bit 0x2, so the first pass after
        // construction writes the title even when it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }

    public static ActivityShowBigImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShowBigImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityShowBigImageBinding>inflate(inflater,
                com.lorvarel.content.R.layout.activity_show_big_image, root, attachToRoot, bindingComponent);
    }

    public static ActivityShowBigImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShowBigImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_show_big_image, null, false),
                bindingComponent);
    }

    public static ActivityShowBigImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShowBigImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's generated marker is rejected with a
        // RuntimeException before any binding is built.
        if (!"layout/activity_show_big_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShowBigImageBinding(bindingComponent, view);
    }
}
