/*
 * Splash screen that shows the current year, gets storage permission, creates the image, cache and
 * thumbnail directories, then waits on a worker thread for the teacher service connection before
 * choosing the next screen. With a saved cookie it first fetches user info through LoginHelper and
 * routes only once that request completes or fails; without one it routes at once. Routing is
 * gated by two flags, so every move to the next screen goes through toNext().
 */
package com.lorvarel.content.view.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.user.Teacher;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.aidl.IMessageProcessHelper;
import com.lorvarel.content.common.aidl.ITeacherHelper;
import com.lorvarel.content.databinding.ActivityLauncherBinding;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.content.ui.login.LoginActivity;
import com.lorvarel.content.ui.login.LoginHelper;
import com.lorvarel.utils.SharedPreferencesUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.CustomJsonRequest;
import com.lorvarel.utils.http.RequestParams;

import java.io.File;
import java.util.Calendar;

public class LauncherActivity extends BasicActivity<ActivityLauncherBinding> {

    /**
     * Both flags must be true before toNext() leaves this screen; initViews sets each to true, and
     * only start() clears finishNetWorking while the user-info request is running.
     */
    private boolean finishMoving;
    private boolean finishNetWorking;
    private LoginHelper mHelper;

    private LoginHelper.LoginListener mListener = new LoginHelper.LoginListener() {
        @Override
        public void setTeacher(@NonNull Teacher mTeacher) {
            // Stores the fetched teacher on the application so toNext() can choose HomeActivity
            // from its non-empty id.
            MyApplication.getInstance().setTeacher(mTeacher);
        }

        @Override
        public void fail(String text) {
            // A failed request still opens the gate, so the user falls through to the login or
            // home choice instead of staying on this screen.
            finishNetWorking = true;
            toNext();
        }

        @Override
        public void complete() {
            finishNetWorking = true;
            toNext();
        }
    };

    private TextView tvYear;

    @Override
    public int getContentId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initViews() {
        tvYear = (TextView) findViewById(R.id.year);
        tvYear.setText(Calendar.getInstance().get(Calendar.YEAR) + "");
        finishMoving = true;
        finishNetWorking = true;
        // Resets the stored toMain flag on every launch; toNext() clears it again before a
        // redirect by class name.
        SharedPreferencesUtils.putBoolean(this, "app_config", "toMain", false);
        // 申请存储权限
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without write permission, startup waits for onRequestPermissionsResult, which calls
        // start(); the directories are created there only if both permissions are granted.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        } else {
            createDir();
            // 先连接
            start();
        }
    }

    private void start() {
        mHelper = new LoginHelper(mListener);
        // waitForConnected() blocks, so it runs on a worker thread; the work after the connection
        // is posted back to the UI thread because it touches this activity and the login helper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ITeacherHelper.getInstance().waitForConnected();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyApplication.getInstance().update();
                        MyApplication.getInstance().sendBugReport();
                        String mCookie = SharedPreferencesUtils.getString(LauncherActivity.this, "app_config", "cookie", null);
                        // No saved cookie means no session to restore, so the user-info request is
                        // skipped and routing happens right away.
                        if (StringUtils.isEmpty(mCookie)) {
                            toNext();
                        } else {
                            // The cookie is put in CustomJsonRequest's static field before the
                            // request starts; finishNetWorking stays false until the listener's
                            // fail() or complete() runs.
                            CustomJsonRequest.mCookies = mCookie;
                            finishNetWorking = false;
                            mHelper.start("GetUserInfoService", new RequestParams());
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before start() ran, for example while the
        // permission prompt was still open.
        if (mHelper != null)
            mHelper.unRegisterListener();
    }

    private void createDir() {
        File imageRootDir = new File(Constants.IMAGE_ROOT_PATH);
        if (!imageRootDir.exists()) {
            imageRootDir.mkdirs();
        }
        File cacheDir = new File(Constants.CACHE_PATH);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File thumbnailDir = new File(Constants.IMAGE_THUMBNAIL_PATH);
        if (!thumbnailDir.exists()) {
            thumbnailDir.mkdirs();
        }
    }

    private void toNext() {
        // Returns quietly until both flags are set; the listener callbacks call this again once
        // the request ends.
        if (!finishMoving || !finishNetWorking) {
            return;
        }
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // A "class" extra redirects to that activity by fully qualified name, reusing the
            // launching intent so its extras travel along; an unknown name is logged and falls
            // through to the default route.
            String className = mBundle.getString("class");
            if (!StringUtils.isEmpty(className)) {
                try {
                    SharedPreferencesUtils.putBoolean(this, "app_config", "toMain", false);
                    Intent mIntent = getIntent();
                    mIntent.setClass(this, Class.forName(className));
                    startActivity(mIntent);
                    finish();
                    return;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (mBundle.containsKey("key_type")) {
                // With a "key_type" extra the bundle goes to IMessageProcessHelper.process; only a
                // true result ends here, otherwise the default route runs.
                if (IMessageProcessHelper.process(this, mBundle)) {
                    finish();
                    return;
                }
            }
        }
        Intent mIntent = getIntent();
        // An empty teacher id means no user was restored, so the login screen opens; otherwise
        // home. The launching intent is reused here as well.
        if (StringUtils.isEmpty(MyApplication.getInstance().getTeacher().getId())) {
            mIntent.setClass(this, LoginActivity.class);
        } else {
            mIntent.setClass(this, HomeActivity.class);
        }
        startActivity(mIntent);
        finish();
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Cancel closes the launcher; OK runs the given listener, which asks for permissions
        // again. The message gets a trailing exclamation mark.
        new AlertDialog.Builder(this).setMessage(message + "!").setPositiveButton("OK", okListener).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LauncherActivity.this.finish();
            }
        }).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Both storage permissions must come back granted, checked by position in the
                // order they were requested; anything else, including an empty result array, shows
                // the retry dialog.
                if ((grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    createDir();
                } else {

                    showMessageOKCancel("所需权限不足,应用无法正常运行,是否重新授于权限?",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The retry also asks for phone-state permission under the
                                    // same request code 1, so its answer comes back to this
                                    // method.
                                    ActivityCompat.requestPermissions(LauncherActivity.this,
                                            new String[]{
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_PHONE_STATE},
                                            1);
                                }
                            });
                }
                break;
        }
        // 无论授权结果如何都照样运行
        start();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
