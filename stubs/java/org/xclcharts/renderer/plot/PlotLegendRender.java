// Stand-in for XCLCharts' org.xclcharts.renderer.plot.PlotLegendRender (outside library, served by
// no registry): a legend bound to one chart, the base for an app's own legend drawing. It keeps the
// chart and the legend settings; drawing the keys is left to the subclass.
package org.xclcharts.renderer.plot;

import org.xclcharts.renderer.XChart;

public class PlotLegendRender extends PlotLegend {

    private final XChart chart;

    public PlotLegendRender(XChart chart) {
        this.chart = chart;
    }

    public XChart getChart() {
        return chart;
    }
}
