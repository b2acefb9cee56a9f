/*
 * Binds two plain String variables, title and content, into the two TextViews of
 * default_title_textview, with no includes and no observed objects. Each setter sets its dirty bit
 * under the lock and requests a rebind. executeBindings takes and clears the bits and writes only
 * the text whose bit, or the full-rebind bit, is set.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;

/**
 * Binds default_title_textview: a heading (title) above a block of text (content).
 */
public class DefaultTitleTextviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because the layout has no includes and no views found by id; every view is
        // reached through its binding index.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private String mContent;
    private String mTitle;
    // dirty flags
    // 0x1 content, 0x2 title; 0x4 full rebind
    private long mDirtyFlags = -1L;

    public DefaultTitleTextviewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: neither variable is an observable, so there is nothing to
        // register.
        super(bindingComponent, root, 0);
        // Slots 0 to 2 hold the root LinearLayout, the title TextView and the content TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks below, so a full invalidate rewrites both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no includes, the pending state is just whether any of this binding's own bits are
        // set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.content:
                // Both variables are Strings; any other type throws ClassCastException at the
                // cast.
                setContent((String) variable);
                break;
            case BR.title:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContent(String content) {
        this.mContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    public String getContent() {
        return mContent;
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
        // Nothing is registered with updateRegistration, so no field change can reach this method,
        // and it reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags together with the read means a setter called during the pass is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        String content = mContent;
        String title = mTitle;

        // After setContent alone the flags are 0x1. 0x6 & 0x1 is 0, so the title view is skipped,
        // while 0x5 & 0x1 is 0x1, so the content view is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, content);
        }
    }

    public static DefaultTitleTextviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultTitleTextviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DefaultTitleTextviewBinding) DataBindingUtil.inflate(inflater, R.layout.default_title_textview, root, attachToRoot, bindingComponent);
    }

    public static DefaultTitleTextviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultTitleTextviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.default_title_textview, null, false), bindingComponent);
    }

    public static DefaultTitleTextviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultTitleTextviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root missing the layout/default_title_textview_0 tag, or with a null tag, throws
        // RuntimeException.
        if (!"layout/default_title_textview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DefaultTitleTextviewBinding(bindingComponent, view);
    }
}
