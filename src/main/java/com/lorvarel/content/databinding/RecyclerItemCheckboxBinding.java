/*
 * Binds a single String to the text of a CheckBox inflated from recycler_item_checkbox. setText
 * stores the value, sets a dirty bit and asks the base binding to schedule a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and pushes the text
 * into the CheckBox. Every static inflate and bind factory ends in the constructor, which maps the
 * view and then invalidates all, so the first rebind sets the text.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.lorvarel.content.R;

public class RecyclerItemCheckboxBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CheckBox checkbox;
    // variables
    private String mText;

    /**
     * Bit 0x1 marks the text as changed and bit 0x2 forces a full rebind; the all-ones start value
     * is replaced by 0x2 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemCheckboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the tagged views into a one-slot array, where slot 0 holds the CheckBox.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[0];
        // The binding tag is only needed for mapBindings to find the view, so it is cleared once
        // the view is captured.
        this.checkbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them; 0x2 alone still makes
            // executeBindings update the text, because that method tests the mask 0x3.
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
            // Only variable id 100 is accepted; any other id returns false, and a value that is
            // not a String fails the cast.
            case 100:
                setText((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setText(String Text) {
        // The field is written outside the lock and only the dirty bits are guarded; the rebind
        // request that follows makes the next executeBindings read the new value.
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the bits in one locked step means a setText that arrives during
            // an update sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textGet = mText;

        // Example: after setText alone, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the text
        // is applied; a null text is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, textGet);
        }
    }

    public static RecyclerItemCheckboxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemCheckboxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (RecyclerItemCheckboxBinding) DataBindingUtil.<RecyclerItemCheckboxBinding>inflate(inflater,
                R.layout.recycler_item_checkbox, root, attachToRoot, bindingComponent);
    }

    public static RecyclerItemCheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemCheckboxBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_checkbox, null, false), bindingComponent);
    }

    public static RecyclerItemCheckboxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemCheckboxBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails this check and throws, with the
        // tag it found in the message.
        if (!"layout/recycler_item_checkbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemCheckboxBinding(bindingComponent, view);
    }
}
