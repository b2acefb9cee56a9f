/*
 * Binds a list layout that includes a default title and an empty-recycler-view layout, and exposes
 * the refresh layout, recycler view and title binding as public fields. Its setters store two
 * string variables, title and right, then set dirty bits and request a rebind. executeBindings
 * reads and clears the bits, forwards only the changed strings to the title binding, then runs
 * both included bindings. The static inflate and bind methods build an instance, and bind checks
 * the root tag first.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.content.R;

public class ActivityStudentLeaveListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root includes default_title at index 2, and the relative layout at index
        // 1 includes empty_recycler_view at index 3. The refresh layout and recycler view are
        // found by id and stored at 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{2}, new int[]{R.layout.default_title});
        sIncludes.setIncludes(1, new String[]{"empty_recycler_view"}, new int[]{3}, new int[]{R.layout.empty_recycler_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final com.lorvarel.widget.databinding.EmptyRecyclerViewBinding mboundView11;
    public final com.obletra.imageselect.databinding.DefaultTitleBinding titleLayout;
    public final com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView recyclerView;
    public final com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout swipeRefreshLayout;
    // variables
    private String mTitle;
    private String mRight;

    public ActivityStudentLeaveListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observed local field, the title binding in slot 0. The empty-view binding
        // is contained but not observed, so onFieldChange only handles slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // mboundView11 is the included empty-view binding from index 3; setContainedBinding
        // registers it as a child of this binding.
        this.mboundView11 = (com.lorvarel.widget.databinding.EmptyRecyclerViewBinding) bindings[3];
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
                // 0x8 is the full-refresh flag, and both masks tested in executeBindings (0xc and
                // 0xa) include it. Each child binding keeps its own flags, so both are invalidated
                // too.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending when own flags are set or when either child binding has pending work.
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
    public boolean setVariable(int variableId, Object variable) {
        // Id 104 goes to setTitle and id 84 to setRight. Other ids return false, and a non-String
        // value fails the cast.
        switch(variableId) {
            case 104 :
                setTitle((String) variable);
                return true;
            case 84 :
                setRight((String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(String title) {
        // Flag 0x2 only affects the title text forwarded to the title binding.
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setRight(String right) {
        // Flag 0x4 only affects the right text forwarded to the title binding.
        this.mRight = right;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public String getRight() {
        return mRight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.obletra.imageselect.databinding.DefaultTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.obletra.imageselect.databinding.DefaultTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 sets flag 0x1 and reports a change; any other id returns false.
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
        // Snapshots and clears the flags under the lock, so changes made during the pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String right = mRight;

        // 0xc means right changed (0x4) or a full refresh (0x8). For example, a lone setRight call
        // leaves only 0x4, so only this block runs.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleLayout.setRight(right);
        }
        // 0xa means title changed (0x2) or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleLayout.setTitle(title);
        }
        // Both children run their pending bindings on every pass, after the forwarded values are
        // set.
        executeBindingsOn(titleLayout);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityStudentLeaveListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentLeaveListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityStudentLeaveListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_student_leave_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityStudentLeaveListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentLeaveListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_student_leave_list, null, false), bindingComponent);
    }
    public static ActivityStudentLeaveListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentLeaveListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/activity_student_leave_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStudentLeaveListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): right
        flag 3 (0x8L): null
    flag mapping end*/
}
