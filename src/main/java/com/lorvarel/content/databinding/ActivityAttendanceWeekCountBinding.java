/*
 * Binds an attendance layout to two strings: the title goes to an included title bar, and the week
 * is formatted into an error message shown in a text view. Setters store a value, set a dirty bit
 * and request a rebind. executeBindings takes and clears the bits and updates only what changed.
 * It then runs the two included bindings, the title bar and an empty-state recycler view layout.
 * The static inflate and bind methods create instances from the layout resource.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;

public class ActivityAttendanceWeekCountBinding extends ViewDataBinding {

    /**
     * Eight slots are used. The root includes default_title at slot 3, and the RelativeLayout at
     * slot 2 includes empty_recycler_view at slot 4.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[] {"default_title"},
                new int[] {3},
                new int[] {R.layout.default_title});
        sIncludes.setIncludes(2,
                new String[] {"empty_recycler_view"},
                new int[] {4},
                new int[] {R.layout.empty_recycler_view});
        // Slots 5 to 7 hold views with ids but no bound values, exposed as public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.curve, 5);
        sViewsWithIds.put(R.id.today_error_layout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.RelativeLayout mboundView2;
    private final com.lorvarel.widget.databinding.EmptyRecyclerViewBinding mboundView21;
    public final com.lorvarel.widget.view.layout.curve.CurveLayout curve;
    public final com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView recyclerView;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    public final android.widget.LinearLayout todayErrorLayout;
    // variables
    private String mTitle;
    private String mWeek;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes one observed-object slot to super, which onFieldChange uses only for the title bar.
     * Slot 4, the included empty-view binding, is kept private as mboundView21 and attached as a
     * child like the title bar.
     */
    public ActivityAttendanceWeekCountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.curve = (com.lorvarel.widget.view.layout.curve.CurveLayout) bindings[5];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.lorvarel.widget.databinding.EmptyRecyclerViewBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.recyclerView = (com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView) bindings[7];
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[3];
        setContainedBinding(this.titleLayout);
        this.todayErrorLayout = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x8, which both masks in executeBindings include (0xc and 0xa), so the next pass
     * redoes the message and the title. Both included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8l;
        }
        titleLayout.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding or either included binding has bits set, checked in that order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for the two ids handled here. Other ids are ignored and return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        if (104 == variableId) {
            setTitle((String) variable);
            variableSet = true;
        }
        else if (115 == variableId) {
            setWeek((String) variable);
            variableSet = true;
        }
        return variableSet;
    }

    /**
     * Title uses bit 0x2 and week uses 0x4. Each setter reports its change with the id that
     * setVariable matches before requesting a rebind.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setWeek(String Week) {
        this.mWeek = Week;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public String getWeek() {
        return mWeek;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the title layout dirty, with bit 0x1. Other property ids return false.
     */
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so changes made during this pass are kept for
     * the next one. Mask 0xc is 0x4 (week) or 0x8 (all); mask 0xa is 0x2 (title) or 0x8.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorText = null;

        String title = mTitle;
        String week = mWeek;

        if ((dirtyFlags & 0xcl) != 0) {

                // Formats the week into the attendance_week_error_format string using the text
                // view's resources. A null week is still passed as a format argument, which Java
                // formatting writes as "null". A change to only the title (0x2) skips this block
                // and leaves the message as it was.
                errorText = mboundView1.getResources().getString(R.string.attendance_week_error_format, week);
        }
        if ((dirtyFlags & 0xcl) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, errorText);
        }
        // The title is handed to the title bar, which applies it when its own bindings run at the
        // end of this pass, before the empty-state layout's.
        if ((dirtyFlags & 0xal) != 0) {

                this.titleLayout.setTitle(title);
        }
        // batch finished
        executeBindingsOn(titleLayout);
        executeBindingsOn(mboundView21);
    }

    /**
     * Inflates through DataBindingUtil with the default binding component. The four-argument form
     * accepts a caller's component.
     */
    public static ActivityAttendanceWeekCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAttendanceWeekCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAttendanceWeekCountBinding)DataBindingUtil.inflate(inflater, com.lorvarel.content.R.layout.activity_attendance_week_count, root, attachToRoot, bindingComponent);
    }
    public static ActivityAttendanceWeekCountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without attaching to any parent, then binds the resulting root.
     */
    public static ActivityAttendanceWeekCountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_attendance_week_count, null, false), bindingComponent);
    }
    public static ActivityAttendanceWeekCountBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag layout/activity_attendance_week_count_0. Otherwise a
     * RuntimeException naming the actual tag is thrown and no binding is created.
     */
    public static ActivityAttendanceWeekCountBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_attendance_week_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAttendanceWeekCountBinding(bindingComponent, view);
    }
}
