// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshLayout (outside
// library, served by no registry): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    boolean autoRefresh();

    boolean autoLoadmore();

    void finishRefresh(boolean success);

    void finishRefresh(int delayed, boolean success);

    void finishLoadmore(boolean success);

    void finishLoadmore(int delayed, boolean success);

    boolean isRefreshing();

    boolean isLoading();
}
