/*
 * Opens the main screen as a given role and checks which four tab fragments it adds and that the
 * radio buttons switch which one is shown. It also checks that a rotation does not add the tabs
 * twice and that a project role asks for and shows its unread count. The last test checks how a
 * scan result becomes a grant screen or is refused. open() caches a token and a user for the role
 * before the activity is built, because the screen reads that cache at startup; the controller is
 * kept so tearDown can take the activity down before the server stops.
 */
package com.veltator.zhihuiyun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.GetTokenBean;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.view.fragment.HomeFragmentOne;
import com.veltator.zhihuiyun.view.fragment.HomeFragmentTwo;
import com.veltator.zhihuiyun.view.fragment.MsgMainListFragment;
import com.veltator.zhihuiyun.view.fragment.MsgMainTypeFragment;
import com.veltator.zhihuiyun.view.fragment.MyFragment;
import com.veltator.zhihuiyun.view.fragment.WorkConcreteFragment2;
import com.veltator.zhihuiyun.view.fragment.WorkConcreteFragment4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen: four tabs by role, switched by tap, the unread count, and the scanned codes it turns
 * into a grant.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;
    /**
     * Set by open(); tearDown checks it for null so a test that never opened the screen still
     * tears down.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Pause, stop and destroy in lifecycle order so the screen and its tabs are released
            // before the server is stopped.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private MainActivity open(String role) {
        // The role string goes in as the token's UserID and, below, as the cached user's ID and
        // name.
        GetTokenBean token = JSON.parseObject("{\"StatusCode\":200,\"Result\":{\"UserID\":\"" + role + "\",\"LockId\":\"l\",\"DevId\":\"d\",\"Token\":\"t\"}}", GetTokenBean.class);
        UserInfoManger.cacheParameter(AppHost.context(), token);
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setID(role);
        user.setName(role);
        UserInfoManger.cacheUserInfo(AppHost.context(), user);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Returns the first fragment in the manager that is an instance of type and fails the test
     * when none is, so calling it on its own asserts that the tab exists.
     */
    private static Fragment tab(MainActivity main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void theTabsFollowTheRoleAndATapSwitchesThem() {
        MainActivity main = open("jc");
        Fragment home = tab(main, HomeFragmentOne.class);
        Fragment msg = tab(main, MsgMainListFragment.class);
        // Called only to assert that these two tabs exist.
        tab(main, WorkConcreteFragment4.class);
        tab(main, MyFragment.class);
        assertTrue(home.isVisible());
        assertTrue(msg.isHidden());
        assertTrue(((RadioButton) main.findViewById(R.id.rbtn_home)).isChecked());

        main.findViewById(R.id.rbtn_msg).performClick();
        // Runs the looper for 100 ms so the click's fragment switch takes effect before visibility
        // is checked.
        AppHost.run(100);
        assertTrue(msg.isVisible());
        assertTrue(home.isHidden());
        main.findViewById(R.id.rbtn_my).performClick();
        AppHost.run(100);
        assertTrue(tab(main, MyFragment.class).isVisible());
        assertTrue(msg.isHidden());

        // a rotation rebuilds the screen with one copy of each tab
        controller.recreate();
        // Counts only the fragments hosted in the tab container, so the recreated screen must hold
        // exactly four tabs rather than restored ones plus new ones.
        long tabs = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.fl_container).count();
        assertEquals(4, tabs);
    }

    @Test
    public void projectRolesGetTheirOwnHomeWorkAndMessageTabsWithTheUnreadCount() {
        MainActivity main = open("sy");
        tab(main, HomeFragmentTwo.class);
        tab(main, WorkConcreteFragment2.class);
        tab(main, MsgMainTypeFragment.class);
        // The project role asks for its messages under its own user id, and the reply's unread
        // count of 3 appears in the badge.
        AppHost.waitForRequest(server, "api/Message/MyMessages");
        assertEquals("sy", server.last("api/Message/MyMessages").userId);
        TextView notRead = main.findViewById(R.id.tv_not_read);
        assertEquals(View.VISIBLE, notRead.getVisibility());
        assertEquals("3", notRead.getText().toString());
    }

    /**
     * Feeds code to the main screen as a scan result and returns the activity the screen starts in
     * reply, or null when it starts none.
     */
    private Intent scan(MainActivity main, String code) {
        Intent data = new Intent().putExtra("qr_scan_result", code);
        // Drains the intents started before the scan so that the one returned is the scan's own.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the tabs started on opening, such as the location permission request
        }
        // Delivers the scan as the result for request code 11002, under which the main screen
        // reads the qr_scan_result extra.
        main.onActivityResult(11002, Activity.RESULT_OK, data);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aScannedDeviceCodeOpensItsGrantAndOtherCodesAreRefused() {
        MainActivity main = open("sg");
        Intent grant = scan(main, "EQUTP=08&EQUID=A1001");
        assertEquals(GrantActivity.class.getName(), grant.getComponent().getClassName());
        assertEquals(1, grant.getIntExtra("grant_use_type", 0));
        assertEquals("EQUTP=08&EQUID=A1001", grant.getStringExtra("scan_str"));
        // The order of the two pairs does not matter, and the use type follows the EQUTP value: 08
        // gave 1, 0a gives 4.
        assertEquals(4, scan(main, "EQUID=A1&EQUTP=0a").getIntExtra("grant_use_type", 0));

        // Refused here are text with no pairs, a missing EQUID, pairs split by a space instead of
        // &, and an EQUTP of 05.
        for (String code : new String[]{"hello", "EQUTP=08", "EQUTP=08 EQUID=1", "EQUTP=05&EQUID=1"}) {
            // Resets the toast record so that each code's own refusal is the toast checked.
            ShadowToast.reset();
            assertNull(code, scan(main, code));
            assertEquals(code, "无法识别二维码", ShadowToast.getTextOfLatestToast());
        }
    }
}
