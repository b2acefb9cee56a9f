/*
 * Fills four TextViews in a LinearLayout row from two variables: an observable SectionActive gives
 * the theme, address and user name, and a plain String gives the time. setSection sets dirty bit
 * 0x1 and listens to the object. setTime sets bit 0x2 but does not listen to anything.
 * invalidateAll sets bit 0x4. executeBindings swaps out the flags and uses two masks, so a time
 * change rewrites only the time view and a section change rewrites only the three section views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.SectionActive;

/**
 * Binds item_section_active: theme, time, address and author of a teaching activity row.
 */
public class ItemSectionActiveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No child is looked up by id, so all four TextViews are reached only through their
        // binding tags.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private SectionActive mSection;
    private String mTime;
    // dirty flags
    // 0x1 section, 0x2 time; 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemSectionActiveBinding(DataBindingComponent bindingComponent, View root) {
        // Only section is observed, at local field 0; time is a String and has no listener.
        super(bindingComponent, root, 1);
        // Five slots: the root and the four TextViews, with slot 2 holding the time.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both masks, 0x5 and 0x6, so the first pass writes all four texts.
            mDirtyFlags = 0x4L;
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
            // An id other than section or time returns false.
            case BR.section:
                setSection((SectionActive) variable);
                break;
            case BR.time:
                setTime((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSection(SectionActive section) {
        // Moves the change listener under local field 0 to the new section, so changes to a
        // previous object no longer mark this row.
        updateRegistration(0, section);
        this.mSection = section;
        synchronized (this) {
            // Example: bit 0x1 gives 0x1 & 0x5 = 0x1 but 0x1 & 0x6 = 0, so only the theme, address
            // and user name are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    public SectionActive getSection() {
        return mSection;
    }

    public void setTime(String time) {
        // No updateRegistration call here, so later changes inside the String's owner never reach
        // this binding; only another setTime does.
        this.mTime = time;
        synchronized (this) {
            // Example: bit 0x2 gives 0x2 & 0x5 = 0 and 0x2 & 0x6 = 0x2, so only the time view is
            // rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    public String getTime() {
        return mTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is section; time never reaches this method.
            case 0:
                return onChangeSection((SectionActive) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSection(SectionActive section, int fieldId) {
        // Only a whole-object notification sets bit 0x1; a change reported for one property id
        // returns false and causes no pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionActive section = mSection;
        String time = mTime;
        String sectionTheme = null;
        String sectionAddress = null;
        String sectionUserName = null;
        // A null section leaves all three strings null, so their views are cleared, while the time
        // view is unaffected.
        if (section != null) {
            sectionTheme = section.getTheme();
            sectionAddress = section.getAddress();
            sectionUserName = section.getUserName();
        }

        // 0x5 combines the section bit with the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, sectionTheme);
            TextViewBindingAdapter.setText(this.mboundView3, sectionAddress);
            TextViewBindingAdapter.setText(this.mboundView4, sectionUserName);
        }

        // 0x6 combines the time bit with the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, time);
        }
    }

    public static ItemSectionActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSectionActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSectionActiveBinding) DataBindingUtil.inflate(inflater, R.layout.item_section_active, root, attachToRoot, bindingComponent);
    }

    public static ItemSectionActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSectionActiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_section_active, null, false), bindingComponent);
    }

    public static ItemSectionActiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSectionActiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that is not the root of item_section_active makes bind throw a RuntimeException
        // with the tag it found.
        if (!"layout/item_section_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSectionActiveBinding(bindingComponent, view);
    }
}
