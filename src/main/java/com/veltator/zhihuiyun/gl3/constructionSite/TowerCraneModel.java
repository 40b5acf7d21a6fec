/*
 * Builds and draws a wireframe tower crane in OpenGL ES. initData turns a crane record, or with no
 * record a bare direction vector, into scaled sizes, a mast centre and plan end points for the jib
 * and counter-jib. initModel then turns those fields into five vertex buffers plus a shared index
 * buffer. The colour pass draws the mast, front jib, hook lines and counter-jib as GL_LINES pairs
 * and the cargo as an indexed triangle box. The texture pass draws a label face carrying the
 * device code. Vertices are (x, height, z), with the record's plan Y landing in z; initData must
 * run before either draw, since every buffer stays null until then.
 */
package com.veltator.zhihuiyun.gl3.constructionSite;

import android.graphics.Color;

import com.veltator.zhihuiyun.bean.ProjectModelBean;
import com.veltator.zhihuiyun.gl3.base.Model;
import com.veltator.zhihuiyun.gl3.bean.GConfig;
import com.veltator.zhihuiyun.gl3.bean.GFace;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.programs.ColorShaderProgram;
import com.veltator.zhihuiyun.gl3.programs.TextureShaderProgram;
import com.veltator.zhihuiyun.gl3.util.GLBufferUtils;
import com.veltator.zhihuiyun.util.MathUtil;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

//塔吊Model控制类
public class TowerCraneModel extends Model {
    //塔吊尺寸
    private float frontLen = 0.55f, backLen = 0.1f, armHeight = 0.4f, craneHeight = 0.4f, hatHeight = 0.05f;
    private static final float CRANE_FRONT_OFFSET_W = 1f;//塔吊前后X方向偏移值
    private static final float CRANE_FRONT_OFFSET_H = 0.8f;//塔吊前后Y方向偏移值

    private static final float CRANE_BACK_OFFSET_W = 2f;//塔吊前后X方向偏移值
    private static final float CRANE_BACK_OFFSET_H = 1f;//塔吊前后Y方向偏移值

    private static final float CRANE_WIDTH = 3f;
    private ShortBuffer indicesBuffer;
    /**
     * Twelve triangles over the eight cargo-box vertices from getTowerCargo: 0–3 are the bottom
     * corners and 4–7 the top corners in the same order, so each row of six indices closes one
     * face (four sides, then top, then bottom). Reordering the vertices in getTowerCargo breaks
     * these faces.
     */
    private static short[] indices = {
            0, 4, 5, 0, 5, 1,
            1, 5, 6, 1, 6, 2,
            2, 6, 7, 2, 7, 3,
            3, 7, 4, 3, 4, 0,
            4, 7, 6, 4, 6, 5,
            3, 0, 1, 3, 1, 2,
    };

    /**
     * Where the hook and cargo hang: movedLength over frontLen scales the jib point in
     * getTowerCargo and getTowerCatch, and movedHeight is the cargo's top height. initData with a
     * record sets movedLength to half of frontLen and movedHeight to 20 × sizeRatio.
     */
    private float movedLength = 0.26f, movedHeight = 0.2f;

    /**
     * Mast position in scene units; centerY is used as the z coordinate of every vertex, and
     * initData stores the record's Y negated here.
     */
    private float centerX = 0f;
    private float centerY = 0f;
    /**
     * Plan-view (x, z) end points of the jib and counter-jib, read by the geometry builders, so
     * they must be set before initModel runs.
     */
    private float frontEndX, frontEndY, backEndX, backEndY;

    private static final float CARGO_LENGTH = 2f;
    private static final float CATCH_LENGTH = 0.5f;

    /**
     * Each buffer is paired with its vertex count, the array length divided by three floats per
     * vertex, which is what drawArrays receives.
     */
    private FloatBuffer mTowerHeightBuffer;
    private int mTowerHeightPointCount;
    private FloatBuffer mTowerFrontLengthBuffer;
    private int mTowerFrontLengthPointCount;
    private FloatBuffer mTowerBackLengthBuffer;
    private int mTowerBackLengthPointCount;
    private FloatBuffer mTowerCargoBuffer;
    private int mTowerCargoPointCount;
    private FloatBuffer mTowerCatchBuffer;
    private int mTowerCatchPointCount;

    /**
     * Label face for the texture pass; only initData with a non-null record creates it, so on a
     * fresh instance it otherwise stays null.
     */
    private GFace face;

    /**
     * Scale from record units to scene units: the length of the (lon, lat) vector passed to
     * initData, or that length over 55 when no record is given. Every width, offset and hook size
     * is a multiple of it.
     */
    private double sizeRatio;

    public TowerCraneModel(long id, String name) {
        super(id, name);
    }

