/*
 * Builds the 36 vertices of an axis-aligned box as six GFace rectangles of two triangles each, and
 * caches them on the first getPoints call. The color is stored for callers that group cubes by
 * color.
 */
package com.veltator.zhihuiyun.gl3.bean;

import java.util.ArrayList;

/**
 * 定义立方体
 * 以center中心点为原点
 */
public class GCube {
    //立方体的中心，即原点
    private GPoint center;
    private int color = 0;
    // 立方体x方向的长
    private float length;
    // 立方体z方向的宽
    private float width;
    // 立方体高
    private float height;
    //六个面的点
    private ArrayList<GPoint> points = new ArrayList<>();
    private boolean isMade = false;

    /**
     * Makes a cube with equal length, width and height. The center GPoint is kept, not copied, so
     * changes made to it here and by the caller are shared.
     */
    public GCube(GPoint center, float length) {
        this.center = center;
        this.length = length;
        this.width = length;
        this.height = length;
    }

    public GCube(GPoint center, float length, float width, float height) {
        this.center = center;
        this.length = length;
        this.width = width;
        this.height = height;
    }
    /**
     * Raises the center by half the new edge, so a cube whose center sat on a surface ends up
     * resting on it. Call this before the first getPoints, since vertices are built once and never
     * rebuilt.
     */
    public void setLength(float length) {
        center.y += length / 2;
        this.length = length;
        this.width = length;
        this.height = length;
    }
    /**
     * 根据长宽高来确认顶点列表
     */
    private void addCubeVertices() {
        //左
        GFace f = new GFace(new GPoint(center.x - length / 2, center.y, center.z), 0, width, height, GConfig.DIRECTION_LEFT);
        // Each face sits half an edge out from the center along its own axis and gets 0 for its
        // size along that axis. For example, center x 0 and length 2 put the left face at x −1.
        points.addAll(f.getPoints());
        //右
        f = new GFace(new GPoint(center.x + length / 2, center.y, center.z), 0, width, height, GConfig.DIRECTION_RIGHT);
        points.addAll(f.getPoints());

        //上
        f = new GFace(new GPoint(center.x , center.y + height / 2, center.z ), length, width, 0, GConfig.DIRECTION_UP);
        points.addAll(f.getPoints());
        //下
        f = new GFace(new GPoint(center.x , center.y - height / 2, center.z), length, width, 0, GConfig.DIRECTION_DOWN);
        points.addAll(f.getPoints());

        //前
        f = new GFace(new GPoint(center.x, center.y, center.z + width / 2), length, 0, height, GConfig.DIRECTION_FRONT);
        points.addAll(f.getPoints());
        //后
        f = new GFace(new GPoint(center.x, center.y, center.z - width / 2), length, 0, height, GConfig.DIRECTION_BACK);
        points.addAll(f.getPoints());
        isMade = true;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public ArrayList<GPoint> getPoints(){
        if (!isMade) {
            addCubeVertices();
        }
        return points;
    }

    public GPoint getCenter() {
        return center;
    }

}
