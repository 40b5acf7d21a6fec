/*
 * Builds the geometry of one five-layer shelf around the center inherited from Model, and draws it
 * through two shader programs. buildMode fills three lists from constants scaled by sizeRatio:
 * vertex points for the feet, base plates and layer boards; flat faces for the layer fronts and
 * text labels; and one specimen cube per grid cell. generate packs the points, the cubes and the
 * faces without text into a BufferCountColorBean, which draw(ColorShaderProgram) walks. Faces
 * carrying text are left to draw(TextureShaderProgram). Calls must run in order: setSpecimenState,
 * setSizeRatio and setDirection first, then buildMode, then generate, then either draw.
 */
package com.veltator.zhihuiyun.gl3.standardModel;

import com.veltator.zhihuiyun.gl3.base.Model;
import com.veltator.zhihuiyun.gl3.bean.BufferCountColorBean;
import com.veltator.zhihuiyun.gl3.bean.GConfig;
import com.veltator.zhihuiyun.gl3.bean.GCube;
import com.veltator.zhihuiyun.gl3.bean.GFace;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.bean.SpecimenCube;
import com.veltator.zhihuiyun.gl3.programs.ColorShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.TextureShaderProgram;

import java.util.ArrayList;

public class StandardMode extends Model {

    public static final float SHELF_LENGTH = 1.5f;
    public static final float SHELF_WIDTH = 0.66f;
    public static final float SHELF_HEIGHT = 1.5f;
    public static final float BIG_SIZE = 0.15f;
    public static final float SMALL_SIZE = 0.1f;
    public static final float FLOOR_LENGTH = 2.0f;

    public static final int LAYER_NUM = 5;//层数
    public static final int LAYER_COLUMN = 7;//列数
    /**
     * Each layer holds a LAYER_ROW by LAYER_COLUMN grid, so grid indices run 0 to 20 and the same
     * indices repeat on every layer.
     */
    public static final int LAYER_ROW = 3;//行数

    public static final float LAYER_HEIGHT = 0.06f;//层之间高度

    public static final float FOOT_SIZE = 0.0588697f;//支脚大小
    public static final float BOARD_WIDTH = 0.1177394f;//底板大小、层板大小
    public static final float BOARD_HEIGHT = 0.00588697f;//底板高度

    private ArrayList<GPoint> shelfPoint = new ArrayList<>();
    private ArrayList<GFace> faces = new ArrayList<>();
    private ArrayList<SpecimenCube> SpecimenCubes = new ArrayList<>();
    /**
     * Specimen codes looked up by grid index (row*7+col). Every layer reads the same first 21
     * entries, so the list needs at least 21 non-null entries. With the empty default, buildMode
     * throws IndexOutOfBoundsException.
     */
    private ArrayList<Integer> SpecimenState = new ArrayList<>();

    private float sizeRatio = 1.0f;
    /**
     * initStandardMode builds geometry only when this is 4. Any other value leaves all three lists
     * empty.
     */
    private int direction = 4;//默认为4

    private BufferCountColorBean shelfBean;

    public StandardMode(long id, String title) {
        super(id, title);
    }

    public void setSpecimenState(ArrayList<Integer> specimenState) {
        SpecimenState = specimenState;
    }

