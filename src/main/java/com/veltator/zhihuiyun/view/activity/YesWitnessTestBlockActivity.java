/*
 * Shows the test block records returned by one audited-statistics request filtered on an audit
 * status. initView sets up the list adapter and the empty-state text. Both the first load
 * (initData) and pull-to-refresh (onBaseRefresh) call requestData, which posts the filter with
 * flag 1. dataBack handles the reply for that flag: it parses it with fastjson into
 * SampleWitnessListBean2 and shows either the list or the no-data layout.
 */
package com.veltator.zhihuiyun.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.YesCheckTestBlockAdapter;
import com.veltator.zhihuiyun.bean.SampleWitnessListBean2;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class YesWitnessTestBlockActivity extends AbsNavBaseActivity {


    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.lv_test_block)
    ListView lvTestBlock;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    private YesCheckTestBlockAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_yes_check_test_block;
    }

    @Override
    protected void initView() {
        setTitle("已见证试块");
        // Paging is turned off because requestData sends no page parameter, so the whole list
        // comes back in one response.
        setLoadMoreEnable(false);
        mAdapter = new YesCheckTestBlockAdapter(this);
        lvTestBlock.setAdapter(mAdapter);
        tvNoData.setText("没有试块数据");
    }

    @Override
    protected void initData() {
        requestData();

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        requestData();
    }

    private void requestData() {
        JSONObject obj = new JSONObject();
        try {
            // The body carries only the status filter; if put fails, the trace is printed and the
            // request still goes out with whatever the object holds.
            obj.put("auditStatus", "8");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showLoading("正在加载");
        // The final argument 1 is the flag that dataBack switches on to recognise this reply.
        HttpRequest.getInstance().PostAuditedStatistics(getApplicationContext(), this, obj, 1);
    }

    @Override
    public void dataBack(String result, int flag) {
        if (StringUtil.requestIsFail(result)) {
            showToast("数据请求失败");
        } else {
            switch (flag) {
                case 1:
                    SampleWitnessListBean2 mListBean = com.alibaba.fastjson.JSONObject.parseObject(result, SampleWitnessListBean2.class);
                    // A null bean, a null result list and an empty list all show the no-data
                    // layout instead of the list.
                    if (mListBean == null || mListBean.getResult() == null || mListBean.getResult().size() == 0) {
                        lvTestBlock.setVisibility(View.GONE);
                        linNoData.setVisibility(View.VISIBLE);
                    } else {
                        lvTestBlock.setVisibility(View.VISIBLE);
                        linNoData.setVisibility(View.GONE);
                        mAdapter.setListData(mListBean.getResult());
                        mAdapter.notifyDataSetChanged();
                        // The total is the size of the list in this reply; for example, 12 records
                        // show "12".
                        tvTotal.setText(mListBean.getResult().size() + "");
                    }


                    break;
            }
        }
    }
}
