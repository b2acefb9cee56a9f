/*
 * Holds the phone, code and two new-password fields for binding. On click it validates them and
 * sends the SMS-based password reset request, then publishes each outcome as a Result<String>.
 * Validation failures and repository outcomes both pass through the private dispatchUpdate, which
 * sets mResult and notifies this observable's updatables. The object observes its own
 * HttpRepository from construction until unRegister, which detaches and drops it.
 */
package com.lorvarel.content.ui.login;

import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Result;
import com.google.android.agera.Supplier;
import com.google.android.agera.Updatable;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.view.ClickObservable;

public class FindBackPasswordObservable extends ClickObservable implements Updatable, Supplier<Result<String>> {

    private Result<String> mResult;

    private BindString mPassword = new BindString();
    private BindString mPasswordAgain = new BindString();
    private BindString mPhone = new BindString();
    private BindString mCode = new BindString();


    private HttpRepository mRepository = new HttpRepository(-1, String.class, null);

    public FindBackPasswordObservable() {
        mRepository.addUpdatable(this);
    }

    public BindString getPassword() {
        return mPassword;
    }

    public BindString getPasswordAgain() {
        return mPasswordAgain;
    }

    public BindString getPhone() {
        return mPhone;
    }

    public BindString getCode() {
        return mCode;
    }

    public void clearPassword() {
        mPassword.set("");
    }

    public void clearPasswordAgain() {
        mPasswordAgain.set("");
    }

    /**
     * The checks run in this order, and the first failure stops the click: phone format, then a
     * non-empty code, then both passwords non-empty, then the two passwords equal. For example, a
     * valid phone with an empty code reports "请输入正确的验证码" even if the passwords differ.
     */
    @Override
    public void onClick(View v) {
        //校验电话号码
        if (!StringUtils.isMobile(mPhone.get())) {
            dispatchUpdate("请输入正确的电话号码", false);
            return;
        }

        //验证码检验
        if (StringUtils.isEmpty(mCode.get())) {
            dispatchUpdate("请输入正确的验证码", false);
            return;
        }

        //密码
        if (StringUtils.isEmpty(mPassword.get())
                || StringUtils.isEmpty(mPasswordAgain.get())) {
            dispatchUpdate("请输入正确的密码", false);
            return;
        }

        // Equality is checked only after both passwords are known to be non-empty.
        if (!mPassword.get().equals(mPasswordAgain.get())) {
            dispatchUpdate("两次密码不一致", false);
            return;
        }

        //开始请求
        startRequest();
        // The result comes back through update, since this object registered itself on the
        // repository.
        mRepository.setParams("SmsFindPassWordService", "1.0", createParams());

    }

    /**
     * This is an empty hook that a subclass can override to show progress before the request.
     */
    public void startRequest() {

    }

    /**
     * The request sends the phone number, the new password once, a fixed appKey string, the
     * entered code and the code type "my".
     */
    private RequestParams createParams() {
        RequestParams params = new RequestParams();
        params.put("phone", mPhone.get());
        params.put("newPassWord", mPassword.get());
        params.put("appKey", "YOUR_APP_KEY");
        params.put("code", mCode.get()); //验证码,
        params.put("codeType", "my"); //验证码类型
        return params;
    }

    /**
     * A success wraps the message as its value, and a failure wraps it as the text of a Throwable;
     * both then notify the updatables.
     */
    private void dispatchUpdate(String message, boolean isSucceed) {
        if (isSucceed)
            mResult = Result.success(message);
        else mResult = Result.failure(new Throwable(message));
        dispatchUpdate();
    }

    @NonNull
    @Override
    public Result<String> get() {
        return mResult;
    }

    @Override
    public void update() {
        // A success always reports the fixed text "密码修改成功" and ignores the response body, while a
        // failure passes on the Throwable's message.
        Result<Object> result = mRepository.get();
        if (!result.isAbsent()) {
            if (result.succeeded())
                dispatchUpdate("密码修改成功", true);
            else if (result.failed())
                dispatchUpdate(result.getFailure().getMessage(), false);
        }
    }

    /**
     * Errors from removal are printed and ignored, and the repository is set to null afterwards.
     */
    public void unRegister() {
        try {
            mRepository.removeUpdatable(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRepository = null;
    }
}
