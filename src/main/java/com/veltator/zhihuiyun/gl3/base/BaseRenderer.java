package com.veltator.zhihuiyun.gl3.base;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.veltator.zhihuiyun.gl3.util.Geometry;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Common part of the renderers: clears the frame, keeps the view's ratio and the user's zoom,
 * turn and pan (set from the GL thread by BaseGLSurfaceView), and turns a tap into a ray through
 * the scene with the inverse of the view-projection matrix that the subclass keeps up to date.
 */
public class BaseRenderer implements GLSurfaceView.Renderer {

    /**
     * Degrees turned per pixel dragged.
     */
    private static final float TOUCH_SCALE_FACTOR = 0.25f;
    /**
     * Scene units panned per pixel dragged at a zoom of 1.
     */
    private static final float TOUCH_MOVE_FACTOR = 0.005f;
    /**
     * The pinch keeps the zoom within 0.5 to 4.
     */
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 4f;

    protected Context mContext;
    /**
     * Stays 1 until onSurfaceChanged first runs.
     */
    protected float mRatio = 1f;
    protected float mScaleSize = 1f;
    protected float mAngleX;
    protected float mAngleY;
    protected float mTranslateX;
    protected float mTranslateY;
    /**
     * The subclass must refresh this from its current view-projection matrix. If it is stale, taps
     * are turned into rays for the old view.
     */
    protected final float[] mInvertedViewProjectionMatrix = new float[16];

    public BaseRenderer(Context context) {
        mContext = context;
    }

    /**
     * Not clamped to MIN_SCALE..MAX_SCALE. The first pinch pulls the zoom back into range.
     */
    public void setDefaultScale(float scale) {
        mScaleSize = scale;
    }

    /**
     * Width over height of the surface, set when the surface changes.
     */
    public float getRatio() {
        return mRatio;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // the dark blue of the 3D screens (gl_scene_bg)
        GLES20.glClearColor(0.043f, 0.118f, 0.235f, 1f);
        // Depth testing hides farther faces behind nearer ones, which is why onDrawFrame clears
        // the depth buffer with the colour.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // For example, 1080 by 1920 gives 0.5625.
        mRatio = (float) width / height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clearing the depth bit too matters; otherwise the last frame's depths would hide parts
        // of this one.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    /**
     * A one-finger drag, y counted upwards: x turns the scene about its up axis, y tilts it
     * about x.
     */
    public void rotate(float deltaX, float deltaY) {
        // For example, a 40 px drag turns 10 degrees. The angles are never wrapped, so they can
        // grow past 360.
        mAngleX += deltaX * TOUCH_SCALE_FACTOR;
        mAngleY += deltaY * TOUCH_SCALE_FACTOR;
    }

    /**
     * A pinch: multiplies the zoom, kept between its limits.
     */
    public void scale(float factor) {
        // For example, a zoom of 3 multiplied by 1.5 gives 4.5, which is held at 4.
        mScaleSize = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScaleSize * factor));
    }

    /**
     * A two-finger drag: moves the scene in the screen's plane (screen y runs down).
     */
    public void translate(float deltaX, float deltaY) {
        // Divided by the zoom so the scene keeps pace with the finger: 100 px at zoom 2 pans 0.25
        // units.
        mTranslateX += deltaX * TOUCH_MOVE_FACTOR / mScaleSize;
        // Subtracted because screen y runs down and scene y runs up.
        mTranslateY -= deltaY * TOUCH_MOVE_FACTOR / mScaleSize;
    }

    /**
     * Tilts the vertices about x first, then turns them about y: the turn that
     * MathUtil.getRotationAnglePoint gives with (X, mAngleY) and then (Y, -mAngleX).
     */
    protected void rotateMatrix(float[] modelMatrix) {
        // rotateM multiplies on the right, so the later call acts on the vertices first. The x
        // tilt therefore applies before this y turn.
        Matrix.rotateM(modelMatrix, 0, mAngleX, 0f, 1f, 0f);
        Matrix.rotateM(modelMatrix, 0, -mAngleY, 1f, 0f, 0f);
    }

    protected void translateMatrix(float[] modelMatrix) {
        Matrix.translateM(modelMatrix, 0, mTranslateX, mTranslateY, 0f);
    }

    /**
     * The z of the model's centre after the model matrix: its depth as drawn, the camera looking
     * down -z.
     */
    protected static float worldZ(Model model, float[] modelMatrix) {
        float[] center = {model.getX(), model.getY(), model.getZ(), 1f};
        float[] world = new float[4];
        // The centre has w of 1, so the matrix's translation is included.
        Matrix.multiplyMV(world, 0, modelMatrix, 0, center, 0);
        return world[2];
    }

    /**
     * A tap at a point in normalized device coordinates (-1..1, y up); nothing to pick here.
     */
    public void handleTouchPress(float normalizedX, float normalizedY) {
    }

    /**
     * The ray from the near plane to the far plane through the tapped point, in world space.
     */
    protected Geometry.Ray convertNormalized2DPointToRay(float normalizedX, float normalizedY) {
        // Near and far planes lie at z -1 and 1 in normalized device coordinates.
        final float[] nearPointNdc = {normalizedX, normalizedY, -1, 1};
        final float[] farPointNdc = {normalizedX, normalizedY, 1, 1};
        final float[] nearPointWorld = new float[4];
        final float[] farPointWorld = new float[4];
        Matrix.multiplyMV(nearPointWorld, 0, mInvertedViewProjectionMatrix, 0, nearPointNdc, 0);
        Matrix.multiplyMV(farPointWorld, 0, mInvertedViewProjectionMatrix, 0, farPointNdc, 0);
        // After the inverse projection, w is usually not 1, and dividing by it gives the actual
        // point.
        divideByW(nearPointWorld);
        divideByW(farPointWorld);
        Geometry.Point nearPointRay = new Geometry.Point(nearPointWorld[0], nearPointWorld[1], nearPointWorld[2]);
        Geometry.Point farPointRay = new Geometry.Point(farPointWorld[0], farPointWorld[1], farPointWorld[2]);
        // The direction is not normalized; its length is the near-to-far distance.
        return new Geometry.Ray(nearPointRay, Geometry.vectorBetween(nearPointRay, farPointRay));
    }

    private static void divideByW(float[] vector) {
        vector[0] /= vector[3];
        vector[1] /= vector[3];
        vector[2] /= vector[3];
    }
}
