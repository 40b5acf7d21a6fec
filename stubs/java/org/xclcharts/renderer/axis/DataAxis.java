// Stand-in for XCLCharts' value axis (outside library, served by no registry): the range and step
// of the values axis.
package org.xclcharts.renderer.axis;

public class DataAxis extends Axis {

    private double axisMax = 100d;
    private double axisMin = 0d;
    private double axisSteps = 10d;

    public void setAxisMax(double max) {
        this.axisMax = max;
    }

    public double getAxisMax() {
        return axisMax;
    }

    public void setAxisMin(double min) {
        this.axisMin = min;
    }

    public double getAxisMin() {
        return axisMin;
    }

    public void setAxisSteps(double steps) {
        this.axisSteps = steps;
    }

    public double getAxisSteps() {
        return axisSteps;
    }
}
