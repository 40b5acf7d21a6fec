/*
 * Fills witness management rows with the sample name and submission time, then maps the audit
 * status code to a label, text color and row background. The codes, colors and backgrounds are the
 * same as in the sample submission list, except that codes 6 and 7 both show the one label 待见证.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.SampleWitnessListBean;

/**
 * 见证管理列表adapter
 */

public class WorkWitnessMainAdapter extends AbsBaseAdapter<SampleWitnessListBean.ResultBean> {

    /**
     * Used only to look up the status colors from resources.
     */
    private Context context;

    public WorkWitnessMainAdapter(Context context) {
        super(context, R.layout.item_work_witness_main);
        this.context = context;

    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, SampleWitnessListBean.ResultBean data, int position) {
        TextView mTv_name = viewHolder.getComponentById(R.id.tv_name);
        TextView mTv_time = viewHolder.getComponentById(R.id.tv_time);
        TextView tv_status = viewHolder.getComponentById(R.id.tv_status);
        LinearLayout linear_bg = viewHolder.getComponentById(R.id.lin_bg);
        mTv_name.setText(data.getSampleName());
        mTv_time.setText(data.getSubmissionTime());

        // No case matches a code outside 1, 3, 4, 6, 7 and 8, so the status text, color and
        // background are left unchanged for such a row.
        switch (data.getAuditStatus()) {
            case 1://待审核
                tv_status.setText("待审核");
                tv_status.setTextColor(context.getResources().getColor(R.color.yellow));
                linear_bg.setBackgroundResource(R.drawable.not_check);
                break;
            case 3://已通过
                tv_status.setText("已通过");
                tv_status.setTextColor(context.getResources().getColor(R.color.blue));
                linear_bg.setBackgroundResource(R.drawable.yes_check);
                break;
            case 4://已拒绝
                tv_status.setText("已拒绝");
                tv_status.setTextColor(context.getResources().getColor(R.color.blue1));
                linear_bg.setBackgroundResource(R.drawable.refuse);
                break;
            // Code 6 has no statements and no break, so it falls through into code 7's branch.
            case 6://待见证
            case 7://待见证
                tv_status.setText("待见证");
                tv_status.setTextColor(context.getResources().getColor(R.color.yellow));
                linear_bg.setBackgroundResource(R.drawable.not_check);
                break;
            case 8://已见证
                tv_status.setText("已见证");
                tv_status.setTextColor(context.getResources().getColor(R.color.main_km));
                linear_bg.setBackgroundResource(R.drawable.itsok);
                break;
        }


    }

}
