/*
 * Displays one BaseUser in a grid cell, putting its head portrait into the image view and its name
 * into the text view, while the delete icon is only exposed for the caller to wire up. Callers get
 * an instance through inflate or bind, then call setUser, or setVariable with BR.user. Each setter
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those
 * bits under the same lock and pushes the user's fields into the views. The user is registered as
 * an observed field, so a whole-object change notice from it marks the cell dirty again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.lorvarel.content.bean.user.BaseUser;

/**
 * Binds item_teacher_grid: head image and name of a chosen teacher, with a delete button.
 */
public class ItemTeacherGridBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id are found by id and stored at the given slot, so slot 3 of the
        // four-slot bindings array becomes delete.
        sViewsWithIds.put(R.id.delete, 3);
    }

    // views
    private final RelativeLayout mboundView0;
    private final SimpleDraweeView mboundView1;
    private final TextView mboundView2;
    public final ImageView delete;
    // variables
    private BaseUser mUser;
    // dirty flags
    // 0x1 user; 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemTeacherGridBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument 1 reserves one observed-field slot, used as local field id 0 for the
        // user.
        super(bindingComponent, root, 1);
        // Fills four slots: the root at 0, the two views found by their binding tags at 1 and 2,
        // and delete at 3 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the lookup tags that mapBindings used. Once the root's tag is null, calling bind
        // on this same root again fails its tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // delete's tag is not touched, because it was found by id rather than by tag.
        this.delete = (ImageView) bindings[3];
        setRootTag(root);
        // Starts with the full-rebind bit, so the first executeBindings fills both views even if
        // setUser is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit 0x2 alone already matches the
            // mask in executeBindings, so pending partial bits can be dropped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so a caller setting variables
        // generically can tell none was applied.
        switch (variableId) {
            case BR.user:
                setUser((BaseUser) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(BaseUser user) {
        // Moves observation from the previous user to this one at local field id 0, so notices
        // from the old user stop reaching this cell.
        updateRegistration(0, user);
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its user property changed, before the views are
        // redrawn.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    public BaseUser getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user, is observed; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeUser((BaseUser) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(BaseUser user, int fieldId) {
        // Only a whole-object notice (BR._all) marks the user bit. A notice naming a single
        // property returns false and schedules nothing.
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
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseUser user = mUser;
        String userHeadPortrait = null;
        String userName = null;
        // A null user leaves both strings null, and both views are then bound with null.
        if (user != null) {
            userHeadPortrait = user.getHeadPortrait();
            userName = user.getName();
        }

        // 0x3 is the user bit plus the full-rebind bit. After setUser the flags are 0x1, and 0x1 &
        // 0x3 = 1, so both views update; after invalidateAll they are 0x2, which also matches.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageURI(userHeadPortrait);
            TextViewBindingAdapter.setText(this.mboundView2, userName);
        }
    }

    public static ItemTeacherGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, DataBindingUtil inflates item_teacher_grid and returns its binding, which the
     * cast expects to be this class.
     */
    public static ItemTeacherGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTeacherGridBinding) DataBindingUtil.inflate(inflater, R.layout.item_teacher_grid, root, attachToRoot, bindingComponent);
    }

    public static ItemTeacherGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind, so the root's tag is
     * checked.
     */
    public static ItemTeacherGridBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_teacher_grid, null, false), bindingComponent);
    }

    public static ItemTeacherGridBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeacherGridBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, including a root already
        // bound whose tag is now null, throws an exception that reports the tag it found.
        if (!"layout/item_teacher_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeacherGridBinding(bindingComponent, view);
    }
}
