/*
 * Binds the class-notice publishing layout, which has no bindable variables. It captures two
 * RecyclerViews and an included title layout, and on a full refresh writes fixed right-button and
 * title text into that title binding. Its dirty bits are 0x1 for a change reported by the title
 * binding and 0x2 for a full refresh. Only 0x2 leads to view updates here, while the child binding
 * is executed on every pass.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;

public class ActivityPublishClassNoticeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root LinearLayout, 1 is the included default_title binding, and 2
        // and 3 are the two RecyclerViews, which are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{1}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.horizontal_recycler_view, 3);
    }

    private long mDirtyFlags = -1L;
    public final RecyclerView horizontalRecyclerView;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final DefaultTitleBinding titleLayout;

    public ActivityPublishClassNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // One watched slot, number 0, which holds the included title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.horizontalRecyclerView = (RecyclerView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titleLayout = (DefaultTitleBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 so the next executeBindings rewrites the fixed title texts.
                this.mDirtyFlags = 0x2L;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit here is set or if the title binding still has its own pending
        // work.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 and returns true to request a rebind; any other id is ignored.
     */
    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps any change reported during this pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The texts are constants, so they are written only on a full refresh (bit 0x2) and not
        // when the title binding alone reports a change.
        if ((dirtyFlags & 0x2L) != 0) {

                this.titleLayout.setRight("发布");
                this.titleLayout.setTitle("发布通知");
        }
        // Runs the child binding on every pass so that the texts set above, or its own pending
        // changes, reach its views.
        executeBindingsOn(titleLayout);
    }

    public static ActivityPublishClassNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil with the given parent; the parentless overloads below
     * inflate directly and then go through bind.
     */
    public static ActivityPublishClassNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPublishClassNoticeBinding)DataBindingUtil.<ActivityPublishClassNoticeBinding>inflate(inflater, R.layout.activity_publish_class_notice, root, attachToRoot, bindingComponent);
    }
    public static ActivityPublishClassNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPublishClassNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_publish_class_notice, null, false), bindingComponent);
    }
    public static ActivityPublishClassNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException if the view's tag is not this layout's expected root tag, so a view
     * from another layout is never bound.
     */
    public static ActivityPublishClassNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_publish_class_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishClassNoticeBinding(bindingComponent, view);
    }
}
