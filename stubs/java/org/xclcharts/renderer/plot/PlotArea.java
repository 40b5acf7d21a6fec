// Stand-in for XCLCharts' org.xclcharts.renderer.plot.PlotArea (outside library, served by no
// registry): the chart's drawing rectangle inside its padding, optionally widened for panning.
package org.xclcharts.renderer.plot;

public class PlotArea {

    private float left, top, right, bottom;
    private float extWidth;

    /** Called by the chart whenever its range or padding changes. */
    public void setBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Widens the data range past the visible right edge by this many pixels (0 for none). */
    public void extWidth(float width) {
        this.extWidth = Math.max(0f, width);
    }

    public float getExtWidth() {
        return extWidth;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    /** Visible right edge. */
    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    /** Right edge of the whole data range, the visible edge plus the extended width. */
    public float getPlotRight() {
        return right + extWidth;
    }

    public float getWidth() {
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }
}
