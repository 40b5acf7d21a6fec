package com.veltator.zhihuiyun.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, kept in one file.
 */
public class PreferencesUtils {

    /**
     * Every key below lives in this one private file, so renaming it leaves the values already
     * stored behind.
     */
    public static final String PREFERENCE_NAME = "zhihuiyun";

    public static final String USER_INFO_KEY = "user_info";
    public static final String REQUEST_PARAMETER = "request_parameter";
    public static final String BAIDU_LOCATION = "baidu_location";
    public static final String HISTORY_SEARCH_HOME = "history_search_home";
    public static final String HISTORY_SEARCH_CHECK = "history_search_check";
    public static final String HISTORY_ALL_PROJECT = "history_all_project";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // Returns null when the key was never stored.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    /**
     * apply() writes to disk in the background. A read right after still sees the new value from
     * the in-memory copy.
     */
    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return get(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }
}
