/*
 * Overrides how each bar is painted. For the gradient bar style it fills the bar's rectangle with
 * a vertical gradient between the two colors from setGradient and draws the item label itself;
 * every other style falls back to the library's own drawing. The colors should be set before
 * drawing, since both start at 0, a fully transparent color.
 */
package com.veltator.zhihuiyun.view.chartView.bar;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import org.xclcharts.renderer.XEnum;

/**
 * 柱状图：渐变样式的柱子从顶部的开始颜色渐变到底部的结束颜色（不用系列颜色）。
 */
public class BarChart extends org.xclcharts.chart.BarChart {

    private int beginColor;
    private int endColor;

    /**
     * 渐变颜色，在柱子样式为 XEnum.BarStyle.GRADIENT 时使用
     */
    public void setGradient(int beginColor, int endColor) {
        this.beginColor = beginColor;
        this.endColor = endColor;
    }

    @Override
    protected void drawBar(Canvas canvas, RectF rect, int color, double value) {
        if (getBar().getBarStyle() != XEnum.BarStyle.GRADIENT) {
            super.drawBar(canvas, rect, color, value);
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The gradient spans each bar's own top and bottom, so short and tall bars show the full
        // color range; the series color passed in is ignored.
        paint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom, beginColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRect(rect, paint);
        if (getBar().getItemLabelsVisible()) {
            // Copying the label paint keeps the text centering from changing the bar's shared
            // label paint.
            Paint labelPaint = new Paint(getBar().getItemLabelPaint());
            labelPaint.setTextAlign(Paint.Align.CENTER);
            // BOTTOM labels sit at the bar's bottom edge, all other styles at its top, and both
            // are raised by the anchor offset.
            float y = getBar().getItemLabelStyle() == XEnum.ItemLabelStyle.BOTTOM ? rect.bottom : rect.top;
            canvas.drawText(formatItemLabel(value), rect.centerX(), y - getBar().getItemLabelAnchorOffset(), labelPaint);
        }
    }
}
