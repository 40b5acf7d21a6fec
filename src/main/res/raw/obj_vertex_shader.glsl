uniform mat4 u_Matrix;

attribute vec4 a_Position;
attribute vec3 a_Normal;
attribute vec2 a_TextureCoordinates;

varying vec2 v_TextureCoordinates;
varying float v_Light;

void main()
{
    // ambient light plus a fixed light from the upper front right
    vec3 light = normalize(vec3(0.4, 1.0, 0.6));
    v_Light = 0.35 + 0.65 * max(dot(normalize(a_Normal), light), 0.0);
    v_TextureCoordinates = a_TextureCoordinates;
    gl_Position = u_Matrix * a_Position;
}
