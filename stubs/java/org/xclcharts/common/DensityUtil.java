// Stand-in for XCLCharts' org.xclcharts.common.DensityUtil (outside library, served by no registry):
// converts dp to pixels with the display density.
package org.xclcharts.common;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
