// Stand-in for XCLCharts' org.xclcharts.chart.LineData (outside library, served by no registry):
// one line series: its key, values and colour, with its dot and value label settings.
package org.xclcharts.chart;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.PlotLabel;

import java.util.List;

public class LineData {

    private String lineKey;
    private List<Double> linePoint;
    private int lineColor;
    private XEnum.DotStyle dotStyle = XEnum.DotStyle.DOT;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PlotLabel labelOptions = new PlotLabel();
    private boolean labelVisible;

    public LineData(String key, List<Double> linePoint, int color) {
        this.lineKey = key;
        this.linePoint = linePoint;
        this.lineColor = color;
        dotPaint.setColor(color);
        dotLabelPaint.setColor(color);
        dotLabelPaint.setTextSize(18f);
    }

    public String getLineKey() {
        return lineKey;
    }

    public List<Double> getLinePoint() {
        return linePoint;
    }

    public void setDataSet(List<Double> dataSet) {
        this.linePoint = dataSet;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public void setDotStyle(XEnum.DotStyle style) {
        this.dotStyle = style;
    }

    public XEnum.DotStyle getDotStyle() {
        return dotStyle;
    }

    public Paint getDotPaint() {
        return dotPaint;
    }

    public Paint getDotLabelPaint() {
        return dotLabelPaint;
    }

    public PlotLabel getLabelOptions() {
        return labelOptions;
    }

    public void setLabelVisible(boolean visible) {
        this.labelVisible = visible;
    }

    public boolean isLabelVisible() {
        return labelVisible;
    }
}
