// Stand-in for XCLCharts' org.xclcharts.common.IFormatterDoubleCallBack (outside library, served by
// no registry): formats an item (bar/point) label value.
package org.xclcharts.common;

public interface IFormatterDoubleCallBack {
    String doubleFormatter(Double value);
}
