/*
 * Shows each WorkKeepViewBean's number in the tv_no view of the keep-view row, with no selection
 * state or colors.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.WorkKeepViewBean;

public class WorkKeepViewAdapter extends AbsBaseAdapter<WorkKeepViewBean> {
    public WorkKeepViewAdapter(Context mContext) {
        super(mContext, R.layout.item_keep_view);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, WorkKeepViewBean data, int position) {
        TextView textView = viewHolder.getComponentById(R.id.tv_no);

        textView.setText(data.getNo());
    }
}
