package com.lorvarel.content.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * A call button's intent goes through RequestPermissionActivity: the call is placed only once
 * CALL_PHONE is granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestPermissionActivityTest {

    /** The extras every call button hands over (ContactHolder, NoCommitHolder, ListStudentHolder...). */
    private RequestPermissionActivity tapCall() {
        Intent next = new Intent(RuntimeEnvironment.getApplication(), RequestPermissionActivity.class);
        next.putExtra("intent", new Intent(Intent.ACTION_CALL, Uri.parse("tel:13800000001")));
        next.putExtra("permission", Manifest.permission.CALL_PHONE);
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
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
