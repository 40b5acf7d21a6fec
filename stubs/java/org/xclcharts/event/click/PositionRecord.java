// Stand-in for XCLCharts' click position record base (outside library, served by no registry):
// which series (data ID) and which item in it (child ID) a tap hit.
package org.xclcharts.event.click;

public class PositionRecord {

    private final int dataID;
    private final int dataChildID;

    protected PositionRecord(int dataID, int dataChildID) {
        this.dataID = dataID;
        this.dataChildID = dataChildID;
    }

    public int getDataID() {
        return dataID;
    }

    public int getDataChildID() {
        return dataChildID;
    }
}
