/*
 * Converts pixel-style coordinates into the -1..1 range centred on zero, rounding each result to
 * three decimals by formatting and then parsing back. X and Y both map 0 to 1 and the full extent
 * to -1, so the axis is reversed; Z is a plain ratio.
 */
package com.veltator.zhihuiyun.gl3.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class GLDataUtil {

    /**
     * x坐标转换
     */
    public static float doDataX(double rawX, double width) {
        float glX;
        double centre = width / 2.0;
        // Both branches compute 1 - 2 * raw / width. For example, with width 1000, rawX 750 gives
        // (1.5 - 1) * -1 = -0.5, rawX 250 gives 0.5, and exactly 500 falls to the else branch as
        // 0.
        if (rawX > centre) {
            // Formatting uses root-locale symbols, so the decimal separator is always a point,
            // as parseFloat expects.
            DecimalFormat decimalFormat = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.ROOT));
            glX = Float.parseFloat(decimalFormat.format((rawX * (2 / width) - 1) * -1));
        }else if (rawX < centre) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.ROOT));
            // With width 3 and rawX 1, the raw value 0.3333 is stored as 0.333.
            glX = Float.parseFloat(decimalFormat.format(1 - rawX * (2 / width)));
        } else {
            glX = 0f;
        }
        return glX;
    }

    /**
     * y坐标转换（逻辑跟x的相同）
     */
    public static float doDataY(double rawY, double height) {
        float glY;
        double centre = height / 2.0;
        if (rawY > centre) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.ROOT));
            glY = Float.parseFloat(decimalFormat.format((rawY * (2 / height) - 1) * -1));
        } else if (rawY < centre) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.ROOT));
            glY = Float.parseFloat(decimalFormat.format(1 - rawY * (2 / height)));
        } else {
            glY = 0f;
        }
        return glY;
    }

    /**
     * z坐标转换
     */
    public static float doDataZ(double aW, double width) {
        float aZ;
        DecimalFormat decimalFormat = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.ROOT));
        // For example, aW 50 over width 200 gives 0.25; the result is not clamped, so an aW larger
        // than width gives more than 1.
        aZ = Float.parseFloat(decimalFormat.format(aW / width));
        return aZ;
    }
}
