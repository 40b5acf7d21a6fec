/*
 * Shows today's device status statistics for one project, using the project ID and title passed in
 * the launching intent or falling back to the signed-in user's project and a fixed default title.
 * requestData builds a JSON query limited to the current day and sends it with request code 1, on
 * first load and on each pull-to-refresh. dataBack parses the reply and hands the result to
 * setData. setData sets one status icon for each of four device types and two machine counts, then
 * sorts each machine group into four state buckets. Each bucket's header and rack-number list is
 * shown or hidden by how that bucket compares to the whole group.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkKeepAdapter;
import com.veltator.zhihuiyun.bean.StatisticsMachineStateProjectBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.view.views.NotScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsThirdDetailActivity extends AbsNavBaseActivity {

    /**
     * Screen title; it is filled in initView before setTitle is called.
     */
    private String projectName;

    /**
     * Views bound by ButterKnife from the layout returned by getLayout. The "Normal" views belong
     * to the standard-frame group and the "Same" views to the same-frame group; each state has a
     * header container (ll) and a rack-number list (lv).
     */
    @BindView(R.id.iv_machine_code)
    ImageView ivMachineCode;
    @BindView(R.id.iv_machine_main)
    ImageView ivMachineMain;
    @BindView(R.id.lv_machine_main)
    LinearLayout lvMachineMain;
    @BindView(R.id.iv_machine_wet)
    ImageView ivMachineWet;
    @BindView(R.id.iv_machine_camera)
    ImageView ivMachineCamera;
    @BindView(R.id.tv_machine_normal_num)
    TextView tvMachineNormalNum;
    @BindView(R.id.lv_normal_online)
    NotScrollListView lvNormalOnline;
    @BindView(R.id.ll_normal_on)
    LinearLayout llNormalOn;
    @BindView(R.id.lv_normal_offline)
    NotScrollListView lvNormalOffline;
    @BindView(R.id.ll_normal_off)
    LinearLayout llNormalOff;
    @BindView(R.id.lv_normal_owe)
    NotScrollListView lvNormalOwe;
    @BindView(R.id.ll_normal_owe)
    LinearLayout llNormalOwe;
    @BindView(R.id.lv_normal_broke)
    NotScrollListView lvNormalBroke;
    @BindView(R.id.ll_normal_broke)
    LinearLayout llNormalBroke;
    @BindView(R.id.tv_machine_same_num)
    TextView tvMachineSameNum;
    @BindView(R.id.lv_same_online)
    NotScrollListView lvSameOnline;
    @BindView(R.id.ll_same_on)
    LinearLayout llSameOn;
    @BindView(R.id.lv_same_offline)
    NotScrollListView lvSameOffline;
    @BindView(R.id.ll_same_off)
    LinearLayout llSameOff;
    @BindView(R.id.lv_same_owe)
    NotScrollListView lvSameOwe;
    @BindView(R.id.ll_same_owe)
    LinearLayout llSameOwe;
    @BindView(R.id.lv_same_broke)
    NotScrollListView lvSameBroke;
    @BindView(R.id.ll_same_broke)
    LinearLayout llSameBroke;
    @BindView(R.id.sv_total)
    ScrollView svTotal;
    /**
     * Project whose statistics are requested; it stays null only if neither the intent nor the
     * stored user info supplies one.
     */
    private String projectID;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_statistics_third_detail;
    }

    /**
     * Load-more is turned off because the statistics arrive in a single response with no paging.
     */
    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        projectName = getIntent().getStringExtra("projectName");
        projectID = getIntent().getStringExtra("projectID");
        // An intent without a project ID falls back to the signed-in user's project, so the screen
        // still has a project to query.
        if (projectID == null){
            projectID = UserInfoManger.getUserInfo(this).getProjectID();
        }
        // A missing title is replaced with a fixed default so the navigation bar is never left
        // blank.
        if (projectName == null){
            projectName = "设备状态统计";
        }
        setTitle(projectName);
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Pull-to-refresh repeats the same current-day request after the base class has handled the
     * refresh itself.
     */
    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        requestData();
    }

    /**
     * Builds the query and starts the request; the response comes back through dataBack with
     * request code 1.
     */
    private void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If projectID is null, the key is left out and the request carries only the date
            // range.
            if (projectID != null){
                jsonObject.put("projectID",projectID);
            }
            // Start and end are both today's date, so the query covers the current day only.
            String currDate = DateUtil.getCurrDate("yyyy-MM-dd");
            jsonObject.put("startTime",currDate);
            jsonObject.put("endTime",currDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // Request code 1 is the value dataBack checks before it parses the reply.
        HttpRequest.getInstance().getStatisticsProjectEquipmentStatus(getApplicationContext(),this,jsonObject,1);
    }

    /**
     * Handles every response for this screen; a failure goes to errorBack and shows a toast, and
     * only request code 1 is parsed.
     */
    @Override
    public void dataBack(String data, int requestCode) {
        if (StringUtil.requestIsFail(data)){
            errorBack(data, requestCode);
            showToast("数据请求失败");
            return;
        }
        if (requestCode == 1){
            StatisticsMachineStateProjectBean stateBean = com.alibaba.fastjson.JSONObject.parseObject(data, StatisticsMachineStateProjectBean.class);
            // A reply that parses to nothing or has no result sets both counts to zero and leaves
            // the icons and lists unchanged.
            if (stateBean != null && stateBean.getResult() != null){
                setData(stateBean);
            }else {
                tvMachineNormalNum.setText("0个");
                tvMachineSameNum.setText("0个");
            }
        }
    }

    /**
     * Fills the whole screen from one result: four device icons, the two group counts, then the
     * state buckets of each non-empty group.
     */
    private void setData(StatisticsMachineStateProjectBean stateBean) {
        StatisticsMachineStateProjectBean.ResultBean result = stateBean.getResult();
        ivMachineCode.setImageDrawable(FieldTranslateUtils.machineState(this, result.getImplantEquipmentState()));
        ivMachineMain.setImageDrawable(FieldTranslateUtils.machineState(this, result.getHostState()));
        // A null list counts as 0. For example, a group of 7 machines shows as 7 followed by the
        // count unit.
        tvMachineNormalNum.setText((result.getStandardFrameModel() == null ? 0 : result.getStandardFrameModel().size())+"个");
        ivMachineWet.setImageDrawable(FieldTranslateUtils.machineState(this, result.getSprayDeviceState()));
        tvMachineSameNum.setText((result.getSameFrameModel() == null ? 0 : result.getSameFrameModel().size())+"个");
        ivMachineCamera.setImageDrawable(FieldTranslateUtils.machineState(this, result.getCameraState()));
        // Bucket views are only updated for a non-empty group, so an empty or null group leaves
        // its state sections as the layout or an earlier load left them.
        if (result.getSameFrameModel() != null && result.getSameFrameModel().size()>0){
            setSameData(result.getSameFrameModel());
        }
        if (result.getStandardFrameModel() != null && result.getStandardFrameModel().size()>0){
            setStandardData(result.getStandardFrameModel());
        }
    }

    /**
     * Sorts standard-frame machines into online, offline, owing and broken lists of rack numbers,
     * then shows the header and list for each non-empty bucket.
     */
    private void setStandardData(List<StatisticsMachineStateProjectBean.ResultBean.StandardFrameModelBean> standardFrameModel) {
        ArrayList<String> online = new ArrayList<>();
        ArrayList<String> offLine = new ArrayList<>();
        ArrayList<String> owe = new ArrayList<>();
        ArrayList<String> broke = new ArrayList<>();
        for (StatisticsMachineStateProjectBean.ResultBean.StandardFrameModelBean standardFrameModelBean : standardFrameModel) {
            // States 1 to 4 choose the bucket; a machine with any other state goes into none, so
            // the buckets can add up to fewer than the group size.
            switch (standardFrameModelBean.getEquipmentState()){
                case 1:
                    online.add(standardFrameModelBean.getRackNo());
                    break;
                case 2:
                    offLine.add(standardFrameModelBean.getRackNo());
                    break;
                case 3:
                    owe.add(standardFrameModelBean.getRackNo());
                    break;
                case 4:
                    broke.add(standardFrameModelBean.getRackNo());
                    break;
            }
        }
        // When every machine in the group is in this bucket, only the header is shown and the list
        // is hidden. For example, 5 machines all online give the header with no list, while 3
        // online out of 5 give the header with three rack numbers.
        if (online.size() > 0){
            llNormalOn.setVisibility(View.VISIBLE);
            if (online.size() == standardFrameModel.size()){
                lvNormalOnline.setVisibility(View.GONE);
            }else {
                WorkKeepAdapter onlineAdapter = new WorkKeepAdapter(this);
                onlineAdapter.setListData(online);
                lvNormalOnline.setAdapter(onlineAdapter);
                lvNormalOnline.setVisibility(View.VISIBLE);
            }
        }
        // Offline bucket, with the same rule: header always shown, list hidden when it holds the
        // whole group.
        if (offLine.size() > 0){
            llNormalOff.setVisibility(View.VISIBLE);
            if (offLine.size() == standardFrameModel.size()){
                lvNormalOffline.setVisibility(View.GONE);
            }else {
                WorkKeepAdapter onlineAdapter = new WorkKeepAdapter(this);
                onlineAdapter.setListData(offLine);
                lvNormalOffline.setAdapter(onlineAdapter);
                lvNormalOffline.setVisibility(View.VISIBLE);
            }
        }
        // Owing bucket, with the same rule as above.
        if (owe.size() > 0){
            llNormalOwe.setVisibility(View.VISIBLE);
            if (owe.size() == standardFrameModel.size()){
                lvNormalOwe.setVisibility(View.GONE);
            }else {
                WorkKeepAdapter onlineAdapter = new WorkKeepAdapter(this);
                onlineAdapter.setListData(owe);
                lvNormalOwe.setAdapter(onlineAdapter);
                lvNormalOwe.setVisibility(View.VISIBLE);
            }
        }
        // Broken bucket, with the same rule as above.
        if (broke.size() > 0){
            llNormalBroke.setVisibility(View.VISIBLE);
            if (broke.size() == standardFrameModel.size()){
                lvNormalBroke.setVisibility(View.GONE);
            }else {
                WorkKeepAdapter onlineAdapter = new WorkKeepAdapter(this);
                onlineAdapter.setListData(broke);
                lvNormalBroke.setAdapter(onlineAdapter);
                lvNormalBroke.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Same sorting and display rules as setStandardData, applied to the same-frame group and its
     * own views; its list sizes are compared against the same-frame group size.
     */
    private void setSameData(List<StatisticsMachineStateProjectBean.ResultBean.SameFrameModelBean> sameFrameModel) {
        ArrayList<String> online = new ArrayList<>();
        ArrayList<String> offLine = new ArrayList<>();
        ArrayList<String> owe = new ArrayList<>();
        ArrayList<String> broke = new ArrayList<>();
        for (StatisticsMachineStateProjectBean.ResultBean.SameFrameModelBean standardFrameModelBean : sameFrameModel) {
            // Unmatched state codes are dropped here too, exactly as in the standard-frame loop.
            switch (standardFrameModelBean.getEquipmentState()){
                case 1:
                    online.add(standardFrameModelBean.getRackNo());
                    break;
                case 2:
                    offLine.add(standardFrameModelBean.getRackNo());
                    break;
                case 3:
                    owe.add(standardFrameModelBean.getRackNo());
                    break;
                case 4:
                    broke.add(standardFrameModelBean.getRackNo());
                    break;
            }
        }
        if (online.size() > 0){
            llSameOn.setVisibility(View.VISIBLE);
            if (online.size() == sameFrameModel.size()){
                lvSameOnline.setVisibility(View.GONE);
            }else {
                WorkKeepAdapter onlineAdapter = new WorkKeepAdapter(this);
                onlineAdapter.setListData(online);
                lvSameOnline.setAdapter(onlineAdapter);
                lvSameOnline.setVisibility(View.VISIBLE);
            }
        }
        if (offLine.size() > 0){
            llSameOff.setVisibility(View.VISIBLE);
            if (offLine.size() == sameFrameModel.size()){
                lvSameOffline.setVisibility(View.GONE);
            }else {
                WorkKeepAdapter onlineAdapter = new WorkKeepAdapter(this);
                onlineAdapter.setListData(offLine);
                lvSameOffline.setAdapter(onlineAdapter);
                lvSameOffline.setVisibility(View.VISIBLE);
            }
        }
        if (owe.size() > 0){
            llSameOwe.setVisibility(View.VISIBLE);
            if (owe.size() == sameFrameModel.size()){
                lvSameOwe.setVisibility(View.GONE);
            }else {
                WorkKeepAdapter onlineAdapter = new WorkKeepAdapter(this);
                onlineAdapter.setListData(owe);
                lvSameOwe.setAdapter(onlineAdapter);
                lvSameOwe.setVisibility(View.VISIBLE);
            }
        }
        if (broke.size() > 0){
            llSameBroke.setVisibility(View.VISIBLE);
            if (broke.size() == sameFrameModel.size()){
                lvSameBroke.setVisibility(View.GONE);
            }else {
                WorkKeepAdapter onlineAdapter = new WorkKeepAdapter(this);
                onlineAdapter.setListData(broke);
                lvSameBroke.setAdapter(onlineAdapter);
                lvSameBroke.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called from dataBack for a failed reply before the toast is shown; it adds no handling of
     * its own.
     */
    @Override
    public void errorBack(String data, int requestCode) {

    }

}
