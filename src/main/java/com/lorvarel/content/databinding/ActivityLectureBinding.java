/*
 * Binds the activity_lecture layout, which is a root LinearLayout holding one included tab-layout
 * binding; the binding has no variables of its own. The static inflate and bind methods create or
 * check the view tree and build the binding. Its constructor maps the views into a two-slot array
 * and marks everything dirty. Dirty state lives in mDirtyFlags under the object's lock.
 * invalidateAll and onChangeTabLayout set bits, and executeBindings clears them and then runs the
 * included binding's pending work.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvarel.content.R;

public class ActivityLectureBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view and slot 1 is the included tab layout, so the include table
        // covers two binding slots; setIncludes(0, ...) records that the include sits inside the
        // view at slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[]{"activity_default_tab_layout"},
            new int[]{1},
            new int[]{R.layout.activity_default_tab_layout});
        sViewsWithIds = null;
    }

    // views
    public final com.lorvarel.content.databinding.ActivityDefaultTabLayoutBinding tabLayout;
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, then the constructor's invalidateAll call overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityLectureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local field slot, which onFieldChange handles as localFieldId 0 for
        // the tab layout.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root LinearLayout.
        this.mboundView0.setTag(null);
        this.tabLayout = (com.lorvarel.content.databinding.ActivityDefaultTabLayoutBinding) bindings[1];
        setContainedBinding(this.tabLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending tabLayout bit is replaced by the single
                // full-invalidation bit 0x2, which still makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        tabLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabLayout((com.lorvarel.content.databinding.ActivityDefaultTabLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0x1 and returns true; any other id returns false.
     */
    private boolean onChangeTabLayout(com.lorvarel.content.databinding.ActivityDefaultTabLayoutBinding TabLayout, int fieldId) {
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
        // Reads and zeroes the flags in one locked step, so a change made while bindings run lands
        // in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Has no expressions of its own, so a pass only pushes pending work into the included tab
        // layout.
        executeBindingsOn(tabLayout);
    }
    // static methods
    public static ActivityLectureBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLectureBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLectureBinding)DataBindingUtil.<ActivityLectureBinding>inflate(inflater, R.layout.activity_lecture, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, then goes through bind so the root tag is
     * checked.
     */
    public static ActivityLectureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLectureBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_lecture, null, false), bindingComponent);
    }
    public static ActivityLectureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLectureBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; a null tag, or one from another layout such as
        // "layout/activity_lesson_0", throws with the tag shown in the message.
        if (!"layout/activity_lecture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLectureBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): tabLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
