/*
 * Holds one city and one of its areas as plain properties, a name and a code for each plus a
 * latitude and longitude. Every getter returns exactly what its setter stored, with no checks in
 * between.
 */
package com.veltator.zhihuiyun.bean;

/**
 * A located or chosen city with its area, kept in preferences under BAIDU_LOCATION.
 */
public class City {

    /**
     * City and area carry separate codes, so setting a new area does not update Name or CityCode.
     */
    private String Name;//城市名
    private String CityCode;//城市编码
    private String Area;//区域名
    private String Code;//区域编码
    /**
     * Primitive doubles default to 0.0, so an unset position reads as 0.0, 0.0 and cannot be told
     * apart from a real point there.
     */
    private double Latitude;
    private double Longitude;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }
}
