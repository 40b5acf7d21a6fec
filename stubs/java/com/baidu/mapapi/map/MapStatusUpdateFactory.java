// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdateFactory (outside library,
// served by no registry): makes the status changes the app applies (zoom in/out, go to a status,
// fit a box).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static MapStatusUpdate zoomOut() {
        return zoomBy(-1f);
    }

    private static MapStatusUpdate zoomBy(final float amount) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, BaiduMap map) {
                return new MapStatus(current.target, current.zoom + amount);
            }
        };
    }

    /** Goes to this status; a status without a target keeps the current one. */
    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, BaiduMap map) {
                LatLng target = status.target != null ? status.target : current.target;
                return new MapStatus(target, status.zoom);
            }
        };
    }

    /** Centres the box and picks the nearest zoom level that still shows all of it. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, BaiduMap map) {
                LatLng center = bounds.getCenter();
                if (center == null) return current;
                return new MapStatus(center, map.zoomToFit(bounds));
            }
        };
    }
}
