/*
 * Assembles a site scene from a drawing and a crane list and draws it. build must run once before
 * any draw: it creates the optional floor, a PaperModel for the drawing outlines, one
 * TowerCraneModel per crane, and two shelf models with a name label above each. The draw overloads
 * then pass each shader on to those parts, the colour pass drawing the floor first. getModels
 * hands only the two shelf models to the caller.
 */
package com.veltator.zhihuiyun.gl3.constructionSite;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;

import com.veltator.zhihuiyun.bean.ProjectModelBean;
import com.veltator.zhihuiyun.bean.ProjectPaperBean;
import com.veltator.zhihuiyun.gl3.base.Model;
import com.veltator.zhihuiyun.gl3.base.Room;
import com.veltator.zhihuiyun.gl3.bean.GConfig;
import com.veltator.zhihuiyun.gl3.bean.GFace;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.programs.ColorShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.ObjShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.TextureShaderProgram;
import com.veltator.zhihuiyun.gl3.sameModel.SameFrameMode;
import com.veltator.zhihuiyun.gl3.standardModel.StandardMode;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 厂房
 */

public class ProjectRoom extends Room {

    /**
     * Read only by build and the colour draw, so setHasFloor must be called before build; turning
     * it on afterwards leaves the floor buffer null when drawn.
     */
    private boolean hasFloor = true;//绘制地板
    /**
     * Name labels for the two shelf models, drawn by the textScale/rotateZ draw overload.
     */
    private ArrayList<GFace> shelfNames = new ArrayList<>();
    private PaperModel paperModel;

    private GFace floor;//地板
    private FloatBuffer floatBuffer;//地板
    /**
     * Vertex count of the floor face, used for its GL_TRIANGLES draw.
     */
    private int floorCount;
    private StandardMode standardMode;// 标养室
    private SameFrameMode sameFrameMode;// 同养架
    /**
     * Filled by build in crane-list order; getTowerCranes returns this same list.
     */
    private ArrayList<TowerCraneModel> towerCranes = new ArrayList<>();// 塔吊

    public ProjectRoom(Context context, String roomName, int roomType) {
        super(context, roomName, roomType);
    }

    //添加数据
    public void build(ProjectModelBean model, ProjectPaperBean paper) {
        if (hasFloor) {
            //根据像素坐标构建实际模型
            GPoint floorPoint = new GPoint(0, 0, 0);//立面第一个点
            // The floor is the scaled length by the scaled width, matching the paper model.
            float size = sizeRatio * (float) length;
            float size1 = sizeRatio * (float) width;
            floor = new GFace(floorPoint, size, size1, 0, 1);
            floor.setColor(GConfig.FLOOR_COLOR);
            floatBuffer = floor.getFaceBuffer();
            floorCount = floor.getPoints().size();
        }

        //paper.getType() 1代表构筑物 2代表流水线 其他代表车间
        paperModel = new PaperModel(length * sizeRatio, width * sizeRatio);
        paperModel.buildData(paper);

        //塔吊：图纸比例线的两端之差给出塔吊的尺寸比例和朝向
        if (model != null && model.getCraneList() != null) {
            // Read after buildData has filled it; each crane receives its two components as
            // values.
            double[] endPoint = paperModel.getEndPoint();
            for (List<ProjectModelBean.CraneListBean> cranes : model.getCraneList()) {
                if (cranes == null) {
                    continue;
                }
                for (ProjectModelBean.CraneListBean crane : cranes) {
                    // The current list size gives each crane a zero-based index running across all
                    // inner lists, so the third crane overall gets 2 whichever inner list holds
                    // it; skipped null lists leave no gaps.
                    TowerCraneModel towerCrane = new TowerCraneModel(towerCranes.size(), crane.getDeviceCode());
                    towerCrane.initData(crane, endPoint[0], endPoint[1]);
                    towerCranes.add(towerCrane);
                }
            }
        }

        ///////////////标养室///////////////////////
        standardMode = new StandardMode(1, "标养室");
        standardMode.setDirection(4);
        standardMode.setCenter(-2.0f, 0.75f, 1.6f);
        // Each shelf model gets a tenth of the room's sizeRatio; all setters run before buildMode,
        // and generate follows buildMode.
        standardMode.setSizeRatio(sizeRatio * 0.1f);
        standardMode.setSpecimenState(getState());
        standardMode.buildMode();
        standardMode.generate();
        ///////////////同养架///////////////////////
        sameFrameMode = new SameFrameMode(2, "同养架");
        sameFrameMode.setDirection(4);
        sameFrameMode.setCenter(-1.2f, 0.2f, -0.8f);
        sameFrameMode.setSizeRatio(sizeRatio * 0.1f);
        sameFrameMode.setSpecimenState(getState());
        sameFrameMode.buildMode();
        sameFrameMode.generate();

        // The label sits 0.1 above the shelf's height, at its x and z.
        GPoint name1Point = new GPoint(standardMode.getX(), standardMode.getHeight() + 0.1f, standardMode.getZ());//名称位置
        GFace name1Face = new GFace(name1Point, 0, 0, 0, 4);
        name1Face.setText(standardMode.getName());
        shelfNames.add(name1Face);

        GPoint name2Point = new GPoint(sameFrameMode.getX(), sameFrameMode.getHeight() + 0.1f, sameFrameMode.getZ());//名称位置
        GFace name2Face = new GFace(name2Point, 0, 0, 0, 4);
        name2Face.setText(sameFrameMode.getName());
        shelfNames.add(name2Face);
    }

