/*
 * Shows a list of plain strings, putting each one unchanged into the tv_id view of the statistics
 * machine row layout.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;

public class WorkKeepAdapter extends AbsBaseAdapter<String> {
    public WorkKeepAdapter(Context mContext) {
        super(mContext, R.layout.item_work_statistics_machine);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, String data, int position) {
        TextView mTV_ID = viewHolder.getComponentById(R.id.tv_id);
        mTV_ID.setText(data);
    }
}
