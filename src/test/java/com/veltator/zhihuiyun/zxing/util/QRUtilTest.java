/*
 * Checks that QRUtil.startQrCode first asks for the camera permission and starts the scanner only
 * once that permission is granted.
 */
package com.veltator.zhihuiyun.zxing.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.app.AppCompatActivity;

import com.veltator.zhihuiyun.zxing.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QRUtilTest {

    @Test
    public void asksForTheCameraFirstThenStartsTheScanForItsResult() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        QRUtil.startQrCode(activity, activity);
        // Without the permission, the call requests only CAMERA, under request code 11003.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(11003, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // the system's permission prompt, and no scan yet
        assertEquals(11003, shadow.getNextStartedActivityForResult().requestCode);
        // Robolectric records the permission prompt as an activity started for result with the
        // same code. Nothing is started after it, so no scan has begun.
        assertNull(shadow.getNextStartedActivityForResult());

        // Granting CAMERA on the application makes the next permission check in startQrCode pass.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRUtil.startQrCode(activity, activity);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        // The scanner starts under its own request code, 11002, which differs from the permission
        // request's 11003.
        assertEquals(11002, scan.requestCode);
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
    }
}
