/*
 * Draws a stacked bar chart with the XCL-Charts StackBarChart, taking line, axis, background,
 * legend and touch settings from BaseChartView. Callers pass series through setData and categories
 * through setLabels, then call draw, which marks the view ready, configures the chart and calls
 * refreshChart. render paints the chart and, once ready, adds legend keys and the Y-axis unit
 * text. On a touch release, if the view is clickable, the tapped bar segment gets a focus
 * rectangle and a tooltip showing its category and value.
 */
package com.veltator.zhihuiyun.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.LogUtils;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.ScreenUtils;
import com.veltator.zhihuiyun.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarData;
import org.xclcharts.chart.StackBarChart;
import org.xclcharts.event.click.BarPosition;
import org.xclcharts.renderer.XEnum;

public class StackBarChartView extends BaseChartView {
    private static final String TAG = StackBarChartView.class.getName();
    /**
     * Tooltip text paint; its color and size are set again on every click.
     */
    Paint pToolTip = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StackBarChart chart = new StackBarChart();
    /**
     * Each BarData is one stacked layer, and its value list is indexed by category position.
     */
    private LinkedList<BarData> chartData = new LinkedList<BarData>();

    public StackBarChartView(Context context) {
        super(context);
        initView();
    }

    public StackBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StackBarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * A null argument empties the current list and shows a toast. Otherwise the caller's list is
     * held by reference, so later edits to it appear at the next render.
     */
    public void setData(LinkedList<BarData> chartData) {
        if (chartData == null) {
            ToastUtils.showToast(getContext(), "图表没有数据");
            this.chartData.clear();
        } else {
            this.chartData = chartData;
        }
    }

    @Override
    public void setLabels(List<String> chartLabels) {
        this.chartLabels = chartLabels;
    }

    /**
     * isReady is set first so render also draws legend keys. chartRender runs before refreshChart
     * so categories and data are in place.
     */
    public void draw() {
        isReady = true;
        chartRender();
        refreshChart();
    }

    /**
     * Sets legend visibility, then draws with whatever data and labels are currently held.
     */
    public void noData(boolean isShowLegend) {
        setShowLegend(isShowLegend);
        draw();
    }


    private void initView() {
        setChartLine(true, true);
        setChartAxis(true, true, Color.rgb(42, 146, 235));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The chart lays out against the view's size, so it needs the new width and height on
        // every resize.
        chart.setChartRange(width, height);
    }

