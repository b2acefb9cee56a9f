/*
 * Wraps the activity_publish_school_notice layout: a root LinearLayout with an included
 * default_title, and a RelativeLayout holding an included empty_recycler_view. It also exposes a
 * checkbox and two recycler views for other code to drive. It has no bindable variables, so
 * setVariable always refuses. The only data it pushes are fixed right-button and title strings set
 * on the included title binding. These are set only on a pass where the invalidate-all bit is set,
 * which the constructor causes. Every pass then flushes both included bindings.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;

public class ActivityPublishSchoolNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox checkbox;
    public final SetEmptyRecyclerView recyclerView;
    public final RecyclerView selectRecyclerView;
    public final DefaultTitleBinding titleLayout;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final EmptyRecyclerViewBinding mboundView11;
    /**
     * Bits: 1 means the title layout changed and 2 means invalidate all. The value starts fully
     * set, so the binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    static {
        // 7 slots: 0 root, 1 RelativeLayout, 2 title include, 3 empty-view include, and 4 to 6 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Includes are keyed by the index of their parent: the RelativeLayout at 1 holds
        // empty_recycler_view, and the root at 0 holds default_title.
        sIncludes.setIncludes(1, new String[]{"empty_recycler_view"}, new int[]{3}, new int[]{R.layout.empty_recycler_view});
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{2}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.select_recycler_view, 6);
    }

    public ActivityPublishSchoolNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, 0, which onFieldChange maps to the title layout.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (EmptyRecyclerViewBinding) bindings[3];
        // The empty-view include is registered as a child so its bindings are flushed along with
        // this one.
        setContainedBinding(this.mboundView11);
        this.recyclerView = (SetEmptyRecyclerView) bindings[5];
        this.selectRecyclerView = (RecyclerView) bindings[6];
        this.titleLayout = (DefaultTitleBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit executeBindings tests for its own work, so this is what reapplies
            // the fixed title strings.
            this.mDirtyFlags = 2L;
        }
        this.titleLayout.invalidateAll();
        // Each include keeps separate flags and is invalidated on its own.
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled here; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts. Setting bit 1 makes hasPendingBindings true and leads to a
            // pass that only flushes the includes, since the strings need bit 2.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change that arrives mid-pass is kept
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            // These are set on every full invalidate, so strings written directly onto the title
            // layout are replaced after invalidateAll.
            this.titleLayout.setRight("发布");
            this.titleLayout.setTitle("发布通知");
        }
        // Pending work in both includes runs even when this binding had no dirty bits of its own.
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.mboundView11);
    }

    @NonNull
    public static ActivityPublishSchoolNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishSchoolNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublishSchoolNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_school_notice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishSchoolNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishSchoolNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the view is not attached before bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_publish_school_notice, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishSchoolNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishSchoolNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, means the view did not come from this layout, and a
        // RuntimeException naming the tag is thrown.
        if ("layout/activity_publish_school_notice_0".equals(view.getTag())) {
            return new ActivityPublishSchoolNoticeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
