/*
 * Tests BuildingMsgActivity against a stub server, with a cached user named "xmb" whose project id
 * is "project-1". The activity requests the project info with that id and fills the card, shows
 * the concrete page first, and switches pages with the tab buttons. It also opens WebActivity,
 * whose progress bar follows the chrome client. shown() finds the page on screen as the first
 * fragment that is added and not hidden. Butterknife's static debounce flag is reset before each
 * test, and clicks are spaced with advance(1).
 */
package com.veltator.zhihuiyun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.view.fragment.ConcreteOneFragment;
import com.veltator.zhihuiyun.view.fragment.DoorCraneOneFragment;
import com.veltator.zhihuiyun.view.fragment.TowerCraneOneFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.xclcharts.chart.BarData;

import java.util.Arrays;
import java.util.List;

/** A project's site information, as the down flag of the project home and the building screens opens it. */
@RunWith(RobolectricTestRunner.class)
public class BuildingMsgActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // a click debounced in an earlier test may have left butterknife's shared debouncer closed
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = AppHost.startServer();
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        // The name is set to a role code; UserInfoMangerTest shows the role being taken from the
        // cached name.
        user.setName("xmb");
        user.setProjectID("project-1");
        UserInfoManger.cacheUserInfo(AppHost.context(), user);
    }

    @After
    public void tearDown() {
        AppHost.run(0); // lets butterknife's click debouncer, shared by all views, take clicks again
        server.stop();
    }

    /**
     * Returns null when no added fragment is visible.
     */
    private static Fragment shown(BuildingMsgActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void theProjectsCardAndPagesThenTheWebPage() {
        BuildingMsgActivity activity = Robolectric.buildActivity(BuildingMsgActivity.class).setup().get();
        assertTrue(AppHost.waitForRequest(server, "api/HomePage/PostProjectInfo"));
        // The same-frame alarm request is the last one awaited; the 300 ms after lets the replies
        // reach the views.
        assertTrue(AppHost.waitFor(() -> server.last("api/HomePage/PostSameFrameAlarm") != null));
        AppHost.run(300);
        // The project id from the cached user is sent in the info request.
        assertTrue(server.last("api/HomePage/PostProjectInfo").body.contains("project-1"));
        assertEquals("滨江花园二期", activity.tvBuildName.getText().toString());
        assertEquals("13800001111", activity.tvBuildPhone.getText().toString());

        // the concrete page first; machine states by the device labels, same-condition racks (type 5) last
        assertTrue(activity.tvHunnintu.isSelected());
        ConcreteOneFragment concrete = (ConcreteOneFragment) shown(activity);
        // Reads the chart's private series by reflection; series 1 and 4 each hold six values in
        // the chart's category order.
        List<BarData> states = ReflectionHelpers.getField(ReflectionHelpers.getField(concrete, "cvCircle"), "extraData");
        assertEquals(Arrays.asList(36d, 12d, 7d, 20d, 9d, 15d), states.get(1).getDataSet());
        assertEquals(Arrays.asList(1d, 0d, 0d, 1d, 1d, 2d), states.get(4).getDataSet());

        activity.tvTaji.performClick();
        assertTrue(shown(activity) instanceof TowerCraneOneFragment);
        // The selection moves from the concrete tab to the tower-crane tab.
        assertTrue(activity.tvTaji.isSelected() && !activity.tvHunnintu.isSelected());
        AppHost.advance(1);
        activity.tvMenji.performClick();
        assertTrue(shown(activity) instanceof DoorCraneOneFragment);
        AppHost.advance(1);

        activity.tvLookMore.performClick();
        Intent more = AppHost.nextStarted();
        assertEquals(WebActivity.class.getName(), more.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, more).setup().get();
        // WebActivity loads the viewer address with JavaScript on.
        assertEquals("http://viewer.example/3d/", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 40);
        // At 40 the bar shows that value and stays visible; at 100 it is hidden.
        assertEquals(40, web.progressBar.getProgress());
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());
        AppHost.advance(1);
        web.btnBack.performClick();
        // The back button finishes WebActivity.
        assertTrue(web.isFinishing());

        AppHost.advance(1);
        activity.imFinish.performClick();
        // imFinish finishes the site information screen itself.
        assertTrue(activity.isFinishing());
    }
}
