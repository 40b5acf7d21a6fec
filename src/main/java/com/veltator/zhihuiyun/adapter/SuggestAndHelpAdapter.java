/*
 * Fills each row of item_suggest_help with one help question's name in tv_name; the base adapter
 * does the inflating, view caching and recycling, so only this binding step lives here.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.SuggestAndHelpBean;

/**
 * 帮助反馈的常见问题列表adapter：每行显示问题，答案在详情页。
 */
public class SuggestAndHelpAdapter extends AbsBaseAdapter<SuggestAndHelpBean> {

    public SuggestAndHelpAdapter(Context context) {
        super(context, R.layout.item_suggest_help);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, SuggestAndHelpBean data, int position) {
        TextView tvName = viewHolder.getComponentById(R.id.tv_name);
        tvName.setText(data.getName());
    }
}
