/*
 * Base for data-bound activities. onCreate registers the activity with the application, inflates
 * the layout from getContentId into mBinding, sizes an optional status bar view and only then
 * calls initViews, so subclasses can use mBinding there. It also offers shared helpers for toasts,
 * snackbars, a progress dialog, fragment swapping and alert dialogs. As a Receiver of Throwable it
 * turns an error into either a logout or a snackbar.
 */
package com.lorvarel.content.basic;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.agera.Receiver;
import com.lorvarel.content.R;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.content.ui.login.LoginActivity;
import com.lorvarel.utils.SharedPreferencesUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.view.ViewUtils;

public abstract class BasicActivity<T extends ViewDataBinding> extends AppCompatActivity implements
        InputMethodSolution.OnKeyboardListener, Receiver<Throwable> {
    static {
        // Runs once when the class loads, before any subclass instance exists, so the setting
        // applies to every activity built on this base.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    private ProgressDialog mProgressDialog;
    protected T mBinding;

    @LayoutRes
    public abstract int getContentId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.compat(this);
        MyApplication.getInstance().pushActivity(this);
        // Must come before setStatusBar and initViews, since both look up views in the inflated
        // layout.
        mBinding = DataBindingUtil.setContentView(this, getContentId());
        mProgressDialog = new ProgressDialog(this);
        setStatusBar();
        initViews();
    }

    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Layouts opt in by including a view with id status_bar; it gets the status bar's
            // height, and the keyboard helper is attached only for such layouts.
            View statusBar = findViewById(R.id.status_bar);
            //绑定layout里面类型id为status_bar的view
            if (statusBar != null) {
                ViewGroup.LayoutParams mParams = statusBar.getLayoutParams();
                mParams.height = StatusBarCompat.getStatusBarHeight(this);
                statusBar.setLayoutParams(mParams);
                InputMethodSolution.assistActivity(this, this);
            }
        }
    }


    @UiThread
    public void showToast(String text) {
        if (StringUtils.isNotEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    public void showToast(@StringRes int resID) {
        this.showToast(getString(resID));
    }

    public void showSnakeBar(String text) {
        this.showSnakeBar(text, null);
    }

    public void showSnakeBar(final String text, View.OnClickListener listener) {
        if (!StringUtils.isNotEmpty(text)) {
            return;
        }

        if (mBinding != null) {
            // The same text is used as both message and action label, and the one-argument
            // overload passes a null listener. Nothing is shown before mBinding exists.
            Snackbar.make(mBinding.getRoot(), text, Snackbar.LENGTH_SHORT).setAction(text, listener).show();
        }
    }


    public void postToast(final int resID) {
        // Posting to the UI thread lets callers on a background thread request a toast; the
        // @UiThread overloads are for the UI thread only.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(resID);
            }
        });
    }

    public void postToast(final String text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(text);
            }
        });
    }

    public void displayFragment(@IdRes int id, BasicFragment mFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever sits in the container, and the back stack entry named after
        // the class lets back restore it. commitAllowingStateLoss does not throw after state is
        // saved, but the change can then be lost on restore.
        ft.replace(id, mFragment);
        ft.addToBackStack(mFragment.getClass().getName());
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onKeyboardChanged(int state) {
        //在需要处理添加
    }

    /**
     * 点击标题
     *
     * @param view
     */
    public void titleClick(View view) {

    }

    public void show(String message) {
        if (StringUtils.isNotEmpty(message)) {
            // The message is updated even when the dialog is already visible, so repeated calls
            // change the text without opening a second dialog.
            mProgressDialog.setMessage(message);
            if (!mProgressDialog.isShowing())
                mProgressDialog.show();
        }
    }
    public void dismiss() {
        mProgressDialog.dismiss();
    }

    //右键
    public void right(View view) {
    }



    @Override
    public void onBackPressed() {
        ViewUtils.hideKeyboard(this);
        // Back always finishes this screen; when toMain in app_config is false, which is also the
        // default when unset, HomeActivity is started first.
        boolean isToMain = SharedPreferencesUtils.getBoolean(this, "app_config",
                "toMain", false);
        if (isToMain) {
            finish();
        } else {
            System.out.println("未进入mainActivity");
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }

    }

    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the progress dialog here keeps it from outliving the activity when it is
        // destroyed while the dialog is showing.
        dismiss();

    }

    @Override
    public void accept(@NonNull Throwable value) {
        // A message starting with 555 leads to logout; any other message, including none, goes to
        // onFailure.
        if(StringUtils.isNotEmpty(value.getMessage()) && value.getMessage().startsWith("555")){
            logout();
            return;
        }
        onFailure(value.getMessage());
    }

    public void onFailure(String message){
        showSnakeBar(message);
    }

    public void logout() {
        Intent mIntent = new Intent(this, LoginActivity.class);
        // NEW_TASK is set on the login intent and type 2 is passed as an extra for LoginActivity;
        // the current screen is then finished.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("type", 2);
        startActivity(mIntent);
        finish();
    }

    public void showAlertDialog(String message, String ok, DialogInterface.OnClickListener okListener, String cancel, DialogInterface.OnClickListener cancelListener) {
        if (StringUtils.isEmpty(message)) {
            return;
        }
        AlertDialog mDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(ok, okListener)
                .setNegativeButton(cancel, cancelListener)
                .create();
        mDialog.show();
    }
}
