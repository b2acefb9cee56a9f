/*
 * Binds a submitted-item list row: one String name shown in a TextView, plus an AppCompatImageView
 * delete icon found by id with no value bound to it. setName stores the name, raises bit 0x1 under
 * the object lock and requests a rebind. executeBindings snapshots and clears the bits, then sets
 * the text when 0x1 or the invalidateAll bit 0x2 is set. The static inflate and bind methods check
 * the root tag before constructing the binding.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

public class RecyclerItemSubmitedCourseWareBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // delete has an id but no binding expression, so mapBindings places it at bindings[2],
        // after the two tagged views.
        sViewsWithIds.put(com.lorvarel.content.R.id.delete, 2);
    }
    // views
    public final android.support.v7.widget.AppCompatImageView delete;
    private final android.widget.LinearLayout boundView0;
    private final android.widget.TextView boundView1;
    // variables
    private String mName;
    // dirty flags
    private long mDirtyFlags = -1L;

    public RecyclerItemSubmitedCourseWareBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable registration slots, since the only variable is a plain
        // String.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Found by id rather than by binding tag, so its tag is left as it is.
        this.delete = (android.support.v7.widget.AppCompatImageView) bindings[2];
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
                // 0x2 lies inside the 0x3 mask used by executeBindings, so the next pass writes
                // the name even if setName was never called.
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
            // Id 61 matches the one passed to notifyPropertyChanged in setName. A non-String value
            // throws ClassCastException, and any other id returns false.
            if (61 == variableId) {
                setName((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a field change never marks this binding dirty.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setName that runs during this
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = null;
        name = mName;

        // Example: setName sets 0x1, and 0x1 & 0x3 is non-zero, so the text is written; a null
        // name is passed to the adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView1, name);
        }
    }
    public static RecyclerItemSubmitedCourseWareBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemSubmitedCourseWareBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerItemSubmitedCourseWareBinding)DataBindingUtil.inflate(inflater, com.lorvarel.content.R.layout.recycler_item_submited_course_ware, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemSubmitedCourseWareBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemSubmitedCourseWareBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.recycler_item_submited_course_ware, null, false), bindingComponent);
    }
    public static RecyclerItemSubmitedCourseWareBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemSubmitedCourseWareBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string; any other tag, including null,
        // throws.
        if (!"layout/recycler_item_submited_course_ware_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemSubmitedCourseWareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 name
        flag 1 null
    flag end*/
}
