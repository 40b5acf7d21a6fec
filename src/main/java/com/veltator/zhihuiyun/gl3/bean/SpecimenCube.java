package com.veltator.zhihuiyun.gl3.bean;

/**
 * A specimen on a shelf layer: a cube with its state, the layer it is on, its index in the
 * layer's grid and its shown name.
 */
public class SpecimenCube extends GCube {

    private int state;
    private int layer;
    private int index;
    private String name;

    /**
     * State, layer and index start at 0 and name at null until their setters run.
     */
    public SpecimenCube(GPoint center, float length) {
        super(center, length);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
