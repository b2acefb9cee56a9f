/*
 * Binds the phone-based password recovery form: a title text, EditTexts for phone, verification
 * code and two passwords, a get-code text and a login button. Two holders are set from outside.
 * The code observable supplies the tip text and the click target of the get-code text. The
 * password observable supplies four BindStrings (code, phone, password, password again) and the
 * login click target. executeBindings reads the inner BindStrings from whichever holder is dirty,
 * re-registers listeners on them as local fields 0–4, and writes only dirty values into views.
 * Later changes inside those BindStrings come back through onFieldChange as bits 1–16.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.lorvarel.content.R;
import com.lorvarel.content.ui.login.FindBackPasswordObservable;
import com.lorvarel.content.ui.login.VerificationCodeObservable;
import com.lorvarel.utils.view.ConverterClick;

public class ActivityFindPasswordPhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views captured only by id are mapped to binding slots 8–17; they have no bound expression,
     * so the constructor does not clear their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView againClear;
    public final ImageView againImage;
    public final RelativeLayout againLayout;
    public final EditText againPassword;
    public final TextView getVerificationCode;
    public final Button login;
    private VerificationCodeObservable mCodeObservable;
    private FindBackPasswordObservable mPwdObservable;
    private String mTitle;
    /**
     * Bits: 1 code, 2 tip, 4 phone, 8 password, 16 password again (each an inner BindString), 32
     * title, 64 code observable, 128 password observable, 256 full rebind. It starts with all bits
     * set, and the constructor narrows it to 256.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final ImageView newClear;
    public final ImageView newImage;
    public final RelativeLayout newLayout;
    public final EditText newPassword;
    public final EditText phone;
    public final ImageView phoneImage;
    public final RelativeLayout phoneLayout;
    public final View statusBar;
    public final TextView titleText;
    public final EditText verificationCode;
    public final RelativeLayout verificationLayout;

    static {
        sViewsWithIds.put(R.id.status_bar, 8);
        sViewsWithIds.put(R.id.phone_layout, 9);
        sViewsWithIds.put(R.id.phone_image, 10);
        sViewsWithIds.put(R.id.verification_layout, 11);
        sViewsWithIds.put(R.id.new_layout, 12);
        sViewsWithIds.put(R.id.new_image, 13);
        sViewsWithIds.put(R.id.new_clear, 14);
        sViewsWithIds.put(R.id.again_layout, 15);
        sViewsWithIds.put(R.id.again_image, 16);
        sViewsWithIds.put(R.id.again_clear, 17);
    }

    public ActivityFindPasswordPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // Five observed local fields, 0–4, are the inner BindStrings registered in
        // executeBindings, in the order of the onFieldChange cases.
        super(bindingComponent, root, 5);
        // 18 slots: 0–7 for views with bound expressions and 8–17 for the id-only views listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.againClear = (ImageView) bindings[17];
        this.againImage = (ImageView) bindings[16];
        this.againLayout = (RelativeLayout) bindings[15];
        this.againPassword = (EditText) bindings[6];
        this.againPassword.setTag(null);
        this.getVerificationCode = (TextView) bindings[3];
        this.getVerificationCode.setTag(null);
        this.login = (Button) bindings[7];
        this.login.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newClear = (ImageView) bindings[14];
        this.newImage = (ImageView) bindings[13];
        this.newLayout = (RelativeLayout) bindings[12];
        this.newPassword = (EditText) bindings[5];
        this.newPassword.setTag(null);
        this.phone = (EditText) bindings[2];
        this.phone.setTag(null);
        this.phoneImage = (ImageView) bindings[10];
        this.phoneLayout = (RelativeLayout) bindings[9];
        this.statusBar = (View) bindings[8];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.verificationCode = (EditText) bindings[4];
        this.verificationCode.setTag(null);
        this.verificationLayout = (RelativeLayout) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is in every mask of executeBindings, so it alone makes each step run.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // There are no included layouts, so only this binding's own bits decide.
            return false;
        }
    }

    /**
     * Unknown ids change nothing and return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 16:
                setCodeObservable((VerificationCodeObservable) variable);
                break;
            case 75:
                setPwdObservable((FindBackPasswordObservable) variable);
                break;
            case 104:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setCodeObservable(VerificationCodeObservable codeObservable) {
        // The holder itself is not registered; only its tip BindString is, inside executeBindings.
        // Replacing the holder is therefore noticed only through this setter's bit 64.
        this.mCodeObservable = codeObservable;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public VerificationCodeObservable getCodeObservable() {
        return this.mCodeObservable;
    }

    public void setPwdObservable(FindBackPasswordObservable pwdObservable) {
        // Bit 128 makes executeBindings fetch all four inner BindStrings again and rebind the
        // login click.
        this.mPwdObservable = pwdObservable;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public FindBackPasswordObservable getPwdObservable() {
        return this.mPwdObservable;
    }

    /**
     * Slot numbers come from the updateRegistration calls in executeBindings: 0 code, 1 tip, 2
     * phone, 3 password, 4 password again.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePwdObservableGetCode((BindString) object, fieldId);
            case 1:
                return onChangeCodeObservableGetTip((BindString) object, fieldId);
            case 2:
                return onChangePwdObservableGetPhone((BindString) object, fieldId);
            case 3:
                return onChangePwdObservableGetPassword((BindString) object, fieldId);
            case 4:
                return onChangePwdObservableGetPasswordAgain((BindString) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePwdObservableGetCode(BindString pwdObservableGetCode, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 1; any other field id is ignored and returns false.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCodeObservableGetTip(BindString codeObservableGetTip, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePwdObservableGetPhone(BindString pwdObservableGetPhone, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePwdObservableGetPassword(BindString pwdObservableGetPassword, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePwdObservableGetPasswordAgain(BindString pwdObservableGetPasswordAgain, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // These locals stay null unless their fetch block runs. Each one is applied to a view only
        // under the same mask that fetched it, so a null left by a skipped block never reaches a
        // view.
        BindString codeObservableTip = null;
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so a setter running during this pass sets
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindString bindStringCode = null;
        String Title = this.mTitle;
        VerificationCodeObservable codeObservable = this.mCodeObservable;
        BindString bindStringPhone = null;
        FindBackPasswordObservable pwdObservable = this.mPwdObservable;
        BindString bindStringPassword = null;
        BindString bindStringAgain = null;
        // Mask 322 is 256|64|2: a full rebind, a new code holder or a change inside the tip.
        // Fetching the tip again and re-registering slot 1 moves the listener to the current tip
        // object; with a null holder, slot 1 is registered with null.
        if ((322 & dirtyFlags) != 0) {
            if (codeObservable != null) {
                codeObservableTip = codeObservable.getTip();
            }
            updateRegistration(1, codeObservableTip);
        }
        // Mask 413 is 256|128|16|8|4|1, the union of the four masks below, so the whole block is
        // skipped when nothing tied to the password holder is dirty.
        if ((413 & dirtyFlags) != 0) {
            // Mask 385 is 256|128|1: a full rebind, a new password holder or a change inside the
            // code BindString.
            if ((385 & dirtyFlags) != 0) {
                if (pwdObservable != null) {
                    bindStringCode = pwdObservable.getCode();
                }
                updateRegistration(0, bindStringCode);
            }
            // Mask 388 is 256|128|4. For example, if only the phone BindString changed, the flags
            // are 4: 413&4 passes, but among the inner masks only 388 matches, so just the phone
            // is fetched and later written to its EditText.
            if ((388 & dirtyFlags) != 0) {
                if (pwdObservable != null) {
                    bindStringPhone = pwdObservable.getPhone();
                }
                updateRegistration(2, bindStringPhone);
            }
            // Mask 392 is 256|128|8, for the new-password BindString.
            if ((392 & dirtyFlags) != 0) {
                if (pwdObservable != null) {
                    bindStringPassword = pwdObservable.getPassword();
                }
                updateRegistration(3, bindStringPassword);
            }
            // Mask 400 is 256|128|16, for the repeated-password BindString.
            if ((400 & dirtyFlags) != 0) {
                if (pwdObservable != null) {
                    bindStringAgain = pwdObservable.getPasswordAgain();
                }
                updateRegistration(4, bindStringAgain);
            }
        }
        // Uses the same mask 400 as the fetch above, so bindStringAgain holds a current value
        // here.
        if ((400 & dirtyFlags) != 0) {
            Converters.LbindEditText(this.againPassword, bindStringAgain);
        }
        if ((322 & dirtyFlags) != 0) {
            // Same mask 322 as the tip fetch, so the get-code text shows the tip fetched in this
            // pass.
            Converters.bindTextView(this.getVerificationCode, codeObservableTip);
        }
        if ((320 & dirtyFlags) != 0) {
            // Mask 320 is 256|64: the click target changes only when the holder is replaced, not
            // when its tip text changes.
            ConverterClick.bindClick(this.getVerificationCode, codeObservable);
        }
        if ((384 & dirtyFlags) != 0) {
            // Mask 384 is 256|128; the login click is rebound only on a full rebind or a new
            // password holder.
            ConverterClick.bindClick(this.login, pwdObservable);
        }
        if ((392 & dirtyFlags) != 0) {
            Converters.LbindEditText(this.newPassword, bindStringPassword);
        }
        if ((388 & dirtyFlags) != 0) {
            Converters.LbindEditText(this.phone, bindStringPhone);
        }
        if ((288 & dirtyFlags) != 0) {
            // Mask 288 is 256|32, a full rebind or setTitle.
            TextViewBindingAdapter.setText(this.titleText, Title);
        }
        if ((385 & dirtyFlags) != 0) {
            // Same mask 385 as the code fetch above.
            Converters.LbindEditText(this.verificationCode, bindStringCode);
        }
    }

    public static ActivityFindPasswordPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFindPasswordPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFindPasswordPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_find_password_phone, root, attachToRoot, bindingComponent);
    }

    public static ActivityFindPasswordPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFindPasswordPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_find_password_phone, null, false), bindingComponent);
    }

    public static ActivityFindPasswordPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFindPasswordPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other tag, or none, throws a
        // RuntimeException.
        if ("layout/activity_find_password_phone_0".equals(view.getTag())) {
            return new ActivityFindPasswordPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
