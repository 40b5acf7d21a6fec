/*
 * Draws area series with XCL-Charts and lets the user pan and tap them. Callers fill series with
 * setData, may set bounds with setExtraData, then call draw, which marks the view ready, rebuilds
 * the chart in chartRender and refreshes it. render then paints the chart and, once ready, the
 * axis titles and legend. chartRender aligns each series to the shared date labels, widens the
 * plot and enables horizontal panning when labels overflow, and adds red anchors for out-of-range
 * points. checkEvent clamps panning, and a lift on a clickable chart shows a tooltip for the hit
 * point.
 */
package com.veltator.zhihuiyun.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.ScreenUtils;
import com.veltator.zhihuiyun.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.AreaChart;
import org.xclcharts.chart.AreaData;
import org.xclcharts.event.click.PointPosition;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.info.AnchorDataPoint;

public class AreaChartView extends BaseChartView {

    private String TAG = AreaChartView.class.getName();

    /**
     * Text paint for the tap tooltip; its colour and size are set on each tap in triggerClick.
     */
    private Paint mPaintTooltips = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AreaChart chart = new AreaChart();//面积图
    /**
     * Holds the series passed to setData; makeLabelFormat may later replace their point lists with
     * aligned ones.
     */
    private LinkedList<AreaData> chartData = new LinkedList<AreaData>();//图表主体数据

    private boolean isExtra = false;//是否传入自定义的超标
    private double max = 0;//超上限标注
    private double min = 0;//超下限标注
    /**
     * Last handled touch position, used as the origin of each pan step in checkEvent; only oldX
     * advances on a step, while oldY just gates the move branch.
     */
    private float oldX = 0;
    private float oldY = 0;
    private float newX = 0;
    private float newY = 0;

    public AreaChartView(Context context) {
        super(context);
        initView();
    }

    public AreaChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AreaChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Replaces the series. The list is cleared first, so a null argument leaves the chart empty
     * and only shows a toast; each item is styled in place before being stored.
     */
    public void setData(List<AreaData> dataSet) {
        chartData.clear();

        if (dataSet == null) {
            ToastUtils.showToast(getContext(), "图表没有数据");
            return;
        }

        for (AreaData l : dataSet) {
            chartData.add(setDataColor(l));
        }
    }


    /**
     * 设置对应Item的数据颜色
     */
    private AreaData setDataColor(AreaData l) {
        // The line colour sets both the line and the dot colour. The gradient runs from the item's
        // own begin colour to a fixed dark end colour.
        int index = l.getLineColor();
        int fillColor = index;
        int posPointColor = index;
        int AreaBeginColor = l.getAreaBeginColor();//开始渲染色
        int AreaEndColor = Color.rgb(50, 60, 70);//消除渲染色

        l.setApplayGradient(true);
        l.getLabelOptions().hideBackground();
        l.getLabelOptions().hideBorder();
        l.setAreaBeginColor(AreaBeginColor);
        l.setAreaEndColor(AreaEndColor);


        //锚值点颜色取值
        l.getDotPaint().setColor(posPointColor);
        l.setLineColor(fillColor);

        // A non-zero itemLabelColor sets the label colour for every series; zero falls back to
        // each series' line colour.
        if (itemLabelColor != 0) {
            l.getDotLabelPaint().setColor(itemLabelColor);
        } else {
            l.getDotLabelPaint().setColor(l.getLineColor());
        }

        l.setLabelVisible(showItemLabel);
        return l;
    }

    /**
     * 是否要对超标红显示
     *
     * @param max 上限
     * @param min 下限
     */
    public void setExtraData(double max, double min) {
        // The bounds are exclusive: getAnchorData marks a point only when it is above max or below
        // min, so a value equal to a bound is not marked. The bounds take effect on the next draw.
        this.isExtra = true;
        this.max = max;
        this.min = min;
    }

    public void draw() {
        // isReady gates the axis titles and legend in render, so they appear only after the first
        // draw.
        isReady = true;
        chartRender();
        refreshChart();
    }

