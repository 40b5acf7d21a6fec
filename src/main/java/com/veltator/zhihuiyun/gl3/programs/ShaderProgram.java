/*
 * Builds a linked GL program from two raw text resources. The constructor reads each source,
 * compiles it, links the pair and keeps the id in program, where subclasses look up their uniform
 * and attribute locations and useProgram selects it. Each step logs through LoggerConfig and
 * yields 0 when it fails, and a 0 from compiling is still passed on to linking.
 */
package com.veltator.zhihuiyun.gl3.programs;

import android.content.Context;

import com.veltator.zhihuiyun.gl3.util.LoggerConfig;
import com.veltator.zhihuiyun.gl3.util.TextResourceReader;

import static android.opengl.GLES20.*;

/**
 * A GL program built from a vertex and a fragment shader kept in res/raw. Must be made on the GL
 * thread, once the surface exists.
 */
public abstract class ShaderProgram {

    private static final String TAG = "ShaderProgram";

    /**
     * 0 when creation, compiling or linking failed; subclasses still query locations with it.
     */
    protected final int program;

    protected ShaderProgram(Context context, int vertexShaderResourceId, int fragmentShaderResourceId) {
        int vertexShader = compileShader(GL_VERTEX_SHADER,
                TextResourceReader.readTextFileFromResource(context, vertexShaderResourceId));
        int fragmentShader = compileShader(GL_FRAGMENT_SHADER,
                TextResourceReader.readTextFileFromResource(context, fragmentShaderResourceId));
        program = linkProgram(vertexShader, fragmentShader);
    }

    public void useProgram() {
        glUseProgram(program);
    }

    private static int compileShader(int type, String shaderCode) {
        final int shaderObjectId = glCreateShader(type);
        if (shaderObjectId == 0) {
            LoggerConfig.LogW(TAG, "Could not create new shader.");
            return 0;
        }
        glShaderSource(shaderObjectId, shaderCode);
        glCompileShader(shaderObjectId);
        final int[] compileStatus = new int[1];
        glGetShaderiv(shaderObjectId, GL_COMPILE_STATUS, compileStatus, 0);
        // Status 0 means failure: the log holds the driver's message and the full source, and the
        // shader is deleted so its id is not left behind.
        if (compileStatus[0] == 0) {
            LoggerConfig.LogW(TAG, "Compiling the shader failed: " + glGetShaderInfoLog(shaderObjectId) + "\n" + shaderCode);
            glDeleteShader(shaderObjectId);
            return 0;
        }
        return shaderObjectId;
    }

    private static int linkProgram(int vertexShaderId, int fragmentShaderId) {
        final int programObjectId = glCreateProgram();
        if (programObjectId == 0) {
            LoggerConfig.LogW(TAG, "Could not create new program");
            return 0;
        }
        glAttachShader(programObjectId, vertexShaderId);
        glAttachShader(programObjectId, fragmentShaderId);
        glLinkProgram(programObjectId);
        final int[] linkStatus = new int[1];
        glGetProgramiv(programObjectId, GL_LINK_STATUS, linkStatus, 0);
        // A failed link deletes the program and returns 0, which the constructor stores as it is.
        if (linkStatus[0] == 0) {
            LoggerConfig.LogW(TAG, "Linking the program failed: " + glGetProgramInfoLog(programObjectId));
            glDeleteProgram(programObjectId);
            return 0;
        }
        return programObjectId;
    }
}
