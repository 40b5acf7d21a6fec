/*
 * Draws a bar chart through a BarChart renderer and handles taps and horizontal panning on it.
 * Callers set data, and optionally extra tooltip series and a gradient, then call draw(). draw()
 * marks the view ready, applies all chart settings in chartRender() and refreshes. When date
 * labels are used, chartRender first realigns every series onto the full list of date labels, then
 * picks how many labels fit on screen. If more labels exist than fit, it widens the plot area and
 * turns on horizontal panning, and checkEvent keeps that pan inside the widened area. Taps on a
 * bar show a tooltip, and render() paints the chart, then the axis titles and legend once draw()
 * has run.
 */
package com.veltator.zhihuiyun.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.LogUtils;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.ScreenUtils;
import com.veltator.zhihuiyun.util.ToastUtils;
import com.veltator.zhihuiyun.view.chartView.bar.BarChart;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarData;
import org.xclcharts.event.click.BarPosition;
import org.xclcharts.renderer.XEnum;

/**
 * 条形图
 */
public class BarChartView extends BaseChartView {
    private String TAG = BarChartView.class.getName();

    /**
     * Text paint for tooltip lines; triggerClick sets its colour and size before each use.
     */
    private Paint mPaintTooltips = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarChart chart = new BarChart();
    /**
     * Series actually drawn; makeLabelFormat replaces each element's data set in place, so the
     * caller's BarData objects are changed too.
     */
    private List<BarData> chartData = new LinkedList<>();

    /**
     * Series whose values at the tapped bar index make up the tooltip while isExtra is true; each
     * needs at least as many values as the drawn series.
     */
    private List<BarData> extraData = new LinkedList<>();
    private boolean isGradient = false;
    private int beginColor = 0;
    private int endColor = 0;
    private boolean isExtra = false;
    /**
     * Last touch position used for panning: 0 after ACTION_UP, -1 after a second pointer lifts,
     * and a move pans only while both are above 0.
     */
    private float oldX = 0;
    private float oldY = 0;

