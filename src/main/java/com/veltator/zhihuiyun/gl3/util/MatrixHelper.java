package com.veltator.zhihuiyun.gl3.util;

/**
 * Projection matrices.
 */
public class MatrixHelper {

    /**
     * Fills m (column-major, as android.opengl.Matrix reads it) with a perspective projection.
     *
     * @param yFovInDegrees vertical field of view
     * @param aspect        width over height
     * @param n             near plane distance
     * @param f             far plane distance
     */
    public static void perspectiveM(float[] m, float yFovInDegrees, float aspect, float n, float f) {
        final float angleInRadians = (float) (yFovInDegrees * Math.PI / 180.0);
        // The cotangent of half the field of view: 90 degrees gives 1, 45 degrees about 2.414.
        final float a = (float) (1.0 / Math.tan(angleInRadians / 2.0));

        m[0] = a / aspect;
        m[1] = 0f;
        m[2] = 0f;
        m[3] = 0f;

        m[4] = 0f;
        m[5] = a;
        m[6] = 0f;
        m[7] = 0f;

        m[8] = 0f;
        m[9] = 0f;
        // Maps z = -n to -1 and z = -f to +1. Needs 0 < n < f.
        m[10] = -((f + n) / (f - n));
        // Puts -z into w, so the later divide by w shrinks distant points.
        m[11] = -1f;

        m[12] = 0f;
        m[13] = 0f;
        m[14] = -((2f * f * n) / (f - n));
        m[15] = 0f;
    }
}
