/*
 * Lists audited test-block records fetched from the server and shows how many there are. initData
 * and pull-to-refresh both call requestData, which shows a loading indicator and sends a request
 * with audit status "2" and request code 1. The response arrives in dataBack, which either fills
 * the adapter and the count or switches to the empty view.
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

public class YesCheckTestBlockActivity extends AbsNavBaseActivity {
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
        setTitle("已审核试块");
        // Load-more is off because each response replaces the whole list; pull-to-refresh stays
        // available.
        setLoadMoreEnable(false);
        mAdapter = new YesCheckTestBlockAdapter(this);
        lvTestBlock.setAdapter(mAdapter);
        // The empty-state text is set once here and reused every time dataBack finds no records.
        tvNoData.setText("没有试块数据");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    public void onBaseRefresh() {
        // Refresh reruns the same request, so the list is replaced rather than appended to.
        super.onBaseRefresh();
        requestData();
    }

    private void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // put only throws for an invalid key or value, so with this fixed string pair the
            // catch is not expected to run.
            jsonObject.put("auditStatus","2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // The last argument is the request code that dataBack checks; 1 selects the branch that
        // parses SampleWitnessListBean2.
        HttpRequest.getInstance().PostAuditedStatistics(getApplicationContext(), this, jsonObject, 1);
    }

    @Override
    public void dataBack(String result, int code) {
        // A failed response returns before the code is checked, so the list and empty view keep
        // their previous state.
        if (StringUtil.requestIsFail(result)) {
            showToast("数据请求失败");
            return;
        }
        if (code == 1) {
            SampleWitnessListBean2 sampleWitnessListBean2 = com.alibaba.fastjson.JSONObject.parseObject(result, SampleWitnessListBean2.class);
            // A null bean, a null result or an empty list all lead to the empty view; for example,
            // a result of three records shows the list and sets the total to "3".
            if (null != sampleWitnessListBean2 && null != sampleWitnessListBean2.getResult() && sampleWitnessListBean2.getResult().size() > 0) {
                lvTestBlock.setVisibility(View.VISIBLE);
                linNoData.setVisibility(View.GONE);
                mAdapter.setListData(sampleWitnessListBean2.getResult());
                mAdapter.notifyDataSetChanged();
                // The total is the size of the returned list, not a separate count field from the
                // response.
                tvTotal.setText(sampleWitnessListBean2.getResult().size() + "");
            } else {
                lvTestBlock.setVisibility(View.GONE);
                linNoData.setVisibility(View.VISIBLE);
            }
        }
    }
}
