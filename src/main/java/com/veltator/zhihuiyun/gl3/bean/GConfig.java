/*
 * Shared constants for vertex layout, colors and face directions used by the geometry classes.
 */
package com.veltator.zhihuiyun.gl3.bean;

import android.graphics.Color;

public class GConfig {

    public static final int POSITION_COMPONENT_COUNT = 3;
    public static final int TEXTURE_COORDINATES_COMPONENT_COUNT = 2;
    public static final int BYTES_PER_FLOAT = 4;
    /**
     * Bytes per vertex when each vertex holds a position and a texture coordinate: (3 + 2) × 4 =
     * 20. STRIDE below is 3 × 4 = 12 for position only.
     */
    public static final int STRIDE2 = (POSITION_COMPONENT_COUNT + TEXTURE_COORDINATES_COMPONENT_COUNT)
            * BYTES_PER_FLOAT;
    public static final int STRIDE = POSITION_COMPONENT_COUNT * BYTES_PER_FLOAT;

    /**
     * Colors are packed ARGB ints from Color.rgb, with alpha always 255.
     */
    public static final int FLOOR_COLOR = Color.rgb(40, 40, 40);
    public static final int SHELF_COLOR = Color.rgb(165, 179, 189);
    public static final int SHELF_LAYER_FACE_COLOR = Color.rgb(0xff, 0xff, 0x00);
    public static final int LAMP_RED = Color.rgb(255, 0, 0);
    public static final int LAMP_GREEN = Color.rgb(0, 255, 0);
    public static final int LAMP_OFF = Color.rgb(100, 100, 100);

    public static final float FONT_RATIO = 0.0005f;
    public static final float FACE_SPACE = 0.0006f;
    /**
     * GFace switches on these six values; any other value leaves a face with no vertices.
     */
    public static final int DIRECTION_DOWN = 0;
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_LEFT = 2;
    public static final int DIRECTION_RIGHT = 3;
    public static final int DIRECTION_FRONT = 4;
    public static final int DIRECTION_BACK = 5;
    public static final int SCREEN_HORIZONTAL = 0;
    public static final int SCREEN_VERTICAL = 1;

    public enum AXIS{X, Y, Z};

}
