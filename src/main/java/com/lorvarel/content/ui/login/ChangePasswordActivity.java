/*
 * Screen for changing the logged-in user's password, with input, validation and the request
 * handled by ChangePasswordObservable, which is bound to the layout. The activity subclasses the
 * observable so a progress dialog appears when a request starts, and it listens through
 * mUpdatable. On success the saved cookie is cleared and the login screen opens with type 1 before
 * this screen finishes. The clear methods each empty one field.
 */
package com.lorvarel.content.ui.login;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.databinding.ActivityChangePasswordBinding;
import com.lorvarel.utils.SharedPreferencesUtils;
import com.lorvarel.utils.http.CustomJsonRequest;

public class ChangePasswordActivity extends BasicActivity<ActivityChangePasswordBinding> {


    private ChangePasswordObservable mObservable;

    @Override
    public int getContentId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("修改密码");

        mObservable = new ChangePasswordObservable() {
            @Override
            public void startRequest() {
                // The observable calls this only after every validation check has passed, just
                // before sending the request.
                show("正在修改密码,请稍候...");
            }
        };
        mObservable.addUpdatable(mUpdatable);

        mBinding.setObservable(mObservable);
    }

    /**
     * 数据更新
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Validation errors also arrive here, so this runs whether or not a dialog was shown.
            dismiss();
            mObservable.get()
                    .ifSucceededSendTo(mSucceedReceiver)
                    .ifFailedSendTo(ChangePasswordActivity.this);
        }
    };

    private Receiver<String> mSucceedReceiver = new Receiver<String>() {
        @Override
        public void accept(@NonNull String value) {
            showToast("密码修改成功");
            //清除cookie
            CustomJsonRequest.mCookies = null;
            SharedPreferencesUtils.putString(ChangePasswordActivity.this,"app_config","cookie","");
            Intent mIntent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
            mIntent.putExtra("type",1);
            startActivity(mIntent);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The updatable must be removed before unRegister, which drops the observable's
        // repository.
        mObservable.removeUpdatable(mUpdatable);
        mObservable.unRegister();
    }

    public void clearOld(View v){
       mObservable.clearOld();
    }

    public void clearNew(View v){
        mObservable.clearNew();
    }

    public void clearAgain(View v){
        mObservable.clearAgain();
    }
}
