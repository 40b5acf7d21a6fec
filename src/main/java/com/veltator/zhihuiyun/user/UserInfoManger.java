/*
 * Process-wide static holder for the signed-in user's profile and the GetTokenBean request
 * parameters. Each is cached in memory and mirrored as fastjson text in preferences. The getters
 * load lazily from preferences on first use and return null when nothing is stored or parsing
 * fails. The cache methods replace both copies, and the clear methods null the field and store an
 * empty string. A current role code and limit level are also tracked: checkRolePermissions sets
 * them from one of eight codes, and getRoleStr maps the code to its display label.
 */
package com.veltator.zhihuiyun.user;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.veltator.zhihuiyun.bean.GetTokenBean;
import com.veltator.zhihuiyun.util.PreferencesUtils;

public class UserInfoManger {
    public static final String ROLE_ONE = "sg";// 施工单位
    public static final String ROLE_TWO = "jc";// 检测单位
    public static final String ROLE_THREE = "cq";// 产权单位
    public static final String ROLE_FOUR = "jd";// 监督机构
    public static final String ROLE_FIVE = "xmb";// 项目部
    public static final String ROLE_SIX = "aq";// 项目部安全员
    public static final String ROLE_SEVEN = "jz";// 项目部见证员
    public static final String ROLE_EIGHT = "sy";// 项目部试验员

    /**
     * Defaults to 2, matching the default role; only checkRolePermissions changes it.
     */
    public static int CUR_LIMIT = 2;

    /**
     * Besides checkRolePermissions, getCacheUserInfo also overwrites this with the cached user's
     * Name.
     */
    public static String CUR_ROLE = ROLE_ONE;// 当前用户角色

    /**
     * Shared by all callers; set by getCacheUserInfo, cacheUserInfo and clearUserInfo.
     */
    private static UserInfoBean.ResultBean mUserInfo;

    private static GetTokenBean mParameter;

    /**
     * A null result is not remembered, so while nothing is stored each call reads preferences
     * again.
     */
    public static UserInfoBean.ResultBean getUserInfo(Context context) {
        if (mUserInfo == null) {
            mUserInfo = getCacheUserInfo(context);
        }
        return mUserInfo;
    }

    public static GetTokenBean getParameter(Context context) {
        if (mParameter == null) {
            mParameter = getCacheParameterInfo(context);
        }
        return mParameter;
    }

    /**
     * An empty or missing string skips parsing and returns null. Malformed JSON throws inside
     * parseObject, which the catch turns into a null return.
     */
    private static UserInfoBean.ResultBean getCacheUserInfo(Context context) {
        try {
            String data = PreferencesUtils.getString(context, PreferencesUtils.USER_INFO_KEY);
            if (!TextUtils.isEmpty(data)) {
                mUserInfo = JSONObject.parseObject(data, UserInfoBean.ResultBean.class);
                // Only CUR_ROLE is set here; CUR_LIMIT keeps whatever value it had, so the two can
                // disagree until checkRolePermissions runs.
                if (!TextUtils.isEmpty(mUserInfo.getName())) {
                    CUR_ROLE = mUserInfo.getName();
                }
                return mUserInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static GetTokenBean getCacheParameterInfo(Context context) {
        try {
            String data = PreferencesUtils.getString(context, PreferencesUtils.REQUEST_PARAMETER);
            if (!TextUtils.isEmpty(data)) {
                mParameter = JSONObject.parseObject(data, GetTokenBean.class);
                return mParameter;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Memory is updated before the write, so getUserInfo returns the new object even before
     * preferences are read again.
     */
    public static void cacheUserInfo(Context context, UserInfoBean.ResultBean userInfo) {
        mUserInfo = userInfo;
        PreferencesUtils.putString(context, PreferencesUtils.USER_INFO_KEY, JSONObject.toJSONString(mUserInfo));
    }

    public static void cacheParameter(Context context, GetTokenBean parameter) {
        mParameter = parameter;
        PreferencesUtils.putString(context, PreferencesUtils.REQUEST_PARAMETER, JSONObject.toJSONString(mParameter));
    }

    /**
     * An empty string is what the isEmpty check in getCacheUserInfo treats as absent, so the next
     * getUserInfo returns null.
     */
    public static void clearUserInfo(Context context) {
        mUserInfo = null;
        PreferencesUtils.putString(context, PreferencesUtils.USER_INFO_KEY, "");
    }

    public static void clearParameter(Context context) {
        mParameter = null;
        PreferencesUtils.putString(context, PreferencesUtils.REQUEST_PARAMETER, "");
    }

    /**
     * Example: CUR_ROLE "xmb" gives "项目部"; any code outside the eight, such as a Name copied from
     * the cache, gives "未知".
     */
    public static String getRoleStr() {
        String roleStr = "";
        switch (CUR_ROLE) {
            case ROLE_ONE:
                roleStr = "施工单位";
                break;
            case ROLE_TWO:
                roleStr = "检测单位";
                break;
            case ROLE_THREE:
                roleStr = "产权单位";
                break;
            case ROLE_FOUR:
                roleStr = "监督机构";
                break;
            case ROLE_FIVE:
                roleStr = "项目部";
                break;
            case ROLE_SIX:
                roleStr = "项目部安全员";
                break;
            case ROLE_SEVEN:
                roleStr = "项目部见证员";
                break;
            case ROLE_EIGHT:
                roleStr = "项目部试验员";
                break;
            default:
                roleStr = "未知";
                break;
        }
        return roleStr;
    }

    /**
     * Example: "aq" sets CUR_ROLE to "aq" and CUR_LIMIT to 1 and returns true; "xyz" returns false
     * and leaves both unchanged. The four unit roles get limit 2 and the four project-department
     * roles get 1. A null role makes the string switch throw NullPointerException.
     */
    public static boolean checkRolePermissions(String role) {
        switch (role) {
            case ROLE_ONE:
                CUR_ROLE = role;
                CUR_LIMIT = 2;
                break;
            case ROLE_TWO:
                CUR_ROLE = role;
                CUR_LIMIT = 2;
                break;
            case ROLE_THREE:
                CUR_ROLE = role;
                CUR_LIMIT = 2;
                break;
            case ROLE_FOUR:
                CUR_ROLE = role;
                CUR_LIMIT = 2;
                break;
            case ROLE_FIVE:
                CUR_ROLE = role;
                CUR_LIMIT = 1;
                break;
            case ROLE_SIX:
                CUR_ROLE = role;
                CUR_LIMIT = 1;
                break;
            case ROLE_SEVEN:
                CUR_ROLE = role;
                CUR_LIMIT = 1;
                break;
            case ROLE_EIGHT:
                CUR_ROLE = role;
                CUR_LIMIT = 1;
                break;
            default:
                return false;
        }
        return true;
    }
}
