package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;

import org.robolectric.shadows.ShadowDialog;
import org.xclcharts.chart.BarData;
import org.xclcharts.chart.LineData;
import org.xclcharts.renderer.AxesChart;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the statistics tests: a logged-in user, the date dialog, and what a chart view holds. */
final class StatisticsTestSupport {

    private StatisticsTestSupport() {
    }

    /** Caches a logged-in user of the role with the project the detail screens fall back to. */
    static void logIn(Context context, String role) {
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setID("u-" + role);
        user.setName(role);
        user.setProjectID("p-1001");
        UserInfoManger.cacheUserInfo(context, user);
        UserInfoManger.checkRolePermissions(role);
    }

    /** Sets both ends on the open date dialog ("yyyy-MM-dd") and presses sure. */
    static Dialog pickRange(String start, String end) {
        // Only the latest dialog is read, so the date dialog must be the last one opened before
        // this call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        set(dialog, start, R.id.np_start_year, R.id.np_start_month, R.id.np_start_day);
        set(dialog, end, R.id.np_end_year, R.id.np_end_month, R.id.np_end_day);
        dialog.findViewById(R.id.tv_sure).performClick();
        return dialog;
    }

    private static void set(Dialog dialog, String date, int... ids) {
        // The date must have all three parts, or the loop throws. Leading zeros parse away, so
        // "2019-06-01" sets 2019, 6 and 1.
        String[] parts = date.split("-");
        // The ids must come as year, month, day. Only the first three are used.
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = dialog.findViewById(ids[i]);
            // NumberPicker.setValue does not call the value-change listener, so any day limit the
            // dialog keeps in its listener is not applied here.
            picker.setValue(Integer.parseInt(parts[i]));
        }
    }

    /** The chart of the project's chart view, as the view last handed it its data. */
    static Object chart(View chartView) {
        try {
            // The chart is read from the view's private field "chart". Renaming that field fails
            // every chart test with an AssertionError.
            Field field = chartView.getClass().getDeclaredField("chart");
            field.setAccessible(true);
            return field.get(chartView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static List<String> categories(View chartView) {
        return ((AxesChart) chart(chartView)).getCategories();
    }

    static List<Double> barValues(View barChartView, int series) {
        BarData data = ((org.xclcharts.chart.BarChart) chart(barChartView)).getDataSource().get(series);
        return rounded(data.getDataSet());
    }

    /** A line series' values, rounded to one decimal (the beans read floats). */
    static List<Double> lineValues(List<? extends LineData> series, int index) {
        return rounded(series.get(index).getLinePoint());
    }

    static List<Double> rounded(List<Double> values) {
        List<Double> out = new ArrayList<>();
        for (Double v : values) {
            // The floats show up as long doubles: 12.35f reads as 12.3500003814, times 10 is
            // 123.500003814, which rounds to 124 and gives 12.4.
            out.add(Math.round(v * 10) / 10.0);
        }
        return out;
    }

    static void waitFor(StubServer server, String... paths) {
        for (String path : paths) {
            // The path is the failure message, so a missing request is named. Paths are relative
            // to "api/Statistics/".
            assertTrue(path, AppHost.waitForRequest(server, "api/Statistics/" + path));
        }
    }
}
