package com.veltator.zhihuiyun.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of the app's Glide API, set by GlideRequests on every request manager.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
