/*
 * Describes one axis-aligned rectangle, or a triangle, and expands it into a triangle list for
 * drawing. The constructors work out the corner points, and addPoints orders them into two
 * triangles whose winding depends on the direction constant. The list is used by getPoints, which
 * GCube and BufferCountColorBean merge into larger lists, and by getFaceBuffer, which packs it
 * alone. length, width and height hold full sizes along x, z and y; for a rectangle built from a
 * center, the one along its fixed axis is 0.
 */
package com.veltator.zhihuiyun.gl3.bean;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * 立方体的一个面，矩形
 * face must be parallel to one of the coordinate planes
 */

public class GFace {
    private GPoint center; //center
    private float length = 0; //x轴方向的长度
    private float width = 0; //z轴方向的长度
    private float height = 0; //y轴方向的长度
    //文字内容
    private String text = null;
    private ArrayList<GPoint> points = new ArrayList<>();
    private int color;
    /**
     * Corners of the rectangle as given to addPoints. They stay null for the three-point
     * constructor and for an unknown direction.
     */
    public GPoint p0;
    public GPoint p1;
    public GPoint p2;
    public GPoint p3;
    private int direction = GConfig.DIRECTION_FRONT;

    //以center为中心，参数为长、宽、高和方向
    public GFace(GPoint center, float length, float width, float height, int direction) {
        this.center = center;
        this.length = length;
        this.width = width;
        this.height = height;
        this.direction = direction;
        // These locals shadow the public corner fields, which only addPoints sets. The size
        // parameters likewise shadow the fields, so halving them below yields half-extents while
        // the stored full sizes stay unchanged.
        GPoint p0 = null;
        GPoint p1 = null;
        GPoint p2 = null;
        GPoint p3 = null;
        switch (direction) {
            case GConfig.DIRECTION_DOWN:
                // y坐标不变的面
                width = width /2;
                length = length /2;
                // Corners go round the rectangle so that p0 and p2 are diagonal. With center
                // (0,0,0), length 2 and width 4, p0 is (−1,0,−2) and p2 is (1,0,2).
                p0 = new GPoint(center.x - length, center.y, center.z - width);
                p1 = new GPoint(center.x + length, center.y, center.z - width);
                p2 = new GPoint(center.x + length, center.y, center.z + width);
                p3 = new GPoint(center.x - length, center.y, center.z + width);
                break;
            case GConfig.DIRECTION_UP:
                // y坐标不变的面
                length = length /2;
                width = width /2;
                p0 = new GPoint(center.x - length, center.y, center.z - width);
                p1 = new GPoint(center.x + length, center.y, center.z - width);
                p2 = new GPoint(center.x + length, center.y, center.z + width);
                p3 = new GPoint(center.x - length, center.y, center.z + width);

                break;
            case GConfig.DIRECTION_LEFT:
                // x坐标不变的面
                width = width /2;
                height = height /2;
                p0 = new GPoint(center.x, center.y - height, center.z - width);
                p1 = new GPoint(center.x, center.y + height, center.z - width);
                p2 = new GPoint(center.x, center.y + height, center.z + width);
                p3 = new GPoint(center.x, center.y - height, center.z + width);
                break;
            case GConfig.DIRECTION_RIGHT:
                // x坐标不变的面
                width = width /2;
                height = height /2;
                p0 = new GPoint(center.x, center.y - height, center.z - width);
                p1 = new GPoint(center.x, center.y + height, center.z - width);
                p2 = new GPoint(center.x, center.y + height, center.z + width);
                p3 = new GPoint(center.x, center.y - height, center.z + width);
                break;
            case GConfig.DIRECTION_FRONT:
                // z坐标不变的面
                height = height /2;
                length = length /2;
                p0 = new GPoint(center.x - length, center.y - height, center.z);
                p1 = new GPoint(center.x + length, center.y - height, center.z);
                p2 = new GPoint(center.x + length, center.y + height, center.z);
                p3 = new GPoint(center.x - length, center.y + height, center.z);
                break;
            case GConfig.DIRECTION_BACK:
                // z坐标不变的面
                height = height /2;
                length = length /2;
                p0 = new GPoint(center.x - length, center.y - height, center.z);
                p1 = new GPoint(center.x + length, center.y - height, center.z);
                p2 = new GPoint(center.x + length, center.y + height, center.z);
                p3 = new GPoint(center.x - length, center.y + height, center.z);
                break;
            default:
                // An unknown direction returns before addPoints, leaving the face with no points
                // and null corners.
                return;
        }

        addPoints(p0, p1, p2, p3, direction);
    }

