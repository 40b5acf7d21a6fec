/*
 * Lists home search results, each row of item_search_home showing a project name and an address;
 * getListData lets a caller read back the shown results in order.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.HomeSearchBean;

import java.util.ArrayList;

/**
 * 首页搜索结果列表adapter：项目名与地址
 */
public class SearchHomeAdapter extends AbsBaseAdapter<HomeSearchBean.ResultBean> {

    public SearchHomeAdapter(Context context) {
        super(context, R.layout.item_search_home);
    }

    /**
     * The results shown, in order, as a new list.
     */
    public ArrayList<HomeSearchBean.ResultBean> getListData() {
        // Built from getCount and getItem because the base class keeps its list private; the
        // returned list is new, but its items are the adapter's own objects.
        ArrayList<HomeSearchBean.ResultBean> list = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            list.add(getItem(i));
        }
        return list;
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, HomeSearchBean.ResultBean data, int position) {
        TextView tvName = viewHolder.getComponentById(R.id.tv_name);
        TextView tvAddress = viewHolder.getComponentById(R.id.tv_address);
        tvName.setText(data.getProjectName());
        tvAddress.setText(data.getAddress());
    }
}
