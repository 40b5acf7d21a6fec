/*
 * Binds one sampling record to each row of item_yes_check_test_block: the sample name, the
 * translated audit state, the project, the engineering site, the sampled, audited and witnessed
 * block counts, and the creation time. Views come from the holder's per-row cache, so binding a
 * recycled row again does no new lookups.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.SampleWitnessListBean2;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;

/**
 * 已审核 / 已见证试块列表：每行一条取样记录及其审核、见证数量
 */
public class YesCheckTestBlockAdapter extends AbsBaseAdapter<SampleWitnessListBean2.ResultBean> {

    public YesCheckTestBlockAdapter(Context context) {
        super(context, R.layout.item_yes_check_test_block);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, SampleWitnessListBean2.ResultBean data, int position) {
        TextView tv_name = viewHolder.getComponentById(R.id.tv_name);
        TextView tv_state = viewHolder.getComponentById(R.id.tv_state);
        TextView tv_project = viewHolder.getComponentById(R.id.tv_project);
        TextView tv_desc = viewHolder.getComponentById(R.id.tv_desc);
        TextView tv_num = viewHolder.getComponentById(R.id.tv_num);
        TextView tv_audited = viewHolder.getComponentById(R.id.tv_audited);
        TextView tv_witness = viewHolder.getComponentById(R.id.tv_witness);
        TextView tv_time = viewHolder.getComponentById(R.id.tv_time);

        tv_name.setText(data.getSampleName());
        // The display text for the audit state comes from FieldTranslateUtils.AuditStatus2.
        tv_state.setText(FieldTranslateUtils.AuditStatus2(data.getAuditedState()));
        tv_project.setText(data.getProjectName());
        tv_desc.setText(data.getEngineeringSite());
        // Each count is joined to the unit 块 by string concatenation, so a quantity of 6 reads
        // "6块".
        tv_num.setText(data.getSamplingQuantity() + "块");
        tv_audited.setText(data.getAuditedSize() + "块");
        tv_witness.setText(data.getWitnessSize() + "块");
        tv_time.setText(data.getCreateTime());
    }
}
