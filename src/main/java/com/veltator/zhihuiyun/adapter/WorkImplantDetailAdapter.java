/*
 * Fills each row of the implant detail list from a TestBlockStatelistBean. Each row shows the
 * item's source code ID after "ID:", its 1-based row number, and a separator view whose visibility
 * depends on the row's place in groups of three.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.ImplantationDetailListBean;

/**
 * 植筋详细列表adapter
 */

public class WorkImplantDetailAdapter extends AbsBaseAdapter<ImplantationDetailListBean.ResultBean.TestBlockStatelistBean> {

    private Context context;

    public WorkImplantDetailAdapter(Context context) {
        super(context, R.layout.item_work_implant_detail);
        this.context=context;

    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, ImplantationDetailListBean.ResultBean.TestBlockStatelistBean data, int position) {
        TextView mTv_name=viewHolder.getComponentById(R.id.tv_name);
        TextView mTv_num=viewHolder.getComponentById(R.id.tv_num);
        View view=viewHolder.getComponentById(R.id.view);
        // separator hidden after every third item and after the last one
        if ((position+1)%3==0||(position+1)==getCount()){
            // With 7 items, positions 2 and 5 match as multiples of three and position 6 matches
            // as the last, so separators show only after rows 0, 1, 3 and 4.
            view.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches so the result never depends on what the view
            // showed before.
            view.setVisibility(View.VISIBLE);
        }

        mTv_name.setText("ID:"+data.getSourceCodeID());
        mTv_num.setText((position+1)+"");



    }



}
