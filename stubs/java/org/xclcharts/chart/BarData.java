// Stand-in for XCLCharts' org.xclcharts.chart.BarData (outside library, served by no registry):
// one bar series: its key, values and colour.
package org.xclcharts.chart;

import java.util.List;

public class BarData {

    private String key;
    private List<Double> dataSet;
    private int color;

    public BarData() {
    }

    public BarData(String key, List<Double> dataSet, int color) {
        this.key = key;
        this.dataSet = dataSet;
        this.color = color;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<Double> getDataSet() {
        return dataSet;
    }

    public void setDataSet(List<Double> dataSet) {
        this.dataSet = dataSet;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
