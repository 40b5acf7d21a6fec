// Stand-in for XCLCharts' org.xclcharts.chart.StackBarChart (outside library, served by no
// registry): like BarChart, but the series of a category are stacked into one bar.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.xclcharts.event.click.BarPosition;

import java.util.List;

public class StackBarChart extends BarChart {

    @Override
    protected void renderData(Canvas canvas, float dx, float dy) {
        getRecords().clear();
        List<BarData> series = getDataSource();
        int n = categoryCount();
        double min = getDataAxis().getAxisMin();
        for (int i = 0; i < n; i++) {
            double total = min;
            float left = categoryX(i) - groupWidth() / 2;
            for (int s = 0; s < series.size(); s++) {
                List<Double> values = series.get(s).getDataSet();
                if (values == null || i >= values.size() || values.get(i) == null) continue;
                double v = values.get(i);
                float bottom = valueToY(total);
                total += v;
                RectF rect = new RectF(left, Math.min(valueToY(total), bottom), left + groupWidth(), bottom);
                drawBar(canvas, rect, series.get(s).getColor(), v);
                getRecords().add(new BarPosition(s, i, offset(rect, dx, dy)));
            }
        }
    }
}
