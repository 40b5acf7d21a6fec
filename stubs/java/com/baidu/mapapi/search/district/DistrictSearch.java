// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.district.DistrictSearch (outside
// library, served by no registry). The SDK asks Baidu's servers for a district's outline; this
// stand-in has no such data, so every search is answered, on the main thread after the call
// returns, with RESULT_NOT_FOUND and no outlines.
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class DistrictSearch {

    private OnGetDistricSearchResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DistrictSearch() {
    }

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns false (and answers nothing) for a search without a name. */
    public boolean searchDistrict(DistrictSearchOption option) {
        if (option == null || option.cityName == null || option.cityName.isEmpty()) return false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDistrictResult(new DistrictResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
                }
            }
        });
        return true;
    }
}
