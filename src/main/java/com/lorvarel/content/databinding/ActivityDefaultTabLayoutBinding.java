/*
 * Binds the tab-layout screen's views and shows an optional right-hand text and image in it. The
 * setters for its two variables store the value, set a dirty bit (1 for the image id, 2 for the
 * text), notify observers and request a rebind. invalidateAll sets bit 4 to mean everything is
 * pending. executeBindings later takes and clears the bits under the object's lock and pushes only
 * the values whose own bit, or bit 4, is set. Views are located once in the constructor by binding
 * index, and the bind and inflate overloads are the ways to obtain an instance.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.widget.view.DataBindingImageView;

public class ActivityDefaultTabLayoutBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings only walks this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding-array slots. Slots 0 to 2 belong to the tagged root, text and image
     * views, so the id-based slots start at 3.
     */
    private static final SparseIntArray viewsWithIds;

    public final View bg;
    private long mDirtyFlags;
    private String mRight;
    private int mRightImageId;
    private final LinearLayout mRoot;
    private final TextView mRightText;
    private final DataBindingImageView mRightImage;
    public final View statusBar;
    public final TabLayout tab;
    public final ViewPager viewPager;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.status_bar, 3);
        viewsWithIds.put(R.id.bg, 4);
        viewsWithIds.put(R.id.tab, 5);
        viewsWithIds.put(R.id.view_pager, 6);
    }

    /**
     * Passes 0 as the count of observed fields, which is why onFieldChange has nothing to handle.
     */
    public ActivityDefaultTabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // mapBindings fills a 7-slot array, one entry per binding index 0 to 6, from the view tags
        // and from viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.bg = (View) bindings[4];
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the binding tag once the view has been found; the text and image views below are
        // handled the same way.
        this.mRoot.setTag(null);
        this.mRightText = (TextView) bindings[1];
        this.mRightText.setTag(null);
        this.mRightImage = (DataBindingImageView) bindings[2];
        this.mRightImage.setTag(null);
        this.statusBar = (View) bindings[3];
        this.tab = (TabLayout) bindings[5];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        // Starts with work pending, so the first executeBindings pushes both variables even if
        // neither setter is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because both masks in executeBindings (5 and 6) include it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for any other id and leaves state unchanged. A value of the wrong type throws
     * ClassCastException, and a null for id 85 throws NullPointerException when it is unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 84:
                setRight((String) variable);
                break;
            case 85:
                setRightImageId(((Integer) variable).intValue());
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setRightImageId(int rightImageId) {
        // Only the dirty bit is written under the lock; the field itself is assigned before it.
        this.mRightImageId = rightImageId;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public int getRightImageId() {
        return this.mRightImageId;
    }

    public void setRight(String right) {
        this.mRight = right;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    public String getRight() {
        return this.mRight;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The dirty bits are copied and cleared under the lock, so a setter that runs during this pass
     * leaves a fresh bit for the next pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        boolean rightIsNull = false;
        boolean rightImageIdPositive = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int rightImageVISIBLEGONE = 0;
        int rightImageId = this.mRightImageId;
        int rightVISIBLEGONE = 0;
        String right = this.mRight;
        // Mask 5 is bit 1 (image id) or bit 4 (everything). The image shows only for a positive
        // id: an id of 0 or below gives 8 (View.GONE), and any id above 0 gives 0 (View.VISIBLE).
        if ((5 & dirtyFlags) != 0) {
            if (rightImageId > 0) {
                rightImageIdPositive = true;
            }
            if ((5 & dirtyFlags) != 0) {
                if (rightImageIdPositive) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            rightImageVISIBLEGONE = rightImageIdPositive ? 0 : 8;
        }
        // Mask 6 is bit 2 (text) or bit 4. A null text hides the TextView (8, View.GONE), while
        // any non-null text, even an empty one, leaves it visible (0).
        if ((6 & dirtyFlags) != 0) {
            if (right == null) {
                rightIsNull = true;
            }
            if ((6 & dirtyFlags) != 0) {
                if (rightIsNull) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            rightVISIBLEGONE = rightIsNull ? 8 : 0;
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mRightText, right);
            this.mRightText.setVisibility(rightVISIBLEGONE);
        }
        if ((5 & dirtyFlags) != 0) {
            this.mRightImage.setVisibility(rightImageVISIBLEGONE);
            // setImageID is still called when the id is not positive, after the view has already
            // been hidden.
            this.mRightImage.setImageID(rightImageId);
        }
    }

    /**
     * Inflates with the default binding component; root and attachToRoot follow the usual
     * LayoutInflater rules.
     */
    public static ActivityDefaultTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDefaultTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDefaultTabLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_default_tab_layout, root, attachToRoot, bindingComponent);
    }

    public static ActivityDefaultTabLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDefaultTabLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_default_tab_layout, null, false), bindingComponent);
    }

    public static ActivityDefaultTabLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDefaultTabLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from this layout. A view with no tag also fails,
        // since equals(null) is false, and the exception message shows the tag that was found.
        if ("layout/activity_default_tab_layout_0".equals(view.getTag())) {
            return new ActivityDefaultTabLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
