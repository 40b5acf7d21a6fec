/*
 * Wraps a shader pair that takes a position and a per-vertex color. It looks up u_Matrix,
 * a_Position and a_Color once, and exposes the attribute locations so callers bind their own
 * vertex data.
 */
package com.veltator.zhihuiyun.gl3.programs;

import android.content.Context;

import com.veltator.zhihuiyun.R;

import static android.opengl.GLES20.*;

public class VaryingColorShaderProgram extends ShaderProgram {
    private final int uMatrixLocation;

    private final int aPositionLocation;
    private final int aColorLocation;

    public VaryingColorShaderProgram(Context context) {
        super(context, R.raw.varying_simple_vertex_shader,
                R.raw.varying_simple_fragment_shader);

        uMatrixLocation = glGetUniformLocation(program, "u_Matrix");
        aPositionLocation = glGetAttribLocation(program, "a_Position");
        aColorLocation = glGetAttribLocation(program,
                "a_Color");

    }

    public int getPositionAttributeLocation() {
        return aPositionLocation;
    }

    public int getaColorLocation() {
        return aColorLocation;
    }

    /**
     * Takes a 4x4 column-major matrix; this program must be current for the write to reach it.
     */
    public void setUniforms(float[] matrix) {
        glUniformMatrix4fv(uMatrixLocation, 1, false, matrix, 0);
    }
}
