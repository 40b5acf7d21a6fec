/*
 * Handles a long press on a message list row by showing a choice popup anchored at the row's
 * divider view, then sends a delete or mark-as-read request for that row's message id, depending
 * on the label picked. Each request shows a loading indicator first and passes the fragment to the
 * request call. An already-read message only gets a toast.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.MsgAnyTypeListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.PopupWindowUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MsgItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MsgMainListFragment fragment;

    MsgItemLongClickListener(MsgMainListFragment msgMainListFragment) {
        this.fragment = msgMainListFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The clicked position indexes the adapter's data directly, so the two must stay in step.
        final MsgAnyTypeListBean.ResultBean resultBean = this.fragment.mAdapter.getListData().get(position);
        PopupWindowUtil.showMsgItemChoice(this.fragment.getContext(), view.findViewById(R.id.v_line), new PopupWindowUtil.OnWcClickListener() {
            @Override
            public void onWcClick(String msg) {
                // Labels are matched as exact strings, and any other label does nothing.
                if (msg.equals("删除")) {
                    JSONObject data = new JSONObject();
                    try {
                        // A JSONException is only printed, and the request is still sent.
                        data.put("msgid", resultBean.getMsgId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    fragment.showLoading("正在加载");
                    HttpRequest.getInstance().postDeleteMsg(fragment.getContext(), fragment, data, 2);
                } else if (msg.equals("已读")) {
                    // Skips the network call when the bean already reports the message as read.
                    if (!resultBean.getIsRead()) {
                        JSONObject data = new JSONObject();
                        try {
                            data.put("msgid", resultBean.getMsgId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        fragment.showLoading("正在加载");
                        HttpRequest.getInstance().postReadAnyMsg(fragment.getContext(), fragment, data, 2);
                    } else {
                        fragment.showToast("已读");
                    }
                }
            }
        });
        // Returning true marks the long press as consumed.
        return true;
    }
}
