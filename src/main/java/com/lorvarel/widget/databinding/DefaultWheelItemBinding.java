/*
 * Binds a single-TextView layout, whose root is itself that TextView, to one String variable,
 * text. The constructor maps one slot, clears the root's tag and calls invalidateAll. setText
 * marks bit 0x1 and requests a rebind, and executeBindings copies the text into the view when bit
 * 0x1 or the full-rebind bit 0x2 is set. The inflate and bind factories are the entry points for
 * building instances.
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
import android.widget.TextView;

import com.lorvarel.widget.BR;
import com.lorvarel.widget.R;

/**
 * Binds default_wheel_item: one row of a wheel or list. The root TextView has the id text
 * that the wheel adapters look up.
 */
public class DefaultWheelItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is needed because the only view is the root, which lands in slot 0.
        sViewsWithIds = null;
    }

    // views
    public final TextView text;
    // variables
    private String mText;
    // dirty flags
    // 0x1 text; 0x2 full rebind
    private long mDirtyFlags = -1L;

    public DefaultWheelItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.text = (TextView) bindings[0];
        // The tag served to validate the view in bind; clearing it leaves the root's tag empty
        // once the binding exists.
        this.text.setTag(null);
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
        boolean variableSet = true;
        switch (variableId) {
            case BR.text:
                // A value that is not a String throws ClassCastException; other ids return false
                // without changing state.
                setText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(String text) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This local shadows the field text, which is why the view is reached as this.text below.
        String text = mText;

        // Either bit triggers the write: setText("A") leaves 0x1 and 0x1 & 0x3 = 1; invalidateAll
        // leaves 0x2 and rewrites the current mText.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.text, text);
        }
    }

    public static DefaultWheelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultWheelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DefaultWheelItemBinding) DataBindingUtil.inflate(inflater, R.layout.default_wheel_item, root, attachToRoot, bindingComponent);
    }

    public static DefaultWheelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultWheelItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached, so the caller places it.
        return bind(inflater.inflate(R.layout.default_wheel_item, null, false), bindingComponent);
    }

    public static DefaultWheelItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultWheelItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks this tag and is rejected here with a
        // RuntimeException.
        if (!"layout/default_wheel_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DefaultWheelItemBinding(bindingComponent, view);
    }
}
