/*
 * Renders a StandardRoom with a fixed perspective camera and turns taps into shelf selections.
 * Each frame rebuilds the model matrix from the inherited scale, rotation and translation. It
 * multiplies that by the projection and view matrices, draws the room's solid geometry and then
 * its labels, and stores the inverse of the view-projection matrix. handleTouchPress casts a ray
 * from the tap and tests it against a bounding sphere per shelf, placed with the last frame's
 * model matrix. It reports the hit with the largest world z to the listener. setRoom must be
 * called before the first frame and before any touch.
 */
package com.veltator.zhihuiyun.gl3.standardModel;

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

public class StandardRoomRenderer extends BaseRenderer {

    private final float[] viewMatrix = new float[16];
    private final float[] viewProjectionMatrix = new float[16];
    private final float[] modelViewProjectionMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];
    private final float[] modelMatrix = new float[16];

    private ColorShaderProgram mColorShaderProgram;
    private TextureShaderProgram mTextureShaderProgram;
    private StandardRoom mRoom;

    private boolean needFlash;

    public StandardRoomRenderer(Context context) {
        super(context);
    }

    public void setRoom(StandardRoom room) {
        this.mRoom = room;
    }

    public void flash() {
        needFlash = true;
    }

    private OnStandardRoomListener mOnStandardRoomListener;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        // The programs are created once the surface exists. onDrawFrame uses them without null
        // checks.
        mTextureShaderProgram = new TextureShaderProgram(mContext);
        mColorShaderProgram = new ColorShaderProgram(mContext);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);
        // 45° field of view with a near plane at 1 and the camera at z 5 looking at the origin.
        // Points whose world z exceeds 4 fall in front of the near plane and are clipped, which
        // the z < 4 test in handleTouchPress mirrors.
        MatrixHelper.perspectiveM(projectionMatrix, 45, mRatio, 1f, 100f);
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 5f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);

        // Rebuilt from identity every frame, so scale, rotation and translation never build up
        // across frames.
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.scaleM(modelMatrix, 0, mScaleSize, mScaleSize, mScaleSize);
        rotateMatrix(modelMatrix);
        translateMatrix(modelMatrix);
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        Matrix.multiplyMM(modelViewProjectionMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
        // The inverse excludes the model matrix. Touch tests therefore move shelf centers by
        // modelMatrix into the same world space instead of moving the ray.
        Matrix.invertM(mInvertedViewProjectionMatrix, 0, viewProjectionMatrix, 0);

        if (needFlash) {
            needFlash = false;
        }

        //先绘制纯色图形，再绘制带文字的纹理面
        mColorShaderProgram.useProgram();
        mColorShaderProgram.setUniforms(modelViewProjectionMatrix);
        mRoom.draw(mColorShaderProgram);

        mTextureShaderProgram.useProgram();
        mTextureShaderProgram.setMatrix(modelViewProjectionMatrix);
        mRoom.draw(mTextureShaderProgram);
    }

    @Override
    public void handleTouchPress(float normalizedX, float normalizedY) {
        Geometry.Ray ray = convertNormalized2DPointToRay(normalizedX, normalizedY);
        //假设节点上所有对象在一个sphere中
        ArrayList<StandardMode> clicks = new ArrayList<>();
        for (StandardMode mode : mRoom.getShelves()) {
            // Only the scale changes a sphere's size, so the radius is multiplied by mScaleSize
            // while rotation and translation act on the center alone.
            float radius = mode.getRadius();
            // w = 1 so the translation part of modelMatrix applies to the center.
            float[] center = {mode.getX(), mode.getY(), mode.getZ(), 1f};
            float[] world_center = new float[4];
            Matrix.multiplyMV(world_center, 0, modelMatrix, 0, center, 0);
            Geometry.Sphere sphere = new Geometry.Sphere(new Geometry.Point(world_center[0], world_center[1], world_center[2]), radius * mScaleSize);
            if (Geometry.intersects(sphere, ray)) {
                // Drops shelves whose world z is at or beyond 4, while the camera sits at z
                // 5.
                if (world_center[2] < 4f) {
                    clicks.add(mode);
                }
            }
        }

        // A tap that hits no shelf, or hits only shelves at z 4 or beyond, does nothing.
        if (!clicks.isEmpty()) {
            StandardMode mode = getZMaxShelf(clicks);
            if (mOnStandardRoomListener != null) {
                mOnStandardRoomListener.onShelfClick(mode);
            }
        }
    }

    /**
     * Among hit shelves, returns the one with the largest world z; ties keep the earlier one. Callers
     * pass a non-empty list.
     */
    private StandardMode getZMaxShelf(ArrayList<StandardMode> clicks) {
        int index = 0;
        if (clicks.size() == 1) {
            index = 0;
        } else {
            for (int i = 1; i < clicks.size(); i++) {
                if (worldZ(clicks.get(i), modelMatrix) > worldZ(clicks.get(index), modelMatrix)) {
                    index = i;
                }
            }
        }
        return clicks.get(index);
    }

    public interface OnStandardRoomListener {
        void onShelfClick(StandardMode mode);
    }

    public void setOnStandardRoomListener(OnStandardRoomListener listener) {
        mOnStandardRoomListener = listener;
    }
}
