/*
 * Phone-verification screen for resetting a forgotten password, wiring two binding observables to
 * the layout. The password observable owns the phone field. The verification-code observable is
 * given that same BindString, so both read the number the user types. Each observable has its own
 * updatable, which shows its success text or its failure message as a toast. onDestroy removes
 * both updatables and unregisters both observables.
 */
package com.lorvarel.content.ui.login;

import android.view.View;

import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.databinding.ActivityFindPasswordPhoneBinding;

/**
 * 描述：找回密码
 */
public class FindBackPasswordActivity extends BasicActivity<ActivityFindPasswordPhoneBinding> {

    private VerificationCodeObservable mCodeObservable;
    private FindBackPasswordObservable mPasswordObservable;

    @Override
    public int getContentId() {
        return R.layout.activity_find_password_phone;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("手机验证");

        mPasswordObservable = new FindBackPasswordObservable();
        // The same BindString instance is passed, not a copy of its text, so the code request sees
        // later edits.
        mCodeObservable = new VerificationCodeObservable(mPasswordObservable.getPhone());

        mPasswordObservable.addUpdatable(mPasswordUpdatable);
        mCodeObservable.addUpdatable(mCodeUpdatable);

        mBinding.setCodeObservable(mCodeObservable);
        mBinding.setPwdObservable(mPasswordObservable);
    }

    public void clearNew(View v) {
        mPasswordObservable.clearPassword();
    }

    public void clearAgain(View v) {
        mPasswordObservable.clearPasswordAgain();
    }

    /**
     * 发送验证码更新
     */
    private Updatable mCodeUpdatable = new Updatable() {
        @Override
        public void update() {
            // A result that has neither succeeded nor failed shows nothing.
            if (mCodeObservable.get().succeeded()) {
                showToast(mCodeObservable.get().get());
            } else if (mCodeObservable.get().failed()) {
                showToast(mCodeObservable.get().getFailure().getMessage());
            }
        }
    };

    /**
     * 修改密码更新
     */
    private Updatable mPasswordUpdatable = new Updatable() {
        @Override
        public void update() {
            if (mPasswordObservable.get().succeeded()) {
                // The screen stays open after success, and the user leaves with back.
                showToast(mPasswordObservable.get().get());

            } else if (mPasswordObservable.get().failed()) {
                showToast(mPasswordObservable.get().getFailure().getMessage());
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each updatable is removed before its observable's unRegister drops the repository.
        mCodeObservable.removeUpdatable(mCodeUpdatable);
        mCodeObservable.unRegister();
        mPasswordObservable.removeUpdatable(mPasswordUpdatable);
        mPasswordObservable.unRegister();
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly, skipping any handling in the base class.
        finish();
    }
}
