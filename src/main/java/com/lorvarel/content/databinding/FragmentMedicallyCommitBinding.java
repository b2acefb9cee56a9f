/*
 * Holds the views of the fragment_medically_commit layout and drives the visibility of the
 * sendNotification TextView from two plain variables, an int type and a boolean isToday. Each
 * setter sets its own dirty bit and asks for a rebind. executeBindings clears the bits under the
 * lock and shows the TextView only when type is 0 and isToday is true, hiding it otherwise. An
 * included empty_recycler_view binding is invalidated, checked for pending work and rebound
 * together with this one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.view.adapterView.recyclerView.SetEmptyRecyclerView;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshLayout;

public class FragmentMedicallyCommitBinding extends ViewDataBinding {
    /**
     * The RelativeLayout in slot 1 includes empty_recycler_view, whose binding fills slot 3.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Ids map the refresh layout and the list to slots 4 and 5.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts false, so the notification stays hidden until it is set true while type is 0.
     */
    private boolean mIsToday;
    /**
     * Bit 1 marks type as changed, bit 2 marks isToday and bit 4 asks for a full rebind; the
     * constructor's invalidateAll turns the initial -1 into 4.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final EmptyRecyclerViewBinding mboundView11;
    private int mType;

    public final SetEmptyRecyclerView recyclerView;
    public final TextView sendNotification;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"empty_recycler_view"}, new int[]{3}, new int[]{R.layout.empty_recycler_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.swipeRefreshLayout, 4);
        sparseIntArray.put(R.id.recyclerView, 5);
    }

    public FragmentMedicallyCommitBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked, because type and isToday are plain values without
        // listeners, which is also why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        this.mboundView1 = relativeLayout;
        relativeLayout.setTag((Object) null);
        EmptyRecyclerViewBinding emptyRecyclerViewBinding = (EmptyRecyclerViewBinding) bindings[3];
        this.mboundView11 = emptyRecyclerViewBinding;
        setContainedBinding(emptyRecyclerViewBinding);
        this.recyclerView = (SetEmptyRecyclerView) bindings[5];
        TextView textView = (TextView) bindings[2];
        this.sendNotification = textView;
        textView.setTag((Object) null);
        this.swipeRefreshLayout = (SuperSwipeRefreshLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The included binding is marked dirty as well, since executeBindings rebinds it on every
        // pass.
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 110 sets type and id 49 sets isToday, and any other id returns false; a null or
        // non-Integer value for 110 throws while casting or unboxing.
        if (110 == variableId) {
            setType(((Integer) variable).intValue());
        } else if (49 != variableId) {
            return false;
        } else {
            // A null Boolean throws NullPointerException when it is unboxed for setIsToday.
            setIsToday((Boolean) variable);
        }
        return true;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    public void setIsToday(boolean IsToday) {
        this.mIsToday = IsToday;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public boolean getIsToday() {
        return this.mIsToday;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are snapshotted and zeroed under the lock, so a setter running during this
            // pass sets a bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int type = this.mType;
        boolean isToday = this.mIsToday;
        boolean typeIsZero = false;
        int showNotification = 0;
        // Mask 7 covers bits 1, 2 and 4, so a change to either variable, or a full rebind,
        // recomputes the visibility.
        if ((7 & dirtyFlags) != 0) {
            typeIsZero = type == 0;
            if ((7 & dirtyFlags) != 0) {
                if (typeIsZero) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        if ((7 & dirtyFlags) != 0) {
            // isToday only counts when type is 0; with type 3 and isToday true, isToday becomes
            // false here and the TextView is hidden.
            if (!typeIsZero) {
                isToday = false;
            }
            boolean visible = isToday;
            if ((7 & dirtyFlags) != 0) {
                if (visible) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // 8 == View.GONE
            if (!visible) {
                showNotification = 8;
            }
        }
        // With type 0 and isToday true, showNotification stays 0 and the view is shown; any other
        // pair gives 8.
        if ((7 & dirtyFlags) != 0) {
            this.sendNotification.setVisibility(showNotification);
        }
        // The included empty-list binding is rebound on every pass, whatever the flags.
        executeBindingsOn(this.mboundView11);
    }

    public static FragmentMedicallyCommitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMedicallyCommitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMedicallyCommitBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_medically_commit, root, attachToRoot, bindingComponent);
    }

    public static FragmentMedicallyCommitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMedicallyCommitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_medically_commit, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentMedicallyCommitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMedicallyCommitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with this layout tag becomes a binding; any other tag, or none, ends in the
        // RuntimeException.
        if ("layout/fragment_medically_commit_0".equals(view.getTag())) {
            return new FragmentMedicallyCommitBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
