package com.veltator.zhihuiyun.gl3.base;

import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.programs.ColorShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.TextureShaderProgram;

/**
 * A pickable object of a room: an id and a name, a center and its edges (x length, z width, y
 * height). Taps are tested against the sphere that holds the whole box.
 */
public class Model {

    private long id;
    private String name;
    private GPoint center = new GPoint();
    private float length;
    private float width;
    private float height;

    public Model(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public GPoint getCenter() {
        return center;
    }

    public void setCenter(float x, float y, float z) {
        // Replaces the point instead of changing it, so a GPoint taken earlier from getCenter
        // keeps the old values.
        center = new GPoint(x, y, z);
    }

    public float getX() {
        return center.x;
    }

    public float getY() {
        return center.y;
    }

    public float getZ() {
        return center.z;
    }

    /**
     * @param length along x
     * @param width  along z
     * @param height along y
     */
    public void setEdge(float length, float width, float height) {
        this.length = length;
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Half the box's diagonal, so the sphere holds every corner of the model.
     */
    public float getRadius() {
        // Edges 3, 4 and 12 give a diagonal of 13 and a radius of 6.5. With every edge 0, as
        // before setEdge, the radius is 0 and no tap can hit.
        return (float) Math.sqrt(length * length + width * width + height * height) / 2f;
    }

    public void draw(ColorShaderProgram colorShaderProgram) {
    }

    public void draw(TextureShaderProgram textureShaderProgram) {
    }
}
