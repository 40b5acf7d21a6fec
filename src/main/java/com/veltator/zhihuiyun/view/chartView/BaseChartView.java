/*
 * Holds the shared setup for bar and line charts built on the XCL-Charts ChartView: category and
 * date labels, the Y range, step and units, grid and axis visibility and colours, legend and
 * item-label options, and the width of one label slot. Setters only store this state. A subclass
 * applies it by passing its AxesChart to initBackground and initLegend, so the setters must run
 * before those calls. drawAxisTitle then paints the unit titles on the canvas. render is empty
 * here, so nothing is drawn unless a subclass overrides it.
 */
package com.veltator.zhihuiyun.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.veltator.zhihuiyun.util.ScreenUtils;
import com.veltator.zhihuiyun.util.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.DrawHelper;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.AxesChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.view.ChartView;

public class BaseChartView extends ChartView {


    /**
     * setLabels replaces this with the caller's own list reference, or clears it when that list is
     * null or empty.
     */
    protected List<String> chartLabels = new LinkedList<>();
    /**
     * Passed to the data axis as its bounds by initBackground; minY is also the cut-off below
     * which item labels are left blank.
     */
    protected double maxY, minY;
    protected double step;
    /**
     * unitY doubles as the text of the lowest Y tick label when isFirstUnitY is set.
     */
    protected String unitX, unitY;
    /**
     * 值为NUM_NULL时，表示该点是空(无数据)
     */
    protected static double NUM_NULL = -10086.0;
    /**
     * 一个屏幕显示的region数目
     */
    protected int area_num = 13;
    /**
     * 其他的region数目（除去数据）
     */
    protected int extraAreaNum = 0;
    /**
     * 数据region的宽度
     */
    protected float EXTRA_WIDTH;

    /**
     * Both padding entries compared here are 30dp, so the result is always 30dp minus 22 px, e.g.
     * 60 - 22 = 38 px at a density of 2.
     */
    protected float AREA_MARGIN;

    //背景
    protected boolean isHorLine, isVerLine;
    protected int lineColor;
    /**
     * isHorAxis controls the category-axis line and isVerAxis the data-axis line; initBackground
     * hides the line whose flag is false.
     */
    protected boolean isHorAxis, isVerAxis;
    protected int axisColor;
    //legend
    protected MyPlotLegendRender legendRender;
    protected boolean showLegend;
    protected boolean showItemLabel;
    protected int itemLabelColor;
    protected boolean isReady;
    protected boolean isClickable;
    /**
     * DecimalFormat pattern for item labels only; the default "#0" rounds to whole numbers.
     */
    private String itemSdf = "#0";
    /**
     * When true, the Y unit is drawn as the lowest tick label instead of as a separate left title.
     */
    private boolean isFirstUnitY = false;
    protected LinkedList<String> dateLabels = new LinkedList<>();
    protected boolean isDateLabelsValue = false;

    /**
     * A pattern such as "#0.0" gives one decimal, rounded HALF_UP by the item-label formatter.
     */
    public void setItemSdf(String itemSdf) {
        this.itemSdf = itemSdf;
    }

    public void setFirstUnitY(boolean unitY) {
        isFirstUnitY = unitY;
    }

    public void setClick(boolean click) {
        isClickable = click;
    }

    public void setShowItemLabel(boolean showItemLabel) {
        this.showItemLabel = showItemLabel;
    }

    /**
     * Colour is stored for subclasses; initBackground itself does not read it.
     */
    public void setShowItemLabel(boolean showItemLabel, int textColor) {
        this.showItemLabel = showItemLabel;
        this.itemLabelColor = textColor;
    }