    /**
     * @param colorShaderProgram 颜色渲染程序
     */
    @Override
    public void draw(ColorShaderProgram colorShaderProgram) {
        // Every part shares one colour; each setPosition call rebinds the source buffer before its
        // draw, so binding and drawing go in pairs per part. The 3 and 12 agree with how each
        // buffer is packed: three 4-byte floats, 12 bytes, per vertex.
        colorShaderProgram.setColor(Color.YELLOW);
        colorShaderProgram.setPosition(0
                , 3
                , 12
                , mTowerHeightBuffer);
        // GL_LINES pairs consecutive vertices, so each builder emits segment endpoints two at a
        // time.
        colorShaderProgram.drawArrays(GL10.GL_LINES, 0, mTowerHeightPointCount);

        colorShaderProgram.setPosition(0
                , 3
                , 12
                , mTowerFrontLengthBuffer);
        colorShaderProgram.drawArrays(GL10.GL_LINES, 0, mTowerFrontLengthPointCount);

        colorShaderProgram.setPosition(0
                , 3
                , 12
                , mTowerCatchBuffer);
        colorShaderProgram.drawArrays(GL10.GL_LINES, 0, mTowerCatchPointCount);

        // Cargo vertices are bound here and then read through indicesBuffer, 36 indices making 12
        // triangles, instead of in array order; it is the only filled part.
        colorShaderProgram.setPosition(0
                , 3
                , 12
                , mTowerCargoBuffer);
        colorShaderProgram.drawElements(GL10.GL_TRIANGLES
                , indices.length
                , GL10.GL_UNSIGNED_SHORT
                , indicesBuffer);

        colorShaderProgram.setPosition(0
                , 3
                , 12
                , mTowerBackLengthBuffer);
        colorShaderProgram.drawArrays(GL10.GL_LINES, 0, mTowerBackLengthPointCount);
    }

    /**
     * @param textureShaderProgram 纹理渲染程序
     */
    @Override
    public void draw(TextureShaderProgram textureShaderProgram) {
        textureShaderProgram.setPaper(face, true);
        textureShaderProgram.setPaint(GConfig.FLOOR_COLOR, Color.WHITE, 16);
        textureShaderProgram.draw(true);
    }

    /**
     * Derives every size and position, then the bounding box, then rebuilds all buffers. With a
     * record, sizes are multiplied by sizeRatio: lon 3, lat 4 gives sizeRatio 5, so a front length
     * of 10 becomes 50. Without a record, the given vector itself becomes the jib end, and the
     * current sizes and centre are kept.
     */
    public void initData(ProjectModelBean.CraneListBean craneListBean, double out_degree_lon, double out_degree_lat) {
        if (craneListBean != null) {
            // Length of the (lon, lat) vector; the tip offsets below use lon and lat directly, so
            // their length equals the record length scaled by this same ratio.
            sizeRatio = Math.sqrt(Math.pow(out_degree_lon, 2) + Math.pow(out_degree_lat, 2));
            frontLen = (float) (craneListBean.getFrontLen() * sizeRatio);
            armHeight = (float) (craneListBean.getArmHeight() * sizeRatio);
            hatHeight = (float) (craneListBean.getHatHeigh() * sizeRatio);
            craneHeight = (float) (craneListBean.getCraneHeigh() * sizeRatio);
            // Half the jib: getTowerCargo and getTowerCatch multiply (centre + tip) by
            // movedLength/frontLen, which is then 0.5, giving the midpoint.
            movedLength = frontLen / 2f;
            // Twenty record units, scaled; sizeRatio 5 gives a hook height of 100.
            movedHeight = (float) (2f * 10 * sizeRatio);
            cargoHeight = (float) (2f * 10 * sizeRatio);

            centerX = (float) (craneListBean.getPoinX() * sizeRatio);
            centerY = (float) ((-craneListBean.getPoinY()) * sizeRatio);

            // Before the call, the tip lies frontLen record units along (lon, lat) from the
            // centre: with centre (0, 0), lon 3, lat 4 and front length 10 it is (30, 40). It goes
            // to MathUtil.getRotationAngleXY with the centre and the angle difference logicPoint −
            // startPoint, and elements 0 and 1 of the result become the jib end.
            float[] frontPoint = MathUtil.getRotationAngleXY((float) (centerX + craneListBean.getFrontLen() * out_degree_lon)
                    , (float) (centerY + craneListBean.getFrontLen() * out_degree_lat)
                    , centerX//两个圆心
                    , centerY
                    , (craneListBean.getLogicPoint() - craneListBean.getStartPoint()));
            frontEndX = frontPoint[0];
            frontEndY = frontPoint[1];
            // The counter-jib starts on the opposite side, bckgLen along −(lon, lat), and is
            // passed the same centre and angle difference.
            float[] backPoint = MathUtil.getRotationAngleXY((float) (centerX - craneListBean.getBckgLen() * out_degree_lon)
                    , (float) (centerY - craneListBean.getBckgLen() * out_degree_lat)
                    , centerX//两个圆心
                    , centerY
                    , (craneListBean.getLogicPoint() - craneListBean.getStartPoint()));
            backEndX = backPoint[0];
            backEndY = backPoint[1];
            // The label sits 0.1 above the cap top (craneHeight + hatHeight); 400 / 100 is integer
            // division and passes 4.
            face = new GFace(new GPoint(centerX, craneHeight + hatHeight + 0.1f, centerY), 0, 0f, 0f, 400 / 100);
            face.setText(craneListBean.getDeviceCode());
        } else {
            // No record: sizes, centre and face keep their current values (the field defaults on a
            // fresh instance), and the given vector is taken directly as the jib end.
            sizeRatio = Math.sqrt(Math.pow(out_degree_lon, 2) + Math.pow(out_degree_lat, 2)) / 55;
            frontEndX = (float) out_degree_lon;
            frontEndY = (float) out_degree_lat;
            // The counter-jib end is the same vector scaled by backLen/frontLen; with the field
            // defaults 0.1/0.55 that is about 0.18 of it.
            backEndX = (float) ((backLen / frontLen) * out_degree_lon);
            backEndY = (float) ((backLen / frontLen) * out_degree_lat);
        }
        // A box twice the jib length across in plan and tower-plus-cap tall, centred halfway up,
        // handed to Model through setCenter and setEdge.
        float edgeX = 2 * frontLen;
        float edgeY = 2 * frontLen;
        float edgeZ = craneHeight + hatHeight;
        setCenter(centerX, edgeZ / 2f, centerY);
        setEdge(edgeX, edgeY, edgeZ);

        // Must come last, because every builder reads the fields set above.
        initModel();
    }

