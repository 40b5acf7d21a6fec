// Stand-in for XCLCharts' org.xclcharts.event.click.PointPosition (outside library, served by no
// registry): a tapped line/area point, with where it was drawn and its dot radius.
package org.xclcharts.event.click;

import android.graphics.PointF;

public class PointPosition extends PositionRecord {

    private final PointF position;
    private final float radius;

    public PointPosition(int dataID, int dataChildID, PointF position, float radius) {
        super(dataID, dataChildID);
        this.position = position;
        this.radius = radius;
    }

    public PointF getPosition() {
        return position;
    }

    public float getRadius() {
        return radius;
    }
}
