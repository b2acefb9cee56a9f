/*
 * Binds the dynamic-list screen: a root holding an included title bar, and a content area holding
 * an included empty-state layout, a swipe-refresh layout and a recycler view. Its one variable,
 * the title, is never shown directly but is forwarded to the title bar's own binding. Bit 1 is set
 * when the title binding reports field 0 changed, bit 2 when the title is set, and bit 4 for
 * everything. invalidateAll, hasPendingBindings and executeBindings each act on this binding and
 * then on both included bindings, so a single call on the parent covers the whole tree.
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

public class ActivityDynamicListBinding extends ViewDataBinding {
    /**
     * Six binding slots. Each include records which parent slot holds the included layout and
     * which slot its binding takes.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds;

    static {
        // The empty-state layout sits inside slot 1 (the content area) and takes slot 3. The title
        // bar sits in the root, slot 0, and takes slot 2.
        includes.setIncludes(1, new String[]{"empty_recycler_view"}, new int[]{3}, new int[]{com.lorvarel.content.R.layout.empty_recycler_view});
        includes.setIncludes(0, new String[]{"default_title"}, new int[]{2}, new int[]{com.lorvarel.content.R.layout.default_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.lorvarel.content.R.id.swipeRefreshLayout, 4);
        viewsWithIds.put(com.lorvarel.content.R.id.recyclerView, 5);
    }

    public final SetEmptyRecyclerView recyclerView;
    private long mDirtyFlags;
    private String mTitle;
    private final RelativeLayout mContent;
    private final LinearLayout mRoot;
    private final EmptyRecyclerViewBinding mEmptyRecyclerView;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    public final DefaultTitleBinding titleLayout;

    public ActivityDynamicListBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field; onFieldChange treats local id 0 as the title binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mContent = (RelativeLayout) bindings[1];
        this.mContent.setTag(null);
        this.mEmptyRecyclerView = (EmptyRecyclerViewBinding) bindings[3];
        // Links the included binding to this one as its container; the title binding below is
        // linked the same way.
        setContainedBinding(this.mEmptyRecyclerView);
        this.recyclerView = (SetEmptyRecyclerView) bindings[5];
        this.swipeRefreshLayout = (SuperSwipeRefreshLayout) bindings[4];
        this.titleLayout = (DefaultTitleBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 covers only this binding's own values, so the children are invalidated
            // separately below.
            this.mDirtyFlags = 4;
        }
        this.titleLayout.invalidateAll();
        this.mEmptyRecyclerView.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits first and then each child, so a change pending only in an
     * included layout still counts.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mEmptyRecyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 104 is accepted; any other id returns false and leaves state unchanged. A non-String
     * value throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 104:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field 0 of the title binding sets bit 1 and returns true; any other field returns
     * false.
     */
    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        title = this.mTitle;
        // Mask 6 is bit 2 or bit 4, so bit 1 on its own pushes nothing here.
        if ((6 & dirtyFlags) != 0) {
            // The title reaches the child before the child's bindings run below, so it appears in
            // this same pass.
            this.titleLayout.setTitle(title);
        }
        // Runs the children's pending bindings only after this binding has handed them their
        // values.
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.mEmptyRecyclerView);
    }

    public static ActivityDynamicListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which creates the binding class from the layout id; the
        // cast assumes that id maps to this class.
        return (ActivityDynamicListBinding) DataBindingUtil.inflate(inflater, com.lorvarel.content.R.layout.activity_dynamic_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityDynamicListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_dynamic_list, null, false), bindingComponent);
    }

    public static ActivityDynamicListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including a view with no tag, and
        // reports the tag that was found.
        if ("layout/activity_dynamic_list_0".equals(view.getTag())) {
            return new ActivityDynamicListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
