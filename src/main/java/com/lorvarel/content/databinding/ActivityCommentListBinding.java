/*
 * Binds the comment list screen, whose only variable is a title forwarded to the included
 * default_title bar; it also owns an included empty_recycler_view binding inside the
 * RelativeLayout. setTitle raises a bit and requests a rebind. executeBindings then clears the
 * bits under the lock, pushes the title when needed and runs both child bindings. The static
 * inflate and bind methods build an instance over the activity_comment_list layout.
 */
package com.lorvarel.content.databinding;

import android.view.View;

public class ActivityCommentListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root in slot 0 includes default_title into slot 2, and the RelativeLayout
        // in slot 1 includes empty_recycler_view into slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"empty_recycler_view"},
            new int[] {3},
            new int[] {com.lorvarel.content.R.layout.empty_recycler_view});
        sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {2},
            new int[] {com.lorvarel.content.R.layout.default_title});
        // recyclerView and swipeRefreshLayout are found by id, in slots 5 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvarel.content.R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(com.lorvarel.content.R.id.recyclerView, 5);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Binding of the empty-state include; it is driven only through invalidateAll,
     * hasPendingBindings and executeBindingsOn, and no variables are set on it from here.
     */
    private final com.lorvarel.widget.databinding.EmptyRecyclerViewBinding mboundView11;
    public final com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView recyclerView;
    public final com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout swipeRefreshLayout;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    private String mTitle;

    public ActivityCommentListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One listener slot, used by case 0 of onFieldChange for titleLayout.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.lorvarel.widget.databinding.EmptyRecyclerViewBinding) bindings[3];
        // Both includes are registered as children so they share this binding's rebind cycle.
        setContainedBinding(this.mboundView11);
        this.recyclerView = (com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView) bindings[5];
        this.swipeRefreshLayout = (com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout) bindings[4];
        this.titleLayout = (com.obletra.imageselect.databinding.DefaultTitleBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit covered by the 0x6 mask in executeBindings; both
                // children are invalidated too.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any of this binding's own bits is raised or either child still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (104 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the title stale for the next pass.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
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
     * Only a whole-object notification (fieldId 0) raises bit 0x1. No mask in executeBindings
     * tests that bit; it only makes a pass due, so executeBindingsOn refreshes the child.
     */
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Bits are copied and cleared under the lock, so setters called during the pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // The 0x6 mask covers a new title (0x2) or a full refresh (0x4); a null title is forwarded
        // as is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // The children run after the title is set, so the title bar shows it in the same pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(mboundView11);
    }

    public static ActivityCommentListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCommentListBinding)android.databinding.DataBindingUtil.<ActivityCommentListBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_comment_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityCommentListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_comment_list, null, false), bindingComponent);
    }
    public static ActivityCommentListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from activity_comment_list lacks this tag and is rejected with a
        // RuntimeException.
        if (!"layout/activity_comment_list_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
