/*
 * Shows one ClassMedically item as an error row: its reason string fills a description text view,
 * and the same object is handed to an included class-info-with-call binding. setMedically and a
 * field 0 notification from the item OR bit 1 into a dirty mask, while invalidateAll replaces the
 * mask with bit 2. executeBindings takes and clears the mask under a lock, updates the description
 * and the include when either bit is set, then always executes the include. hasPendingBindings and
 * invalidateAll also reach into the include, so both rebind together.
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

import com.lorvarel.content.R;
import com.lorvarel.content.bean.examination.ClassMedically;

public class ItemMedicallyErrorBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ItemClassInfoWithCallBinding classInfoWithCall;
    public final TextView desc;
    /**
     * Bit 1 records a new or changed item, and bit 2 a full refresh; mask 3 in executeBindings
     * accepts either.
     */
    private long mDirtyFlags;
    private ClassMedically mMedically;
    private final LinearLayout rootLayout;

    static {
        // One include, item_class_info_with_call, sits in the root slot 0, and its binding is
        // placed at index 2 of the three mapped views.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_class_info_with_call"}, new int[]{2}, new int[]{R.layout.item_class_info_with_call});
        sViewsWithIds = null;
    }

    public ItemMedicallyErrorBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, is reserved for the item registered in setMedically.
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll then leaves only bit 2, which is enough to make
        // the first executeBindings update the views.
        this.mDirtyFlags = -1;
        // Index 1 is the description view, 0 the root layout and 2 the included binding.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.desc = (TextView) bindings[1];
        this.desc.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.classInfoWithCall = (ItemClassInfoWithCallBinding) bindings[2];
        setContainedBinding(this.classInfoWithCall);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of ORing into it, which discards a pending bit 1 but still
            // forces the next pass to bind.
            this.mDirtyFlags = 2;
        }
        this.classInfoWithCall.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is reported as pending work here, because it runs inside this binding's
        // executeBindings.
        if (this.classInfoWithCall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 57 sets the item; every other id returns false to signal that it was not
            // handled.
            case 57:
                setMedically((ClassMedically) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMedically(ClassMedically Medically) {
        // Points the slot 0 listener at the new object so that its change notifications arrive
        // through onFieldChange.
        updateRegistration(0, Medically);
        this.mMedically = Medically;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public ClassMedically getMedically() {
        return this.mMedically;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMedically((ClassMedically) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A notification is accepted only for field id 0, which sets bit 1; other ids return false and
     * schedule nothing.
     */
    private boolean onChangeMedically(ClassMedically medically, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String medicallyReason = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a change that arrives during binding set fresh bits for
            // a later pass.
            this.mDirtyFlags = 0;
        }
        ClassMedically medically = this.mMedically;
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves medicallyReason null, so the description is cleared and the
            // include is given null.
            if (medically != null) {
                medicallyReason = medically.getReason();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: after invalidateAll the mask is 2, and 2 & 3 = 2, so the description and
            // the include both refresh; a mask of 0 skips them.
            TextViewBindingAdapter.setText(this.desc, medicallyReason);
            this.classInfoWithCall.setMedically(medically);
        }
        // Not gated by the mask, so changes pending only inside the include are still applied in
        // this pass.
        executeBindingsOn(this.classInfoWithCall);
    }

    public static ItemMedicallyErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMedicallyErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMedicallyErrorBinding) DataBindingUtil.inflate(inflater, R.layout.item_medically_error, root, attachToRoot, bindingComponent);
    }

    public static ItemMedicallyErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMedicallyErrorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates and binds the view through bind.
        return bind(inflater.inflate(R.layout.item_medically_error, null, false), bindingComponent);
    }

    public static ItemMedicallyErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMedicallyErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for the item_medically_error layout is bound; a different tag, or
        // none, raises a RuntimeException.
        if ("layout/item_medically_error_0".equals(view.getTag())) {
            return new ItemMedicallyErrorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
