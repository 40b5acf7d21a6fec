// Stand-in for XCLCharts' org.xclcharts.renderer.plot.PlotGrid (outside library, served by no
// registry): which grid lines the chart draws, and their paints.
package org.xclcharts.renderer.plot;

import android.graphics.Paint;

public class PlotGrid {

    private boolean horizontalLinesVisible;
    private boolean verticalLinesVisible;
    private final Paint horizontalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint verticalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlotGrid() {
        horizontalLinePaint.setColor(0xFFDDDDDD);
        verticalLinePaint.setColor(0xFFDDDDDD);
    }

    public void showHorizontalLines() {
        horizontalLinesVisible = true;
    }

    public void showVerticalLines() {
        verticalLinesVisible = true;
    }

    public boolean isShowHorizontalLines() {
        return horizontalLinesVisible;
    }

    public boolean isShowVerticalLines() {
        return verticalLinesVisible;
    }

    public Paint getHorizontalLinePaint() {
        return horizontalLinePaint;
    }

    public Paint getVerticalLinePaint() {
        return verticalLinePaint;
    }
}
