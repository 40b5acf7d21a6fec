/*
 * Draws a ring chart through the xclcharts DountChart, with a custom legend beside it and a
 * tooltip on tapped slices. Construction loads 18 sample slices and draws at once. Callers replace
 * them through setData and the setters, then call draw, which rebuilds the legend and chart
 * settings in chartRender and asks for a refresh. On each frame, render narrows the right padding
 * to the measured legend width before the library draws, then draws the legend keys. A finger lift
 * maps to a slice through the library's position record and shows either the slice label or the
 * matching extraData string.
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
import com.veltator.zhihuiyun.util.ColorUtil;
import com.veltator.zhihuiyun.util.LogUtils;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.ScreenUtils;
import com.veltator.zhihuiyun.util.ToastUtils;

import java.util.LinkedList;

import org.xclcharts.chart.DountChart;
import org.xclcharts.chart.PieData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.event.click.ArcPosition;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.XEnum.DyInfoStyle;
import org.xclcharts.renderer.XEnum.SliceLabelStyle;

/**
 * @Description: 饼状图
 */
public class DountChartView extends BaseChartView {
	/**
	 * Paint for tooltip text; triggerClick sets its colour and size again on every tap.
	 */
	private Paint mPaintTooltips = new Paint(Paint.ANTI_ALIAS_FLAG);
	private static final String TAG = DountChartView.class.getName();
	/**
	 * The library chart object owns padding, labels and the data source; each draw reconfigures it
	 * rather than creating a new one.
	 */
	private DountChart chart = new DountChart();
	/**
	 * setData stores the caller's list itself rather than a copy, so a later noData empties that
	 * list.
	 */
	private LinkedList<PieData> chartData = new LinkedList<PieData>();
	private LinkedList<String> extraData = new LinkedList<String>();
	// 是否设置了额外的图例说明
	private boolean isExtraData = false;
	/**
	 * Text shown in the ring centre; setData blanks it when data arrives, and noData restores the
	 * no-data message.
	 */
	private String centerText = "没有数据";
	/**
	 * chartRender turns OUTSIDE into BROKENLINE, so this value can change after the first draw.
	 */
	private SliceLabelStyle style = SliceLabelStyle.INSIDE;
	private XEnum.LegendType legendType = XEnum.LegendType.COLUMN;
	private XEnum.HorizontalAlign horizontalAlign = XEnum.HorizontalAlign.RIGHT;
	private XEnum.VerticalAlign verticalAlign = XEnum.VerticalAlign.MIDDLE;
	private Context context;

	public DountChartView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public DountChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public DountChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	/**
	 * 添加数据集合
	 * 
	 * @param chartData
	 */
	public void setData(LinkedList<PieData> chartData) {
		// A null list keeps the current list object but empties it, and leaves centerText as it
		// was.
		if (null == chartData) {
			ToastUtils.showToast(getContext(), "图表没有数据");
			this.chartData.clear();
		} else {
			this.centerText="";
			this.chartData = chartData;
		}
	}

	/**
	 * Until noData, tooltips read this list by slice index instead of the slice label. It must have
	 * at least as many entries as chartData or the tooltip lookup throws.
	 */
	public void setExtraData(LinkedList<String> extraData) {
		this.extraData = extraData;
		// 设置了额外的图例说明
		isExtraData = true;
	}

	/**
	 * 设置标签类型
	 * 
	 * @param style
	 */
	public void setLabelStyle(SliceLabelStyle style) {
		this.style = style;
	}
	/**
	 * Marks the view ready so that render draws the legend, then pushes all settings into the
	 * chart; changes made through the setters take effect only here.
	 */
	public void draw(){
		isReady=true;
		chartRender();
		refreshChart();
	}

