/*
 * Robolectric tests of an area's site screen against a StubServer. open starts the screen for
 * "西湖区" and waits until both alarm and machine-state requests have been sent. shown finds the
 * visible fragment, and series reads one series from a chart's private chartData. The first test
 * checks the concrete page's four charts and the tab switching. The second gives an empty answer
 * and a non-JSON answer and checks that the charts keep their series with no values.
 */
package com.veltator.zhihuiyun.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.view.activity.BuildingMsgAreaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.xclcharts.chart.BarData;
import org.xclcharts.chart.LineData;

import java.util.Arrays;
import java.util.List;

/** An area's site information, opened with the extra that the map home's down flag passes. */
@RunWith(RobolectricTestRunner.class)
public class BuildingMsgAreaActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BuildingMsgAreaActivity open() {
        Intent intent = new Intent(AppHost.context(), BuildingMsgAreaActivity.class);
        intent.putExtra("area", "西湖区");
        BuildingMsgAreaActivity activity = Robolectric.buildActivity(BuildingMsgAreaActivity.class, intent).setup().get();
        // Waits until both requests have been recorded, then runs for 300 so their answers can
        // reach the charts.
        assertTrue(AppHost.waitFor(() -> server.last("api/HomePage/PostSameFrameAlarm") != null
                && server.last("api/HomePage/PostEquipmentStateStatistics") != null));
        AppHost.run(300);
        return activity;
    }

    private static Fragment shown(BuildingMsgAreaActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Returns the first fragment that is added and not hidden, or null when none is.
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    /**
     * index selects one series from chartData. Bar series give their data set and line series give
     * their points. Rounding to two decimals turns a lifted zero back into 0: 0.0001 × 100 rounds
     * to 0, and 0 / 100 is 0.0.
     */
    private static List<Double> series(Object chart, int index) {
        List<?> data = ReflectionHelpers.getField(chart, "chartData");
        Object one = data.get(index);
        List<Double> values = one instanceof BarData ? ((BarData) one).getDataSet() : ((LineData) one).getLinePoint();
        // line charts lift a zero a hair off the axis so that its point shows
        List<Double> rounded = new java.util.ArrayList<>();
        for (Double v : values) rounded.add(Math.round(v * 100) / 100d);
        return rounded;
    }

    /** A day of hourly values, placed by the chart on its hour labels: the sample answers 08:00 to 16:00 every two hours. */
    private static List<Double> day(double h8, double h10, double h12, double h14, double h16) {
        // Index equals hour, so the list has 24 values and the unset hours stay 0.
        Double[] values = new Double[24];
        Arrays.fill(values, 0d);
        values[8] = h8;
        values[10] = h10;
        values[12] = h12;
        values[14] = h14;
        values[16] = h16;
        return Arrays.asList(values);
    }

    @Test
    public void theConcretePageChartsTheAreasMachinesAndAlarmsAndTheTabsSwitchPages() {
        BuildingMsgAreaActivity activity = open();
        assertTrue(AppHost.visibleTexts(activity).contains("西湖区"));
        ConcreteFragment concrete = (ConcreteFragment) shown(activity);
        // all four charts ask for the present moment
        String body = server.last("api/HomePage/PostAbnormalAlarmRecord").body;
        // Equal start and end times in the alarm request body show that the request covers a
        // single moment.
        assertEquals(JSON.parseObject(body).getString("startTime"), JSON.parseObject(body).getString("endTime"));

        // machine states line up with the device labels, same-condition racks (type 5) included
        assertEquals(Arrays.asList(36d, 9d, 15d, 12d, 7d, 20d), series(concrete.cvStack, 1));
        // Series 0 and 1 of the stack chart are separate lists over the same six device labels.
        assertEquals(Arrays.asList(2d, 1d, 0d, 0d, 0d, 1d), series(concrete.cvStack, 0));
        assertEquals(day(3, 5, 2, 6, 4), series(concrete.cvBar, 0));
        assertEquals(day(1, 2, 4, 3, 1), series(concrete.cvLineNormal, 0));
        assertEquals(day(1, 0, 2, 1, 0), series(concrete.cvLineSame, 1));

        activity.findViewById(R.id.rb_taji).performClick();
        assertTrue(shown(activity) instanceof TowerCraneFragment);
        activity.findViewById(R.id.rb_menji).performClick();
        assertTrue(shown(activity) instanceof DoorCraneFragment);
        activity.findViewById(R.id.rb_hunningtu).performClick();
        // Returning to the concrete tab shows the same fragment instance, so switching tabs keeps
        // the pages rather than rebuilding them.
        assertTrue(shown(activity) == concrete);
        activity.findViewById(R.id.im_finish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedOrEmptyAnswerLeavesAnEmptyChartOfTheSameSeries() {
        // An empty Result list for machine states and plain non-JSON text for alarm records.
        server.put("api/HomePage/PostEquipmentStateStatistics", "{\"StatusCode\":200,\"Message\":\"成功\",\"Result\":[]}");
        server.put("api/HomePage/PostAbnormalAlarmRecord", "服务请求异常");
        ConcreteFragment concrete = (ConcreteFragment) shown(open());
        // The stack chart keeps its 4 series and the bar chart its 3 even when the data is
        // missing; only their values are empty.
        assertEquals(4, ((List<?>) ReflectionHelpers.getField(concrete.cvStack, "chartData")).size());
        assertTrue(series(concrete.cvStack, 1).isEmpty());
        assertEquals(3, ((List<?>) ReflectionHelpers.getField(concrete.cvBar, "chartData")).size());
        assertTrue(series(concrete.cvBar, 0).isEmpty());
    }
}
