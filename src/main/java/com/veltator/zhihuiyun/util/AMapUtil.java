package com.veltator.zhihuiyun.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Hands a destination to an installed map app (Baidu, Gaode/AMap, Tencent) through its URI
 * scheme, for the map-choice dialog in DialogUtils.
 */
public class AMapUtil {

    private static final String TAG = AMapUtil.class.getName();

    /**
     * Whether an app is installed, judged by its data folder /data/data/&lt;packageName&gt;
     * existing. Needs no Context; on systems that hide other apps' folders this reports false.
     */
    public static boolean isInstallByRead(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * Baidu map navigation to a point.
     *
     * @param coordType coordinate type of location, passed through as coord_type
     * @param src       calling app's name, passed as src
     * @param location  destination as "latitude,longitude"
     */
    public static void invokeNavi(Context context, String coordType, String src, String location) {
        // location and coordType go in unencoded, so they must already be URI-safe. Only src is
        // encoded.
        String uri = "baidumap://map/navi?location=" + location
                + "&coord_type=" + coordType
                + "&src=" + Uri.encode(src);
        startMapApp(context, uri, "com.baidu.BaiduMap");
    }

    /**
     * Tencent map route planning. Empty values are left out of the URI.
     *
     * @param type      route type: bus, drive or walk
     * @param from      start name (empty means the current position)
     * @param fromcoord start as "latitude,longitude"
     * @param coordType coordinate type of the points (1 GPS, 2 Tencent); empty for the default
     * @param to        destination name
     * @param tocoord   destination as "latitude,longitude"
     * @param policy    route policy, depends on type
     * @param referer   calling app's name
     */
    public static void invokeNavi(Context context, String type, String from, String fromcoord, String coordType,
                                  String to, String tocoord, String policy, String referer) {
        // type is appended unencoded. It is expected to be a plain word such as drive.
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=").append(type);
        appendParam(uri, "from", from);
        appendParam(uri, "fromcoord", fromcoord);
        appendParam(uri, "coord_type", coordType);
        appendParam(uri, "to", to);
        appendParam(uri, "tocoord", tocoord);
        appendParam(uri, "policy", policy);
        appendParam(uri, "referer", referer);
        startMapApp(context, uri.toString(), "com.tencent.map");
    }

    /**
     * Gaode (AMap) navigation to a point.
     *
     * @param sourceApplication calling app's name
     * @param poiname           destination name, may be empty
     * @param lat               destination latitude
     * @param lon               destination longitude
     * @param dev               "1" when the point is WGS84 and needs converting, "0" otherwise
     * @param style             navigation style (0 fastest, 1 cheapest, 2 shortest …)
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat,
                                        String lon, String dev, String style) {
        // lat, lon, dev and style are not encoded. An empty poiname still yields "poiname=".
        String uri = "androidamap://navi?sourceApplication=" + Uri.encode(sourceApplication)
                + "&poiname=" + Uri.encode(poiname)
                + "&lat=" + lat
                + "&lon=" + lon
                + "&dev=" + dev
                + "&style=" + style;
        startMapApp(context, uri, "com.autonavi.minimap");
    }

    private static void appendParam(StringBuilder uri, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            // Passing "," as allowed keeps "39.9,116.4" readable, while spaces and Chinese names
            // become %XX.
            uri.append('&').append(name).append('=').append(Uri.encode(value, ","));
        }
    }

    private static void startMapApp(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage limits the intent to that map app. If the app is not installed, startActivity
        // throws ActivityNotFoundException, which is caught below.
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Starting an activity from a non-Activity context needs a new task, otherwise Android
        // refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(TAG, "no activity for " + uri, e);
            ToastUtils.showToast(context, "无法打开地图应用");
        }
    }
}
