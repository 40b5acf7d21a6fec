/*
 * Draws a grid chart in which each series passed to setData is a row and each category label is a
 * column, with a filled circle and its whole-number value in every cell whose value exceeds 0.1.
 * An xclcharts BarChart supplies padding, plot area, legend and axis titles, but it only receives
 * copies of the series with empty data sets. The caller's own list in extraData drives the
 * circles, row labels and grid lines. Callers pass data through setData, or call noData, and then
 * call draw, which sets isReady, configures the chart and refreshes it. render paints the BarChart
 * first and then overlays the custom drawing on its plot area.
 */
package com.veltator.zhihuiyun.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.LogUtils;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.ScreenUtils;
import com.veltator.zhihuiyun.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarChart;
import org.xclcharts.chart.BarData;
import org.xclcharts.common.DrawHelper;
import org.xclcharts.event.click.BarPosition;
import org.xclcharts.renderer.XEnum;

public class CircleChartView extends BaseChartView {
    private String TAG = BarChartView.class.getName();

    private Paint mPaintTooltips = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarChart chart = new BarChart();
    /**
     * Series handed to the BarChart: same key and color as the caller's series but each with an
     * empty data set, so the chart lays out legend and plot area without drawing bars.
     */
    private LinkedList<BarData> chartData = new LinkedList<>();
    /**
     * The list exactly as passed to setData, not a copy; its size sets the row count and its
     * values become circles.
     */
    private LinkedList<BarData> extraData = new LinkedList<>();

    public CircleChartView(Context context) {
        super(context);
        initView();
    }

    public CircleChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void draw() {
        isReady = true;
        this.chartRender();
        this.refreshChart();
    }

    /**
     * Null shows a toast and empties both lists, so dataRender later returns early. Otherwise
     * chartData is rebuilt from scratch with one empty-valued copy per entry, in the same order as
     * data.
     */
    public void setData(LinkedList<BarData> data) {
        if (data == null) {
            ToastUtils.showToast(getContext(), "图表没有数据");
            chartData.clear();
            this.extraData = new LinkedList<>();
            return;
        } else {
            chartData.clear();
        }
        this.extraData = data;
        setAxis(3, 0, 1, null, null);
        for (BarData barData : data) {
            BarData barData2 = new BarData();
            LinkedList<Double> dataSet = new LinkedList<>();
            barData2.setColor(barData.getColor());
            barData2.setKey(barData.getKey());
            barData2.setDataSet(dataSet);
            chartData.add(barData2);
        }
    }

    /**
     * 暂无数据
     */
    public void noData(boolean isShowLegend) {
        // A size is never negative, so this passes chartData.size() unchanged, 0 when there are no
        // series.
        setAxis((chartData.size() > 0 ? chartData.size() : 0), 0, 1, null, null);
        setShowLegend(isShowLegend);
        draw();
    }

    private void initView() {
        setChartLine(false, false);
        setChartAxis(false, false, Color.rgb(42, 146, 235));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The chart's range has to match the view before rendering, because its padding and plot
        // area are laid out inside that range.
        super.onSizeChanged(w, h, oldw, oldh);
        //图所占范围大小
        this.chart.setChartRange(w, h);
    }

