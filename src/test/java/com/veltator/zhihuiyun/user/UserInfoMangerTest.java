/*
 * Tests the static role state in UserInfoManger. checkRolePermissions sets CUR_ROLE and CUR_LIMIT
 * for known role codes and leaves both alone for unknown ones. A cached user that is read back
 * from preferences after the memory copy is dropped brings back the role from the user's name. The
 * static fields carry over from call to call, so the call order within each test matters.
 */
package com.veltator.zhihuiyun.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.veltator.zhihuiyun.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoMangerTest {

    @Test
    public void knownRolesSetTheLimitAndUnknownOnesChangeNothing() {
        // "xmb" gives limit 1 and 项目部; "jd" below gives limit 2.
        assertTrue(UserInfoManger.checkRolePermissions("xmb"));
        assertEquals(1, UserInfoManger.CUR_LIMIT);
        assertEquals("项目部", UserInfoManger.getRoleStr());
        assertTrue(UserInfoManger.checkRolePermissions("jd"));
        assertEquals(2, UserInfoManger.CUR_LIMIT);

        // An unknown code returns false and keeps the role and limit set by "jd".
        assertFalse(UserInfoManger.checkRolePermissions("boss"));
        assertEquals("jd", UserInfoManger.CUR_ROLE);
        assertEquals(2, UserInfoManger.CUR_LIMIT);
    }

    @Test
    public void cachedUserSurvivesTheMemoryCopyAndRestoresTheRole() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setID("u1");
        user.setName("cq");
        UserInfoManger.cacheUserInfo(context, user);
        // Cleared here, so getParameter is still null at the end.
        UserInfoManger.clearParameter(context);

        // Set to another role so that "cq" afterwards can only come from the restored user.
        UserInfoManger.CUR_ROLE = "sg";
        // drop the memory copy the way a restart does, keeping the preferences
        String saved = PreferencesUtils.getString(context, PreferencesUtils.USER_INFO_KEY);
        UserInfoManger.clearUserInfo(context);
        PreferencesUtils.putString(context, PreferencesUtils.USER_INFO_KEY, saved);

        assertEquals("u1", UserInfoManger.getUserInfo(context).getID());
        // The role is taken from the cached name "cq", which maps to 产权单位.
        assertEquals("cq", UserInfoManger.CUR_ROLE);
        assertEquals("产权单位", UserInfoManger.getRoleStr());
        assertNull(UserInfoManger.getParameter(context));
    }
}
