package com.lorvarel.content.basic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.lorvarel.utils.StringUtils;

/**
 * Windowless step between a button and an intent that needs a runtime permission (the call
 * buttons hand it an ACTION_CALL intent). Extras: "intent", the Intent to start, and
 * "permission", the permission it needs. A granted permission starts the intent at once; otherwise
 * the permission is asked for and the intent is started only if the user grants it. It always
 * finishes afterwards.
 */
public class RequestPermissionActivity extends Activity {
    private static final int REQUEST_CODE = 1;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntent = getIntent().getParcelableExtra("intent");
        String permission = getIntent().getStringExtra("permission");
        if (mIntent == null) {
            finish();
        } else if (StringUtils.isEmpty(permission)
                || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            startAndFinish();
        } else if (savedInstanceState == null) {
            // After a recreation the request asked before is still pending, so it is not asked again.
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startAndFinish();
        } else {
            Toast.makeText(this, "未获得权限，无法继续", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void startAndFinish() {
        try {
            startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可以处理该操作的应用", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
