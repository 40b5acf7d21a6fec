/*
 * Sends HTTP requests through one shared OkHttp client, created lazily by getInstance, and hands
 * results back to a RequestCallBack on the main thread. Each public request method first runs
 * netIsAvailable, which reports the error at once and stops when there is no active network or the
 * path is empty. The host comes from the stored "host_name" preference, falling back to the passed
 * url. Every enqueued call is wrapped in a GetBack, which posts finishBack and then errorBack or
 * dataBack, skipping delivery when the calling Activity is finishing. cancelTag and cancelAll
 * cancel queued and running calls on the shared client's dispatcher.
 */
package com.veltator.zhihuiyun.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.veltator.zhihuiyun.bean.GetTokenBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.AppUtil;
import com.veltator.zhihuiyun.util.PreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpManager {

    /**
     * Lazily created singleton, assigned only inside getInstance.
     */
    private static HttpManager instance;
    /**
     * Shared client; all requests and cancellations go through its dispatcher, so cancelAll
     * affects every caller.
     */
    private OkHttpClient client;
    /**
     * Content type for JSON string bodies, used by doPost, doPostStr and doPostGetToken.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Private, so instances come only from getInstance; connect and read timeouts are each 20
     * seconds (20 * 1000 ms).
     */
    private HttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Checks instance twice: the outer check skips locking once it exists, and the inner one stops
     * two threads that passed the outer check together from each building a client.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Get请求
     */
    public void doGet(Context context, String url, String path, HashMap<String, String> paramsMap, RequestCallBack back, int order) {
        // When this returns false the callback has already received finishBack and errorBack, so
        // nothing is enqueued.
        if (netIsAvailable(context, path, back)) {
            StringBuilder tempParams = new StringBuilder();
            int pos = 0;
            // Builds the query string in the map's iteration order, joined by '&'. For example,
            // {a: "x y"} yields a=x+y; keys are inserted unencoded and only values are
            // URL-encoded.
            for (String key : paramsMap.keySet()) {
                if (pos > 0) {
                    tempParams.append("&");
                }
                try {
                    tempParams.append(String.format("%s=%s", key, URLEncoder.encode(paramsMap.get(key), "utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                pos++;
            }

            // For example, host h, path p and params a=1 give h/p?a=1, and an empty map still
            // leaves a trailing '?'.
            String requestUrl = String.format("%s/%s?%s", PreferencesUtils.getString(context, "host_name", url), path, tempParams.toString());
            // 创建一个Request
            Request request = addHeaders(context).url(requestUrl).build();
            // new call
            Call call = client.newCall(request);
            // 请求加入调度
            call.enqueue(new GetBack(context, back, order));
        }
    }

    /**
     * Posts params as JSON through a bare Request.Builder, so unlike doPost no Version or identity
     * headers are sent.
     */
    public void doPostGetToken(Context context, String url, String path, JSONObject params, RequestCallBack back, int order) {
        if (netIsAvailable(context, path, back)) {
            String requestUrl = String.format("%s/%s", PreferencesUtils.getString(context, "host_name", url), path);
            // 创建一个RequestBody(参数1：数据类型 参数2传递的json串)
            RequestBody requestBody = RequestBody.create(JSON, params.toString());
            // 创建一个Request
            final Request request = new Request.Builder()
                    .url(requestUrl)
                    .post(requestBody)
                    .build();
            // Enqueues while holding the class monitor, the same lock that getInstance uses.
            synchronized (HttpManager.class) {
                client.newCall(request).enqueue(new GetBack(context, back, order));
            }
        }
    }

    /**
     * Works like doPost, except the caller's string is sent as-is under the JSON content type,
     * with no check that it is valid JSON.
     */
    public void doPostStr(Context context, String url, String path, String params, RequestCallBack back, int order) {
        if (netIsAvailable(context, path, back)) {
            String requestUrl = String.format("%s/%s", PreferencesUtils.getString(context, "host_name", url), path);
            // 创建一个RequestBody(参数1：数据类型 参数2传递的json串)
            RequestBody requestBody = RequestBody.create(JSON, params);
            // 创建一个Request
            final Request request = addHeaders(context)
                    .url(requestUrl)
                    .post(requestBody)
                    .build();
            synchronized (HttpManager.class) {
                client.newCall(request).enqueue(new GetBack(context, back, order));
            }
        }
    }

    public void doPostImg(Context context, String url, String path, String img, RequestCallBack back, int order) {
        if (netIsAvailable(context, path, back)) {
            String requestUrl = String.format("%s/%s", PreferencesUtils.getString(context, "host_name", url), path);
            File file = new File(img);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // The part's filename is the text after the last '/'. For example, /sdcard/a/b.jpg
            // gives b.jpg, and a path with no '/' is used whole because lastIndexOf returns -1.
            MultipartBody requestBody1 = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", img.substring(img.lastIndexOf("/") + 1, img.length()), requestBody)
                    .build();
            // 创建一个Request
            Request request = addHeaders(context)
                    .url(requestUrl)
                    .post(requestBody1)
                    .build();

            synchronized (HttpManager.class) {
                client.newCall(request).enqueue(new GetBack(context, back, order));
            }
        }
    }

    /**
     * The body is params.toString(), and addHeaders supplies Version plus the identity headers
     * when a login record exists.
     */
    public void doPost(Context context, String url, String path, JSONObject params, RequestCallBack back, int order) {
        if (netIsAvailable(context, path, back)) {
            String requestUrl = String.format("%s/%s", PreferencesUtils.getString(context, "host_name", url), path);
            // 创建一个RequestBody(参数1：数据类型 参数2传递的json串)
            RequestBody requestBody = RequestBody.create(JSON, params.toString());
            // 创建一个Request
            final Request request = addHeaders(context)
                    .url(requestUrl)
                    .post(requestBody)
                    .build();
            synchronized (HttpManager.class) {
                client.newCall(request).enqueue(new GetBack(context, back, order));
            }
        }
    }

    /**
     * Starts the builder used by every request method except doPostGetToken. Version is always
     * added, while UserID, LockID, DevID and Token are added only when UserInfoManger.getParameter
     * returns a bean.
     */
    private Request.Builder addHeaders(Context context) {
        GetTokenBean bean = UserInfoManger.getParameter(context);
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Version", AppUtil.getVersionName(context));
        if (bean != null) {
            builder.addHeader("UserID", bean.getResult().getUserID())
                    .addHeader("LockID", bean.getResult().getLockId())
                    .addHeader("DevID", bean.getResult().getDevId())
                    .addHeader("Token", bean.getResult().getToken());
        }
        return builder;
    }

    /**
     * Adapts OkHttp's background-thread callbacks to RequestCallBack and keeps the caller's order,
     * so a result can be matched to its request.
     */
    private class GetBack implements Callback {

        private int mOrder;
        private Context mContext;
        private RequestCallBack mCallBack;

        GetBack(Context context, RequestCallBack callBack, int order) {
            this.mContext = context;
            this.mCallBack = callBack;
            this.mOrder = order;
        }

        @Override
        public void onFailure(Call call, final IOException e) {
            // 子线程调用
            Handler handler = new Handler(Looper.getMainLooper());
            // OkHttp calls this off the main thread, so delivery is posted to the main looper. A
            // message equal to "Canceled" makes errorBack receive -999 instead of the order, so
            // callers can tell cancellation from network failure.
            handler.post(() -> {
                if (!isFinishing(mContext)) {
                    if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().equals("Canceled")) {
                        mCallBack.finishBack();
                        mCallBack.errorBack("请求已取消", -999);
                    } else {
                        mCallBack.finishBack();
                        mCallBack.errorBack("网络请求异常", mOrder);
                    }
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) {
            String bodyStr = null;
            // Only status 200 reads the body. Any other code, or an IOException while reading,
            // becomes the fixed error text, and both still go to dataBack rather than errorBack.
            if (response.code() == 200) {
                try {
                    bodyStr = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                bodyStr = "服务请求异常";
            }
            // Copied into a final local because bodyStr is reassigned and so cannot be captured by
            // the lambda below.
            String str = bodyStr == null ? "服务请求异常" : bodyStr;
            // 主线程更新
            Handler handler = new Handler(Looper.getMainLooper());
            // finishBack always comes before dataBack, the same order used in onFailure and
            // netIsAvailable.
            handler.post(() -> {
                if (!isFinishing(mContext)) {
                    mCallBack.finishBack();
                    mCallBack.dataBack(str, mOrder);
                }
            });
        }
    }

    /**
     * Only an Activity can be finishing; any other Context, or null, lets the callback run.
     */
    private boolean isFinishing(Context context) {
        if (context != null && context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        return false;
    }

    /**
     * 网络是否可用
     *
     * @param context 上下文
     * @return 是否可用
     */
    private boolean isNetworkAvailable(Context context) {
        // Reads the service through getApplicationContext, so context must be non-null here.
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity == null) {
            return false;
        }

        // A null info (no active network) or one that is not available counts as offline.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * 网络判断
     */
    private boolean netIsAvailable(Context context, String requestUrl, RequestCallBack mCallBack) {
        // Both failures use code -10086 and fire on the calling thread before any request is
        // built. Here requestUrl holds the path argument, not a full URL.
        if (!isNetworkAvailable(context)) {
            mCallBack.finishBack();
            mCallBack.errorBack("当前网络不可用", -10086);
            return false;
        } else if (TextUtils.isEmpty(requestUrl)) {
            mCallBack.finishBack();
            mCallBack.errorBack("网址错误", -10086);
            return false;
        }
        return true;
    }

    /************************************************************	请求取消	 ***************************************************************/

    /**
     * 根据Tag取消请求
     */
    public void cancelTag(Object tag) {
        // A null tag returns without cancelling anything.
        if (tag == null) {
            return;
        }
        // Queued calls are cancelled before running ones. Each cancelled call's failure reaches
        // GetBack.onFailure, which maps a "Canceled" message to -999.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * 取消所有请求请求
     */
    public void cancelAll() {
        // Cancels every call on the shared dispatcher, including requests started from other
        // screens.
        for (Call call : client.dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            call.cancel();
        }
    }

}
