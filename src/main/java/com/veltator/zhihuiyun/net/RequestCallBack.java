/*
 * Callback contract for requests: dataBack or errorBack with the request code, plus finishBack.
 */
package com.veltator.zhihuiyun.net;

/**
 * 网络请求回调
 */

public interface RequestCallBack {
    void dataBack(String url_request, int requestCode);
    void errorBack(String url_request, int requestCode);
    void finishBack();
}
