// Stand-in for XCLCharts' axis base (outside library, served by no registry): an axis's line, tick
// marks, tick labels and label formatter, as settings the chart reads when it draws.
package org.xclcharts.renderer.axis;

import android.graphics.Paint;

import org.xclcharts.common.IFormatterTextCallBack;

public class Axis {

    private boolean axisLineVisible = true;
    private boolean tickMarksVisible = true;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float tickLabelMargin = 10f;
    private IFormatterTextCallBack labelFormatter;

    public Axis() {
        axisPaint.setColor(0xFF000000);
        axisPaint.setStrokeWidth(2f);
        tickLabelPaint.setColor(0xFF000000);
        tickLabelPaint.setTextSize(18f);
    }

    public void hideAxisLine() {
        axisLineVisible = false;
    }

    public boolean isShowAxisLine() {
        return axisLineVisible;
    }

    public void hideTickMarks() {
        tickMarksVisible = false;
    }

    public boolean isShowTickMarks() {
        return tickMarksVisible;
    }

    public Paint getAxisPaint() {
        return axisPaint;
    }

    public Paint getTickLabelPaint() {
        return tickLabelPaint;
    }

    /** Gap in pixels between the axis line and its tick labels. */
    public void setTickLabelMargin(float margin) {
        this.tickLabelMargin = margin;
    }

    public float getTickLabelMargin() {
        return tickLabelMargin;
    }

    public void setLabelFormatter(IFormatterTextCallBack formatter) {
        this.labelFormatter = formatter;
    }

    /** The text shown for a tick: the formatter's answer, or the value itself without one. */
    public String getFormatterLabel(String value) {
        return labelFormatter == null ? value : labelFormatter.textFormatter(value);
    }
}