    /**
     * Rebuilds each vertex array, its count and its buffer, so a second call replaces the earlier
     * buffers; the index buffer is rebuilt from the same static indices each time.
     */
    private void initModel() {
        float[] towerHeight = getTowerHeight();
        mTowerHeightPointCount = towerHeight.length / 3;
        mTowerHeightBuffer = GLBufferUtils.getFloatBuffer(towerHeight);

        float[] towerFrontLength = getTowerLength();
        mTowerFrontLengthPointCount = towerFrontLength.length / 3;
        mTowerFrontLengthBuffer = GLBufferUtils.getFloatBuffer(towerFrontLength);

        float[] towerBackLength = getTowerBackLength();
        mTowerBackLengthPointCount = towerBackLength.length / 3;
        mTowerBackLengthBuffer = GLBufferUtils.getFloatBuffer(towerBackLength);

        float[] towerCatch = getTowerCatch();
        mTowerCatchPointCount = towerCatch.length / 3;
        mTowerCatchBuffer = GLBufferUtils.getFloatBuffer(towerCatch);

        float[] towerCargo = getTowerCargo();
        mTowerCargoPointCount = towerCargo.length / 3;
        mTowerCargoBuffer = GLBufferUtils.getFloatBuffer(towerCargo);

        indicesBuffer = GLBufferUtils.getShortBuffer(indices);
    }

