/*
 * Draws each test block as a cell of item_work_block_check. A state colour from ColorUtil tints
 * the side bar and the index number, and FieldTranslateUtils turns the state into text. The use
 * type passed at construction decides whether the last line shows the shelf position or the exit
 * time.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.BlockDetailBean2;
import com.veltator.zhihuiyun.util.ColorUtil;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;

/**
 * 试块检测详情的试块格子：每格一个试块，按状态着色
 */
public class WorkBlockCheckAdapter extends AbsBaseAdapter<BlockDetailBean2.ResultBean.TestBlockStateModelBean> {

    /**
     * TestBlockDetailActivity's use type: 1 a block waiting for detection, whose cell tells where
     * it sits on the shelf; 2 a detected block, whose cell tells when it left the shelf.
     */
    private final int mUseType;

    public WorkBlockCheckAdapter(Context context, int useType) {
        super(context, R.layout.item_work_block_check);
        this.mUseType = useType;
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, BlockDetailBean2.ResultBean.TestBlockStateModelBean data, int position) {
        View lv_state = viewHolder.getComponentById(R.id.lv_state);
        TextView tv_index = viewHolder.getComponentById(R.id.item_index);
        TextView tv_state = viewHolder.getComponentById(R.id.item_state);
        TextView tv_id = viewHolder.getComponentById(R.id.item_id);
        TextView tv_place = viewHolder.getComponentById(R.id.item_place);

        // The colour is looked up once per cell, so the bar and the index number always match.
        int color = ColorUtil.getBlockStateColor(data.getBlockState());
        lv_state.setBackgroundColor(color);
        tv_index.setTextColor(color);
        // Positions start at 0, so the first cell reads 1.
        tv_index.setText(String.valueOf(position + 1));
        tv_state.setText(FieldTranslateUtils.BlockState(data.getBlockState()));
        tv_id.setText("ID: " + data.getSourceCodeID());
        // Any use type other than 2, not only 1, shows the entry position.
        if (mUseType == 2) {
            tv_place.setText("出架: " + data.getExitTime());
        } else {
            tv_place.setText("位置: " + data.getEntryPosition());
        }
    }
}