    private void chartRender() {
        try {
            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int[] ltrb = getBarLnDefaultSpadding();
            // The bottom padding gets 20 extra pixels beyond the default.
            this.chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3] + 20);
            //设置数据源
            this.chart.setDataSource(chartData);
            this.chart.setCategories(chartLabels);
            //显示 标签
            this.chart.getBar().setItemLabelVisible(false);
            this.chart.getBar().getItemLabelPaint().setColor(Color.WHITE);
            this.chart.getBar().getItemLabelPaint().setTextSize(ScreenUtils.spToPx(getContext(), 12));
            //条形之间的间隔占比例
            this.chart.getBar().setBarTickSpacePercent(0.4f);
            this.chart.getBar().setBarStyle(XEnum.BarStyle.FILL);
            this.chart.setBarCenterStyle(XEnum.BarCenterStyle.SPACE);
            //设置样式
            initBackground(chart);
            // Tick labels are painted transparent, so the data-axis numbers are not visible.
            chart.getDataAxis().getTickLabelPaint().setColor(Color.TRANSPARENT);
            //图例
            initLegend(chart);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view, so ACTION_UP arrives and the click acts only when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isClickable) {
                triggerClick(event.getX(), event.getY());
            }
        }
        return true;
    }

    //触发监听
    private void triggerClick(float x, float y) {
        // A null record means no bar lies under the touch; the view is redrawn and no tooltip is
        // added.
        BarPosition record = this.chart.getPositionRecord(x, y);
        if (null == record) {
            this.invalidate();
            return;
        }
        // dataID picks the series and dataChildID the index inside its data set, both looked up in
        // chartData.
        BarData barData = this.chartData.get(record.getDataID());
        Double bValue = barData.getDataSet().get(record.getDataChildID());
        //提示位置显示
        this.chart.showFocusRectF(record.getRectF());
        this.chart.getFocusPaint().setStrokeWidth(3);
        this.chart.getFocusPaint().setColor(Color.RED);
        this.chart.getFocusPaint().setTextAlign(Paint.Align.CENTER);
        //提示框提示内容样式
        mPaintTooltips.setColor(Color.WHITE);
        mPaintTooltips.setTextSize(ScreenUtils.spToPx(getContext(), 12));
        //提示框背景样式
        this.chart.getToolTip()
                .getBackgroundPaint()
                .setColor(Color.rgb(13, 47, 102));
        //起始位置 如不设置坐标以数据中的点为起点,如设置以Chart内的坐标为起点
        float left = record.getRectF().centerX();
        float top = record.getRectF().centerY();
        this.chart.getToolTip()
                .setCurrentXY(left, top);
        //设置背景样式,三角形,连接矩形和数据提示坐标
        this.chart.getToolTip().setStyle(XEnum.DyInfoStyle.RECT);
        // "#0" drops the decimals, so a value of 7.6 is shown as 8.
        DecimalFormat df = new DecimalFormat("#0");
        String name = barData.getKey() + ":" + df.format(bValue);
        this.chart.getToolTip().addToolTip(name, mPaintTooltips);
        this.chart.getToolTip().setAlign(Paint.Align.RIGHT);
        this.invalidate();
    }

    /**
     * Builds sample data: five series, the first with an empty key and no values, the others with
     * six random values each, in the ranges 2–5, 5–20, 5–10 and 2–5.
     */
    private LinkedList<BarData> getData() {
        LinkedList<BarData> charDatas = new LinkedList<>();
        List<Double> dataSet0 = new LinkedList<>();
        List<Double> dataSet1 = new LinkedList<>();
        List<Double> dataSet2 = new LinkedList<>();
        List<Double> dataSet3 = new LinkedList<>();
        LinkedList<Double> dataSet4 = new LinkedList<>();
        for (int i = 0; i < 6; i++) {
            double appPrice1 = MathUtil.getRandom(2.0, 5.0);
            dataSet0.add(appPrice1);
            appPrice1 = MathUtil.getRandom(5.0, 20.0);
            dataSet1.add(appPrice1);
            appPrice1 = MathUtil.getRandom(5.0, 10.0);
            dataSet2.add(appPrice1);
            appPrice1 = MathUtil.getRandom(2.0, 5.0);
            dataSet3.add(appPrice1);
        }

        charDatas.add(new BarData("", new LinkedList<Double>(), ContextCompat.getColor(getContext(), R.color.purple)));
        charDatas.add(new BarData("欠费", dataSet0, ContextCompat.getColor(getContext(), R.color.purple)));
        charDatas.add(new BarData("工作", dataSet1, ContextCompat.getColor(getContext(), R.color.yellow)));
        charDatas.add(new BarData("休息", dataSet2, ContextCompat.getColor(getContext(), R.color.gray)));
        charDatas.add(new BarData("故障", dataSet3, ContextCompat.getColor(getContext(), R.color.red)));

        return charDatas;
    }

    private LinkedList<String> getLabels() {
        LinkedList<String> labels = new LinkedList<>();
        labels.add("植入设备");
        labels.add("标养室");
        labels.add("同样室");
        labels.add("主机");
        labels.add("喷淋装置");
        labels.add("摄像头");
        return labels;
    }

    @Override
    public void render(Canvas canvas) {
        try {
            // The plot-area bounds used by the steps below are read only after the chart has
            // rendered.
            chart.render(canvas);
            // ----render后才有值------begin----
            if (isReady) {
                drawAxisTitle(canvas, this.chart, this.unitX, this.unitY, XEnum.AxisTitleStyle.ENDPOINT);
                this.dataRender(canvas);
                legendRender.renderCircleKey(canvas, this.chartData);
                // Grid lines are painted last, so they lie over the circles.
                drawLines(canvas);
            }
            // ---------------end-----------
        } catch (Exception e) {
            // An exception skips the remaining drawing steps for this frame and is only logged.
            LogUtils.e(TAG, e.toString());
        }
    }

    private void drawLines(Canvas canvas) {
        int chartLength = chartLabels.size() * 3;
        float start1 = chart.getPlotArea().getLeft();
        float y1 = chart.getPlotArea().getBottom();
        float y2 = chart.getPlotArea().getTop();
        float s = chart.getPlotArea().getWidth();
        float space = s / chartLength;
        float s1 = chart.getPlotArea().getHeight();
        float space1 = s1 / extraData.size();
        Paint mp = new Paint();
        mp.setColor(lineColor);
        for (int i = 0; i < chartLength; i++) {
            canvas.drawLine(start1, y1, start1, y2, mp);
            start1 += space;

        }

        float x1 = chart.getPlotArea().getLeft();
        float x2 = chart.getPlotArea().getRight();
        // With a height of 300 and 3 series, space1 is 100, so lines fall 100, 200 and 300 above
        // the bottom, the last one at the top edge.
        float start2 = chart.getPlotArea().getBottom() - space1;
        for (int i = 0; i < extraData.size(); i++) {
            canvas.drawLine(x1, start2, x2, start2, mp);
            start2 -= space1;
        }

        // The left and bottom axis lines are redrawn in blue over the grid.
        mp.setColor(Color.rgb(42, 146, 235));
        canvas.drawLine(chart.getPlotArea().getLeft(), chart.getPlotArea().getBottom(), chart.getPlotArea().getLeft(), chart.getPlotArea().getTop(), mp);
        canvas.drawLine(chart.getPlotArea().getLeft(), chart.getPlotArea().getBottom(), chart.getPlotArea().getPlotRight(), chart.getPlotArea().getBottom(), mp);
    }

    /**
     * Series are drawn bottom-up in list order, one row each, and values are drawn left to right,
     * one per label column. Each value becomes a circle with its number centred on it.
     */
    public void dataRender(Canvas canvas) {
        //画布为空或没有数据时不绘制
        if (null == canvas) return;
        // With no series, nothing is drawn.
        if (extraData.size() < 1) return;
        Paint paintName = new Paint();
        paintName.setAntiAlias(true);
        paintName.setTextSize(ScreenUtils.spToPx(getContext(), 8));
        paintName.setColor(ContextCompat.getColor(getContext(), R.color.bar_color2));
        float startX = chart.getPlotArea().getLeft();
        float startY = chart.getPlotArea().getBottom();
        float s = chart.getPlotArea().getWidth();
        float space = s / chartLabels.size();
        float space1 = chart.getPlotArea().getHeight() / extraData.size();
        // Row centres start half a row above the bottom. With a height of 300 and 3 rows, they sit
        // 50, 150 and 250 above it.
        startY -= space1 / 2;
        for (BarData barData : extraData) {
            // The series key is right-aligned 2 px left of the plot area, with its baseline half a
            // font height below the row centre.
            DrawHelper.getInstance().drawRotateText(barData.getKey(), startX - DrawHelper.getInstance().getTextWidth(paintName, barData.getKey()) - 2, startY + DrawHelper.getInstance().getPaintFontHeight(paintName) / 2, 0, canvas, paintName);
            startY -= space1;
        }
        startY = chart.getPlotArea().getBottom();
        startY -= space1 / 2;
        for (BarData barData : extraData) {
            startX = chart.getPlotArea().getLeft();
            // Each row restarts at the first column centre, half a column from the left edge.
            startX += space / 2;
            for (Iterator<Double> i = barData.getDataSet().iterator(); i.hasNext(); ) {
                Double thisData = i.next();
                paintName.setColor(barData.getColor());
                // The radius is the smaller of a ninth of the column width and a third of the row
                // height. With a 90 px column and a 100 px row, it is 10.
                if (thisData > 0.1) canvas.drawCircle(startX, startY, Math.min(space / 9, space1 / 3), paintName);//画圆
                DecimalFormat df = new DecimalFormat("#0");
                String text = df.format(thisData);
                paintName.setColor(Color.WHITE);
                float x = startX - DrawHelper.getInstance().getTextWidth(paintName, text) / 2;
                // Moving the baseline a quarter font height below the centre roughly centres the
                // digits vertically in the circle.
                float y = startY + DrawHelper.getInstance().getPaintFontHeight(paintName) / 4;
                // Values of 0.1 or less leave the cell empty, with neither circle nor text.
                if (thisData > 0.1) {
                    canvas.drawText(text, x, y, paintName);//画文字
                }
                startX += space;
            }
            startY -= space1;
        }

    }
}
