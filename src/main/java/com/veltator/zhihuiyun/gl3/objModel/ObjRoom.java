/*
 * Holds ObjModels in one room. build passes the inherited sizeRatio to each model as its room
 * ratio and then builds it; draw draws the models in list order. setObjModels must be called
 * before build or draw.
 */
package com.veltator.zhihuiyun.gl3.objModel;

import android.content.Context;

import com.veltator.zhihuiyun.gl3.base.Room;
import com.veltator.zhihuiyun.gl3.programs.ObjShaderProgram;

import java.util.ArrayList;

public class ObjRoom extends Room {

    private ArrayList<ObjModel> objModels;

    public ObjRoom(Context context, String name, int pageSize) {
        super(context, name, pageSize);
    }

    public void setObjModels(ArrayList<ObjModel> objModels) {
        this.objModels = objModels;
    }

    @Override
    public void draw(ObjShaderProgram objShaderProgram) {
        for (ObjModel each : objModels) {
            each.draw(objShaderProgram);
        }
    }

    public void build() {

        for (ObjModel each : objModels) {
            each.setRoomRatio(sizeRatio);
            each.buildMode();
        }
    }

    public void setModelNum(int modelNum) {
        // The row count is the square root, truncated. For example, 9 or 10 models give 3 per row
        // and an edge of 6.
        int pageRowCount = (int) Math.sqrt(modelNum);
        double edge = 2 * pageRowCount;
        setEdge(edge, edge);
    }
}