    /**
     * Mast wireframe: a square of half-side distance = 1.5 × sizeRatio around the centre, drawn at
     * 20 levels spaced (craneHeight + hatHeight)/19 from 0 up to the cap top. Diagonal braces join
     * the levels, and four corner posts are tied to the apex. The passes write 240 + 240 + 228 +
     * 48 = 756 floats.
     */
    private float[] getTowerHeight() {
        float maxX = centerX, maxY = centerY;
        float[] towerHeight = new float[768];
        int offset = 0;
        float distance = (float) (sizeRatio * 1.5);
        float tempZ = 0;
        // From level 15 on, each side moves in by distance/5 per level, so after five steps, at
        // level 19, all four corners meet at the centre. With sizeRatio 5: half-side 7.5,
        // shrinking by 1.5 per level.
        float itemRatio = distance / 5;//上下部缩放比率
        float itemZ = (craneHeight + hatHeight) / 19f;
        //塔身底部四角
        float highY = maxY + distance;
        float highX = maxX + distance;
        float lowX = maxX - distance;
        float lowY = maxY - distance;

        float bottomHighY = highY, bottomHighX = highX, bottomLowX = lowX, bottomLowY = lowY;
        // The first pass draws the sides at bottomLowX and bottomHighX of each level's square: two
        // segments, 12 floats per level.
        for (int i = 0; i < 20; i++) {
            if (i > 14) {
                bottomLowX += itemRatio;
                bottomLowY += itemRatio;
                bottomHighX -= itemRatio;
                bottomHighY -= itemRatio;
            }
            towerHeight[offset++] = bottomLowX;
            towerHeight[offset++] = tempZ;
            towerHeight[offset++] = bottomHighY;
            towerHeight[offset++] = bottomLowX;
            towerHeight[offset++] = tempZ;
            towerHeight[offset++] = bottomLowY;

            towerHeight[offset++] = bottomHighX;
            towerHeight[offset++] = tempZ;
            towerHeight[offset++] = bottomLowY;
            towerHeight[offset++] = bottomHighX;
            towerHeight[offset++] = tempZ;
            towerHeight[offset++] = bottomHighY;

            tempZ += itemZ;
        }
        // Height and corners are reset because the first pass moved them inward; the second pass
        // then draws the highY and lowY sides, closing each square outline.
        tempZ = 0;
        bottomHighY = highY;
        bottomHighX = highX;
        bottomLowX = lowX;
        bottomLowY = lowY;
        for (int i = 0; i < 20; i++) {
            if (i > 14) {
                bottomLowX += itemRatio;
                bottomLowY += itemRatio;
                bottomHighX -= itemRatio;
                bottomHighY -= itemRatio;
            }
            towerHeight[offset++] = bottomLowX;
            towerHeight[offset++] = tempZ;
            towerHeight[offset++] = bottomHighY;
            towerHeight[offset++] = bottomHighX;
            towerHeight[offset++] = tempZ;
            towerHeight[offset++] = bottomHighY;

            towerHeight[offset++] = bottomLowX;
            towerHeight[offset++] = tempZ;
            towerHeight[offset++] = bottomLowY;
            towerHeight[offset++] = bottomHighX;
            towerHeight[offset++] = tempZ;
            towerHeight[offset++] = bottomLowY;

            tempZ += itemZ;
        }
        tempZ = 0;
        bottomHighY = highY;
        bottomHighX = highX;
        bottomLowX = lowX;
        bottomLowY = lowY;
        //斜撑
        for (int i = 0; i < 19; i++) {
            // Braces span level i to i + 1 over 19 spans; the shrink starts one step earlier (i >
            // 13) than in the outline passes, and both ends of a brace use the same shrunken
            // corners.
            if (i > 13) {
                bottomLowX += itemRatio;
                bottomLowY += itemRatio;
                bottomHighX -= itemRatio;
                bottomHighY -= itemRatio;
            }
            float nextZ = tempZ + itemZ;
            // Two crossing diagonals per span: (low x, low z) up to (high x, high z), and (high x,
            // low z) up to (low x, high z).
            towerHeight[offset++] = bottomLowX;
            towerHeight[offset++] = tempZ;
            towerHeight[offset++] = bottomLowY;
            towerHeight[offset++] = bottomHighX;
            towerHeight[offset++] = nextZ;
            towerHeight[offset++] = bottomHighY;

            towerHeight[offset++] = bottomHighX;
            towerHeight[offset++] = tempZ;
            towerHeight[offset++] = bottomLowY;
            towerHeight[offset++] = bottomLowX;
            towerHeight[offset++] = nextZ;
            towerHeight[offset++] = bottomHighY;

            tempZ = nextZ;
        }

        // Four corner posts of two segments each: straight up from the ground to craneHeight at
        // the full-size corner, then from there to the apex above the centre at craneHeight +
        // hatHeight.
        towerHeight[offset++] = lowX;
        towerHeight[offset++] = 0;
        towerHeight[offset++] = highY;
        towerHeight[offset++] = lowX;
        towerHeight[offset++] = craneHeight;
        towerHeight[offset++] = highY;
        towerHeight[offset++] = lowX;
        towerHeight[offset++] = craneHeight;
        towerHeight[offset++] = highY;
        towerHeight[offset++] = maxX;
        towerHeight[offset++] = craneHeight + hatHeight;
        towerHeight[offset++] = maxY;

        towerHeight[offset++] = highX;
        towerHeight[offset++] = 0;
        towerHeight[offset++] = highY;
        towerHeight[offset++] = highX;
        towerHeight[offset++] = craneHeight;
        towerHeight[offset++] = highY;
        towerHeight[offset++] = highX;
        towerHeight[offset++] = craneHeight;
        towerHeight[offset++] = highY;
        towerHeight[offset++] = maxX;
        towerHeight[offset++] = craneHeight + hatHeight;
        towerHeight[offset++] = maxY;

        towerHeight[offset++] = lowX;
        towerHeight[offset++] = 0;
        towerHeight[offset++] = lowY;
        towerHeight[offset++] = lowX;
        towerHeight[offset++] = craneHeight;
        towerHeight[offset++] = lowY;
        towerHeight[offset++] = lowX;
        towerHeight[offset++] = craneHeight;
        towerHeight[offset++] = lowY;
        towerHeight[offset++] = maxX;
        towerHeight[offset++] = craneHeight + hatHeight;
        towerHeight[offset++] = maxY;

        towerHeight[offset++] = highX;
        towerHeight[offset++] = 0;
        towerHeight[offset++] = lowY;
        towerHeight[offset++] = highX;
        towerHeight[offset++] = craneHeight;
        towerHeight[offset++] = lowY;
        towerHeight[offset++] = highX;
        towerHeight[offset++] = craneHeight;
        towerHeight[offset++] = lowY;
        towerHeight[offset++] = maxX;
        towerHeight[offset++] = craneHeight + hatHeight;
        towerHeight[offset++] = maxY;

        return towerHeight;
    }

