/*
 * Drives a no-commit row's call button from click to outcome under Robolectric. The shared helper
 * clicks the button on a bound row and checks that the click opens RequestPermissionActivity
 * instead of dialing. It then starts that activity from the captured intent and confirms that its
 * first step is asking for the permission. Each test feeds a grant or a denial into
 * onRequestPermissionsResult, then checks whether a call intent follows and that the activity
 * finishes in both cases.
 */
package com.lorvarel.content.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.examination.ClassMedically;
import com.lorvarel.content.ui.inspection.examination.NoCommitHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * A row's call button goes through RequestPermissionActivity: the call is placed only once
 * CALL_PHONE is granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestPermissionActivityTest {

    /** A no-commit row's call button, as NoCommitMedicallyActivity shows it. */
    private RequestPermissionActivity tapCall() {
        // A bare activity is enough as host, because the row only needs a context to inflate in
        // and to start the next activity from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(host).inflate(R.layout.item_class_info_with_call, null);
        ClassMedically record = new ClassMedically();
        record.setPhone("13800000001");
        // Binding at position 0 ties the call button to this record, whose phone the granted test
        // later expects in the tel: URI.
        new NoCommitHolder(row).bind(record, 0);
        row.findViewById(R.id.call).performClick();
        // getNextStartedActivity takes the intent it returns off the queue, so each later check
        // sees only what was started afterwards.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RequestPermissionActivity.class.getName(), next.getComponent().getClassName());
        // By the time setup() has run the activity through its lifecycle, the permission request
        // has already been made.
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class, next).setup().get();
        // The only thing started so far is the system's permission dialog, not the call.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        return activity;
    }

    @Test
    public void grantedPermissionPlacesTheHandedCall() {
        RequestPermissionActivity activity = tapCall();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);

        // Replaying the recorded request code and permissions answers exactly what the activity
        // asked for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionPlacesNoCall() {
        RequestPermissionActivity activity = tapCall();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Null means nothing was started after the permission dialog, which tapCall already took
        // off the queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
