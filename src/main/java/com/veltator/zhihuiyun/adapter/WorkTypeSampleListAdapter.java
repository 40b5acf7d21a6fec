/*
 * Fills sample type block rows with submission time, site, specimen size, grade and quantity, with
 * the unit 块 appended to the quantity. A detail button opens CompressionSampleDetailActivity for
 * that block. The sample type given to the two-argument constructor is forwarded as the sampleType
 * extra.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.SampleTypeBlockListBean;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.work.concrete.sample_type.CompressionSampleDetailActivity;

/**
 * 主体列表adapter
 */

public class WorkTypeSampleListAdapter extends AbsBaseAdapter<SampleTypeBlockListBean.ResultBean> {

    /**
     * Null when the one-argument constructor is used, so the detail screen then gets a null
     * sampleType extra.
     */
    private String type;

    public WorkTypeSampleListAdapter(Context mContext) {
        super(mContext, R.layout.item_work_type_sample_list);
    }

    public WorkTypeSampleListAdapter(Context mContext, String type) {
        super(mContext, R.layout.item_work_type_sample_list);
        this.type = type;
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, SampleTypeBlockListBean.ResultBean data, int position) {
        TextView tv_time = viewHolder.getComponentById(R.id.tv_time);
        TextView tv_location = viewHolder.getComponentById(R.id.tv_location);
        TextView tv_body_size = viewHolder.getComponentById(R.id.tv_body_size);
        TextView tv_level = viewHolder.getComponentById(R.id.tv_level);
        TextView tv_num = viewHolder.getComponentById(R.id.tv_num);
        TextView tv_click_detail = viewHolder.getComponentById(R.id.tv_click_detail);

        tv_time.setText(data.getSubmissionTime());
        tv_location.setText(data.getEngineeringSite());
        tv_body_size.setText(data.getSpecimenSize());
        tv_level.setText(data.getStrengthGrade());
        tv_num.setText(data.getSamplingQuantity() + "块");


        // The listener is set again on every fill and captures this row's data, so the blockId
        // sent matches the row clicked; the context comes from getContext() rather than a stored
        // field.
        tv_click_detail.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), CompressionSampleDetailActivity.class);
            intent.putExtra("sampleType", type);
            intent.putExtra("blockId", data.getBlockId());
            IntentUtils.getInstance().openActivity(getContext(),intent);
        });
    }
}
