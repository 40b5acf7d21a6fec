/*
 * Assembles a room scene from a list of shelf models: initModes scales and builds each shelf,
 * merges their plain geometry with an optional floor into one shelf bean, packs their specimen
 * cubes into a second bean and keeps their text faces aside. The two draw overrides render the
 * merged buffers with the color program, shelves before specimens, and the kept text faces with
 * the texture program. setShelves must come before initModes, which reads that list.
 */
package com.veltator.zhihuiyun.gl3.sameModel;

import android.content.Context;
import android.opengl.GLES30;

import com.veltator.zhihuiyun.gl3.base.Room;
import com.veltator.zhihuiyun.gl3.bean.BufferCountColorBean;
import com.veltator.zhihuiyun.gl3.bean.GConfig;
import com.veltator.zhihuiyun.gl3.bean.GFace;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.bean.SpecimenCube;
import com.veltator.zhihuiyun.gl3.programs.ColorShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.TextureShaderProgram;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public class SameFrameRoom extends Room {

    /**
     * Null until setShelves is called; initModes and touch picking both iterate it.
     */
    private ArrayList<SameFrameMode> shelves; // 所有普通设阁的集合

    private ArrayList<GFace> papers = new ArrayList<>(); // 所有文字面的集合

    private ArrayList<SpecimenCube> specimens = new ArrayList<>(); // 所有样本的集合

    /**
     * Created once in the constructor and only appended to by initModes, as are papers and
     * specimens, so a second initModes call adds every shelf again.
     */
    private BufferCountColorBean specimenBean; // 样本数据
    private BufferCountColorBean shelfBean; // 设阁数据

    public SameFrameRoom(Context mContext, String name, int type) {
        super(mContext, name, type);
        specimenBean = new BufferCountColorBean();
        shelfBean = new BufferCountColorBean();
    }

    public void setShelves(ArrayList<SameFrameMode> shelves) {
        this.shelves = shelves;
    }

    public void initModes(boolean isDraw) {

        // 地面
        if (isDraw) {
            float floorLength, floorWidth;
            // The smaller of width and length is scaled by sizeRatio for one floor side, and the
            // other side is the fixed FLOOR_LENGTH of 2.0; width 5, length 3 and ratio 0.5 give
            // 1.5 by 2.0. Equal sizes take the else branch.
            if (width > length) {
                floorLength = (float) (sizeRatio * length);
                floorWidth = SameFrameMode.FLOOR_LENGTH;
            } else {
                floorLength = SameFrameMode.FLOOR_LENGTH;
                floorWidth = (float) (sizeRatio * width);
            }
            GFace floor = new GFace(new GPoint(0, -0.2f * sizeRatio, 0), floorLength, floorWidth, 0, 1);
            floor.setColor(GConfig.FLOOR_COLOR);
            shelfBean.addFace(floor);
        }
        // 所有模型编辑
        for (int i = 0; i < shelves.size(); i++) {
            SameFrameMode shelve = shelves.get(i);

            // 初始化同设阁模型，传入比例
            shelve.setSizeRatio(sizeRatio);

            // The ratio has to be set first, because buildMode reads both it and the center it
            // just rescaled.
            shelve.buildMode();

            shelfBean.addPoints(shelve.getShelfPoint(), GConfig.SHELF_COLOR);

            // Text faces go to papers for the texture pass; the rest join the color geometry.
            for (GFace f : shelve.getFaces()) {
                if (f.getText() != null) {
                    papers.add(f);
                } else {
                    shelfBean.addFace(f);
                }
            }

            // specimens keeps the cube objects while specimenBean holds their packed geometry.
            for (SpecimenCube sp : shelve.getSpecimenCube()) {
                specimens.add(sp);
                specimenBean.addCube(sp);
            }

        }

        // 封装数据
        shelfBean.buildBuffers();
        specimenBean.buildBuffers();
    }

    @Override
    public void draw(TextureShaderProgram textureProgram) {
        for (GFace f : papers) {
            // 只画带文字的面
            if (f.getText() != null) {
                textureProgram.setPaper(f, false);
                textureProgram.draw(false);
            }
        }

    }

    @Override
    public void draw(ColorShaderProgram colorProgram) {

        // 画地面和设阁
        for (int i = 0, size = shelfBean.getColors().size(); i < size; i++) {
            // Each index pairs a color, a vertex buffer and a vertex count, one draw call per
            // entry.
            colorProgram.setColor(shelfBean.getColors().get(i));
            colorProgram.setPosition(0, 3, 12, shelfBean.getFloatBuffers().get(i));
            colorProgram.drawArrays(GLES30.GL_TRIANGLES, 0, shelfBean.getCounts().get(i));
        }

        // 画样本
        for (int i = 0, size = specimenBean.getColors().size(); i < size; i++) {
            colorProgram.setColor(specimenBean.getColors().get(i));
            colorProgram.setPosition(0, 3, 12, specimenBean.getFloatBuffers().get(i));
            colorProgram.drawArrays(GLES30.GL_TRIANGLES, 0, specimenBean.getCounts().get(i));
        }
    }

    public ArrayList<SameFrameMode> getShelves() {
        return shelves;
    }
}
