// Stand-in for XCLCharts' category axis (outside library, served by no registry): the axis the
// chart's categories (set on the chart) are written along.
package org.xclcharts.renderer.axis;

public class CategoryAxis extends Axis {
}
