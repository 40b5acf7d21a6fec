// Stand-in for the Baidu Map SDK's com.baidu.mapapi.model.LatLng (outside library, served by no
// registry): a latitude/longitude pair in degrees.
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
