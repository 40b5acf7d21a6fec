package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;

/**
 * 列表选择（Dialog与状态弹窗）的adapter：每行显示一个选项文字。The item layout is the caller's
 * (item_pop_list, item_select_status) and must hold a TextView with the id tv_name.
 */
public class PopListDialogAdapter extends AbsBaseAdapter<String> {

    public PopListDialogAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, String data, int position) {
        TextView tvName = viewHolder.getComponentById(R.id.tv_name);
        // The option text is shown as given. TextView treats null text as empty, so a null option
        // gives a blank row.
        tvName.setText(data);
    }
}
