package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;

/**
 * 网格选择Dialog的adapter：每格显示一个选项文字。The item layout is the caller's and must hold
 * a TextView with the id tv_name.
 */
public class PopGridDialogAdapter extends AbsBaseAdapter<String> {

    public PopGridDialogAdapter(Context context, int layoutId) {
        // layoutId is the caller's cell layout. Only tv_name is read from it.
        super(context, layoutId);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, String data, int position) {
        TextView tvName = viewHolder.getComponentById(R.id.tv_name);
        tvName.setText(data);
    }
}