    public BarChartView(Context context) {
        super(context);
        initView();
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setGradient(boolean gradient) {
        isGradient = gradient;
    }

    public void setGradient(boolean gradient, int beginColor, int endColor) {
        isGradient = gradient;
        this.beginColor = beginColor;
        this.endColor = endColor;
    }

    public void draw() {
        isReady = true;
        chartRender();
        refreshChart();
    }

    public void setData(List<BarData> data) {
        // A null list empties the current data rather than keeping the previous series, so a later
        // draw() shows an empty chart.
        if (data == null) {
            ToastUtils.showToast(getContext(), "图表没有数据");
            chartData.clear();
            return;
        }
        // Keeps the caller's list itself, not a copy.
        chartData = data;
    }

    public void setExtraData(List<BarData> data) {
        // Stays true until noData() is called, so every later tap lists the extra series.
        isExtra = true;
        extraData = data;
    }

    public void noData(boolean showLegend) {
        this.setShowLegend(showLegend);
        this.isExtra = false;
        // Redraws with whatever data and labels are currently held.
        draw();
    }

    private void initView() {
        this.setShowItemLabel(true, Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the chart's drawing range equal to the view size.
        chart.setChartRange(w, h);
    }

    private void makeLabelFormat() {
        if (!isDateLabelsValue) return;
        // With no labels or no data there is nothing to realign, so the axis just takes the full
        // date label list.
        if (chartLabels.isEmpty() || chartData.isEmpty()) {
            chartLabels.clear();
            chartLabels.addAll(dateLabels);
            return;
        }
        List<String> selectedXLabels = new LinkedList<>();

        // Labels containing '-' or '/' are treated as raw dates and converted to the same text
        // form as dateLabels, so that the two can be compared.
        if (chartLabels.get(0).contains("-") || chartLabels.get(0).contains("/")) {
            for (String s : chartLabels) {
                selectedXLabels.add(DateUtil.getFormatLabel(s, dateLabels.get(0)));
            }
        } else {
            selectedXLabels = chartLabels;
        }
        // Rebuilds each series with one value per date label, e.g. dateLabels [1日,2日,3日], labels
        // [1日,3日], values [5,7] give [5, minY, 7]; a value equal to minY goes through
        // getMinY(minY), and a series with a null data set ends up with an empty list.
        int dataNum = chartData.size();
        for (int i = 0; i < dataNum; i++) {
            List<Double> oneData = new LinkedList<>();
            for (String s : dateLabels) {
                List<Double> dataSet = chartData.get(i).getDataSet();
                if (dataSet == null) continue;
                boolean hasHit = false;
                for (int j = 0; j < dataSet.size() && j < selectedXLabels.size(); j++) {
                    if (s.equals(selectedXLabels.get(j))) {
                        Double value = dataSet.get(j);
                        if (value.compareTo(minY) == 0) {
                            value = getMinY(minY);
                        }
                        oneData.add(value);
                        hasHit = true;
                        break;
                    }
                }
                if (!hasHit) {
                    oneData.add(minY);
                }
            }
            chartData.get(i).setDataSet(oneData);
        }
        // The axis now uses the full date list, matching the rebuilt series lengths.
        chartLabels.clear();
        chartLabels.addAll(dateLabels);
    }

    /**
     * 设置x轴显示标签个数
     */
    private void checkLabelNum() {
        // With no labels, both the label count and extraAreaNum keep their old values.
        if (chartLabels.size() > 0) {
            if (chartData.size() > 1) {
                // More series per group leave room for fewer groups, e.g. 2 series give round(24 /
                // 3) = 8 labels and 3 series give 6.
                setLabelNum((int) Math.round(24.0 / ((double) chartData.size() + 1)));
                // Counts the labels beyond area_num; a positive value makes chartRender widen the
                // plot and enable panning.
                extraAreaNum = chartLabels.size() - area_num;
            } else {
                String label = chartLabels.get(0);
                if (label.endsWith("日")) {
                    setLabelNum(11);
                } else {
                    setLabelNum(13);
                }
                extraAreaNum = chartLabels.size() - area_num;
            }
        }
    }

    private void chartRender() {
        try {
            //设置图表的外间边距
            int[] ltrb = getBarLnDefaultSpadding();
            chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);

            // Must run before checkLabelNum, because it can replace chartLabels and so change the
            // label count.
            makeLabelFormat();
            checkLabelNum();

            if (extraAreaNum > 0) {

                this.bindTouch(this, chart, 1f);
                // Widens the plot by a fixed EXTRA_WIDTH per extra label; checkEvent uses the same
                // product as the pan limit.
                chart.getPlotArea().extWidth(extraAreaNum * EXTRA_WIDTH);
                chart.disableScale();
                chart.enablePanMode();
                chart.enabledCtlPanRange();
                chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);
                chart.setXTickMarksOffsetMargin(AREA_MARGIN + 5);
            } else {
                // Without extra labels, touch binding is reset and the plot keeps its normal
                // width, so the chart cannot pan.
                this.restTouchBind();

                chart.getPlotArea().extWidth(0f);
            }

            chart.setDataSource(chartData);
            chart.setCategories(chartLabels);
            chart.getBar().setItemLabelVisible(showItemLabel);

            chart.getBar().getItemLabelPaint().setColor(itemLabelColor);

            chart.getBar().getItemLabelPaint().setTextSize(ScreenUtils.spToPx(getContext(), 9));

            chart.getBar().setBarTickSpacePercent(0.4f);
            chart.setBarCenterStyle(XEnum.BarCenterStyle.SPACE);

            if (isGradient) {
                chart.getBar().setBarStyle(XEnum.BarStyle.GRADIENT);
                chart.setGradient(beginColor, endColor);
            } else {
                chart.getBar().setBarStyle(XEnum.BarStyle.FILL);
            }
            // Bar value labels are rounded to whole numbers.
            chart.setItemLabelFormatter(d -> new DecimalFormat("#0").format(d));
            //图表的背景图
            initBackground(chart);

            //显示图例
            initLegend(chart);

        } catch (Exception e) {
            // Any failure while configuring is printed and swallowed, so draw() still refreshes.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap is handled on release, before the pan check, so the tooltip shows even when the
        // finger moved.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isClickable) {
                this.triggerClick(event.getX(), event.getY());
            }
        }
        // When checkEvent reports true (no pan area, or the pan was clamped), the chart is
        // refreshed here; otherwise the base class handles the event. Either way the event is
        // consumed.
        if (checkEvent(event)) {
            refreshChart();
            return true;
        }
        super.onTouchEvent(event);
        return true;
    }

    private boolean checkEvent(MotionEvent event) {
        // Without an extra area there is no pan to limit, so every event only asks for a refresh.
        if (extraAreaNum <= 0) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldX = event.getX(0);
                oldY = event.getY(0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldX > 0 && oldY > 0) {
                    float xDiff = event.getX(0) - oldX;
                    float yDiff = event.getY(0) - oldY;
                    // Moves under 1 px are ignored without updating oldX, so small moves add up
                    // until they pass the threshold.
                    if (Math.abs(xDiff) < 1) {
                        return false;
                    }
                    oldX = event.getX(0);
                    float[] originalXY = chart.getTranslateXY();
                    // Keeps the horizontal translation within [-extraAreaNum * EXTRA_WIDTH, 0],
                    // e.g. translation -100 plus a move of +150 gives 50, which is clamped to 0.
                    if (originalXY[0] + xDiff > 0) {
                        chart.setTranslateXY(0, originalXY[1]);
                        return true;
                    } else if (Math.abs(originalXY[0] + xDiff) > (extraAreaNum) * EXTRA_WIDTH) {
                        chart.setTranslateXY(-extraAreaNum * EXTRA_WIDTH, originalXY[1]);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                oldX = 0;
                oldY = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                oldX = -1;
                oldY = -1;
                break;
        }
        return false;
    }

    //触发监听
    private void triggerClick(float x, float y) {
        // A tap outside every bar only redraws.
        BarPosition record = chart.getPositionRecord(x, y);
        if (null == record) {
            invalidate();
            return;
        }
        BarData lData = chartData.get(record.getDataID());
        // Value of the tapped bar, found by its series index and its index within that series.
        Double lineDataValue = lData.getDataSet().get(record.getDataChildID());
        chart.showFocusRectF(record.getRectF());
        chart.getFocusPaint().setStrokeWidth(3);
        chart.getFocusPaint().setColor(Color.RED);
        chart.getFocusPaint().setTextAlign(Paint.Align.CENTER);
        mPaintTooltips.setColor(Color.WHITE);
        mPaintTooltips.setTextSize(ScreenUtils.spToPx(getContext(), 12));
        chart.getToolTip().getBackgroundPaint().setColor(Color.rgb(13, 47, 102));
        // Tooltip is anchored at the centre of the tapped bar.
        float x1 = record.getRectF().centerX();
        float y1 = record.getRectF().centerY();
        chart.getToolTip().setCurrentXY(x1, y1);
        chart.getToolTip().setStyle(XEnum.DyInfoStyle.CAPRECT);
        DecimalFormat df = new DecimalFormat("#0");
        if (isExtra) {
            for (BarData barData : extraData) {
                // One line per extra series at the tapped bar's index, with the Y unit appended.
                String f = barData.getKey() + ":" + df.format(barData.getDataSet().get(record.getDataChildID())) + unitY;
                chart.getToolTip().addToolTip(f, mPaintTooltips);
            }
        } else {
            // Without extra series, the tooltip shows only the tapped series name and value, with
            // no unit.
            String f = lData.getKey() + ":" + df.format(lineDataValue);
            chart.getToolTip().addToolTip(f, mPaintTooltips);
        }

        chart.getToolTip().setAlign(Paint.Align.CENTER);
        invalidate();
    }

    /**
     * 数据
     */
    private LinkedList<BarData> getData() {
        // Builds one series of 24 random values between minY and maxY - step.
        LinkedList<BarData> chartData = new LinkedList<>();
        LinkedList<Double> data = new LinkedList<>();
        for (int i = 0; i < 24; i++) {
            data.add(MathUtil.getRandom(minY, maxY - step));
        }
        BarData barData = new BarData("工作", data, Color.BLUE);
        chartData.add(barData);
        return chartData;
    }

    /**
     * X轴的显示
     */
    private LinkedList<String> getDateLabels() {
        // Day labels 0日 to 23日, one per value of getData().
        LinkedList<String> linkedList = new LinkedList<>();

        for (int i = 0; i < 24; i++) {
            linkedList.add(i + "日");
        }
        return linkedList;
    }

    private LinkedList<BarData> getData1() {
        LinkedList<BarData> chartData = new LinkedList<>();
        LinkedList<Double> data = new LinkedList<>();
        // Values for 0–5 and 9–29, 27 in all, matching the gaps in getLabels1().
        for (int i = 0; i < 6; i++) {
            data.add(MathUtil.getRandom(minY + step, maxY - step));
        }
        for (int i = 9; i < 30; i++) {
            data.add(MathUtil.getRandom(minY + step, maxY - step));
        }


        BarData barData = new BarData("工作", data, Color.BLUE);
        chartData.add(barData);
        return chartData;
    }

    private LinkedList<String> getLabels1() {
        LinkedList<String> linkedList = new LinkedList<>();
        for (int i = 0; i < 6; i++) {
            linkedList.add(i + "日");
        }
        for (int i = 9; i < 30; i++) {
            linkedList.add(i + "日");
        }
        return linkedList;
    }

    /**
     * Fixed list of six category labels.
     */
    private LinkedList<String> getLabels() {
        LinkedList<String> labels = new LinkedList<>();
        labels.add("植入设备");
        labels.add("标养架");
        labels.add("同养架");
        labels.add("主机");
        labels.add("喷淋装置");
        labels.add("摄像头");
        return labels;
    }

    @Override
    public void render(Canvas canvas) {
        try {
            // The chart itself is always rendered; axis titles, legend and the top border line
            // wait until draw() has set isReady.
            chart.render(canvas);
            if (isReady) {
                drawAxisTitle(canvas, chart, unitX, unitY, XEnum.AxisTitleStyle.ENDPOINT);
                legendRender.renderBarKey(canvas, chartData);
                if (isHorLine) {
                    // Draws a line along the top edge of the plot area with the horizontal grid
                    // paint.
                    canvas.drawLine(chart.getPlotArea().getLeft(), chart.getPlotArea().getTop(), chart.getPlotArea().getRight(), chart.getPlotArea().getTop(), chart.getPlotGrid().getHorizontalLinePaint());
                }
            }
        } catch (Exception e) {
            // Render errors are logged and the frame is left as drawn so far.
            LogUtils.e(TAG, e.toString());
        }
    }
}
