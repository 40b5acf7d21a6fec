/*
 * Fills each row of the cancel variant of the implant detail list with the item's source code ID
 * after "ID:" and its 1-based row number, with no separator logic.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.ImplantationDetailListBean;

/**
 * 植筋详细列表adapter
 */

public class WorkImplantDetailCancelAdapter extends AbsBaseAdapter<ImplantationDetailListBean.ResultBean.TestBlockStatelistBean> {

    private Context context;

    public WorkImplantDetailCancelAdapter(Context context) {
        super(context, R.layout.item_work_implant_detail_cancel);
        this.context=context;

    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, ImplantationDetailListBean.ResultBean.TestBlockStatelistBean data, int position) {
    TextView mTv_name=viewHolder.getComponentById(R.id.tv_name);
        TextView mTv_num=viewHolder.getComponentById(R.id.tv_num);


        mTv_name.setText("ID:"+data.getSourceCodeID());
        // position is 0-based, so the first row shows "1"; adding the empty string turns the int
        // into text.
        mTv_num.setText((position+1)+"");



    }


}
