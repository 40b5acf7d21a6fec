// Stand-in for XCLCharts' org.xclcharts.renderer.XEnum (outside library, served by no registry):
// the style and alignment constants the app's charts pass.
package org.xclcharts.renderer;

public class XEnum {

    public enum AxisTitleStyle { ENDPOINT }

    public enum DotStyle { DOT }

    public enum DyInfoStyle { RECT, CAPRECT }

    public enum PanMode { HORIZONTAL }

    public enum SliceLabelStyle { INSIDE, OUTSIDE, BROKENLINE }

    public enum AnchorStyle { CIRCLE }

    public enum BarCenterStyle { SPACE, TICKMARKS }

    public enum BarStyle { FILL, GRADIENT }

    public enum CrurveLineStyle { BEZIERCURVE }

    public enum DataAreaStyle { FILL }

    public enum HorizontalAlign { CENTER, RIGHT }

    public enum VerticalAlign { MIDDLE, BOTTOM }

    public enum ItemLabelStyle { BOTTOM }

    public enum LabelBoxStyle { TEXT }

    public enum LabelLinePoint { NONE }

    public enum LegendType { COLUMN }
}
