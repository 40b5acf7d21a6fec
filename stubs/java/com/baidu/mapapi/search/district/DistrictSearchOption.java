// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.district.DistrictSearchOption (outside
// library, served by no registry): what a district search looks for (a city or district name).
package com.baidu.mapapi.search.district;

public class DistrictSearchOption {

    String cityName;

    public DistrictSearchOption cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }
}
