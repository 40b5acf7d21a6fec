/*
 * Turns a ProjectPaperBean drawing into GL vertex buffers and draws them with a colour shader.
 * buildData scales every outline from drawing pixels into a space fitted to the given length and
 * width, centred on the drawing's centre point. It sorts each outline by type into one of three
 * buffer lists, each paired with a count list at the same index. Type 1 outlines become two
 * buffers, a line set and a translucent wall set, while type 2 and all other types stay closed
 * loops. draw reads those lists, so buildData must run first, and repeated buildData calls append
 * rather than replace.
 */
package com.veltator.zhihuiyun.gl3.constructionSite;

import android.graphics.Color;
import android.opengl.GLES20;

import com.veltator.zhihuiyun.bean.ProjectPaperBean;
import com.veltator.zhihuiyun.gl3.bean.GFace;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.programs.ColorShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.TextureShaderProgram;
import com.veltator.zhihuiyun.gl3.util.GLBufferUtils;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * 纸面模型
 */

public class PaperModel {

    private double mWidth;
    private double mLength;
    /**
     * Pixels-to-model scale, set by buildData from the first outline and used by getFloatPoint; it
     * is zero until then.
     */
    private double sizeRatio;

    /**
     * getEndPoint hands out this same array, and buildData overwrites it in place.
     */
    private double[] endPoint = new double[2];//起始点和终点的差值

    /**
     * Each count list runs parallel to its buffer list: entry i is the vertex count of buffer i,
     * and draw relies on both lists having the same length.
     */
    private ArrayList<Integer> framePointSize = new ArrayList<>();
    private ArrayList<FloatBuffer> frameBufferList = new ArrayList<>();
    private ArrayList<Integer> buildPointSize = new ArrayList<>();
    /**
     * Holds two entries per type-1 outline in a fixed order: even indices are line sets from
     * getBuildResult, odd indices are triangle walls from addBuildFrame.
     */
    private ArrayList<FloatBuffer> buildBufferList = new ArrayList<>();
    private ArrayList<Integer> roadPointSize = new ArrayList<>();
    private ArrayList<FloatBuffer> roadBufferList = new ArrayList<>();


    /**
     * length bounds model x and width bounds model z; getSizeRatio fits the drawing within half of
     * each on either side of the centre.
     */
    public PaperModel(double length, double width) {
        mLength = length;
        mWidth = width;
    }

    /**
     * 颜色着色器绘制
     * @param colorShaderProgram
     */
    public void draw(ColorShaderProgram colorShaderProgram) {
        // Outlines whose type is neither 1 nor 2, in input order; only the first of these is drawn
        // white.
        int listSize = frameBufferList.size();
        for (int i = 0; i < listSize; i++) {
            colorShaderProgram.setPosition(0, 3, 12, frameBufferList.get(i));
            if (i == 0) {//车间轮廓
                colorShaderProgram.setColor(Color.rgb(255,255,255));
            } else {//其他轮廓
                colorShaderProgram.setColor(Color.rgb(102,102,102));
            }
            colorShaderProgram.drawArrays(GLES20.GL_LINE_LOOP, 0, framePointSize.get(i));
        }

        // Blending is on only for the type-1 buffers, so the odd-index walls drawn at alpha 51 of
        // 255 let what is behind them show through; it is turned off again before the roads.
        GLES20.glEnable(GLES20.GL_BLEND);//开启混合
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        listSize = buildBufferList.size();
        for (int i = 0; i < listSize; i++) {
            colorShaderProgram.setPosition(0, 3, 12, buildBufferList.get(i));
            // Even index is the getBuildResult line set, with two vertices per segment; odd index
            // is the addBuildFrame wall mesh drawn as triangles.
            if (i % 2 == 0) {//构筑物
                colorShaderProgram.setColor(Color.argb(255,204,204,204));
                colorShaderProgram.drawArrays(GLES20.GL_LINES, 0, buildPointSize.get(i));
            } else {//构筑物边框
                colorShaderProgram.setColor(Color.argb(51,0,0,0));
                colorShaderProgram.drawArrays(GLES20.GL_TRIANGLES, 0, buildPointSize.get(i));
            }
        }
        GLES20.glDisable(GLES20.GL_BLEND);//关闭混合

        // Type-2 outlines are each drawn as a closed green loop, so the last point joins the
        // first.
        listSize = roadBufferList.size();
        for (int i = 0; i < listSize; i++) {//流水线
            colorShaderProgram.setColor(Color.rgb(0,255,0));
            colorShaderProgram.setPosition(0, 3, 12, roadBufferList.get(i));
            colorShaderProgram.drawArrays(GLES20.GL_LINE_LOOP, 0, roadPointSize.get(i));
        }

        GFace face = new GFace(new GPoint(0F, 0F, 0f), 0.01F, 0F, 0.01F, 4);
        int size = face.getPoints().size();
        float[] points = new float[size * 3];
        for (int i = 0; i < size; i++) {
            points[i * 3] = face.getPoints().get(i).x;
            points[i * 3 + 1] = face.getPoints().get(i).y;
            points[i * 3 + 2] = face.getPoints().get(i).z;
        }
    }

