/*
 * Shows the home page's past searches, one row of item_history_search_home per result with its
 * project name in tv_name; AbsBaseAdapter supplies the list storage, inflation and recycled views.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.HomeSearchBean;

/**
 * 首页搜索历史列表adapter：每行一个项目名
 */
public class HistorySearchHomeAdapter extends AbsBaseAdapter<HomeSearchBean.ResultBean> {

    public HistorySearchHomeAdapter(Context context) {
        super(context, R.layout.item_history_search_home);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, HomeSearchBean.ResultBean data, int position) {
        TextView tvName = viewHolder.getComponentById(R.id.tv_name);
        tvName.setText(data.getProjectName());
    }
}
