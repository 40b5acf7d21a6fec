// Stand-in for XCLCharts' org.xclcharts.renderer.plot.PlotLegend (outside library, served by no
// registry): the legend's settings (shown or not, placement, box/background/border, text paint).
// The charts here draw no legend of their own; the app draws its keys through a PlotLegendRender.
package org.xclcharts.renderer.plot;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

public class PlotLegend {

    private boolean visible = true;
    private boolean boxVisible = true;
    private boolean backgroundVisible = true;
    private boolean borderVisible = true;
    private XEnum.LegendType type;
    private XEnum.HorizontalAlign horizontalAlign;
    private XEnum.VerticalAlign verticalAlign;
    private float offsetX;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    public boolean isShow() {
        return visible;
    }

    public void hideBox() {
        boxVisible = false;
    }

    public void hideBackground() {
        backgroundVisible = false;
    }

    public void hideBorder() {
        borderVisible = false;
    }

    public boolean isShowBox() {
        return boxVisible;
    }

    public boolean isShowBackground() {
        return backgroundVisible;
    }

    public boolean isShowBorder() {
        return borderVisible;
    }

    public void setType(XEnum.LegendType type) {
        this.type = type;
    }

    public XEnum.LegendType getType() {
        return type;
    }

    public void setHorizontalAlign(XEnum.HorizontalAlign align) {
        this.horizontalAlign = align;
    }

    public XEnum.HorizontalAlign getHorizontalAlign() {
        return horizontalAlign;
    }

    public void setVerticalAlign(XEnum.VerticalAlign align) {
        this.verticalAlign = align;
    }

    public XEnum.VerticalAlign getVerticalAlign() {
        return verticalAlign;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float getOffsetX() {
        return offsetX;
    }

    /** The paint the legend's key text is drawn with. */
    public Paint getPaint() {
        return paint;
    }
}
