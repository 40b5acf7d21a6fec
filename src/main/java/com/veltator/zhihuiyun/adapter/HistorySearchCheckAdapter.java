/*
 * Binds each stored check-item search to a row of item_history_search_check, writing its text into
 * tv_name; inflation, row recycling and the cached view lookup all come from AbsBaseAdapter.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.HistorySearchCheckBean;

/**
 * 检测项目搜索的历史记录：每行一条搜索内容
 */
public class HistorySearchCheckAdapter extends AbsBaseAdapter<HistorySearchCheckBean> {

    public HistorySearchCheckAdapter(Context context) {
        super(context, R.layout.item_history_search_check);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, HistorySearchCheckBean data, int position) {
        TextView tv_name = viewHolder.getComponentById(R.id.tv_name);
        tv_name.setText(data.getName());
    }
}
