/*
 * Robolectric tests of app start-up against a StubServer: where the splash screen leads and how
 * login behaves. splashOpens builds a splash screen, can tap its countdown, advances time, and
 * returns the class started next. The target depends on the first-login flag and on the cached
 * user's role and cache date, which cacheUser writes to preferences. login fills the two fields
 * and presses the button. The tests then follow the GetUserInfo request and what is cached from
 * its answer.
 */
package com.veltator.zhihuiyun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the splash screen's routing, and login against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        context = AppHost.context();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Asserts the splash has finished and returns the class name of the activity it started after
     * millis of time has advanced.
     */
    private String splashOpens(long millis, boolean tap) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (tap) {
            splash.findViewById(R.id.count_down_tv).performClick();
        }
        AppHost.advance(millis);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    /**
     * Clears the first-login flag and caches a user whose name field holds the role under test,
     * with the given cache date.
     */
    private void cacheUser(String role, String date) {
        PreferencesUtils.putBoolean(context, "is_first_login", false);
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setID("u1");
        user.setName(role);
        user.setCacheDate(date);
        UserInfoManger.cacheUserInfo(context, user);
    }

    @Test
    public void firstRunCountsDownToLoginAndATapSkips() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first run nothing starts right away; after advancing 4000 the login screen opens
        // and the first-login flag is set to false.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        AppHost.advance(4000);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!PreferencesUtils.getBoolean(context, "is_first_login", true));

        cacheUser("xmb", DateUtil.getCurrDate("yyyy-MM-dd HH:mm:ss"));
        // A tap on the countdown skips the wait: with 0 advanced, a fresh "xmb" user goes straight
        // to the main screen.
        assertEquals(MainActivity.class.getName(), splashOpens(0, true));
    }

    @Test
    public void onlyAFreshCacheOfAKnownRoleSkipsLogin() {
        cacheUser("jc", DateUtil.getCurrDate("yyyy-MM-dd HH:mm:ss"));
        // Only the first case skips login: "jc" with the current time. An unknown role "boss", an
        // old date or an empty date all lead to login.
        assertEquals(MainActivity.class.getName(), splashOpens(3600, false));
        cacheUser("boss", DateUtil.getCurrDate("yyyy-MM-dd HH:mm:ss"));
        assertEquals(LoginActivity.class.getName(), splashOpens(3600, false));
        cacheUser("jc", "2020-01-01 08:00:00");
        assertEquals(LoginActivity.class.getName(), splashOpens(3600, false));
        cacheUser("jc", "");
        assertEquals(LoginActivity.class.getName(), splashOpens(3600, false));
    }

    /**
     * Returns right after the click without waiting for the server, so callers wait for the
     * request themselves.
     */
    private LoginActivity login(String user, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user)).setText(user);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void emptyFieldsAreRefusedOnTheScreen() {
        // An empty user name or a password of only a space shows a toast, and no request is sent.
        login("", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        login("sg", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void goodLoginCachesTheUserAndOpensThePushSettingsInLoginMode() {
        LoginActivity login = login("jz", "123456");
        // The result of the wait is not asserted; the next line fails if no GetUserInfo request
        // was recorded.
        AppHost.waitForRequest(server, "api/User/GetUserInfo");
        assertEquals("jz", server.last("api/User/GetUserInfo").userId);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PushActivity.class.getName(), next.getComponent().getClassName());
        // The push settings screen opens without the IS_SETING extra, which is how login mode is
        // told apart.
        assertTrue(!next.hasExtra(PushActivity.IS_SETING));
        assertEquals("token-jz", UserInfoManger.getParameter(context).getResult().getToken());
        assertEquals("jz", UserInfoManger.CUR_ROLE);
        // A successful login caches the server's token and sets the current role to "jz" with
        // limit 1. The cache date is fresh enough that isOutDate(date, 1) is false.
        assertEquals(1, UserInfoManger.CUR_LIMIT);
        assertTrue(!DateUtil.isOutDate(UserInfoManger.getUserInfo(context).getCacheDate(), 1));
    }

    @Test
    public void aRoleTheAppDoesNotKnowIsRefused() {
        // The server answers with the name "boss", which is not a known role. No screen opens, a
        // toast explains why, and no parameter stays cached.
        server.put("api/User/GetUserInfo", "{\"StatusCode\":200,\"Result\":{\"ID\":\"u9\",\"Name\":\"boss\"}}");
        LoginActivity login = login("sg", "123456");
        AppHost.waitForRequest(server, "api/User/GetUserInfo");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("该账号无权使用本应用", ShadowToast.getTextOfLatestToast());
        assertNull(UserInfoManger.getParameter(context));
    }
}
