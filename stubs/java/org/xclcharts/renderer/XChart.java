// Stand-in for XCLCharts' org.xclcharts.renderer.XChart (outside library, served by no registry):
// the base of every chart. It keeps the chart's size, padding (and so its plot area), legend and
// tooltip settings, the focus mark of the last tap and the pan offset; render draws the subclass's
// plot, then the focus mark and the tooltip, plainly with Paint on the Canvas.
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import org.xclcharts.renderer.info.ToolTip;
import org.xclcharts.renderer.plot.PlotArea;
import org.xclcharts.renderer.plot.PlotLegend;

public abstract class XChart {

    private float width, height;
    private float paddingLeft, paddingTop, paddingRight, paddingBottom;
    private final PlotArea plotArea = new PlotArea();
    private final PlotLegend plotLegend = new PlotLegend();
    private final ToolTip toolTip = new ToolTip();
    private final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF focusRect;
    private PointF focusPoint;
    private float focusRadius;
    private boolean listenItemClick;
    private boolean scaleEnabled = true;
    private boolean panEnabled;
    private boolean ctlPanRange;
    private XEnum.PanMode panMode;
    private float translateX, translateY;

    protected XChart() {
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setStrokeWidth(3f);
        focusPaint.setColor(0xFFFF0000);
    }

    /** The chart fills (0, 0) to (width, height) of the canvas it renders on. */
    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
        updatePlotArea();
    }

    public void setPadding(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        updatePlotArea();
    }

    private void updatePlotArea() {
        plotArea.setBounds(paddingLeft, paddingTop,
                Math.max(paddingLeft, width - paddingRight), Math.max(paddingTop, height - paddingBottom));
    }

    public float getLeft() {
        return 0f;
    }

    public float getTop() {
        return 0f;
    }

    public float getRight() {
        return width;
    }

    public float getBottom() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public PlotArea getPlotArea() {
        return plotArea;
    }

    public PlotLegend getPlotLegend() {
        return plotLegend;
    }

    public ToolTip getToolTip() {
        return toolTip;
    }

    public Paint getFocusPaint() {
        return focusPaint;
    }

    /** Outlines this rectangle (a tapped bar) on every render until another focus is set. */
    public void showFocusRectF(RectF rect) {
        focusRect = rect;
        focusPoint = null;
    }

    /** Circles this point (a tapped dot) on every render until another focus is set. */
    public void showFocusPointF(PointF point, float radius) {
        focusPoint = point;
        focusRadius = radius;
        focusRect = null;
    }

    /** Turns on tap hit testing: only then do getPositionRecord calls find anything. */
    public void ActiveListenItemClick() {
        listenItemClick = true;
    }

    protected boolean isListenItemClick() {
        return listenItemClick;
    }

    public void disableScale() {
        scaleEnabled = false;
    }

    public void enablePanMode() {
        panEnabled = true;
    }

    public boolean isEnablePanMode() {
        return panEnabled;
    }

    /** Keeps panning within the plot's extended width. */
    public void enabledCtlPanRange() {
        ctlPanRange = true;
    }

    public boolean isControlPanRange() {
        return ctlPanRange;
    }

    public void setPlotPanMode(XEnum.PanMode mode) {
        panMode = mode;
    }

    public XEnum.PanMode getPlotPanMode() {
        return panMode;
    }

    /** The pan offset the plot's data is drawn shifted by. */
    public float[] getTranslateXY() {
        return new float[]{translateX, translateY};
    }

    public void setTranslateXY(float x, float y) {
        translateX = x;
        translateY = y;
    }

    /**
     * The legend is kept but never drawn here, unlike XCLCharts, which draws it with the chart
     * when it is shown.
     */
    public void render(Canvas canvas) {
        if (canvas == null || width <= 0 || height <= 0) return;
        renderPlot(canvas);
        if (focusRect != null) {
            canvas.drawRect(focusRect, focusPaint);
        } else if (focusPoint != null) {
            Paint.Style old = focusPaint.getStyle();
            focusPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(focusPoint.x, focusPoint.y, focusRadius, focusPaint);
            focusPaint.setStyle(old);
        }
        toolTip.render(canvas);
    }

    /** Draws the chart's own content (axes, data) into its plot area. */
    protected abstract void renderPlot(Canvas canvas);
}
