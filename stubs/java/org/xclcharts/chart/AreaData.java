// Stand-in for XCLCharts' org.xclcharts.chart.AreaData (outside library, served by no registry):
// a line series whose area down to the axis is filled, in one colour or a top-to-bottom gradient.
package org.xclcharts.chart;

import java.util.List;

public class AreaData extends LineData {

    private int areaBeginColor;
    private int areaEndColor;
    private boolean applyGradient;

    public AreaData(String key, List<Double> dataSeries, int lineColor, int areaColor) {
        super(key, dataSeries, lineColor);
        this.areaBeginColor = areaColor;
        this.areaEndColor = areaColor;
    }

    public int getAreaBeginColor() {
        return areaBeginColor;
    }

    public void setAreaBeginColor(int color) {
        this.areaBeginColor = color;
    }

    public int getAreaEndColor() {
        return areaEndColor;
    }

    public void setAreaEndColor(int color) {
        this.areaEndColor = color;
    }

    public void setApplayGradient(boolean apply) {
        this.applyGradient = apply;
    }

    public boolean getApplayGradient() {
        return applyGradient;
    }
}
