// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.core.SearchResult (outside library,
// served by no registry): the base of search answers, with their error code.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error;

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
