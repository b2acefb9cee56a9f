/*
 * Binds the activity_submit_course_list layout: it maps the inflated view tree into typed fields,
 * owns two included bindings (the title bar and the empty-list view), and pushes one String title
 * into the title bar. Setters OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, applies only what they mark, then runs both included
 * bindings in the same pass. Instances come from the static inflate and bind factories.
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
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;

public class ActivitySubmitCourseListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0, the content RelativeLayout at 1, the two included bindings at
        // 2 and 3, and the id-only views at 4 and 5. The constructor casts each slot to the type
        // this layout puts there.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The empty_recycler_view include sits inside the view in slot 1 and its binding lands in
        // slot 3, while default_title sits in the root (slot 0) and lands in slot 2.
        sIncludes.setIncludes(1,
                new String[]{"empty_recycler_view"},
                new int[]{3},
                new int[]{R.layout.empty_recycler_view});
        sIncludes.setIncludes(0,
                new String[]{"default_title"},
                new int[]{2},
                new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public final SetEmptyRecyclerView recyclerView;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    public final DefaultTitleBinding titleLayout;
    private final EmptyRecyclerViewBinding emptyRecyclerViewBinding;
    private final LinearLayout rootLayout;
    private final RelativeLayout contentLayout;
    private String mTitle;
    /**
     * Bits are 0x1 for a title-binding change, 0x2 for setTitle and 0x4 for full invalidation; the
     * constructor's invalidateAll call replaces the -1 start with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubmitCourseListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, matching the single localFieldId case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.emptyRecyclerViewBinding = (EmptyRecyclerViewBinding) bindings[3];
        setContainedBinding(this.emptyRecyclerViewBinding);
        this.recyclerView = (SetEmptyRecyclerView) bindings[5];
        this.swipeRefreshLayout = (SuperSwipeRefreshLayout) bindings[4];
        this.titleLayout = (DefaultTitleBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 alone satisfies the 0x6 mask in executeBindings
            // and makes the title be pushed again.
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        emptyRecyclerViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyRecyclerViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 104 is accepted, and any other id returns false. A non-String value for 104
            // fails on the cast.
            case 104:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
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
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 sets bit 0x1; other ids return false and leave the flags
                    // alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass adds its bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        // Example: after setTitle the flags are 0x2, and 0x2 & 0x6 = 0x2, so the title bar gets
        // the new text. A lone title-layout change (0x1) gives 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(Title);
        }
        // Runs after the title is handed over, so the included binding shows it in this same pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(emptyRecyclerViewBinding);
    }

    public static ActivitySubmitCourseListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitCourseListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySubmitCourseListBinding)DataBindingUtil.<ActivitySubmitCourseListBinding>inflate(inflater, R.layout.activity_submit_course_list, root, attachToRoot, bindingComponent);
    }
    public static ActivitySubmitCourseListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitCourseListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_submit_course_list, null, false), bindingComponent);
    }

    public static ActivitySubmitCourseListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitCourseListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the view was not inflated from this layout, because the slot casts in the
        // constructor would not hold.
        if (!"layout/activity_submit_course_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitCourseListBinding(bindingComponent, view);
    }
}
