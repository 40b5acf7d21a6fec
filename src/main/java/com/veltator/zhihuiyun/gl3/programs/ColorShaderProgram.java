package com.veltator.zhihuiyun.gl3.programs;

import android.content.Context;
import android.graphics.Color;

import com.veltator.zhihuiyun.R;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import static android.opengl.GLES20.*;

/**
 * Draws vertex positions in one colour (argb int) through the matrix.
 */
public class ColorShaderProgram extends ShaderProgram {

    private final int uMatrixLocation;
    private final int uColorLocation;
    private final int aPositionLocation;

    public ColorShaderProgram(Context context) {
        super(context, R.raw.simple_vertex_shader, R.raw.simple_fragment_shader);

        // GL returns -1 for a name the shaders do not use, and calls made with -1 are ignored.
        uMatrixLocation = glGetUniformLocation(program, "u_Matrix");
        uColorLocation = glGetUniformLocation(program, "u_Color");
        aPositionLocation = glGetAttribLocation(program, "a_Position");
    }

    public void setUniforms(float[] matrix) {
        // OpenGL ES 2.0 requires transpose to be false, so the matrix must already be
        // column-major.
        glUniformMatrix4fv(uMatrixLocation, 1, false, matrix, 0);
    }

    /**
     * Applies to the program in use, so call useProgram first. 0x80FF0000 gives (1, 0, 0, about
     * 0.5).
     */
    public void setColor(int color) {
        glUniform4f(uColorLocation, Color.red(color) / 255f, Color.green(color) / 255f,
                Color.blue(color) / 255f, Color.alpha(color) / 255f);
    }

    /**
     * @param offset index of the first float read from the buffer
     * @param size   floats per vertex
     * @param stride bytes from one vertex to the next (0: tightly packed)
     */
    public void setPosition(int offset, int size, int stride, FloatBuffer buffer) {
        // A Buffer pointer is read from the buffer's current position, so the offset is applied
        // here in floats while stride is in bytes. Interleaved xyz and uv give a stride of 20 and
        // a texture offset of 3.
        buffer.position(offset);
        glVertexAttribPointer(aPositionLocation, size, GL_FLOAT, false, stride, buffer);
        glEnableVertexAttribArray(aPositionLocation);
        // Back to 0 so later users of the buffer start from its beginning.
        buffer.position(0);
    }

    public void drawArrays(int mode, int first, int count) {
        glDrawArrays(mode, first, count);
    }

    public void drawElements(int mode, int count, int type, Buffer indices) {
        glDrawElements(mode, count, type, indices);
    }
}
