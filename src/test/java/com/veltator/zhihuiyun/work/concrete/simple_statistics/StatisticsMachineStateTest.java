/*
 * Robolectric tests of the machine-state screens, with a stub server started before each test and
 * stopped after it. Each test logs in with its own role before opening its activity: "sg" for the
 * all-projects totals screen and "xmb" for the project detail screen. The totals test checks the
 * counts, the per-state requests, the first page's bar chart, the page switch and the title bar's
 * actions. The detail test checks how today's racks are grouped by state. The private shown helper
 * finds whichever fragment page is currently visible.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.barValues;
import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.categories;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.view.activity.AllProjectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Machine states: counts by state over a date range (site role), and today's states of the user's project. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsMachineStateTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void countsAndOneBarChartPerState() {
        StatisticsTestSupport.logIn(AppHost.context(), "sg");
        StatisticsThirdTotalActivity activity =
                Robolectric.buildActivity(StatisticsThirdTotalActivity.class).setup().get();
        // Fails unless both the totals request and a state request reached the stub server.
        StatisticsTestSupport.waitFor(server, "PostEquipmentStatistics", "PostEquipmentStateStatistics");

        assertEquals("120个", activity.tvMahineIn.getText().toString());
        assertEquals("5个", activity.tvMachineCamera.getText().toString());
        List<String> states = new ArrayList<>();
        // Collects the DeviceState field of every state request the server has seen, parsing each
        // body with fastjson.
        for (StubServer.Received r : server.received()) {
            if (r.path.equals("api/Statistics/PostEquipmentStateStatistics")) {
                states.add(com.alibaba.fastjson.JSON.parseObject(r.body).getString("DeviceState"));
            }
        }
        // sort(null) sorts by natural String order, so the comparison no longer depends on the
        // order of arrival.
        states.sort(null); // the four requests arrive in any order
        assertEquals(Arrays.asList("1", "2", "3", "4"), states);
        // The page shown on opening is a MachineStateFragment. Its bar chart holds one count per
        // equipment type, in the category order checked next.
        MachineStateFragment owe = (MachineStateFragment) shown(activity);
        assertEquals(Arrays.asList("植入设备", "标养架", "同养架", "主机", "喷淋装置", "摄像头"), categories(owe.cvBar));
        // Reads bar series 0 with values rounded to one decimal.
        assertEquals(Arrays.asList(96.0, 6.0, 5.0, 2.0, 3.0, 4.0), barValues(owe.cvBar, 0));

        // The page is compared by identity, so the check passes only if a different fragment
        // becomes visible after the radio switch.
        activity.mRadioGroupStatistics.check(R.id.rbtn_work);
        assertTrue(shown(activity) != owe);

        // the screen's own title bar, shown where the base's one is hidden
        assertTrue(activity.tvRight.isShown());
        activity.tvRight.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllProjectActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra returns the fallback 0 when the extra is absent, so matching 43 also proves
        // the extra was set.
        assertEquals(43, next.getIntExtra("all_project_list", 0));
        assertTrue(activity.btnBack.isShown());
        AppHost.run(50); // butterknife takes one click per main-looper turn
        activity.btnBack.performClick();
        AppHost.run(50); // and lets it take clicks again, for the tests after this one
        // The back button finishes the screen rather than starting another one.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void todaysStatesOfTheProjectGroupRacksByState() {
        StatisticsTestSupport.logIn(AppHost.context(), "xmb");
        StatisticsThirdDetailActivity activity =
                Robolectric.buildActivity(StatisticsThirdDetailActivity.class).setup().get();
        StatisticsTestSupport.waitFor(server, "PostProjectEquipmentStatusStatistics");

        // The project ID in the request is the one logIn caches for every role.
        assertTrue(server.last("api/Statistics/PostProjectEquipmentStatusStatistics").body
                .contains("\"projectID\":\"p-1001\""));
        assertEquals("3个", activity.tvMachineNormalNum.getText().toString());
        assertEquals(View.VISIBLE, activity.llNormalOn.getVisibility());
        // In the normal-rack group, two racks are listed online and the first broken rack is
        // "B-03". The offline block is hidden because none are offline.
        assertEquals(2, activity.lvNormalOnline.getAdapter().getCount());
        assertEquals("B-03", activity.lvNormalBroke.getAdapter().getItem(0));
        assertEquals(View.GONE, activity.llNormalOff.getVisibility());
        // every same-condition rack is online: the group shows without its list
        assertEquals(View.VISIBLE, activity.llSameOn.getVisibility());
        assertEquals(View.GONE, activity.lvSameOnline.getVisibility());
    }

    /**
     * Returns the first visible fragment in the manager's order. If none is visible it throws an
     * AssertionError, so the test fails with "no page shown" instead of a null pointer.
     */
    private static android.support.v4.app.Fragment shown(android.support.v4.app.FragmentActivity activity) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }
}
