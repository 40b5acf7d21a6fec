precision mediump float;

uniform vec4 u_Color;
uniform sampler2D u_TextureUnit;

varying vec2 v_TextureCoordinates;
varying float v_Light;

void main()
{
    vec4 texel = texture2D(u_TextureUnit, v_TextureCoordinates);
    gl_FragColor = vec4(u_Color.rgb * v_Light, u_Color.a) * texel;
}
