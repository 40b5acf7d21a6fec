/*
 * Maps a map zoom level to the distance shown on the scale bar, clamping levels outside the table
 * to its nearest end.
 */
package com.veltator.zhihuiyun.map;

/**
 * 地图比例尺：每个缩放级别下比例尺所标的距离。
 */
public class ScaleView {

    /**
     * 缩放级别 3..21 对应的比例尺距离
     */
    private static final String[] SCALES = {"2000公里", "1000公里", "500公里", "200公里", "100公里",
            "50公里", "25公里", "20公里", "10公里", "5公里", "2公里", "1公里", "500米", "200米", "100米",
            "50米", "20米", "10米", "5米"};
    private static final int MIN_LEVEL = 3;

    /**
     * 比例尺文字，如 getScaleDesc(14) -> "1公里"；级别超出 3..21 时取最近的一端
     */
    public static String getScaleDesc(int zoom) {
        // The zoom is shifted by MIN_LEVEL. Zoom 2 gives index -1, clamped to 0 ("2000公里"); zoom
        // 25 gives 22, clamped to 18 ("5米").
        int index = Math.max(0, Math.min(SCALES.length - 1, zoom - MIN_LEVEL));
        return SCALES[index];
    }
}
