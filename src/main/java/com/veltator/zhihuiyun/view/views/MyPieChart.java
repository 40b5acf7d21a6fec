/*
 * Draws a pie chart as a custom View: each onDraw works out the radii, then paints three rings
 * outside the pie, the slices with their leader lines and labels, and last three filled circles at
 * the centre that cover the point where the slices meet. Slice sizes come from the PieEntry
 * numbers in the list given to setPieEntries, and selected entries are drawn out to the larger
 * radius. The draw pass writes each slice's start and end angles back into its entry. The paints
 * are shared by all drawing steps, so each step sets colour, style, stroke and text size before it
 * draws.
 */
package com.veltator.zhihuiyun.view.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.veltator.zhihuiyun.util.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 饼状图
 */
public class MyPieChart extends View {

    /**
     * Read on every draw, so it must not be null; setPieEntries replaces it and requests a redraw.
     */
    private List<PieEntry> pieEntries;
    /**
     * Shared by slices, leader lines and labels, so lines and text take the slice colour and keep
     * the last text size set.
     */
    private Paint paint;
    /**
     * Solid paint whose style is switched to STROKE for the outermost ring and to FILL for the
     * centre circles.
     */
    private Paint mPaintCircle;
    /**
     * Dashed stroke paint for the two inner rings outside the pie.
     */
    private Paint mPaintCircle2;
    /**
     * Radii of the centre circles as fractions of sBigRadius; at 200px they come to 30, 34 and
     * 50px.
     */
    private float mRadiusPercent1 = 0.15f; //第一圆半径百分比
    private float mRadiusPercent2 = 0.17f; //第二圆半径百分比
    private float mRadiusPercent3 = 0.25f; //第三圆半径百分比

    private int mSmallCircleOne = Color.RED; // 提示小圆
    private int mSmallCircleTwo = Color.YELLOW; // 提示小圆
    private int mSmallCircleThree = Color.BLUE; // 提示小圆
    private int mBigCircle = Color.RED; // 圆饼外面大圆

    /**
     * The first leader segment runs outward along the slice's middle angle and the second runs
     * horizontally away from the centre; both are converted from dp at draw time.
     */
    private int mLineLength1 = 24; //线1长度 单位dp
    private int mLineLength2 = 40; //线2长度 单位dp

    /**
     * mSpace moves the count and name line away from the leader line; mTextSpace separates the
     * count from the name.
     */
    private int mSpace = 25; //间距 单位dp
    private int mTextSpace = 5; //文字间距 单位dp

    /**
     * Radius of selected slices and the base for the rings and centre circles; recomputed on each
     * draw as sNormalRadius plus 20dp.
     */
    private float sBigRadius;
    /**
     * Radius of unselected slices; 0 means it is derived from the view size on the next draw.
     */
    private float sNormalRadius;

    /**
     * Taken from the view pivot, which is its centre unless a pivot has been set.
     */
    private float centerX;
    private float centerY;

    /**
     * Text sizes in sp: the count label uses the first, the name and percentage use the second.
     */
    private float mTextSize1 = 16;
    private float mTextSize2 = 14;
    /**
     * Multiple of the text size used to shift the zero-percent label left in the left-hand
     * quadrants.
     */
    private float mSpaceSize = 3.5f;

    public MyPieChart(Context context) {
        super(context);
        init();
    }

