/*
 * Forwards a right-side text and image id to an included tab layout binding that sits inside a
 * root LinearLayout. Each of the two setters stores its value, sets a bit in mDirtyFlags (0x2 for
 * the image id, 0x4 for the text) and requests a rebind; invalidateAll sets 0x8. executeBindings
 * takes and clears the bits under the object's lock, passes the changed values to the tab layout
 * and then runs its bindings.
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

import com.lorvarel.content.R;

public class ActivityContactsBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"activity_default_tab_layout"},
            new int[] {1},
            new int[] {R.layout.activity_default_tab_layout});
        // No view is looked up by id; both mapped views come from the layout and its include.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    public final ActivityDefaultTabLayoutBinding tabLayout;
    // variables
    private int mRightImageId;
    private String mRight;
    /**
     * Replaced by 0x8 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityContactsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (ActivityDefaultTabLayoutBinding) bindings[1];
        setContainedBinding(this.tabLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The tab layout is invalidated as well, so its own values are refreshed on the next pass.
        tabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The root also counts as pending while the tab layout has its own unapplied work.
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 85 :
                // The cast unboxes to int, so passing null for this id throws
                // NullPointerException, and a non-Integer throws ClassCastException.
                setRightImageId((Integer) variable);
                return true;
            case 84 :
                setRight((String) variable);
                return true;
        }
        return false;
    }

    public void setRightImageId(int RightImageId) {
        this.mRightImageId = RightImageId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public int getRightImageId() {
        return mRightImageId;
    }
    public void setRight(String Right) {
        this.mRight = Right;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public String getRight() {
        return mRight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 events are cast to the tab layout binding type and passed on with their
                // field id.
                return onChangeTabLayout((ActivityDefaultTabLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabLayout(ActivityDefaultTabLayoutBinding TabLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1; other ids return false and request nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bit that a setter sets during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        int rightImageId = mRightImageId;
        java.lang.String right = mRight;

        // 0xc is the text bit or the full-refresh bit. After only setRightImageId the flags are
        // 0x2: 0x2 & 0xc is 0, so the text is skipped, while 0x2 & 0xa is 0x2, so the image id is
        // sent.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tabLayout.setRight(right);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.tabLayout.setRightImageId(rightImageId);
        }
        // Applies the forwarded values inside the tab layout in this same pass.
        executeBindingsOn(tabLayout);
    }
    public static ActivityContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityContactsBinding)DataBindingUtil.<ActivityContactsBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_contacts, root, attachToRoot, bindingComponent);
    }
    public static ActivityContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root through bind.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_contacts, null, false), bindingComponent);
    }
    public static ActivityContactsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw a RuntimeException.
        if (!"layout/activity_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactsBinding(bindingComponent, view);
    }
}