    public void draw(TextureShaderProgram textureShaderProgram) {
    }

    public double[] getEndPoint() {
        return endPoint;
    }

    //根据像素坐标获取相应的实际坐标
    private GPoint getFloatPoint(ProjectPaperBean.CenterPointBean centerPoint, ProjectPaperBean.PaperPointsBean.PointsBean point,
                                 float height, int mode){
        // Offsets from the drawing centre are scaled by sizeRatio, with drawing y mapped to model
        // z and the given height to model y; sizeRatio 0.02, point (350, 200) and centre (300,
        // 250) give (1.0, height, -1.0).
        float x = (float) (sizeRatio * (point.getX() - centerPoint.getX()));
        float y = height;
        float z = (float) (sizeRatio * (point.getY() - centerPoint.getY()));
        // A type-1 outline with no height (below 1e-7) is raised to 0.1, so its walls, which run
        // down to y 0, still have size.
        if (mode == 1 && y < 0.0000001) {
            y = 0.1F;
        }
        GPoint gPoint = new GPoint(x, y, z);
        return gPoint;
    }

    //根据图纸点相对中心点的范围计算缩放比例
    private double getSizeRatio(ProjectPaperBean.PaperPointsBean paperPoints, ProjectPaperBean.CenterPointBean centerPoint) {
        // The bounds start at 0 rather than at the first point, so the range always includes the
        // drawing origin: x values from 100 to 500 leave minX at 0.
        double minX = 0;
        double maxX = 0;
        double minY = 0;
        double maxY = 0;
        for (ProjectPaperBean.PaperPointsBean.PointsBean pointsBean : paperPoints.getPoints()) {
            if (!(maxX > pointsBean.getX())) {
                maxX = pointsBean.getX();
            }
            if (!(minX < pointsBean.getX())) {
                minX = pointsBean.getX();
            }
            if (!(maxY > pointsBean.getY())) {
                maxY = pointsBean.getY();
            }
            if (!(minY < pointsBean.getY())) {
                minY = pointsBean.getY();
            }
        }
        // Takes the larger reach from the centre on each side so the whole outline fits: with x in
        // 100..500 and centre 300, minX is 0, so xScale is max(200, 300) = 300.
        double xScale = Math.max(maxX - centerPoint.getX(), centerPoint.getX() - minX) ;
        double yScale = Math.max(maxY - centerPoint.getY(), centerPoint.getY() - minY) ;
        // The smaller axis scale wins so the drawing fits both ways; length 12 with xScale 300
        // gives 0.02. A zero scale makes an infinite quotient, leaving the other axis to decide.
        double ratio = Math.min((mLength / 2 / xScale), (mWidth / 2 / yScale));
        return ratio;
    }

