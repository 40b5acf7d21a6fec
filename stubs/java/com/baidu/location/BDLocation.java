/*
 * Stand-in for the location service's result (outside code that no registry serves): a city with its
 * code, district and coordinates.
 */
package com.baidu.location;

public class BDLocation {

    private final String city;
    private final String cityCode;
    private final String district;
    private final double latitude;
    private final double longitude;

    public BDLocation(String city, String cityCode, String district, double latitude, double longitude) {
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
