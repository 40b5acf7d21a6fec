// Stand-in for XCLCharts' org.xclcharts.renderer.info.AnchorDataPoint (outside library, served by
// no registry): a mark drawn over one point (series, index) of a line or area chart.
package org.xclcharts.renderer.info;

import org.xclcharts.renderer.XEnum;

public class AnchorDataPoint {

    private final int dataSeriesID;
    private final int dataChildID;
    private XEnum.AnchorStyle anchorStyle;
    private int bgColor = 0xFFFF0000;
    private float radius = 10f;
    private XEnum.DataAreaStyle areaStyle;

    public AnchorDataPoint(int dataSeriesID, int dataChildID, XEnum.AnchorStyle anchorStyle) {
        this.dataSeriesID = dataSeriesID;
        this.dataChildID = dataChildID;
        this.anchorStyle = anchorStyle;
    }

    public int getDataSeriesID() {
        return dataSeriesID;
    }

    public int getDataChildID() {
        return dataChildID;
    }

    public void setAnchorStyle(XEnum.AnchorStyle anchorStyle) {
        this.anchorStyle = anchorStyle;
    }

    public void setBgColor(int color) {
        this.bgColor = color;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    public void setAreaStyle(XEnum.DataAreaStyle style) {
        this.areaStyle = style;
    }

    /** FILL draws a filled circle; with no area style set the circle is only outlined. */
    public XEnum.DataAreaStyle getAreaStyle() {
        return areaStyle;
    }
}