    public void noData(boolean showLegend) {
        this.setShowLegend(showLegend);
        // Turns off out-of-range marking and redraws with whatever series and labels are currently
        // held.
        isExtra = false;
        draw();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Keeps the chart's drawing range equal to the view size on every resize.
        chart.setChartRange(w, h);
    }

    /**
     * Aligns each series to dateLabels, giving one value per date label: the value whose own label
     * matches, or minY where none does. For example, dateLabels 0:00,1:00,2:00 with labels
     * 0:00,2:00 and values 5,7 give 5, minY, 7. Afterwards chartLabels equals dateLabels.
     */
    private void makeLabelFormat() {
        if (!isDateLabelsValue) {
            return;//数据不完整无需格式化处理
        }

        // With no labels or no series nothing can be matched, so the axis just takes the date
        // labels.
        if (chartLabels.isEmpty() || chartData.isEmpty()) {
            chartLabels.clear();
            chartLabels.addAll(dateLabels);
            return;
        }

        LinkedList<String> realLabels = new LinkedList<String>();
        // Only the first label is checked. If it contains - or /, every label is passed to
        // DateUtil.getFormatLabel along with the first date label, so that labels can be compared
        // with dateLabels.
        if (chartLabels.get(0).contains("-") || chartLabels.get(0).contains("/")) {
            //数据格式化到曲线图统一横坐标标签
            for (String label : chartLabels) {
                realLabels.add(DateUtil.getFormatLabel(label, dateLabels.get(0)));
            }
        } else {
            for (String label : chartLabels) {
                realLabels.add(label);
            }
        }

        int areaSize = chartData.size();//数据系列个数
        for (int i = 0; i < areaSize; i++) {
            List<Double> items = new LinkedList<Double>();
            for (String date : dateLabels) {
                List<Double> data = chartData.get(i).getLinePoint();
                // A series with no point list skips every date, so it ends up with an empty data
                // set.
                if (data == null) continue;
                boolean findData = false;
                for (int k = 0; k < data.size(); k++) {
                    // Values past the end of the label list are never matched, and neither are
                    // labels past the end of the value list.
                    if (k >= realLabels.size()) {
                        break;
                    }

                    if (date.equals(realLabels.get(k))) {
                        findData = true;
                        Double val = data.get(k);
                        if (val.compareTo(minY) == 0) {
                            val = getMinY(minY);//最小值点替换为可绘制的值，不影响超下限标注
                        }
                        items.add(val);
                        break;
                    }
                }
                if (!findData) {
                    // A date with no matching label gets minY, which getAnchorData later treats as
                    // no data.
                    items.add(minY);
                }
            }
            chartData.get(i).setDataSet(items);
        }
        chartLabels.clear();
        chartLabels.addAll(dateLabels);
    }

    /**
     * 根据标签个数重置面积区间个数
     */
    private void checkLabelNum() {
        // Labels ending in 日 get a label count of 11, others 13. The surplus of labels over
        // area_num becomes extraAreaNum; for example, if area_num is 13, then 24 labels leave 11
        // extra. An empty label list leaves extraAreaNum unchanged.
        if (chartLabels.size() > 0) {
            if (chartLabels.get(0).endsWith("日")) {
                setLabelNum(11);
            } else {
                setLabelNum(13);
            }
            extraAreaNum = chartLabels.size() - area_num;//总面积条块数超过有效数据面积条块区间个数多余部分
        }
    }

    private void chartRender() {
        try {

            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int[] barLnDefaultSpadding = getBarLnDefaultSpadding();
            chart.setPadding(barLnDefaultSpadding[0], barLnDefaultSpadding[1], barLnDefaultSpadding[2], barLnDefaultSpadding[3]);

            // Labels are aligned before they are counted, because the label count decides the
            // panning width below.
            makeLabelFormat();

            checkLabelNum();

            // Each extra label widens the plot by EXTRA_WIDTH and switches the chart from scaling
            // to horizontal panning; checkEvent clamps the pan to that same extra width.
            if (extraAreaNum > 0) {
                chart.getPlotArea().extWidth(extraAreaNum * EXTRA_WIDTH);
                chart.disableScale();
                chart.enablePanMode();
                chart.enabledCtlPanRange();
                chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);
                bindTouch(this, chart, 1.0f);
                chart.setXTickMarksOffsetMargin(AREA_MARGIN);
            } else {
                // With no surplus labels, the touch binding is reset and the plot keeps its normal
                // width.
                restTouchBind();
                chart.getPlotArea().extWidth(0f);
            }

            chart.setCategories(chartLabels);
            chart.setDataSource(chartData);

            //曲线光滑
            chart.setCrurveLineStyle(XEnum.CrurveLineStyle.BEZIERCURVE);

            chart.setAreaAlpha(200);

            // Anchors are rebuilt on every render and cleared when marking is off.
            if (isExtra) {
                chart.setAnchorDataPoint(getAnchorData());
            } else {
                chart.setAnchorDataPoint(null);
            }

            //背景色及网格
            initBackground(chart);

            initLegend(chart);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }

    private LinkedList<AnchorDataPoint> getAnchorData() {
        LinkedList<AnchorDataPoint> ls = new LinkedList<AnchorDataPoint>();

        AnchorDataPoint adp;
        for (int i = 0; i < chartData.size(); i++) {
            for (int j = 0; j < chartData.get(i).getLinePoint().size(); j++) {
                Double val = chartData.get(i).getLinePoint().get(j);
                // Values equal to minY are placeholders for dates with no data, so they are never
                // marked.
                if (val.compareTo(minY) == 0) {
                    continue;
                }
                if (val.compareTo(max) > 0 || val.compareTo(min) < 0) {
                    // Each anchor names its series index i and point index j, and is drawn as a
                    // filled red circle of radius 10.
                    adp = new AnchorDataPoint(i, j, XEnum.AnchorStyle.CIRCLE);
                    adp.setBgColor(Color.RED);
                    adp.setRadius(10);
                    adp.setAreaStyle(XEnum.DataAreaStyle.FILL);

                    adp.setAnchorStyle(XEnum.AnchorStyle.CIRCLE);
                    ls.add(adp);
                }
            }
        }

        return ls;
    }

    /**
     * Builds 24 hourly labels, from 0:00 to 23:00.
     */
    private LinkedList<String> getDateLabels() {
        LinkedList<String> dataLabels = new LinkedList<>();
        for (int i = 0; i < 24; i++) {
            dataLabels.add(i + ":00");
        }

        return dataLabels;
    }

    /**
     * Builds the same 24 hourly labels as getDateLabels.
     */
    private LinkedList<String> getLabels() {
        LinkedList<String> labels = new LinkedList<>();
        for (int i = 0; i < 24; i++) {
            labels.add(i + ":00");
        }
        return labels;
    }

    /**
     * Builds two 24-point series of values from MathUtil.getRandom, both in green. The first uses
     * bounds minY and maxY - step; the second uses minY + step and maxY - step.
     */
    private LinkedList<AreaData> getData() {
        //随机生成的两组数据
        LinkedList<AreaData> chartData = new LinkedList<AreaData>();
        LinkedList<Double> dataSeries1 = new LinkedList<>();
        LinkedList<Double> dataSeries2 = new LinkedList<>();
        for (int i = 0; i < 24; i++) {
            double val1 = MathUtil.getRandom(minY, (maxY - step));
            double val2 = MathUtil.getRandom((minY + step), (maxY - step));
            dataSeries1.add(val1);
            dataSeries2.add(val2);
        }
        chartData.add(new AreaData("温度", dataSeries1,
                ContextCompat.getColor(getContext(), R.color.green),
                ContextCompat.getColor(getContext(), R.color.green)));
        chartData.add(new AreaData("湿度", dataSeries2,
                ContextCompat.getColor(getContext(), R.color.green),
                ContextCompat.getColor(getContext(), R.color.green)));

        return chartData;
    }

    @Override
    public void render(Canvas canvas) {
        try {
            // The chart itself is drawn on every pass, while the axis titles and legend wait for
            // draw to set isReady. Exceptions are logged, not rethrown.
            chart.render(canvas);

            if (isReady) {
                drawAxisTitle(canvas, chart, unitX, unitY, XEnum.AxisTitleStyle.ENDPOINT);

                //标签/图例
                legendRender.renderAreaKey(canvas, chartData);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }


    private void initView() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A lift on a clickable chart shows the tooltip before the pan check runs.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isClickable) {
                triggerClick(event.getX(), event.getY());
            }
        }