    public MyPieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPieChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // Dashes of 4px with 4px gaps.
        mPaintCircle2.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
        mPaintCircle2.setStyle(Paint.Style.STROKE);
    }

    /**
     * Does not invalidate, so the value shows on the next draw; passing 0 makes onDraw derive it
     * from the size again.
     */
    public void setNormalRadius(float normalRadius) {
        sNormalRadius = normalRadius;
    }

    /**
     * Requests a redraw; the list itself is kept and the draw pass writes angles into its entries.
     */
    public void setPieEntries(List<PieEntry> pieEntries) {
        this.pieEntries = pieEntries;
        invalidate();
    }

    /**
     * Colours for the three centre circles, innermost first, and for the rings; no redraw is
     * requested.
     */
    public void setCircleColor(int smallOne, int smallTwo, int smallThree, int big) {
        mSmallCircleOne = smallOne;
        mSmallCircleTwo = smallTwo;
        mSmallCircleThree = smallThree;
        mBigCircle = big;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre and radii are read again on every draw.
        centerX = getPivotX();
        centerY = getPivotY();

        // Runs only while sNormalRadius is 0, so once derived the value is kept for later draws
        // even if the view changes size.
        if (sNormalRadius == 0) {
            // Half the shorter side less the 40dp that selected slices and the outer rings reach
            // past it, e.g. a 600x400 view gives 200 less 40dp. The integer division happens
            // before the float conversion.
            sNormalRadius = (getWidth() > getHeight() ? getHeight() : getWidth()) / 2 - ScreenUtils.dpToPx(getContext(), 40);
        }
        // Selected slices stand 20dp beyond the others, and the rings start at this radius.
        sBigRadius = sNormalRadius + ScreenUtils.dpToPx(getContext(), 20);
        // Order matters: the centre circles come after the pie so they cover the point where the
        // wedges meet.
        drawCircle1(canvas);
        drawPie(canvas);
        drawCircle3(canvas);
    }

    /**
     * Three rings from sBigRadius outward: 1px dashed, 2px dashed 10dp further out, 3px solid 20dp
     * further out, all in mBigCircle. At 3px per dp and sBigRadius 200px they sit at 200, 230 and
     * 260px.
     */
    private void drawCircle1(Canvas canvas) {
        mPaintCircle2.setColor(mBigCircle);
        mPaintCircle2.setStrokeWidth(1);
        canvas.drawCircle(centerX, centerY, sBigRadius, mPaintCircle2);
        mPaintCircle2.setStrokeWidth(2);
        canvas.drawCircle(centerX, centerY, sBigRadius + ScreenUtils.dpToPx(getContext(), 10), mPaintCircle2);

        // drawCircle3 uses this paint with FILL, so the style is set here on every call.
        mPaintCircle.setStyle(Paint.Style.STROKE);
        mPaintCircle.setStrokeWidth(3);
        mPaintCircle.setColor(mBigCircle);
        canvas.drawCircle(centerX, centerY, sBigRadius + ScreenUtils.dpToPx(getContext(), 20), mPaintCircle);
    }


    /**
     * Largest circle first so each smaller one paints over its middle, leaving bands: with
     * sBigRadius 200px the radii are 50, 34 and 30, giving a 16px band, a 4px band and a 30px
     * disc.
     */
    private void drawCircle3(Canvas canvas) {
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setColor(mSmallCircleThree);
        canvas.drawCircle(centerX, centerY, sBigRadius * mRadiusPercent3, mPaintCircle);
        mPaintCircle.setColor(mSmallCircleTwo);
        canvas.drawCircle(centerX, centerY, sBigRadius * mRadiusPercent2, mPaintCircle);
        mPaintCircle.setColor(mSmallCircleOne);
        canvas.drawCircle(centerX, centerY, sBigRadius * mRadiusPercent1, mPaintCircle);
    }

    /**
     * Lays the slices clockwise from the top, labels each one and records its angle range on the
     * entry.
     */
    private void drawPie(Canvas canvas) {
        float all = 0f;
        // Canvas angles start at 3 o'clock and grow clockwise, so 270 is 12 o'clock.
        float startC = 270;
        // Totals the numbers first, since sweeps and percentages are shares of this sum; an empty
        // list skips both loops and draws no slices.
        for (int i = 0; i < pieEntries.size(); i++) {
            all += pieEntries.get(i).getNumber();
        }

        for (int i = 0; i < pieEntries.size(); i++) {

            float sweep;
            if (all <= 0) {
                // When the total is 0 or less every slice gets an equal integer share, e.g. 7
                // entries get 51 degrees each, 357 in all.
                sweep = 360 / pieEntries.size();
            } else {
                // The int number is divided by the float total, e.g. numbers 1 and 3 give 90 and
                // 270 degrees.
                sweep = pieEntries.get(i).getNumber() / all * 360;
            }

            // setColor takes the stored value directly as an ARGB colour.
            paint.setColor(pieEntries.get(i).colorRes);

            float tempRadius;
            // Selected entries use the larger radius so they stand out from the pie.
            if (pieEntries.get(i).isSelected()) {
                tempRadius = sBigRadius;
            } else {
                tempRadius = sNormalRadius;
            }

            RectF rectF = new RectF(centerX - tempRadius, centerY - tempRadius, centerX + tempRadius, centerY + tempRadius);
            // useCenter true closes the arc to the centre, drawing a wedge.
            canvas.drawArc(rectF, startC, sweep, true, paint);

            PieEntry pieEntry = pieEntries.get(i);
            // 有数据时只给数量大于0的扇区画标注；全为0时每个扇区都画0%
            if ((pieEntry.getNumber() > 0 && all > 0) || (all <= 0 && pieEntry.getNumber() <= 0)) {

                //计算圆中点角度
                float centerC = addStartC(startC, sweep / 2);

                // At least two integer digits and one decimal: 1 of 20 gives 05.0, 1 of 3 gives
                // 33.3.
                DecimalFormat decimalFormat = new DecimalFormat("00.0");

                //坐标圆心为钟表中心点
                if (centerC >= 0 && centerC < 90) {//第一象限
                    // Lower right on screen, since y grows downward: p1 lies on the slice edge at
                    // the middle angle, p2 is mLineLength1 further out on the same angle, and p3
                    // is mLineLength2 to the right of p2.
                    float p_1x = (float) (centerX + tempRadius * Math.cos(centerC * Math.PI / 180));
                    float p_1y = (float) (centerY + tempRadius * Math.sin(centerC * Math.PI / 180));
                    float p_2x = (float) (p_1x + ScreenUtils.dpToPx(getContext(), mLineLength1) * Math.cos(centerC * Math.PI / 180));
                    float p_2y = (float) (p_1y + ScreenUtils.dpToPx(getContext(), mLineLength1) * Math.sin(centerC * Math.PI / 180));
                    float p_3x = p_2x + ScreenUtils.dpToPx(getContext(), mLineLength2);
                    canvas.drawLine(p_1x, p_1y, p_2x, p_2y, paint);
                    canvas.drawLine(p_2x, p_2y, p_3x, p_2y, paint);

                    // The zero-total case prints 00.0% in whatever text size the paint already
                    // has.
                    if (all <= 0) {
                        canvas.drawText(decimalFormat.format(0) + "%", p_2x, p_2y + paint.getTextSize() / 2, paint);
                    } else {
                        // Right side: the text starts at p2 and runs right, with the percentage
                        // just below the line and the count and name mSpace lower.
                        paint.setTextSize(ScreenUtils.spToPx(getContext(), mTextSize1));
                        String numberStr = pieEntry.getNumber() + "块";
                        canvas.drawText(numberStr, p_2x, paint.getTextSize() / 2 + p_2y + ScreenUtils.dpToPx(getContext(), mSpace), paint);
                        // The name starts after the measured count plus mTextSpace.
                        float x = p_2x + paint.measureText(numberStr) + ScreenUtils.dpToPx(getContext(), mTextSpace);

                        paint.setTextSize(ScreenUtils.spToPx(getContext(), mTextSize2));
                        canvas.drawText(pieEntry.getName(), x, paint.getTextSize() / 2 + p_2y + ScreenUtils.dpToPx(getContext(), mSpace), paint);

                        paint.setTextSize(ScreenUtils.spToPx(getContext(), mTextSize2));
                        canvas.drawText(decimalFormat.format(pieEntries.get(i).getNumber() / all * 100) + "%", p_2x, p_2y + paint.getTextSize(), paint);
                    }

                } else if (centerC >= 90 && centerC < 180) {//第二象限
                    // Lower left: cos and sin of 180 minus centerC give the same point as centerC
                    // itself, e.g. 135 degrees puts p1 at r times 0.707 left of and below the
                    // centre; the horizontal segment runs left.
                    float p_1x = (float) (centerX - tempRadius * Math.cos((180 - centerC) * Math.PI / 180));
                    float p_1y = (float) (centerY + tempRadius * Math.sin((180 - centerC) * Math.PI / 180));
                    float p_2x = (float) (p_1x - ScreenUtils.dpToPx(getContext(), mLineLength1) * Math.cos((180 - centerC) * Math.PI / 180));
                    float p_2y = (float) (p_1y + ScreenUtils.dpToPx(getContext(), mLineLength1) * Math.sin((180 - centerC) * Math.PI / 180));
                    float p_3x = p_2x - ScreenUtils.dpToPx(getContext(), mLineLength2);
                    canvas.drawLine(p_1x, p_1y, p_2x, p_2y, paint);
                    canvas.drawLine(p_2x, p_2y, p_3x, p_2y, paint);

                    // The zero label is moved left by mSpaceSize text sizes so it sits left of p2.
                    if (all <= 0) {
                        canvas.drawText(decimalFormat.format(0) + "%", p_2x - paint.getTextSize() * mSpaceSize, p_2y + paint.getTextSize() / 2, paint);
                    } else {
                        paint.setTextSize(ScreenUtils.spToPx(getContext(), mTextSize2));
                        String number = decimalFormat.format(pieEntries.get(i).getNumber() / all * 100) + "%";
                        // The percentage is right-aligned to end at p2; the count starts at the
                        // same x further down, and the name ends mTextSpace before that x.
                        float x = p_2x - paint.measureText(number);
                        canvas.drawText(number, x, paint.getTextSize() + p_2y, paint);

                        paint.setTextSize(ScreenUtils.spToPx(getContext(), mTextSize1));
                        canvas.drawText(pieEntry.getNumber() + "块", x, paint.getTextSize() / 2 + p_2y + ScreenUtils.dpToPx(getContext(), mSpace), paint);

                        paint.setTextSize(ScreenUtils.spToPx(getContext(), mTextSize2));
                        float end = x - paint.measureText(pieEntry.getName()) - ScreenUtils.dpToPx(getContext(), mTextSpace);
                        canvas.drawText(pieEntry.getName(), end, p_2y + paint.getTextSize() / 2 + ScreenUtils.dpToPx(getContext(), mSpace), paint);
                    }
                } else if (centerC >= 180 && centerC < 270) {//第三象限
                    // Upper left: the angle is measured from 270, the top, and y decreases from
                    // the centre, so the labels sit above the line.
                    float p_1x = (float) (centerX - tempRadius * Math.sin((270 - centerC) * Math.PI / 180));
                    float p_1y = (float) (centerY - tempRadius * Math.cos((270 - centerC) * Math.PI / 180));
                    float p_2x = (float) (p_1x - ScreenUtils.dpToPx(getContext(), mLineLength1) * Math.sin((270 - centerC) * Math.PI / 180));
                    float p_2y = (float) (p_1y - ScreenUtils.dpToPx(getContext(), mLineLength1) * Math.cos((270 - centerC) * Math.PI / 180));
                    float p_3x = p_2x - ScreenUtils.dpToPx(getContext(), mLineLength2);
                    canvas.drawLine(p_1x, p_1y, p_2x, p_2y, paint);
                    canvas.drawLine(p_2x, p_2y, p_3x, p_2y, paint);

                    if (all <= 0) {
                        canvas.drawText(decimalFormat.format(0) + "%", p_2x - paint.getTextSize() * mSpaceSize, p_2y, paint);
                    } else {
                        paint.setTextSize(ScreenUtils.spToPx(getContext(), mTextSize2));
                        String number = decimalFormat.format(pieEntries.get(i).getNumber() / all * 100) + "%";
                        // The percentage is right-aligned on p2 half a text size above the line;
                        // the count starts at the same x mSpace above, and the name goes to its
                        // left.
                        float end = p_2x - paint.measureText(number);
                        canvas.drawText(number, end, p_2y - paint.getTextSize() / 2, paint);

                        paint.setTextSize(ScreenUtils.spToPx(getContext(), mTextSize1));
                        canvas.drawText(pieEntry.getNumber() + "块", end, p_2y - ScreenUtils.dpToPx(getContext(), mSpace), paint);

                        paint.setTextSize(ScreenUtils.spToPx(getContext(), mTextSize2));
                        float x = end - paint.measureText(pieEntry.getName()) - ScreenUtils.dpToPx(getContext(), mTextSpace);
                        canvas.drawText(pieEntry.getName(), x, p_2y - ScreenUtils.dpToPx(getContext(), mSpace), paint);
                    }

                } else if (centerC >= 270 && centerC < 360) {//第四象限
                    // Upper right: uses 360 minus centerC, so the leader runs up and to the right
                    // and the text starts at p2 above the line.
                    float p_1x = (float) (centerX + tempRadius * Math.cos((360 - centerC) * Math.PI / 180));
                    float p_1y = (float) (centerY - tempRadius * Math.sin((360 - centerC) * Math.PI / 180));
                    float p_2x = (float) (p_1x + ScreenUtils.dpToPx(getContext(), mLineLength1) * Math.cos((360 - centerC) * Math.PI / 180));
                    float p_2y = (float) (p_1y - ScreenUtils.dpToPx(getContext(), mLineLength1) * Math.sin((360 - centerC) * Math.PI / 180));
                    float p_3x = p_2x + ScreenUtils.dpToPx(getContext(), mLineLength2);
                    canvas.drawLine(p_1x, p_1y, p_2x, p_2y, paint);
                    canvas.drawLine(p_2x, p_2y, p_3x, p_2y, paint);

                    if (all <= 0) {
                        // The zero label is drawn from p2 on the line itself, in the current text
                        // size.
                        canvas.drawText(decimalFormat.format(0) + "%", p_2x, p_2y, paint);
                    } else {
                        paint.setTextSize(ScreenUtils.spToPx(getContext(), mTextSize1));
                        String numberStr = pieEntry.getNumber() + "块";
                        // The count and name sit mSpace above the line, and the percentage half a
                        // text size above it.
                        canvas.drawText(numberStr, p_2x, p_2y - ScreenUtils.dpToPx(getContext(), mSpace), paint);
                        float x = p_2x + paint.measureText(numberStr) + ScreenUtils.dpToPx(getContext(), mTextSpace);

                        paint.setTextSize(ScreenUtils.spToPx(getContext(), mTextSize2));
                        canvas.drawText(pieEntry.getName(), x, p_2y - ScreenUtils.dpToPx(getContext(), mSpace), paint);

                        paint.setTextSize(ScreenUtils.spToPx(getContext(), mTextSize2));
                        canvas.drawText(decimalFormat.format(pieEntries.get(i).getNumber() / all * 100) + "%", p_2x, p_2y - paint.getTextSize() / 2, paint);
                    }
                }
            }

            // Stored angles stay in 0 to 360, so a slice that crosses 3 o'clock ends below its
            // start, e.g. start 300 with sweep 90 ends at 30.
            pieEntries.get(i).setStartC(startC);
            pieEntries.get(i).setEndC(addStartC(startC, sweep));

            // The next slice starts where this one ended.
            startC = addStartC(startC, sweep);
        }
    }

    /**
     * Wraps once into 0 to 360: a start below 360 plus a sweep of at most 360 stays below 720,
     * e.g. 300 plus 90 gives 30.
     */
    private float addStartC(float start, float add) {
        float temp = start + add;
        return temp >= 360 ? temp - 360 : temp;
    }

    /**
     * One slice: its label name, the number that sets its share, its colour, whether it is drawn
     * at the larger radius, and the angles written by the last draw.
     */
    public static class PieEntry {
        private String name;//名称
        private int number;//数量
        private int colorRes;//颜色
        /**
         * Start and end angles in degrees, set by drawPie; they stay 0 until the entry has been
         * drawn.
         */
        private float startC;
        private float endC;
        /**
         * Read on each draw, so a change shows only after a redraw, for example through
         * setPieEntries.
         */
        private boolean selected;

        public PieEntry(String name, int number, int colorRes, boolean selected) {
            this.name = name;
            this.number = number;
            this.colorRes = colorRes;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getStartC() {
            return startC;
        }

        public void setStartC(float startC) {
            this.startC = startC;
        }

        public float getEndC() {
            return endC;
        }

        public void setEndC(float endC) {
            this.endC = endC;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getColorRes() {
            return colorRes;
        }

        public void setColorRes(int colorRes) {
            this.colorRes = colorRes;
        }
    }
}
