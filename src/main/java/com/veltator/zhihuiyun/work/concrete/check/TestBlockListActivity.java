/*
 * Shows a list of test blocks fetched from the server for one detection state, optionally limited
 * to one project. initView reads the state, a save flag and a project id from the intent, and
 * initData creates the adapter with that state. Each onResume and each pull-to-refresh calls
 * requestData, which posts the query. dataBack then parses the reply, keeps only the items whose
 * save value is allowed for the current state and role, and switches between the list with its
 * count and the empty view.
 */
package com.veltator.zhihuiyun.work.concrete.check;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkTestBlockListAdapter;
import com.veltator.zhihuiyun.bean.BlockListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestBlockListActivity extends AbsNavBaseActivity {

    /**
     * Intent extra keys: callers put the detection state (int), the save flag (int) and the
     * project id (String) under them.
     */
    public static final String STATUS = "use_status2";
    public static final String IS_SAVE = "check_is_save2";
    public static final String PROJECT_ID = "project_id";

    @BindView(R.id.lv_test_block)
    ListView lvTestBlock;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;

    private WorkTestBlockListAdapter mAdapter;
    /**
     * Detection state from the intent, 1 when absent; it drives the title, the request body, the
     * adapter and the filter in dataBack.
     */
    private int mUseStatus;
    private int mIsSave;
    private String mProjectId;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_check_block;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        // Only pull-to-refresh is used, because the whole list comes back in one request.
        setLoadMoreEnable(false);
        mUseStatus = getIntent().getIntExtra(STATUS, 1);
        mIsSave = getIntent().getIntExtra(IS_SAVE, 0);
        mProjectId = getIntent().getStringExtra(PROJECT_ID);

        // Only states 1 and 2 set a title and an empty-list text; any other value keeps whatever
        // the layout and base class show.
        switch (mUseStatus) {
            case 1:
                setTitle("待检测-试块列表");
                tvNoData.setText("无待检测试块");
                break;
            case 2:
                setTitle("已检测-试块列表");
                tvNoData.setText("无已检测试块");
                break;
        }
    }

    @Override
    protected void initData() {
        mAdapter = new WorkTestBlockListAdapter(this, mUseStatus);
        lvTestBlock.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than once in initData reloads the list every time the screen
        // comes back to the foreground.
        requestData();
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        requestData();
    }

    private void requestData() {
        JSONObject json = new JSONObject();
        try {
            // Both numbers are sent as strings, so state 2 and flag 0 become "2" and "0";
            // projectId is left out when it is null or empty.
            json.put("detectionState", "" + mUseStatus);
            json.put("IsSave", "" + mIsSave);
            if (!TextUtils.isEmpty(mProjectId))
                json.put("projectId", mProjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // Request code 1 routes the reply to case 1 of dataBack.
        HttpRequest.getInstance().getTestBlockList(getApplicationContext(), this, json, 1);
    }

    @Override
    public void dataBack(String resultXML, int requestCode) {
        if (StringUtil.requestIsFail(resultXML)) {
            showToast("数据请求失败");
            return;
        }
        switch (requestCode) {
            case 1:
                BlockListBean bean = com.alibaba.fastjson.JSONObject.parseObject(resultXML, BlockListBean.class);
                // A reply that does not parse, has no result, or has an empty result shows the
                // empty view and hides both the list and the total.
                if (bean == null || bean.getResult() == null || bean.getResult().size() <= 0) {
                    lvTestBlock.setVisibility(View.GONE);
                    llTotal.setVisibility(View.GONE);
                    linNoData.setVisibility(View.VISIBLE);
                } else {

                    ArrayList<BlockListBean.ResultBean> limitList = new ArrayList<>();
                    // Allowed save values depend on state and role: state 1 keeps 0, 1 and 2 for
                    // role "sy" and 0 and 2 otherwise; state 2 keeps 0, 3 and 4 for role "jc" and
                    // 0 and 4 otherwise; any other state keeps nothing, so the empty view shows.
                    if (mUseStatus == 1) {
                        if (UserInfoManger.CUR_ROLE.equals("sy")) {
                            int[] list_limit = {0, 1, 2};
                            limitList = filterData(bean.getResult(), list_limit);
                        } else {
                            int[] list_limit = {0, 2};
                            limitList = filterData(bean.getResult(), list_limit);
                        }
                    } else if (mUseStatus == 2) {
                        if (UserInfoManger.CUR_ROLE.equals("jc")) {
                            int[] list_limit2 = {0, 3, 4};
                            limitList = filterData(bean.getResult(), list_limit2);
                        } else {
                            int[] list_limit2 = {0, 4};
                            limitList = filterData(bean.getResult(), list_limit2);
                        }
                    }

                    // Filtering can empty a non-empty result, which also ends in the empty view;
                    // the total shows the filtered count, so 5 results of which 3 pass shows 3.
                    if (limitList.size() > 0) {
                        lvTestBlock.setVisibility(View.VISIBLE);
                        llTotal.setVisibility(View.VISIBLE);
                        linNoData.setVisibility(View.GONE);
                        tvTotal.setText(String.valueOf(limitList.size()));
                        mAdapter.setListData(limitList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        lvTestBlock.setVisibility(View.GONE);
                        llTotal.setVisibility(View.GONE);
                        linNoData.setVisibility(View.VISIBLE);
                    }

                }
                break;
        }
    }

    /**
     * 获取所有包含检测状态的试块信息
     *
     * @param list  试块信息数据
     * @param limit 展示的状态类型
     */
    private ArrayList<BlockListBean.ResultBean> filterData(List<BlockListBean.ResultBean> list, int[] limit) {
        // Keeps, in their original order, the items whose getIsSave() equals any entry of limit; a
        // repeated entry in limit changes nothing, and an empty limit returns an empty list.
        ArrayList<BlockListBean.ResultBean> result = new ArrayList<>();
        boolean isContains;
        for (int i = 0; i < list.size(); i++) {
            isContains = false;
            for (int j = 0; j < limit.length; j++) {
                if (list.get(i).getIsSave() == limit[j]) {
                    isContains = true;
                }
            }
            if (isContains) {
                result.add(list.get(i));
            }
        }

        return result;
    }
}
