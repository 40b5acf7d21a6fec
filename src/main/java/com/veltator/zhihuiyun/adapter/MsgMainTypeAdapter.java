/*
 * Fills each row of item_msg_type with a message type name and its unread count, relying on
 * AbsBaseAdapter for inflation and recycled rows.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.MsgListBean;

/**
 * 消息类型列表adapter (MsgMainTypeFragment): each row a message type with its unread count, the
 * count hidden when nothing is unread.
 */
public class MsgMainTypeAdapter extends AbsBaseAdapter<MsgListBean.ResultBean> {

    public MsgMainTypeAdapter(Context context) {
        super(context, R.layout.item_msg_type);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, MsgListBean.ResultBean data, int position) {
        TextView tvType = viewHolder.getComponentById(R.id.tv_msg_type);
        TextView tvUnRead = viewHolder.getComponentById(R.id.tv_msg_unread);
        tvType.setText(data.getMessageType());
        // Both branches set the visibility because a recycled row keeps its last state; a count of
        // 0 or below hides the badge, while a count of 3 shows "3".
        if (data.getUnRead() > 0) {
            tvUnRead.setVisibility(View.VISIBLE);
            tvUnRead.setText(String.valueOf(data.getUnRead()));
        } else {
            tvUnRead.setVisibility(View.GONE);
        }
    }
}
