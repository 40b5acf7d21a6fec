// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.district.OnGetDistricSearchResultListener
// (outside library, served by no registry): receives district search answers.
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
