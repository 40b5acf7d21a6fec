// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdate (outside library, served
// by no registry): a change to a map's status, made by MapStatusUpdateFactory and applied by
// BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {

    /** The status the map has after this change, given its status before. */
    abstract MapStatus apply(MapStatus current, BaiduMap map);
}
