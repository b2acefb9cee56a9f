/*
 * Binds the activity_list_calendar layout, which is a root LinearLayout with an included title
 * binding and two RecyclerViews found by id, plus a String title variable. The static inflate and
 * bind methods create or verify the view tree. The constructor maps that tree into a four-slot
 * array, links the included binding and invalidates everything. setTitle and changes from the
 * title binding set bits in mDirtyFlags under the object's lock. executeBindings clears those
 * bits, forwards the title to the included binding when needed and then runs that binding. The two
 * lists get no values here; callers reach them through the public fields.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvarel.content.R;

public class ActivityListCalendarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 is the included default_title and 2 and 3 are the two
        // lists; the include is recorded as a child of slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[]{"default_title"},
            new int[]{1},
            new int[]{R.layout.default_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Both lists are found by view id, to_do_list_view into slot 2 and done_list_view into
        // slot 3, matching the casts in the constructor.
        sViewsWithIds.put(R.id.to_do_list_view, 2);
        sViewsWithIds.put(R.id.done_list_view, 3);
    }

    // views
    public final android.support.v7.widget.RecyclerView doneListView;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    public final android.support.v7.widget.RecyclerView toDoListView;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private String mTitle;

    /**
     * Every bit is set at first; invalidateAll in the constructor resets the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityListCalendarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local field slot, which onFieldChange uses as id 0 for the title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.doneListView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[1];
        // Links the included binding to this one; the plain RecyclerViews need no such call.
        setContainedBinding(this.titleLayout);
        this.toDoListView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both this binding and the title binding
        // rebind fully on the next pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if it has any flag set, or failing that if the included title
            // binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Accepts only id 104, cast to String; any other id returns false and leaves the title
            // unchanged.
            case 104 :
                setTitle((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        // ORs in the title bit 0x2 under the same lock that executeBindings uses to read and clear
        // the flags.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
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
     * Marks flag 0x1 for field id 0 only; for any other id it returns false, reporting that
     * nothing changed.
     */
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then zeroes the flags in one locked step, so a setTitle call during this pass
            // sets bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0x6 is the title bit (0x2) plus the full-invalidation bit (0x4). After construction the
        // flags are 0x4, and 0x4 & 0x6 = 0x4, so even a null title is pushed on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(title);
        }
        executeBindingsOn(titleLayout);
    }
    // static methods
    public static ActivityListCalendarBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListCalendarBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityListCalendarBinding)DataBindingUtil.<ActivityListCalendarBinding>inflate(inflater, R.layout.activity_list_calendar, root, attachToRoot, bindingComponent);
    }
    public static ActivityListCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListCalendarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root's tag is still checked.
        return bind(inflater.inflate(R.layout.activity_list_calendar, null, false), bindingComponent);
    }
    public static ActivityListCalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListCalendarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view's tag differs from this string or is null; the message includes the
        // actual tag.
        if (!"layout/activity_list_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityListCalendarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
