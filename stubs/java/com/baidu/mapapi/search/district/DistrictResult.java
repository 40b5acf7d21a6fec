// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.district.DistrictResult (outside
// library, served by no registry): a district search answer: the district's outlines, if found.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DistrictResult extends SearchResult {

    private final List<List<LatLng>> polylines;

    public DistrictResult(ERRORNO error, List<List<LatLng>> polylines) {
        super(error);
        this.polylines = polylines;
    }

    /** The district's outlines; null when it was not found. */
    public List<List<LatLng>> getPolylines() {
        return polylines;
    }
}
