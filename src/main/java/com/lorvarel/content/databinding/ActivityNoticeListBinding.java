/*
 * Ties a notice-list screen layout to two string variables, a title and a right-hand label, and
 * passes them into an included title bar binding. A setter or setVariable stores the value, sets a
 * bit in mDirtyFlags and requests a rebind. Later, executeBindings reads and clears those bits and
 * pushes only the changed values into titleLayout. It then runs the pending bindings of both
 * included layouts. The static inflate and bind methods are the only ways shown to build an
 * instance, and bind rejects a view whose root tag does not match this layout.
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

public class ActivityNoticeListBinding extends ViewDataBinding {

    /**
     * Six binding slots: include index 0 (the root) holds default_title in slot 2, and index 1
     * (the content layout) holds empty_recycler_view in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{2}, new int[]{R.layout.default_title});
        sIncludes.setIncludes(1, new String[]{"empty_recycler_view"}, new int[]{3}, new int[]{R.layout.empty_recycler_view});
        // Views found by id rather than by binding tag go in slot 4 (swipe layout) and slot 5
        // (recycler).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public final SetEmptyRecyclerView recyclerView;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    public final DefaultTitleBinding titleLayout;
    private String mRight;
    private String mTitle;
    /**
     * Bit 0x1 is a title-bar field change, 0x2 is title, 0x4 is right and 0x8 is invalidate-all;
     * the starting value of -1 has every bit set.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final RelativeLayout contentLayout;
    private final EmptyRecyclerViewBinding emptyRecyclerViewBinding;

    public ActivityNoticeListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange treats as the title
        // bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view, so the tag is free for other
        // use.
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
        // Marks every value dirty so the first rebind pushes the current title and right label
        // even if neither setter was called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x8 is part of both masks in executeBindings and
            // so refreshes everything.
            mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own flags, so they must be invalidated separately.
        titleLayout.invalidateAll();
        emptyRecyclerViewBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the same lock the setters use, then asks each included binding;
     * any pending work makes this true.
     */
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

    /**
     * Id 84 routes to setRight and id 104 to setTitle; any other id returns false so the caller
     * knows it was not handled.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 84:
                setRight((String) variable);
                return true;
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

    public void setRight(String Right) {
        this.mRight = Right;
        synchronized (this) {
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
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = mTitle;
        String Right = mRight;
        // Example: after setTitle alone the flags are 0x2; 0x2 & 0xc is 0, so the right label is
        // skipped, while 0x2 & 0xa is 2, so the title is pushed.
        if ((dirtyFlags & 0xcL) != 0) {
            titleLayout.setRight(Right);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            titleLayout.setTitle(Title);
        }
        // Children run after their variables are set, so the title bar sees the new strings in the
        // same frame.
        executeBindingsOn(titleLayout);
        executeBindingsOn(emptyRecyclerViewBinding);
    }

    public static ActivityNoticeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNoticeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNoticeListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_notice_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityNoticeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNoticeListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_notice_list, null, false), bindingComponent);
    }

    public static ActivityNoticeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNoticeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including one with no tag,
        // throws a RuntimeException instead of being mis-cast.
        if (!"layout/activity_notice_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticeListBinding(bindingComponent, view);
    }
}
