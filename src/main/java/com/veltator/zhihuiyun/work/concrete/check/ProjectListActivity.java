/*
 * Lists projects whose test blocks are pending (status 1) or already tested (status 2), and opens
 * a project's test block list when its row is tapped. The status comes from the launching intent
 * and is sent as "detectionState" on every request. The initial load, pull-refresh and search all
 * go through requestData, which posts to getProjectList with request code 1. The search screen
 * returns its pick via EventBus to onEventSearch. dataBack parses the reply and either fills the
 * adapter or shows the empty panel. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.veltator.zhihuiyun.work.concrete.check;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkProjectListAdapter;
import com.veltator.zhihuiyun.bean.HistorySearchCheckBean;
import com.veltator.zhihuiyun.bean.ProjectListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.JumpPageUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.view.activity.SearchCheckActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>功    能：待检/已检测试块-项目列表</p>
 */
public class ProjectListActivity extends AbsNavBaseActivity {
    /**
     * Intent extra key for the status; 1 titles the screen as pending and 2 as tested.
     */
    public static final String STATUS = "use_status1_test";
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.lv_project)
    ListView lvProject;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    private WorkProjectListAdapter mAdapter;
    private int mUseStatus;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_check_project;
    }

    @Override
    protected void initView() {
        // Needed so onEventSearch can receive picks from the search screen; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // A missing extra falls back to 1; any other value keeps the layout's title and empty text
        // but is still sent as detectionState.
        mUseStatus = getIntent().getIntExtra(STATUS, 1);
        switch (mUseStatus) {
            case 1:
                setTitle("待检测试块-项目列表");
                tvNoData.setText("无未检测项目列表");
                break;
            case 2:
                setTitle("已检测试块-项目列表");
                tvNoData.setText("无已检测项目列表");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        mAdapter = new WorkProjectListAdapter(ProjectListActivity.this);
        lvProject.setAdapter(mAdapter);
        // An empty term means no filter and also clears the search label.
        requestData("");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        // Refresh always drops the current search term, because the empty string clears tvSelect
        // and omits "Search".
        requestData("");
    }

    /**
     * Builds the request body: a null or empty term omits "Search" and blanks the label, and
     * detectionState is always added. The request code 1 passed to getProjectList is the code
     * dataBack checks.
     */
    private void requestData(String searchStr) {
        JSONObject obj = new JSONObject();
        try {
            if (TextUtils.isEmpty(searchStr)) {
                tvSelect.setText("");
            } else {
                obj.put("Search", searchStr);
            }
            // Concatenation sends the status as a string, e.g. 2 becomes "2".
            obj.put("detectionState", "" + mUseStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        HttpRequest.getInstance().getProjectList(getApplicationContext(), this, obj, 1);
    }

    /**
     * Runs on the main thread because it writes to views. The label is set before the request,
     * since dataBack reads it back to hand the term to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearch(HistorySearchCheckBean searchBean) {
        tvSelect.setText(searchBean.getName());
        requestData(searchBean.getName());
    }

    @OnClick({R.id.tv_select})
    public void onClickSearch() {
        // The chosen term comes back later through onEventSearch, not as an activity result.
        IntentUtils.getInstance().openActivity(ProjectListActivity.this, SearchCheckActivity.class);
    }

    @OnItemClick({R.id.lv_project})
    public void onItemClickList(int position) {
        // The adapter item at the tapped position supplies the project id; the current status is
        // forwarded so the next screen shows the same pending or tested blocks.
        ProjectListBean.ResultBean baseBean = mAdapter.getItem(position);
        JumpPageUtil.jumpToTestBlockList(this, mUseStatus, baseBean.getProjectId(), 0);
    }

    @Override
    public void dataBack(String result, int RequestCode) {
        // A failed reply only shows a toast; the list and empty panel keep their previous
        // visibility.
        if (StringUtil.requestIsFail(result)) {
            showToast("数据请求失败");
            return;
        }
        if (RequestCode == 1) {
            ProjectListBean queryProjectBean = com.alibaba.fastjson.JSONObject.parseObject(result, ProjectListBean.class);
            // A null bean, a null result or an empty list all switch to the no-data panel. For
            // example, a result of [] hides the list.
            if (queryProjectBean != null && queryProjectBean.getResult() != null && queryProjectBean.getResult().size() > 0) {
                lvProject.setVisibility(View.VISIBLE);
                linNoData.setVisibility(View.GONE);
                // Uses the trimmed label text, so a reply to a refresh passes an empty term.
                mAdapter.setSearchStr(tvSelect.getText().toString().trim());
                mAdapter.setListData(queryProjectBean.getResult());
                mAdapter.notifyDataSetChanged();
            } else {
                lvProject.setVisibility(View.GONE);
                linNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so EventBus stops delivering search events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
