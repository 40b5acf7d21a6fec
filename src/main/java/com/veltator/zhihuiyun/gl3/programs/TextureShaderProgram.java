/*
 * Renders one textured rectangle with a shader fed interleaved positions and texture coordinates.
 * The paper's text is wrapped into lines and drawn onto a bitmap with the current Paint over
 * bgColor. That bitmap is uploaded as the one texture kept on unit 0, and setTexture(int) uploads
 * an image resource the same way. The text bitmap's pixel size lands in static fields, which in
 * auto-edge mode set the rectangle's half extents. Each draw builds a vertex buffer from the
 * paper's center, size and direction and draws it as a triangle strip. setPaper must come before
 * draw and before setTexture(String), since getImage reads the paper's direction.
 */
package com.veltator.zhihuiyun.gl3.programs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.text.TextUtils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.bean.GConfig;
import com.veltator.zhihuiyun.gl3.bean.GFace;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.util.GLBufferUtils;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.ScreenUtils;

import java.nio.FloatBuffer;
import java.util.Vector;

import static android.opengl.GLES20.*;

public class TextureShaderProgram extends ShaderProgram {
    // Uniform locations
    private final int uMatrixLocation;
    private final int uTextureUnitLocation;

    // Attribute locations
    private final int aPositionLocation;
    private final int aTextureCoordinatesLocation;
    private final int aColorLocation;
    /**
     * Replaced on every draw; each draw moves its position to 3 after the position pointer is set,
     * so the next pointer reads texture coordinates.
     */
    private FloatBuffer mVertexBuffer;

    /**
     * Stays null until a setPaint or reSetPaint call; setTexture(String) falls back to
     * reSetPaint's defaults while it is still null.
     */
    private Paint paint = null;
    private int textColor;
    private int bgColor;
    private int textSize;
    private Context mContext;
    private GFace paper;
    /**
     * When true, the rectangle's half extents come from the last text bitmap's pixel size instead
     * of the paper's own length, width and height.
     */
    private boolean isAutoEdge = false;
    /**
     * Pixel size of the last text bitmap, assigned by getImage according to the paper's direction,
     * with the axis the plane does not span set to 0. Being static, these are shared by all
     * instances, so the last text rendered by any of them wins.
     */
    private static float length, width, height;
    /**
     * Holds the one texture name this program owns; storeImage deletes and regenerates it on each
     * upload.
     */
    private final int[] textures = new int[1];

    public TextureShaderProgram(Context context) {
        super(context, R.raw.textrue_vertex_shader,
                R.raw.texture_fragment_shader);

        mContext = context;

        uMatrixLocation = glGetUniformLocation(program, "u_Matrix");
        uTextureUnitLocation = glGetUniformLocation(program, "u_TextureUnit");

        aPositionLocation = glGetAttribLocation(program, "a_Position");
        aTextureCoordinatesLocation =
                glGetAttribLocation(program, "a_TextureCoordinates");

        aColorLocation = glGetAttribLocation(program,
                "a_Color");

    }

    /**
     * Stores the colors and a text size that initPaint passes through ScreenUtils.spToPx, then
     * rebuilds the Paint; bgColor is used later, as the fill behind the text in getImage.
     */
    public void setPaint(int bgColor, int textColor, int textSize) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textSize = textSize;

