/*
 * Shows the theme, time range, address, car and room of one SectionActive in five TextViews, and
 * exposes the teacher GridView for callers to fill. setSection registers for the section's change
 * notifications, stores it, sets dirty bit 0x1 and asks for a rebind. A whole-object change
 * notification from the section sets the same bit through onFieldChange. executeBindings then
 * clears the flags under the lock, reads all five values in one pass and writes them together.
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.section.SectionActive;

/**
 * Binds section_active_info: theme, time, address, car and room of a teaching activity.
 * The teacher_grid_view GridView is filled by the host activities.
 */
public class SectionActiveInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the grid is found by id; index 6 places it after the root (0) and the five bound
        // TextViews (1 to 5) in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teacher_grid_view, 6);
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    public final GridView teacherGridView;
    // variables
    private SectionActive mSection;
    // dirty flags
    // 0x1 section; 0x2 full rebind
    private long mDirtyFlags = -1L;

    public SectionActiveInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which setSection fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Seven slots: the root, five text views and the grid.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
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
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.teacherGridView = (GridView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 0x2 is enough, because that bit alone passes the 0x3 test in
            // executeBindings.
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
            case BR.section:
                // A value of another type passed with BR.section fails this cast with a
                // ClassCastException.
                setSection((SectionActive) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSection(SectionActive section) {
        // Moves the change listener from the previous section to the new one; with null, only the
        // old registration is dropped.
        updateRegistration(0, section);
        this.mSection = section;
        synchronized (this) {
            // The OR keeps a pending full-rebind bit from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    public SectionActive getSection() {
        return mSection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field, so every other id falls through to false.
                return onChangeSection((SectionActive) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSection(SectionActive section, int fieldId) {
        // Only a whole-object notification (BR._all) marks the section dirty. A notification
        // naming one property returns false and schedules nothing, so that change shows only after
        // the next setSection or invalidateAll.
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
            // Clearing inside the lock means a notification arriving during the writes sets a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        SectionActive section = mSection;
        // All five values start as null, so with no section every view is written with null and
        // cleared.
        String sectionTheme = null;
        String sectionTime = null;
        String sectionAddress = null;
        String sectionCar = null;
        String sectionRoom = null;
        if (section != null) {
            sectionTheme = section.getTheme();
            // For example, start text "08:00" and end text "09:30" give "08:00 - 09:30".
            sectionTime = section.getStartTimeText() + " - " + section.getEndTimeText();
            sectionAddress = section.getAddress();
            sectionCar = section.getCarText();
            sectionRoom = section.getRoomText();
        }

        // One flag test guards all five writes, so any change to the section rewrites every field.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, sectionTheme);
            TextViewBindingAdapter.setText(this.mboundView2, sectionTime);
            TextViewBindingAdapter.setText(this.mboundView3, sectionAddress);
            TextViewBindingAdapter.setText(this.mboundView4, sectionCar);
            TextViewBindingAdapter.setText(this.mboundView5, sectionRoom);
        }
    }

    public static SectionActiveInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SectionActiveInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SectionActiveInfoBinding) DataBindingUtil.inflate(inflater, R.layout.section_active_info, root, attachToRoot, bindingComponent);
    }

    public static SectionActiveInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SectionActiveInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.section_active_info, null, false), bindingComponent);
    }

    public static SectionActiveInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SectionActiveInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of section_active_info carries this tag; any other view throws instead of
        // being mapped wrongly.
        if (!"layout/section_active_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SectionActiveInfoBinding(bindingComponent, view);
    }
}
