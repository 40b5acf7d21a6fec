/*
 * Supplies chart and list colours: a fixed colour for each block-state code, and for category
 * names a colour from a 12-entry palette, given out in the order names are first asked for. The
 * name-to-colour map is static and shared across threads under its own lock. It is never cleared,
 * so a name keeps its colour for the life of the process, and the order in which names first
 * arrive decides which colour each one gets.
 */
package com.veltator.zhihuiyun.util;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 图表与列表的颜色
 */
public class ColorUtil {

    /**
     * 分类颜色（工程部位、试件尺寸、强度等级等），按出现顺序依次取用
     */
    private static final int[] TYPE_COLORS = {
            Color.rgb(66, 165, 245),
            Color.rgb(255, 167, 38),
            Color.rgb(102, 187, 106),
            Color.rgb(239, 83, 80),
            Color.rgb(171, 71, 188),
            Color.rgb(38, 198, 218),
            Color.rgb(255, 238, 88),
            Color.rgb(141, 110, 99),
            Color.rgb(92, 107, 192),
            Color.rgb(236, 64, 122),
            Color.rgb(156, 204, 101),
            Color.rgb(120, 144, 156)
    };

    /**
     * The map is keyed by trimmed name, and its size doubles as the count of names seen so far.
     */
    private static final Map<String, Integer> sTypeColors = new HashMap<>();

    /**
     * 试块状态对应的颜色（状态见 FieldTranslateUtils.BlockState），未知状态为灰蓝色
     */
    public static int getBlockStateColor(int state) {
        switch (state) {
            case 1://待养护
                return Color.rgb(66, 165, 245);
            case 2://作废
                return Color.rgb(158, 158, 158);
            case 3://正在养护
                return Color.rgb(30, 126, 85);
            case 4://接近龄期
                return Color.rgb(255, 112, 67);
            case 5://移动未归还
                return Color.rgb(245, 161, 0);
            case 6://未出架
                return Color.rgb(41, 95, 212);
            case 7://已出架
                return Color.rgb(38, 166, 154);
            case 8://延期出架
                return Color.rgb(171, 71, 188);
            case 9://未篡改
                return Color.rgb(67, 160, 71);
            case 10://异常
                return Color.rgb(244, 45, 92);
            case 11://龄期出架
                return Color.rgb(0, 172, 193);
            case 12://已成型
                return Color.rgb(121, 134, 203);
            case 13://待检测
                return Color.rgb(253, 216, 53);
            case 14://已检测
                return Color.rgb(92, 107, 192);
            default:
                return Color.rgb(120, 144, 156);
        }
    }

    /**
     * 分类名称对应的颜色：同一名称始终同一颜色，不同名称依次取不同颜色（超过12种后循环）。
     * Returns 0 for an empty name, so the caller can pick its own colour.
     */
    public static int getTypeColor(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        // Trimming makes " C30" and "C30" share one colour.
        String key = type.trim();
        synchronized (sTypeColors) {
            Integer color = sTypeColors.get(key);
            if (color == null) {
                // The nth new name takes palette entry n mod 12, so the 1st and the 13th names
                // both get the first colour.
                color = TYPE_COLORS[sTypeColors.size() % TYPE_COLORS.length];
                sTypeColors.put(key, color);
            }
            return color;
        }
    }
}
