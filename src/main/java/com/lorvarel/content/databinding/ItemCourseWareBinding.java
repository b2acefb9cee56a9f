/*
 * Binds four plain variables to a course-ware row: title, address and time texts, plus a delete
 * view shown only to the owner. Each setter stores its value, sets its own dirty bit and requests
 * a rebind. executeBindings then updates only the views whose bit, or the full-rebind bit 0x10, is
 * pending. No observable objects are registered, so views change only through the setters or
 * invalidateAll. The static inflate and bind methods are the ways to create an instance, and bind
 * requires the root tag that marks this layout.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvarel.content.R;

public class ItemCourseWareBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only head_image is found by id (slot 5); it is exposed but never written by
        // executeBindings.
        sViewsWithIds.put(R.id.head_image, 5);
    }
    // views
    public final TextView delete;
    public final SimpleDraweeView headImage;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private String mAddress;
    private boolean mIsOwner;
    private String mTime;
    private String mTitle;

    public ItemCourseWareBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange never has a case to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.delete = (TextView) bindings[4];
        this.delete.setTag(null);
        this.headImage = (SimpleDraweeView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits 0x1 title, 0x2 time, 0x4 address, 0x8 isOwner and 0x10 full rebind are stored here; -1L
     * holds every bit until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
            case 3 :
                setAddress((String) variable);
                break;
            case 47 :
                // The value is cast to Boolean and unboxed, so a null value throws
                // NullPointerException and a non-Boolean throws ClassCastException.
                setIsOwner((Boolean) variable);
                break;
            case 103 :
                setTime((String) variable);
                break;
            case 104 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        // Each setter sets only its own bit, so a rebind after setTitle alone rewrites just the
        // title view.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setTime(String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public String getTime() {
        return mTime;
    }
    public void setAddress(String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public String getAddress() {
        return mAddress;
    }
    public void setIsOwner(boolean IsOwner) {
        this.mIsOwner = IsOwner;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public boolean getIsOwner() {
        return mIsOwner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots this always returns false, so no field change ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean addressNull = false;
        java.lang.String time = mTime;
        java.lang.String address = mAddress;
        int addressEmptyViewGone = 0;
        boolean isOwner = mIsOwner;
        int isOwnerViewGone = 0;

        // 0x1L title, 0x2L time, 0x4L address, 0x8L isOwner, 0x10L full rebind
        if ((dirtyFlags & 0x14L) != 0) {

                // read address == null
                addressNull = (address) == (null);
            // The address view is hidden only for a null address; an empty string keeps it visible
            // with no text.
            if((dirtyFlags & 0x14L) != 0) {
                if(addressNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read address == null ? View.GONE : View.VISIBLE
                addressEmptyViewGone = addressNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: isOwner true gives VISIBLE and false gives GONE, recomputed on an owner change
        // or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

                // read isOwner ? View.VISIBLE : View.GONE
                isOwnerViewGone = isOwner ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x18L) != 0) {
                if(isOwner) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18 covers the isOwner bit and the full-rebind bit.
            this.delete.setVisibility(isOwnerViewGone);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, address);
            this.mboundView2.setVisibility(addressEmptyViewGone);
        }
        // Example: after only setTime the flags are 0x2, which matches 0x12 but none of the other
        // masks, so only the time view is rewritten.
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, time);
        }
    }

    public static ItemCourseWareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCourseWareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_course_ware and creates the binding itself, attaching to
        // root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemCourseWareBinding>inflate(inflater, com.lorvarel.content.R.layout.item_course_ware, root, attachToRoot, bindingComponent);
    }
    public static ItemCourseWareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCourseWareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.item_course_ware, null, false), bindingComponent);
    }
    public static ItemCourseWareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCourseWareBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag is already cleared, throws here instead
        // of being bound.
        if (!"layout/item_course_ware_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseWareBinding(bindingComponent, view);
    }
}
