/*
 * Lists machines by number and highlights one as selected. The selected index is kept in this
 * adapter and compared with each row's position while filling, and the first row is selected by
 * default.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.WorkKeepViewBean;

public class WorkKeepMachineAdapter extends AbsBaseAdapter<WorkKeepViewBean> {

    private int selectedPosition = 0;

    public WorkKeepMachineAdapter(Context mContext) {
        super(mContext, R.layout.item_work_keep_machine);
    }

    /**
     * Only stores the index, so the highlight moves only when rows are next filled.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, WorkKeepViewBean data, int position) {

        TextView textView = viewHolder.getComponentById(R.id.tv_no);
        textView.setText(data.getNo());
        // highlight the selected item
        if (selectedPosition == position) {
            textView.setBackgroundColor(Color.rgb(41,95,232));
        } else {
            // The else branch resets the color, so a row that no longer matches the index loses
            // its highlight.
            textView.setBackgroundColor(Color.rgb(13,47,102));
        }
    }
}