    /**
     * All three constructors set the same defaults. The initial divisor 12.5 matches the 11-label
     * case of setLabelNum, although area_num starts at 13; for example, a 1080 px screen gives
     * 86.4 px.
     */
    public BaseChartView(Context context) {
        super(context);
        EXTRA_WIDTH = (float) (ScreenUtils.getScreenWidth(getContext()) / 12.5);
        AREA_MARGIN = (float) Math.min(getBarLnDefaultSpadding()[0], getBarLnDefaultSpadding()[2] - 22);
        isHorLine = true;
        isVerLine = false;
        lineColor = Color.rgb(3, 49, 89);
        isHorAxis = true;
        isVerAxis = false;
        axisColor = Color.rgb(3, 49, 89);
        showLegend = false;
        showItemLabel = true;
        itemLabelColor = Color.TRANSPARENT;
        isReady = false;
        isClickable = false;
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EXTRA_WIDTH = (float) (ScreenUtils.getScreenWidth(getContext()) / 12.5);
        AREA_MARGIN = (float) Math.min(getBarLnDefaultSpadding()[0], getBarLnDefaultSpadding()[2] - 22);
        isHorLine = true;
        isVerLine = false;
        lineColor = Color.rgb(3, 49, 89);
        isHorAxis = true;
        isVerAxis = false;
        axisColor = Color.rgb(3, 49, 89);
        showLegend = false;
        showItemLabel = true;
        itemLabelColor = Color.TRANSPARENT;
        isReady = false;
        isClickable = false;
    }

