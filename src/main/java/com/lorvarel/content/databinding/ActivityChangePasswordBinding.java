/*
 * Binds the change-password screen's views to a title string and a ChangePasswordObservable. The
 * observable's three BindString password fields feed the old, new and repeat EditTexts, and the
 * observable itself drives the login button's click binding. Setters and field-change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits and updates only the views whose bits are set. The inflate and bind factories create
 * the instance, and the constructor caches the views found by mapBindings and marks everything
 * dirty so the first pass fills every view.
 */
package com.lorvarel.content.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obletra.bind.BindString;
import com.lorvarel.content.R;

public class ActivityChangePasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 6 through 15 of the bindings
     * array, so they are still exposed as fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.old_layout, 7);
        sViewsWithIds.put(R.id.old_image, 8);
        sViewsWithIds.put(R.id.old_clear, 9);
        sViewsWithIds.put(R.id.new_layout, 10);
        sViewsWithIds.put(R.id.new_image, 11);
        sViewsWithIds.put(R.id.new_clear, 12);
        sViewsWithIds.put(R.id.again_layout, 13);
        sViewsWithIds.put(R.id.again_image, 14);
        sViewsWithIds.put(R.id.again_clear, 15);
    }
    // views
    public final android.widget.ImageView againClear;
    public final android.widget.ImageView againImage;
    public final android.widget.RelativeLayout againLayout;
    public final android.widget.EditText againPassword;
    public final android.widget.Button login;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView newClear;
    public final android.widget.ImageView newImage;
    public final android.widget.RelativeLayout newLayout;
    public final android.widget.EditText newPassword;
    public final android.widget.ImageView oldClear;
    public final android.widget.ImageView oldImage;
    public final android.widget.RelativeLayout oldLayout;
    public final android.widget.EditText oldPassword;
    public final android.view.View statusBar;
    public final android.widget.TextView titleText;
    // variables
    private String mTitle;
    private com.lorvarel.content.ui.login.ChangePasswordObservable mObservable;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangePasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, matching registration slots 0 to 2 used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3);
        // The array has 16 slots: 0 is the root layout, 1 to 5 are views with binding expressions,
        // and 6 to 15 are the id-only views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.againClear = (android.widget.ImageView) bindings[15];
        this.againImage = (android.widget.ImageView) bindings[14];
        this.againLayout = (android.widget.RelativeLayout) bindings[13];
        this.againPassword = (android.widget.EditText) bindings[4];
        // Views that take bound values have their tag cleared after lookup; id-only views keep
        // theirs.
        this.againPassword.setTag(null);
        this.login = (android.widget.Button) bindings[5];
        this.login.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newClear = (android.widget.ImageView) bindings[12];
        this.newImage = (android.widget.ImageView) bindings[11];
        this.newLayout = (android.widget.RelativeLayout) bindings[10];
        this.newPassword = (android.widget.EditText) bindings[3];
        this.newPassword.setTag(null);
        this.oldClear = (android.widget.ImageView) bindings[9];
        this.oldImage = (android.widget.ImageView) bindings[8];
        this.oldLayout = (android.widget.RelativeLayout) bindings[7];
        this.oldPassword = (android.widget.EditText) bindings[2];
        this.oldPassword.setTag(null);
        this.statusBar = (android.view.View) bindings[6];
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so other pending bits are dropped. That loses
                // nothing, because 0x20 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 104 goes to setTitle and 67 to setObservable. Any other id returns false
            // and changes nothing, while a value of the wrong type fails at the cast.
            switch (variableId) {
                case 104 :
                    setTitle((String) variable);
                    break;
                case 67 :
                    setObservable((com.lorvarel.content.ui.login.ChangePasswordObservable) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies with the same id that setVariable uses for the title.
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setObservable(com.lorvarel.content.ui.login.ChangePasswordObservable Observable) {
        this.mObservable = Observable;
        synchronized(this) {
            // Setting only 0x10 is enough, because every observable-dependent mask (0x31, 0x32,
            // 0x34, 0x30) includes it, so all three password fields are re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public com.lorvarel.content.ui.login.ChangePasswordObservable getObservable() {
        return mObservable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservableGetPassword((BindString) object, fieldId);
            case 1 :
                return onChangeObservableGetNewPassword((BindString) object, fieldId);
            case 2 :
                return onChangeObservableGetReplayPassword((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableGetPassword(BindString ObservableGetPassword, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the slot dirty; any other field id of the BindString returns
            // false and triggers no update.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeObservableGetNewPassword(BindString ObservableGetNewPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeObservableGetReplayPassword(BindString ObservableGetReplayPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Flags are cleared while the lock is held. A change that arrives during this pass
            // sets a fresh bit and requests another pass instead of being lost.
            mDirtyFlags = 0;
        }
        BindString ObservableGetPassword = null;
        BindString ObservableGetNewPassword = null;
        java.lang.String title = mTitle;
        BindString ObservableGetReplayPassword = null;
        com.lorvarel.content.ui.login.ChangePasswordObservable observable = mObservable;

        // 0x37 covers the three password bits, the observable and a full invalidate, but not the
        // title bit. For example, if only the new-password BindString changed, the flags are 0x2.
        // Only the 0x32 branch below runs, and only newPassword is rewritten.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null observable, the BindString stays null, so null is registered and
                    // later handed to LbindEditText.
                    if (observable != null) {
                        // read observable.getPassword()
                        ObservableGetPassword = observable.getPassword();
                    }
                    // Re-registering slot 0 moves the change listener to whichever BindString was
                    // just read, so later edits to it arrive in onFieldChange as localFieldId 0.
                    updateRegistration(0, ObservableGetPassword);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (observable != null) {
                        // read observable.getNewPassword()
                        ObservableGetNewPassword = observable.getNewPassword();
                    }
                    updateRegistration(1, ObservableGetNewPassword);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (observable != null) {
                        // read observable.getReplayPassword()
                        ObservableGetReplayPassword = observable.getReplayPassword();
                    }
                    updateRegistration(2, ObservableGetReplayPassword);
            }
        }
        // This uses the same mask as the read above, so the EditText is only written when
        // ObservableGetReplayPassword was actually fetched in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            com.obletra.bind.Converters.LbindEditText(this.againPassword, ObservableGetReplayPassword);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The click binding depends only on the observable object itself, not its fields,
            // hence the mask of 0x10 plus 0x20.
            com.lorvarel.utils.view.ConverterClick.bindClick(this.login, observable);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.obletra.bind.Converters.LbindEditText(this.newPassword, ObservableGetNewPassword);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.obletra.bind.Converters.LbindEditText(this.oldPassword, ObservableGetPassword);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The title updates on its own bit 0x8 or a full invalidate; password changes never
            // touch it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    public static ActivityChangePasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload lets callers supply
        // their own.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, com.lorvarel.content.R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangePasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.lorvarel.content.R.layout.activity_change_password, null, false), bindingComponent);
    }
    public static ActivityChangePasswordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag string; any other view, including one with a null
        // tag, makes this throw instead of building a binding over the wrong hierarchy.
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }
}
