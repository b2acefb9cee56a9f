/*
 * Connects the inflated activity_safe views to two variables, a BindString remark and a String
 * title, and to an included title-bar binding. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and pushes only the changed values into the views. Changes from observed objects
 * arrive through onFieldChange, keyed by the slot numbers given to updateRegistration. The bind
 * factories check the root's tag before the constructor runs.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;

/**
 * Binds activity_safe: the normal/abnormal choice (group), the remark (two-way through
 * BindString), the photo grid of BasicCameraActivity and the title bar.
 */
public class ActivitySafeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside view index 1 and its binding lands in slot 3 of a 5-slot
        // bindings array.
        sIncludes.setIncludes(1, new String[]{"default_title"}, new int[]{3}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group, 4);
    }

    // views
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final EditText mboundView2;
    public final DefaultTitleBinding titleLayout;
    public final RadioGroup group;
    // variables
    private BindString mRemark;
    private String mTitle;
    // dirty flags
    // 0x1 remark, 0x4 title; 0x2 titleLayout; 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ActivitySafeBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observed local fields: slot 0 for remark and slot 1 for the title
        // bar, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[3];
        setContainedBinding(this.titleLayout);
        this.group = (RadioGroup) bindings[4];
        setRootTag(root);
        // Replaces the all-bits -1 start value with the single full-rebind bit, so the first
        // executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is assigned, not OR-ed, because the full-rebind bit 0x8 is part of every
            // mask tested in executeBindings, so other pending bits would add nothing.
            mDirtyFlags = 0x8L;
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
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.remark:
                setRemark((BindString) variable);
                break;
            case BR.title:
                setTitle((String) variable);
                break;
            default:
                // An unknown id changes nothing and returns false. A known id given a value of the
                // wrong type fails the cast with ClassCastException.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRemark(BindString remark) {
        // Moves observation of slot 0 to the new object, so its change notifications reach
        // onChangeRemark.
        updateRegistration(0, remark);
        this.mRemark = remark;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.remark);
        super.requestRebind();
    }

    public BindString getRemark() {
        return mRemark;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
                return onChangeRemark((BindString) object, fieldId);
            case 1:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRemark(BindString remark, int fieldId) {
        // Only a whole-object change (BR._all) marks the remark dirty; any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // No mask in executeBindings tests bit 0x2. It only keeps hasPendingBindings true
                // until the next pass, and that pass executes the include in any case.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit, which the next pass picks up instead of losing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindString remark = mRemark;
        String title = mTitle;

        // 0x9 is remark (0x1) or full rebind (0x8). After setTitle alone the flags are 0x4; 0x4 &
        // 0x9 is 0, so the EditText is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            Converters.LbindEditText(this.mboundView2, remark);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The title is set before executeBindingsOn, so the include shows the new title in
            // this same pass.
            this.titleLayout.setTitle(title);
        }
        executeBindingsOn(titleLayout);
    }

    public static ActivitySafeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySafeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySafeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_safe, root, attachToRoot, bindingComponent);
    }

    public static ActivitySafeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySafeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_safe, null, false), bindingComponent);
    }

    public static ActivitySafeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySafeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the layout/activity_safe_0 tag, including one whose tag is null, is
        // rejected with RuntimeException before any view is cast.
        if (!"layout/activity_safe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySafeBinding(bindingComponent, view);
    }
}
