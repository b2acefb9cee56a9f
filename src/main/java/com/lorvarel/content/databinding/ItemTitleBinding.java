/*
 * Shows a title row by giving an ImageView a drawable resource id and a TextView a string.
 * setImage and setText each store their value, set their own bit in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears the bits, and redraws only a view whose own
 * bit, or the full-rebind bit, is set. Nothing is observed, so the values change only through the
 * setters or setVariable.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;

/**
 * Binds item_title: an icon (image, a drawable id) beside a caption (text).
 */
public class ItemTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both views are found by binding tags, so no id table is needed.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    // variables
    private int mImage;
    private String mText;
    // dirty flags
    // 0x1 image, 0x2 text; 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument 0 means no observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout at 0, the image at 1 and the caption at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4, so the first pass sets both views. Until setImage is called, that
        // pass hands id 0 to setImageResource.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits, since 0x4 appears in both masks in executeBindings.
            mDirtyFlags = 0x4L;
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
            case BR.image:
                // Unboxes the Integer into setImage's int parameter.
                setImage((Integer) variable);
                break;
            case BR.text:
                setText((String) variable);
                break;
            default:
                // Unknown variable ids are reported back as not set.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImage(int image) {
        this.mImage = image;
        synchronized (this) {
            // Bit 0x1 covers the image only, so a later pass can skip the caption.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    public int getImage() {
        return mImage;
    }

    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            // Bit 0x2 covers the text only, so a later pass can skip the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable variables, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags under the lock, so a setter arriving mid-pass
            // sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        int image = mImage;
        String text = mText;

        // 0x5 is the image bit 0x1 plus the full bit 0x4. After setText alone the flags are 0x2,
        // and 0x2 & 0x5 = 0, so the image is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setImageResource(image);
        }

        // 0x6 is the text bit 0x2 plus the full bit 0x4. The same 0x2 from setText gives 0x2 & 0x6
        // = 2, so the caption is rebound.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTitleBinding) DataBindingUtil.inflate(inflater, R.layout.item_title, root, attachToRoot, bindingComponent);
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate goes through bind, which checks the root's layout tag.
        return bind(inflater.inflate(R.layout.item_title, null, false), bindingComponent);
    }

    public static ItemTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view lacking this tag, including a root already bound, whose tag the
        // constructor cleared.
        if (!"layout/item_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTitleBinding(bindingComponent, view);
    }
}
