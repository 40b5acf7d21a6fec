// Stand-in for XCLCharts' org.xclcharts.chart.DountChart (outside library, served by no registry):
// keeps its slices and draws them as a plain ring of arcs in the plot area, with an inner circle,
// centre text and slice labels, and answers which slice a tap hit.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.event.click.ArcPosition;
import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.LabelBrokenLine;
import org.xclcharts.renderer.plot.PlotArea;

import java.util.ArrayList;
import java.util.List;

public class DountChart extends XChart {

    private List<PieData> dataSource = new ArrayList<>();
    private XEnum.SliceLabelStyle labelStyle = XEnum.SliceLabelStyle.INSIDE;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LabelBrokenLine labelBrokenLine = new LabelBrokenLine();
    private boolean syncLabelLineColor;
    private boolean syncLabelColor;
    private String centerText = "";
    private float innerRadius = 0.8f;
    private boolean clickedFocus;
    private int selected = -1;

    // Geometry of the last render, for hit testing.
    private float centerX, centerY, outerRadius, innerRadiusPx;
    private final List<float[]> sliceAngles = new ArrayList<>();

    public DountChart() {
        labelPaint.setColor(0xFF000000);
        labelPaint.setTextSize(18f);
        centerTextPaint.setColor(0xFF000000);
        centerTextPaint.setTextSize(24f);
        innerPaint.setColor(0xFFFFFFFF);
    }

    /** The list is kept as given (not copied). */
    public void setDataSource(List<PieData> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<PieData>() : dataSource;
    }

    public List<PieData> getDataSource() {
        return dataSource;
    }

    /** INSIDE writes labels on the ring; BROKENLINE outside with a leader line; OUTSIDE outside without one. */
    public void setLabelStyle(XEnum.SliceLabelStyle style) {
        this.labelStyle = style;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public LabelBrokenLine getLabelBrokenLine() {
        return labelBrokenLine;
    }

    /** Leader lines take their slice's colour. */
    public void syncLabelLineColor() {
        syncLabelLineColor = true;
    }

    /** Labels take their slice's colour. */
    public void syncLabelColor() {
        syncLabelColor = true;
    }

    public Paint getCenterTextPaint() {
        return centerTextPaint;
    }

    public void setCenterText(String text) {
        this.centerText = text;
    }

    public Paint getInnerPaint() {
        return innerPaint;
    }

    /** Inner circle radius as a share (0..1) of the outer radius. */
    public void setInnerRadius(float radius) {
        this.innerRadius = radius;
    }

    /** A slice found by getPositionRecord is drawn a little larger afterwards. */
    public void showClikedFocus() {
        clickedFocus = true;
    }

    @Override
    protected void renderPlot(Canvas canvas) {
        PlotArea area = getPlotArea();
        centerX = (area.getLeft() + area.getRight()) / 2;
        centerY = (area.getTop() + area.getBottom()) / 2;
        outerRadius = Math.min(area.getWidth(), area.getHeight()) / 2;
        innerRadiusPx = outerRadius * innerRadius;
        sliceAngles.clear();

        double total = 0;
        for (PieData d : dataSource) total += Math.max(0, d.getPercentage());
        Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        slicePaint.setStyle(Paint.Style.FILL);
        float start = 0f;
        for (int i = 0; i < dataSource.size(); i++) {
            PieData d = dataSource.get(i);
            float sweep = total > 0 ? (float) (Math.max(0, d.getPercentage()) / total * 360.0) : 0f;
            sliceAngles.add(new float[]{start, sweep});
            float r = (clickedFocus && i == selected) ? outerRadius * 1.05f : outerRadius;
            slicePaint.setColor(d.getSliceColor());
            canvas.drawArc(new RectF(centerX - r, centerY - r, centerX + r, centerY + r), start, sweep, true, slicePaint);
            start += sweep;
        }
        if (innerRadiusPx > 0) {
            canvas.drawCircle(centerX, centerY, innerRadiusPx, innerPaint);
        }
        for (int i = 0; i < dataSource.size(); i++) {
            drawLabel(canvas, dataSource.get(i), sliceAngles.get(i));
        }
        if (centerText != null && centerText.length() > 0) {
            Paint.Align old = centerTextPaint.getTextAlign();
            centerTextPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = centerTextPaint.getFontMetrics();
            canvas.drawText(centerText, centerX, centerY - (fm.ascent + fm.descent) / 2, centerTextPaint);
            centerTextPaint.setTextAlign(old);
        }
    }

    private void drawLabel(Canvas canvas, PieData d, float[] angles) {
        String label = d.getLabel();
        if (label == null || label.length() == 0 || angles[1] <= 0) return;
        double mid = Math.toRadians(angles[0] + angles[1] / 2);
        float cos = (float) Math.cos(mid);
        float sin = (float) Math.sin(mid);
        int oldColor = labelPaint.getColor();
        Paint.Align oldAlign = labelPaint.getTextAlign();
        if (syncLabelColor) labelPaint.setColor(d.getSliceColor());
        if (labelStyle == XEnum.SliceLabelStyle.INSIDE) {
            float r = (outerRadius + innerRadiusPx) / 2;
            labelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, centerX + cos * r, centerY + sin * r, labelPaint);
        } else {
            float edgeX = centerX + cos * outerRadius;
            float edgeY = centerY + sin * outerRadius;
            float bendX = centerX + cos * outerRadius * 1.15f;
            float bendY = centerY + sin * outerRadius * 1.15f;
            float endX = bendX + (cos >= 0 ? 20f : -20f);
            if (labelStyle == XEnum.SliceLabelStyle.BROKENLINE) {
                Paint linePaint = new Paint(labelBrokenLine.getLabelLinePaint());
                if (syncLabelLineColor) linePaint.setColor(d.getSliceColor());
                canvas.drawLine(edgeX, edgeY, bendX, bendY, linePaint);
                canvas.drawLine(bendX, bendY, endX, bendY, linePaint);
            }
            labelPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(label, endX + (cos >= 0 ? 4f : -4f), bendY, labelPaint);
        }
        labelPaint.setColor(oldColor);
        labelPaint.setTextAlign(oldAlign);
    }

    /** The slice drawn under (x, y) on the last render, or null. */
    public ArcPosition getPositionRecord(float x, float y) {
        if (!isListenItemClick()) return null;
        double dx = x - centerX;
        double dy = y - centerY;
        double distance = Math.hypot(dx, dy);
        if (distance > outerRadius || distance < innerRadiusPx) return null;
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) angle += 360;
        for (int i = 0; i < sliceAngles.size(); i++) {
            float[] a = sliceAngles.get(i);
            if (angle >= a[0] && angle < a[0] + a[1]) {
                selected = i;
                return new ArcPosition(i);
            }
        }
        return null;
    }
}
