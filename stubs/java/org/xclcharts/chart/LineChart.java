// Stand-in for XCLCharts' org.xclcharts.chart.LineChart (outside library, served by no registry):
// keeps its line series and draws them as plain polylines with dots over the axes.
package org.xclcharts.chart;

import android.graphics.Canvas;

import org.xclcharts.renderer.LnChart;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends LnChart {

    private List<LineData> dataSource = new ArrayList<>();
    private boolean lineAxisIntersectVisible = true;
    private boolean xCoordFirstTickmarksBegin;

    /** The list is kept as given (not copied). */
    public void setDataSource(List<LineData> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<LineData>() : dataSource;
    }

    public List<LineData> getDataSource() {
        return dataSource;
    }

    @Override
    protected List<? extends LineData> getSeries() {
        return dataSource;
    }

    public void setLineAxisIntersectVisible(boolean visible) {
        this.lineAxisIntersectVisible = visible;
    }

    /** true puts the first point on the data range's left end instead of in the middle of a slot. */
    public void setXCoordFirstTickmarksBegin(boolean begin) {
        this.xCoordFirstTickmarksBegin = begin;
    }

    @Override
    protected float categoryX(int index) {
        if (!xCoordFirstTickmarksBegin) return super.categoryX(index);
        int n = categoryCount();
        if (n <= 1) return dataLeft() + dataWidth() / 2;
        return dataLeft() + index * dataWidth() / (n - 1);
    }

    @Override
    protected void renderData(Canvas canvas, float dx, float dy) {
        renderLines(canvas, dx, dy, false, 255, false, null);
    }
}
