/*
 * A custom Android View that draws a donut-style pie chart: dashed and solid outer rings,
 * gradient-filled sectors, three filled discs over the middle, and one text label per sector.
 * Callers hand over a list with setPieEntries and then call draw(), which sets isReady and
 * invalidates; until then, or after noData(), onDraw only prints a gray placeholder. onDraw works
 * out the radii from the view size, then draws the rings, the sectors and finally the center
 * discs, so the discs cover the sector tips. drawPie walks the sectors clockwise from the top and
 * places each label at the sector's mid-angle through drawText. It also writes each sector's start
 * and end angles back into its entry.
 */
package com.veltator.zhihuiyun.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CirclePieChart extends View {

    /**
     * Holds the caller's list reference as given; drawPie calls setStartC and setEndC on its items
     * during every draw.
     */
    private List<PieEntry> pieEntries;
    /**
     * Set from getPivotX and getPivotY on each draw, so the chart follows the view's pivot point.
     */
    private float centerX;
    private float centerY;
    private Paint mPaintCircle;
    private Paint mPaintCircle2;
    /**
     * Shared by sector fills, leader lines, underlines and the placeholder text, so lines drawn
     * after a sector use that sector's gradient shader.
     */
    private Paint paint;

    /**
     * 三个同心圆比例
     */
    private float mRadiusPercent1 = 0.15f;
    /**
     * Multiplied by sBigRadius; with sBigRadius 100 the discs get radii 25, 17 and 15, drawn
     * largest first so each smaller one stays visible.
     */
    private float mRadiusPercent2 = 0.17f;
    private float mRadiusPercent3 = 0.25f;

    //最小三个圆的颜色
    private int mSmallCircleOne = 0xffff0000;
    private int mSmallCircleTwo = 0xffffff00;
    private int mSmallCircleThree = 0xff0000ff;
    //大圆颜色
    private int mBigCircle = 0xffff0000;

    //饼图
    private float sNormalRadius;
    /**
     * Always 4/3 of sNormalRadius, recomputed in every onDraw; selected sectors use it as their
     * radius.
     */
    private float sBigRadius;

    /**
     * Only draw() sets this to true; setPieEntries and noData clear it.
     */
    private boolean isReady = false;

    /**
     * BROKRN_LINE draws leader lines and underlines with gray text, OUTSIDE draws text in the
     * entry's begin color with no lines, and INSIDE draws gray text with no lines.
     */
    public enum ChartItemType {
        BROKRN_LINE,
        OUTSIDE,
        INSIDE
    }
    /**
     * Changes only the largest of the three center discs and does not redraw by itself.
     */
    public void setInnerPercent(float percent){
        mRadiusPercent3 = percent;
    }

    private ChartItemType chartItemType = ChartItemType.BROKRN_LINE;


    public void setChartItemType(ChartItemType chartItemType){
        this.chartItemType = chartItemType;
    }

    public CirclePieChart(Context context) {
        super(context);
        init();
    }

    public CirclePieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirclePieChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        pieEntries = new ArrayList<>();

        paint = new Paint();
        paint.setAntiAlias(true);

        mPaintCircle = new Paint();
        mPaintCircle.setAntiAlias(true);

        mPaintCircle2 = new Paint();
        mPaintCircle2.setAntiAlias(true);
        // Dashes are 4 px on and 4 px off, starting at phase 0.
        mPaintCircle2.setPathEffect(new DashPathEffect(new float[]{4.0f, 4.0f}, 0));//线段效果
        mPaintCircle2.setStyle(Paint.Style.STROKE);

        setCircleColor(Color.rgb(
                13, 20, 40), Color.rgb(
                104, 211, 254), Color.rgb(
                13, 20, 40), Color.rgb(
                30, 110, 175));
        // initView has an empty body.
        initView();
    }

    /**
     * Zero means automatic sizing in onDraw; once that has run the computed value stays, so later
     * size changes keep the old radius.
     */
    public void setNormalRadius(float normalRadius) {
        this.sNormalRadius = normalRadius;
    }

    /**
     * Does not invalidate; draw() must follow before the sectors appear.
     */
    public void setPieEntries(List<PieEntry> pieEntries) {
        this.pieEntries = pieEntries;
        isReady = false;
    }
    public void noData(){
        isReady = false;
        invalidate();
    }

    public void draw() {
        isReady = true;
        invalidate();
    }

    /**
     * 设置圆环颜色
     *
     * @param colorOne   最小圆第一层颜色值
     * @param colorTwo   最小圆第二层颜色值
     * @param colorThree 最小圆第三层颜色值
     * @param colorBig   最大圆颜色值
     */
    public void setCircleColor(int colorOne, int colorTwo, int colorThree, int colorBig) {
        mSmallCircleOne = colorOne;
        mSmallCircleTwo = colorTwo;
        mSmallCircleThree = colorThree;
        mBigCircle = colorBig;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        centerX = getPivotX();
        centerY = getPivotY();
        if (sNormalRadius == 0) {
            // Integer division: for a 600 x 480 view, 480 / 6 gives 80, so sBigRadius becomes
            // about 106.7.
            sNormalRadius = (getWidth() > getHeight() ? getHeight() : getWidth()) / 6;
        }
        sBigRadius = sNormalRadius / 3f * 4f;
        if (isReady) {
            drawCircle1(canvas);
            drawPie(canvas);
            drawCircle3(canvas);
        } else {
            paint.setColor(Color.GRAY);
            // Placed roughly at the center, starting 10 px left of it.
            canvas.drawText("没有数据", getWidth() / 2 - 10, getHeight() / 2, paint);
        }
    }

    /**
     * 绘制大圆
     *
     * @param canvas
     */
    private void drawCircle1(Canvas canvas) {
        // Rings sit at sBigRadius (dashed, 1 px), sBigRadius + 10dp (dashed, 2 px) and sBigRadius
        // + 20dp (solid, 3 px); the middle ring matches where drawPie ends its leader lines.
        mPaintCircle2.setColor(mBigCircle);
        mPaintCircle2.setStrokeWidth(1f);
        canvas.drawCircle(centerX, centerY, sBigRadius, mPaintCircle2);
        mPaintCircle2.setStrokeWidth(2f);
        canvas.drawCircle(centerX, centerY, sBigRadius +
                ScreenUtils.dpToPx(getContext(), 10), mPaintCircle2);

        mPaintCircle.setStyle(Paint.Style.STROKE);
        mPaintCircle.setStrokeWidth(3f);
        mPaintCircle.setColor(mBigCircle);
        canvas.drawCircle(centerX, centerY, sBigRadius +
                ScreenUtils.dpToPx(getContext(), 20), mPaintCircle);
    }

    /**
     * 绘制最小三个圆
     */
    private void drawCircle3(Canvas canvas) {
        // The fill style must be set here because drawCircle1 left mPaintCircle in stroke mode.
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setColor(mSmallCircleThree);
        canvas.drawCircle(centerX, centerY, sBigRadius * mRadiusPercent3, mPaintCircle);

        mPaintCircle.setColor(mSmallCircleTwo);
        canvas.drawCircle(centerX, centerY, sBigRadius * mRadiusPercent2, mPaintCircle);

        mPaintCircle.setColor(mSmallCircleOne);
        canvas.drawCircle(centerX, centerY, sBigRadius * mRadiusPercent1, mPaintCircle);
    }

    /**
     * x, y is the outer end of the leader line; with isLeft the text starts at x, otherwise it
     * ends at x, and isTop stacks the lines above y instead of below it.
     */
    private void drawText(Canvas canvas, PieEntry entry, float x, float y,boolean isLeft, boolean isTop){
        Paint paint2 = new Paint();
        if (chartItemType == ChartItemType.OUTSIDE){
            paint2.setColor(entry.getBeginColor());
        }else {
            paint2.setColor(ContextCompat.getColor(getContext(), R.color.gray));
        }

        paint2.setTextSize(ScreenUtils.spToPx(getContext(), 14));
        float h = MathUtil.getFontHeight(paint2);
        // th is the height of the name beyond one font line, so a top label is raised by th + 5
        // and its last line sits just above y, while a bottom label starts one line below y.
        float th = MathUtil.getTextHeight(paint2, entry.getName()) - h;
        float textY;
        if (isTop)
            textY = y - th-5;
        else
            textY = y + h;
        String[] split = entry.getName().split("\n");
        for (int i = 0; i < split.length; i++) {
            String text = "";
            // The first line joins split[0] and the key, with the key after the name when text
            // starts at x and before it when text ends at x.
            if (i == 0){
                if (isLeft) {
                    text = split[0] + " " + entry.getKey();
                }else {
                    text = entry.getKey() + " " + split[0];
                }
            }else {
                text = split[i];
            }
            float tw = MathUtil.getTextWidth(paint2, text);
            float tx = isLeft ? x : x - tw;
            float ty = 0;
            if (!isLeft){
                // For right-aligned text tx + ty works out to x - measureText(text), so the right
                // edge lands at x by Paint's own measure.
                ty =  tw - paint2.measureText(text);
            }
            canvas.drawText(text, tx + ty, textY, paint2);
            textY = textY + h;
        }

        // Underlines the line closest to y (last line for top labels, first line plus key for
        // bottom ones), running from x in the direction of the text.
        if (chartItemType == ChartItemType.BROKRN_LINE){
            String text0;
            if (isTop){
                text0 = split[split.length - 1];
            }else {
                text0 = split[0] + " " + entry.getKey();
            }
            float leftStartX = isLeft ? 0 : -paint2.measureText(text0);
            float rightStartX = isLeft ? paint2.measureText(text0) : 0;
            canvas.drawLine(x + leftStartX, y, x + rightStartX, y, paint);
        }
    }

    /**
     * 绘制饼图
     *
     * @param canvas
     */
    private void drawPie(Canvas canvas) {
        // Android arc angles start at 3 o'clock and grow clockwise, so 270 is 12 o'clock.
        float beginC = 270;
        float total = 0;
        for (int i = 0; i < pieEntries.size(); i++) {
            total += pieEntries.get(i).getNumber();
        }
        for (int i = 0; i < pieEntries.size(); i++) {
            float pieRadio;
            // With a zero or negative total every entry gets an equal share; integer division
            // leaves gaps, e.g. 7 entries get 51 degrees each and 3 degrees stay empty.
            if (total <= 0)
                pieRadio = 360 / pieEntries.size();
            else
                pieRadio = pieEntries.get(i).getNumber() / total * 360;

            float pieRadius;
            float len;
            // Both branches make the leader end at sBigRadius + 10dp: 10dp long for a selected
            // sector, sBigRadius - sNormalRadius + 10dp for a normal one.
            if (pieEntries.get(i).isSelected()) {
                pieRadius = sBigRadius;
                len = sBigRadius + ScreenUtils.dpToPx(getContext(), 10) - pieRadius;
            } else {
                pieRadius = sNormalRadius;
                len = sBigRadius + ScreenUtils.dpToPx(getContext(), 10) - pieRadius;
            }

            RectF rectF = new RectF(centerX - pieRadius, centerY - pieRadius,
                    centerX + pieRadius, centerY + pieRadius);

            // The gradient runs diagonally across the sector's bounding square, from top-left to
            // bottom-right.
            LinearGradient g = new LinearGradient(rectF.left, rectF.top, rectF.right, rectF.bottom,
                    new int[]{pieEntries.get(i).getBeginColor(), pieEntries.get(i).getEndColor()},
                    null, Shader.TileMode.CLAMP);
            paint.setShader(g);
            canvas.drawArc(rectF, beginC, pieRadio, true, paint);

            PieEntry pieEntry = pieEntries.get(i);
            // With a positive total only entries with a positive number get labels; with a zero or
            // negative total only entries with number at or below zero do.
            if ((pieEntry.getNumber() > 0 && total > 0)
                    || (total <= 0 && pieEntry.getNumber() <= 0)) {
                // Mid-angle of the sector, wrapped into the range from 0 up to 360.
                float startC = addStartC(beginC, pieRadio / 2);
                // Each branch works out x = centerX + r·cos(a) and y = centerY + r·sin(a) through
                // an angle within one quadrant; 0 to 90 is lower right, 90 to 180 lower left, 180
                // to 270 upper left, 270 to 360 upper right.
                if (startC >= 0 && startC < 90) {
                    float x = (float) (centerX + pieRadius * Math.cos(startC * Math.PI / 180));
                    float y = (float) (centerY + pieRadius * Math.sin(startC * Math.PI / 180));
                    float textx = (float) (x + len * Math.cos(startC * Math.PI / 180));
                    float texty = (float) (y + len * Math.sin(startC * Math.PI / 180));
                    if (chartItemType == ChartItemType.BROKRN_LINE){
                        canvas.drawLine(x, y, textx, texty, paint);
                    }
                    drawText(canvas, pieEntry, textx, texty, true, false);
                } else if (startC >= 90 && startC < 180) {
                    float x = (float) (centerX - pieRadius * Math.cos((180 - startC) * Math.PI / 180));
                    float y = (float) (centerY + pieRadius * Math.sin((180 - startC) * Math.PI / 180));
                    float textx = (float) (x - len * Math.cos((180 - startC) * Math.PI / 180));
                    float texty = (float) (y + len * Math.sin((180 - startC) * Math.PI / 180));
                    if (chartItemType == ChartItemType.BROKRN_LINE){
                        canvas.drawLine(x, y, textx, texty, paint);
                    }
                    drawText(canvas, pieEntry, textx, texty, false, false);
                } else if (startC >= 180 && startC < 270) {
                    float x = (float) (centerX - pieRadius * Math.sin((270 - startC) * Math.PI / 180));
                    float y = (float) (centerY - pieRadius * Math.cos((270 - startC) * Math.PI / 180));
                    float textx = (float) (x - len * Math.sin((270 - startC) * Math.PI / 180));
                    float texty = (float) (y - len * Math.cos((270 - startC) * Math.PI / 180));
                    if (chartItemType == ChartItemType.BROKRN_LINE){
                        canvas.drawLine(x, y, textx, texty, paint);
                    }
                    drawText(canvas, pieEntry, textx, texty, false, true);
                } else if (startC >= 270 && startC < 360) {
                    float x = (float) (centerX + pieRadius * Math.cos((360 - startC) * Math.PI / 180));
                    float y = (float) (centerY - pieRadius * Math.sin((360 - startC) * Math.PI / 180));
                    float textx = (float) (x + len * Math.cos((360 - startC) * Math.PI / 180));
                    float texty = (float) (y - len * Math.sin((360 - startC) * Math.PI / 180));
                    if (chartItemType == ChartItemType.BROKRN_LINE){
                        canvas.drawLine(x, y, textx, texty, paint);
                    }
                    drawText(canvas, pieEntry, textx, texty, true, true);
                }
            }
            // Stored in the same wrapped angle space, so endC can be smaller than startC when a
            // sector crosses 3 o'clock.
            pieEntries.get(i).setStartC(beginC);
            pieEntries.get(i).setEndC(addStartC(beginC, pieRadio));
            beginC = addStartC(beginC, pieRadio);
        }
    }

    /**
     * Wraps only once, so addC must stay at or below 360; 270 + 120 gives 390, which becomes 30.
     */
    private float addStartC(float beginC, float addC) {
        float endC = beginC + addC;
        if (endC >= 360) {
            endC = endC - 360;
        }
        return endC;
    }

    private void initView() {
    }


    /**
     * Data for one sector; name may hold several lines separated by newline, and startC and endC
     * are filled in by drawPie.
     */
    public static class PieEntry {
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;
        private String key;

        public float getStartC() {
            return startC;
        }

        public void setStartC(float startC) {
            this.startC = startC;
        }

        private float startC;

        public float getEndC() {
            return endC;
        }

        public void setEndC(float endC) {
            this.endC = endC;
        }

        private float endC;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        private boolean selected;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        private int number;
        private int beginColor;
        private int endColor;

        public PieEntry(String key, String name, int number, int beginColor, int endColor, boolean selected) {
            this.key = key;
            this.name = name;
            this.number = number;
            this.beginColor = beginColor;
            this.endColor = endColor;
            this.selected = selected;
        }

        public String getKey() {
            return key;
        }

        public int getBeginColor() {
            return beginColor;
        }

        public int getEndColor() {
            return endColor;
        }
    }

}
