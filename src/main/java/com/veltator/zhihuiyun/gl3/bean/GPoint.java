/*
 * Mutable 3D point with public float coordinates.
 */
package com.veltator.zhihuiyun.gl3.bean;

public class GPoint {
    public float x;
    public float y;
    public float z;

    public GPoint(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public GPoint() {
        x = 0.0f;
        y = 0.0f;
        z = 0.0f;
    }

    /**
     * Compares coordinates with ==, so 0.0f and -0.0f compare equal, and a point with a NaN
     * coordinate equals nothing, not even itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GPoint) {
            GPoint p = (GPoint)obj;
            return (p.x == x
                    && p.y == y
                    && p.z == z);
        }
        return false;
    }
}
