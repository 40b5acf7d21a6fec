/*
 * Holds the two endpoints of a line segment, in the given order, with a color int that callers
 * draw it by.
 */
package com.veltator.zhihuiyun.gl3.bean;

import java.util.ArrayList;

public class GLine {
    private ArrayList<GPoint> line = new ArrayList<>();
    private int color;

    public GLine(GPoint p1, GPoint p2) {
        line.add(p1);
        line.add(p2);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public ArrayList<GPoint> getLine() {
        return line;
    }

    public int getColor() {
        return color;
    }
}