    /**
     * Front jib as a triangular truss: a top chord at craneHeight + 0.8 × sizeRatio over the
     * centre line, two bottom chords offset sideways by width = 0.5 × sizeRatio at craneHeight,
     * and cross members at 41 evenly spaced stations. It fills all 768 floats: 18 for the three
     * chords, 3 × 246 for the stations and 12 for two ties.
     */
    private float[] getTowerLength() {
        float maxX = centerX, maxY = centerY;
        float maxMaxX = frontEndX, maxMaxY = frontEndY;

        float[] markups = new float[768];
        float distance = (float) (sizeRatio * 0.8f);
        float width = 1.0f / 2f * (float) sizeRatio;

        float dy = (maxMaxY - maxY);
        float dx = (maxMaxX - maxX);
        // dl is the jib's plan length; a jib of zero length makes dl zero and the offsets below
        // NaN.
        float dl = (float) Math.sqrt(Math.pow(dy, 2) + Math.pow(dx, 2));
        //端面平移距离
        float d_x = Math.abs(dy) * width / dl;
        float d_y = Math.abs(dx) * width / dl;

        float p0x = maxX - d_x;
        float p0y = craneHeight;
        float p1x = maxMaxX - d_x;
        float p1y = craneHeight;
        float p2x = maxX + d_x;
        float p2y = craneHeight;
        float p3x = maxMaxX + d_x;
        float p3y = craneHeight;
        float p0z, p1z, p2z, p3z;
        //按吊臂朝向确定两侧的Z方向偏移
        if (maxY < maxMaxY) {
            // When the tip lies at greater z, side 0 takes −d_y and side 2 takes +d_y; otherwise
            // the signs swap. The x offsets stay −d_x for side 0 and +d_x for side 2 in both
            // cases.
            p0z = maxY - d_y;
            p1z = maxMaxY - d_y;
            p2z = maxY + d_y;
            p3z = maxMaxY + d_y;
        } else {
            p0z = maxY + d_y;
            p1z = maxMaxY + d_y;
            p2z = maxY - d_y;
            p3z = maxMaxY - d_y;
        }

        int offset = 0;
        // The first three segments are the top chord from centre to tip, then the bottom chords
        // p0–p1 and p2–p3.
        markups[offset++] = maxX;
        markups[offset++] = craneHeight + distance;
        markups[offset++] = maxY;

        markups[offset++] = maxMaxX;
        markups[offset++] = craneHeight + distance;
        markups[offset++] = maxMaxY;

        markups[offset++] = p0x;
        markups[offset++] = p0y;
        markups[offset++] = p0z;

        markups[offset++] = p1x;
        markups[offset++] = p1y;
        markups[offset++] = p1z;

        markups[offset++] = p2x;
        markups[offset++] = p2y;
        markups[offset++] = p2z;

        markups[offset++] = p3x;
        markups[offset++] = p3y;
        markups[offset++] = p3z;

        // Stations step by (dx, dy)/40 from the base and i runs 0..40, so the last station lands
        // on the tip; each loop writes 41 × 6 = 246 floats.
        float moved_distance = 40f;//每条线被划分的份数
        float moved_dx = dx / moved_distance;
        float moved_dy = dy / moved_distance;
        //底部
        float moved_p0x = p0x;
        float moved_p0z = p0z;

        float moved_p2x = p2x;
        float moved_p2z = p2z;
        // Bottom cross members join the two bottom chords at each station.
        for (int i = 0; i < moved_distance + 1; i++) {
            markups[offset++] = moved_p0x;
            markups[offset++] = p0y;
            markups[offset++] = moved_p0z;

            markups[offset++] = moved_p2x;
            markups[offset++] = p2y;
            markups[offset++] = moved_p2z;

            moved_p0x += moved_dx;
            moved_p0z += moved_dy;

            moved_p2x += moved_dx;
            moved_p2z += moved_dy;
        }

        //上部
        float moved_pAx = p0x;
        float moved_pAz = p0z;

        float moved_pBx = maxX;
        float moved_pBy = craneHeight + distance;
        float moved_pBz = maxY;
        // Web members run from the side-0 bottom chord up to the top chord at each station.
        for (int i = 0; i < moved_distance + 1; i++) {
            markups[offset++] = moved_pAx;
            markups[offset++] = p0y;
            markups[offset++] = moved_pAz;

            markups[offset++] = moved_pBx;
            markups[offset++] = moved_pBy;
            markups[offset++] = moved_pBz;

            moved_pAx += moved_dx;
            moved_pAz += moved_dy;

            moved_pBx += moved_dx;
            moved_pBz += moved_dy;
        }
        //长出部分线
        float moved_paxcX = maxX;
        float moved_paxcY = craneHeight + distance;
        float moved_paxcZ = maxY;
        float moved_pbypoX = p2x;
        float moved_pbypoY = craneHeight;
        float moved_pbypoZ = p2z;
        // Web members run from the top chord down to the side-2 bottom chord, closing the triangle
        // at each station.
        for (int i = 0; i < moved_distance + 1; i++) {
            markups[offset++] = moved_paxcX;
            markups[offset++] = moved_paxcY;
            markups[offset++] = moved_paxcZ;

            markups[offset++] = moved_pbypoX;
            markups[offset++] = moved_pbypoY;
            markups[offset++] = moved_pbypoZ;

            moved_paxcX += moved_dx;
            moved_paxcZ += moved_dy;

            moved_pbypoX += moved_dx;
            moved_pbypoZ += moved_dy;
        }
        // Two ties run to the cap apex above the centre: one from the tip of the top chord and one
        // from its midpoint.
        markups[offset++] = maxMaxX;
        markups[offset++] = craneHeight + distance;
        markups[offset++] = maxMaxY;

        markups[offset++] = maxX;
        markups[offset++] = craneHeight + hatHeight;
        markups[offset++] = maxY;

        markups[offset++] = (maxMaxX + maxX) / 2f;
        markups[offset++] = craneHeight + distance;
        markups[offset++] = (maxY + maxMaxY) / 2f;

        markups[offset++] = maxX;
        markups[offset++] = craneHeight + hatHeight;
        markups[offset++] = maxY;
        return markups;
    }

