/*
 * Binds a single string to the text view of a list row that also holds a checkbox. setText or
 * setVariable stores the string, sets dirty bit 0x1 and schedules a rebind. executeBindings then
 * copies the string into the text view. The checkbox is only exposed by reference and receives no
 * bound value.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.R;

public class RecyclerItemCheckWithArrowNextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The checkbox is found by its resource id and placed at slot 2, not by a binding tag.
        // That is why the constructor leaves its tag untouched.
        viewsWithIds.put(R.id.checkbox, 2);
    }
    public final CheckBox checkbox;
    private final LinearLayout rootLayout;
    public final TextView text;
    private String mText;
    /**
     * Same meaning as in other bindings: 0x1 for a new text, 0x2 for a full invalidation. The
     * initial -1 stays until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemCheckWithArrowNextBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because the only variable is a plain String that cannot report
        // changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.checkbox = (CheckBox) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting just 0x2 is enough, since executeBindings tests only the 0x3 mask.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 100 is the text. Any other id returns false so the caller knows it was
            // not applied.
            case 100 :
                setText((java.lang.String) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setText(java.lang.String Text) {
        // No updateRegistration is made here, so later changes to what the caller holds are seen
        // only through another setText call.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    public java.lang.String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false and never forces a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setText during the update
            // leaves bit 0x1 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        // Runs after either setText or invalidateAll. A null text is handed straight to the
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.text, text);
        }
    }
    public static com.lorvarel.content.databinding.RecyclerItemCheckWithArrowNextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.lorvarel.content.databinding.RecyclerItemCheckWithArrowNextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.lorvarel.content.databinding.RecyclerItemCheckWithArrowNextBinding)android.databinding.DataBindingUtil.<RecyclerItemCheckWithArrowNextBinding>inflate(inflater, com.lorvarel.content.R.layout.recycler_item_check_with_arrow_next, root, attachToRoot, bindingComponent);
    }
    public static com.lorvarel.content.databinding.RecyclerItemCheckWithArrowNextBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.lorvarel.content.databinding.RecyclerItemCheckWithArrowNextBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lorvarel.content.R.layout.recycler_item_check_with_arrow_next, null, false), bindingComponent);
    }
    public static com.lorvarel.content.databinding.RecyclerItemCheckWithArrowNextBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.lorvarel.content.databinding.RecyclerItemCheckWithArrowNextBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout's first variant. Any other view throws before a
        // binding is built.
        if (!"layout/recycler_item_check_with_arrow_next_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lorvarel.content.databinding.RecyclerItemCheckWithArrowNextBinding(bindingComponent, view);
    }
}
