/*
 * Binds the activity_lesson layout, which is a root LinearLayout holding an included title binding
 * and a LessonLayout found by id, plus one String variable, the title. setTitle stores the value,
 * sets flag 0x2 and asks for a rebind. executeBindings later copies the title into the included
 * title binding when that flag or the full-invalidation flag 0x4 is set. All flag updates go
 * through mDirtyFlags under the object's lock. The included binding is invalidated, checked for
 * pending work and executed alongside this one.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvarel.content.R;

public class ActivityLessonBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 is the included default_title binding and 2 is the
        // LessonLayout; the include is declared as sitting inside slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[]{"default_title"},
            new int[]{1},
            new int[]{R.layout.default_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The LessonLayout is located by its R.id.lesson id and stored in slot 2, rather than
        // found by a binding tag.
        sViewsWithIds.put(R.id.lesson, 2);
    }

    // views
    public final com.lorvarel.widget.view.layout.lesson.LessonLayout lesson;
    /**
     * Receives this binding's title through setTitle inside executeBindings.
     */
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private String mTitle;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityLessonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lesson = (com.lorvarel.widget.view.layout.lesson.LessonLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4; because the title check uses mask 0x6, the
                // title is pushed again on the next pass.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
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
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 104 is accepted, and its value is cast to String, so a non-String value
            // throws ClassCastException; other ids return false and change nothing.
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
        // Null is stored as is and later passed to titleLayout.setTitle.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding first, then schedules executeBindings rather than
        // running it now.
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
     * Field id 0 sets flag 0x1 and reports the change as handled; other ids are ignored.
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

        // Mask 0x6 covers the title bit and the full-invalidation bit. Example: after only
        // setTitle the flags are 0x2, and 0x2 & 0x6 = 0x2, so the title is pushed; after only a
        // titleLayout change they are 0x1, and 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs after the title is set, so the included binding applies the new value in the same
        // pass.
        executeBindingsOn(titleLayout);
    }
    // static methods
    public static ActivityLessonBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLessonBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLessonBinding)DataBindingUtil.<ActivityLessonBinding>inflate(inflater, R.layout.activity_lesson, root, attachToRoot, bindingComponent);
    }
    public static ActivityLessonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLessonBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_lesson, null, false), bindingComponent);
    }
    public static ActivityLessonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLessonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this string, including a null tag, by throwing
        // RuntimeException.
        if (!"layout/activity_lesson_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLessonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
