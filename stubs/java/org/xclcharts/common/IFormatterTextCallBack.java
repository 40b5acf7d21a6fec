// Stand-in for XCLCharts' org.xclcharts.common.IFormatterTextCallBack (outside library, served by
// no registry): formats an axis tick label.
package org.xclcharts.common;

public interface IFormatterTextCallBack {
    String textFormatter(String value);
}
