/*
 * Shows one message-list page with an optional report row, driven by a use type and a report flag.
 * init hides the base title bar, turns off load-more and refresh, looks up views, and hands off to
 * initData. initData reads the two settings once: use type 0 attaches the list adapter and hides
 * the empty placeholder, and any other value shows the placeholder and leaves the list without an
 * adapter. Tapping the report row opens EverydayReportActivity2.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.MsgMainListAdapter;
import com.veltator.zhihuiyun.bean.MsgIllegalBean;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.view.activity.EverydayReportActivity2;

import java.util.ArrayList;

public class MsgCQListFragment extends AbsNavBaseFragment {
    private ViewHolder mViewHolder;
    private MsgMainListAdapter mAdapter;
    private ArrayList<MsgIllegalBean> list = new ArrayList<>();
    /**
     * Read only in initData, so setUseType and setIsReport take effect only when called before
     * init runs. Later calls do not refresh the views.
     */
    private int mCurUseType = 0;
    private boolean isReport = false;

    @Override
    protected void init() {
        mRlTitleLay.setVisibility(View.GONE);

        setLoadMoreEnable(false);
        setRefreshEnable(false);
        mViewHolder = new ViewHolder(mRootView);
        // The fragment itself is the listener, and its onClick dispatches on the view id.
        mViewHolder.llReport.setOnClickListener(this);
        mAdapter = new MsgMainListAdapter(this);
        initData();
    }

    public void setUseType(int type) {
        mCurUseType = type;
    }

    public void setIsReport(boolean isReport) {
        this.isReport = isReport;
    }

    private void initData() {
        // For example, type 1, which MsgCQMainFragment gives its second tab, takes the else
        // branch. The placeholder shows and lvMsgList never receives mAdapter.
        if (mCurUseType == 0) {
            mViewHolder.llMsgNone.setVisibility(View.GONE);
            mViewHolder.lvMsgList.setAdapter(mAdapter);
        } else {
            mViewHolder.llMsgNone.setVisibility(View.VISIBLE);
        }
        if (isReport) {
            mViewHolder.llReport.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.llReport.setVisibility(View.GONE);
        }
    }

    private ArrayList<MsgIllegalBean> getDataList() {
        list.add(new MsgIllegalBean(false, "远程限位违章", "川A 146516546", "#1", "2012/08/08"));
        list.add(new MsgIllegalBean(true, "远程限位违章", "川B 146516546", "#2", "2012/08/07"));
        list.add(new MsgIllegalBean(false, "远程限位违章", "川C 146516546", "#3", "2012/08/06"));
        list.add(new MsgIllegalBean(true, "远程限位违章", "川D 146516546", "#4", "2012/08/05"));
        return list;
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first so the base fragment can handle its own ids. Any id other than
        // ll_report falls through the switch with no action here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_report: {
                IntentUtils.getInstance().openActivity(getContext(), EverydayReportActivity2.class);
                break;
            }
        }
    }

    public void onClickItem(int position) {

    }

    public boolean onItemLongClickList(View view, int position) {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_msg_illegal;
    }

    /**
     * Caches lookups from mRootView. findViewById returns null for an id absent from
     * fragment_msg_illegal, and a cast of null succeeds, so a missing ll_report fails only at
     * setOnClickListener in init.
     */
    static class ViewHolder {
        LinearLayout llMsgNone;
        ListView lvMsgList;
        TextView tvReportTime;
        LinearLayout llReport;

        public ViewHolder(View rootView) {
            llMsgNone = (LinearLayout) rootView.findViewById(R.id.ll_msg_none);
            lvMsgList = (ListView) rootView.findViewById(R.id.lv_msg_list);
            tvReportTime = (TextView) rootView.findViewById(R.id.tv_report_time);
            llReport = (LinearLayout) rootView.findViewById(R.id.ll_report);
        }
    }

}
