package com.veltator.zhihuiyun.gl3.base;

import android.content.Context;

import com.veltator.zhihuiyun.gl3.programs.ColorShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.ObjShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.TextureShaderProgram;

import java.util.ArrayList;

/**
 * A room of models drawn by one renderer. Its real edges (length along x, width along z) are
 * scaled by sizeRatio so that the longer one spans ROOM_SIZE in the scene.
 */
public class Room {

    /**
     * Scene size of the room's longer edge, the floor size of the shelf modes.
     */
    private static final double ROOM_SIZE = 2.0;

    protected Context mContext;
    protected String mName;
    protected int mType;

    protected double length;
    protected double width;
    /**
     * Stays 1 until setEdge is called.
     */
    protected float sizeRatio = 1f;

    public Room(Context context, String name, int type) {
        mContext = context;
        mName = name;
        mType = type;
    }

    public void setEdge(double length, double width) {
        this.length = length;
        this.width = width;
        // Edges 10 and 4 give 2 / 10 = 0.2, so the 10 edge spans 2 in the scene. Two zero edges
        // divide by zero and give an infinite ratio.
        sizeRatio = (float) (ROOM_SIZE / Math.max(length, width));
    }

    public void draw(TextureShaderProgram textureShaderProgram) {
    }

    /**
     * Texts drawn facing the viewer, turned back by the view's angles.
     */
    public void draw(TextureShaderProgram textureShaderProgram, float angleX, float angleY) {
    }

    public void draw(ColorShaderProgram colorShaderProgram) {
    }

    public void draw(ObjShaderProgram objShaderProgram) {
    }

    /**
     * The models that a tap can pick; none by default.
     */
    public ArrayList<Model> getModels() {
        // A new empty list on each call; adding to it does not change the room.
        return new ArrayList<>();
    }
}
