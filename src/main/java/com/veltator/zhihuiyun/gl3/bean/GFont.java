package com.veltator.zhihuiyun.gl3.bean;

import android.opengl.GLES20;

import com.veltator.zhihuiyun.gl3.util.GLBufferUtils;

import java.nio.FloatBuffer;

public class GFont {
    private GPoint center;
    private float lengh = 0;
    private float width = 0;
    private float height = 0;
    public FloatBuffer floatBuffer;

    public void setPosition(GPoint center, float lengh, float height) {
        this.center = center;
        this.lengh = lengh;
        this.height = height;
    }
    public void setPosition(GPoint center, float lengh, float width, float height) {
        this.center = center;
        this.lengh = lengh;
        this.width = width;
        this.height = height;
    }
    private FloatBuffer getFloatBuffer() {
        float c0 = center.x;
        float c1 = center.y;
        float c2 = center.z;
        float[] data;
        float lh = lengh / 2;
        float hh = height / 2;
        float wh = width / 2;
        // A length near zero means the quad lies in a plane of constant x; the texture's u runs
        // from 1 to 0 here so the text is not mirrored.
        if (lh < 0.00001) {
            // Vertices are laid out in triangle-strip order, 0-1-2 then 1-2-3, with 5 floats each:
            // x, y, z, u, v.
            data = new float[]{
                    // x, y, z,纹理坐标
                    c0, c1 - hh, c2 - wh,  1, 1,           //0
                    c0, c1 + hh,  c2 - wh, 1, 0,          //1
                    c0, c1 - hh, c2 + wh ,  0, 1,            //2
                    c0, c1 + hh,  c2 + wh , 0, 0,             //3
            };
        } else if (wh < 0.00001) {
            data = new float[]{
                    // x, y, z,纹理坐标
                    c0 - lh, c1 - hh, c2,  0, 1,           //0
                    c0 + lh,  c1 - hh, c2, 1, 1,          //1
                    c0 - lh,  c1 + hh,c2 ,  0, 0,            //2
                    c0 + lh,  c1 + hh,c2 , 1, 0,             //3
            };
        } else {
            data = new float[]{
                    c0 - lh, c1, c2 - wh, 0, 0,           //0
                    c0 + lh, c1, c2 - wh, 1, 0,          //1
                    c0 - lh, c1, c2 + wh , 0, 1,            //2
                    c0 + lh, c1, c2 + wh , 1, 1,             //3
            };
        }
        return GLBufferUtils.getFloatBuffer(data);
    }

    /**
     *
     * @param offset The position of the first component of the first vertex in the array.
     * @param location Specifies the index of the generic vertex attribute to be modified.
     * @param size Specifies the number of components per generic vertex attribute
     * @param Stride Specifies the byte offset between consecutive generic vertex attributes
     */
    public void setVertexAttribPointer(int offset, int location, int size, int Stride) {
        // The buffer is rebuilt on every call; offset 0 with size 3 selects position, and offset 3
        // with size 2 selects texture coordinates, both with stride STRIDE2.
        floatBuffer = getFloatBuffer();
        floatBuffer.position(offset);
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false,
                Stride, floatBuffer);
        GLES20.glEnableVertexAttribArray(location);
        //Sets the position of this buffer
        floatBuffer.position(0);
    }

    public void draw() {
        // 绘制矩形。
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
