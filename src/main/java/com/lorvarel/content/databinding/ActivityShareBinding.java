/*
 * Connects the activity_share layout to a single String title, which is passed to an included
 * title bar. The bottom container and the two image views are found by id and exposed as public
 * fields, with no expressions bound to them. setTitle sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits, forwards the title when needed, then executes the
 * title bar.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.obletra.imageselect.databinding.DefaultTitleBinding;

/**
 * Binds activity_share: the title bar and the two download codes (teacher and parent app),
 * shown in bottom once the share urls arrive.
 */
public class ActivityShareBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title bar is included directly in the root (index 0) and bound into slot 1 of 5.
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{1}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        // The three id lookups fill slots 2, 3 and 4, which the constructor casts to LinearLayout
        // and two SimpleDraweeViews.
        sViewsWithIds.put(R.id.bottom, 2);
        sViewsWithIds.put(R.id.z_code_parent, 3);
        sViewsWithIds.put(R.id.z_code_teacher, 4);
    }

    // views
    private final LinearLayout mboundView0;
    public final DefaultTitleBinding titleLayout;
    public final LinearLayout bottom;
    public final SimpleDraweeView zCodeParent;
    public final SimpleDraweeView zCodeTeacher;
    // variables
    private String mTitle;
    // dirty flags
    // 0x2 title; 0x1 titleLayout; 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ActivityShareBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the title bar at slot 0, the only case onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.bottom = (LinearLayout) bindings[2];
        this.zCodeParent = (SimpleDraweeView) bindings[3];
        this.zCodeTeacher = (SimpleDraweeView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of the 0x6 mask, so a full invalidate always pushes the current title,
            // even a null one.
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also makes this binding report pending.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.title:
                // A non-String value throws ClassCastException here; any other id returns false.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The title bar takes local slot 0 because this layout has no observable variables
                // ahead of it.
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 is tested by no mask below; it only marks the binding pending until the
                // next pass runs the include.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;

        // 0x6 is title (0x2) or full rebind (0x4). A change reported only by the title bar (0x1)
        // gives 0x1 & 0x6 = 0, so setTitle is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // The include is executed in every pass, after the title is handed to it.
        executeBindingsOn(titleLayout);
    }

    public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityShareBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share, root, attachToRoot, bindingComponent);
    }

    public static ActivityShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_share, null, false), bindingComponent);
    }

    public static ActivityShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged layout/activity_share_0; otherwise RuntimeException is thrown
        // and no binding is created.
        if (!"layout/activity_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareBinding(bindingComponent, view);
    }
}
