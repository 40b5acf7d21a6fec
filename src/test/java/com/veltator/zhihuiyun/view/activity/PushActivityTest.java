/*
 * Opens the push settings screen against the server's MySetting reply, ticks some boxes and checks
 * the body it saves to UpdateSetting. The IS_SETING extra picks the mode. With 1 the screen shows
 * its title bar and finishes after a save; with 0 it shows the after-login view and goes on to the
 * main screen after a save. In both modes this happens within 2100 ms of the save. A save is
 * refused when no settings were loaded, and a failed save leaves the screen open.
 */
package com.veltator.zhihuiyun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.MsgSetBean;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.view.fragment.MsgTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Push settings: read, change and save the real-time and the scheduled pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {
    private static final String SAVE = "api/Message/UpdateSetting";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        MsgTabTest.login("sg");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts the screen in the given IS_SETING mode and waits for its settings request, so the
     * lists are loaded, or the load has failed, when it returns.
     */
    private PushActivity start(int state) {
        Intent intent = new Intent(AppHost.context(), PushActivity.class).putExtra(PushActivity.IS_SETING, state);
        PushActivity activity = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
        assertTrue(AppHost.waitForRequest(server, "api/Message/MySetting"));
        return activity;
    }

    /**
     * Runs the looper for 50 ms first, then clicks the box in the row at that visible position of
     * the list.
     */
    private static void tick(AbsListView list, int position) {
        AppHost.run(50);
        ((CheckBox) list.getChildAt(position).findViewById(R.id.cb_push)).performClick();
    }

    /** TypeID -> IsSubscribed of every item of the saved settings. */
    private Map<String, Boolean> saved() {
        // Parses the last saved body back into the settings bean and flattens both sections into
        // one map.
        MsgSetBean.ResultBean result = JSONObject.parseObject(server.last(SAVE).body, MsgSetBean.ResultBean.class);
        Map<String, Boolean> flags = new HashMap<>();
        for (MsgSetBean.ResultBean.RealTimeSubscribesBean group : result.getRealTimeSubscribes()) {
            for (MsgSetBean.ResultBean.RealTimeSubscribesBean.ItemsBean item : group.getItems()) {
                // Keys keep the TypeID from index 32 on, prefixed r for real-time and t for
                // scheduled items, so ids from the two sections stay apart.
                flags.put("r" + item.getTypeID().substring(32), item.isIsSubscribed());
            }
        }
        for (MsgSetBean.ResultBean.RegularSubscribesBean group : result.getRegularSubscribes()) {
            for (MsgSetBean.ResultBean.RegularSubscribesBean.ItemsBeanX item : group.getItems()) {
                flags.put("t" + item.getTypeID().substring(32), item.isIsSubscribed());
            }
        }
        return flags;
    }

    @Test
    public void changedPushesAreSavedAndOthersKept() {
        PushActivity activity = start(1);
        assertEquals(View.VISIBLE, activity.mRlTitleLay.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.login_success).getVisibility());
        AbsListView realTime = activity.findViewById(R.id.list_push_realtime);
        AbsListView atTime = activity.findViewById(R.id.list_push_attime);
        // two business groups each: rows are their items, flattened
        assertEquals(5, realTime.getCount());
        assertEquals(2, atTime.getCount());
        assertTrue(AppHost.visibleTexts(activity).contains("每天 18:00 推送"));

        tick(realTime, 1);   // 故障报警 on
        tick(realTime, 2);   // 混凝土标养室 off
        tick(atTime, 0);     // 今日简报 off
        // folding a section hides its rows but keeps their choices
        activity.findViewById(R.id.im_push_attime).performClick();
        // The folded section is hidden and its toggle deselected, yet its ticked box is still
        // saved below.
        assertEquals(View.GONE, atTime.getVisibility());
        assertFalse(activity.findViewById(R.id.im_push_attime).isSelected());

        AppHost.run(50);  // the bound clicks are debounced until the looper runs
        activity.findViewById(R.id.button_confirm).performClick();
        assertTrue(AppHost.waitForRequest(server, SAVE));
        Map<String, Boolean> flags = saved();
        // All seven items are saved, five real-time and two scheduled, and the untouched ones keep
        // their loaded values.
        assertEquals(7, flags.size());
        assertEquals(true, flags.get("r9189"));
        assertEquals(true, flags.get("r9190"));
        assertEquals(false, flags.get("r9193"));
        assertEquals(true, flags.get("r9197"));
        assertEquals(false, flags.get("r9192"));
        assertEquals(false, flags.get("t9195"));
        assertEquals(false, flags.get("t9194"));

        // The screen closes only after a delay and, in this mode, starts nothing.
        assertFalse(activity.isFinishing());
        AppHost.advance(2100);
        assertTrue(activity.isFinishing());
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void afterLoginTheSavedSettingsLeadToTheMainScreen() {
        PushActivity activity = start(0);
        // Mode 0 hides the title bar and shows the after-login view.
        assertEquals(View.GONE, activity.mRlTitleLay.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_success).getVisibility());
        activity.findViewById(R.id.button_confirm).performClick();
        assertTrue(AppHost.waitForRequest(server, SAVE));
        // Once the delay has passed, the screen starts the main screen and finishes.
        AppHost.advance(2100);
        assertEquals("com.veltator.zhihuiyun.view.activity.MainActivity", AppHost.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingIsSavedWithoutLoadedSettingsAndAFailedSaveStays() {
        // A failing settings reply leaves nothing to save, so confirm shows a toast and no save is
        // sent.
        server.put("api/Message/MySetting", "{\"StatusCode\":500,\"Message\":\"err\"}");
        PushActivity activity = start(1);
        activity.findViewById(R.id.button_confirm).performClick();
        assertEquals("未获取到设置参数", ShadowToast.getTextOfLatestToast());
        AppHost.run(300);
        assertNull(server.last(SAVE));

        // Restores the default settings from the server's data file and makes the save fail, then
        // reloads by pull-to-refresh.
        server.put("api/Message/MySetting", new String(readDefault(), java.nio.charset.StandardCharsets.UTF_8));
        server.put(SAVE, "{\"StatusCode\":500,\"Message\":\"err\"}");
        activity.mRefreshLayout.autoRefresh();
        AppHost.run(300);
        // Waits until the five real-time rows are back before saving.
        AppHost.waitFor(() -> ((AbsListView) activity.findViewById(R.id.list_push_realtime)).getCount() == 5);
        activity.findViewById(R.id.button_confirm).performClick();
        assertTrue(AppHost.waitForRequest(server, SAVE));
        AppHost.advance(2100);
        // After a failed save the screen neither finishes nor starts another screen.
        assertFalse(activity.isFinishing());
        assertNull(AppHost.nextStarted());
    }

    private static byte[] readDefault() {
        try {
            // The path is relative to the working directory the tests run in.
            return java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/api/Message/MySetting.json"));
        } catch (java.io.IOException e) {
            // A missing file fails the test rather than letting it run with no settings.
            throw new AssertionError(e);
        }
    }
}
