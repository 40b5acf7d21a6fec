/*
 * Keeps a process-wide handle to the application and tracks each activity from its creation to its
 * destruction, so that all of them can be finished at once. It also starts the notice service at
 * launch. startLocal makes a new Baidu location client on each call, stops it at the first fix and
 * hands the listener a City copied from that fix.
 */
package com.veltator.zhihuiyun;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.veltator.zhihuiyun.bean.City;
import com.veltator.zhihuiyun.push.NoticeService;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the open activities so that log-out can close them all, and locates the
 * device's city once on request.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate and null until then, so getInstance must not be relied on before the
     * application is created.
     */
    private static MyApplication instance;

    /**
     * Filled and emptied only by the lifecycle callbacks registered in onCreate, which run on the
     * main thread.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public interface OnLocationListener {
        void onLocation(City city);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // the notice service runs from the start and polls only while a user is cached, so a
        // later login or logout needs no restart
        startService(new Intent(this, NoticeService.class));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 关闭所有页面
     */
    public void exitAllAct() {
        // Loops over a copy, so removals made by onActivityDestroyed never change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /**
     * 定位一次当前城市
     */
    public void startLocal(OnLocationListener listener) {
        LocationClient client = new LocationClient(this);
        client.registerLocationListener(location -> {
            // Stopping here ends the client after the first location it reports.
            client.stop();
            City city = new City();
            city.setName(location.getCity());
            city.setCityCode(location.getCityCode());
            city.setArea(location.getDistrict());
            city.setLatitude(location.getLatitude());
            city.setLongitude(location.getLongitude());
            listener.onLocation(city);
        });
        // Each call makes and starts its own client, and only the registered listener keeps a
        // reference to it.
        client.start();
    }
}
