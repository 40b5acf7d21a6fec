// Stand-in for XCLCharts' item label options (outside library, served by no registry): how a
// point's value label is boxed. The stand-in charts keep these settings and always draw the label
// as plain text.
package org.xclcharts.renderer.plot;

import org.xclcharts.renderer.XEnum;

public class PlotLabel {

    private XEnum.LabelBoxStyle labelBoxStyle;
    private boolean backgroundVisible = true;
    private boolean borderVisible = true;

    public void setLabelBoxStyle(XEnum.LabelBoxStyle style) {
        this.labelBoxStyle = style;
    }

    public void hideBackground() {
        backgroundVisible = false;
    }

    public void hideBorder() {
        borderVisible = false;
    }
}
