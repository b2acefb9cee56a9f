/*
 * Binds the pull-to-refresh header layout to one String variable, text, which is displayed in the
 * TextView mapped to slot 1. Instances come from the inflate and bind factories; the constructor
 * maps four views and calls invalidateAll, which marks a full rebind so the first pass writes the
 * text. setText marks bit 0x1 under the lock, notifies listeners of BR.text and requests a rebind,
 * and executeBindings applies the pending bits later. imageView and pbView are public so the owner
 * can switch between the arrow and the progress bar; this class leaves them untouched.
 */
package com.lorvarel.widget.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvarel.widget.BR;
import com.lorvarel.widget.R;

/**
 * Binds default_refresh_head, the pull-to-refresh header: arrow, progress bar and state text.
 */
public class DefaultRefreshHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map the image and progress bar to slots 2 and 3; the root and the text view take
        // slots 0 and 1 without entries here.
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.pb_view, 3);
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final ImageView imageView;
    public final ProgressBar pbView;
    // variables
    private String mText;
    // dirty flags
    // 0x1 text; 0x2 full rebind
    private long mDirtyFlags = -1L;

    public DefaultRefreshHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, matching the four casts below; the array order is root, text, image,
        // progress bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.pbView = (ProgressBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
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
        // Ids other than BR.text return false, which tells the caller that this layout has no such
        // variable; a non-String value for BR.text throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.text:
                setText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(String text) {
        // The field is written before the lock is taken, and executeBindings reads mText after its
        // snapshot, so a pass started after this call sees the new value.
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the bits inside one lock means a concurrent setText either lands
            // before the snapshot or sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;

        // With text bit 0x1 and full-rebind bit 0x2, the mask 0x3 matches either one. For example,
        // a setText after the first pass leaves the flags at 0x1, and 0x1 & 0x3 = 1, so the text
        // is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }

    public static DefaultRefreshHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultRefreshHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DefaultRefreshHeadBinding) DataBindingUtil.inflate(inflater, R.layout.default_refresh_head, root, attachToRoot, bindingComponent);
    }

    public static DefaultRefreshHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultRefreshHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with a null parent and attachToRoot false, so the returned root
        // is detached and the caller must add it to a parent.
        return bind(inflater.inflate(R.layout.default_refresh_head, null, false), bindingComponent);
    }

    public static DefaultRefreshHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultRefreshHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects a view from any other layout before the constructor casts its
        // children.
        if (!"layout/default_refresh_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DefaultRefreshHeadBinding(bindingComponent, view);
    }
}