    /**
     * Builds a new list of 105 zeros on each call, so the two shelf models receive separate lists.
     */
    private ArrayList<Integer> getState() {
        ArrayList<Integer> s = new ArrayList<>();
        for (int i = 0; i < 105; i++) {
            s.add(0);
        }
        return s;
    }

    @Override
    public void draw(ObjShaderProgram shaderProgram) {

    }

    @Override
    public void draw(TextureShaderProgram textureShaderProgram) {
        // paperModel and both shelf models are assigned only in build, so calling this earlier
        // fails on a null field.
        paperModel.draw(textureShaderProgram);
        standardMode.draw(textureShaderProgram);
        sameFrameMode.draw(textureShaderProgram);
        for (TowerCraneModel towerCrane : towerCranes) {
            towerCrane.draw(textureShaderProgram);
        }
    }

    @Override
    public void draw(TextureShaderProgram textureShaderProgram, float textScale, float rotateZ) {
        for (GFace face : shelfNames) {
            // Each label face is drawn with the floor colour, white and 16 passed to setPaint, and
            // with textScale and rotateZ passed to draw.
            textureShaderProgram.setPaper(face, true);
            textureShaderProgram.setPaint(GConfig.FLOOR_COLOR, Color.WHITE, 16);
            textureShaderProgram.draw(textScale, rotateZ);
        }
    }

    @Override
    public void draw(ColorShaderProgram colorShaderProgram) {
        // Start drawing the floor
        if (hasFloor) {
            colorShaderProgram.setColor(GConfig.FLOOR_COLOR);
            colorShaderProgram.setPosition(0, 3, 0, floatBuffer);
            colorShaderProgram.drawArrays(GLES20.GL_TRIANGLES, 0, floorCount);
        }
        paperModel.draw(colorShaderProgram);
        standardMode.draw(colorShaderProgram);
        sameFrameMode.draw(colorShaderProgram);
        for (TowerCraneModel towerCrane : towerCranes) {
            towerCrane.draw(colorShaderProgram);
        }
    }

    public void update(ProjectModelBean.CraneListBean bean, int type){
    }



    /**
     * Returns the internal list, so changes made by callers change what the draw methods render.
     */
    public ArrayList<TowerCraneModel> getTowerCranes() {
        return towerCranes;
    }

    public void setHasFloor(boolean hasFloor) {
        this.hasFloor = hasFloor;
    }


    @Override
    public ArrayList<Model> getModels() {
        // A new list on each call, holding the two shelf models only; the paper model and cranes
        // are not included.
        ArrayList<Model> models = new ArrayList<>();
        models.add(standardMode);
        models.add(sameFrameMode);
        return models;
    }


}
