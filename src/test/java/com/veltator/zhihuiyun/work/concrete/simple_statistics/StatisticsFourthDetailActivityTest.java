/*
 * Robolectric tests of the same-condition temperature detail screen, run against a stub server
 * that is started before each test and stopped after it. setUp logs in with the "xmb" role, opens
 * the activity with no extras and waits for the hourly request, so both tests begin after today's
 * request has gone out. The first test checks that request and the hourly area chart, then picks a
 * range through the shared date-dialog helper and checks the daily request and the switch to a
 * line chart. The second test checks that a reversed range is refused and sends nothing.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.chart;
import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.lineValues;
import static com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsTestSupport.pickRange;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.util.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.xclcharts.chart.AreaChart;
import org.xclcharts.chart.LineChart;

import java.util.Arrays;

/** Same-condition temperatures: hourly values for one day, daily values for a range; a reversed range is refused. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsFourthDetailActivityTest {

    private StubServer server;
    private StatisticsFourthDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        StatisticsTestSupport.logIn(AppHost.context(), "xmb");
        // the work tab opens it with no extras
        activity = Robolectric.buildActivity(StatisticsFourthDetailActivity.class).setup().get();
        // Fails setUp unless the stub server has seen the hourly request. Without this wait the
        // tests could read the screen before any data was asked for.
        StatisticsTestSupport.waitFor(server, "PostCoBreedTemperatureStatistics");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void todayShowsHourlyValuesAndARangeShowsDailyAverages() {
        // Today's date is built in the same "yyyy-MM-dd" form that the request body carries, so
        // the check holds on whatever day the test runs.
        String today = DateUtil.getCurrDate("yyyy-MM-dd");
        assertTrue(server.last("api/Statistics/PostCoBreedTemperatureStatistics").body
                .contains("\"startTime\":\"" + today + "\""));
        assertEquals("20.4℃", activity.tvTempNum.getText().toString());
        AreaChart area = (AreaChart) chart(activity.cvArea);
        // There is one category per hour of the day. Index 8 holding "08:00" shows that the labels
        // start at 00:00 and are zero-padded.
        assertEquals(24, area.getCategories().size());
        assertEquals("08:00", area.getCategories().get(8));
        // lineValues rounds each value to one decimal, so exact doubles such as 19.3 can be
        // compared even though the beans hold floats.
        assertEquals(Arrays.asList(19.3, 19.0, 18.9), lineValues(area.getDataSource(), 0).subList(0, 3));
        assertEquals(20.0, lineValues(area.getDataSource(), 0).get(8), 0.001);

        activity.btnDate.performClick();
        // The helper sets the start and end pickers on the open dialog and presses sure; the
        // average request awaited next is what this pick triggers.
        pickRange("2024-05-18", "2024-05-20");
        StatisticsTestSupport.waitFor(server, "PostCoBreedAverageTemperatureStatistics");

        assertTrue(server.last("api/Statistics/PostCoBreedAverageTemperatureStatistics").body
                .contains("\"endTime\":\"2024-05-20\""));
        // A range replaces the hourly area chart with the daily line chart, hides the average row
        // and renames the title.
        assertEquals(View.GONE, activity.cvArea.getVisibility());
        assertEquals(View.VISIBLE, activity.cvLine.getVisibility());
        assertEquals(View.GONE, activity.llAve.getVisibility());
        assertEquals("平均温度统计", activity.tvName.getText().toString());
        assertEquals("2024-05-18", activity.dateBegin.getText().toString());
        LineChart line = (LineChart) chart(activity.cvLine);
        // Daily categories show only the day of the month followed by "日", giving one point per
        // day from the 18th to the 20th.
        assertEquals(Arrays.asList("18日", "19日", "20日"), line.getCategories());
        assertEquals(Arrays.asList(20.2, 20.8, 20.1), lineValues(line.getDataSource(), 0));
    }

    @Test
    public void aStartAfterTheEndIsRefusedAndNothingIsAsked() {
        // The request count is taken before the click, so any request sent after the refusal would
        // raise it.
        int asked = server.received().size();
        activity.btnDate.performClick();
        Dialog dialog = pickRange("2024-05-20", "2024-05-18");

        assertEquals(activity.getString(R.string.date_picker_refused), ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the refusal so that the range can be corrected.
        assertTrue(dialog.isShowing());
        // Gives any late request time to go out before the count is compared.
        AppHost.run(300);
        assertEquals(asked, server.received().size());
        assertEquals(DateUtil.getCurrDate("yyyy-MM-dd"), activity.dateBegin.getText().toString());
    }
}
