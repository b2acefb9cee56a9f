/*
 * Connects the activity_function_introduction layout to two string values: function goes into the
 * TextView, and title is passed on to the included default_title binding. Each setter stores its
 * value, sets its bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits under the object lock, updates only the views whose own bit or the full-rebind bit 0x8
 * is set, and finally runs the title binding's own pass. The constructor maps the views first and
 * then calls invalidateAll, so the first pass writes every view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.obletra.imageselect.databinding.DefaultTitleBinding;

/**
 * Binds activity_function_introduction: the title bar and the text of what the current
 * version brings (function).
 */
public class ActivityFunctionIntroductionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at binding index 0 holds one include of default_title, which mapBindings places
        // at index 2. The 3 here and in mapBindings is the number of slots, indices 0 to 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{2}, new int[]{R.layout.default_title});
        // Null because no view is looked up by id; both bound views are reached by their binding
        // indices.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final DefaultTitleBinding titleLayout;
    // variables
    private String mFunction;
    private String mTitle;
    // dirty flags
    // 0x2 function, 0x4 title; 0x1 titleLayout; 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ActivityFunctionIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 is titleLayout, which is the only
        // case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[2];
        // Registers titleLayout as part of this binding; executeBindings drives its pass through
        // executeBindingsOn.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The 0x8 bit on its own is in both masks of executeBindings,
            // so the next pass rewrites both the text and the title, whatever was dirty before.
            mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's flags are checked first, then the title binding's, so work pending in
            // either one counts.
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
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        switch (variableId) {
            case BR.function:
                setFunction((String) variable);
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

    public void setFunction(String function) {
        // The value is stored before the flag is set, so a pass that sees bit 0x2 reads the new
        // string.
        this.mFunction = function;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.function);
        super.requestRebind();
    }

    public String getFunction() {
        return mFunction;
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
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        // Only a change of all properties (BR._all) sets 0x1 and returns true. A change of one
        // named property returns false and leaves the flags as they are.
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
            // Reading and clearing the flags in one locked step means that a setter called during
            // this pass sets fresh bits for the next pass, and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String function = mFunction;
        String title = mTitle;

        // 0xa is 0x2 (function) or 0x8 (full rebind). For example, after setFunction alone the
        // flags are 0x2, so this test passes and the 0xc title test (0x4 or 0x8) fails.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, function);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.titleLayout.setTitle(title);
        }
        // No mask here includes 0x1. The title binding updates its views in its own pass, which
        // runs after setTitle so that it sees the new title.
        executeBindingsOn(titleLayout);
    }

    public static ActivityFunctionIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFunctionIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns this binding type.
        return (ActivityFunctionIntroductionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_function_introduction, root, attachToRoot, bindingComponent);
    }

    public static ActivityFunctionIntroductionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFunctionIntroductionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind, so the
        // tag check applies.
        return bind(inflater.inflate(R.layout.activity_function_introduction, null, false), bindingComponent);
    }

    public static ActivityFunctionIntroductionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFunctionIntroductionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_function_introduction carries this tag. Any other
        // view, including one with no tag, throws.
        if (!"layout/activity_function_introduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFunctionIntroductionBinding(bindingComponent, view);
    }
}
