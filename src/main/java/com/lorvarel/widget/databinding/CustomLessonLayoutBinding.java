/*
 * Binding for custom_lesson_layout, giving direct fields for its two RecyclerViews. Every inflate
 * and bind overload leads to the constructor, which looks the views up once, stores this binding
 * on the root and marks it dirty. Since the layout has no variables or observed fields,
 * executeBindings has nothing to set and only resets the dirty flags.
 */
package com.lorvarel.widget.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvarel.widget.R;

/**
 * Binds custom_lesson_layout: the lesson column and the timetable grid, which LessonLayout
 * scrolls together. No variables.
 */
public class CustomLessonLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold recycler_lesson and recycler_content, in that order; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.recycler_lesson, 1);
        sViewsWithIds.put(R.id.recycler_content, 2);
    }

    // views
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerLesson;
    public final RecyclerView recyclerContent;
    // dirty flags
    // 0x1 full rebind
    private long mDirtyFlags = -1L;

    public CustomLessonLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root and the two RecyclerViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag that bind checks is cleared here, so the same view cannot pass bind a second
        // time.
        this.mboundView0.setTag(null);
        this.recyclerLesson = (RecyclerView) bindings[1];
        this.recyclerContent = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for a later pass that will run executeBindings.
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
        // No variables exist, so any variableId returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CustomLessonLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomLessonLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root as well as bound.
        return (CustomLessonLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.custom_lesson_layout, root, attachToRoot, bindingComponent);
    }

    public static CustomLessonLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomLessonLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, layout params declared on the root are dropped.
        return bind(inflater.inflate(R.layout.custom_lesson_layout, null, false), bindingComponent);
    }

    public static CustomLessonLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomLessonLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries the tag "layout/custom_lesson_layout_0";
        // any other view throws a RuntimeException naming the tag it found.
        if (!"layout/custom_lesson_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomLessonLayoutBinding(bindingComponent, view);
    }
}
