package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.veltator.zhihuiyun.bean.MsgSetBean2;
import com.veltator.zhihuiyun.R;

import java.util.ArrayList;

/**
 * 实时推送设置的网格adapter：每格一个消息类型，勾选即订阅。The item layout (item_push_realtime)
 * holds a CheckBox cb_push; ticking it flips the row's Subscribed, which PushActivity reads back
 * through getListData when the settings are saved.
 */
public class PushRealTimeAdapter extends AbsBaseAdapter<MsgSetBean2> {

    /**
     * layoutId must hold the CheckBox cb_push, whose text is set to the type name.
     */
    public PushRealTimeAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * The rows shown, in order, as a new list holding the adapter's own row objects.
     */
    public ArrayList<MsgSetBean2> getListData() {
        // The caller reads the ticks from these same objects, so the list must hold them rather
        // than copies.
        ArrayList<MsgSetBean2> list = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            list.add(getItem(i));
        }
        return list;
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, MsgSetBean2 data, int position) {
        CheckBox cbPush = viewHolder.getComponentById(R.id.cb_push);
        cbPush.setText(data.getTypeName());
        // the listener is set per bind, so a recycled cell writes to the row it now shows
        cbPush.setOnCheckedChangeListener(null);
        // Runs while no listener is attached, so showing the stored value never writes back to any
        // row.
        cbPush.setChecked(data.isSubscribed());
        cbPush.setOnCheckedChangeListener((buttonView, isChecked) -> data.setSubscribed(isChecked));
    }
}
