/*
 * Base fragment for data-bound screens. onCreateView inflates getContentId() once, binds it,
 * builds a progress dialog and calls initViews, and later calls reuse that same binding. As an
 * Agera Receiver of Throwable, it turns an error into a toast, or into a logout when the message
 * starts with "555". show and dismiss drive the dialog and assume onCreateView has already run.
 */
package com.lorvarel.content.basic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.agera.Receiver;
import com.lorvarel.content.ui.login.LoginActivity;
import com.lorvarel.utils.StringUtils;

public abstract class BasicFragment<T extends ViewDataBinding> extends Fragment implements Receiver<Throwable> {
    /**
     * Kept when the view is destroyed, so a fragment that recreates its view gets the same binding
     * and views back.
     */
    protected T mBinding;
    private ProgressDialog mProgressDialog;
    private int index;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == mBinding) {
            // attachToRoot is false because the fragment manager adds the returned root to the
            // container itself.
            mBinding = DataBindingUtil.bind(inflater.inflate(getContentId(), container, false));
            mProgressDialog = new ProgressDialog(getActivity());
            // Runs only on this first pass, so subclass view setup is not repeated when the view
            // is recreated.
            initViews();
        } else {
            View view = mBinding.getRoot();
            // On reuse the root may still sit in its old container, so it is detached first, since
            // a view that has a parent cannot be added again.
            ViewGroup group = (ViewGroup) view.getParent();
            if (group != null)
                group.removeView(view);
        }
        return mBinding.getRoot();
    }

    @LayoutRes
    public abstract int getContentId();

    public abstract void initViews();

    @UiThread
    public void showToast(String message) {
        if (getActivity() != null && StringUtils.isNotEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    public void showToast(@StringRes int stringId) {
        showToast(getString(stringId));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public void show(String content) {
        if (!StringUtils.isEmpty(content)) {
            mProgressDialog.setMessage(content);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    public void dismiss() {
        mProgressDialog.dismiss();
    }

    @Override
    public void accept(@NonNull Throwable value) {
        if (StringUtils.isNotEmpty(value.getMessage()) && value.getMessage().startsWith("555"))
            logout();
        else
            showToast(value.getMessage());
    }

    public void logout() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 2);
        startActivity(intent);
        getActivity().finish();
    }
}
