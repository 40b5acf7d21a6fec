/*
 * Renders a SameFrameRoom with a fixed camera and maps touches to shelves. The surface callbacks
 * create the color and texture programs, a 45-degree perspective and a view from (0, 3, 5) toward
 * the origin; each frame rebuilds the model matrix from the base renderer's scale, rotation and
 * translation and draws the room's color geometry, then its text faces, with one matrix. A touch
 * becomes a ray, each shelf becomes a sphere moved by that same model matrix, and the hit with the
 * largest world z goes to the listener.
 */
package com.veltator.zhihuiyun.gl3.sameModel;

import android.content.Context;
import android.opengl.Matrix;

import com.veltator.zhihuiyun.gl3.base.BaseRenderer;
import com.veltator.zhihuiyun.gl3.programs.ColorShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.TextureShaderProgram;
import com.veltator.zhihuiyun.gl3.util.Geometry;
import com.veltator.zhihuiyun.gl3.util.MatrixHelper;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SameRoomRenderer extends BaseRenderer {

    /**
     * Must be set through setRoom before the first frame and before any touch, since both
     * dereference it.
     */
    private SameFrameRoom mRoom;  // 存放模型的房间

    private TextureShaderProgram mTextureShaderProgram; // 2d纹理渲染器

    private ColorShaderProgram mColorShaderProgram; // 3d颜色渲染器

    private final float[] viewMatrix = new float[16]; // 视图矩阵（固定不变）
    private final float[] viewProjectionMatrix = new float[16]; // 视投影矩阵
    private final float[] modelViewProjectionMatrix = new float[16]; // 模型视投影矩阵
    /**
     * Rebuilt in onSurfaceChanged with a 45-degree field of view, aspect mRatio, near plane 1 and
     * far plane 100.
     */
    private final float[] projectionMatrix = new float[16]; // 投影矩阵（固定不变）
    /**
     * Rebuilt from identity every frame and also read by handleTouchPress, so hit tests use the
     * transform of the last drawn frame.
     */
    private final float[] modelMatrix = new float[16]; // 最重要的模型矩阵

    private OnSameRoomListener mOnSameRoomListener;
    private boolean needFlash; // 是否需要闪烁

    public SameRoomRenderer(Context mContext) {
        super(mContext);
    }

    public void setOnSameRoomListener(OnSameRoomListener mOnSameRoomListener) {
        this.mOnSameRoomListener = mOnSameRoomListener;
    }

    public void setRoom(SameFrameRoom room) {
        this.mRoom = room;
    }

    /**
     * 需要闪烁
     */
    public void flash() {
        this.needFlash = true;
    }

    // 基础函数
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);

        // Created here because GL programs need the context of the newly created surface.
        mTextureShaderProgram = new TextureShaderProgram(mContext);
        mColorShaderProgram = new ColorShaderProgram(mContext);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);

        // 投影矩阵
        MatrixHelper.perspectiveM(projectionMatrix, 45, mRatio, 1f, 100f);

        // 固定不变的视图矩阵
        Matrix.setLookAtM(viewMatrix, 0,
                0.0f, 3.0f, 5.0f, // 想象你的眼睛在这里
                0f, 0f, 0f, // 看的位置
                0f, 1f, 0f); // 笔直向上

    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);

        // 渲染时采用渲染矩阵，已经包含精确计算的模型矩阵位置等状态
        Matrix.setIdentityM(modelMatrix, 0);
        // The scale is the same on all three axes, which is why touch picking can scale a shelf's
        // radius by mScaleSize alone.
        Matrix.scaleM(modelMatrix, 0, mScaleSize, mScaleSize, mScaleSize);
        rotateMatrix(modelMatrix);
        translateMatrix(modelMatrix);

        // 视投影矩阵
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

        // MVP = projection * view * model, the matrix handed to both programs below.
        Matrix.multiplyMM(modelViewProjectionMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);

        // 此刻矩阵数据更新完毕，计算一些逆矩阵等衍生参数
        Matrix.invertM(mInvertedViewProjectionMatrix, 0, viewProjectionMatrix, 0);

        if (needFlash) {
            needFlash = false;
        }

        // 画不同的面
        mColorShaderProgram.useProgram();
        mColorShaderProgram.setUniforms(modelViewProjectionMatrix);
        mRoom.draw(mColorShaderProgram);

        // 画文字
        mTextureShaderProgram.useProgram();
        // Text faces are drawn after all color geometry, with the same matrix, so labels stay
        // aligned with their shelves.
        mTextureShaderProgram.setMatrix(modelViewProjectionMatrix);
        mRoom.draw(mTextureShaderProgram);
    }

    @Override
    public void handleTouchPress(float normalizedX, float normalizedY) {

        Geometry.Ray ray = convertNormalized2DPointToRay(normalizedX, normalizedY);

        // 球体检测过程中肯定有重叠的情况，那么就找重叠的中点位置与摄像机最近的球
        ArrayList<SameFrameMode> containShelfs = new ArrayList<>();
        for (SameFrameMode shelf : mRoom.getShelves()) {

            float radius = shelf.getRadius();

            // w = 1 makes multiplyMV apply the model matrix's translation as well as its scale and
            // rotation to the shelf center.
            float[] vector = new float[4];
            vector[0] = shelf.getX();
            vector[1] = shelf.getY();
            vector[2] = shelf.getZ();
            vector[3] = 1;

            float[] vectorResult = new float[4];
            Matrix.multiplyMV(vectorResult, 0, this.modelMatrix, 0, vector, 0);
            // Only the scale changes a sphere's size, so the radius takes mScaleSize; rotation and
            // translation move just the center.
            Geometry.Sphere sphere = new Geometry.Sphere(new Geometry.Point(
                    vectorResult[0],
                    vectorResult[1],
                    vectorResult[2]), radius * mScaleSize);

            // Also drops shelves whose world z is not below 4, while the camera sits at z 5.
            if (Geometry.intersects(sphere, ray)&& vectorResult[2] < 4f) {
                containShelfs.add(shelf);
            }
        }

        // Nothing happens when no sphere is hit, which also keeps getZMaxShelf from receiving an
        // empty list.
        if (!containShelfs.isEmpty()) {
            // 如果有多个图形相交，选择其中z值最大的模型
            SameFrameMode shelf = getZMaxShelf(containShelfs);
            // The listener is optional; without one a hit is found but not reported.
            if (mOnSameRoomListener != null) {
                mOnSameRoomListener.onShelfClick(shelf);
            }
        }
    }

    /**
     * Receives at most one shelf per touch press, the hit with the largest world z.
     */
    public interface OnSameRoomListener {
        void onShelfClick(SameFrameMode shelf);
    }

    /**
     * Expects a non-empty list; the largest world z wins, and on equal z the first shelf found wins.
     */
    private SameFrameMode getZMaxShelf(ArrayList<SameFrameMode> shelfs) {

        int zMaxIndex = 0;
        if (shelfs.size() == 1) {
            zMaxIndex = 0;
        } else {
            for (int i = 1; i < shelfs.size(); i++) {
                if (worldZ(shelfs.get(i), modelMatrix) > worldZ(shelfs.get(zMaxIndex), modelMatrix)) {
                    zMaxIndex = i;
                }
            }
        }

        return shelfs.get(zMaxIndex);
    }


}
