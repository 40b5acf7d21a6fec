/*
 * Stand-in for the device location service (outside code that no registry serves): it reports, on the
 * main thread, the city that the system property "zhihuiyun.location" names as
 * "city,cityCode,district,latitude,longitude".
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {

    public interface Listener {
        void onReceiveLocation(BDLocation location);
    }

    private Listener mListener;
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(Listener listener) {
        mListener = listener;
    }

    public void start() {
        mStarted = true;
        String[] f = System.getProperty("zhihuiyun.location", "杭州市,179,西湖区,30.25,120.15").split(",");
        BDLocation location = new BDLocation(f[0], f[1], f[2], Double.parseDouble(f[3]), Double.parseDouble(f[4]));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mStarted && mListener != null) {
                mListener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        mStarted = false;
    }
}
