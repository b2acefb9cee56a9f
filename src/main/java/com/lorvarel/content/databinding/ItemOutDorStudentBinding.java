/*
 * Binds an item layout to a BaseUser, writing the user's head portrait URL and name into two
 * views. setUser stores the user and marks it dirty, change callbacks from the user set more dirty
 * bits, and executeBindings reads and clears those bits under the binding's lock before writing
 * the views. Bit 1 means the user changed, bit 2 one observed field changed and bit 4 a full
 * refresh, and each view is written only for the bits its mask covers.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.BaseUser;
import com.lorvarel.widget.view.CustomSimpleDraweeView;

public class ItemOutDorStudentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views this binding writes, and its root, are found through their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final CustomSimpleDraweeView headImage;
    private long mDirtyFlags;
    private BaseUser mUser;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView2;

    public ItemOutDorStudentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Three slots: the root at 0, the image at 1 and the name text at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headImage = (CustomSimpleDraweeView) bindings[1];
        this.headImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks 7 and 5, so a full refresh rewrites both the image and
            // the name.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 113 is the only one accepted; any other id returns false and changes
            // nothing.
            case 113:
                setUser((BaseUser) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(BaseUser User) {
        // Observer slot 0 routes this user's change notifications to onChangeUser.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public BaseUser getUser() {
        return this.mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((BaseUser) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUser(BaseUser User, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 1, which refreshes both views.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // Field id 35 sets bit 2, which only mask 7 covers, so that change refreshes the head
            // image but leaves the name text unchanged.
            case 35:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String userName;
        String userHeadPortrait;
        long dirtyFlags;
        // Copying and clearing under the lock lets a change that arrives during this pass set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String userName2 = null;
        BaseUser user = this.mUser;
        String userHeadPortrait2 = null;
        // Example: after only a field-35 change dirtyFlags is 2, so 7 & 2 is nonzero and the
        // portrait is read, but 5 & 2 is 0, so the name is neither read nor written.
        if ((7 & dirtyFlags) != 0) {
            if ((5 & dirtyFlags) != 0) {
                if (user != null) {
                    userName2 = user.getName();
                }
                userName = userName2;
            } else {
                userName = null;
            }
            // A null user leaves the portrait URL null, and that null is still passed to
            // setImageUrl.
            if (user != null) {
                userHeadPortrait2 = user.getHeadPortrait();
            }
            userHeadPortrait = userHeadPortrait2;
        } else {
            userName = null;
            userHeadPortrait = null;
        }
        if ((7 & dirtyFlags) != 0) {
            this.headImage.setImageUrl(userHeadPortrait);
        }
        // The name is written only for bit 1 or 4, the same condition under which it was read
        // above.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, userName);
        }
    }

    @NonNull
    public static ItemOutDorStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOutDorStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemOutDorStudentBinding) DataBindingUtil.inflate(inflater, R.layout.item_out_dor_student, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOutDorStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOutDorStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, then binds the new root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.item_out_dor_student, null, false), component);
    }

    @NonNull
    public static ItemOutDorStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOutDorStudentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root carrying this layout's binding tag is accepted; any other view throws a
        // RuntimeException that includes its tag.
        if ("layout/item_out_dor_student_0".equals(view.getTag())) {
            return new ItemOutDorStudentBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