    private void chartRender() {
        try {
            //设置绘图区默认缩进px值,留置空间显示Axis,Axis Title....
            int[] ltrb = getBarLnDefaultSpadding();
            chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);
            chart.setCategories(chartLabels);
            chart.setDataSource(chartData);
            chart.getBar().setItemLabelVisible(true);
            chart.getBar().getItemLabelPaint().setColor(Color.WHITE);
            chart.getBar().setItemLabelAnchorOffset(0);
            // Each segment's value is drawn white, bold and 6sp at the segment's bottom with no
            // offset.
            chart.getBar().setItemLabelStyle(XEnum.ItemLabelStyle.BOTTOM);
            chart.getBar().getItemLabelPaint().setTypeface(Typeface.DEFAULT_BOLD);
            chart.getBar().getItemLabelPaint().setTextSize(ScreenUtils.spToPx(getContext(), 6));
            chart.getBar().setBarStyle(XEnum.BarStyle.FILL);
            chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);
            chart.setBarCenterStyle(XEnum.BarCenterStyle.TICKMARKS);
            initBackground(chart);
            initLegend(chart);
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
    }


    /**
     * Builds four series of six random values each, one value per label from getLabels; for
     * example, the second series holds values drawn with bounds 5 and 20.
     */
    private LinkedList<BarData> getData() {
        LinkedList<BarData> barDataList = new LinkedList<BarData>();
        List<Double> chadanData = new LinkedList<>();
        List<Double> gongzuoData = new LinkedList<Double>();
        List<Double> xiuxiData = new LinkedList<Double>();
        List<Double> guzhangData = new LinkedList<Double>();
        for (int i = 0; i < 6; i++) {
            chadanData.add(MathUtil.getRandom(2,5));
            gongzuoData.add(MathUtil.getRandom(5,20));
            xiuxiData.add(MathUtil.getRandom(5,10));
            guzhangData.add(MathUtil.getRandom(2,5));
        }
        barDataList.add(new BarData("欠费", chadanData, ContextCompat.getColor(getContext(), R.color.purple)));
        barDataList.add(new BarData("工作", gongzuoData, ContextCompat.getColor(getContext(), R.color.yellow)));
        barDataList.add(new BarData("休息", xiuxiData, ContextCompat.getColor(getContext(), R.color.gray)));
        barDataList.add(new BarData("故障", guzhangData, ContextCompat.getColor(getContext(), R.color.red)));
        return barDataList;
    }

    /**
     * Six categories whose order matches the value indexes in getData's series.
     */
    private LinkedList<String> getLabels() {
        LinkedList<String> chartLabels = new LinkedList<>();
        chartLabels.add("植入设备");
        chartLabels.add("标养室");
        chartLabels.add("同样室");
        chartLabels.add("主机");
        chartLabels.add("喷淋装置");
        chartLabels.add("摄像头");
        return chartLabels;
    }

    @Override
    public void render(Canvas canvas) {
        try {
            chart.render(canvas);
            //画出数据关键字
            if (isReady) {
                // Legend keys are drawn only after draw has run.
                legendRender.renderBarKey(canvas, chartData);
                Paint pt = chart.getDataAxis().getTickLabelPaint();
                float first_startX = chart.getPlotArea().getLeft();
                // The unit sits at the plot area's left edge, one tick-label font height plus 5 px
                // below its bottom. It uses the axis tick paint so it matches the axis labels.
                float first_startY = chart.getPlotArea().getBottom() + MathUtil.getFontHeight(pt) + 5;
                canvas.drawText("(" + unitY + ")", first_startX, first_startY, pt);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps getting the gesture through ACTION_UP.
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isClickable) {
                triggerClick(event.getX(), event.getY());
            }
        }
        return true;
    }


    private void triggerClick(float x, float y) {
        // A null record means no bar was hit; the view is just redrawn.
        BarPosition record = chart.getPositionRecord(x, y);
        if (null == record) {
            invalidate();
            return;
        }

        // The data ID selects the series, and an out-of-range ID is ignored without a redraw.
        if (record.getDataID() >= chartData.size()) {
            return;
        }

        BarData bData = chartData.get(record.getDataID());

        // The child ID indexes both the series' values and chartLabels, so every data set must
        // follow the label order and must not be longer than the labels.
        int i = record.getDataChildID();
        Double bValue = bData.getDataSet().get(i);
        String iKey = chartLabels.get(i);

        chart.showFocusRectF(record.getRectF());

        chart.getFocusPaint().setStrokeWidth(3);
        chart.getFocusPaint().setColor(Color.RED);
        chart.getFocusPaint().setTextAlign(Paint.Align.CENTER);

        pToolTip.setColor(Color.WHITE);
        pToolTip.setTextSize(ScreenUtils.spToPx(getContext(), 12));

        chart.getToolTip().getBackgroundPaint().setColor(Color.rgb(13, 47, 102));

        float toolTipX = record.getRectF().centerX();
        float toolTipY = record.getRectF().centerY();
        chart.getToolTip().setCurrentXY(toolTipX, toolTipY);

        chart.getToolTip().setStyle(XEnum.DyInfoStyle.RECT);

        // "#0" prints a whole number, e.g. 12.6 becomes "13", giving "主机:13" for that category.
        String valueStr=new DecimalFormat("#0").format(bValue);
        // The tooltip is finally anchored at the touch point.
        chart.getToolTip().setCurrentXY(x, y);
        chart.getToolTip().addToolTip(iKey + ":" + valueStr, pToolTip);
        chart.getToolTip().setAlign(Paint.Align.RIGHT);

        invalidate();
    }

}
