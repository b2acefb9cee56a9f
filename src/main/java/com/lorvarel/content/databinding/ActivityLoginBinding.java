/*
 * Connects the activity_login layout to four values: uri loads the SimpleDraweeView image, phone
 * and password are passed to the two EditTexts through Converters.LbindEditText, and title goes to
 * the included default_title binding; login is exposed as a field. The password and phone
 * BindString objects are registered in local slots 0 and 1, and titleLayout takes slot 2, so a
 * whole-object change in any of them reaches onFieldChange and sets the matching bit.
 * executeBindings takes and clears the bits under the object lock, updates only the views whose
 * own bit or the full-rebind bit 0x20 is set, and then runs the title binding's pass.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvarel.content.BR;
import com.lorvarel.content.R;
import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.obletra.imageselect.databinding.DefaultTitleBinding;

/**
 * Binds activity_login: school icon, phone and password fields (two-way through BindString),
 * the login button and the included title bar.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: index 0 is the root, 1 to 3 are the image and the two fields, 4 is the
        // default_title include, and 5 is the login button found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{4}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login, 5);
    }

    // views
    private final LinearLayout mboundView0;
    private final SimpleDraweeView mboundView1;
    private final EditText mboundView2;
    private final EditText mboundView3;
    public final DefaultTitleBinding titleLayout;
    public final Button login;
    // variables
    private BindString mPassword;
    private BindString mPhone;
    private String mTitle;
    private String mUri;
    // dirty flags
    // 0x1 password, 0x2 phone, 0x8 title, 0x10 uri; 0x4 titleLayout; 0x20 full rebind
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields: 0 is password, 1 is phone and 2 is titleLayout, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.titleLayout = (DefaultTitleBinding) bindings[4];
        setContainedBinding(this.titleLayout);
        this.login = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 drops the other bits. Since 0x20 is in all four masks of
            // executeBindings, the next pass rewrites every view.
            mDirtyFlags = 0x20L;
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
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        switch (variableId) {
            case BR.password:
                setPassword((BindString) variable);
                break;
            case BR.phone:
                setPhone((BindString) variable);
                break;
            case BR.title:
                setTitle((String) variable);
                break;
            case BR.uri:
                setUri((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPassword(BindString password) {
        // Slot 0's listener moves from the previously registered object to this one before the
        // field is replaced, so later changes in this BindString arrive through onChangePassword.
        updateRegistration(0, password);
        this.mPassword = password;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }

    public BindString getPassword() {
        return mPassword;
    }

    public void setPhone(BindString phone) {
        // The same as for password, using slot 1 and onChangePhone.
        updateRegistration(1, phone);
        this.mPhone = phone;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }

    public BindString getPhone() {
        return mPhone;
    }

    public void setTitle(String title) {
        // Title is a plain String with no registration, so only this setter marks bit 0x8.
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

    public void setUri(String uri) {
        // The value is stored before bit 0x10 is set, so the pass that sees the bit loads the new
        // uri.
        this.mUri = uri;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.uri);
        super.requestRebind();
    }

    public String getUri() {
        return mUri;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id identifies which observed object changed: 0 is password, 1 is phone and 2
        // is titleLayout. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangePassword((BindString) object, fieldId);
            case 1:
                return onChangePhone((BindString) object, fieldId);
            case 2:
                return onChangeTitleLayout((DefaultTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePassword(BindString password, int fieldId) {
        // Only BR._all sets 0x1 and returns true. A change of one named property returns false and
        // sets no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhone(BindString phone, int fieldId) {
        // As with password: only BR._all sets 0x2 and returns true.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(DefaultTitleBinding titleLayout, int fieldId) {
        // Only BR._all sets 0x4. No mask in executeBindings includes that bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means that bits set during this pass remain
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindString password = mPassword;
        BindString phone = mPhone;
        String title = mTitle;
        String uri = mUri;

        // 0x30 is 0x10 (uri) or 0x20 (full rebind). For example, a whole-object change in phone
        // sets 0x2: only the 0x22 test passes, so mboundView2 is rebound while the image, the
        // password field and the title are left alone.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView1.setImageURI(uri);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            Converters.LbindEditText(this.mboundView2, phone);
        }

        // 0x21 is 0x1 (password) or 0x20, so password goes to the second EditText on its own bit
        // or on a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {
            Converters.LbindEditText(this.mboundView3, password);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs after setTitle, so the included binding's own pass picks up the title forwarded
        // above.
        executeBindingsOn(titleLayout);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_login, including one with no tag, throws here.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
