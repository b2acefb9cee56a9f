/*
 * Shows a ClassMedically record's class name, head teacher name and phone in the three TextViews
 * of the item_class_info layout. setMedically and change callbacks from the observed record set
 * bit 0x1 of mDirtyFlags, while invalidateAll sets 0x2. executeBindings takes and clears these
 * bits under the lock. When either bit is set it rewrites all three texts together, and the static
 * inflate and bind methods build instances from the layout.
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

public class ItemClassInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // With no id map, mapBindings fills only the views tagged for binding.
        sViewsWithIds = null;
    }
    
    private long mDirtyFlags = -1L;
    public final TextView className;
    public final TextView headmasterName;
    public final TextView headmasterPhone;
    private final RelativeLayout mboundView0;
    private ClassMedically mMedically;
    
    public ItemClassInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        // Finds the root and three TextViews, then clears their binding tags after lookup.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ItemClassInfoBinding.sIncludes, ItemClassInfoBinding.sViewsWithIds);
        this.className = (TextView)mapBindings[1];
        this.className.setTag(null);
        this.headmasterName = (TextView)mapBindings[2];
        this.headmasterName.setTag(null);
        this.headmasterPhone = (TextView)mapBindings[3];
        this.headmasterPhone.setTag(null);
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is in the 0x3 mask that executeBindings tests, so the constructor's call
            // fills all three texts once.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        switch (variableId) {
            default: {
                handled = false;
                break;
            }
            case 57: {
                this.setMedically((ClassMedically)variable);
                break;
            }
        }
        return handled;
    }
    
    public void setMedically(final ClassMedically mMedically) {
        // Observes the new record in slot 0 instead of any earlier one, so its change
        // notifications reach onFieldChange.
        this.updateRegistration(0, mMedically);
        this.mMedically = mMedically;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }
    
    public ClassMedically getMedically() {
        return this.mMedically;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onChangeMedically;
        switch (localFieldId) {
            default: {
                onChangeMedically = false;
                break;
            }
            case 0: {
                onChangeMedically = this.onChangeMedically((ClassMedically)object, fieldId);
                break;
            }
        }
        return onChangeMedically;
    }
    
    private boolean onChangeMedically(final ClassMedically classMedically, final int fieldId) {
        // Only a whole-object change (field 0) marks the record dirty. Notices for single fields
        // return false and leave the texts as they are.
        boolean changed = true;
        switch (fieldId) {
            default: {
                changed = false;
                break;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                break;
            }
        }
        return changed;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Clearing the bits inside the lock lets a change made during this pass schedule another
        // pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ClassMedically mMedically = this.mMedically;
        String teacherName = null;
        String className = null;
        String phone = null;
        // With a null record the three locals stay null, so all three TextViews are cleared rather
        // than keeping old text.
        if ((mDirtyFlags & 0x3L) != 0x0L && mMedically != null) {
            teacherName = mMedically.getTeacherName();
            className = mMedically.getClassName();
            phone = mMedically.getPhone();
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // The three texts are always written together; the binding does not track which
            // property changed.
            TextViewBindingAdapter.setText(this.className, className);
            TextViewBindingAdapter.setText(this.headmasterName, teacherName);
            TextViewBindingAdapter.setText(this.headmasterPhone, phone);
        }
    }
    
    public static ItemClassInfoBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemClassInfoBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        return (ItemClassInfoBinding)DataBindingUtil.inflate(layoutInflater, R.layout.item_class_info, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    public static ItemClassInfoBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemClassInfoBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, then goes through bind, so the same tag check applies.
        return bind(layoutInflater.inflate(R.layout.item_class_info, null, false), dataBindingComponent);
    }
    
    public static ItemClassInfoBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemClassInfoBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // Rejects any view whose tag is not this layout's tag with RuntimeException, before the
        // constructor casts the mapped views.
        if (!"layout/item_class_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassInfoBinding(dataBindingComponent, view);
    }
}
