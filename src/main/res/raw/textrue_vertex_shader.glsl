uniform mat4 u_Matrix;

attribute vec4 a_Position;
attribute vec2 a_TextureCoordinates;
// a tint added to the texture's colour; (0, 0, 0) while its array is not enabled
attribute vec4 a_Color;

varying vec2 v_TextureCoordinates;
varying vec3 v_Tint;

void main()
{
    v_TextureCoordinates = a_TextureCoordinates;
    v_Tint = a_Color.rgb;
    gl_Position = u_Matrix * a_Position;
}