    //三角形，精确的三个点
    public GFace(GPoint p0, GPoint p1, GPoint p2, int direction) {
        // Adds a single triangle. For UP, LEFT and BACK, p1 and p2 swap so the winding matches the
        // rectangle case; any other direction adds nothing. Here center stays null and all sizes
        // stay 0.
        this.direction = direction;
        switch (direction) {
            case GConfig.DIRECTION_DOWN:
            case GConfig.DIRECTION_RIGHT:
            case GConfig.DIRECTION_FRONT:
                points.add(p0);
                points.add(p1);
                points.add(p2);
                break;
            case GConfig.DIRECTION_UP:
            case GConfig.DIRECTION_LEFT:
            case GConfig.DIRECTION_BACK:
                points.add(p0);
                points.add(p2);
                points.add(p1);
                break;
        }
    }

    //四边形，精确的四个点
    public GFace(GPoint p0, GPoint p1, GPoint p2, GPoint p3, int direction) {
        // p0 and p2 are taken as opposite corners: p0 (0,0,0) and p2 (2,0,4) give center (1,0,2),
        // length 2, width 4 and height 0.
        center = new GPoint((p0.x + p2.x) / 2 , (p0.y + p2.y) / 2, (p0.z + p2.z) / 2 );
        length = Math.abs(p0.x - p2.x);
        width = Math.abs(p0.z - p2.z);
        height = Math.abs(p0.y - p2.y);
        this.direction = direction;
        addPoints(p0, p1, p2, p3, direction);
    }

    /**
     * Splits the quad into two triangles along the p0–p2 diagonal for DOWN, RIGHT and FRONT, and
     * along p1–p3 for the others. By the right-hand rule each triangle's normal points along the
     * named direction: DOWN gives −y and UP gives +y for the same corners. The front sides
     * therefore face outward on a GCube.
     */
    private void addPoints(GPoint p0, GPoint p1, GPoint p2, GPoint p3, int direction) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;

        switch (direction) {
            case GConfig.DIRECTION_DOWN:
            case GConfig.DIRECTION_RIGHT:
            case GConfig.DIRECTION_FRONT:
                points.add(p0);
                points.add(p1);
                points.add(p2);
                points.add(p0);
                points.add(p2);
                points.add(p3);
                break;
            case GConfig.DIRECTION_UP:
            case GConfig.DIRECTION_LEFT:
            case GConfig.DIRECTION_BACK:
                points.add(p0);
                points.add(p3);
                points.add(p1);
                points.add(p1);
                points.add(p3);
                points.add(p2);
                break;
        }
    }

    public ArrayList<GPoint> getPoints() {
        return points;
    }

    public FloatBuffer getFaceBuffer() {
        //创建一个分配的直接字节缓冲区。
        ByteBuffer vbb = ByteBuffer.allocateDirect(points.size() * GConfig.POSITION_COMPONENT_COUNT * GConfig.BYTES_PER_FLOAT);
        vbb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = vbb.asFloatBuffer();
        for (GPoint point : points) {
            fb.put(point.x);
            fb.put(point.y);
            fb.put(point.z);
        }
        fb.position(0);
        return fb;
    }
    public GPoint getCenter() {
        return center;
    }

    public void setCenter(GPoint center) {
        this.center = center;
    }

    public float getLength() {
        return length;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDirection() {
        return direction;
    }

    /**
     * Changes only the stored value; the points and corners built by the constructor keep their
     * original winding.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }
}
