/*
 * Draws a line chart through the xclcharts LineChart, with axis titles, a custom legend,
 * horizontal panning when there are more categories than fit, and a tooltip on tapped points.
 * Callers pass lines to setData, which styles each one, then call draw. chartRender then aligns
 * line values to the date labels, picks the label count, sets up panning when extra categories
 * exist and hands labels and data to the chart. Base-class state such as chartLabels, dateLabels,
 * minY and extraAreaNum is shared between these steps. Touches go to triggerClick for tooltips and
 * to checkEvent, which clamps the pan offset.
 */
package com.veltator.zhihuiyun.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.LogUtils;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.ScreenUtils;
import com.veltator.zhihuiyun.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.LineChart;
import org.xclcharts.chart.LineData;
import org.xclcharts.event.click.PointPosition;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.XEnum.AxisTitleStyle;
import org.xclcharts.renderer.XEnum.DotStyle;
import org.xclcharts.renderer.XEnum.DyInfoStyle;
import org.xclcharts.renderer.XEnum.PanMode;

/**
 * @Description: 折线图
 */
public class LineChartView extends BaseChartView {
	private Paint mPaintTooltips = new Paint(Paint.ANTI_ALIAS_FLAG);
	private static final String TAG = LineChartView.class.getName();
	private LineChart chart = new LineChart();
	/**
	 * The list object is kept and refilled by setData rather than replaced.
	 */
	private LinkedList<LineData> chartData = new LinkedList<LineData>();
	/**
	 * When isExtra is set, the tooltip lists the values of these lines at the tapped index, so
	 * each point list must reach that index.
	 */
	private List<LineData> extraData = new LinkedList<LineData>();

	/**
	 * Makes the legend use renderLine1Key instead of renderLineKey.
	 */
	private boolean isOtherLegend = false;
	private boolean isExtra = false;
	private Context context;

	public LineChartView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public LineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public LineChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	/**
	 * 添加数据集合
	 * 
	 * @param chartLineData
	 */
	public void setData(List<LineData> chartLineData) {
		// Old lines are cleared first, so a null list leaves the chart empty.
		this.chartData.clear();
		if (null == chartLineData) {
			ToastUtils.showToast(getContext(), "图表没有数据");
			return;
		}
		for (LineData lData : chartLineData) {
			lData.setDotStyle(DotStyle.DOT);
			lData.getDotLabelPaint().setTextSize(ScreenUtils.spToPx(getContext(), 12.0f));
			lData.getLabelOptions().setLabelBoxStyle(XEnum.LabelBoxStyle.TEXT);
			// A non-zero itemLabelColor overrides the colour of every point label; zero means each
			// line uses its own line colour.
			if (0 != itemLabelColor)
				lData.getDotLabelPaint().setColor(itemLabelColor);
			else
				lData.getDotLabelPaint().setColor(lData.getLineColor());
			lData.setLabelVisible(showItemLabel);
			this.chartData.add(lData);
		}
	}

	public void setExtraData(List<LineData> extraData) {
		isExtra = true;
		this.extraData = extraData;
	}

	public void draw() {
		isReady = true;
		chartRender();
		refreshChart();
	}

	/**
	 * 无数据时重绘图表
	 */
	public void noData(boolean isArea) {
		// Legend visibility follows isArea, data and labels stay as they are, and tooltips go back
		// to showing only the tapped line.
		setShowLegend(isArea);
		isExtra = false;
		draw();
	}

	/**
	 * Realigns every line onto dateLabels, giving one value per date label, and then replaces
	 * chartLabels with dateLabels. For example, categories 1日,2日,4日 with values 5,6,7 against
	 * dateLabels 1日..4日 give 5,6,minY,7.
	 */
	private void makeLabelFormat() {

		if (!isDateLabelsValue)
			return;
		// With no categories or no lines there is nothing to realign, so the axis just takes
		// dateLabels.
		if (chartLabels.isEmpty() || chartData.isEmpty()) {
			chartLabels.clear();
			chartLabels.addAll(dateLabels);
			return;
		}
		List<String> list = new LinkedList<String>();
		// Labels containing - or / are reformatted against the first date label so they can equal
		// dateLabels entries; other labels are compared as they are.
		if (chartLabels.get(0).contains("-") || chartLabels.get(0).contains("/")) {
			for (String label : chartLabels) {
				// 根据左右对比取
				list.add(DateUtil.getFormatLabel(label, dateLabels.get(0)));
			}
		} else {
			list = chartLabels;
		}
		int dataSize = chartData.size();
		for (int i = 0; i < dataSize; i++) {
			List<Double> chartLable = new LinkedList<Double>();
			for (String dateLabel : dateLabels) {
				List<Double> linePoint = chartData.get(i).getLinePoint();
				if (null == linePoint) {
					continue;
				}
				boolean isDataSet = false;
				for (int j = 0; j < linePoint.size(); j++) {
					// Values past the last category have no label to match and are ignored.
					if (j >= list.size())
						break;
					if (dateLabel.equals(list.get(j))) {
						Double obj = linePoint.get(j);
						// A real value equal to minY is replaced by getMinY(minY), while dates
						// with no value get minY itself.
						if (obj.compareTo(Double.valueOf(minY)) == 0) {
							obj = getMinY(minY);
						}
						chartLable.add(obj);
						isDataSet = true;
						break;
					}
				}
				if (isDataSet) {
					continue;
				}
				chartLable.add(Double.valueOf(minY));
			}
			chartData.get(i).setDataSet(chartLable);
		}
		chartLabels.clear();
		chartLabels.addAll(dateLabels);
	}

