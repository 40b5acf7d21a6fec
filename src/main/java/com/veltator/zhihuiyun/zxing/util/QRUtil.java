package com.veltator.zhihuiyun.zxing.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.veltator.zhihuiyun.zxing.android.CaptureActivity;

/**
 * 二维码扫描：先确认相机权限，再打开扫描页。The scan page hands its text back to the activity's
 * onActivityResult under request code REQ_QR_CODE, in the extra INTENT_EXTRA_KEY_QR_SCAN. Without
 * the permission it is asked for under REQ_PERM_CAMERA, whose grant starts the scan again
 * (MainActivity.onRequestPermissionsResult).
 */
public class QRUtil {
    /**
     * Request codes that tell the scan result and the permission answer apart in the activity's
     * callbacks.
     */
    public static final int REQ_QR_CODE = 11002;
    public static final int REQ_PERM_CAMERA = 11003;
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    public static void startQrCode(Context context, Activity activity) {
        // The context is used for the check, and the activity for the request and for starting the
        // page.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQ_PERM_CAMERA);
            // Nothing is scanned now; the scan starts again only from the permission callback.
            return;
        }
        Intent intent = new Intent(activity, CaptureActivity.class);
        // Started from the activity, so the result arrives in the activity's onActivityResult.
        activity.startActivityForResult(intent, REQ_QR_CODE);
    }
}
