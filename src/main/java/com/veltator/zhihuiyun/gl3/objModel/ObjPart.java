/*
 * Holds one mesh's positions, normals and texture coordinates as Float lists that the add methods
 * grow. build turns these lists into direct FloatBuffers for GL. build applies sizeRatio and
 * offset to positions only, so setSizeRatio and setOffset must come before build, and build before
 * draw. draw binds positions and normals with three components each and texture coordinates with
 * two, then draws the vertices as triangles. getEdge reports per-axis bounds of the raw, unscaled
 * positions.
 */
package com.veltator.zhihuiyun.gl3.objModel;

import android.opengl.GLES20;

import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.programs.ObjShaderProgram;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;

public class ObjPart implements Cloneable {
    /*最终解析得到 顶点，纹理，法线*/
    private ArrayList<Float> tempVert;/*每个obj的个数不一定相等*/
    private ArrayList<Float> tempVertTexture;
    private ArrayList<Float> tempVertNorl;
    public int color;
    public MtlInfo mtl;
    /*Buffer*/
    private FloatBuffer vertBuffer;
    private FloatBuffer vertTextureBuffer;
    private FloatBuffer vertNorlBuffer;
    /*变換*/
    private double sizeRatio = 1d;//模型本身适配统一长度
    private GPoint offset = new GPoint(0, 0, 0);

    @Override
    public Object clone() {
        ObjPart obj3D = null;
        try {
            // Object.clone copies fields shallowly, so clones share the Float lists and the offset
            // object. Each clone gets its own buffers only once build assigns them, and its own
            // offset once setOffset replaces it.
            obj3D = (ObjPart) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch isn't reached; if it were, null would
            // be returned.
            e.printStackTrace();
        }
        return obj3D;
    }

    /**
     * The vertex count is tempVert.size() / 3. For example, 36 floats give 12 vertices, which make
     * 4 triangles. The buffers are null until build has run.
     */
    public void draw(ObjShaderProgram objShaderProgram) {

            /*vert*/
        objShaderProgram.setPosition(
                0,
                3,
                0,
                vertBuffer
        );
        /*法线*/
        objShaderProgram.setNormal(
                0,
                3,
                0,
                vertNorlBuffer
        );
        /*纹理*/
        objShaderProgram.setCoord(
                0,
                2,
                0,
                vertTextureBuffer
        );
        /*顶点数*/
        objShaderProgram.drawArrays(GLES20.GL_TRIANGLES, 0, tempVert.size() / 3);
    }


    public void build() {
        // Only positions get scaled and offset; normals and texture coordinates are copied as
        // read.
        vertBuffer = getFloatBuffer(tempVert, true);
        vertNorlBuffer = getFloatBuffer(tempVertNorl, false);
        vertTextureBuffer = getFloatBuffer(tempVertTexture, false);
    }

    private FloatBuffer getFloatBuffer(ArrayList<Float> temp, boolean resize) {

        // Each float takes 4 bytes, and GL reads the buffer in native byte order. Every list must
        // have received at least one value, because a list that was never added to is still null.
        ByteBuffer mVertexByteBuffer = ByteBuffer.allocateDirect(temp.size() * 4);
        mVertexByteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer mBuffer = mVertexByteBuffer.asFloatBuffer();
        for (int i = 0; i < temp.size(); i++) {
            if (resize) {
                // The index modulo 3 picks the axis, so the list is read as x, y, z triples. For
                // example, i=4 is a y value: 2 with ratio 0.25 and offset.y 0 gives 0.5.
                int xyz = i % 3;
                if (xyz == 0) {
                    mBuffer.put((float) (temp.get(i) * sizeRatio + offset.x));
                } else if (xyz == 1) {
                    mBuffer.put((float) (temp.get(i) * sizeRatio + offset.y));
                } else {
                    mBuffer.put((float) (temp.get(i) * sizeRatio + offset.z));
                }
            } else {
                mBuffer.put((temp.get(i)));
            }
        }
        // The puts advanced the position, so it is reset to zero for GL to read from the start.
        mBuffer.position(0);
        return mBuffer;
    }



    /*---------------------向外暴露------------------*/

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setOffset(GPoint offset) {
        this.offset = offset;
    }

    /**
     * The list is created on the first add; the other two add methods do the same for their lists.
     */
    public void addVert(float f) {
        if (tempVert == null) tempVert = new ArrayList<>();
        tempVert.add(f);
    }

    public void addVertTexture(float f) {
        if (tempVertTexture == null) tempVertTexture = new ArrayList<>();
        tempVertTexture.add(f);
    }

    public void addVertNorl(float f) {
        if (tempVertNorl == null) tempVertNorl = new ArrayList<>();
        tempVertNorl.add(f);
    }

    /**
     * Returns {max x, min x, max y, min y, max z, min z}. Collections.max throws
     * NoSuchElementException on an empty axis list, which happens when tempVert holds fewer than
     * three values.
     */
    public float[] getEdge() {
        float[] ret = new float[6];

        ArrayList<Float> tmpx = new ArrayList<>();
        ArrayList<Float> tmpy = new ArrayList<>();
        ArrayList<Float> tmpz = new ArrayList<>();
        for (int i = 0; i < this.tempVert.size(); i++) {
            int xyz = i % 3;
            if (xyz == 0) {
                tmpx.add(tempVert.get(i));
            } else if (xyz == 1) {
                tmpy.add(tempVert.get(i));
            } else {
                tmpz.add(tempVert.get(i));
            }
        }

        ret[0] = Collections.max(tmpx);
        ret[1] = Collections.min(tmpx);
        ret[2] = Collections.max(tmpy);
        ret[3] = Collections.min(tmpy);
        ret[4] = Collections.max(tmpz);
        ret[5] = Collections.min(tmpz);
        return ret;
    }

    public void setSizeRatio(double sizeRatio) {
        this.sizeRatio = sizeRatio;
    }

    /**
     * These getters return the live lists, which clones share.
     */
    public ArrayList<Float> getTempVert() {
        return tempVert;
    }

    public ArrayList<Float> getTempVertNorl() {
        return tempVertNorl;
    }

    public ArrayList<Float> getTempVertTexture() {
        return tempVertTexture;
    }

    public FloatBuffer getVertBuffer() {
        return vertBuffer;
    }

    public FloatBuffer getVertNorlBuffer() {
        return vertNorlBuffer;
    }

    public FloatBuffer getVertTextureBuffer() {
        return vertTextureBuffer;
    }
}
