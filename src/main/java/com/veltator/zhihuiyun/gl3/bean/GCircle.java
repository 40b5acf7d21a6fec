/*
 * Holds a circle's center, radius and point count, and computes coordinates for points spaced
 * evenly around it in a plane parallel to one of the three coordinate planes, chosen by the
 * PARALLEL_* flags; any other flag throws.
 */
package com.veltator.zhihuiyun.gl3.bean;

public class GCircle {
    public static final int PARALLEL_XY_PLANE = 100;
    public static final int PARALLEL_XZ_PLANE = 101;
    public static final int PARALLEL_YZ_PLANE = 102;
    public static final int POSITIVE = 1;  //正面朝向
    public static final int NEGATIVE = 2;// 反面朝向
    private GPoint center;
    private float radius;
    private int numPoints;

    private void addPoint(int direction, int i, GFace face) {
        // Angle of point i as a fraction of a full turn (2π). With numPoints 8 and i 2 it is π/2,
        // so in the XY plane x equals center.x and y equals center.y plus radius.
        float deltaSrc = (float) i / numPoints * 6.2831855F;
        float x = 0;
        float y = 0;
        float z = 0;
        switch (direction) {
            case PARALLEL_XY_PLANE:
                x = center.x + radius * (float) Math.cos(deltaSrc);
                y = center.y + radius * (float) Math.sin(deltaSrc);
                z = center.z;
                break;
            case PARALLEL_XZ_PLANE:
                x = center.x + radius * (float) Math.cos(deltaSrc);
                y = center.y;
                z = center.z + radius * (float) Math.sin(deltaSrc);
                break;
            case PARALLEL_YZ_PLANE:
                x = center.x;
                y = center.y + radius * (float) Math.cos(deltaSrc);
                z = center.z + radius * (float) Math.sin(deltaSrc);
                break;
            default:
                throw new IllegalArgumentException("flag not right");
        }
    }
}
