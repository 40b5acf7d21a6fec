// Stand-in for XCLCharts' org.xclcharts.event.click.BarPosition (outside library, served by no
// registry): a tapped bar, with the rectangle it was drawn in.
package org.xclcharts.event.click;

import android.graphics.RectF;

public class BarPosition extends PositionRecord {

    private final RectF rectF;

    public BarPosition(int dataID, int dataChildID, RectF rectF) {
        super(dataID, dataChildID);
        this.rectF = rectF;
    }

    public RectF getRectF() {
        return rectF;
    }
}