    public void setSizeRatio(float sizeRatio) {
        // Scales the current center by the new ratio. A second call multiplies the center again,
        // while the sizes in initStandardMode use only the latest ratio.
        GPoint point = getCenter();
        setCenter(point.x * sizeRatio, point.y * sizeRatio, point.z * sizeRatio);
        this.sizeRatio = sizeRatio;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Appends to the point, face and specimen lists without clearing them, so a second call adds a
     * duplicate shelf.
     */
    public void buildMode() {
        initStandardMode();
    }

    private void initStandardMode() {
        float length = SHELF_LENGTH * sizeRatio;
        float width = SHELF_WIDTH * sizeRatio;
        float height = SHELF_HEIGHT * sizeRatio;
        float foot_size = FOOT_SIZE * sizeRatio;
        float board_width = BOARD_WIDTH * sizeRatio;
        float board_height = BOARD_HEIGHT * sizeRatio;
        float layer_height = LAYER_HEIGHT * sizeRatio;
        // A small gap, about 0.0006 units at ratio 1. Front faces sit half of it in front of the
        // layer boards, so they do not share a plane with the boards.
        float layerMargin = 0.0006f * sizeRatio;

        setEdge(length, width, height);

        if (direction == 4) {
            //支脚
            float xDistance = (length - foot_size) / 2;
            // Each foot center is inset by half a foot from the shelf edge, which puts its outer
            // face flush with the outline. At ratio 1, xDistance = (1.5 − 0.0588697)/2 ≈ 0.7206
            // and zDistance ≈ 0.3006.
            float yCenter = getCenter().y;
            float zDistance = (width - foot_size) / 2;
            GPoint foot1 = new GPoint(getCenter().x - xDistance, yCenter, getCenter().z - zDistance);
            GCube point1 = new GCube(foot1, foot_size, foot_size, height);
            shelfPoint.addAll(point1.getPoints());
            GPoint foot2 = new GPoint(getCenter().x + xDistance, yCenter, getCenter().z - zDistance);
            GCube point2 = new GCube(foot2, foot_size, foot_size, height);
            shelfPoint.addAll(point2.getPoints());
            GPoint foot3 = new GPoint(getCenter().x - xDistance, yCenter, getCenter().z + zDistance);
            GCube point3 = new GCube(foot3, foot_size, foot_size, height);
            shelfPoint.addAll(point3.getPoints());
            GPoint foot4 = new GPoint(getCenter().x + xDistance, yCenter, getCenter().z + zDistance);
            GCube point4 = new GCube(foot4, foot_size, foot_size, height);
            shelfPoint.addAll(point4.getPoints());

            //底板
            float yCenterBoard = getCenter().y - height / 2 + board_height / 2;
            // yCenterBoard raises each plate by half its thickness, so the plate's bottom lies at
            // center.y − height/2, the lowest point of the feet.
            GPoint board1 = new GPoint(getCenter().x - xDistance, yCenterBoard, getCenter().z + zDistance);
            GCube point_board1 = new GCube(board1, board_width, board_width, board_height);
            shelfPoint.addAll(point_board1.getPoints());
            GPoint board2 = new GPoint(getCenter().x + xDistance, yCenterBoard, getCenter().z + zDistance);
            GCube point_board2 = new GCube(board2, board_width, board_width, board_height);
            shelfPoint.addAll(point_board2.getPoints());
            GPoint board3 = new GPoint(getCenter().x - xDistance, yCenterBoard, getCenter().z - zDistance);
            GCube point_board3 = new GCube(board3, board_width, board_width, board_height);
            shelfPoint.addAll(point_board3.getPoints());
            GPoint board4 = new GPoint(getCenter().x + xDistance, yCenterBoard, getCenter().z - zDistance);
            GCube point_board4 = new GCube(board4, board_width, board_width, board_height);
            shelfPoint.addAll(point_board4.getPoints());

            // Splits the height into sixths. Layers i = 1..5 sit at 1/6 to 5/6 of the height, so
            // at height 1.5 they are at offsets −0.5, −0.25, 0, 0.25 and 0.5 from center.
            float ydistance = height / (float) 6;
            //名称标签
            GPoint logopoint = new GPoint(getCenter().x, getCenter().y - height / 2 + layerMargin / 2, getCenter().z + width / 2);
            // The name label is a quarter of the shelf length wide and half a layer spacing tall,
            // centered on the front edge at the bottom.
            GFace logo = new GFace(logopoint, length / 4, 0, ydistance / 2, 4);
            logo.setText(getName());
            faces.add(logo);

            for (int i = 1; i < 1 + LAYER_NUM; i++) {//绘制每层架子
                // yDi is the layer's offset from the shelf center. For example, i = 2 at height
                // 1.5 gives −0.75 + 2·0.25 = −0.25.
                float yDi = -height / 2 + (float) i * ydistance;
                GPoint layer_point = new GPoint(getCenter().x, getCenter().y + yDi, getCenter().z);
                GCube layer_cube = new GCube(layer_point, length, width, layer_height);
                layer_cube.setColor(GConfig.SHELF_COLOR);
                shelfPoint.addAll(layer_cube.getPoints());

                //层板正面
                GPoint point_faceBoard = new GPoint(getCenter().x, getCenter().y + yDi, getCenter().z + width / 2 + layerMargin / 2);
                // The front strip spans the length between the two front feet. faceWidth is the
                // matching depth between the feet and sets the row spacing below.
                float faceLength = length - 2 * foot_size;
                float faceWidth = width - 2 * foot_size;
                GFace faceBoard = new GFace(point_faceBoard, faceLength, 0, layer_height, 4);
                faceBoard.setColor(GConfig.SHELF_LAYER_FACE_COLOR);
                faces.add(faceBoard);

                //层标签
                GPoint layerText = new GPoint(getCenter().x - xDistance, getCenter().y + yDi, getCenter().z + width / 2 + layerMargin / 2);
                // The layer label is one foot wide and sits over the left front foot, at the same
                // height as the strip.
                GFace faceText = new GFace(layerText, foot_size, 0, layer_height, 4);
                faceText.setText("第" + i + "层");
                faces.add(faceText);

                // At ratio 1, faceLength = 1.5 − 0.1177394 ≈ 1.3823, so each of the 7 columns is
                // about 0.1975 wide.
                float little_x = faceLength / (float) LAYER_COLUMN;//每列间距
                // Divides by 3, matching LAYER_ROW, so the rows fill the depth between the feet.
                float little_y = faceWidth / 3;//每行间距
                float start_x = -length / 2 + foot_size;
                float start_y = -width / 2 + foot_size;
                for (int row = 0; row < LAYER_ROW; row++) {
                    for (int col = 0; col < LAYER_COLUMN; col++) {
                        // Row-major index from 0 to 20. It picks the state entry and, plus one,
                        // becomes the specimen's name.
                        int index = row * LAYER_COLUMN + col;
                        // Each specimen sits at the center of its cell on the top surface of the
                        // layer board. At ratio 1, column 0 is at x ≈ −0.75 + 0.0589 + 0.5·0.1975
                        // ≈ −0.5924 from center.
                        GPoint point = new GPoint(getCenter().x + (((float) col + 0.5f) * little_x + start_x), getCenter().y + yDi + layer_height / 2, getCenter().z + start_y + ((float) row + 0.5f) * little_y);

                        SpecimenCube specimen = new SpecimenCube(point, 0);
                        float size1 = SMALL_SIZE * sizeRatio;
                        float size2 = BIG_SIZE * sizeRatio;

                        // Codes 0, 3 and 4 give state 1 with the big size. Codes 1 and 2 give
                        // state 2 with the small size. A null entry throws when unboxed.
                        switch (SpecimenState.get(index)) {
                            case 0:
                                specimen.setState(1);
                                specimen.setLength(size2);
                                // -1 rather than 0, so StandardSpecimenAdapter still treats this
                                // cell as occupied and labels it.
                                specimen.setColor(-1);
                                break;
                            case 1:
                                specimen.setState(2);
                                specimen.setLength(size1);
                                specimen.setColor(GConfig.LAMP_GREEN);
                                break;
                            case 2:
                                specimen.setState(2);
                                specimen.setLength(size1);
                                specimen.setColor(GConfig.LAMP_RED);
                                break;
                            case 3:
                                specimen.setState(1);
                                specimen.setLength(size2);
                                specimen.setColor(GConfig.LAMP_GREEN);
                                break;
                            case 4:
                                specimen.setState(1);
                                specimen.setLength(size2);
                                specimen.setColor(GConfig.LAMP_RED);
                                break;
                            // Other codes keep the state, size and color that the constructor set.
                            default:
                                break;
                        }

                        specimen.setLayer(i);
                        specimen.setIndex(index);
                        specimen.setName(String.valueOf(index + 1));

                        SpecimenCubes.add(specimen);

                    }
                }
            }
        }
    }

    /**
     * 生成vbo
     */
    public void generate() {
        // Creates a fresh bean on every call, so generating again replaces the buffers instead of
        // adding to them.
        shelfBean = new BufferCountColorBean();

        //生成架子的vbo
        shelfBean.addPoints(getShelfPoint(), GConfig.SHELF_COLOR);

        for (SpecimenCube specimenCube : getSpecimenCube()) {
            shelfBean.addCube(specimenCube);//架子上的每个试管
        }

        //不带文字的面加入vbo，带文字的面用纹理绘制
        for (GFace face : getFaces()) {
            // Faces with text are skipped here and drawn as textures by
            // draw(TextureShaderProgram).
            if (face.getText() == null) {
                shelfBean.addFace(face);
            }
        }

        shelfBean.buildBuffers();
    }

    /**
     * 绘制不需要纹理渲染的图形
     */
    public void draw(ColorShaderProgram colorShaderProgram) {

        // Needs generate to have run, or shelfBean is null. The colors, buffers and counts lists
        // are parallel, giving one draw call per entry.
        int size = shelfBean.getColors().size();
        for (int i = 0; i < size; i++) {

            colorShaderProgram.setColor(shelfBean.getColors().get(i));
            colorShaderProgram.setPosition(0, 3, 12, shelfBean.getFloatBuffers().get(i));

            colorShaderProgram.drawArrays(4, 0, shelfBean.getCounts().get(i));
        }

    }

    /**
     * 绘制需要纹理渲染的图形
     */
    public void draw(TextureShaderProgram textureShaderProgram) {

        // Reads the same face list that generate filters, keeping only the faces it left out of
        // the buffers.
        for (GFace face : getFaces()) {
            if (face.getText() != null) {
                textureShaderProgram.setPaper(face, false);
                textureShaderProgram.draw(false);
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