        // When checkEvent returns true, the chart is redrawn; otherwise the view's default
        // handling runs. Either way the event is consumed, so the rest of the gesture keeps
        // arriving.
        if (checkEvent(event)) {
            refreshChart();
            return true;
        }

        super.onTouchEvent(event);
        return true;
    }

    /**
     * 校验当前事件是否是重绘事件，真返回值为返回
     *
     * @param event
     * @return
     */
    private boolean checkEvent(MotionEvent event) {
        // Without extra width there is nothing to pan, so every event just triggers a redraw.
        if (extraAreaNum <= 0) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldX = event.getX(0);
                oldY = event.getY(0);
                break;
            case MotionEvent.ACTION_MOVE:
                // The move is measured from the last handled point; after a pointer-up the
                // coordinates are set to -1, so further moves are ignored until the next down.
                if (oldX > 0f && oldY > 0f) {
                    newX = event.getX(0);
                    newY = event.getY(0);

                    float moveX = newX - oldX;
                    // Moves under one pixel return without updating oldX, so small moves add up
                    // until they pass the threshold.
                    if (Math.abs(moveX) < 1) {
                        return true;
                    }
                    oldX = newX;

                    float[] xy = chart.getTranslateXY();
                    // The translation may not go above 0 or below -extraAreaNum * EXTRA_WIDTH. For
                    // example, with translation -10 and a 15 px move right, -10 + 15 = 5 > 0, so
                    // it is reset to 0.
                    if (xy[0] + moveX > 0f) {
                        chart.setTranslateXY(0, xy[1]);
                        return true;
                    }

                    if (Math.abs(xy[0] + moveX) > extraAreaNum * EXTRA_WIDTH) {
                        chart.setTranslateXY(-extraAreaNum * EXTRA_WIDTH, xy[1]);
                        return true;
                    }
                }

                break;

            case MotionEvent.ACTION_POINTER_UP:
                oldX = -1;
                oldY = -1;
                break;
            case MotionEvent.ACTION_UP:
                // A lift sets the origin to 0, which also fails the move check until the next
                // down.
                oldX = 0f;
                oldY = 0f;
                break;
            default:
                break;
        }
        // Returning false hands the event to the default touch handling without an extra redraw
        // here.
        return false;
    }

    //触发监听
    private void triggerClick(float x, float y) {
        // Hit-tests the tap; with no point under it, the view is only invalidated.
        PointPosition record = chart.getPositionRecord(x, y);
        if (null == record) {
            this.invalidate();
            return;
        }

        // The record gives the series index and the point index within it, which are used to read
        // the tapped value.
        AreaData lData = chartData.get(record.getDataID());
        Double lPos = lData.getLinePoint().get(record.getDataChildID());

        // The focus ring is drawn in red at 1.5 times the point radius.
        chart.showFocusPointF(record.getPosition(),
                record.getRadius() + record.getRadius() * 0.5f);
        chart.getFocusPaint().setStrokeWidth(3);
        chart.getFocusPaint().setColor(Color.RED);
        chart.getFocusPaint().setTextAlign(Paint.Align.CENTER);

        mPaintTooltips.setColor(Color.WHITE);
        mPaintTooltips.setTextSize(ScreenUtils.spToPx(getContext(), 12));
        chart.getToolTip().getBackgroundPaint().setColor(Color.rgb(13, 47, 102));
        chart.getToolTip().setCurrentXY(record.getPosition().x, record.getPosition().y);
        chart.getToolTip().setStyle(XEnum.DyInfoStyle.RECT);

        // The value is shown as a whole number after the series key and a colon; for example, 23.6
        // becomes "24".
        DecimalFormat formatter1 = new DecimalFormat("#0");
        String label = formatter1.format(lPos);
        chart.getToolTip().addToolTip(lData.getLineKey() + ":" + label, mPaintTooltips);
        chart.getToolTip().setAlign(Paint.Align.RIGHT);
        this.invalidate();
    }

}
