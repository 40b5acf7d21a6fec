/*
 * Tests the test-block statistics screens through StatisticsTestSupport helpers. Signed in as
 * "sg", StatisticsFirstTotalActivity requests data without a project id and shows the total and
 * state donut. Signed in as "sy", StatisticsFirstDetailActivity scopes its requests to the user's
 * project and shows the per-type counts, a donut with percentages, and per-day line and bar
 * charts. Picking a date range with btnDate and pickRange sends the per-day requests again for
 * that range.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.barValues;
import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.categories;
import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.chart;
import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.lineValues;
import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.pickRange;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xclcharts.chart.DountChart;
import org.xclcharts.chart.LineChart;
import org.xclcharts.chart.PieData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test-block statistics of all projects (site role) and of the user's project: counts, the state donut and the per-day charts for a range. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsFirstDetailActivityTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSiteOverviewCountsAllProjectsBlocks() throws Exception {
        server = AppHost.startServer();
        StatisticsTestSupport.logIn(AppHost.context(), "sg");
        StatisticsFirstTotalActivity activity =
                Robolectric.buildActivity(StatisticsFirstTotalActivity.class).setup().get();
        StatisticsTestSupport.waitFor(server, "PostTestBlockSample", "PostDataStatistics");

        // The site role's statistics request carries no projectId key at all.
        assertFalse(server.last("api/Statistics/PostDataStatistics").body.contains("projectId"));
        assertEquals("54块", activity.tvTotal.getText().toString());
        // The third donut slice (index 2) is keyed "接近龄期:14块".
        assertEquals("接近龄期:14块", ((DountChart) chart(activity.cvDount)).getDataSource().get(2).getKey());
    }

    @Test
    public void countsDonutAndPerDayChartsFollowTheChosenRange() throws Exception {
        server = AppHost.startServer();
        StatisticsTestSupport.logIn(AppHost.context(), "sy");
        StatisticsFirstDetailActivity activity =
                Robolectric.buildActivity(StatisticsFirstDetailActivity.class).setup().get();
        StatisticsTestSupport.waitFor(server, "PostTestBlockSample", "PostDataStatistics",
                "PostDailySourceCodeImplants", "PostDailyTestBlockDetection");

        // As "sy", the request is scoped to project "p-1001".
        assertTrue(server.last("api/Statistics/PostTestBlockSample").body.contains("\"projectId\":\"p-1001\""));
        assertEquals("54块", activity.tvTotal.getText().toString());
        assertEquals("36块", activity.tvKangya.getText().toString());
        assertEquals("6块", activity.tvKangzhe.getText().toString());
        // The state donut belongs to a SampleDetailFragment, found by type among the activity's
        // fragments; get() throws if there is none.
        SampleDetailFragment states = (SampleDetailFragment) activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof SampleDetailFragment).findFirst().get();
        List<String> keys = new ArrayList<>();
        for (PieData slice : ((DountChart) chart(states.cvDount)).getDataSource()) {
            keys.add(slice.getKey() + " " + slice.getLabel());
        }
        // Each label is the slice's share of the 54 blocks, to one decimal: 10/54 = 18.5%, 30/54 =
        // 55.6%, 14/54 = 25.9%. The three slices sum to the total of 54.
        assertEquals(Arrays.asList("待养护:10块 18.5%", "正在养护:30块 55.6%", "接近龄期:14块 25.9%"), keys);

        // pickRange chooses 18 to 20 May 2024 in the picker that btnDate opens. Both per-day
        // requests are then awaited again, and the detection request must start at "2024-05-18".
        activity.btnDate.performClick();
        pickRange("2024-05-18", "2024-05-20");
        StatisticsTestSupport.waitFor(server, "PostDailyTestBlockDetection", "PostDailySourceCodeImplants");

        assertTrue(server.last("api/Statistics/PostDailyTestBlockDetection").body.contains("\"startTime\":\"2024-05-18\""));
        assertEquals(View.VISIBLE, activity.llData.getVisibility());
        // Once a range is chosen, llData is shown and tvToday is INVISIBLE.
        assertEquals(View.INVISIBLE, activity.tvToday.getVisibility());
        LineChart line = (LineChart) chart(activity.cvLine);
        // Three days give three categories, one per day of month. Series 0 of the line chart holds
        // 24, 30 and 15.
        assertEquals(Arrays.asList("18日", "19日", "20日"), line.getCategories());
        assertEquals(Arrays.asList(24.0, 30.0, 15.0), lineValues(line.getDataSource(), 0));
        // The bar chart in SampleCodeFragment uses the same three day categories, with 12, 18 and
        // 9 in series 0.
        SampleCodeFragment codes = (SampleCodeFragment) activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof SampleCodeFragment).findFirst().get();
        assertEquals(Arrays.asList("18日", "19日", "20日"), categories(codes.cvBar));
        assertEquals(Arrays.asList(12.0, 18.0, 9.0), barValues(codes.cvBar, 0));
    }
}
