/*
 * Renders an ObjRoom with an ObjShaderProgram. The program is created in onSurfaceCreated, and the
 * projection and fixed camera are set in onSurfaceChanged. Each frame rebuilds the model matrix
 * from the scale, rotation and translation state inherited from BaseRenderer. It multiplies
 * projection, view and model into one matrix and passes it to the program before the room draws.
 * setRoom must be called before the first frame, because draw2 uses mRoom without a check.
 */
package com.veltator.zhihuiyun.gl3.objModel;

import android.content.Context;
import android.opengl.Matrix;

import com.veltator.zhihuiyun.gl3.base.BaseRenderer;
import com.veltator.zhihuiyun.gl3.programs.ObjShaderProgram;
import com.veltator.zhihuiyun.gl3.util.MatrixHelper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ObjRenderer extends BaseRenderer {

    /*room*/
    private ObjRoom mRoom;
    /*program*/
    private ObjShaderProgram mObjShaderProgram;
    /*obj*/
    private final float[] viewMatrix = new float[16];
    private final float[] viewProjectionMatrix = new float[16];
    private final float[] modelViewProjectionMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];
    private final float[] modelMatrix = new float[16];

    public ObjRenderer(Context context) {
        super(context);
    }

    public void setRoom(ObjRoom mRoom) {
        this.mRoom = mRoom;
    }


    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        // The program is built here because GL objects need the context that exists once the
        // surface is created.
        mObjShaderProgram = new ObjShaderProgram(mContext);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);
        // Sets a 45 degree field of view with near plane 1 and far plane 100. The camera sits at
        // z=5, looks at the origin and has y as up.
        MatrixHelper.perspectiveM(projectionMatrix, 45, mRatio, 1f, 100f);
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 5f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        // The matrix is reset every frame, so transforms from earlier frames do not add up.
        Matrix.setIdentityM(modelMatrix, 0);
        //添加第一次缩放
        Matrix.scaleM(modelMatrix, 0, mScaleSize, mScaleSize, mScaleSize);
        // 两个手指放大缩小-位移-旋转
        //rotate
        rotateMatrix(modelMatrix);
        //translate
        translateMatrix(modelMatrix);

        // The order is projection times view; with column vectors on the right, view is applied
        // first.
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        Matrix.multiplyMM(modelViewProjectionMatrix, 0, viewProjectionMatrix, 0,
                modelMatrix, 0);
        // The inverse covers view and projection only, not the model matrix. It goes into the
        // inherited mInvertedViewProjectionMatrix.
        Matrix.invertM(mInvertedViewProjectionMatrix, 0, viewProjectionMatrix, 0);

         /*draw*/
        draw2(modelViewProjectionMatrix);
    }

    private void draw2(float[] modelViewProjectionMatrix) {

        // useProgram must come first, because setUniforms writes to whichever program is current.
        mObjShaderProgram.useProgram();
        mObjShaderProgram.setUniforms(modelViewProjectionMatrix);
        mRoom.draw(mObjShaderProgram);

    }

}
