/*
 * Binds one ClassMedically item to a row: its state string goes into a text view, and the same
 * object is passed to an included class-info binding. Setting the item, or a field 0 change
 * reported by it, ORs bit 1 into a dirty mask, and invalidateAll sets bit 2. executeBindings reads
 * and clears the mask under a lock and refreshes both views when either bit is set. The included
 * binding is invalidated, checked for pending work and executed along with this one, so the row
 * rebinds as one unit.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.examination.ClassMedically;

public class ItemMedicallyCommitBinding extends ViewDataBinding {
    /**
     * Slot 0 (the root) hosts one include, item_class_info, whose binding lands at index 2 of the
     * mapped array. The size of 3 matches the three views mapped in the constructor.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ItemClassInfoBinding classInfo;
    /**
     * Bit 1 means the item was set or changed, and bit 2 means a full refresh was requested;
     * executeBindings tests both with mask 3.
     */
    private long mDirtyFlags;
    private ClassMedically mMedically;
    private final RelativeLayout rootLayout;
    public final TextView state;

    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_class_info"}, new int[]{2}, new int[]{R.layout.item_class_info});
        sViewsWithIds = null;
    }

    public ItemMedicallyCommitBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, matching index 0 used by updateRegistration in
        // setMedically.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll narrows the mask to 2, which still passes the mask
        // 3 test, so the first pass binds.
        this.mDirtyFlags = -1;
        // Index 0 is the root layout, 1 the state text view and 2 the included binding, following
        // the indices given in sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.classInfo = (ItemClassInfoBinding) bindings[2];
        setContainedBinding(this.classInfo);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.state = (TextView) bindings[1];
        this.state.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns the mask rather than ORing into it, so a pending bit 1 is dropped; bit 2 on
            // its own still triggers a full refresh.
            this.mDirtyFlags = 2;
        }
        this.classInfo.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindings runs it as part of this
        // binding.
        if (this.classInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any id other than 57 returns false, so the caller knows the value was not taken.
            case 57:
                setMedically((ClassMedically) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMedically(ClassMedically Medically) {
        // Moves the listener in slot 0 to the new object so that its change notifications reach
        // onFieldChange.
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
     * Only field id 0 marks the row dirty; any other id returns false, and no rebind follows from
     * it.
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
        String medicallyState = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the mask is read and cleared under the lock, a change that arrives mid-bind
            // sets bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        ClassMedically medically = this.mMedically;
        if ((dirtyFlags & 3) != 0) {
            // With a null item, medicallyState stays null, so the text view is cleared and the
            // include receives null.
            if (medically != null) {
                medicallyState = medically.getState();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: after setMedically the mask is 1, and 1 & 3 = 1, so both the include and
            // the state text refresh; with a mask of 0 both are skipped.
            this.classInfo.setMedically(medically);
            TextViewBindingAdapter.setText(this.state, medicallyState);
        }
        // Runs whatever the mask holds, so the include flushes its own pending changes in the same
        // pass.
        executeBindingsOn(this.classInfo);
    }

    public static ItemMedicallyCommitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMedicallyCommitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMedicallyCommitBinding) DataBindingUtil.inflate(inflater, R.layout.item_medically_commit, root, attachToRoot, bindingComponent);
    }

    public static ItemMedicallyCommitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMedicallyCommitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached view through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.item_medically_commit, null, false), bindingComponent);
    }

    public static ItemMedicallyCommitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMedicallyCommitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only accepts a view tagged for the item_medically_commit layout; any other tag, or no
        // tag, throws.
        if ("layout/item_medically_commit_0".equals(view.getTag())) {
            return new ItemMedicallyCommitBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