    /**
     * Counter-jib as a box truss over the plan segment from the centre to backEnd, with half-width
     * and height both equal to sizeRatio. It holds 16 cross members between the bottom rails, 21
     * stations of paired verticals up to craneHeight + sizeRatio, bottom and top rails, the top
     * end cross and two ties to the apex. That totals 96 + 252 + 42 = 390 floats.
     */
    private float[] getTowerBackLength() {
        float maxX = centerX, maxY = centerY;
        float maxMaxX = backEndX, maxMaxY = backEndY;

        float[] markups = new float[390];
        float distance = 1f * (float) sizeRatio;
        float width = 1f * (float) sizeRatio;

        float dy = (maxMaxY - maxY);
        float dx = (maxMaxX - maxX);
        float dl = (float) Math.sqrt(Math.pow(dy, 2) + Math.pow(dx, 2));
        //端面平移距离
        float d_x = Math.abs(dy) * width / dl;
        float d_y = Math.abs(dx) * width / dl;

        float p0x = maxX - d_x;
        float p0y = craneHeight;
        float p1x = maxMaxX - d_x;
        float p2x = maxX + d_x;
        float p2y = craneHeight;
        float p3x = maxMaxX + d_x;
        float p0z, p1z, p2z, p3z;
        //按平衡臂朝向确定两侧的Z方向偏移
        if (maxY < maxMaxY) {
            p0z = maxY - d_y;
            p1z = maxMaxY - d_y;
            p2z = maxY + d_y;
            p3z = maxMaxY + d_y;
        } else {
            p0z = maxY + d_y;
            p1z = maxMaxY + d_y;
            p2z = maxY - d_y;
            p3z = maxMaxY - d_y;
        }

        int offset = 0;
        // 15 steps give 16 cross members (i = 0..15), the last one at the far end.
        float moved_distance = 15f;//每条线被划分的份数
        float moved_dx = dx / moved_distance;
        float moved_dy = dy / moved_distance;
        //底部
        float moved_p0Ax = p0x;
        float moved_p0Az = p0z;

        float moved_p2Bx = p2x;
        float moved_p2Bz = p2z;
        for (int i = 0; i < moved_distance + 1; i++) {
            markups[offset++] = moved_p0Ax;
            markups[offset++] = p0y;
            markups[offset++] = moved_p0Az;

            markups[offset++] = moved_p2Bx;
            markups[offset++] = p2y;
            markups[offset++] = moved_p2Bz;

            moved_p0Ax += moved_dx;
            moved_p0Az += moved_dy;

            moved_p2Bx += moved_dx;
            moved_p2Bz += moved_dy;
        }

        float moved_f0u = p0x;
        float moved_f0v = p0z;
        float moved_f1u = p2x;
        float moved_f1v = p2z;
        float moved_distance1 = 20f;//每条线被划分的份数
        // p1 − p0 equals (dx, dy), since both ends share the same offset, so these 21 stations
        // cover the same span as the cross members at a finer step of 1/20.
        float moved_dx1 = (p1x - p0x) / moved_distance1;
        float moved_dy1 = (p1z - p0z) / moved_distance1;
        for (int i = 0; i < moved_distance1 + 1; i++) {
            //两侧竖线
            markups[offset++] = moved_f0u;
            markups[offset++] = craneHeight;
            markups[offset++] = moved_f0v;

            markups[offset++] = moved_f0u;
            markups[offset++] = craneHeight + distance;
            markups[offset++] = moved_f0v;

            markups[offset++] = moved_f1u;
            markups[offset++] = craneHeight;
            markups[offset++] = moved_f1v;

            markups[offset++] = moved_f1u;
            markups[offset++] = craneHeight + distance;
            markups[offset++] = moved_f1v;

            moved_f0u += moved_dx1;
            moved_f0v += moved_dy1;

            moved_f1u += moved_dx1;
            moved_f1v += moved_dy1;
        }

        // Bottom rails p0–p1 and p2–p3, then the same rails raised by distance, then the top end
        // cross p1–p3.
        markups[offset++] = p0x;
        markups[offset++] = craneHeight;
        markups[offset++] = p0z;

        markups[offset++] = p1x;
        markups[offset++] = craneHeight;
        markups[offset++] = p1z;

        markups[offset++] = p2x;
        markups[offset++] = craneHeight;
        markups[offset++] = p2z;

        markups[offset++] = p3x;
        markups[offset++] = craneHeight;
        markups[offset++] = p3z;

        markups[offset++] = p0x;
        markups[offset++] = craneHeight + distance;
        markups[offset++] = p0z;

        markups[offset++] = p1x;
        markups[offset++] = craneHeight + distance;
        markups[offset++] = p1z;

        markups[offset++] = p2x;
        markups[offset++] = craneHeight + distance;
        markups[offset++] = p2z;

        markups[offset++] = p3x;
        markups[offset++] = craneHeight + distance;
        markups[offset++] = p3z;

        markups[offset++] = p1x;
        markups[offset++] = craneHeight + distance;
        markups[offset++] = p1z;

        markups[offset++] = p3x;
        markups[offset++] = craneHeight + distance;
        markups[offset++] = p3z;

        // Ties to the apex: one from the midpoint of the raised side-2 rail, and one from the
        // midpoint of the side-0 rail at craneHeight − distance, below the arm.
        markups[offset++] = (p3x + p2x) / 2f;
        markups[offset++] = craneHeight + distance;
        markups[offset++] = (p3z + p2z) / 2f;

        markups[offset++] = centerX;
        markups[offset++] = craneHeight + hatHeight;
        markups[offset++] = centerY;

        markups[offset++] = (p1x + p0x) / 2f;
        markups[offset++] = craneHeight - distance;
        markups[offset++] = (p1z + p0z) / 2f;

        markups[offset++] = centerX;
        markups[offset++] = craneHeight + hatHeight;
        markups[offset++] = centerY;
        return markups;
    }

