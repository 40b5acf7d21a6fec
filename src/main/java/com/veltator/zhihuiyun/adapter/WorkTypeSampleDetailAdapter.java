/*
 * Fills each row of a sample block detail list. A state bar and the row number share a color
 * chosen by ColorUtil from the block state. The state text comes from FieldTranslateUtils, and the
 * source code ID is shown after "ID: ".
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.SampleTypeBlockDetailBean;
import com.veltator.zhihuiyun.util.ColorUtil;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;

/**
 * 主体列表详情adapter
 */

public class WorkTypeSampleDetailAdapter extends AbsBaseAdapter<SampleTypeBlockDetailBean.ResultBean.TestBlockStateModelBean> {
    public WorkTypeSampleDetailAdapter(Context mContext) {
        super(mContext, R.layout.item_work_concrete_state);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, SampleTypeBlockDetailBean.ResultBean.TestBlockStateModelBean data, int position) {
        View linear_state=viewHolder.getComponentById(R.id.lv_state);
        TextView tv_index=viewHolder.getComponentById(R.id.item_index);
        TextView tv_state=viewHolder.getComponentById(R.id.item_state);
        TextView tv_id=viewHolder.getComponentById(R.id.item_id);
        // The same state value drives both colors, so the bar and the index always match.
        linear_state.setBackgroundColor(ColorUtil.getBlockStateColor(data.getBlockState()));
        tv_index.setTextColor(ColorUtil.getBlockStateColor(data.getBlockState()));
        // position is 0-based, so the first row shows 1.
        tv_index.setText(String.valueOf(position+1));
        tv_state.setText(FieldTranslateUtils.BlockState(data.getBlockState()));
        tv_id.setText("ID: " + data.getSourceCodeID());


    }
}
