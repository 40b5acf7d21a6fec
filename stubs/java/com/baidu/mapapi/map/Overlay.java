// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Overlay (outside library, served by no
// registry): something drawn on a BaiduMap, until it is removed.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {

    BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    /** Takes this overlay off its map; does nothing if it is already off. */
    public void remove() {
        if (map != null) {
            BaiduMap m = map;
            map = null;
            m.removeOverlay(this);
        }
    }

    abstract void draw(Canvas canvas, BaiduMap map);
}