	@Override
	public void render(Canvas canvas) {
		try {
			// Each frame the right padding is replaced with the legend width, so the ring leaves
			// room for the legend on the right; left, top and bottom come from the default pie
			// padding.
			if (showLegend) {
				int[] ltrb = getPieDefaultSpadding();
				chart.setPadding(ltrb[0], ltrb[1], getKeyWidth(), ltrb[3]);
			}
			chart.render(canvas);
			// Legend keys are drawn over the finished chart only after draw has run once.
			if (isReady) {
				legendRender.renderPieKey(canvas, chartData);
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "--", e);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Passes the new view size to the chart as its drawing range.
		chart.setChartRange(w, h);
	}

	/**
	 * 设置图内文字
	 * 
	 * @param centerText
	 */
	public void setCenterText(String centerText) {
		this.centerText = centerText;
	}

	public void setLegendInfo(XEnum.LegendType legendType, XEnum.HorizontalAlign horizontalAlign, XEnum.VerticalAlign verticalAlign) {
		this.legendType = legendType;
		this.horizontalAlign = horizontalAlign;
		this.verticalAlign = verticalAlign;
	}

	/**
	 * 清空数据并显示无数据提示
	 */
	public void noData() {
		// Clearing isExtraData as well makes later tooltips fall back to slice labels.
		chartData.clear();
		extraData.clear();
		isExtraData = false;
		setShowLegend(false);
		setCenterText("没有数据");
		draw();
	}

	/**
	 * A fresh view turns the legend on and shows the sample slices until setData and draw replace
	 * them.
	 */
	private void initView() {
		setShowLegend(true);
		setData(getData());
		draw();
	}

	@SuppressWarnings("static-access")
	private float getKeyWidth() {
		Paint mPaint = legendRender.getTextPaint();
		float fontHeight = MathUtil.getFontHeight(mPaint);
		// This is how many text lines fit vertically: for example, height 400, margin 10, font
		// height 30 and span 8 give (400-20)/38 = 10.
		int rows = (int) ((chart.getHeight() - legendRender.mMargin * 2) / (fontHeight + legendRender.mColSpan));
		int keyCount = chartData.size();
		if (keyCount == 0) {
			return 0;
		}
		// Columns are the ceiling of keyCount/rows: 18 keys in 19 rows gives 1, 18 keys in 8 rows
		// gives 3. With no data there are no keys, so no legend width is needed.
		int rowCount = keyCount / rows;
		if ((keyCount % rows) != 0) {
			rowCount += 1;
		}
		// This is the number of groups of rowCount keys: 18 keys with rowCount 3 give 6.
		int colCount = keyCount / rowCount;
		if ((keyCount % rowCount) != 0) {
			colCount += 1;
		}
		// Each pass sums rowCount consecutive keys side by side, each taking its text width plus
		// three font heights; maxW keeps the widest pass. For example, 18 keys with rowCount 3
		// give 6 passes of 3 keys.
		float hCount = .0f;
		float maxW = .0f;
		for (int hIndex = 0; hIndex < colCount; hIndex++) {
			hCount = 0;
			for (int wIndex = 0; wIndex < rowCount; wIndex++) {
				int index = hIndex * rowCount + wIndex;
				if (index > (keyCount - 1))
					break;
				float lineWidth = MathUtil.getTextWidth(mPaint, chartData.get(index).getKey());
				hCount += lineWidth + (fontHeight * 3);

			}
			if (maxW > hCount) {
				hCount = maxW;
			}
			maxW = hCount;
		}
		// The legend never takes more than half the chart width; otherwise the result is the
		// widest pass, because hCount ends equal to maxW.
		if (maxW > chart.getWidth() / 2) {
			hCount = chart.getWidth() / 2;
		}
		maxW = hCount;
		return maxW;

	}

	private void initLegend() {
		// The library's own legend is hidden, and a new MyPlotLegendRender replaces legendRender
		// on every draw, so legend settings are rebuilt from the fields each time.
		chart.getPlotLegend().hide();
		legendRender = new MyPlotLegendRender(getContext(), chart);
		if (!showLegend) {
			legendRender.hide();
			return;
		} else {
			legendRender.setType(legendType);
			legendRender.getPaint().setColor(Color.GRAY);
			legendRender.setHorizontalAlign(horizontalAlign);
			legendRender.setVerticalAlign(verticalAlign);
			legendRender.setOffsetX(10);
			legendRender.hideBackground();
			legendRender.hideBorder();
		}

		if (showLegend) {
			legendRender.show();
		} else {
			legendRender.hide();
		}
	}

	private void chartRender() {
		try {
			initLegend();
			int[] ltrb = new int[4];
			// Padding depends on label placement. INSIDE uses the default pie padding and white
			// labels, while the other two styles reserve fixed dp margins around the ring for
			// labels drawn outside it.
			switch (style) {
			case INSIDE:
				chart.setLabelStyle(SliceLabelStyle.INSIDE);
				chart.getLabelPaint().setColor(Color.WHITE);
				ltrb = getPieDefaultSpadding();
				break;
			case BROKENLINE:
				ltrb[0] = DensityUtil.dip2px(getContext(), 60);
				ltrb[1] = DensityUtil.dip2px(getContext(), 65);
				ltrb[2] = DensityUtil.dip2px(getContext(), 60);
				ltrb[3] = DensityUtil.dip2px(getContext(), 50);
				chart.getLabelBrokenLine().setLinePointStyle(XEnum.LabelLinePoint.NONE);
				chart.getLabelPaint().setColor(Color.GRAY);
				chart.syncLabelLineColor();
				break;
			case OUTSIDE:
				ltrb[0] = DensityUtil.dip2px(getContext(), 60);
				ltrb[1] = DensityUtil.dip2px(getContext(), 65);
				ltrb[2] = DensityUtil.dip2px(getContext(), 60);
				ltrb[3] = DensityUtil.dip2px(getContext(), 50);
				// OUTSIDE is drawn as BROKENLINE with transparent leader lines, so labels sit
				// outside without visible lines. Because style is overwritten, later draws take
				// the BROKENLINE branch.
				style = SliceLabelStyle.BROKENLINE;
				chart.getLabelBrokenLine().setLinePointStyle(XEnum.LabelLinePoint.NONE);
				chart.getLabelBrokenLine().getLabelLinePaint().setColor(Color.TRANSPARENT);
				chart.syncLabelColor();
				break;
			default:
				break;
			}
			chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);
			chart.getLabelPaint().setTextSize(ScreenUtils.spToPx(getContext(), 10.0f));
			chart.setLabelStyle(style);
			chart.setDataSource(chartData);
			chart.getCenterTextPaint().setColor(Color.GRAY);
			chart.setCenterText(centerText);
			chart.getInnerPaint().setColor(ContextCompat.getColor(context, R.color.bar_bg_color));
			// An inner radius of 0.6 leaves the centre hole where centerText is drawn.
			chart.setInnerRadius(0.6f);
			// Turns on the library's click position records, which triggerClick looks up, and
			// marks the tapped slice.
			chart.ActiveListenItemClick();
			chart.showClikedFocus();
		} catch (Exception e) {
			LogUtils.e(TAG, "--", e);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a finger lift on a clickable view shows a tooltip; every event is consumed.
		if (event.getAction() == MotionEvent.ACTION_UP && isClickable) {
			triggerClick(event.getX(), event.getY());
		}
		return true;
	}

	private void triggerClick(float x, float y) {
		// A tap outside every slice gives null, and the view still redraws.
		ArcPosition record = chart.getPositionRecord(x, y);
		if (null == record) {
			invalidate();
			return;
		}
		// The record's data ID is the slice index, and the same index is used for chartData and
		// extraData.
		PieData pData = chartData.get(record.getDataID());
		mPaintTooltips.setColor(Color.WHITE);
		mPaintTooltips.setTextSize(ScreenUtils.spToPx(getContext(), 12.0f));
		chart.getToolTip().getBackgroundPaint().setColor(Color.GRAY);
		chart.getToolTip().setStyle(DyInfoStyle.CAPRECT);
		chart.getToolTip().setCurrentXY(x, y);
		if (isExtraData)
			chart.getToolTip().addToolTip(extraData.get(record.getDataID()), mPaintTooltips);
		else
			chart.getToolTip().addToolTip(pData.getLabel(), mPaintTooltips);

		invalidate();
	}

	/*
	 * 测试数据
	 * 
	 * @return
	 */
	private LinkedList<PieData> getData() {
		// The sample list has 18 slices alternating between two states, each given 20 and the text
		// 20%.
		LinkedList<PieData> chartData = new LinkedList<PieData>();
		chartData.add(new PieData("待养护:1块", "20%", 20, ColorUtil.getBlockStateColor(1)));
		chartData.add(new PieData("接近龄期:1块", "20%", 20, ColorUtil.getBlockStateColor(4)));
		chartData.add(new PieData("待养护:1块", "20%", 20, ColorUtil.getBlockStateColor(1)));
		chartData.add(new PieData("接近龄期:1块", "20%", 20, ColorUtil.getBlockStateColor(4)));
		chartData.add(new PieData("待养护:1块", "20%", 20, ColorUtil.getBlockStateColor(1)));
		chartData.add(new PieData("接近龄期:1块", "20%", 20, ColorUtil.getBlockStateColor(4)));
		chartData.add(new PieData("待养护:1块", "20%", 20, ColorUtil.getBlockStateColor(1)));
		chartData.add(new PieData("接近龄期:1块", "20%", 20, ColorUtil.getBlockStateColor(4)));
		chartData.add(new PieData("待养护:1块", "20%", 20, ColorUtil.getBlockStateColor(1)));
		chartData.add(new PieData("接近龄期:1块", "20%", 20, ColorUtil.getBlockStateColor(4)));
		chartData.add(new PieData("待养护:1块", "20%", 20, ColorUtil.getBlockStateColor(1)));
		chartData.add(new PieData("接近龄期:1块", "20%", 20, ColorUtil.getBlockStateColor(4)));
		chartData.add(new PieData("待养护:1块", "20%", 20, ColorUtil.getBlockStateColor(1)));
		chartData.add(new PieData("接近龄期:1块", "20%", 20, ColorUtil.getBlockStateColor(4)));
		chartData.add(new PieData("待养护:1块", "20%", 20, ColorUtil.getBlockStateColor(1)));
		chartData.add(new PieData("接近龄期:1块", "20%", 20, ColorUtil.getBlockStateColor(4)));
		chartData.add(new PieData("待养护:1块", "20%", 20, ColorUtil.getBlockStateColor(1)));
		chartData.add(new PieData("接近龄期:1块", "20%", 20, ColorUtil.getBlockStateColor(4)));
		return chartData;
	}
}
