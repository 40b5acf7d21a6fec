/*
 * Shows the list of test blocks for one sample type within a project. initView reads the sample
 * type, project name and project ID from the intent, falls back to the stored user info for a
 * missing project ID, and sets the title. initData attaches an empty adapter and sends the
 * request, and a pull-to-refresh sends the same request again. Load-more is switched off, so each
 * request replaces the whole list. dataBack handles tag 1 by filling the list and total count, or
 * by showing the no-data panel.
 */
package com.veltator.zhihuiyun.work.concrete.sample_type;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkTypeSampleListAdapter;
import com.veltator.zhihuiyun.bean.SampleTypeBlockListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CompressionSampleListActivity extends AbsNavBaseActivity {
    /**
     * Intent extra key for the sample type. The value is used as the title prefix, is passed to
     * the adapter, and is sent as "sampleName" in the request.
     */
    public static final String SAMPLE_TYPE = "sampleType";
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;

    private String sampleType;
    private WorkTypeSampleListAdapter mAdapter;
    private String projectName;
    private String projectID;

    @Override
    protected void initView() {
        //关闭上拉加载
        setLoadMoreEnable(false);
        // Each extra may be absent, in which case its field is null.
        sampleType = getIntent().getStringExtra(SAMPLE_TYPE);
        projectName = getIntent().getStringExtra("projectName");
        projectID = getIntent().getStringExtra("projectID");
        // Only a null ID triggers the fallback; an empty string from the intent is kept as is.
        if (projectID == null) {
            projectID = UserInfoManger.getUserInfo(this).getProjectID();
        }
        // For sampleType "X" the title becomes "X-试块列表"; null or empty gives the bare "试块列表".
        if (TextUtils.isEmpty(sampleType)) {
            setTitle("试块列表");
        } else {
            setTitle(sampleType + "-试块列表");
        }

        tvNoData.setText("没有样品数据");
    }

    @Override
    protected void initData() {
        // The adapter starts with no rows and is filled later by setData once dataBack receives
        // the response.
        mAdapter = new WorkTypeSampleListAdapter(this, sampleType);
        lvList.setAdapter(mAdapter);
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

    /**
     * Builds the request body; ProjectId is added only when an ID is known.
     */
    private void requestData() {
        JSONObject object = new JSONObject();
        try {
            if (projectID != null) {
                object.put("ProjectId", projectID);
            }
            object.put("sampleName", sampleType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // Tag 1 here must match the case in dataBack that parses SampleTypeBlockListBean.
        HttpRequest.getInstance().getSampleTypeList(getApplicationContext(), this, object, 1);
    }

    @Override
    public void dataBack(String result, int dataTag) {
        // A failed response returns before any view is touched, so rows already shown stay as they
        // were.
        if (StringUtil.requestIsFail(result)) {
            showToast("数据请求失败");
            return;
        }
        switch (dataTag) {
            case 1:
                SampleTypeBlockListBean bean = com.alibaba.fastjson.JSONObject.parseObject(result, SampleTypeBlockListBean.class);
                // A null bean, a null result or an empty result all lead to the no-data panel.
                if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                    lvList.setVisibility(View.VISIBLE);
                    llTotal.setVisibility(View.VISIBLE);
                    linNoData.setVisibility(View.GONE);
                    setData(bean);
                } else {
                    linNoData.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void setData(SampleTypeBlockListBean bean) {
        // The total is the row count of this response, so 3 result entries show "3".
        tvTotal.setText(String.valueOf(bean.getResult().size()));
        mAdapter.setListData(bean.getResult());
        // The adapter's new list is not drawn until it is notified.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_work_type_sample;
    }

}
