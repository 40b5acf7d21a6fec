// Stand-in for XCLCharts' org.xclcharts.event.click.ArcPosition (outside library, served by no
// registry): a tapped pie/donut slice (its index is the data ID).
package org.xclcharts.event.click;

public class ArcPosition extends PositionRecord {

    public ArcPosition(int dataID) {
        super(dataID, 0);
    }
}
