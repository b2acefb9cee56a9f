/*
 * Shows a rate string in a popup whose whole layout is one TextView. setRate stores the string,
 * sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the bits and, when the
 * rate bit or the full-rebind bit is set, writes the string into the TextView. The value is a
 * plain String, so nothing is observed and it changes only through setRate or setVariable with
 * BR.rate.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;

/**
 * Binds popup_window_week_attendance_tip: the rate shown above a bar of the week chart.
 */
public class PopupWindowWeekAttendanceTipBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The single view is the root, so no id table is needed.
        sViewsWithIds = null;
    }

    // views
    private final TextView mboundView0;
    // variables
    private String mRate;
    // dirty flags
    // 0x1 rate; 0x2 full rebind
    private long mDirtyFlags = -1L;

    public PopupWindowWeekAttendanceTipBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, because a String cannot notify changes.
        super(bindingComponent, root, 0);
        // One slot, holding the root TextView itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        // Clearing the root's tag means this same view fails bind's tag check afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2, so the first pass sets the text, which is null if setRate has not
        // been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending rate bit, since the full bit alone already matches the mask
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rate change or a full rebind has not been drawn yet.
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
            // The one variable this layout accepts; the value is cast to String.
            case BR.rate:
                setRate((String) variable);
                break;
            default:
                // Returns false so the caller knows the id is not used here.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRate(String rate) {
        this.mRate = rate;
        synchronized (this) {
            // Bit 0x1 marks only the rate as changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's rate property before the redraw is scheduled.
        notifyPropertyChanged(BR.rate);
        super.requestRebind();
    }

    public String getRate() {
        return mRate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and resets under the lock, so a setRate during the pass leaves a bit set for
            // the next pass.
            mDirtyFlags = 0;
        }
        String rate = mRate;

        // 0x3 is the rate bit 0x1 plus the full bit 0x2. After setRate("95%") the flags are 0x1,
        // and 0x1 & 0x3 = 1, so the text becomes "95%".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, rate);
        }
    }

    public static PopupWindowWeekAttendanceTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowWeekAttendanceTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopupWindowWeekAttendanceTipBinding) DataBindingUtil.inflate(inflater, R.layout.popup_window_week_attendance_tip, root, attachToRoot, bindingComponent);
    }

    public static PopupWindowWeekAttendanceTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowWeekAttendanceTipBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the view goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.popup_window_week_attendance_tip, null, false), bindingComponent);
    }

    public static PopupWindowWeekAttendanceTipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowWeekAttendanceTipBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's root tag throws an exception that names the tag found.
        if (!"layout/popup_window_week_attendance_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWindowWeekAttendanceTipBinding(bindingComponent, view);
    }
}
