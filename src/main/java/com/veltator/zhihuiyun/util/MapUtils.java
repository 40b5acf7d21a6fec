/*
 * Geocodes a city and district name into coordinates for the Baidu map. getLocationByName joins
 * the two names and runs the system Geocoder on a new background thread. It takes the first
 * result, converts it from WGS-84 to GCJ-02 and then to BD-09, and posts the pair to the listener
 * on the main thread. Each failure only logs and returns, so the listener is called at most once,
 * or not at all.
 */
package com.veltator.zhihuiyun.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.veltator.zhihuiyun.MyApplication;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 地图相关
 */
public class MapUtils {

    private static final String TAG = "MapUtils";

    private static final double PI = Math.PI;
    private static final double X_PI = PI * 3000.0 / 180.0;
    /**
     * 克拉索夫斯基椭球长半轴与偏心率平方（GCJ-02 使用）
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * 地名查询结果，坐标为百度坐标（BD-09），在主线程回调
     */
    public interface OnLocationListener {
        void onLocation(double latitude, double longitude);
    }

    /**
     * 按城市名和区县名查询中心坐标（系统 Geocoder，在后台线程查询）。
     * The result is converted from WGS-84 to BD-09 for the Baidu map and handed to the listener
     * on the main thread. When nothing is found, or no geocoder is available, the listener is not
     * called.
     *
     * @param cityName 城市名，如 "杭州市"
     * @param areaName 区县名，如 "西湖区"，可与城市名相同
     */
    public static void getLocationByName(String cityName, String areaName, OnLocationListener listener) {
        final String query = joinName(cityName, areaName);
        final Context context = MyApplication.getInstance();
        // These checks run before any thread starts, so a call with no name, context, listener or
        // geocoder returns at once.
        if (TextUtils.isEmpty(query) || context == null || listener == null || !Geocoder.isPresent()) {
            LogUtils.e(TAG, "getLocationByName: no geocoder or empty name: " + query);
            return;
        }
        // The handler is bound to the main looper, not to the caller's, so the callback lands on
        // the main thread even when the caller is a worker thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // This asks for at most one match. An IOException from the lookup is caught below
                // and only logged.
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocationName(query, 1);
                if (addresses == null || addresses.isEmpty()) {
                    LogUtils.e(TAG, "getLocationByName: not found: " + query);
                    return;
                }
                Address address = addresses.get(0);
                // An Address can come back without coordinates, and such a result is dropped
                // without a callback.
                if (!address.hasLatitude() || !address.hasLongitude()) {
                    return;
                }
                final double[] bd = wgs84ToBd09(address.getLatitude(), address.getLongitude());
                mainHandler.post(() -> listener.onLocation(bd[0], bd[1]));
            } catch (IOException | IllegalArgumentException e) {
                LogUtils.e(TAG, "getLocationByName: " + query, e);
            }
        }, "MapUtils-geocode").start();
    }

    /**
     * 拼接查询地名，区县名已包含城市名或与城市名相同时只用区县名
     */
    private static String joinName(String cityName, String areaName) {
        // ("杭州市", "西湖区") gives "杭州市西湖区"; ("杭州市", "杭州市") or ("杭州市", "杭州市西湖区") gives just the area;
        // an empty area gives the city alone.
        String city = cityName == null ? "" : cityName.trim();
        String area = areaName == null ? "" : areaName.trim();
        if (TextUtils.isEmpty(area)) {
            return city;
        }
        if (TextUtils.isEmpty(city) || area.startsWith(city)) {
            return area;
        }
        return city + area;
    }

    /**
     * WGS-84 -> BD-09，返回 {纬度, 经度}
     */
    private static double[] wgs84ToBd09(double lat, double lng) {
        double[] gcj = wgs84ToGcj02(lat, lng);
        double x = gcj[1];
        double y = gcj[0];
        // The GCJ-02 point (x = longitude, y = latitude) is treated in polar form. The radius z
        // and the angle theta each get a small sine or cosine nudge, then fixed offsets are added
        // to latitude and longitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /**
     * WGS-84 -> GCJ-02（国外坐标不偏移），返回 {纬度, 经度}
     */
    private static double[] wgs84ToGcj02(double lat, double lng) {
        // A point outside this longitude and latitude box comes back unchanged.
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lng};
        }
        // Both offsets are computed from the point's distance to 105° E, 35° N.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The offsets become degrees by dividing by the arc length per degree: a(1−e²)/W³·π/180
        // along the meridian, and a/W·cos(lat)·π/180 along the parallel, with W = sqrtMagic.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lng + dLng};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
