package com.veltator.zhihuiyun.gl3.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

/**
 * What the device's OpenGL can do.
 */
public class OpenGLUtils {

    /**
     * True when the device reports OpenGL ES 2.0 or later.
     */
    public static boolean isSupportsEs2(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = activityManager == null ? null : activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the lower
        // 16, so 0x20000 means ES 2.0 and 0x30000 means 3.0.
        return info != null && info.reqGlEsVersion >= 0x20000;
    }
}
