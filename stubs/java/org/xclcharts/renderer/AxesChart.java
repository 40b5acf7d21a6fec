// Stand-in for XCLCharts' org.xclcharts.renderer.AxesChart (outside library, served by no
// registry): a chart with a value axis, a category axis and a grid. It keeps the categories and the
// axis/grid settings, and draws grid lines, axis lines and tick labels plainly; subclasses draw
// their data over that, shifted by the pan offset.
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.renderer.axis.CategoryAxis;
import org.xclcharts.renderer.axis.DataAxis;
import org.xclcharts.renderer.plot.PlotArea;
import org.xclcharts.renderer.plot.PlotGrid;

import java.util.ArrayList;
import java.util.List;

public abstract class AxesChart extends XChart {

    private static final int MAX_TICKS = 200;
    private static final float TICK_LENGTH = 6f;

    private final DataAxis dataAxis = new DataAxis();
    private final CategoryAxis categoryAxis = new CategoryAxis();
    private final PlotGrid plotGrid = new PlotGrid();
    private List<String> categories = new ArrayList<>();
    private IFormatterDoubleCallBack itemLabelFormatter;
    private float pointClickRange;
    private float xTickMarksOffsetMargin;

    public DataAxis getDataAxis() {
        return dataAxis;
    }

    public CategoryAxis getCategoryAxis() {
        return categoryAxis;
    }

    public PlotGrid getPlotGrid() {
        return plotGrid;
    }

    /** The list is kept as given (not copied). */
    public void setCategories(List<String> categories) {
        this.categories = categories == null ? new ArrayList<String>() : categories;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setItemLabelFormatter(IFormatterDoubleCallBack formatter) {
        this.itemLabelFormatter = formatter;
    }

    /** Text of an item's value label: the formatter's answer, or the plain value without one. */
    protected String formatItemLabel(double value) {
        if (itemLabelFormatter == null) return String.valueOf(value);
        return itemLabelFormatter.doubleFormatter(value);
    }

    /** Widens the tap area around points by this many pixels. */
    public void extPointClickRange(int range) {
        this.pointClickRange = range;
    }

    protected float getPointClickRange() {
        return pointClickRange;
    }

    /** Keeps the first and last category this many pixels in from the data range's ends. */
    public void setXTickMarksOffsetMargin(float margin) {
        this.xTickMarksOffsetMargin = margin;
    }

    /** Left end of the data range, in unpanned plot coordinates. */
    protected float dataLeft() {
        return getPlotArea().getLeft() + xTickMarksOffsetMargin;
    }

    /** Width of the data range: the plot's width plus its extended width, less the end margins. */
    protected float dataWidth() {
        return Math.max(0f, getPlotArea().getPlotRight() - xTickMarksOffsetMargin - dataLeft());
    }

    /** Distance between neighbouring categories. */
    protected float categorySpacing() {
        int n = Math.max(1, categoryCount());
        return dataWidth() / n;
    }

    /** Number of category slots; subclasses widen it to their longest series. */
    protected int categoryCount() {
        return categories.size();
    }

    /** x of category i, unpanned: the middle of its slot. */
    protected float categoryX(int index) {
        return dataLeft() + (index + 0.5f) * categorySpacing();
    }

    /** y of a value on the value axis; values outside the axis range are drawn at its ends. */
    protected float valueToY(double value) {
        PlotArea area = getPlotArea();
        double min = dataAxis.getAxisMin();
        double max = dataAxis.getAxisMax();
        double range = max - min;
        if (range <= 0) range = 1;
        double v = Math.max(min, Math.min(max, value));
        return (float) (area.getBottom() - (v - min) / range * area.getHeight());
    }

    @Override
    protected void renderPlot(Canvas canvas) {
        PlotArea area = getPlotArea();
        float[] translate = getTranslateXY();

        // Value axis: horizontal grid lines and tick labels stay put while the data pans.
        Paint dataLabelPaint = dataAxis.getTickLabelPaint();
        Paint.Align oldAlign = dataLabelPaint.getTextAlign();
        dataLabelPaint.setTextAlign(Paint.Align.RIGHT);
        Paint.FontMetrics fm = dataLabelPaint.getFontMetrics();
        double min = dataAxis.getAxisMin();
        double max = dataAxis.getAxisMax();
        double step = dataAxis.getAxisSteps();
        int ticks = 0;
        for (double v = min; v <= max + 1e-9 && ticks < MAX_TICKS; ticks++) {
            float y = valueToY(v);
            if (plotGrid.isShowHorizontalLines() && v > min) {
                canvas.drawLine(area.getLeft(), y, area.getRight(), y, plotGrid.getHorizontalLinePaint());
            }
            if (dataAxis.isShowTickMarks()) {
                canvas.drawLine(area.getLeft() - TICK_LENGTH, y, area.getLeft(), y, dataAxis.getAxisPaint());
            }
            String label = dataAxis.getFormatterLabel(Double.toString(v));
            canvas.drawText(label, area.getLeft() - dataAxis.getTickLabelMargin(),
                    y - (fm.ascent + fm.descent) / 2, dataLabelPaint);
            if (step <= 0) {
                if (v == max) break;
                v = max;
            } else {
                v += step;
            }
        }
        dataLabelPaint.setTextAlign(oldAlign);

        // Data, categories and vertical grid lines pan with the offset, clipped to the plot's width.
        canvas.save();
        if (area.getExtWidth() > 0 || translate[0] != 0 || translate[1] != 0) {
            canvas.clipRect(area.getLeft(), getTop(), area.getRight(), getBottom());
        }
        canvas.translate(translate[0], translate[1]);
        Paint catLabelPaint = categoryAxis.getTickLabelPaint();
        Paint.Align oldCatAlign = catLabelPaint.getTextAlign();
        catLabelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics cfm = catLabelPaint.getFontMetrics();
        for (int i = 0; i < categories.size(); i++) {
            float x = categoryX(i);
            if (plotGrid.isShowVerticalLines()) {
                canvas.drawLine(x, area.getTop(), x, area.getBottom(), plotGrid.getVerticalLinePaint());
            }
            if (categoryAxis.isShowTickMarks()) {
                canvas.drawLine(x, area.getBottom(), x, area.getBottom() + TICK_LENGTH, categoryAxis.getAxisPaint());
            }
            String label = categoryAxis.getFormatterLabel(categories.get(i));
            canvas.drawText(label == null ? "" : label, x,
                    area.getBottom() + categoryAxis.getTickLabelMargin() - cfm.ascent / 2, catLabelPaint);
        }
        catLabelPaint.setTextAlign(oldCatAlign);
        renderData(canvas, translate[0], translate[1]);
        canvas.restore();

        if (dataAxis.isShowAxisLine()) {
            canvas.drawLine(area.getLeft(), area.getTop(), area.getLeft(), area.getBottom(), dataAxis.getAxisPaint());
        }
        if (categoryAxis.isShowAxisLine()) {
            canvas.drawLine(area.getLeft(), area.getBottom(), area.getRight(), area.getBottom(), categoryAxis.getAxisPaint());
        }
    }

    /**
     * Draws the data in unpanned plot coordinates (the canvas is already shifted). Tap records are
     * kept in view coordinates, so they add the pan offset (dx, dy).
     */
    protected abstract void renderData(Canvas canvas, float dx, float dy);
}
