// Stand-in for XCLCharts' pie label leader line settings (outside library, served by no registry):
// the line from a slice to its outside label. The stand-in draws the line without an end point
// whatever point style is set.
package org.xclcharts.renderer.plot;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

public class LabelBrokenLine {

    private XEnum.LabelLinePoint linePointStyle;
    private final Paint labelLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelBrokenLine() {
        labelLinePaint.setColor(0xFF888888);
        labelLinePaint.setStrokeWidth(2f);
    }

    public void setLinePointStyle(XEnum.LabelLinePoint style) {
        this.linePointStyle = style;
    }

    public Paint getLabelLinePaint() {
        return labelLinePaint;
    }
}
