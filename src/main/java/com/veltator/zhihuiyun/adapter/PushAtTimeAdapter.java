package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veltator.zhihuiyun.bean.MsgSetBean2;
import com.veltator.zhihuiyun.R;

import java.util.ArrayList;

/**
 * 定时推送设置的列表adapter：每行一个消息类型和它的说明（推送时间），勾选即订阅。The item layout
 * (item_push_attime) holds tv_push_name, tv_push_desc and a CheckBox cb_push; ticking it flips the
 * row's Subscribed, which PushActivity reads back through getListData when the settings are saved.
 */
public class PushAtTimeAdapter extends AbsBaseAdapter<MsgSetBean2> {

    public PushAtTimeAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * The rows shown, in order, as a new list holding the adapter's own row objects.
     */
    public ArrayList<MsgSetBean2> getListData() {
        // Holds the adapter's own row objects, so the ticks the check boxes have already written
        // are what the caller reads when saving.
        ArrayList<MsgSetBean2> list = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            list.add(getItem(i));
        }
        return list;
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, MsgSetBean2 data, int position) {
        TextView tvName = viewHolder.getComponentById(R.id.tv_push_name);
        TextView tvDesc = viewHolder.getComponentById(R.id.tv_push_desc);
        CheckBox cbPush = viewHolder.getComponentById(R.id.cb_push);
        tvName.setText(data.getTypeName());
        tvDesc.setText(data.getDesc());
        // Cleared first, so the setChecked below cannot fire the listener of the row this recycled
        // view showed before and overwrite that row's Subscribed.
        cbPush.setOnCheckedChangeListener(null);
        cbPush.setChecked(data.isSubscribed());
        cbPush.setOnCheckedChangeListener((buttonView, isChecked) -> data.setSubscribed(isChecked));
    }
}
