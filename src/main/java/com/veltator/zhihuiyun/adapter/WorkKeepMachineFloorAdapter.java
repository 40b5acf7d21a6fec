/*
 * Fills each row of a floor table: the floor number from the 1-based position, plus the in, out
 * and completed counts of the FloorBean.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.WorkKeepViewBean;

public class WorkKeepMachineFloorAdapter extends AbsBaseAdapter<WorkKeepViewBean.FloorBean> {

    public WorkKeepMachineFloorAdapter(Context mContext) {
        super(mContext, R.layout.item_work_keep_machine_floor);
    }

    /**
     * The floor label comes from the row position, not from the bean, so list order must match
     * floor order; String.valueOf turns each count into text.
     */
    @Override
    protected void onFillComponentData(ViewHolder viewHolder, WorkKeepViewBean.FloorBean data, int position) {

        ((TextView)viewHolder.getComponentById(R.id.tv_floor)).setText(String.valueOf(position + 1));
        ((TextView)viewHolder.getComponentById(R.id.tv_in)).setText(String.valueOf(data.getIn()));
        ((TextView)viewHolder.getComponentById(R.id.tv_out)).setText(String.valueOf(data.getOut()));
        ((TextView)viewHolder.getComponentById(R.id.tv_completed)).setText(String.valueOf(data.getCompleted()));
    }
}
