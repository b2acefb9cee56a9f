/*
 * Binds one lecture row from four independent strings: title, time, description and address. Each
 * has its own setter and dirty bit. executeBindings uses the bits to rewrite only the views whose
 * inputs changed, hiding the description view when StringUtils.isEmpty reports the text empty and
 * the address view when the address is null. A fifth view, the head image, is found by id and only
 * exposed, never written. Every static inflate and bind path ends in a root-tag check.
 */
package com.lorvarel.content.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvarel.content.R;

public class ItemLectureBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unlike the other slots, this map lets mapBindings find a view by its id rather than by a
     * binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    public final com.lorvarel.widget.view.CustomSimpleDraweeView headImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView addressView;
    @NonNull
    private final android.widget.TextView timeView;
    @NonNull
    private final android.widget.TextView descView;
    /**
     * Bits 0x1 title, 0x2 time, 0x4 desc, 0x8 address, 0x10 full rebind. Each write mask below
     * combines one input bit with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        // The head image goes in slot 5, after the root (0) and the four text views (1 to 4).
        sViewsWithIds.put(R.id.head_image, 5);
    }

    public ItemLectureBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The head image's tag is not cleared, unlike the text views. executeBindings never writes
        // to this view.
        this.headImage = (com.lorvarel.widget.view.CustomSimpleDraweeView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[2];
        this.addressView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[3];
        this.timeView.setTag(null);
        this.descView = (android.widget.TextView) bindings[4];
        this.descView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask used in executeBindings, so one call refreshes all four text
            // views and both visibilities.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged: 3 address, 24 desc,
        // 103 time, 104 title. Any other id returns false.
        switch (variableId) {
            case 3:
                setAddress((java.lang.String) variable);
                break;
            case 24:
                setDesc((java.lang.String) variable);
                break;
            case 103:
                setTime((java.lang.String) variable);
                break;
            case 104:
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 reaches only the title block (mask 0x11). A new title leaves the other three views
     * untouched.
     */
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    /**
     * Bit 0x2 reaches only the time block (mask 0x12).
     */
    public void setTime(@Nullable java.lang.String time) {
        this.mTime = time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getTime() {
        return mTime;
    }

    /**
     * Bit 0x4 reaches the desc block (mask 0x14), which recomputes both the text and the
     * visibility.
     */
    public void setDesc(@Nullable java.lang.String desc) {
        this.mDesc = desc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getDesc() {
        return mDesc;
    }

    /**
     * Bit 0x8 reaches the address block (mask 0x18), which recomputes both the text and the
     * visibility.
     */
    public void setAddress(@Nullable java.lang.String address) {
        this.mAddress = address;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getAddress() {
        return mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Nullable
    private java.lang.String mTitle;
    @Nullable
    private java.lang.String mTime;
    @Nullable
    private java.lang.String mDesc;
    @Nullable
    private java.lang.String mAddress;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the setters' lock. A setter running during the
            // pass marks its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String time = mTime;
        int descViewVISIBLEDescViewGONE = 0;
        java.lang.String desc = mDesc;
        java.lang.String address = mAddress;
        boolean utilsStringUtilsIsEmptyDesc = false;
        int addressViewVISIBLEAddressViewGONE = 0;
        boolean addressNull = false;

        // Runs when desc changed or on a full rebind. StringUtils.isEmpty decides the visibility:
        // GONE when it reports the desc empty, otherwise VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {
                    // read utils.StringUtils.isEmpty(desc)
                    utilsStringUtilsIsEmptyDesc = com.lorvarel.utils.StringUtils.isEmpty(desc);
                if((dirtyFlags & 0x14L) != 0) {
                    if(utilsStringUtilsIsEmptyDesc) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read utils.StringUtils.isEmpty(desc) ? View.GONE : View.VISIBLE
                    descViewVISIBLEDescViewGONE = utilsStringUtilsIsEmptyDesc ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Only a null address hides the view. An empty string stays VISIBLE and shows blank text.
        if ((dirtyFlags & 0x18L) != 0) {
                    // read address == null
                    addressNull = (address) == (null);
                if((dirtyFlags & 0x18L) != 0) {
                    if(addressNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read address == null ? View.GONE : View.VISIBLE
                    addressViewVISIBLEAddressViewGONE = addressNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Worked case: after only setDesc, the flags are 0x4. This block and the address and time
        // blocks are skipped, and only the desc block runs.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Text and visibility are written in the same block, so the address view never shows text
        // from one pass with visibility from another.
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, address);
            this.addressView.setVisibility(addressViewVISIBLEAddressViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Time is shown as given, with no visibility rule.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, time);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, desc);
            // The GONE or VISIBLE value comes from the desc block above, computed in this same
            // pass.
            this.descView.setVisibility(descViewVISIBLEDescViewGONE);
        }
    }
    @NonNull
    public static ItemLectureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLectureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_lecture through DataBindingUtil with the given parent and attach flag.
        return (ItemLectureBinding)android.databinding.DataBindingUtil.<ItemLectureBinding>inflate(inflater, com.lorvarel.content.R.layout.item_lecture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLectureBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLectureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then goes through bind for the tag check.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.item_lecture, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLectureBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLectureBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_lecture passes. Any other view throws a RuntimeException.
        if (!"layout/item_lecture_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLectureBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): time
        flag 2 (0x4L): desc
        flag 3 (0x8L): address
        flag 4 (0x10L): null
        flag 5 (0x20L): StringUtils.isEmpty(desc) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): StringUtils.isEmpty(desc) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): address == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): address == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