    public BaseChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        EXTRA_WIDTH = (float) (ScreenUtils.getScreenWidth(getContext()) / 12.5);
        AREA_MARGIN = (float) Math.min(getBarLnDefaultSpadding()[0], getBarLnDefaultSpadding()[2] - 22);
        isHorLine = true;
        isVerLine = false;
        lineColor = Color.rgb(3, 49, 89);
        isHorAxis = true;
        isVerAxis = false;
        axisColor = Color.rgb(3, 49, 89);
        showLegend = false;
        showItemLabel = true;
        itemLabelColor = Color.TRANSPARENT;
        isReady = false;
        isClickable = false;
    }

    /**
     * Null or empty input only clears the flag and leaves the previous list in place; otherwise
     * the caller's list is stored by reference.
     */
    public void setDateLabels(LinkedList<String> labels) {
        if (labels == null || labels.size() == 0) {
            isDateLabelsValue = false;
            return;
        }
        this.dateLabels = labels;
        isDateLabelsValue = true;
    }

    /**
     * An empty set shows a "no chart data" toast and empties the current labels instead of keeping
     * stale ones.
     */
    public void setLabels(List<String> labels) {
        if (labels == null || labels.size() == 0) {
            ToastUtils.showToast(getContext(), "图表没有数据");
            chartLabels.clear();
        } else {
            chartLabels = labels;
        }
    }

    /**
     * Counts 4 to 11 and 13 use tuned divisors a little above the count, e.g. 5 labels on a 1080
     * px screen gives 180 px. Any other count, 12 included, divides the screen width by the count
     * itself.
     */
    public void setLabelNum(int num) {
        area_num = num;
        switch (num) {
            case 4:
                EXTRA_WIDTH = (float) (ScreenUtils.getScreenWidth(getContext()) / 4.8);
                break;
            case 5:
                EXTRA_WIDTH = (float) (ScreenUtils.getScreenWidth(getContext()) / 6.0);
                break;
            case 6:
                EXTRA_WIDTH = (float) (ScreenUtils.getScreenWidth(getContext()) / 7.2);
                break;
            case 7:
                EXTRA_WIDTH = (float) (ScreenUtils.getScreenWidth(getContext()) / 8.3);
                break;
            case 8:
                EXTRA_WIDTH = (float) (ScreenUtils.getScreenWidth(getContext()) / 9.5);
                break;
            case 9:
                EXTRA_WIDTH = (float) (ScreenUtils.getScreenWidth(getContext()) / 10.8);
                break;
            case 10:
                EXTRA_WIDTH = (float) (ScreenUtils.getScreenWidth(getContext()) / 11.6);
                break;
            case 11:
                EXTRA_WIDTH = (float) (ScreenUtils.getScreenWidth(getContext()) / 12.5);
                break;
            case 13:
                EXTRA_WIDTH = (float) (ScreenUtils.getScreenWidth(getContext()) / 14.7);
                break;
            default:
                EXTRA_WIDTH = ScreenUtils.getScreenWidth(getContext()) / num;
                break;
        }
    }

    /**
     * Keeps the current lineColor; use the three-argument overload to change it.
     */
    public void setChartLine(boolean isHorLine, boolean
            isVerLine) {
        this.isHorLine = isHorLine;
        this.isVerLine = isVerLine;
    }

    public void setChartAxis(boolean isHorAxis, boolean isVerAxis) {
        this.isHorAxis = isHorAxis;
        this.isVerAxis = isVerAxis;
    }

    public void setChartLine(boolean isHorLine, boolean isVerLine, int lineColor) {
        this.isHorLine = isHorLine;
        this.isVerLine = isVerLine;
        this.lineColor = lineColor;
    }

    public void setChartAxis(boolean isHorAxis, boolean isVerAxis, int axisColor) {
        this.isHorAxis = isHorAxis;
        this.isVerAxis = isVerAxis;
        this.axisColor = axisColor;
    }

    /**
     * Only delegates; no layout values are recomputed on resize.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 20dp on all four sides for pie charts.
     */
    protected int[] getPieDefaultSpadding() {
        return new int[]{DensityUtil.dip2px(getContext(), 20),
                DensityUtil.dip2px(getContext(), 20),
                DensityUtil.dip2px(getContext(), 20),
                DensityUtil.dip2px(getContext(), 20)};
    }

    /**
     * Three entries are 30dp and the last is 55dp; AREA_MARGIN reads entries 0 and 2 of this
     * array.
     */
    protected int[] getBarLnDefaultSpadding() {
        return new int[]{DensityUtil.dip2px(getContext(), 30),
                DensityUtil.dip2px(getContext(), 30),
                DensityUtil.dip2px(getContext(), 30),
                DensityUtil.dip2px(getContext(), 55)};
    }

    /**
     * Values are only stored; they reach the chart when initBackground runs.
     */
    public void setAxis(double maxY, double minY, double step, String unitX, String unitY) {
        this.maxY = maxY;
        this.minY = minY;
        this.step = step;
        this.unitX = unitX;
        this.unitY = unitY;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }

    /**
     * Grid lines are only switched on here, never hidden, so a false flag relies on the chart's
     * own default. Tick marks on both axes are always hidden.
     */
    protected void initBackground(AxesChart chart) {
        if (isHorLine) {
            chart.getPlotGrid().showHorizontalLines();
            chart.getPlotGrid().getHorizontalLinePaint().setColor(lineColor);
        }
        if (isVerLine) {
            chart.getPlotGrid().showVerticalLines();
            chart.getPlotGrid().getVerticalLinePaint().setColor(lineColor);
        }
        if (!isVerAxis) {
            chart.getDataAxis().hideAxisLine();
        }
        if (!isHorAxis) {
            chart.getCategoryAxis().hideAxisLine();
        }
        chart.getDataAxis().hideTickMarks();
        chart.getCategoryAxis().hideTickMarks();
        chart.getDataAxis().getAxisPaint().setColor(axisColor);
        chart.getCategoryAxis().getAxisPaint().setColor(axisColor);
        chart.getDataAxis().setTickLabelMargin(10);
        chart.getCategoryAxis().setTickLabelMargin(26);
        chart.getDataAxis().getTickLabelPaint().setColor(Color.rgb(79, 95, 109));
        chart.getCategoryAxis().getTickLabelPaint().setColor(Color.rgb(79, 95, 109));
        chart.getCategoryAxis().getTickLabelPaint().setTextSize(ScreenUtils.spToPx(getContext(), 10));
        chart.getDataAxis().getTickLabelPaint().setTextSize(ScreenUtils.spToPx(getContext(), 10));

        chart.getDataAxis().setAxisMax(maxY);
        chart.getDataAxis().setAxisMin(minY);
        chart.getDataAxis().setAxisSteps(step);

        // Item-click listening is always turned on here, whatever isClickable holds; a click range
        // of 10 widens the hit area around each point.
        chart.ActiveListenItemClick();

        chart.extPointClickRange(10);


        chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack() {
            @Override
            public String textFormatter(String value) {
                // Values strictly between -1 and 0 are negated so that "#0" prints "0" rather than
                // "-0". For example, -0.4 becomes 0.4 and is printed as "0".
                Double number = Double.parseDouble(value);
                if (number < 0 && number > -1) {
                    number = -number;
                }

                // With isFirstUnitY set, any tick below 0.1 shows "(unit)", including 0 and every
                // negative tick, so the unit label takes the bottom slot.
                if (isFirstUnitY && number < 0.1) {
                    return "(" + unitY + ")";
                }
                // This pattern ignores itemSdf and uses DecimalFormat's default HALF_EVEN
                // rounding, so 2.5 prints as "2".
                return new DecimalFormat("#0").format(number);
            }
        });

        // Category labels are drawn exactly as supplied.
        chart.getCategoryAxis().setLabelFormatter(new IFormatterTextCallBack() {
            @Override
            public String textFormatter(String value) {
                return value;
            }
        });

        chart.setItemLabelFormatter(new IFormatterDoubleCallBack() {
            @Override
            public String doubleFormatter(Double value) {
                // Hides labels at or below the axis minimum, so a NUM_NULL point gets no label
                // whenever minY is at least -10086.
                if (value <= minY) {
                    return "";
                }
                DecimalFormat format = new DecimalFormat(itemSdf);
                // HALF_UP makes "#0.0" turn 2.25 into "2.3" rather than the default "2.2".
                format.setRoundingMode(RoundingMode.HALF_UP);
                return format.format(value);
            }
        });
    }

    /**
     * The chart's built-in legend is hidden and replaced by MyPlotLegendRender, centred at the
     * bottom with no box, background or border. showLegend must be set before this call because it
     * is read only here.
     */
    protected void initLegend(AxesChart chart) {
        chart.getPlotLegend().hide();
        legendRender = new MyPlotLegendRender(getContext(), chart);
        legendRender.getPaint().setColor(Color.GRAY);
        legendRender.setHorizontalAlign(XEnum.HorizontalAlign.CENTER);
        legendRender.setVerticalAlign(XEnum.VerticalAlign.BOTTOM);
        legendRender.hideBox();
        legendRender.hideBackground();
        legendRender.hideBorder();
        if (showLegend) {
            legendRender.show();
        } else {
            legendRender.hide();
        }
    }

    /**
     * 画标题
     *
     * @param canvas      画布
     * @param chart       chart对象
     * @param lowerTitle  下标题
     * @param leftTitle   左标题
     * @param TitleStyle  XEnum.AxisTitleStyle
     * @return true:成功. false:失败
     */
    protected boolean drawAxisTitle(Canvas canvas, AxesChart chart, String lowerTitle,
                                    String leftTitle, XEnum.AxisTitleStyle TitleStyle) {
        // Returns false without drawing when there is no chart; otherwise returns true, even if a
        // title was skipped.
        if (chart == null) return false;

        float left;
        float right;
        float bottom;
        float top;
        // ENDPOINT measures from the plot area; any other style measures from the whole chart's
        // bounds.
        if (TitleStyle == XEnum.AxisTitleStyle.ENDPOINT) {
            left = chart.getPlotArea().getLeft();
            top = chart.getPlotArea().getTop();
            right = chart.getPlotArea().getRight();
            bottom = chart.getPlotArea().getBottom();
        } else {
            left = chart.getLeft();
            top = chart.getTop();
            right = chart.getRight();
            bottom = chart.getBottom();
        }

        // The left title is suppressed when the unit is already shown as the lowest tick label.
        // Both titles are wrapped in parentheses before drawing.
        if (leftTitle != null && !isFirstUnitY) {
            drawLeftAxisTitle(canvas, TitleStyle, "(" + leftTitle + ")", left, top, right, bottom);
        }

        if (lowerTitle != null) {
            drawLowerAxisTitle(canvas, TitleStyle, "(" + lowerTitle + ")", left, top, right, bottom);
        }

        return true;
    }

    /**
     * 画左边轴标题
     *
     * @param canvas     画布
     * @param TitleStyle XEnum.AxisTitleStyle
     * @param leftTitle  左标题
     * @param left       left坐标
     * @param top        top坐标
     * @param right      right坐标
     * @param bottom     bottom坐标
     */
    private void drawLeftAxisTitle(Canvas canvas, XEnum.AxisTitleStyle TitleStyle, String leftTitle,
                                   double left, double top, double right, double bottom) {
        if (canvas == null) return;
        Paint titlePaint = getTitlePaint();
        if (leftTitle.length() == 0 || "" == leftTitle) return;
        double workWidth = DrawHelper.getInstance().getTextWidth(titlePaint, leftTitle);
        float x, y;
        double fontH = DrawHelper.getInstance().getPaintFontHeight(titlePaint);
        // ENDPOINT puts the text 12 px left of the plot and above its top by half the font height
        // plus 15 px. Other styles centre it vertically, offset right by half its width plus 5.
        // The rotation is 0, so the text stays horizontal.
        if (TitleStyle == XEnum.AxisTitleStyle.ENDPOINT) {
            x = (float) (left - 12.0d);
            y = (float) (top - fontH / 2 - 15);
        } else {
            x = (float) (left + workWidth / 2 + 5);
            y = (float) (top + (bottom - top) / 2);
        }
        DrawHelper.getInstance().drawRotateText(leftTitle, x, y, 0.0f, canvas, titlePaint);
        return;
    }

    /**
     * 画坐标轴下标题
     *
     * @param canvas     画布
     * @param TitleStyle XEnum.AxisTitleStyle
     * @param lowerTitle 下标题
     * @param left       left坐标
     * @param top        top坐标
     * @param right      right坐标
     * @param bottom     bottom坐标
     */
    private void drawLowerAxisTitle(Canvas canvas, XEnum.AxisTitleStyle TitleStyle,
                                    String lowerTitle,
                                    double left, double top, double right, double bottom) {
        if (canvas == null) return;
        Paint titlePaint = getTitlePaint();
        if ("" == lowerTitle || lowerTitle.length() == 0) return;
        double workWidth = DrawHelper.getInstance().getTextWidth(titlePaint, lowerTitle);
        float x, y;
        double fontH = DrawHelper.getInstance().getPaintFontHeight(titlePaint);
        // Both branches put the baseline 35 px plus one font height below the bottom edge.
        // ENDPOINT right-aligns the text to the right edge; other styles centre it horizontally.
        if (TitleStyle == XEnum.AxisTitleStyle.ENDPOINT) {
            x = (float) right;
            y = (float) (bottom + fontH + 35);
            titlePaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            x = (float) (left + (right - left) / 2);
            y = (float) (bottom + fontH + 35);
        }
        DrawHelper.getInstance().drawRotateText(lowerTitle, x, y, 0.0f, canvas, titlePaint);
    }

    /**
     * 得到坐标轴标题画笔
     *
     * @return Paint
     */
    private Paint getTitlePaint() {
        // A fresh Paint is made on every call, so the RIGHT alignment set for the lower title does
        // not carry over to the next title drawn.
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setTextSize(ScreenUtils.spToPx(getContext(), 10));
        paint.setColor(Color.rgb(79, 95, 109));
        return paint;
    }

    /**
     * Nudges a minimum just above the given value, e.g. getMinY(0) returns 0.0001.
     */
    public double getMinY(double min) {
        return min + 0.0001;
    }

    /**
     * Draws nothing; a subclass must override this to render its chart.
     */
    @Override
    public void render(Canvas canvas) {
    }
}
