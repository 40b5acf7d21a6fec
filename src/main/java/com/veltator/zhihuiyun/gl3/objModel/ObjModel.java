/*
 * Turns a list of ObjPart meshes into one model placed in a room. buildMode scales every part by
 * one shared ratio, so that the model's largest span equals roomRatio. It then shifts every part
 * to the model's center in x and z and has each part build its buffers. Call setObjParts and
 * setRoomRatio first, then buildMode, and only then draw, because draw uses the buffers that build
 * fills. getSizeRatio also hands the scaled spans to the inherited setEdge.
 */
package com.veltator.zhihuiyun.gl3.objModel;

import com.veltator.zhihuiyun.gl3.base.Model;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.programs.ObjShaderProgram;

import java.util.ArrayList;

public class ObjModel extends Model {
    private double sizeRatio;
    private ArrayList<ObjPart> objParts = new ArrayList<>();
    private float roomRatio = 1.0f;

    public ObjModel(long id, String name) {
        super(id, name);
    }

    public void buildMode() {
        /*居中*/
        GPoint centerTemp = getCenter();//obj模型自身中心点
        // getSizeRatio stores the ratio in the field and also returns it; this local shadows that
        // field.
        double sizeRatio = getSizeRatio();//obj模型自身缩放
        for (ObjPart each : objParts) {
            each.setSizeRatio(sizeRatio);//模型自身相对于单个obj
            // The y offset is fixed at zero, so only x and z follow the center. For example, a
            // center of (-2,0,2) with roomRatio 1 gives the offset (-2,0,2).
            each.setOffset(new GPoint(centerTemp.x * roomRatio, 0 * roomRatio, centerTemp.z * roomRatio));//模型自身相对于模型群
            each.build();
        }
    }

    public void draw(ObjShaderProgram objShaderProgram) {

        for (ObjPart each : objParts) {
            objShaderProgram.setObj3D(each);
            each.draw(objShaderProgram);
        }
    }

    private double getSizeRatio() {

        /*获取最大边界*/
        double maxx, minx, maxz, minz, maxy, miny;
        // Every bound starts at zero, so the box always takes in the origin. For example, a part
        // whose x runs from 1 to 3 gives minx 0 and diffx 3.
        maxx = minx = maxz = minz = maxy = miny = 0D;
        for (ObjPart each : objParts) {
            float[] abox = each.getEdge();
            maxx = (maxx > abox[0]) ? maxx : abox[0];
            minx = (minx < abox[1]) ? minx : abox[1];
            maxz = (maxz > abox[2]) ? maxz : abox[2];
            minz = (minz < abox[3]) ? minz : abox[3];
            maxy = (maxy > abox[4]) ? maxy : abox[4];
            miny = (miny < abox[5]) ? miny : abox[5];
        }
        double diffx = maxx - minx;
        double diffz = maxz - minz;
        double diffy = maxy - miny;
        double maxDiff = Math.max(diffx, diffy);
        maxDiff = Math.max(maxDiff, diffz);

        // Spans of 4, 2 and 1 with roomRatio 1 give a sizeRatio of 0.25 and scaled spans of 1, 0.5
        // and 0.25. If every span is zero, the double division gives Infinity.
        sizeRatio = this.roomRatio / maxDiff;
        setEdge((float) (diffx * sizeRatio), (float) (diffy * sizeRatio), (float) (diffz * sizeRatio));
        return sizeRatio;
    }

    /*----------------------向外暴露---------------------------*/

    public void setObjParts(ArrayList<ObjPart> objParts) {
        this.objParts = objParts;
    }

    public void setRoomRatio(float roomRatio) {
        this.roomRatio = roomRatio;
    }
}
