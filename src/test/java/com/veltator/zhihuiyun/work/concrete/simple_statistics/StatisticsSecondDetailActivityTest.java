/*
 * Robolectric tests of the standard curing-room screens. There is no setup method: each test
 * starts the stub server itself, and tearDown stops it. The "sg" test checks the all-projects
 * overview of room counts and hourly alarms. The "jz" test walks the project detail screen through
 * today's readings, a date range, the humidity tab and a second range. The private shown helper
 * finds the visible page fragment.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.barValues;
import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.categories;
import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.chart;
import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.lineValues;
import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.pickRange;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xclcharts.chart.AreaChart;
import org.xclcharts.chart.LineChart;

import java.util.Arrays;

/** Standard curing rooms of all projects (site role) and of the user's project: real-time readings, today's temperature and humidity, a range's daily values. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsSecondDetailActivityTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSiteOverviewCountsRoomsAndAlarmsByHour() throws Exception {
        server = AppHost.startServer();
        StatisticsTestSupport.logIn(AppHost.context(), "sg");
        StatisticsSecondTotalActivity activity =
                Robolectric.buildActivity(StatisticsSecondTotalActivity.class).setup().get();
        // Fails unless both the room-status request and the alarm-record request reached the stub
        // server.
        StatisticsTestSupport.waitFor(server, "PostStandardRoomStatus", "PostAbnormalAlarmRecord");

        assertEquals("8间", activity.tvNormalNum.getText().toString());
        AreaChart alarms = (AreaChart) chart(activity.cvArea);
        assertEquals("08:00", alarms.getCategories().get(8));
        // Both series are read at index 8, the "08:00" slot: series 0 holds 3 and series 1 holds 1
        // for that hour.
        assertEquals(Arrays.asList(3.0, 1.0), Arrays.asList(lineValues(alarms.getDataSource(), 0).get(8),
                lineValues(alarms.getDataSource(), 1).get(8)));
    }

    @Test
    public void readingsTodayAndARangeOfDays() throws Exception {
        server = AppHost.startServer();
        StatisticsTestSupport.logIn(AppHost.context(), "jz");
        StatisticsSecondDetailActivity activity =
                Robolectric.buildActivity(StatisticsSecondDetailActivity.class).setup().get();
        StatisticsTestSupport.waitFor(server, "PostRealTimeTemperatureHumidity", "PostToDayTemperatureStatistics");

        // 20.6 lies in 18..22, humidity 94 is under 95
        assertEquals("20.6℃", activity.tvTemp.getText().toString());
        // Colours are resolved through ContextCompat with the activity, so the expected values
        // come from the same resources the screen uses; humidity is expected in red.
        assertEquals(ContextCompat.getColor(activity, R.color.green), activity.tvTemp.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.red), activity.tvWet.getCurrentTextColor());
        // Today's page is the single-day temperature fragment, with the top value and an hourly
        // area chart of 24 points.
        SampleTempFragment temp = (SampleTempFragment) shown(activity);
        assertEquals("22.0℃", temp.tvTop.getText().toString());
        AreaChart area = (AreaChart) chart(temp.cvArea);
        assertEquals(24, area.getCategories().size());
        // Index 12 is the 12:00 reading, compared within 0.001.
        assertEquals(21.5, lineValues(area.getDataSource(), 0).get(12), 0.001);

        activity.btnDate.performClick();
        pickRange("2024-05-18", "2024-05-20");
        StatisticsTestSupport.waitFor(server, "PostTemperatureStatistics");

        // The range request carries the project ID that logIn caches.
        assertTrue(server.last("api/Statistics/PostTemperatureStatistics").body.contains("\"projectId\":\"p-1001\""));
        // After a range is picked, the visible page becomes the multi-day temperature fragment,
        // with daily bars and a second line chart.
        SampleTempMultiFragment temps = (SampleTempMultiFragment) shown(activity);
        assertEquals(Arrays.asList("18日", "19日", "20日"), categories(temps.cvBar));
        assertEquals(Arrays.asList(21.8, 22.6, 21.2), barValues(temps.cvBar, 0));
        // Line series 0 gives one value per day, 0, 2 and 0 for the 18th to the 20th.
        assertEquals(Arrays.asList(0.0, 2.0, 0.0), lineValues(((LineChart) chart(temps.cvLine)).getDataSource(), 0));

        // Checking the humidity tab sends the humidity range request, which is awaited before its
        // page is read.
        activity.mRadioGroupStatistics.check(R.id.rbtn_wet);
        StatisticsTestSupport.waitFor(server, "PostHumidityStatistics");
        SampleWetMultiFragment wets = (SampleWetMultiFragment) shown(activity);
        // Humidity values are read from bar series 1, not series 0.
        assertEquals(Arrays.asList(95.1, 93.8, 95.4), barValues(wets.cvBar, 1));

        // a new range picked on the humidity tab starts again on temperature, and humidity opens again
        server.received().clear();
        activity.btnDate.performClick();
        pickRange("2024-05-19", "2024-05-20");
        StatisticsTestSupport.waitFor(server, "PostTemperatureStatistics");
        // The screen has switched back to the temperature tab after the new range.
        assertTrue(activity.rbtnTemp.isChecked());
        activity.mRadioGroupStatistics.check(R.id.rbtn_wet);
        assertTrue(shown(activity) instanceof SampleWetMultiFragment);
        // the answers are taken before the test ends, so no reply reaches the next test
        StatisticsTestSupport.waitFor(server, "PostRealTimeTemperatureHumidity", "PostHumidityStatistics");
    }

    /**
     * Same search as the machine-state test's helper, typed to this activity: the first visible
     * fragment wins, and having none fails the test.
     */
    private static Fragment shown(StatisticsSecondDetailActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }
}
