/*
 * Gates every android.util.Log call behind one static flag, so callers log through these methods
 * instead of Log directly. Each level (e, i, d, v, w), with or without a Throwable, forwards its
 * arguments unchanged only while the flag is true. setDebugMode changes the flag for every caller
 * in the class loader at once.
 */
package com.veltator.zhihuiyun.util;

import android.util.Log;

/**
 * 日志开关管理
 */
public class LogUtils {
    /**
     * Starts true, so messages are written until something calls setDebugMode(false); there is no
     * synchronization, so a change made on one thread is not guaranteed to be seen at once on
     * another.
     */
    private static boolean isDebugMode = true;

    public static void setDebugMode(boolean isDebugMode) {
        LogUtils.isDebugMode = isDebugMode;
    }

    public static void e(String tag, String msg) {
        if (isDebugMode)
            Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isDebugMode)
            Log.e(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        if (isDebugMode)
            Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (isDebugMode)
            Log.i(tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        if (isDebugMode)
            Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isDebugMode)
            Log.d(tag, msg, tr);
    }

    public static void v(String tag, String msg) {
        if (isDebugMode)
            Log.v(tag, msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (isDebugMode)
            Log.v(tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        if (isDebugMode)
            Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isDebugMode)
            Log.w(tag, msg, tr);
    }


}