    //添加数据
    public void buildData(ProjectPaperBean paper) {

        float height;
        //设置比例
        sizeRatio = getSizeRatio(paper.getPaperPoints().get(0), paper.getCenterPoint());

        // The proportion points are scaled but not offset by the centre, because only their
        // difference is kept.
        double startX = sizeRatio * paper.getProportionStart().getX();
        double endX = sizeRatio * paper.getProportionEnd().getX();
        double startY = sizeRatio * paper.getProportionStart().getY();
        double endY = sizeRatio * paper.getProportionEnd().getY();
        endPoint[0] = (endX - startX);
        endPoint[1] = (endY - startY);

        for (int j = 0; j < paper.getPaperPoints().size(); j++) {
            ProjectPaperBean.PaperPointsBean paperPoints = paper.getPaperPoints().get(j);
            int size = paperPoints.getPoints().size();
            // Drawing heights are divided by 100 to get model units.
            height = paperPoints.getHeight() / 100;
            float[] points = new float[size * 3];
            for (int i = 0; i < size; i++) {
                GPoint point = getFloatPoint(paper.getCenterPoint(), paperPoints.getPoints().get(i), height, paperPoints.getType());
                points[i * 3] = point.x;
                points[i * 3 + 1] = point.y;
                points[i * 3 + 2] = point.z;
            }
            // Type 1 adds two buffers, lines then walls, keeping the even/odd order draw relies
            // on; type 2 goes to the roads and any other type to the frames.
            if (1 == paperPoints.getType()) {
                //构筑物
                float[] result1 = getBuildResult(points);
                buildPointSize.add(result1.length / 3);
                buildBufferList.add(GLBufferUtils.getFloatBuffer(result1));
                float[] result2 = addBuildFrame(points);
                buildPointSize.add(result2.length / 3);
                buildBufferList.add(GLBufferUtils.getFloatBuffer(result2));
            } else if (2 == paperPoints.getType()) {
                //流水线
                roadPointSize.add(points.length / 3);
                roadBufferList.add(GLBufferUtils.getFloatBuffer(points));
            } else {
                framePointSize.add(points.length / 3);
                frameBufferList.add(GLBufferUtils.getFloatBuffer(points));
            }
        }
    }

    /**
     * Builds the walls of a type-1 outline: each edge from point i to the next, wrapping to the
     * first, gets triangles (top i, bottom i, top next) and (bottom i, bottom next, top next),
     * bottom meaning y 0. Each point fills 18 floats of the points.length * 6 array; four points
     * give 72 floats, 24 vertices, 8 triangles.
     */
    private float[] addBuildFrame(float[] points) {

        if (points == null) return new float[0];
        float[] result = new float[points.length * 6];
        int index = 0;
        for (int i = 0; i < points.length; i += 3) {
            result[index++] = points[i];
            result[index++] = points[i + 1];
            result[index++] = points[i + 2];

            result[index++] = points[i];
            result[index++] = 0;//底部
            result[index++] = points[i + 2];

            // The last point pairs with the first, closing the outline.
            if (i == points.length - 3) {
                result[index++] = points[0];
                result[index++] = points[0 + 1];
                result[index++] = points[0 + 2];
            } else {
                result[index++] = points[i + 3];
                result[index++] = points[i + 4];
                result[index++] = points[i + 5];
            }

            result[index++] = points[i];
            result[index++] = 0;//底部
            result[index++] = points[i + 2];

            if (i == points.length - 3) {
                result[index++] = points[0];
                result[index++] = 0;//底部
                result[index++] = points[0 + 2];

                result[index++] = points[0];
                result[index++] = points[0 + 1];
                result[index++] = points[0 + 2];
            } else {
                result[index++] = points[i + 3];
                result[index++] = 0;//底部
                result[index++] = points[i + 5];

                result[index++] = points[i + 3];
                result[index++] = points[i + 4];
                result[index++] = points[i + 5];
            }
        }

        return result;
    }

    //构筑物
    private float[] getBuildResult(float[] points) {

        if (points == null) return new float[0];

        // Writes three vertex pairs per outline point for GL_LINES: the top edge from point i to
        // the next, the same edge at y 0, then point i twice; the last point wraps to the first.
        // Four points give 72 floats, 24 vertices and 12 segments.
        float[] result = new float[points.length * 6];
        int index = 0;
        for (int i = 0; i < points.length; i += 3) {

            result[index++] = points[i];
            result[index++] = points[i + 1];
            result[index++] = points[i + 2];

            if (i == points.length - 3) {
                result[index++] = points[0];
                result[index++] = points[0 + 1];
                result[index++] = points[0 + 2];
            } else {
                result[index++] = points[i + 3];
                result[index++] = points[i + 4];
                result[index++] = points[i + 5];
            }

            // Bottom edge: the same x and z as the top edge, with y forced to 0.
            result[index++] = points[i];
            result[index++] = 0;//底部
            result[index++] = points[i + 2];

            if (i == points.length - 3) {
                result[index++] = points[0];
                result[index++] = 0;//底部
                result[index++] = points[0 + 2];
            } else {
                result[index++] = points[i + 3];
                result[index++] = 0;//底部
                result[index++] = points[i + 5];
            }

            result[index++] = points[i];
            result[index++] = points[i + 1];
            result[index++] = points[i + 2];

            result[index++] = points[i];
            result[index++] = points[i + 1];
            result[index++] = points[i + 2];
        }

        return result;
    }

}
