/*
 * Draws a chart legend for several series types. Each series list is reduced to parallel lists of
 * names and colors, which are passed with a mark shape to one layout-and-draw routine. That
 * routine measures every key and gives it a position relative to the legend's top left, either by
 * wrapping rows to the chart's width or by filling columns top to bottom. It then aligns the whole
 * block in the chart and draws a mark and the text for each key. The text paint is shared with the
 * base class and sized in the constructor; mMargin and mColSpan are static, so changing them
 * affects every legend.
 */
package com.veltator.zhihuiyun.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.chart.AreaData;
import org.xclcharts.chart.BarData;
import org.xclcharts.chart.LineData;
import org.xclcharts.chart.PieData;
import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.PlotLegendRender;

/**
 * 图例：图表的各个系列的色标和名称
 * <p>
 * Keys are laid out in rows (or, with XEnum.LegendType.COLUMN, in columns filled top to bottom),
 * placed in the chart by the horizontal and vertical alignment. Each key takes its text width plus
 * three font heights: a mark one font height wide, half a font height of gap, and the rest as
 * space to the next key.
 */
public class MyPlotLegendRender extends PlotLegendRender {

    /**
     * 图例到图表边缘的距离
     */
    public static float mMargin = 10f;
    /**
     * 两行图例之间的距离
     */
    public static float mColSpan = 10f;

    /**
     * Mark shapes: a small square, a short line with a dot, or a dot alone.
     */
    private static final int MARK_RECT = 0;
    private static final int MARK_LINE = 1;
    private static final int MARK_DOT = 2;

    public MyPlotLegendRender(Context context, XChart chart) {
        super(chart);
        // Every layout size below derives from this 10sp text through the font height.
        getPaint().setTextSize(ScreenUtils.spToPx(context, 10));
    }

    /**
     * 图例文字的画笔
     */
    public Paint getTextPaint() {
        return getPaint();
    }

    public void renderBarKey(Canvas canvas, List<BarData> data) {
        List<String> keys = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (BarData d : data) {
            keys.add(d.getKey());
            colors.add(d.getColor());
        }
        renderKeys(canvas, keys, colors, MARK_RECT);
    }

    /**
     * Same keys and colors as renderBarKey, but drawn with dot marks instead of squares.
     */
    public void renderCircleKey(Canvas canvas, List<BarData> data) {
        List<String> keys = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (BarData d : data) {
            keys.add(d.getKey());
            colors.add(d.getColor());
        }
        renderKeys(canvas, keys, colors, MARK_DOT);
    }

    public void renderPieKey(Canvas canvas, List<PieData> data) {
        List<String> keys = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (PieData d : data) {
            keys.add(d.getKey());
            colors.add(d.getSliceColor());
        }
        renderKeys(canvas, keys, colors, MARK_RECT);
    }

    /**
     * 折线图例：线段加圆点
     */
    public void renderLineKey(Canvas canvas, List<LineData> data) {
        renderLines(canvas, data, MARK_LINE);
    }

    /**
     * 折线的另一种图例：只有圆点
     */
    public void renderLine1Key(Canvas canvas, List<LineData> data) {
        renderLines(canvas, data, MARK_DOT);
    }

    /**
     * Area keys take the area's begin color for their mark.
     */
    public void renderAreaKey(Canvas canvas, List<AreaData> data) {
        List<String> keys = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (AreaData d : data) {
            keys.add(d.getLineKey());
            colors.add(d.getAreaBeginColor());
        }
        renderKeys(canvas, keys, colors, MARK_RECT);
    }

    private void renderLines(Canvas canvas, List<LineData> data, int mark) {
        List<String> keys = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (LineData d : data) {
            keys.add(d.getLineKey());
            colors.add(d.getLineColor());
        }
        renderKeys(canvas, keys, colors, mark);
    }