        initPaint();
    }

    /**
     * Only swaps the Paint; bgColor, textColor and textSize keep their earlier values, and
     * getImage still fills the background from bgColor and sizes lines from this Paint's text
     * size.
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * Defaults are a white background, black text and size 12.
     */
    public void reSetPaint() {
        setPaint(Color.WHITE, Color.BLACK, 12);
        initPaint();
    }

    /**
     * Divides the stored pixel length by 200: a 400-pixel-wide text bitmap gives 2, while
     * auto-edge mode uses 400 * 0.0005 = 0.2 as the half extent.
     */
    public float getLengh() {
        return length / 200;
    }

    /**
     * Same scale as getLengh, applied to the stored height, which getImage sets to 0 for
     * directions 0 and 1.
     */
    public float getHeight() {
        return height / 200;
    }

    private void initPaint() {
        paint = new Paint();
        Typeface font = Typeface.create("宋体", Typeface.BOLD);
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        // getImage reads this size back, cast to int, as the pixel height of each text line.
        paint.setTextSize(ScreenUtils.spToPx(mContext, textSize));
        paint.setTypeface(font);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    /**
     * Takes a 4x4 column-major matrix; the uniform write goes to whichever program is current, so
     * this program must be in use.
     */
    public void setMatrix(float[] matrix) {
        glUniformMatrix4fv(uMatrixLocation, 1, false, matrix, 0);
    }

    /**
     * Decodes the drawable resource and hands it to storeImage, which replaces the current
     * texture.
     */
    public void setTexture(int resId) {
        glActiveTexture(GL_TEXTURE0);

        int[] textures = new int[1];
        glGenTextures(1, textures, 0);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Turns off density scaling so the texture keeps the image's stored pixel size.
        options.inScaled = false;
        storeImage(BitmapFactory.decodeResource(mContext.getResources(), resId, options));

        // Points the sampler uniform at unit 0, where storeImage left the texture bound.
        glUniform1i(uTextureUnitLocation, 0);
    }

    public void setTexture(String text) {
        if (paint == null) {
            reSetPaint();
        }
        glActiveTexture(GL_TEXTURE0);
        // The cast binds before the multiply, so the wrap width is ten whole-pixel line heights: a
        // text size of 36.7 gives 36 * 10 = 360, which StringFormat turns into at most ten
        // characters per line.
        storeImage(getImage(text, (int) paint.getTextSize()
                * 10));

        glUniform1i(uTextureUnitLocation, 0);
    }

    /**
     * The paper is stored before the texture is built because getImage reads its direction. Null
     * or empty text builds no texture and leaves whatever was uploaded before.
     */
    public void setPaper(GFace paper, boolean isAutoEdge) {
        this.paper = paper;
        this.isAutoEdge = isAutoEdge;
        if (!TextUtils.isEmpty(paper.getText())) {
            setTexture(paper.getText());
        }
    }

    /**
     * Draws the paper rotated about its own center, around X first and then Y;
     * getFloatBufferRotate builds corners only for direction 4.
     */
    public void draw(float yAngle, float xAngle) {
        mVertexBuffer = getFloatBufferRotate(yAngle, xAngle);
        //设置顶点坐标数据
        glVertexAttribPointer(aPositionLocation, 3,
                GL_FLOAT, false, 20, mVertexBuffer);
        glEnableVertexAttribArray(aPositionLocation);

        //设置纹理坐标数据
        mVertexBuffer.position(3);
        // A stride of 20 bytes is one vertex of five floats, three for position and two for u,v;
        // with the buffer's position at 3, this pointer starts at the first u,v pair.
        glVertexAttribPointer(aTextureCoordinatesLocation,
                2, GL_FLOAT, false,
                20, mVertexBuffer);
        glEnableVertexAttribArray(aTextureCoordinatesLocation);


        //绘制
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);

        // Disables both arrays again so their enabled state does not carry over into the next
        // draw.
        glDisableVertexAttribArray(aPositionLocation);
        glDisableVertexAttribArray(aTextureCoordinatesLocation);
    }

    /**
     * Draws the paper at its current center and direction; with isMove true it then flips the
     * paper to the paired direction, nudges its center and draws it once more.
     */
    public void draw(boolean isMove) {
        //设置顶点坐标数据
        mVertexBuffer = getFloatBuffer();
        glVertexAttribPointer(aPositionLocation, 3,
                GL_FLOAT, false, 20, mVertexBuffer);
        glEnableVertexAttribArray(aPositionLocation);

        //设置纹理坐标数据
        mVertexBuffer.position(3);
        glVertexAttribPointer(aTextureCoordinatesLocation,
                2, GL_FLOAT, false,
                20, mVertexBuffer);
        glEnableVertexAttribArray(aTextureCoordinatesLocation);


        //绘制
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);

        glDisableVertexAttribArray(aPositionLocation);
        glDisableVertexAttribArray(aTextureCoordinatesLocation);


        //移动面板
        if (isMove) {
            // Example: direction 0 at y = 1 draws there, then moves to y = 1.0006 as direction 1
            // and draws again. The next call with isMove true draws direction 1 there and returns
            // to about y = 1 as direction 0, so the center swings between two positions 0.0006
            // apart.
            final int stDirection = paper.getDirection();
            int edDirection = stDirection;
            GPoint center = paper.getCenter();
            // Directions pair up as 0/1 along y, 2/3 along x and 4/5 along z; any other value
            // moves nothing and keeps the direction.
            switch (paper.getDirection()) {
                case 0:
                    center.y = center.y + 0.0006F;
                    edDirection = 1;
                    break;
                case 1:
                    center.y = center.y - 0.0006F;
                    edDirection = 0;
                    break;
                case 4:
                    center.z = center.z - 0.0006F;
                    edDirection = 5;
                    break;
                case 2:
                    center.x = center.x + 0.0006F;
                    edDirection = 3;
                    break;
                case 3:
                    center.x = center.x - 0.0006F;
                    edDirection = 2;
                    break;
                case 5:
                    center.z = center.z + 0.0006F;
                    edDirection = 4;
                    break;

                default:
                    break;
            }

            paper.setDirection(edDirection);
            paper.setCenter(center);

            // Passes false, so this nested call draws once and does not move the paper again.
            draw(false);
        }
    }

    /**
     * Builds the four corners in the plane z = center.z, rotates each about the center, and packs
     * x, y, z, u, v per vertex; only direction 4 is handled.
     */
    private FloatBuffer getFloatBufferRotate(float degreeY, float degreeX) {
        GPoint cPoint = paper.getCenter();
        float x = cPoint.x;
        float y = cPoint.y;
        float z = cPoint.z;

        float dLength, dHeight, dWidth;
        // The auto-edge half extent is the pixel size times 0.0005: a 400-pixel length gives 0.2,
        // so the full rectangle spans 0.4 units.
        if (isAutoEdge) {
            dLength = length * 0.0005F;
            dHeight = height * 0.0005F;
            dWidth = width * 0.0005F;
        } else {
            dLength = paper.getLength() / 2;
            dHeight = paper.getHeight() / 2;
            dWidth = paper.getWidth() / 2;
        }
        float[] verticesData = new float[5];
        switch (paper.getDirection()) {
            case 4:
                GPoint point3d_NL = new GPoint(x - dLength, y - dHeight, z);
                GPoint point3d_NR = new GPoint(x + dLength, y - dHeight, z);
                GPoint point3d_N_L = new GPoint(x - dLength, y + dHeight, z);
                GPoint point3d_N_R = new GPoint(x + dLength, y + dHeight, z);

                // Each corner turns about the center around X by degreeX, then around Y by
                // degreeY; for nonzero angles the order in general changes the result.
                GPoint rotationAnglePoint_NL = MathUtil.getRotationAnglePoint(point3d_NL, cPoint, GConfig.AXIS.X, degreeX);
                rotationAnglePoint_NL = MathUtil.getRotationAnglePoint(rotationAnglePoint_NL, cPoint, GConfig.AXIS.Y, degreeY);

                GPoint rotationAnglePoint_NR = MathUtil.getRotationAnglePoint(point3d_NR, cPoint, GConfig.AXIS.X, degreeX);
                rotationAnglePoint_NR = MathUtil.getRotationAnglePoint(rotationAnglePoint_NR, cPoint, GConfig.AXIS.Y, degreeY);

                GPoint rotationAnglePoint_N_R = MathUtil.getRotationAnglePoint(point3d_N_R, cPoint, GConfig.AXIS.X, degreeX);
                rotationAnglePoint_N_R = MathUtil.getRotationAnglePoint(rotationAnglePoint_N_R, cPoint, GConfig.AXIS.Y, degreeY);

                GPoint rotationAnglePoint_N_L = MathUtil.getRotationAnglePoint(point3d_N_L, cPoint, GConfig.AXIS.X, degreeX);
                rotationAnglePoint_N_L = MathUtil.getRotationAnglePoint(rotationAnglePoint_N_L, cPoint, GConfig.AXIS.Y, degreeY);

                // Strip order is bottom-left, bottom-right, top-left, top-right, with v = 0 at the
                // top corners, where the bitmap's first row lands.
                verticesData = new float[]{
                        rotationAnglePoint_NL.x, rotationAnglePoint_NL.y, rotationAnglePoint_NL.z, 0f, 1f,
                        rotationAnglePoint_NR.x, rotationAnglePoint_NR.y, rotationAnglePoint_NR.z, 1f, 1f,
                        rotationAnglePoint_N_L.x, rotationAnglePoint_N_L.y, rotationAnglePoint_N_L.z, 0f, 0f,
                        rotationAnglePoint_N_R.x, rotationAnglePoint_N_R.y, rotationAnglePoint_N_R.z, 1f, 0f
                };

                break;
        }
        return GLBufferUtils.getFloatBuffer(verticesData);
    }

    /**
     * Builds four axis-aligned corners, with no rotation, in the plane through the center that the
     * direction picks, each followed by its u,v.
     */
    private FloatBuffer getFloatBuffer() {

        GPoint cPoint = paper.getCenter();
        float x = cPoint.x;
        float y = cPoint.y;
        float z = cPoint.z;

        float dLength, dHeight, dWidth;
        if (isAutoEdge) {
            dLength = length * 0.0005F;
            dHeight = height * 0.0005F;
            dWidth = width * 0.0005F;
        } else {
            dLength = paper.getLength() / 2;
            dHeight = paper.getHeight() / 2;
            dWidth = paper.getWidth() / 2;
        }
        float[] verticesData = new float[5];
        // Paired directions lay out the same plane but list the corners in opposite winding and
        // swap u between the two ends, so the two faces of a pair show the text from opposite
        // sides.
        switch (paper.getDirection()) {
            // Directions 0 and 1 lie in the plane y = center.y, spanning x by length and z by
            // width.
            case 0:
                verticesData = new float[]{
                        x - dLength, y, z - dWidth, 1f, 0f,
                        x + dLength, y, z - dWidth, 0f, 0f,
                        x - dLength, y, z + dWidth, 1f, 1f,
                        x + dLength, y, z + dWidth, 0f, 1f
                };
                break;
            case 1:
                verticesData = new float[]{
                        x - dLength, y, z - dWidth, 0f, 0f,
                        x - dLength, y, z + dWidth, 0f, 1f,
                        x + dLength, y, z - dWidth, 1f, 0f,
                        x + dLength, y, z + dWidth, 1f, 1f
                };
                break;
            // Directions 2 and 3 lie in the plane x = center.x, spanning y by height and z by
            // width.
            case 3:
                verticesData = new float[]{
                        x, y - dHeight, z - dWidth, 1f, 1f,
                        x, y + dHeight, z - dWidth, 1f, 0f,
                        x, y - dHeight, z + dWidth, 0f, 1f,
                        x, y + dHeight, z + dWidth, 0f, 0f
                };
                break;
            case 2:
                verticesData = new float[]{
                        x, y - dHeight, z - dWidth, 0f, 1f,
                        x, y - dHeight, z + dWidth, 1f, 1f,
                        x, y + dHeight, z - dWidth, 0f, 0f,
                        x, y + dHeight, z + dWidth, 1f, 0f
                };
                break;
            // Directions 4 and 5 lie in the plane z = center.z, spanning x by length and y by
            // height.
            case 4:
                verticesData = new float[]{
                        x - dLength, y - dHeight, z, 0f, 1f,
                        x + dLength, y - dHeight, z, 1f, 1f,
                        x - dLength, y + dHeight, z, 0f, 0f,
                        x + dLength, y + dHeight, z, 1f, 0f
                };
                break;
            case 5:
                verticesData = new float[]{
                        x - dLength, y - dHeight, z, 1f, 1f,
                        x - dLength, y + dHeight, z, 1f, 0f,
                        x + dLength, y - dHeight, z, 0f, 1f,
                        x + dLength, y + dHeight, z, 0f, 0f
                };
                break;


            // Any other direction leaves the five-float array of zeros.
            default:
                break;
        }
        return GLBufferUtils.getFloatBuffer(verticesData);
    }


    /**
     * A null bitmap is skipped, and no texture is made for it. Each call deletes the texture of the
     * call before, makes a new texture name and leaves it bound on unit 0.
     */
    private void storeImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Deleting first frees the last upload; on the first call the name is 0, which
        // glDeleteTextures ignores.
        glDeleteTextures(1, textures, 0);
        glGenTextures(1, textures, 0);

        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_2D, textures[0]);

        // The mipmap minification filter relies on the mip levels that glGenerateMipmap makes
        // after the upload.
        glTexParameteri(GL_TEXTURE_2D,
                GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR);
        glTexParameteri(GL_TEXTURE_2D,
                GL_TEXTURE_MAG_FILTER, GL_LINEAR);

        //ST坐标控制
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_REPEAT);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_REPEAT);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        // The pixels are already copied into GL, so the bitmap is freed here; callers must not use
        // it after this call.
        bitmap.recycle();
    }

    /**
     * Draws the wrapped text onto a new ARGB bitmap filled with bgColor, and records its pixel
     * size in length, width and height for the paper's direction.
     */
    private Bitmap getImage(String paperText, int lineWidth) {
        Bitmap bitmap = null;
        int fontSize = (int) paint.getTextSize();
        String[] lines = StringFormat(paperText, lineWidth, fontSize);
        int[] arrs = getLinesMaxLength(lines);
        // Width counts narrow characters at half the font size and the rest at full size, taken
        // from the line with the most bytes: at font size 20, "Ab1" gives 2 * 10 + 1 * 20 = 40
        // pixels. Height is one font size per line.
        bitmap = Bitmap.createBitmap(arrs[0] * (fontSize / 2) + arrs[1] * fontSize, lines.length * fontSize, Bitmap.Config.ARGB_8888);
        Canvas canvers = new Canvas(bitmap);
        canvers.drawColor(bgColor);
        for (int i = 0; i < lines.length; i++) {
            canvers.drawText(lines[i], 0, (i + 1) * fontSize - 1, paint);
        }

        // The two bitmap sides go to the two axes the paper's plane spans in getFloatBuffer, and
        // the third is set to 0; every direction other than 0, 1, 4 and 5 is treated as the x
        // plane.
        switch (paper.getDirection()) {
            case 0:
            case 1:
                length = bitmap.getWidth();
                width = bitmap.getHeight();
                height = 0;
                break;
            case 4:
            case 5:
                length = bitmap.getWidth();
                height = bitmap.getHeight();
                width = 0;
                break;

            default:
                length = 0;
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                break;
        }
        return bitmap;
    }

    /**
     * Returns two counts: index 0 holds ASCII characters up to 0x40 or from 0x5B, such as digits,
     * spaces and lowercase letters, and index 1 holds uppercase A to Z and every non-ASCII
     * character.
     */
    private static int[] getLinesLength(String line) {
        int[] arrs = new int[2];
        for (int i = 0; i < line.length(); i++) {
            if (line.charAt(i) <= 0x007F) {
                if (line.charAt(i) <= 0x0040 || line.charAt(i) >= 0x005B) {
                    arrs[0]++;
                } else {
                    arrs[1]++;
                }
            } else {
                arrs[1]++;
            }
        }
        return arrs;
    }

    /**
     * Picks the line whose getBytes length in the default charset is largest, keeping the first on
     * ties, and measures only that line; an empty line yields two zero counts.
     */
    private static int[] getLinesMaxLength(String[] lines) {
        int maxLength = 0;
        int index = 0;
        for (int i = 0; i < lines.length; i++) {
            if (maxLength < lines[i].getBytes().length) {
                maxLength = lines[i].getBytes().length;
                index = i;
            }
        }
        return getLinesLength(lines[index]);
    }

    /**
     * Splits at each newline and wherever another character, counted as fontSize wide, would push
     * the line past length. With fontSize 10 and length 100, eleven characters give lines of ten
     * and one, and "ab\ncd" gives "ab" and "cd". An empty string gives one empty line, and a
     * trailing newline adds no empty line.
     */
    private static String[] StringFormat(String sourceString, int length, int fontSize) {
        Vector vector = new Vector();
        String line;
        int tempLength;
        int lineCount = 0;
        int sourceLength = sourceString.length();
        int index = 0;
        while (true) {
            int i = index;
            tempLength = 0;
            boolean lineEnd = false;
            while (true) {
                if (i < sourceLength) {
                    // The newline is stepped over so the next line starts after it, and the i - 1
                    // below cuts it from this line.
                    if (sourceString.charAt(i) == '\n') {
                        lineEnd = true;
                        i++;
                        break;
                    }
                    tempLength += fontSize;
                    int newLength = tempLength;
                    // A character that would exceed the width is not taken; it starts the next
                    // line.
                    if (newLength <= length) {
                        i++;
                        continue;
                    }
                }
                break;
            }
            lineCount++;
            if (lineEnd) {
                line = sourceString.substring(index, i - 1);
            } else {
                line = sourceString.substring(index, i);
            }
            vector.addElement(line);
            if (i >= sourceLength) {
                break;
            } else {
                index = i;
            }
        }
        String[] lines = new String[lineCount];
        vector.copyInto(lines);
        return lines;
    }

}
