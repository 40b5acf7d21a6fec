/*
 * Fills the status filter pop-up's item_select_status rows with each option's name in tv_name; the
 * options are built by the caller, and the base adapter handles inflation and reuse.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.BlockCheckStatusBean;

/**
 * 试块状态筛选弹窗的adapter：每行显示一个状态名称
 */
public class WorkBlockSelectAdapter extends AbsBaseAdapter<BlockCheckStatusBean> {

    public WorkBlockSelectAdapter(Context context) {
        super(context, R.layout.item_select_status);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, BlockCheckStatusBean data, int position) {
        TextView tvName = viewHolder.getComponentById(R.id.tv_name);
        tvName.setText(data.getName());
    }
}
