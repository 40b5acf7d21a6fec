// Stand-in for XCLCharts' bar settings (outside library, served by no registry): bar style, the
// share of each category left as space, and the bars' value labels.
package org.xclcharts.renderer.bar;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

public class Bar {

    private boolean itemLabelVisible;
    private final Paint itemLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float barTickSpacePercent = 0.3f;
    private XEnum.BarStyle barStyle = XEnum.BarStyle.FILL;
    private float itemLabelAnchorOffset = 5f;
    private XEnum.ItemLabelStyle itemLabelStyle;

    public Bar() {
        itemLabelPaint.setColor(0xFF000000);
        itemLabelPaint.setTextSize(18f);
        itemLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItemLabelVisible(boolean visible) {
        this.itemLabelVisible = visible;
    }

    public boolean getItemLabelsVisible() {
        return itemLabelVisible;
    }

    public Paint getItemLabelPaint() {
        return itemLabelPaint;
    }

    /** Share (0..1) of each category's width left empty around its bars. */
    public void setBarTickSpacePercent(float percent) {
        this.barTickSpacePercent = percent;
    }

    public float getBarTickSpacePercent() {
        return barTickSpacePercent;
    }

    public void setBarStyle(XEnum.BarStyle style) {
        this.barStyle = style;
    }

    public XEnum.BarStyle getBarStyle() {
        return barStyle;
    }

    /** Distance in pixels between a bar's end and its value label. */
    public void setItemLabelAnchorOffset(float offset) {
        this.itemLabelAnchorOffset = offset;
    }

    public float getItemLabelAnchorOffset() {
        return itemLabelAnchorOffset;
    }

    /** BOTTOM writes the label inside the bar near its base; unset writes it above the bar's top. */
    public void setItemLabelStyle(XEnum.ItemLabelStyle style) {
        this.itemLabelStyle = style;
    }

    public XEnum.ItemLabelStyle getItemLabelStyle() {
        return itemLabelStyle;
    }
}
