/*
 * Fills sample submission rows with the sample name and submission time, then picks a status
 * label, text color and row background from the audit status code. Codes 1, 6 and 7 share the
 * yellow color and the not_check background but have different labels. Codes 3, 4 and 8 each get
 * their own color and background.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.SampleWitnessListBean;

/**
 * 送样单列表adapter
 */

public class WorkTestMainAdapter extends AbsBaseAdapter<SampleWitnessListBean.ResultBean> {

    /**
     * Used to look up the status colors from resources.
     */
    private Context context;

    public WorkTestMainAdapter(Context context) {
        super(context, R.layout.item_work_test_main);
        this.context=context;

    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, SampleWitnessListBean.ResultBean data, int position) {
        TextView mTv_name=viewHolder.getComponentById(R.id.tv_name);
        TextView mTv_time=viewHolder.getComponentById(R.id.tv_time);
        TextView tv_status=viewHolder.getComponentById(R.id.tv_status);
        LinearLayout linear_bg=viewHolder.getComponentById(R.id.lin_bg);
          mTv_name.setText(data.getSampleName());
          mTv_time.setText(data.getSubmissionTime());

        // No case matches a code other than 1, 3, 4, 6, 7 or 8, and there is no default, so the
        // status text, color and background are not set for such a row.
        switch (data.getAuditStatus()){
            case 1://待审核
                tv_status.setText("待审核");
                // Resources.getColor takes a color resource ID and returns the resolved color
                // value for setTextColor.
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
            // Codes 6 and 7 differ from code 1 only in their label text.
            case 6://待申请
                tv_status.setText("待申请");
                tv_status.setTextColor(context.getResources().getColor(R.color.yellow));
                linear_bg.setBackgroundResource(R.drawable.not_check);
                break;
            case 7://已申请
                tv_status.setText("已申请");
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
