// Stand-in for XCLCharts' org.xclcharts.chart.BarChart (outside library, served by no registry):
// keeps its bar series and draws them as plain side-by-side rectangles per category over the axes,
// with optional value labels, and answers which bar a tap hit.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import org.xclcharts.event.click.BarPosition;
import org.xclcharts.renderer.AxesChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.bar.Bar;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends AxesChart {

    private List<BarData> dataSource = new ArrayList<>();
    private final Bar bar = new Bar();
    private XEnum.BarCenterStyle barCenterStyle = XEnum.BarCenterStyle.SPACE;
    private final List<BarPosition> records = new ArrayList<>();

    /** The list is kept as given (not copied). */
    public void setDataSource(List<BarData> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<BarData>() : dataSource;
    }

    public List<BarData> getDataSource() {
        return dataSource;
    }

    public Bar getBar() {
        return bar;
    }

    /** SPACE centres each category in its own slot; TICKMARKS puts the categories on evenly spaced ticks. */
    public void setBarCenterStyle(XEnum.BarCenterStyle style) {
        this.barCenterStyle = style;
    }

    @Override
    protected int categoryCount() {
        int n = super.categoryCount();
        for (BarData data : dataSource) {
            if (data.getDataSet() != null) n = Math.max(n, data.getDataSet().size());
        }
        return n;
    }

    @Override
    protected float categorySpacing() {
        if (barCenterStyle != XEnum.BarCenterStyle.TICKMARKS) return super.categorySpacing();
        return dataWidth() / (categoryCount() + 1);
    }

    @Override
    protected float categoryX(int index) {
        if (barCenterStyle != XEnum.BarCenterStyle.TICKMARKS) return super.categoryX(index);
        return dataLeft() + (index + 1) * categorySpacing();
    }

    /** Width of all bars of one category together. */
    protected float groupWidth() {
        return categorySpacing() * (1f - bar.getBarTickSpacePercent());
    }

    @Override
    protected void renderData(Canvas canvas, float dx, float dy) {
        records.clear();
        int seriesCount = dataSource.size();
        if (seriesCount == 0) return;
        float barWidth = groupWidth() / seriesCount;
        float baseY = valueToY(getDataAxis().getAxisMin());
        for (int s = 0; s < seriesCount; s++) {
            BarData data = dataSource.get(s);
            List<Double> values = data.getDataSet();
            if (values == null) continue;
            for (int i = 0; i < values.size(); i++) {
                Double v = values.get(i);
                if (v == null) continue;
                float left = categoryX(i) - groupWidth() / 2 + s * barWidth;
                RectF rect = new RectF(left, Math.min(valueToY(v), baseY), left + barWidth, baseY);
                drawBar(canvas, rect, data.getColor(), v);
                records.add(new BarPosition(s, i, offset(rect, dx, dy)));
            }
        }
    }

    /** Fills one bar (a gradient to a lighter tone with the GRADIENT style) and writes its value label. */
    protected void drawBar(Canvas canvas, RectF rect, int color, double value) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        if (bar.getBarStyle() == XEnum.BarStyle.GRADIENT) {
            paint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom,
                    color, (color & 0x00FFFFFF) | 0x66000000, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(color);
        }
        canvas.drawRect(rect, paint);
        if (bar.getItemLabelsVisible()) {
            Paint labelPaint = bar.getItemLabelPaint();
            Paint.Align old = labelPaint.getTextAlign();
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float y = bar.getItemLabelStyle() == XEnum.ItemLabelStyle.BOTTOM
                    ? rect.bottom - bar.getItemLabelAnchorOffset()
                    : rect.top - bar.getItemLabelAnchorOffset();
            canvas.drawText(formatItemLabel(value), rect.centerX(), y, labelPaint);
            labelPaint.setTextAlign(old);
        }
    }

    protected static RectF offset(RectF rect, float dx, float dy) {
        RectF moved = new RectF(rect);
        moved.offset(dx, dy);
        return moved;
    }

    protected List<BarPosition> getRecords() {
        return records;
    }

    /** The bar drawn under (x, y) on the last render, or null. */
    public BarPosition getPositionRecord(float x, float y) {
        if (!isListenItemClick()) return null;
        for (BarPosition record : records) {
            if (record.getRectF().contains(x, y)) return record;
        }
        return null;
    }
}
