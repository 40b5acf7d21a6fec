/*
 * Renders a Room with OpenGL ES 2.0 and picks the model under a touch. Each frame builds a view
 * matrix from eye, center and up, a model matrix from the base class's scale, rotation and
 * translation, combines them with the perspective projection, and draws the room in textured,
 * plain colour and Obj shader passes. A touch becomes a ray tested against each model's bounding
 * sphere, and the hit with the largest world Z goes to OnRoomListener; each rotation sends rotated
 * model centres to OnMoveListener.
 */
package com.veltator.zhihuiyun.gl3;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.veltator.zhihuiyun.gl3.base.BaseRenderer;
import com.veltator.zhihuiyun.gl3.base.Model;
import com.veltator.zhihuiyun.gl3.base.Room;
import com.veltator.zhihuiyun.gl3.bean.GConfig;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.programs.ColorShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.ObjShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.TextureShaderProgram;
import com.veltator.zhihuiyun.gl3.util.Geometry;
import com.veltator.zhihuiyun.gl3.util.MatrixHelper;
import com.veltator.zhihuiyun.util.MathUtil;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MainRenderer<T extends Room> extends BaseRenderer {
    private final float[] viewMatrix = new float[16];
    private final float[] viewProjectionMatrix = new float[16];

    private final float[] modelViewProjectionMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];
    private final float[] modelMatrix = new float[16];

    public GPoint eye;
    public GPoint center;
    public GPoint up;

    /**
     * Must be set through setRoom before drawing, picking or rotating, since those methods
     * dereference it without a null check.
     */
    private T mRoom;
    private TextureShaderProgram mTextureShaderProgram;
    private ColorShaderProgram mColorShaderProgram;
    private ObjShaderProgram mObjShaderProgram;

    private boolean needFlash;//全部刷新

    private OnRoomListener mOnRoomListener;//货架监听
    private OnMoveListener moveListener;//视角移动监听

    public MainRenderer(Context context) {
        super(context);
    }


    //设置观察点、中心点和上方向
    public void setLookAt(GPoint eye, GPoint center, GPoint up) {
        this.center = center;
        this.eye = eye;
        this.up = up;
    }

    @Override
    public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
        super.onSurfaceCreated(glUnused, config);
        GLES20.glDisable(GLES20.GL_CULL_FACE);

        mTextureShaderProgram = new TextureShaderProgram(mContext);
        mColorShaderProgram = new ColorShaderProgram(mContext);
        mObjShaderProgram = new ObjShaderProgram(mContext);
    }

    @Override
    public void onSurfaceChanged(GL10 glUnused, int width, int height) {
        // Runs on every size change, resetting the projection (45-degree field of view, near 1,
        // far 100) and the camera: eye (0, 3, 5) looking at (0, 0.5, 0), about 5.6 units away and
        // inside that depth range.
        super.onSurfaceChanged(glUnused, width, height);

        //设置投影矩阵的一些参数
        MatrixHelper.perspectiveM(projectionMatrix, 45, mRatio, 1f, 100f);
        //设置初始视角 正视角
        setLookAt(new GPoint(0, 3, 5), new GPoint(0, 0.5f, 0), new GPoint(0, 1, 0));

    }

    public T getmRoom() {
        return mRoom;
    }

    @Override
    public void onDrawFrame(GL10 glUnused) {
        super.onDrawFrame(glUnused);

        // 调用  此函数 来 设置 观察点(摄像头) 位置
        Matrix.setLookAtM(viewMatrix, 0,
                eye.x, eye.y, eye.z,
                center.x, center.y, center.z,
                up.x, up.y, up.z);
        // Rebuilt from identity each frame, scaled first and then passed through the base class's
        // rotation and translation; matrix products do not commute, so reordering these steps
        // changes the result.
        Matrix.setIdentityM(modelMatrix, 0);

        Matrix.scaleM(modelMatrix, 0, mScaleSize, mScaleSize, mScaleSize);
        rotateMatrix(modelMatrix);
        translateMatrix(modelMatrix);

        //投影矩阵和观察矩阵的融合(并赋值给观察-投影矩阵)
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

        // 将观察矩阵应用在模型矩阵上
        Matrix.multiplyMM(modelViewProjectionMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);

        //对视图投影矩阵求逆矩阵
        Matrix.invertM(mInvertedViewProjectionMatrix, 0, viewProjectionMatrix, 0);

        if (needFlash){
            needFlash = false;
        }

        //绘制前视图
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        // Back faces are culled only for the textured pass; the colour and Obj passes below run
        // with culling off, so their faces show from both sides.
        GLES20.glCullFace(GLES20.GL_BACK);

        mTextureShaderProgram.useProgram();
        mTextureShaderProgram.setMatrix(modelViewProjectionMatrix);
        mRoom.draw(mTextureShaderProgram);
        // Both draw overloads run with the textured program, the second also given the current
        // rotation angles.
        mRoom.draw(mTextureShaderProgram, mAngleX, mAngleY);

        //绘制纯色几何图形
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        mColorShaderProgram.useProgram();
        mColorShaderProgram.setUniforms(modelViewProjectionMatrix);
        mRoom.draw(mColorShaderProgram);

        //绘制模型
        mObjShaderProgram.useProgram();
        mObjShaderProgram.setUniforms(modelViewProjectionMatrix);
        mRoom.draw(mObjShaderProgram);
    }

    public void flash() {//是否刷新
        needFlash = true;
    }

    @Override
    public void rotate(float deltaX, float deltaY) {
        super.rotate(deltaX, deltaY);
        if (moveListener != null) {
            // Sent after the base rotation has updated the angles, so the listener gets centres
            // for the new view.
            moveListener.onMoveClick(getPoints());
        }
    }

    private ArrayList<GPoint> getPoints() {
        ArrayList<GPoint> result = new ArrayList<>();
        for (Model model : mRoom.getModels()) {
            GPoint getfigurePoint = model.getCenter();

            GPoint p = getfigurePoint;
            // Each centre is turned about the look-at centre, first around X by mAngleY, then
            // around Y by -mAngleX; the list keeps the order of getModels.
            p = MathUtil.getRotationAnglePoint(p, center, GConfig.AXIS.X, mAngleY);
            p = MathUtil.getRotationAnglePoint(p, center, GConfig.AXIS.Y, -mAngleX);
            result.add(p);
        }
        return result;
    }

    @Override
    public void handleTouchPress(float normalizedX, float normalizedY) {
        Geometry.Ray ray = convertNormalized2DPointToRay(normalizedX, normalizedY);

        ArrayList<Model> results = new ArrayList<>();
        for (Model model : mRoom.getModels()) {
            float r = model.getRadius();
            // Homogeneous point with w 1 so the translation in modelMatrix, left from the last
            // drawn frame, applies; with only a scale of 2, a model at (1, 0, 0) lands at (2, 0,
            // 0) and radius 0.5 becomes 1.
            final float[] modelInitialScale = new float[]{model.getX(), model.getY(), model.getZ(), 1f};
            final float[] modelPos = new float[4];
            Matrix.multiplyMV(modelPos, 0, modelMatrix, 0, modelInitialScale, 0);
            Geometry.Sphere sphere = new Geometry.Sphere(new Geometry.Point(modelPos[0], modelPos[1], modelPos[2]),
                    r * mScaleSize);

            // Hits are also limited to models whose world Z is below 4, while the camera sits at
            // z 5.
            if (Geometry.intersects(sphere, ray) && modelPos[2] < 4f) {
                results.add(model);
            }
        }
        if (!results.isEmpty()) {
            // Several spheres can lie on one ray, but only one model is reported, and only when a
            // listener is set.
            Model model = getZMaxModel(results);
            if (mOnRoomListener != null) {
                mOnRoomListener.onShelfClick(model);
            }
        }
    }

    /**
     * models must be non-empty. The model with the largest world Z wins, and on a tie the earlier
     * one is kept.
     */
    private Model getZMaxModel(ArrayList<Model> models) {
        int maxIndex = 0;
        if (models.size() == 1) {
            maxIndex = 0;
        } else {
            // Example: world Z values 1.2, 2.5, 2.5 end with maxIndex 1.
            for (int i = 1; i < models.size(); i++) {
                if (worldZ(models.get(i), modelMatrix) > worldZ(models.get(maxIndex), modelMatrix)) {
                    maxIndex = i;
                }
            }
        }
        return models.get(maxIndex);
    }

    /**
     * Receives the rotated model centres, in getModels order, after every rotate call.
     */
    public interface OnMoveListener {
        void onMoveClick(ArrayList<GPoint> list);
    }

    public interface OnRoomListener {
        void onShelfClick(Model model);
    }

    public void setOnRoomListener(OnRoomListener listener) {
        this.mOnRoomListener = listener;
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.moveListener = listener;
    }

    public void setRoom(T room) {
        this.mRoom = room;
    }


}
