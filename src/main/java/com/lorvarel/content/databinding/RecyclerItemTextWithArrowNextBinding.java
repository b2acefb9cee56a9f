/*
 * Binds a list row holding one String, shown in a TextView inside a LinearLayout. setText stores
 * the value, raises bit 0x1 under the object lock and requests a rebind. executeBindings later
 * snapshots and clears mDirtyFlags and writes the text if bit 0x1 or the invalidateAll bit 0x2 is
 * set. Both views are found by binding tag, and the static inflate and bind methods check the root
 * tag before construction.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

public class RecyclerItemTextWithArrowNextBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout boundView0;
    private final android.widget.TextView boundView1;
    // variables
    private String mText;
    // dirty flags
    private long mDirtyFlags = -1L;

    public RecyclerItemTextWithArrowNextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the two tagged views: the root LinearLayout at index 0 and the TextView at
        // index 1. No id-only views exist here.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.TextView) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x2, which falls inside the 0x3 mask, so the next pass
                // writes the text whether or not setText was called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // check if individual variable is valid, and set index value
        boolean variableSet = true;
            // Id 100 matches the one passed to notifyPropertyChanged in setText. A non-String
            // value throws ClassCastException, and any other id returns false without changing
            // anything.
            if (100 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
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
        // The only variable is a plain String, so no field change ever marks this binding dirty.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setText that runs during this
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = null;
        text = mText;

        // Example: after setText the bits are 0x1, and 0x1 & 0x3 is non-zero, so the TextView is
        // updated; a null text is passed to the adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView1, text);
        }
    }
    public static RecyclerItemTextWithArrowNextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemTextWithArrowNextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerItemTextWithArrowNextBinding)DataBindingUtil.inflate(inflater, com.lorvarel.content.R.layout.recycler_item_text_with_arrow_next, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemTextWithArrowNextBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemTextWithArrowNextBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.recycler_item_text_with_arrow_next, null, false), bindingComponent);
    }
    public static RecyclerItemTextWithArrowNextBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemTextWithArrowNextBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string; any other tag, including null,
        // throws a RuntimeException naming the tag found.
        if (!"layout/recycler_item_text_with_arrow_next_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemTextWithArrowNextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 text
        flag 1 null
    flag end*/
}