    private float cargoHeight = 0.2f;

    /**
     * Eight corners of the cargo box, bottom 0–3 then top 4–7, in the order the indices table
     * expects. The plan centre is (centre + tip) × movedLength/frontLen and the half-size is width
     * = 2 × sizeRatio; the box spans heights movedHeight − 2·width to movedHeight. Example: centre
     * (0, 0), tip (30, 40), sizeRatio 5, factor 0.5 give x 5..25, z 10..30 and heights 80..100.
     */
    private float[] getTowerCargo() {
        float maxX = centerX, maxY = centerY;
        float maxMaxX = frontEndX, maxMaxY = frontEndY;

        float[] cargoPoint = new float[24];

        float width = 2 * (float) sizeRatio;
        //底面
        float f0x = (maxX + maxMaxX) * (movedLength / frontLen) - width;
        float f0y = movedHeight - width - width;
        float f0z = (maxY + maxMaxY) * (movedLength / frontLen) - width;

        float f1x = (maxX + maxMaxX) * (movedLength / frontLen) + width;
        float f1y = movedHeight - width - width;
        float f1z = (maxY + maxMaxY) * (movedLength / frontLen) - width;

        float f2x = (maxX + maxMaxX) * (movedLength / frontLen) + width;
        float f2y = movedHeight - width - width;
        float f2z = (maxY + maxMaxY) * (movedLength / frontLen) + width;

        float f3x = (maxX + maxMaxX) * (movedLength / frontLen) - width;
        float f3y = movedHeight - width - width;
        float f3z = (maxY + maxMaxY) * (movedLength / frontLen) + width;
        //顶面
        float f4x = (maxX + maxMaxX) * (movedLength / frontLen) - width;
        float f4y = movedHeight - width + width;
        float f4z = (maxY + maxMaxY) * (movedLength / frontLen) - width;

        float f5x = (maxX + maxMaxX) * (movedLength / frontLen) + width;
        float f5y = movedHeight - width + width;
        float f5z = (maxY + maxMaxY) * (movedLength / frontLen) - width;

        float f6x = (maxX + maxMaxX) * (movedLength / frontLen) + width;
        float f6y = movedHeight - width + width;
        float f6z = (maxY + maxMaxY) * (movedLength / frontLen) + width;

        float f7x = (maxX + maxMaxX) * (movedLength / frontLen) - width;
        float f7y = movedHeight - width + width;
        float f7z = (maxY + maxMaxY) * (movedLength / frontLen) + width;
        int offset = 0;
        cargoPoint[offset++] = f0x;
        cargoPoint[offset++] = f0y;
        cargoPoint[offset++] = f0z;
        cargoPoint[offset++] = f1x;
        cargoPoint[offset++] = f1y;
        cargoPoint[offset++] = f1z;
        cargoPoint[offset++] = f2x;
        cargoPoint[offset++] = f2y;
        cargoPoint[offset++] = f2z;
        cargoPoint[offset++] = f3x;
        cargoPoint[offset++] = f3y;
        cargoPoint[offset++] = f3z;
        cargoPoint[offset++] = f4x;
        cargoPoint[offset++] = f4y;
        cargoPoint[offset++] = f4z;
        cargoPoint[offset++] = f5x;
        cargoPoint[offset++] = f5y;
        cargoPoint[offset++] = f5z;
        cargoPoint[offset++] = f6x;
        cargoPoint[offset++] = f6y;
        cargoPoint[offset++] = f6z;
        cargoPoint[offset++] = f7x;
        cargoPoint[offset++] = f7y;
        cargoPoint[offset++] = f7z;
        return cargoPoint;
    }

