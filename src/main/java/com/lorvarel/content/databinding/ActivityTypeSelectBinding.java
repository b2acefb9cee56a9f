/*
 * Binds the activity_type_select layout, a root LinearLayout holding an included default_title
 * binding and a RelativeLayout with an included empty_recycler_view binding and a
 * SetEmptyRecyclerView, and pushes one String variable, the title, into the included title
 * binding. Setters and change callbacks raise bits in mDirtyFlags under a lock and ask for a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose bits
 * were set. It finishes by running the pending bindings of both included layouts.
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
import android.widget.RelativeLayout;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;

public class ActivityTypeSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is raised when the included title binding reports a change, bit 2 by setTitle and bit
     * 4 by invalidateAll. The initial all-ones value is replaced with 4 by the constructor's call
     * to invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final EmptyRecyclerViewBinding mboundView11;
    private String mTitle;
    public final SetEmptyRecyclerView recyclerView;
    public final DefaultTitleBinding titleLayout;

    static {
        // Five view slots: 0 is the root, 1 is the RelativeLayout, 2 is the title include, 3 is
        // the empty-view include and 4 is the recycler view, which is found through its id.
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[] { "empty_recycler_view" }, new int[] { 3 }, new int[] { R.layout.empty_recycler_view });
        sIncludes.setIncludes(0, new String[] { "default_title" }, new int[] { 2 }, new int[] { R.layout.default_title });
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler_view, 4);
    }

    public ActivityTypeSelectBinding(DataBindingComponent component, View view) {
        // The 1 is the number of local observable slots; only local id 0, the title layout, is
        // handled in onFieldChange.
        super(component, view, 1);
        Object[] mapBindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) mapBindings[0];
        // The layout tag used to find this view during mapBindings is cleared once the view is
        // held in a field.
        mboundView0.setTag(null);
        mboundView1 = (RelativeLayout) mapBindings[1];
        mboundView1.setTag(null);
        mboundView11 = (EmptyRecyclerViewBinding) mapBindings[3];
        setContainedBinding(mboundView11);
        recyclerView = (SetEmptyRecyclerView) mapBindings[4];
        titleLayout = (DefaultTitleBinding) mapBindings[2];
        setContainedBinding(titleLayout);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings pushes mTitle into titleLayout, even
        // while it is still null.
        invalidateAll();
    }

    public static ActivityTypeSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTypeSelectBinding bind(View view, DataBindingComponent component) {
        // A view from another layout, or one with no tag, fails this equals check and throws
        // instead of being bound.
        if ( !"layout/activity_type_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityTypeSelectBinding(component, view);
    }

    public static ActivityTypeSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTypeSelectBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_type_select, null, false), component);
    }

    public static ActivityTypeSelectBinding inflate(LayoutInflater inflater, ViewGroup group, boolean isAttachedToParent) {
        return inflate(inflater, group, isAttachedToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTypeSelectBinding inflate(LayoutInflater inflater, ViewGroup group, boolean isAttachedToParent, DataBindingComponent component) {
        return (ActivityTypeSelectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_type_select, group, isAttachedToParent, component);
    }

    public void invalidateAll() {
        synchronized(this){
            // Assigns rather than ORs; every bit this pass reads is covered by a full pass.
            mDirtyFlags = 4L;
        }
        titleLayout.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if either included binding has work, even when this binding's own flags
        // are clear.
        if (!titleLayout.hasPendingBindings()) if (!mboundView11.hasPendingBindings()) return false;
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 104 is the same id setTitle passes to notifyPropertyChanged. Any other id returns
            // false, and a non-String value throws ClassCastException.
            case 104:
                setTitle((String) variable);
                return true;
            default:
        }
        return false;
    }

    public void setTitle(String title) {
        mTitle = title;
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags | 2);
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            default:
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        boolean bool_1 = false;
        switch (fieldId) {
            // Only field id 0 raises bit 1; any other field id returns false and requests no
            // rebind.
            case 0:
                synchronized(this) {
                    mDirtyFlags = (mDirtyFlags | 1);
                    bool_1 = true;
                }
                return bool_1;
            default:
        }
        return false;
    }

    protected void executeBindings() {
        String title = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets it under the lock, so a setter called afterwards raises
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title = mTitle;
        // 6 is bit 2 (setTitle) plus bit 4 (invalidateAll). After only setTitle, the flags are 2
        // and 2&6=2, so the title is pushed; after only a titleLayout change, the flags are 1 and
        // 1&6=0, so it is skipped.
        if ((dirtyFlags & 6) != 0) {
            titleLayout.setTitle(title);
        }
        // The included bindings run after their variables are set, so they apply the new title in
        // this same pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(mboundView11);
    }
}
