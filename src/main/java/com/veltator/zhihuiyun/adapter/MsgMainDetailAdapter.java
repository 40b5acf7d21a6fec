package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.MsgDetailBean;

/**
 * 消息详情adapter (MsgDetailActivity): a label and its value per row, the value in the row's own
 * colour when it has one, and a line under rows that ask for it.
 */
public class MsgMainDetailAdapter extends AbsBaseAdapter<MsgDetailBean> {

    public MsgMainDetailAdapter(Context context) {
        super(context, R.layout.item_msg_detail);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, MsgDetailBean data, int position) {
        TextView tvName = viewHolder.getComponentById(R.id.tv_detail_name);
        TextView tvDesc = viewHolder.getComponentById(R.id.tv_detail_desc);
        View vLine = viewHolder.getComponentById(R.id.v_detail_line);
        tvName.setText(data.getName());
        // A colour of 0 counts as none and falls back to msg_text_main. Fully transparent black
        // therefore can never be a row's colour.
        tvDesc.setText(data.getDesc());
        // rows are recycled, so the colour and the line are set every time
        tvDesc.setTextColor(data.getTextColor() != 0 ? data.getTextColor()
                : ContextCompat.getColor(getContext(), R.color.msg_text_main));
        // GONE rather than INVISIBLE, so a row without a line takes no space for it.
        vLine.setVisibility(data.isShowLine() ? View.VISIBLE : View.GONE);
    }
}
