/*
 * Shows an observable ClassMedically in a RelativeLayout row: its class name goes into one
 * TextView and its teacher name into another. setMedically registers a listener on the object,
 * sets dirty bit 0x1 and requests a pass. A whole-object change notification sets the same bit
 * again. executeBindings swaps out the flags, reads both getters and writes both texts when bit
 * 0x1 or the full-rebind bit 0x2 is set. The ImageView call is only looked up by id and is never
 * touched by a pass.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.examination.ClassMedically;

/**
 * Binds item_class_info_with_call: class and teacher of a ClassMedically row. The call
 * button is found by id; the holders set its listener.
 */
public class ItemClassInfoWithCallBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // call sits in slot 3; the two TextViews in slots 1 and 2 have no entry here and are found
        // through their binding tags.
        sViewsWithIds.put(R.id.call, 3);
    }

    // views
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    public final ImageView call;
    // variables
    private ClassMedically mMedically;
    // dirty flags
    // 0x1 medically; 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemClassInfoWithCallBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed objects; medically uses local field 0.
        super(bindingComponent, root, 1);
        // Four slots: the root, the class-name text, the teacher-name text and call.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.call = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit: 0x2 & 0x3 is nonzero, so the first pass writes both texts even if
            // medically is still null.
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
            // Unknown ids fall through and return false, so a caller can tell that this layout
            // lacks the variable.
            case BR.medically:
                setMedically((ClassMedically) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMedically(ClassMedically medically) {
        // Moves the change listener under local field 0 from the previous object to this one, so
        // notifications from a recycled row's old object stop reaching this binding.
        updateRegistration(0, medically);
        this.mMedically = medically;
        synchronized (this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is 0x1, so the next pass rewrites both
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medically);
        // The update is deferred to the next pass; the views keep their old text until
        // executeBindings runs.
        super.requestRebind();
    }

    public ClassMedically getMedically() {
        return mMedically;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the slot that setMedically registered; no other slot exists.
                return onChangeMedically((ClassMedically) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMedically(ClassMedically medically, int fieldId) {
        // Only a whole-object notification marks the row dirty; a change reported for a single
        // property id returns false, so no pass follows from it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassMedically medically = mMedically;
        String medicallyClassName = null;
        String medicallyTeacherName = null;
        // A null medically leaves both strings null, so both TextViews receive null and do not
        // keep text from an earlier object.
        if (medically != null) {
            medicallyClassName = medically.getClassName();
            medicallyTeacherName = medically.getTeacherName();
        }

        // Both texts are written together because bits 0x1 and 0x2 each cover both fields.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, medicallyClassName);
            TextViewBindingAdapter.setText(this.mboundView2, medicallyTeacherName);
        }
    }

    public static ItemClassInfoWithCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassInfoWithCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemClassInfoWithCallBinding) DataBindingUtil.inflate(inflater, R.layout.item_class_info_with_call, root, attachToRoot, bindingComponent);
    }

    public static ItemClassInfoWithCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassInfoWithCallBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_class_info_with_call, null, false), bindingComponent);
    }

    public static ItemClassInfoWithCallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassInfoWithCallBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view that is not the root inflated from
        // item_class_info_with_call.
        if (!"layout/item_class_info_with_call_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassInfoWithCallBinding(bindingComponent, view);
    }
}
