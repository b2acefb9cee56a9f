/*
 * Binds the activity_list_car layout. Its root LinearLayout holds an included title binding and a
 * RelativeLayout. That RelativeLayout contains a SetEmptyRecyclerView found by id and an included
 * empty_recycler_view binding. A single String variable, the title, flows from setTitle through
 * flag 0x2 in mDirtyFlags into the title binding during executeBindings. Both included bindings
 * are invalidated, checked for pending work and executed together with this one. Only the title
 * binding is handled in onFieldChange and receives a value.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvarel.content.R;

public class ActivityListCarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the RelativeLayout, 2 the included title, 3 the included
        // empty view and 4 the recycler view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[]{"default_title"},
            new int[]{2},
            new int[]{R.layout.default_title});
        // Index 1 means the empty_recycler_view include sits inside the RelativeLayout at slot 1,
        // while the title include sits in the root at slot 0.
        sIncludes.setIncludes(1,
            new String[]{"empty_recycler_view"},
            new int[]{3},
            new int[]{R.layout.empty_recycler_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is found by its id and stored in slot 4.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    // views
    public final com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView recyclerView;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Parent of the empty-view include; its binding tag is cleared in the constructor.
     */
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Bound to the included empty_recycler_view layout; here it is only invalidated and executed,
     * never given a value.
     */
    private final com.lorvarel.widget.databinding.EmptyRecyclerViewBinding mboundView11;
    // variables
    private String mTitle;

    /**
     * All bits are set until the constructor's invalidateAll makes the value 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityListCarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local field slot; onFieldChange maps id 0 to titleLayout, and mboundView11 has no
        // case there.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the tag that mapBindings matched on the RelativeLayout, as is done for the root
        // above.
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.lorvarel.widget.databinding.EmptyRecyclerViewBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.recyclerView = (com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView) bindings[4];
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to pending bits; 0x4 alone still satisfies the 0x6
                // title mask.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        // The empty-view binding is invalidated too, so a full refresh reaches both includes.
        mboundView11.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        // Checked after the title binding; either one with pending work makes the whole binding
        // pending.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 104 is handled, and its value must be a String or the cast throws; other ids
            // return false.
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
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        // Schedules a rebind instead of running bindings now, so several setTitle calls before the
        // pass end in one update with the last value.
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
     * Sets flag 0x1 for field id 0 and returns false otherwise; that bit alone does not satisfy
     * the 0x6 mask, so it triggers no setTitle.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Example: setTitle("A") leaves the flags at 0x2, and 0x2 & 0x6 = 0x2, so "A" is pushed; a
        // pass with only 0x1 set skips this and just runs the includes.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(title);
        }
        executeBindingsOn(titleLayout);
        // Runs after the title binding; the empty-view binding gets no values here but still
        // applies its own pending work.
        executeBindingsOn(mboundView11);
    }
    // static methods
    public static ActivityListCarBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListCarBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityListCarBinding)DataBindingUtil.<ActivityListCarBinding>inflate(inflater, R.layout.activity_list_car, root, attachToRoot, bindingComponent);
    }
    public static ActivityListCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListCarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_list_car, null, false), bindingComponent);
    }
    public static ActivityListCarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListCarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly with this string is accepted; otherwise a RuntimeException
        // names the tag it found.
        if (!"layout/activity_list_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityListCarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
