// Stand-in for XCLCharts' org.xclcharts.chart.AreaChart (outside library, served by no registry):
// keeps its area series and anchor marks, and draws each series as a line filled down to the axis.
package org.xclcharts.chart;

import android.graphics.Canvas;

import org.xclcharts.renderer.LnChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.info.AnchorDataPoint;

import java.util.ArrayList;
import java.util.List;

public class AreaChart extends LnChart {

    private List<AreaData> dataSource = new ArrayList<>();
    private List<AnchorDataPoint> anchorDataPoints;
    private XEnum.CrurveLineStyle crurveLineStyle;
    private int areaAlpha = 100;

    /** The list is kept as given (not copied). */
    public void setDataSource(List<AreaData> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<AreaData>() : dataSource;
    }

    public List<AreaData> getDataSource() {
        return dataSource;
    }

    @Override
    protected List<? extends LineData> getSeries() {
        return dataSource;
    }

    /** BEZIERCURVE joins the points with curves; unset joins them with straight segments. */
    public void setCrurveLineStyle(XEnum.CrurveLineStyle style) {
        this.crurveLineStyle = style;
    }

    /** Alpha (0..255) of the filled areas. */
    public void setAreaAlpha(int alpha) {
        this.areaAlpha = alpha;
    }

    /** Marks drawn over single points; null for none. */
    public void setAnchorDataPoint(List<AnchorDataPoint> anchors) {
        this.anchorDataPoints = anchors;
    }

    @Override
    protected void renderData(Canvas canvas, float dx, float dy) {
        renderLines(canvas, dx, dy, true, areaAlpha,
                crurveLineStyle == XEnum.CrurveLineStyle.BEZIERCURVE, anchorDataPoints);
    }
}
