/*
 * Connects the activity_home layout to three values (right, rightImageId and title), which are all
 * passed on to the included default_title binding; alpha and tabLayout are exposed as fields for
 * other code to use. Each setter stores its value, sets its bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the object lock, forwards only the
 * values whose own bit or the full-rebind bit 0x10 is set, and then runs the title binding's pass.
 * The constructor maps the views and then calls invalidateAll, so the first pass forwards all
 * three values.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.obletra.imageselect.databinding.DefaultTitleBinding;

/**
 * Binds activity_home: the title bar, the fragment container (content), the bottom tabs and
 * the alpha overlay shown behind popups. title, right and rightImageId go to the title bar.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four binding slots: index 0 is the root, 1 is the default_title include, 2 is
        // alpha and 3 is tab_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{1}, new int[]{R.layout.default_title});
        // These two views carry no bound expressions, so they are found by id and assigned their
        // slot indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alpha, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
    }

    // views
    private final RelativeLayout mboundView0;
    public final DefaultTitleBinding titleLayout;
    public final View alpha;
    public final TabLayout tabLayout;
    // variables
    private String mRight;
    private int mRightImageId;
    private String mTitle;
    // dirty flags
    // 0x2 right, 0x4 rightImageId, 0x8 title; 0x1 titleLayout; 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, in slot 0, which is titleLayout.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.alpha = (View) bindings[2];
        this.tabLayout = (TabLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 drops any other bits. Since 0x10 is in all three masks of
            // executeBindings, the next pass still forwards every value.
            mDirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included title binding also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.right:
                setRight((String) variable);
                break;
            case BR.rightImageId:
                // The value must be a non-null Integer, because it is unboxed to int.
                setRightImageId((Integer) variable);
                break;
            case BR.title:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRight(String right) {
        this.mRight = right;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.right);
        super.requestRebind();
    }

    public String getRight() {
        return mRight;
    }

    public void setRightImageId(int rightImageId) {
        // Until this setter runs the field holds 0, and the first full pass forwards that 0 to the
        // title binding.
        this.mRightImageId = rightImageId;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightImageId);
        super.requestRebind();
    }

    public int getRightImageId() {
        return mRightImageId;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        // Only BR._all sets 0x1 and returns true. A change of a single named property returns
        // false and sets no bit.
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
            // Reading and clearing in one locked step means that bits set by a setter during this
            // pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String right = mRight;
        int rightImageId = mRightImageId;
        String title = mTitle;

        // 0x12 is 0x2 (right) or 0x10 (full rebind). For example, setTitle alone leaves the flags
        // at 0x8: the 0x12 and 0x14 tests give 0, only the 0x18 test passes, and just the title is
        // forwarded.
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleLayout.setRight(right);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.titleLayout.setRightImageId(rightImageId);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs after the three setters, so the included binding's pass uses the values forwarded
        // just above.
        executeBindingsOn(titleLayout);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root, attaching only when attachToRoot is true.
        return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }

    public static ActivityHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_home, including one with no tag, throws here.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
