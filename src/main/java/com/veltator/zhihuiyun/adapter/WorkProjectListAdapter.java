/*
 * Fills project archive rows with the project name and the build, construct and supervision unit
 * names. Each name has the current search text marked red through StringUtil and is rendered as
 * HTML. The building section is hidden when the current role is "sg". setSearchStr must be called
 * before rows are filled for the marking to use the new term.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.ProjectListBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.StringUtil;

/**
 * 工程档案列表adapter
 */

public class WorkProjectListAdapter extends AbsBaseAdapter<ProjectListBean.ResultBean> {

    private Context context;

    /**
     * Current search term; null until setSearchStr is called, and passed unchanged to
     * setTextPartRed.
     */
    private String mSearchStr;

    public WorkProjectListAdapter(Context context) {
        super(context, R.layout.item_work_project_list);
        this.context = context;

    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, ProjectListBean.ResultBean data, int position) {
        LinearLayout linear_business = viewHolder.getComponentById(R.id.lin_buliding);
        TextView mTv_name = viewHolder.getComponentById(R.id.tv_name);
        TextView mTv_number = viewHolder.getComponentById(R.id.tv_number);
        TextView mTv_unit_one = viewHolder.getComponentById(R.id.tv_unit_one);
        TextView mTv_unit_two = viewHolder.getComponentById(R.id.tv_unit_two);
        TextView mTv_unit_three = viewHolder.getComponentById(R.id.tv_unit_three);

        // The role is read from a static field on every fill, so each row reflects the role at the
        // moment it is drawn.
        if (UserInfoManger.CUR_ROLE.equals("sg")) {
            linear_business.setVisibility(View.GONE);
        } else {
            linear_business.setVisibility(View.VISIBLE);
        }

        // setTextPartRed returns markup text, and Html.fromHtml turns it into styled text for the
        // view.
        mTv_name.setText(Html.fromHtml(StringUtil.setTextPartRed(data.getProjectName(), mSearchStr)));
        mTv_unit_one.setText(Html.fromHtml(StringUtil.setTextPartRed(data.getBuildUnit(), mSearchStr)));
        mTv_unit_two.setText(Html.fromHtml(StringUtil.setTextPartRed(data.getConstructUnit(), mSearchStr)));
        mTv_unit_three.setText(Html.fromHtml(StringUtil.setTextPartRed(data.getSupervisionUnit(), mSearchStr)));
        // The addition runs before the string join, so position 0 shows "1".
        mTv_number.setText(position + 1 + "");
    }

    public void setSearchStr(String searchString){
        this.mSearchStr = searchString;
    }

}
