package com.veltator.zhihuiyun.gl3.objModel;

/**
 * One material of an obj file's mtl library: its diffuse colour (Kd, with d as alpha) and the
 * asset path of its diffuse texture (map_Kd), if any.
 */
public class MtlInfo {

    public String newmtl;
    /**
     * Packed argb from Kd and d. Kd_Texture stays null without map_Kd.
     */
    public int Kd_Color;
    public String Kd_Texture;
}
