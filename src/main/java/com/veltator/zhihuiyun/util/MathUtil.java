/*
 * Static helpers for drawing charts and scenes. They measure text with an android.graphics.Paint,
 * produce random numbers, compute evenly spaced axis ticks, and rotate points in 2D or about one
 * axis in 3D. The methods share no state. getRandomFloat builds on getRandom, and getChartRange
 * builds on refreshNumber.
 */
package com.veltator.zhihuiyun.util;

import android.graphics.Paint;

import com.veltator.zhihuiyun.gl3.bean.GConfig;
import com.veltator.zhihuiyun.gl3.bean.GPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 数学辅助类
 *
 */
public class MathUtil {
    public static float getFontHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // Android reports ascent as a negative offset above the baseline, so descent minus ascent
        // is the full line height; it is rounded up to whole pixels.
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    public static float getTextWidth(Paint p, String text) {
        if (text == null || text.length() == 0)
            return 0;
        return p.measureText(text, 0, text.length());
    }

    public static float getTextHeight(Paint p, String text) {
        if (text == null || text.length() == 0)
            return 0;
        // String.split drops trailing empty strings, so "a\nb\n" counts as two lines, not three.
        String[] t = text.split("\n");
        return (float) (t.length) * getFontHeight(p);
    }

    public static float getRandomFloat(float min, float max) {
        // Scales the range by 100 and divides the floored result by 100, so the value is cut to
        // two decimals: (1.5, 2.5) becomes getRandom(150, 250), for example 173, which returns
        // 1.73.
        return (float) (getRandom(min * 100f, max * 100f) / 100.0);
    }

    /**
     * 获得随机整数(min<=random<=max)
     */
    public static double getRandom(double min, double max) {
        if (max < min)
            return 0;
        if (min == max)
            return min;

        // nextDouble is in [0, 1), and floor cuts off any fraction. For (0, 10) the result is one
        // of 0 through 9.
        double ranNum = Math.floor(min + ((max - min) * (new Random()).nextDouble()));
        return ranNum;
    }

    /**
     * Y轴刻度均分
     *
     * @param dataList 轴上的数据
     * @param lineNum  刻度线的条数
     */
    public static List<Double> getChartRange(List<Double> dataList, int lineNum) {
        List<Double> yArea = new ArrayList<>();// 最大y值，最小y值、递增盈大小

        if (dataList == null || dataList.size() == 0) {
            yArea.add((double) (lineNum - 1));// 最大y值
            yArea.add((double) 0);// 最小y值
            yArea.add((double) 1); // 递增盈大小
            return null;
        }

        // 获得最大值
        double maxNum = Collections.max(dataList);
        if (maxNum < 0.01) {
            // 如果数据值域上没有大于0的值，认为没有数据
            return null;
        }

        // 获得最小值
        double minNum = Collections.min(dataList);
        if (minNum > 0)
            minNum = 0;

        // Expects lineNum greater than 2, since the span is split over lineNum - 2 gaps. For [3,
        // 47] with lineNum 6, min is raised to 0 and ySpace = 47 / 4 = 11.75.
        double ySpace = (maxNum - minNum) / (lineNum - 2);
        if (ySpace == 0)
            ySpace = 1;
        int space = refreshNumber(ySpace);
        int tt = 0;
        boolean finish = false;
        // 逐级放大步长，直到找到不小于间距的刻度
        while (!finish) {
            // Tries multiples of the power of ten in half steps. For 11.75 with space 10, tt runs
            // 0, 5, 10, 15 and stops at 15. If 9.5 × space is still too small, space grows tenfold
            // and the scan repeats.
            for (float tem = 0; tem < 10; tem = tem + 0.5f) {
                tt = (int) (space * tem);
                if (ySpace <= tt) {
                    finish = true;
                    break;
                }
            }
            if (!finish)
                space = space * 10;
        }

        // With negative data the ticks are shifted so the range spans lineNum - 1 steps. For [-8,
        // 20] and lineNum 6, the step is 7 and ratio is about -1.143, giving max 20, min -15, step
        // 7.
        if (minNum < 0) {
            ySpace = tt;
            double ratio = minNum / ySpace;
            yArea.add((lineNum + ratio - 2) * ySpace);// 最大y值
            yArea.add((ratio - 1) * ySpace);// 最小y值
            yArea.add(ySpace); // 递增盈大小
        } else {
            // With no negatives the axis starts at 0. In the [3, 47] example this gives max 5 × 15
            // = 75, min 0, step 15.
            yArea.add((double) ((lineNum - 1) * tt));// 最大y值
            yArea.add((double) 0);//最小y值
            yArea.add((double) tt); // 递增盈大小
        }
        return yArea;
    }

    /**
     * Returns the largest power of ten not above n, or 1 when n is below 10. For example, 11.75
     * gives 10 and 250 gives 100.
     */
    public static int refreshNumber(double n) {
        int min = 1;
        while (n >= 10) {
            n = n / 10;
            min = min * 10;
        }
        return min;
    }

    public static float[] getRotationAngleXY(float x, float y, float centerX, float centerY, double angle) {
        // The remainder keeps the sign, so negative angles turn the other way. Rotating (2, 1) by
        // 90 about (1, 1) gives (1, 2).
        angle = angle % 360 * (Math.PI / 180.0); //弧度
        double px = x - centerX;
        double py = y - centerY;
        double pointX = px * Math.cos(angle) - py * Math.sin(angle) + centerX;
        double pointy = px * Math.sin(angle) + py * Math.cos(angle) + centerY;
        return new float[]{(float) pointX, (float) pointy};
    }

    public static GPoint getRotationAnglePoint(GPoint roPoint, GPoint aroundPoint, GConfig.AXIS axis, double angle) {
        angle = angle % 360 * (Math.PI / 180.0);//弧度
        GPoint newG;
        double px, py, pz, pointX, pointY, pointZ;
        // Each case applies the same 2D rotation to two coordinates and copies the third. X turns
        // the (z, y) pair and Z turns (x, y). Any other axis value falls to the default, which
        // turns (x, z) and keeps y.
        switch (axis) {
            case X:
                px = roPoint.z - aroundPoint.z;
                py = roPoint.y - aroundPoint.y;
                pointZ = px * Math.cos(angle) - py * Math.sin(angle) + aroundPoint.z;
                pointY = px * Math.sin(angle) + py * Math.cos(angle) + aroundPoint.y;
                newG = new GPoint(roPoint.x, (float) pointY, (float) pointZ);
                break;

            case Z:
                px = roPoint.x - aroundPoint.x;
                py = roPoint.y - aroundPoint.y;
                pointX = px * Math.cos(angle) - py * Math.sin(angle) + aroundPoint.x;
                pointY = px * Math.sin(angle) + py * Math.cos(angle) + aroundPoint.y;
                newG = new GPoint((float) pointX, (float) pointY, roPoint.z);
                break;

            default:
                px = roPoint.x - aroundPoint.x;
                pz = roPoint.z - aroundPoint.z;
                pointX = px * Math.cos(angle) - pz * Math.sin(angle) + aroundPoint.x;
                pointZ = px * Math.sin(angle) + pz * Math.cos(angle) + aroundPoint.z;
                newG = new GPoint((float) pointX, roPoint.y, (float) pointZ);
                break;
        }
        return newG;
    }
}
