/*
 * Shader program for obj meshes. The constructor looks up its uniform and attribute slots once.
 * Drawing needs this order: useProgram, setUniforms, then for each part setObj3D for its colour
 * and texture, the position, normal and texture-coordinate attributes pointed at the part's float
 * buffers, and drawArrays. Textures are made lazily from material paths and cached by path in
 * mTextures, so setObj3D, like the constructor, has to run on the GL thread while the surface's
 * context is current.
 */
package com.veltator.zhihuiyun.gl3.programs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLUtils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.objModel.ObjPart;
import com.veltator.zhihuiyun.gl3.util.LoggerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.HashMap;

import static android.opengl.GLES20.*;

/**
 * Draws the meshes of obj files: positions through the matrix, lit by a fixed light along their
 * normals, in their material's colour times its texture (a white one when the material has none).
 */
public class ObjShaderProgram extends ShaderProgram {

    private static final String ASSETS = "assets/";
    /**
     * Used when the chosen colour is 0, that is fully transparent black or never set.
     */
    private static final int DEFAULT_COLOR = Color.rgb(200, 200, 200);

    private final int uMatrixLocation;
    private final int uColorLocation;
    private final int uTextureUnitLocation;
    private final int aPositionLocation;
    private final int aNormalLocation;
    private final int aTextureCoordinatesLocation;

    private final Context mContext;
    /**
     * GL texture ids by image path, with "" standing for the white fallback texture; the ids
     * belong to the GL context they were made in.
     */
    private final HashMap<String, Integer> mTextures = new HashMap<>();

    public ObjShaderProgram(Context context) {
        super(context, R.raw.obj_vertex_shader, R.raw.obj_fragment_shader);
        mContext = context;

        uMatrixLocation = glGetUniformLocation(program, "u_Matrix");
        uColorLocation = glGetUniformLocation(program, "u_Color");
        uTextureUnitLocation = glGetUniformLocation(program, "u_TextureUnit");
        aPositionLocation = glGetAttribLocation(program, "a_Position");
        aNormalLocation = glGetAttribLocation(program, "a_Normal");
        aTextureCoordinatesLocation = glGetAttribLocation(program, "a_TextureCoordinates");
    }

    public void setUniforms(float[] matrix) {
        glUniformMatrix4fv(uMatrixLocation, 1, false, matrix, 0);
    }

    /**
     * Sets the part's colour and texture: its material's, else its own colour, else light gray.
     */
    public void setObj3D(ObjPart part) {
        // The material's colour wins over the part's own colour; a material with Kd 0 0 0 and d 0
        // also yields 0 and so draws gray.
        int color = part.mtl != null ? part.mtl.Kd_Color : part.getColor();
        if (color == 0) {
            color = DEFAULT_COLOR;
        }
        glUniform4f(uColorLocation, Color.red(color) / 255f, Color.green(color) / 255f,
                Color.blue(color) / 255f, Color.alpha(color) / 255f);
        // The texture is bound to unit 0 and u_TextureUnit is told so; a part without a texture
        // gets the white pixel, which leaves the colour as it is.
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_2D, texture(part.mtl != null ? part.mtl.Kd_Texture : null));
        glUniform1i(uTextureUnitLocation, 0);
    }

    public void setPosition(int offset, int size, int stride, FloatBuffer buffer) {
        setAttribute(aPositionLocation, offset, size, stride, buffer);
    }

    public void setNormal(int offset, int size, int stride, FloatBuffer buffer) {
        setAttribute(aNormalLocation, offset, size, stride, buffer);
    }

    public void setCoord(int offset, int size, int stride, FloatBuffer buffer) {
        setAttribute(aTextureCoordinatesLocation, offset, size, stride, buffer);
    }

    public void drawArrays(int mode, int first, int count) {
        glDrawArrays(mode, first, count);
    }

    private static void setAttribute(int location, int offset, int size, int stride, FloatBuffer buffer) {
        // offset counts floats and stride counts bytes; the position goes back to 0 so the next
        // attribute set from the same buffer starts from a known place.
        buffer.position(offset);
        glVertexAttribPointer(location, size, GL_FLOAT, false, stride, buffer);
        glEnableVertexAttribArray(location);
        buffer.position(0);
    }

    /**
     * The texture of an image (loaded once), or of one white pixel for null or an unreadable one.
     */
    private int texture(String path) {
        // Null is cached under "", so every part without a texture shares one white texture.
        String key = path == null ? "" : path;
        Integer id = mTextures.get(key);
        if (id == null) {
            Bitmap bitmap = null;
            if (path != null) {
                try (InputStream in = path.startsWith(ASSETS)
                        ? mContext.getAssets().open(path.substring(ASSETS.length()))
                        : new java.io.FileInputStream(path)) {
                    // decodeStream gives null for data it cannot decode; that case and a missing
                    // file both fall through to the white pixel, which is cached under the path so
                    // the file is not tried again.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    LoggerConfig.LogW("ObjShaderProgram", "no texture " + path);
                }
            }
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
            }
            int[] textures = new int[1];
            glGenTextures(1, textures, 0);
            glBindTexture(GL_TEXTURE_2D, textures[0]);
            // Linear filtering without mipmaps; the bitmap is recycled after upload because
            // texImage2D copies its pixels into GL.
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
            GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);
            bitmap.recycle();
            id = textures[0];
            mTextures.put(key, id);
        }
        return id;
    }
}
