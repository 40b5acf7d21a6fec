/*
 * Robolectric tests of the settings screen against a StubServer. Opening the screen reads the
 * settings from MySetting and shows them on two switches. A switch change, or a new auto-play
 * choice from the video screen, sends the whole settings object to UpdateSetting. setUp caches a
 * token parameter and a user named "sg" and sets that role's permissions before any screen opens.
 * The tests also cover the cache size label, the rows hidden for role "jc", and logging out.
 */
package com.veltator.zhihuiyun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.GetTokenBean;
import com.veltator.zhihuiyun.bean.SetConfigBean;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        server = AppHost.startServer();
        // The request parameter carries the user id and token that calls to the server use; the
        // cached user and checkRolePermissions("sg") set the role the screen reads.
        UserInfoManger.cacheParameter(AppHost.context(), JSON.parseObject(
                "{StatusCode:200,Result:{UserID:'sg',LockId:'lock-sg',DevId:'dev-sg',Token:'token-sg'}}", GetTokenBean.class));
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setID("sg");
        user.setName("sg");
        UserInfoManger.cacheUserInfo(AppHost.context(), user);
        UserInfoManger.checkRolePermissions("sg");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void click(View view) {
        // Idling the main looper runs tasks the click posted, such as showing a dialog or starting
        // a request, before the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the choice dialog that the last click brought up. */
    private static void confirm() {
        // Relies on the latest dialog being the one the previous click opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    private SetActivity startWithSettings() {
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The settings read must reach the server. The screen counts as loaded once ib_save_gprs
        // turns selected, though that wait's result is not asserted.
        assertTrue(AppHost.waitForRequest(server, "api/User/MySetting"));
        AppHost.waitFor(() -> activity.findViewById(R.id.ib_save_gprs).isSelected());
        return activity;
    }

    @Test
    public void readsTheSettingsAndSavesANewAutoPlayChoice() {
        SetActivity activity = startWithSettings();
        // In the default answer ib_save_gprs is on and ib_cache is off. The requests below show
        // that ib_save_gprs drives LoadPic and ib_cache drives LoadVideo.
        assertTrue(activity.findViewById(R.id.ib_save_gprs).isSelected());
        assertFalse(activity.findViewById(R.id.ib_cache).isSelected());

        click(activity.findViewById(R.id.lin_set_video));
        // The video row starts SetVideoActivity for a result, passing the current auto-play value
        // "1".
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("1", open.intent.getStringExtra("set_auto_play"));
        SetVideoActivity video = Robolectric.buildActivity(SetVideoActivity.class, open.intent).setup().get();
        // The tick on row one marks the choice passed in; picking row two moves it away.
        assertEquals(View.VISIBLE, video.findViewById(R.id.im_one).getVisibility());
        click(video.findViewById(R.id.lin_two));
        assertEquals(View.GONE, video.findViewById(R.id.im_one).getVisibility());
        video.finish();
        Intent back = shadowOf(video).getResultIntent();

        // Clearing the log lets the next wait and last() see only what this result causes.
        server.received().clear();
        // Feeds the video screen's result code and intent back to the settings screen, as the
        // framework would when it closes.
        shadowOf(activity).receiveResult(open.intent, shadowOf(video).getResultCode(), back);
        assertTrue(AppHost.waitForRequest(server, "api/User/UpdateSetting"));
        // the whole settings object goes back, read as a case-blind server reads it
        SetConfigBean.ResultBean sent = JSON.parseObject(server.last("api/User/UpdateSetting").body, SetConfigBean.ResultBean.class);
        // Only autoPlay changes to "2"; LoadPic stays true and LoadVideo stays false from the
        // settings read.
        assertEquals("2", sent.getAutoPlay());
        assertTrue(sent.isLoadPic());
        assertFalse(sent.isLoadVideo());
        // a saved change is read back
        assertTrue(AppHost.waitForRequest(server, "api/User/MySetting"));

        // the same choice again sends nothing
        server.received().clear();
        // A result with code 3 that carries the value already chosen leads to no UpdateSetting
        // call within 300.
        shadowOf(activity).receiveResult(open.intent, 3, new Intent().putExtra("set_auto_play", "2"));
        AppHost.run(300);
        assertNull(server.last("api/User/UpdateSetting"));
    }

    @Test
    public void eachSwitchSavesItsFlagAndReopenedSettingsShowIt() {
        SetActivity activity = startWithSettings();
        // Turning on ib_cache sends LoadVideo true with the other values unchanged: LoadPic true
        // and autoPlay "1".
        click(activity.findViewById(R.id.ib_cache));
        assertTrue(AppHost.waitForRequest(server, "api/User/UpdateSetting"));
        SetConfigBean.ResultBean sent = JSON.parseObject(server.last("api/User/UpdateSetting").body, SetConfigBean.ResultBean.class);
        assertTrue(sent.isLoadVideo());
        assertTrue(sent.isLoadPic());
        assertEquals("1", sent.getAutoPlay());

        server.received().clear();
        // The second switch's request still carries LoadVideo true, so each save sends the state
        // built up so far, not just one flag.
        click(activity.findViewById(R.id.ib_save_gprs));
        assertTrue(AppHost.waitForRequest(server, "api/User/UpdateSetting"));
        sent = JSON.parseObject(server.last("api/User/UpdateSetting").body, SetConfigBean.ResultBean.class);
        assertTrue(sent.isLoadVideo());
        assertFalse(sent.isLoadPic());

        // A new screen reads the settings again, and the server answers with what was saved:
        // ib_cache on and ib_save_gprs off.
        SetActivity reopened = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> reopened.findViewById(R.id.ib_cache).isSelected()));
        assertFalse(reopened.findViewById(R.id.ib_save_gprs).isSelected());
    }

    @Test
    public void showsAndClearsTheCacheAndHidesVideoRowsFromTestingAndPropertyUnits() throws IOException {
        // A 3 × 1024-byte file in the cache directory makes the label read "3.00KB"; after the
        // confirmed clear it reads "0K".
        try (FileOutputStream out = new FileOutputStream(new File(AppHost.context().getCacheDir(), "pic.jpg"))) {
            out.write(new byte[3 * 1024]);
        }
        SetActivity activity = startWithSettings();
        TextView cache = activity.findViewById(R.id.tv_cache);
        assertEquals("3.00KB", cache.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_set_video).getVisibility());
        click(activity.findViewById(R.id.lin_clear_cache));
        confirm();
        assertEquals("0K", cache.getText().toString());

        // Role "jc" is set before the next screen opens, because visibility of the video rows is
        // decided when the screen is set up.
        UserInfoManger.checkRolePermissions("jc");
        SetActivity testing = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(View.GONE, testing.findViewById(R.id.lin_set_video).getVisibility());
        assertEquals(View.GONE, testing.findViewById(R.id.lin_cache_video).getVisibility());
    }

    @Test
    public void logOutClearsTheCachedUserClosesTheScreensAndOpensLogin() {
        SetActivity activity = startWithSettings();
        // Sign-out first asks in a dialog; cancelling leaves the activity open and the cached
        // parameter in place.
        click(activity.findViewById(R.id.tv_sign_out));
        // dismissing the question keeps the user logged in
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle));
        assertFalse(activity.isFinishing());
        assertEquals("sg", UserInfoManger.getParameter(AppHost.context()).getResult().getUserID());

        click(activity.findViewById(R.id.tv_sign_out));
        // Confirming finishes the screen, starts LoginActivity, sets both preference keys to empty
        // strings and makes both getters return null.
        confirm();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getString(AppHost.context(), PreferencesUtils.USER_INFO_KEY));
        assertEquals("", PreferencesUtils.getString(AppHost.context(), PreferencesUtils.REQUEST_PARAMETER));
        assertNull(UserInfoManger.getUserInfo(AppHost.context()));
        assertNull(UserInfoManger.getParameter(AppHost.context()));
    }
}
