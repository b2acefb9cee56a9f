/*
 * Binds a selectable list row: a String shown in a TextView, and an int mode that shows or hides a
 * CheckBox. Each setter stores its value, raises a bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. Bit 0x1 marks the text, 0x2 the mode, and 0x4 is raised only by
 * invalidateAll to refresh both views.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

public class RecyclerItemSelectClassBinding extends ViewDataBinding {
    
    /**
     * With no included layouts and no id-only views, mapBindings finds all three views by their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.CheckBox checkbox;
    private final android.widget.LinearLayout boundView0;
    private final android.widget.TextView boundView2;
    // variables
    private String mText;
    /**
     * Only zero versus non-zero matters: executeBindings shows the checkbox for 0 and hides it for
     * any other value.
     */
    private int mMode;
    // dirty flags
    private long mDirtyFlags = -1L;

    public RecyclerItemSelectClassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the three tagged views into bindings[0..2]: the root LinearLayout, the CheckBox
        // and the TextView. Each tag is then cleared once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView2 = (android.widget.TextView) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 falls inside both masks used by executeBindings
                // (0x5 for text, 0x6 for mode), so the next pass refreshes both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose rebind has not run
            // yet.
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
            // These ids match those passed to notifyPropertyChanged in setText and setMode; an
            // unknown id returns false and changes nothing. For 59, a null or non-Integer value
            // throws during the unboxing cast.
            if (100 == variableId) {
                setText((String) variable);
            }
            else if (59 == variableId) {
                setMode((int) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            // Sets only 0x1, so the next pass refreshes the text alone and leaves the checkbox
            // visibility untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }
    public void setMode(int Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // Sets only 0x2, so the next pass recomputes visibility without touching the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public int getMode() {
        return mMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is an observable object, so no field change ever marks bindings dirty.
        switch (localFieldId) {
            default :
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modeInt0;
        int modeInt1Int0Int8Int0 = 0;
        String textJavaLangString = null;
        int modeInt = 0;

        textJavaLangString = mText;
        modeInt = mMode;

        // Example: mode 0 gives visibility 8 (View.GONE), hiding the checkbox; mode 2 gives 0
        // (View.VISIBLE), showing it.
        if ((dirtyFlags & 0x6L) != 0) {
            if (modeInt == 0) {
                modeInt0 = true;
            }
            else {
                modeInt0 = false;
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modeInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        if(modeInt0) {
                modeInt1Int0Int8Int0 = 8;
        }
        else {
                modeInt1Int0Int8Int0 = 0;
        }        }

        // Reached through bit 0x1 from setText or 0x4 from invalidateAll; a null text is passed to
        // the adapter unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView2, textJavaLangString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkbox.setVisibility(modeInt1Int0Int8Int0);
        }
    }
    /**
     * The overloads that take no component use DataBindingUtil's default component.
     */
    public static RecyclerItemSelectClassBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemSelectClassBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerItemSelectClassBinding)DataBindingUtil.inflate(inflater, com.lorvarel.content.R.layout.recycler_item_select_class, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemSelectClassBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemSelectClassBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.recycler_item_select_class, null, false), bindingComponent);
    }
    public static RecyclerItemSelectClassBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemSelectClassBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root tag must equal the layout marker string; any other tag, including null, throws
        // instead of binding an unrelated view.
        if (!"layout/recycler_item_select_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemSelectClassBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 text
        flag 1 mode
        flag 2 null
        flag 3 mode == 0 is false
        flag 4 mode == 0 is true
    flag end*/
}