	private void checkLabelNum() {
		// 设置标签个数
		if (chartLabels.size() > 0) {
			// Labels ending in 日 get 11 shown labels and others 13. extraAreaNum counts the
			// categories beyond area_num: for example, 31 labels with area_num 20 give 11.
			if (chartLabels.get(0).endsWith("日")) {
				setLabelNum(11);
			} else
				setLabelNum(13);
			extraAreaNum = chartLabels.size() - area_num;
		}
	}

	private void chartRender() {
		try {
			// 获取边界
			int[] ltrb = getBarLnDefaultSpadding();
			chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);
			// Realignment must come before checkLabelNum, which reads the final size of
			// chartLabels.
			makeLabelFormat();
			checkLabelNum();

			// 扩展x轴
			if (extraAreaNum > 0) {
				chart.getPlotArea().extWidth(extraAreaNum * EXTRA_WIDTH);
				// 禁用轴缩放
				chart.disableScale();
				// 使能轴平移
				chart.enablePanMode();
				// 使能轴平移最大最小范围限制
				chart.enabledCtlPanRange();
				chart.setPlotPanMode(PanMode.HORIZONTAL);
				bindTouch(this, chart, 1.0f);
				chart.setXTickMarksOffsetMargin(AREA_MARGIN);
			} else {
				restTouchBind();
				chart.getPlotArea().extWidth(0);
			}
			chart.setCategories(chartLabels);
			chart.setDataSource(chartData);
			chart.setLineAxisIntersectVisible(false);
			chart.setDataSource(chartData);
			// The first tick starts at the axis start only when nothing scrolls.
			chart.setXCoordFirstTickmarksBegin((extraAreaNum <= 0) ? true : false);
			// 初始化背景
			initBackground(chart);
			initLegend(chart);
		} catch (Exception e) {
			LogUtils.e(TAG, "--", e);
		}

	}

	public void setOtherLegend(boolean isOtherLegend) {
		this.isOtherLegend = isOtherLegend;
	}

	@Override
	public void render(Canvas canvas) {
		try {
			chart.render(canvas);
			// Axis titles and legend keys are drawn on top only after draw has run.
			if (isReady) {
				drawAxisTitle(canvas, chart, unitX, unitY, AxisTitleStyle.ENDPOINT);
				if (isOtherLegend)
					legendRender.renderLine1Key(canvas, chartData);
				else
					legendRender.renderLineKey(canvas, chartData);
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "--", e);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		chart.setChartRange(w, h);
	}

	/**
	 * Positions used for pan clamping; oldX and oldY at 0 or -1 mean no drag is active.
	 */
	private float oldX = 0f;
	private float oldY = 0f;
	private float newX = 0f;
	private float newY = 0f;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && isClickable) {
			triggerClick(event.getX(), event.getY());
		}
		// True means there is no panning or the offset was just clamped, so the chart is redrawn
		// and the base handling is skipped.
		if (checkEvent(event)) {
			refreshChart();
			return true;
		}
		super.onTouchEvent(event);
		return true;
	}

	private boolean checkEvent(MotionEvent event) {
		// With no extra categories there is nothing to pan.
		if (extraAreaNum <= 0)
			return true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			oldX = event.getX(0);
			oldY = event.getY(0);
			break;
		case MotionEvent.ACTION_UP:
			oldX = 0f;
			oldY = 0f;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// When a second finger lifts, the drag stops; -1 fails the check in ACTION_MOVE until
			// the next down.
			oldX = -1;
			oldY = -1;
			return false;
		case MotionEvent.ACTION_MOVE:
			if (oldX > 0 && oldY > 0) {
				newX = event.getX(0);
				newY = event.getY(0);
				float dX = newX - oldX;
				// Moves of under one pixel are ignored.
				if (Math.abs(dX) < 1)
					return false;
				oldX = newX;
				float[] xy = chart.getTranslateXY();
				// A positive offset is pinned at 0, and one beyond the extra width is pinned 5 px
				// short of it. For example, extraAreaNum 4 and EXTRA_WIDTH 50 give a limit of
				// -200, pinned at -195.
				if ((xy[0] + dX) > 0) {
					chart.setTranslateXY(0, xy[1]);
					return true;
				}
				if (Math.abs((xy[0] + dX)) > (extraAreaNum * EXTRA_WIDTH)) {
					chart.setTranslateXY(-(extraAreaNum * EXTRA_WIDTH) + 5, xy[1]);
					return true;
				}
			}
			break;
		}
		return false;
	}

	private void triggerClick(float x, float y) {
		PointPosition record = chart.getPositionRecord(x, y);
		if (null == record) {
			invalidate();
			return;
		}

		// The data ID picks the line, and the child ID picks the point on it.
		LineData lData = chartData.get(record.getDataID());
		Double lValue = lData.getLinePoint().get(record.getDataChildID());
		float r = record.getRadius();
		// The focus ring is 1.5 times the point radius.
		chart.showFocusPointF(record.getPosition(), r + 0.5f * r);
		chart.getFocusPaint().setStrokeWidth(3);
		chart.getFocusPaint().setColor(Color.RED);
		chart.getFocusPaint().setTextAlign(Align.CENTER);

		// 在点击处显示tooltip
		mPaintTooltips.setColor(Color.WHITE);
		mPaintTooltips.setTextSize(ScreenUtils.spToPx(getContext(), 12.0f));
		chart.getToolTip().getBackgroundPaint().setColor(Color.rgb(13, 47, 102));
		chart.getToolTip().setCurrentXY(record.getPosition().x, record.getPosition().y);
		chart.getToolTip().setStyle(DyInfoStyle.RECT);
		// Tooltip values are shown with no decimals.
		DecimalFormat df = new DecimalFormat("#0");

		// With extra lines, the tooltip lists each extra line's value at the tapped index with
		// unitY, instead of the tapped line alone.
		if (isExtra) {
			for (LineData line : extraData) {
				String value = df.format(line.getLinePoint().get(record.getDataChildID()));
				chart.getToolTip().addToolTip(line.getLineKey() + ":" + value + unitY, mPaintTooltips);
			}
		} else {
			String value = df.format(lValue);
			chart.getToolTip().addToolTip(lData.getLineKey() + ":" + value, mPaintTooltips);
		}
		chart.getToolTip().setAlign(Align.RIGHT);
		invalidate();
	}

	/**
	 * Nothing is drawn at construction; lines appear after setData and draw.
	 */
	private void initView() {
	}

	/**
	 * Builds 24 labels, 0日 to 23日.
	 */
	private LinkedList<String> getDateLabels() {
		LinkedList<String> chartLabels = new LinkedList<String>();
		for (int i = 0; i < 24; i++) {
			chartLabels.add(i + "日");
		}
		return chartLabels;
	}

	/**
	 * Builds 27 labels, 0日 to 5日 and then 9日 to 29日.
	 */
	private LinkedList<String> getLabels() {
		LinkedList<String> chartLabels = new LinkedList<String>();
		for (int i = 0; i < 6; i++) {
			chartLabels.add(i + "日");
		}
		for (int i = 9; i < 30; i++) {
			chartLabels.add(i + "日");
		}
		return chartLabels;
	}

	/**
	 * Builds one line of 27 random values between minY+step and maxY-step, the same length as the
	 * labels from getLabels.
	 */
	private LinkedList<LineData> getData() {
		LinkedList<LineData> lineData = new LinkedList<LineData>();
		List<Double> dataSeriesA = new LinkedList<Double>();
		for (int i = 0; i < 6; i++) {
			dataSeriesA.add(MathUtil.getRandom(minY + step, maxY - step));
		}
		for (int i = 9; i < 30; i++) {
			dataSeriesA.add(MathUtil.getRandom(minY + step, maxY - step));
		}
		LineData lineDataA = new LineData("行为违章次数", dataSeriesA, ContextCompat.getColor(context, R.color.bar_data_color1));
		lineData.add(lineDataA);
		return lineData;
	}
}
