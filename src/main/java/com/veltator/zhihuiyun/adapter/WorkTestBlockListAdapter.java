/*
 * Fills test block rows with time, sample name, site, size, grade and quantity, and wires five
 * action buttons. The list mode given to the constructor (1 or 2), the user's role and the block's
 * save state together decide which one of four report buttons is visible. Each report button opens
 * ReportFromActivity with a check_use_type code and the block ID. The detail button opens
 * TestBlockDetailActivity with the mode and the block ID.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.BlockListBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.work.concrete.check.ReportFromActivity;
import com.veltator.zhihuiyun.work.concrete.check.TestBlockDetailActivity;

/**
 * 主体列表
 */
public class WorkTestBlockListAdapter extends AbsBaseAdapter<BlockListBean.ResultBean> {
    private Context mContext;
    /**
     * List mode from the constructor. Only 1 and 2 are handled; any other value leaves the
     * visibility of all four report buttons untouched.
     */
    private int mStatus;

    public WorkTestBlockListAdapter(Context mContext, int status) {
        super(mContext, R.layout.item_work_block_list);
        this.mContext = mContext;
        this.mStatus = status;
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, BlockListBean.ResultBean data, int position) {
        TextView tv_time = viewHolder.getComponentById(R.id.tv_time);
        TextView tv_name = viewHolder.getComponentById(R.id.tv_name);
        TextView tv_desc = viewHolder.getComponentById(R.id.tv_desc);
        TextView tv_size = viewHolder.getComponentById(R.id.tv_size);
        TextView tv_level = viewHolder.getComponentById(R.id.tv_level);
        TextView tv_num = viewHolder.getComponentById(R.id.tv_num);

        TextView tv_click_check_list = viewHolder.getComponentById(R.id.tv_click_check_list);
        TextView tv_click_entrust_list = viewHolder.getComponentById(R.id.tv_click_entrust_list);
        TextView tv_click_generate_check = viewHolder.getComponentById(R.id.tv_click_generate_check);
        TextView tv_click_generate_entrust = viewHolder.getComponentById(R.id.tv_click_generate_entrust);

        TextView tv_click_detail = viewHolder.getComponentById(R.id.tv_click_detail);

        // In mode 1, a "sy" user on a block with isSave 1 sees only the generate-check button;
        // every other case shows only the check-list button.
        if (mStatus == 1) {
            if (UserInfoManger.CUR_ROLE.equals("sy") && data.getIsSave() == 1) {
                tv_click_check_list.setVisibility(View.GONE);
                tv_click_entrust_list.setVisibility(View.GONE);
                tv_click_generate_check.setVisibility(View.VISIBLE);
                tv_click_generate_entrust.setVisibility(View.GONE);
            } else {
                tv_click_check_list.setVisibility(View.VISIBLE);
                tv_click_entrust_list.setVisibility(View.GONE);
                tv_click_generate_check.setVisibility(View.GONE);
                tv_click_generate_entrust.setVisibility(View.GONE);
            }
        } else if (mStatus == 2) {
            // In mode 2, a "jc" user on a block with isSave 3 sees only the generate-entrust
            // button; otherwise only the entrust-list button shows.
            if (UserInfoManger.CUR_ROLE.equals("jc") && data.getIsSave() == 3) {
                tv_click_check_list.setVisibility(View.GONE);
                tv_click_entrust_list.setVisibility(View.GONE);
                tv_click_generate_check.setVisibility(View.GONE);
                tv_click_generate_entrust.setVisibility(View.VISIBLE);
            } else {
                tv_click_check_list.setVisibility(View.GONE);
                tv_click_entrust_list.setVisibility(View.VISIBLE);
                tv_click_generate_check.setVisibility(View.GONE);
                tv_click_generate_entrust.setVisibility(View.GONE);
            }
        }

        tv_time.setText(data.getSubmissionTime());
        tv_name.setText(data.getSampleName());
        tv_desc.setText(data.getEngineeringSite());
        tv_size.setText(data.getSpecimenSize());
        tv_level.setText(data.getStrengthGrade());
        // Adding the empty string turns the quantity into text.
        tv_num.setText(data.getSamplingQuantity() + "");

        // The four report buttons differ only in the check_use_type extra: 2 here for the check
        // list, 1 for generate check, 4 for entrust list and 3 for generate entrust.
        tv_click_check_list.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ReportFromActivity.class);
            intent.putExtra("check_use_type", 2);
            intent.putExtra("block_id_report", data.getBlockId());
            IntentUtils.getInstance().openActivity(mContext,intent);
        });

        // Listeners are set again on every fill and capture this row's data, so a click sends the
        // block ID of the row shown.
        tv_click_generate_check.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ReportFromActivity.class);
            intent.putExtra("check_use_type", 1);
            intent.putExtra("block_id_report", data.getBlockId());
            IntentUtils.getInstance().openActivity(mContext,intent);
        });

        tv_click_entrust_list.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ReportFromActivity.class);
            intent.putExtra("check_use_type", 4);
            intent.putExtra("block_id_report", data.getBlockId());
            IntentUtils.getInstance().openActivity(mContext,intent);
        });

        tv_click_generate_entrust.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ReportFromActivity.class);
            intent.putExtra("check_use_type", 3);
            intent.putExtra("block_id_report", data.getBlockId());
            IntentUtils.getInstance().openActivity(mContext,intent);
        });

        // The detail button is wired in every mode and passes the list mode as block_use_type, so
        // the detail screen gets the same 1 or 2.
        tv_click_detail.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, TestBlockDetailActivity.class);
            intent.putExtra("block_use_type", mStatus);
            intent.putExtra("block_id", data.getBlockId());
            IntentUtils.getInstance().openActivity(mContext,intent);
        });
    }
}
