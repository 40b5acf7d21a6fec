/*
 * Merges all shelves of a room into two shared vertex buffers and a list of label faces, then
 * draws them. initModes optionally adds a floor, then scales and builds each StandardMode. It
 * sends shelf points and faces without text into shelfBean, faces with text into papers, and
 * specimen cubes into specimenBean, then builds both buffers once. The draw methods replay only
 * these stored results, so setShelves and then initModes must run before the first draw.
 */
package com.veltator.zhihuiyun.gl3.standardModel;

import android.content.Context;

import com.veltator.zhihuiyun.gl3.base.Room;
import com.veltator.zhihuiyun.gl3.bean.BufferCountColorBean;
import com.veltator.zhihuiyun.gl3.bean.GConfig;
import com.veltator.zhihuiyun.gl3.bean.GFace;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.bean.SpecimenCube;
import com.veltator.zhihuiyun.gl3.programs.ColorShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.TextureShaderProgram;

import java.util.ArrayList;

public class StandardRoom extends Room {

    private ArrayList<StandardMode> shelves;

    private ArrayList<GFace> papers = new ArrayList<>();
    private ArrayList<SpecimenCube> specimens = new ArrayList<>();
    private BufferCountColorBean specimenBean = new BufferCountColorBean();
    private BufferCountColorBean shelfBean = new BufferCountColorBean();

    public StandardRoom(Context context, String roomName, int colorResource) {
        super(context, roomName, colorResource);
    }

    public void setShelves(ArrayList<StandardMode> shelves) {
        this.shelves = shelves;
    }

    /**
     * Intended to run once. A second call rescales each shelf's center again and appends duplicate
     * geometry to both beans.
     */
    public void initModes(boolean isFloor) {
        if (isFloor) {
            //地板
            float l;
            float w;
            // The side matching the larger room dimension is scaled by sizeRatio, and the other
            // side stays FLOOR_LENGTH. For example, width 3, length 2 and ratio 1 give l = 2 and w
            // = 2.0.
            if (width > length) {
                l = (float) (sizeRatio * length);
                w = StandardMode.FLOOR_LENGTH;
            } else {
                w = (float) (sizeRatio * width);
                l = StandardMode.FLOOR_LENGTH;
            }

            // −0.75·sizeRatio is half of SHELF_HEIGHT scaled, the bottom of a shelf whose center y
            // is 0.
            GPoint point = new GPoint(0, sizeRatio * (-0.75f), 0);
            GFace face = new GFace(point, l, w, 0, 1);//地板
            face.setColor(GConfig.FLOOR_COLOR);
            shelfBean.addFace(face);
        }

        for (int i = 0; i < shelves.size(); i++) {

            StandardMode mode = shelves.get(i);
            // Sets the ratio before building, because initStandardMode reads it. This also
            // multiplies the shelf's center by the ratio.
            mode.setSizeRatio(sizeRatio);
            mode.buildMode();

            shelfBean.addPoints(mode.getShelfPoint(), GConfig.SHELF_COLOR);
            for (GFace face : mode.getFaces()) {
                if (face.getText() != null) {
                    papers.add(face);
                } else {
                    shelfBean.addFace(face);
                }
            }
            for (SpecimenCube specimenCube : mode.getSpecimenCube()) {
                specimens.add(specimenCube);
                specimenBean.addCube(specimenCube);
            }

        }

        // Built once, after all shelves are added. Faces and points added later would not reach
        // the buffers.
        shelfBean.buildBuffers();
        specimenBean.buildBuffers();
    }

    @Override
    public void draw(TextureShaderProgram textureShaderProgram) {
        for (GFace paper : papers) {
            if (paper.getText() != null) {
                textureShaderProgram.setPaper(paper, false);
                textureShaderProgram.draw(false);
            }
        }
    }

    @Override
    public void draw(ColorShaderProgram colorShaderProgram) {

        //架子
        int size = shelfBean.getColors().size();
        // Shelves and floor are drawn first, then the specimen cubes, each as one draw per color
        // group.
        for (int i = 0; i < size; i++) {

            colorShaderProgram.setColor(shelfBean.getColors().get(i));
            colorShaderProgram.setPosition(0, 3, 12, shelfBean.getFloatBuffers().get(i));

            colorShaderProgram.drawArrays(4, 0, shelfBean.getCounts().get(i));
        }

        //样本
        int sample_size = specimenBean.getColors().size();
        for (int i = 0; i < sample_size; i++) {
            colorShaderProgram.setColor(specimenBean.getColors().get(i));
            colorShaderProgram.setPosition(0, 3, 12, specimenBean.getFloatBuffers().get(i));
            colorShaderProgram.drawArrays(4, 0, specimenBean.getCounts().get(i));
        }

    }

    public ArrayList<StandardMode> getShelves() {
        return shelves;
    }
}
