/*
 * Shows a short toast, ignoring a null context, resources or text, and retrying on the main thread
 * if the direct call throws.
 */
package com.veltator.zhihuiyun.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * 显示Toast
     */
    public static void showToast(Context context, String info) {
        if (context == null || context.getResources() == null || info == null) {
            return;
        }
        try {
            Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Toast throws on a thread without a Looper, so the retry runs on the main looper
            // instead.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, info, Toast.LENGTH_SHORT).show());
        }
    }
}