    private void renderKeys(Canvas canvas, List<String> keys, List<Integer> colors, int mark) {
        // Nothing is drawn without a canvas, when the legend is hidden, or when there are no keys.
        if (canvas == null || !isShow() || keys.isEmpty()) return;
        XChart chart = getChart();
        Paint textPaint = getPaint();
        float fontHeight = MathUtil.getFontHeight(textPaint);
        float rowHeight = fontHeight + mColSpan;
        int count = keys.size();
        float[] widths = new float[count];
        for (int i = 0; i < count; i++) {
            // A null key is measured as empty text. Example: text 40px wide with font height 12
            // gives 40 + 36 = 76, with the mark taking 12, the gap 6, and 18 left as spacing after
            // the text.
            widths[i] = MathUtil.getTextWidth(textPaint, keys.get(i) == null ? "" : keys.get(i)) + fontHeight * 3;
        }

        // Each key's place relative to the legend's top left corner.
        float[] xs = new float[count];
        float[] ys = new float[count];
        float legendWidth = 0;
        float legendHeight;
        if (getType() == XEnum.LegendType.COLUMN) {
            // Rows per column is how many row heights fit in the chart height minus both margins,
            // at least 1. Columns come from ceiling division, and perColumn is recomputed so the
            // keys spread evenly. Example: height 220 and rowHeight 22 give 9 rows, and 10 keys
            // then give 2 columns of 5.
            int rows = Math.max(1, (int) ((chart.getHeight() - mMargin * 2) / rowHeight));
            int columns = (count + rows - 1) / rows;
            int perColumn = (count + columns - 1) / columns;
            for (int c = 0; c < columns; c++) {
                float columnWidth = 0;
                // The last column may be shorter; the count check stops it at the final key.
                for (int r = 0; r < perColumn && c * perColumn + r < count; r++) {
                    int i = c * perColumn + r;
                    xs[i] = legendWidth;
                    ys[i] = r * rowHeight;
                    columnWidth = Math.max(columnWidth, widths[i]);
                }
                // Each column is as wide as its widest key, and the columns sit side by side.
                legendWidth += columnWidth;
            }
            // The first column is the fullest, so its row count sets the legend height.
            legendHeight = Math.min(count, perColumn) * rowHeight;
        } else {
            // Rows wrap when a key would pass the chart width minus both margins. The x > 0 check
            // puts a key wider than the whole line on its own row instead of leaving an empty row.
            // Example: a width of 200 and keys of 76 each put the third key at row 1, x 0, since
            // 152 + 76 > 200.
            float maxWidth = Math.max(1, chart.getWidth() - mMargin * 2);
            float x = 0;
            int row = 0;
            for (int i = 0; i < count; i++) {
                if (x > 0 && x + widths[i] > maxWidth) {
                    row++;
                    x = 0;
                }
                xs[i] = x;
                ys[i] = row * rowHeight;
                x += widths[i];
                legendWidth = Math.max(legendWidth, x);
            }
            // Rows are counted from 0, so the height covers row + 1 rows.
            legendHeight = (row + 1) * rowHeight;
        }

        // RIGHT lines the legend's right edge up with the chart's right edge, with no margin; any
        // other horizontal alignment centers it.
        float left = getHorizontalAlign() == XEnum.HorizontalAlign.RIGHT
                ? chart.getRight() - legendWidth
                : chart.getLeft() + (chart.getWidth() - legendWidth) / 2;
        // BOTTOM places the legend mMargin above the chart's bottom; any other vertical alignment
        // centers it.
        float top = getVerticalAlign() == XEnum.VerticalAlign.BOTTOM
                ? chart.getBottom() - mMargin - legendHeight
                : chart.getTop() + (chart.getHeight() - legendHeight) / 2;
        // Only the horizontal offset is added, after alignment.
        left += getOffsetX();

        // One paint is recolored for each key; its stroke width matters only for the line mark,
        // since circles and squares are filled.
        Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setStrokeWidth(3);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            float x = left + xs[i];
            float y = top + ys[i];
            // cy is the middle of the key's font-height band, where the marks are centered.
            float cy = y + fontHeight / 2;
            markPaint.setColor(colors.get(i));
            switch (mark) {
                case MARK_LINE:
                    canvas.drawLine(x, cy, x + fontHeight, cy, markPaint);
                    canvas.drawCircle(x + fontHeight / 2, cy, fontHeight / 5, markPaint);
                    break;
                case MARK_DOT:
                    canvas.drawCircle(x + fontHeight / 2, cy, fontHeight / 3, markPaint);
                    break;
                default:
                    // The square is inset by a sixth of the font height on each side, so it is two
                    // thirds of the font height across.
                    canvas.drawRect(x + fontHeight / 6, y + fontHeight / 6, x + fontHeight * 5 / 6, y + fontHeight * 5 / 6, markPaint);
                    break;
            }
            String key = keys.get(i) == null ? "" : keys.get(i);
            // The text starts 1.5 font heights in, past the mark and the gap; subtracting the
            // negative fm.top moves the baseline down so the glyph tops sit at y.
            canvas.drawText(key, x + fontHeight * 1.5f, y - fm.top, textPaint);
        }
    }
}
