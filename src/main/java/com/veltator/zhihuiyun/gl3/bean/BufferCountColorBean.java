/*
 * Collects vertices from cubes, faces and raw point lists into one group per color, then packs
 * each group into a native-order FloatBuffer of x, y, z floats. Every add call must come before a
 * single buildBuffers call. After that call, floatBuffers, counts and colors line up by index, so
 * entry i of each describes the draw for color i.
 */
package com.veltator.zhihuiyun.gl3.bean;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public class BufferCountColorBean {
    private ArrayList<FloatBuffer> floatBuffers = new ArrayList<>();
    private ArrayList<Integer> counts = new ArrayList<>();
    private ArrayList<Integer> colors = new ArrayList<>();
    private int mode;
    // 按颜色分组的顶点，下标与colors一致
    private ArrayList<ArrayList<GPoint>> colorPoints = new ArrayList<>();
    /**
     * The first list seen for a color is kept by reference, not copied. Later addAll calls for
     * that color, and the clear in buildBuffers, therefore also change the list that getPoints
     * returned.
     */
    public void addCube(GCube cube) {
        int color = cube.getColor();
        if (colors.contains(color)) {
            colorPoints.get(colors.indexOf(color)).addAll(cube.getPoints());
        } else {
            colors.add(color);
            colorPoints.add(cube.getPoints());
        }
    }
    public void addCube(SpecimenCube cube) {
        int color = cube.getColor();
        if (colors.contains(color)) {
            colorPoints.get(colors.indexOf(color)).addAll(cube.getPoints());
        } else {
            colors.add(color);
            colorPoints.add(cube.getPoints());
        }
    }
    public void addFace(GFace face) {
        int color = face.getColor();
        if (colors.contains(color)) {
            colorPoints.get(colors.indexOf(color)).addAll(face.getPoints());
        } else {
            colors.add(color);
            colorPoints.add(face.getPoints());
        }
    }

    public void addPoints(ArrayList<GPoint> points, int color) {
        if (colors.contains(color)) {
            colorPoints.get(colors.indexOf(color)).addAll(points);
        } else {
            colors.add(color);
            colorPoints.add(points);
        }
    }
    /**
     * Records each group's vertex count before packing it: two cubes of one color give 72 points,
     * count 72 and an 864-byte buffer. It then empties the groups, so any add made afterwards
     * would index a group that no longer exists.
     */
    public void buildBuffers() {
        for (int i = 0; i < colors.size(); i++) {
            counts.add(colorPoints.get(i).size());
            floatBuffers.add(getBuffer(colorPoints.get(i)) );
        }
        for (ArrayList<GPoint> points : colorPoints){
            points.clear();
        }
        colorPoints.clear();
    }

    private FloatBuffer getBuffer(ArrayList<GPoint> data){
        //创建一个分配的直接字节缓冲区。
        ByteBuffer vbb = ByteBuffer.allocateDirect(data.size() * GConfig.POSITION_COMPONENT_COUNT * GConfig.BYTES_PER_FLOAT);
        vbb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = vbb.asFloatBuffer();

        for (GPoint point : data){
            fb.put(point.x);
            fb.put(point.y);
            fb.put(point.z);
        }
        fb.position(0);
        return fb;
    }
    public ArrayList<FloatBuffer> getFloatBuffers() {
        return floatBuffers;
    }

    public ArrayList<Integer> getCounts() {
        return counts;
    }

    public ArrayList<Integer> getColors() {
        return colors;
    }


    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
