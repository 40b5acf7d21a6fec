package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.MsgAnyTypeListBean;
import com.veltator.zhihuiyun.util.DateUtil;

import java.util.ArrayList;

/**
 * 消息列表adapter (MsgListMainActivity, MsgMainListFragment, MsgCQListFragment): title, preview and
 * publish time of each message, with a dot while it is unread. The row's bottom line (v_line) is
 * where the long-press read/delete pop-up is anchored.
 */
public class MsgMainListAdapter extends AbsBaseAdapter<MsgAnyTypeListBean.ResultBean> {

    public MsgMainListAdapter(Context context) {
        super(context, R.layout.item_msg_list);
    }

    /**
     * For a fragment's list; the fragment must be attached.
     */
    public MsgMainListAdapter(Fragment fragment) {
        // The fragment's context is null while it is detached, and inflating the first row would
        // then fail.
        this(fragment.getContext());
    }

    /**
     * The messages shown, in order, as a new list; changing it does not change the adapter.
     */
    public ArrayList<MsgAnyTypeListBean.ResultBean> getListData() {
        // A new list of the adapter's own message objects. Changes to them, such as the read flag,
        // show at the next redraw.
        ArrayList<MsgAnyTypeListBean.ResultBean> list = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            list.add(getItem(i));
        }
        return list;
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, MsgAnyTypeListBean.ResultBean data, int position) {
        TextView tvTitle = viewHolder.getComponentById(R.id.tv_msg_title);
        TextView tvPreview = viewHolder.getComponentById(R.id.tv_msg_preview);
        TextView tvTime = viewHolder.getComponentById(R.id.tv_msg_time);
        View vUnRead = viewHolder.getComponentById(R.id.v_msg_unread);
        tvTitle.setText(data.getTitle());
        tvPreview.setText(data.getPreview());
        // The publish time is shown in the yyyy/MM/dd HH:mm pattern.
        tvTime.setText(DateUtil.stringToDate(data.getPublisTime(), "yyyy/MM/dd HH:mm", false));
        // INVISIBLE rather than GONE keeps the dot's room, so read and unread rows line up. Both
        // states are set because rows are recycled.
        vUnRead.setVisibility(data.getIsRead() ? View.INVISIBLE : View.VISIBLE);
    }
}
