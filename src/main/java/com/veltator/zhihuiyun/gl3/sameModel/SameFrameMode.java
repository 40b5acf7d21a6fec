/*
 * Builds one shelf unit in scaled metres when direction is 4: four feet, four base boards, one
 * layer slab with its front face and labels, and a 3 by 7 grid of specimen cubes whose size and
 * color come from a per-slot state list. Callers set the state list, size ratio and direction,
 * then call buildMode, which fills the point, face and specimen lists from the scaled constants
 * and the current center. A room can read those lists back through the getters, or generate packs
 * them into a color bean that draw(ColorShaderProgram) renders, while text faces go through the
 * texture program.
 */
package com.veltator.zhihuiyun.gl3.sameModel;

import android.graphics.Color;
import android.opengl.GLES30;

import com.veltator.zhihuiyun.gl3.base.Model;
import com.veltator.zhihuiyun.gl3.bean.BufferCountColorBean;
import com.veltator.zhihuiyun.gl3.bean.GConfig;
import com.veltator.zhihuiyun.gl3.bean.GCube;
import com.veltator.zhihuiyun.gl3.bean.GFace;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.bean.SpecimenCube;
import com.veltator.zhihuiyun.gl3.programs.ColorShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.TextureShaderProgram;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public class SameFrameMode extends Model {

    /**
     * Every foot, board and layer cube appends its points here, and both generate and a room color
     * all of them with SHELF_COLOR.
     */
    private ArrayList<GPoint> shelfPoint = new ArrayList<>();// 设阁的点
    /**
     * Holds plain faces (no text, drawn as color geometry) and text faces (drawn through the
     * texture program); getText() == null is the test that separates them everywhere.
     */
    private ArrayList<GFace> faces = new ArrayList<>();
    /**
     * Filled in row-major order, so when buildMode runs once a cube's position in this list equals
     * its index r * LAYER_COLUMN + col.
     */
    private ArrayList<SpecimenCube> SpecimenCubes = new ArrayList<>();// 3*7
    /**
     * Read at indexes 0..20 during buildMode, so it needs at least LAYER_ROW * LAYER_COLUMN = 21
     * entries; a shorter list throws IndexOutOfBoundsException and a null entry throws on unboxing
     * in the switch.
     */
    private ArrayList<Integer> SpecimenState = new ArrayList<>();// 每个位置的状态

    private BufferCountColorBean shelfBean;// 数据封装

    /**
     * Multiplies every size in initStandardMode; 1 keeps the metre sizes of the constants.
     */
    private float sizeRatio = 1; // 绘制的模型和实际尺寸的比例

    /**
     * Only the value 4 builds geometry; any other value leaves every list empty and only sets the
     * edge.
     */
    private int direction = 4;

    // 显示层数，样本行/列,所有float规格都是米

    public final static float FLOOR_LENGTH = 2.0f;

    // 设阁尺寸
    public final static float SHELF_LENGTH = 1.5f;
    public final static float SHELF_WIDTH = 0.66f;
    public final static float SHELF_HEIGHT = 0.4f;
    public final static float FOOT_SIZE = 0.0588697f; // 脚的底边长
    public final static float BOARD_WIDTH = 2 * FOOT_SIZE; // 立板的边长
    public final static float BOARD_HEIGHT = 0.00588697f; // 厚度一般不变

    public final static float LAMP_SHELF_SPACE = 0.00014999999f;// 指示灯电板与所精夹的空间
    public final static float LAMP_SIZE = 0.015f;// 指示灯的长宽

    // 设阁层尺寸
    public final static float LAYER_HEIGHT = 0.06f;
    public final static int LAYER_ROW = 3; // 行
    public final static int LAYER_COLUMN = 7;// 列
    public final static int LAYER_NUM = 1; // 有多少层
    public final static float LAYER_POSITION = 0.32000002f; // 设置层离地面的距离

    // 样本规格
    public final static float SMALL_SIZE = 0.1f;
    /**
     * Specimen cubes in states 0, 3 and 4 use BIG_SIZE and states 1 and 2 use SMALL_SIZE, each
     * multiplied by sizeRatio.
     */
    public final static float BIG_SIZE = 0.15f;

    public SameFrameMode(long code, String name) {
        super(code, name);
    }

    /**
     * 设置样本的状态集
     *
     * @param mSpecimenState
     */
    public void setSpecimenState(ArrayList<Integer> mSpecimenState) {
        // Keeps the caller's list itself, so later edits to that list are seen by the next
        // buildMode.
        SpecimenState = mSpecimenState;
    }

    /**
     * 设置比例
     * @param sizeRatio
     */

    public void setSizeRatio(float sizeRatio){
        // The center is scaled along with the sizes, and each call multiplies the current center
        // again: two calls with 2 scale it by 4 while sizeRatio ends as 2. Call this before
        // buildMode, which reads both.
        GPoint center = getCenter();
        setCenter(center.x*sizeRatio,center.y*sizeRatio,center.z*sizeRatio);
        this.sizeRatio = sizeRatio;
    }

    /**
     * 设置模型方向
     *
     * @param direction
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Appends to the lists without clearing them, so a second call adds another copy of every
     * part.
     */
    public void buildMode() {
        initStandardMode();
    }

    /**
     * 搭建标准设阁模型
     */
    private void initStandardMode() {

        // 尺寸比例都基于同一个ratio
        float SHELF_LENGTH = this.SHELF_LENGTH * sizeRatio;
        // These locals shadow the constants, so every size below is in scaled units; with
        // sizeRatio 2 the shelf becomes 3.0 long, 1.32 wide and 0.8 high.
        float SHELF_WIDTH = this.SHELF_WIDTH * sizeRatio;
        float SHELF_HEIGHT = this.SHELF_HEIGHT * sizeRatio;
        float FOOT_SIZE = this.FOOT_SIZE * sizeRatio;
        float BOARD_WIDTH = this.BOARD_WIDTH * sizeRatio;
        float BOARD_HEIGHT = this.BOARD_HEIGHT * sizeRatio;
        float LAYER_HEIGHT = this.LAYER_HEIGHT * sizeRatio;
        float LAMP_SHELF_SPACE = 0.0006f * sizeRatio;

        // 阁的整个宽、长、高设定，参考系为modeCenter
        setEdge(SHELF_LENGTH, SHELF_WIDTH, SHELF_HEIGHT);
        if (direction == 4) { // 只有该方向才构建模型

            // 脚座
            float gap = (SHELF_LENGTH - FOOT_SIZE) / 2;
            // gap and gapZ offset each foot from the center by half the span left after one foot
            // width: at ratio 1, gap = (1.5 - 0.0588697) / 2 ≈ 0.7206 and gapZ = (0.66 -
            // 0.0588697) / 2 ≈ 0.3006.
            float gapZ = (SHELF_WIDTH - FOOT_SIZE) / 2;
            // The four feet take the four sign combinations of gap and gapZ, one per corner.
            GCube foot = new GCube(new GPoint(getCenter().x - gap, getCenter().y, getCenter().z - gapZ), FOOT_SIZE, FOOT_SIZE, SHELF_HEIGHT); // 脚的基础尺寸
            shelfPoint.addAll(foot.getPoints()); // 脚的gpoint集
            foot = new GCube(new GPoint(getCenter().x + gap, getCenter().y, getCenter().z - gapZ), FOOT_SIZE, FOOT_SIZE, SHELF_HEIGHT); // 脚的基础尺寸
            shelfPoint.addAll(foot.getPoints()); // 脚的gpoint集
            foot = new GCube(new GPoint(getCenter().x - gap, getCenter().y, getCenter().z + gapZ), FOOT_SIZE, FOOT_SIZE, SHELF_HEIGHT); // 脚的基础尺寸
            shelfPoint.addAll(foot.getPoints()); // 脚的gpoint集
            foot = new GCube(new GPoint(getCenter().x + gap, getCenter().y, getCenter().z + gapZ), FOOT_SIZE, FOOT_SIZE, SHELF_HEIGHT); // 脚的基础尺寸
            shelfPoint.addAll(foot.getPoints()); // 脚的gpoint集

            // 立板
            GCube fBoard;
            // Boards reuse the feet's corner x and z; y is half a board thickness above center.y -
            // SHELF_HEIGHT / 2.
            float y = getCenter().y - SHELF_HEIGHT / 2 + BOARD_HEIGHT / 2, z1 = getCenter().z + gapZ, z2 = getCenter().z - gapZ, x1 = getCenter().x - gap, x2 = getCenter().x + gap;
            fBoard = new GCube(new GPoint(x1, y, z1), BOARD_WIDTH, BOARD_WIDTH, BOARD_HEIGHT);
            shelfPoint.addAll(fBoard.getPoints());
            fBoard = new GCube(new GPoint(x2, y, z1), BOARD_WIDTH, BOARD_WIDTH, BOARD_HEIGHT);
            shelfPoint.addAll(fBoard.getPoints());
            fBoard = new GCube(new GPoint(x1, y, z2), BOARD_WIDTH, BOARD_WIDTH, BOARD_HEIGHT);
            shelfPoint.addAll(fBoard.getPoints());
            fBoard = new GCube(new GPoint(x2, y, z2), BOARD_WIDTH, BOARD_WIDTH, BOARD_HEIGHT);
            shelfPoint.addAll(fBoard.getPoints());

            // 标签
            GFace face;
            // The name label lies on the front plane z + SHELF_WIDTH / 2, a quarter of the length
            // wide; because it carries text it ends up on the texture path, not in the color
            // buffers.
            face = new GFace(new GPoint(getCenter().x, getCenter().y - SHELF_HEIGHT / 2 + LAMP_SHELF_SPACE / 2, getCenter().z + SHELF_WIDTH / 2), SHELF_LENGTH / 4, 0, SHELF_HEIGHT / 2 / 2, 4);
            face.setText(getName());
            faces.add(face);

            // 显示的层底部每一个列中心位置都应该有一个样本
            float c = 0, d = 0; // 每个格子的尺寸

            // 设阁层
            for (int i = 1; i <= LAYER_NUM; i++) {
                // With LAYER_NUM 1, i = 1 gives -H/2 + H/2 = 0, so the single layer is centered at
                // the shelf's center height; i = 2 would sit H/2 higher.
                float layerHeight = -SHELF_HEIGHT / 2 + i * SHELF_HEIGHT / 2;
                GCube layer = new GCube(new GPoint(getCenter().x, getCenter().y + layerHeight, getCenter().z), SHELF_LENGTH, SHELF_WIDTH, LAYER_HEIGHT);
                layer.setColor(GConfig.SHELF_COLOR);
                shelfPoint.addAll(layer.getPoints());

                // 标记层与正脸
                face = new GFace(new GPoint(getCenter().x, getCenter().y + layerHeight, getCenter().z + SHELF_WIDTH / 2 + LAMP_SHELF_SPACE / 2), SHELF_LENGTH - FOOT_SIZE * 2, 0, LAYER_HEIGHT, 4);
                face.setColor(GConfig.SHELF_LAYER_FACE_COLOR);
                faces.add(face);

                // 标签名
                face = new GFace(new GPoint(getCenter().x - gap, getCenter().y + layerHeight, getCenter().z + SHELF_WIDTH / 2 + LAMP_SHELF_SPACE / 2), FOOT_SIZE, 0, LAYER_HEIGHT, 4);
                face.setText("第" + i + "层");
                faces.add(face);

                // 样本的设置
                // 样本的中心点的y定在层的顶面
                d = (SHELF_LENGTH - FOOT_SIZE * 2) / LAYER_COLUMN;
                c = (SHELF_WIDTH - FOOT_SIZE * 2) / LAYER_ROW;

                // Inner edges next to the feet, relative to the center; at ratio 1, xright = -0.75
                // + 0.0588697 ≈ -0.6911.
                float xright = -SHELF_LENGTH / 2 + FOOT_SIZE; // 共同起始
                float zfront = -SHELF_WIDTH / 2 + FOOT_SIZE;
                for (int r = 0; r < LAYER_ROW; r++) {
                    for (int col = 0; col < LAYER_COLUMN; col++) {

                        // Row-major slot number from 0 to 20: row 1, column 2 gives 1 * 7 + 2 = 9,
                        // matching the state list's order.
                        int index = r * LAYER_COLUMN + col;

                        // 定位
                        GPoint pCube = new GPoint(getCenter().x + (xright + d * (col + 1 / 2.0f)), getCenter().y + layerHeight + LAYER_HEIGHT / 2, getCenter().z + zfront + c * (r + 1 / 2.0f));
                        SpecimenCube specimenCube = new SpecimenCube(pCube, 0);

                        // 状态
                        float lightLength = SMALL_SIZE * sizeRatio;
                        float specimenLength = BIG_SIZE * sizeRatio;

                        // States 0, 3 and 4 give full-size cubes (white, green, red) with
                        // setState(1); states 1 and 2 give smaller lamp cubes (green, red) with
                        // setState(2). Any other value matches no case and the cube keeps its
                        // constructor settings.
                        switch (SpecimenState.get(index)) {

                            case 0:
                                specimenCube.setState(1);
                                specimenCube.setLength(specimenLength);
                                specimenCube.setColor(Color.WHITE);
                                break;

                            case 1:
                                specimenCube.setState(2);
                                specimenCube.setLength(lightLength);
                                specimenCube.setColor(GConfig.LAMP_GREEN);
                                break;

                            case 2:
                                specimenCube.setState(2);
                                specimenCube.setLength(lightLength);
                                specimenCube.setColor(GConfig.LAMP_RED);
                                break;

                            case 3:
                                specimenCube.setState(1);
                                specimenCube.setLength(specimenLength);
                                specimenCube.setColor(GConfig.LAMP_GREEN);
                                break;

                            case 4:
                                specimenCube.setState(1);
                                specimenCube.setLength(specimenLength);
                                specimenCube.setColor(GConfig.LAMP_RED);
                                break;
                        }

                        specimenCube.setLayer(i);
                        specimenCube.setIndex(index);
                        // Names are one-based, so slot 0 is labelled "1" and slot 20 is labelled
                        // "21".
                        specimenCube.setName(String.valueOf(index + 1));
                        SpecimenCubes.add(specimenCube);

                    }
                }
            }
        }

    }

    /**
     * 生成绘制数据
     */
    public void generate() {
        // A fresh bean each call, so repeated calls do not stack buffers; it packs whatever
        // buildMode has put in the lists.
        shelfBean = new BufferCountColorBean();
        shelfBean.addPoints(getShelfPoint(), GConfig.SHELF_COLOR);

        for (SpecimenCube sp : getSpecimenCube()) {
            shelfBean.addCube(sp);
        }

        // Only text-free faces become color geometry; text faces are left for
        // draw(TextureShaderProgram).
        for (GFace f : getFaces()) {
            if (f.getText() == null) {
                shelfBean.addFace(f);
            }
        }

        shelfBean.buildBuffers();
    }

    /**
     * 画设阁本身
     *
     * @param colorProgram
     */
    public void draw(ColorShaderProgram colorProgram) {

        // Needs generate() first, since shelfBean is null until then. Colors, float buffers and
        // counts are read at the same index, one GL_TRIANGLES draw per entry, so the bean's three
        // lists must stay aligned.
        for (int i = 0, size = shelfBean.getColors().size(); i < size; i++) {
            colorProgram.setColor(shelfBean.getColors().get(i));
            colorProgram.setPosition(0, 3, 12, shelfBean.getFloatBuffers().get(i));
            colorProgram.drawArrays(GLES30.GL_TRIANGLES, 0, shelfBean.getCounts().get(i));
        }

    }

    public void draw(TextureShaderProgram textureProgram) {
        for (GFace f : getFaces()) {
            // 只画带文字的面
            if (f.getText() != null) {
                textureProgram.setPaper(f, false);
                textureProgram.draw(false);
            }
        }
    }

    public ArrayList<GFace> getFaces() {
        return faces;
    }

    public ArrayList<SpecimenCube> getSpecimenCube() {
        return SpecimenCubes;
    }

    public ArrayList<GPoint> getShelfPoint() {
        return shelfPoint;
    }

}
