/*
 * Binds a calendar-day cell layout to one String variable, day, which is written into the
 * CircleTextImageView at slot 1 through that view's own setText. The root LinearLayout is slot 0
 * and the flag View is slot 2. setDay sets bit 0x1, notifies BR.day and requests a rebind;
 * invalidateAll sets 0x2, and executeBindings writes the day when either bit is set. flag is
 * public for the owner to change, and this class does not modify it.
 */
package com.lorvarel.widget.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvarel.widget.BR;
import com.lorvarel.widget.R;
import com.lorvarel.widget.view.CircleTextImageView;

/**
 * Binds item_day: the day number of a calendar cell and the flag under it.
 */
public class ItemDayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids place the day view at slot 1 and the flag at slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.flag, 2);
    }

    // views
    private final LinearLayout mboundView0;
    public final CircleTextImageView text;
    public final View flag;
    // variables
    private String mDay;
    // dirty flags
    // 0x1 day; 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemDayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, for the root, the day view and the flag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text = (CircleTextImageView) bindings[1];
        // The flag is held as a plain View, so only View methods are available on it without a
        // cast.
        this.flag = (View) bindings[2];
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
        switch (variableId) {
            case BR.day:
                // A value that is not a String throws ClassCastException; other ids return false.
                setDay((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDay(String day) {
        this.mDay = day;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.day);
        super.requestRebind();
    }

    public String getDay() {
        return mDay;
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
            mDirtyFlags = 0;
        }
        // Read after the snapshot, so the latest setDay value is the one written.
        String day = mDay;

        // Example: setDay("15") leaves the flags at 0x1, and 0x1 & 0x3 = 1, so "15" is passed to
        // the view; a full pass (0x2) writes the current mDay.
        if ((dirtyFlags & 0x3L) != 0) {
            // The custom view's own setText is called directly, not TextViewBindingAdapter.
            this.text.setText(day);
        }
    }

    public static ItemDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemDayBinding) DataBindingUtil.inflate(inflater, R.layout.item_day, root, attachToRoot, bindingComponent);
    }

    public static ItemDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The cell is inflated without a parent and must be attached by the caller.
        return bind(inflater.inflate(R.layout.item_day, null, false), bindingComponent);
    }

    public static ItemDayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, ends in a RuntimeException here.
        if (!"layout/item_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDayBinding(bindingComponent, view);
    }
}
