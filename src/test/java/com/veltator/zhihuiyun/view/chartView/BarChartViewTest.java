/*
 * Checks how BarChartView lines up server values with a date range. It asks DateUtil for labels of
 * three days, gives only two server dates and two values, draws, and reads the private chart by
 * reflection. Days the server left out stay at 0.0, and a real zero becomes 0.0001. For example,
 * values 5.0 and 0.0 on the 18th and 20th become 5.0, 0.0 and 0.0001 for the 18th, 19th and 20th.
 */
package com.veltator.zhihuiyun.view.chartView;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.veltator.zhihuiyun.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xclcharts.chart.BarChart;
import org.xclcharts.chart.BarData;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class BarChartViewTest {

    @Test
    public void serverDaysAreLinedUpWithTheRangesDaysAndGapsSitOnTheFloor() throws Exception {
        BarChartView view = new BarChartView(RuntimeEnvironment.getApplication());
        view.setAxis(20, 0, 5, null, "块");
        view.setDateLabels(DateUtil.getDateLabels("2024-05-18", "2024-05-20", false, 3));
        // The server sent only the 18th and 20th, so the 19th must be filled in by position.
        view.setLabels(new LinkedList<>(Arrays.asList("2024-05-18", "2024-05-20")));
        view.setData(new LinkedList<>(Arrays.asList(new BarData("植入", Arrays.asList(5.0, 0.0), Color.BLUE))));
        view.draw();

        // The chart field is private, so reflection is the only way to reach its categories and
        // data sets.
        Field field = BarChartView.class.getDeclaredField("chart");
        field.setAccessible(true);
        BarChart chart = (BarChart) field.get(view);
        assertEquals(Arrays.asList("18日", "19日", "20日"), chart.getCategories());
        // a day the server left out stays at the floor; a real 0 is lifted just above it so it is labelled
        assertEquals(Arrays.asList(5.0, 0.0, 0.0001), chart.getDataSource().get(0).getDataSet());
    }
}