    /**
     * Hook as five segments: a cable from jib height craneHeight down to the hook point at
     * movedHeight + 0.5 × sizeRatio, then four slings from there to ±2·sizeRatio in x and z at
     * movedHeight. Those ends match the cargo box's top corners, which share that plan centre,
     * half-size and height. Example with sizeRatio 5: hook point at 102.5, slings ending at (15 ±
     * 10, 100, 20 ± 10).
     */
    private float[] getTowerCatch() {
        float maxX = centerX, maxY = centerY;
        float maxMaxX = frontEndX, maxMaxY = frontEndY;
        // Five lines of two vertices, three floats each: 30 floats.
        int pointFloatCount = 2 * 5 * 3;
        float[] catchPoint = new float[pointFloatCount];

        float catchx = (maxX + maxMaxX) * (movedLength / frontLen);
        float catchz = (maxY + maxMaxY) * (movedLength / frontLen);
        float catchGeneratrixLineLength = 2f * (float) sizeRatio;
        float catchHeighLineLength = 0.5f * (float) sizeRatio;
        int offset = 0;
        catchPoint[offset++] = catchx;
        catchPoint[offset++] = craneHeight;
        catchPoint[offset++] = catchz;
        catchPoint[offset++] = catchx;
        catchPoint[offset++] = movedHeight + catchHeighLineLength;
        catchPoint[offset++] = catchz;

        catchPoint[offset++] = catchx;
        catchPoint[offset++] = movedHeight + catchHeighLineLength;
        catchPoint[offset++] = catchz;
        catchPoint[offset++] = catchx + catchGeneratrixLineLength;
        catchPoint[offset++] = movedHeight;
        catchPoint[offset++] = catchz + catchGeneratrixLineLength;

        catchPoint[offset++] = catchx;
        catchPoint[offset++] = movedHeight + catchHeighLineLength;
        catchPoint[offset++] = catchz;
        catchPoint[offset++] = catchx + catchGeneratrixLineLength;
        catchPoint[offset++] = movedHeight;
        catchPoint[offset++] = catchz - catchGeneratrixLineLength;

        catchPoint[offset++] = catchx;
        catchPoint[offset++] = movedHeight + catchHeighLineLength;
        catchPoint[offset++] = catchz;
        catchPoint[offset++] = catchx - catchGeneratrixLineLength;
        catchPoint[offset++] = movedHeight;
        catchPoint[offset++] = catchz - catchGeneratrixLineLength;

        catchPoint[offset++] = catchx;
        catchPoint[offset++] = movedHeight + catchHeighLineLength;
        catchPoint[offset++] = catchz;
        catchPoint[offset++] = catchx - catchGeneratrixLineLength;
        catchPoint[offset++] = movedHeight;
        catchPoint[offset++] = catchz + catchGeneratrixLineLength;
        return catchPoint;
    }
}
