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

/**
 * Holds the three password fields for two-way binding. On click it checks them and sends the
 * change request, then publishes the outcome as a Result<String> to its own updatables. A failed
 * check sets a failure result with a message and notifies at once; otherwise the startRequest hook
 * runs and the params go to an HttpRepository that this object observes. update copies the
 * repository's finished result into mResult and notifies again. mResult stays null until the first
 * click or response, so observers read it only after being notified.
 */
public class ChangePasswordObservable extends ClickObservable implements Supplier<Result<String>>, Updatable {

    private Result<String> mResult;

    private BindString mPassword = new BindString();
    private BindString mNewPassword = new BindString();
    private BindString mReplayPassword = new BindString();

    private HttpRepository mRepository = new HttpRepository(-1,String.class,null);

    public ChangePasswordObservable() {
        mRepository.addUpdatable(this);
    }

    @Override
    public void onClick(View v) {
        // The checks run in order: any empty field first, then new and repeated password mismatch.
        // For example, "a", "b", "c" gives "两次密码不一致". The old password is never compared with the
        // new one.
        if (StringUtils.isEmpty(mPassword.get())
                || StringUtils.isEmpty(mNewPassword.get())
                || StringUtils.isEmpty(mReplayPassword.get())) {
            dispatchUpdate("请输入正确的密码", false);
            return;
        }
        if (!mNewPassword.get().equals(mReplayPassword.get())){
            dispatchUpdate("两次密码不一致",false);
            return;
        }
        // This hook runs before the request is sent, so a subclass can show progress.
        startRequest();

        mRepository.setParams("PassWordChangeService","1.0",createParams());
    }

    /**
     * The hook is empty here; ChangePasswordActivity overrides it to show a dialog.
     */
    public void startRequest(){}

    private RequestParams createParams() {
        RequestParams params = new RequestParams();
        params.put("oldPassword",mPassword.get());
        params.put("newPassword",mNewPassword.get());
        // The new password is sent twice, once from each of the two entry fields.
        params.put("newPassword2", mReplayPassword.get());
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


    public BindString getPassword() {
        return mPassword;
    }

    public BindString getNewPassword() {
        return mNewPassword;
    }

    public BindString getReplayPassword() {
        return mReplayPassword;
    }

    public void clearOld() {
        mPassword.set("");
    }

    public void clearNew() {
        mNewPassword.set("");
    }


    public void clearAgain() {
        mReplayPassword.set("");
    }

    @NonNull
    @Override
    public Result<String> get() {
        return mResult;
    }

    @Override
    public void update() {
        Result<Object> result = mRepository.get();
        // An absent result means the request has not finished, so nothing is published.
        if (!result.isAbsent()){
            if (result.succeeded())
                mResult = Result.success(String.valueOf(result.get()));
            else mResult = Result.failure(result.getFailure());
            dispatchUpdate();
        }
    }

    public void unRegister(){
        // A failure to remove is printed and ignored, and the repository is dropped either way.
        try {
            mRepository.removeUpdatable(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRepository = null;
    }
}
