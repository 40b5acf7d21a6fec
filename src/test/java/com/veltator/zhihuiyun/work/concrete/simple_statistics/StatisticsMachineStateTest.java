package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Machine states: today's states of the user's project. */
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
    public void todaysStatesOfTheProjectGroupRacksByState() {
        StatisticsTestSupport.logIn(AppHost.context(), "xmb");
        StatisticsThirdDetailActivity activity =
                Robolectric.buildActivity(StatisticsThirdDetailActivity.class).setup().get();
        StatisticsTestSupport.waitFor(server, "PostProjectEquipmentStatusStatistics");

        assertTrue(server.last("api/Statistics/PostProjectEquipmentStatusStatistics").body
                .contains("\"projectID\":\"p-1001\""));
        assertEquals("3个", activity.tvMachineNormalNum.getText().toString());
        assertEquals(View.VISIBLE, activity.llNormalOn.getVisibility());
        assertEquals(2, activity.lvNormalOnline.getAdapter().getCount());
        assertEquals("B-03", activity.lvNormalBroke.getAdapter().getItem(0));
        assertEquals(View.GONE, activity.llNormalOff.getVisibility());
        // every same-condition rack is online: the group shows without its list
        assertEquals(View.VISIBLE, activity.llSameOn.getVisibility());
        assertEquals(View.GONE, activity.lvSameOnline.getVisibility());
    }

    private static android.support.v4.app.Fragment shown(android.support.v4.app.FragmentActivity activity) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }
}
