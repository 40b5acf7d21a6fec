/*
 * Reads the app's version name, the screen density and the ANDROID_ID setting, each through the
 * given Context.
 */
package com.veltator.zhihuiyun.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * The app's version and the device's density and id.
 */
public class AppUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty name rather than null.
            return "";
        }
    }

    public static int getDip(Context context) {
        // This is dots per inch, such as 480, not a scale factor.
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
