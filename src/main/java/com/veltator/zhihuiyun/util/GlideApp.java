package com.veltator.zhihuiyun.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API, in the form Glide's annotation processor writes: with() hands
 * out the app's GlideRequests, through the request manager factory of the generated app module.
 */
public final class GlideApp {

    /**
     * Static entry point only; never instantiated.
     */
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds only while the app's generated Glide module hands out GlideRequests as
        // its request managers.
        return (GlideRequests) Glide.with(context);
    }
}
