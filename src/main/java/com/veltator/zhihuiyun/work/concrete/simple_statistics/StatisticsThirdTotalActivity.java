/*
 * Shows device statistics for a start and end date: six device counts at the top, and below them
 * four tabs of MachineStateFragment that each show one device-state result. initData sets both
 * dates to today, builds and hides the four fragments, shows the first tab and calls request.
 * request sends one count query (load type 1) and four state queries (load types 2 to 5), all
 * built from the date TextViews. Answers come back through dataBack or errorBack, keyed by load
 * type, and go either to the top counts or to a fragment in fragmentArray. A new date pick or a
 * base refresh reruns request, and the radio group picks which fragment is visible.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.StatisticsMachineCountBean;
import com.veltator.zhihuiyun.bean.StatisticsMachineStateBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.util.JumpPageUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.widget.StartAndEndDatePicker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the base activity's getLayout, initView, initData, initEvent and onBaseRefresh hooks,
 * passes itself to HttpRequest with a load type, and branches on that same load type in dataBack
 * and errorBack.
 */
public class StatisticsThirdTotalActivity extends AbsNavBaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;

    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.date_begin)
    TextView dateBegin;
    @BindView(R.id.date_end)
    TextView dateEnd;

    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.btn_date)
    ImageView btnDate;

    @BindView(R.id.tv_mahine_in)
    TextView tvMahineIn;
    @BindView(R.id.tv_machine_normal)
    TextView tvMachineNormal;
    @BindView(R.id.tv_machine_same)
    TextView tvMachineSame;
    @BindView(R.id.tv_machine_main)
    TextView tvMachineMain;
    @BindView(R.id.tv_machine_wet)
    TextView tvMachineWet;
    @BindView(R.id.tv_machine_camera)
    TextView tvMachineCamera;

    @BindView(R.id.rbtn_owe)
    RadioButton rbtnOwe;
    @BindView(R.id.rbtn_work)
    RadioButton rbtnWork;
    @BindView(R.id.rbtn_breakdown)
    RadioButton rbtnBreakdown;
    @BindView(R.id.rbtn_rest)
    RadioButton rbtnRest;
    @BindView(R.id.mRadioGroup_statistics)
    RadioGroup mRadioGroupStatistics;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.sv_total)
    ScrollView svTotal;

    /**
     * Holds the target of the latest checked call only until currFragment takes its value.
     */
    private Fragment toFragment;
    /**
     * Null until the first checked call, which lets switchFragment just show the first tab instead
     * of swapping.
     */
    private Fragment currFragment;//表示当前的fragment
    private FragmentManager fm;
    /**
     * Index 0 to 3 is both the tab position used by checked and the slot for state answers, so
     * this must be built before either runs.
     */
    private Fragment fragmentArray[];
    private StartAndEndDatePicker mDatePicker;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_statistics_third_total;
    }

    @Override
    protected void initView() {
        setTitleLayVisibility(View.GONE);
        setLoadMoreEnable(false);
        tvTitle2.setText("设备状态统计");
    }

    @Override
    protected void initData() {
        // Both dates start as today, so the first request covers only the current day; they must
        // be set before request reads them.
        String date = DateUtil.getCurrDate("yyyy-MM-dd");

        dateBegin.setText(date);
        dateEnd.setText(date);

        initDatePicker();
        // fragmentArray must exist before checked(0) and before any answer reaches dataBack or
        // errorBack, so initFragment runs ahead of both.
        initFragment();
        checked(0);
        request();

    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        // Reloads everything with the dates currently shown.
        request();
    }

    /**
     * Builds one JSON body from the displayed dates and sends the count query before DeviceState
     * is first put into it; the same object is then reused for the four state queries.
     */
    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startTime", dateBegin.getText().toString());
            jsonObject.put("endTime", dateEnd.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestData(jsonObject);

        requestMachineState(1, jsonObject);
        requestMachineState(2, jsonObject);
        requestMachineState(3, jsonObject);
        requestMachineState(4, jsonObject);
    }

    /**
     * Tags the shared body with machineState 1 to 4 and sends it as load type machineState + 1;
     * for example state 3 goes out as load type 4, and its answer lands in fragmentArray[2].
     */
    private void requestMachineState(int machineState, JSONObject jsonObject) {
        try {
            jsonObject.put("DeviceState", machineState);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showLoading("正在加载");

        // load types 2..5 map onto fragmentArray[0..3]
        HttpRequest.getInstance().getStatisticsEquipmentState(getApplicationContext(), this,
                jsonObject, 1 + machineState);
    }

    /**
     * Count query for the date range under load type 1; its answer fills the six TextViews through
     * setData.
     */
    private void requestData(JSONObject jsonObject) {
        showLoading("正在加载");

        HttpRequest.getInstance().getStatisticsEquipment(getApplicationContext(), this,
                jsonObject, 1);
    }

    /**
     * For a state load type, passes null to the matching fragment to clear its data; a failed
     * count query (type 1) leaves the top counts as they were.
     */
    @Override
    public void errorBack(String result, int loadType) {
        if (loadType == 2 || loadType == 3 || loadType == 4 || loadType == 5) {
            MachineStateFragment machineStateFragment = (MachineStateFragment) fragmentArray[loadType - 2];
            machineStateFragment.setStateBean(null);
        }
    }

    @Override
    public void dataBack(String result, int loadType) {

        // A result that StringUtil.requestIsFail rejects goes through errorBack and a toast, so
        // the state fragments are reset and nothing is parsed.
        if (StringUtil.requestIsFail(result)) {
            errorBack(result, loadType);
            showToast("数据请求失败");
            return;
        }
        switch (loadType) {
            case 1:
                StatisticsMachineCountBean machineCountBean = JSON.parseObject(result,
                        StatisticsMachineCountBean.class);

                // A missing body or result only resets the in-station count to 0个; the other five
                // counts keep their earlier text.
                if (machineCountBean == null || machineCountBean.getResult() == null) {
                    tvMahineIn.setText("0个");
                } else {
                    setData(machineCountBean);
                }

                break;
            case 2:
            case 3:
            case 4:
            case 5:
                // The cast holds because initFragment fills every slot with a
                // MachineStateFragment.
                MachineStateFragment machineStateFragment = (MachineStateFragment) fragmentArray[loadType - 2];

                StatisticsMachineStateBean stateBean = JSON.parseObject(result,
                        StatisticsMachineStateBean.class);

                // A parsed bean without a result is passed on as null, so the fragment sees null
                // for both empty and failed answers.
                if (stateBean == null || stateBean.getResult() == null) {
                    machineStateFragment.setStateBean(null);
                } else {
                    machineStateFragment.setStateBean(stateBean);
                }
                break;
        }

    }

    /**
     * The caller must have checked that getResult is not null; each count gets the 个 suffix, so a
     * host size of 12 shows as 12个.
     */
    private void setData(StatisticsMachineCountBean machineCountBean) {
        StatisticsMachineCountBean.ResultBean bean = machineCountBean.getResult();
        tvMahineIn.setText(bean.getImplantEquipmentSize() + "个");// 站内设备
        tvMachineMain.setText(bean.getHostSize() + "个");// 主机
        tvMachineNormal.setText(bean.getStandardFrameSize() + "个");// 标准框
        tvMachineWet.setText(bean.getSprayDeviceSize() + "个");// 喷水器
        tvMachineSame.setText(bean.getSameFrameSize() + "个");// 同步框
        tvMachineCamera.setText(bean.getCameraSize() + "个");// 摄像头
    }

    /**
     * Creates the four fragments with setType values 3, 1, 4 and 2 in tab order, removes any
     * fragments already in fl_container, then adds all four and hides each, so checked can show
     * one at a time.
     */
    private void initFragment() {
        MachineStateFragment machineStateFragment1 = new MachineStateFragment();
        machineStateFragment1.setType(3);
        MachineStateFragment machineStateFragment2 = new MachineStateFragment();
        machineStateFragment2.setType(1);
        MachineStateFragment machineStateFragment3 = new MachineStateFragment();
        machineStateFragment3.setType(4);
        MachineStateFragment machineStateFragment4 = new MachineStateFragment();
        machineStateFragment4.setType(2);

        fragmentArray = new Fragment[]{machineStateFragment1, machineStateFragment2, machineStateFragment3,
                machineStateFragment4};
        fm = getSupportFragmentManager();
        FragmentUtils.removeAll(fm, R.id.fl_container);
        for (Fragment fragment : fragmentArray) {
            FragmentUtils.add(fm, fragment, R.id.fl_container);
            FragmentUtils.hide(fragment);
        }
    }

    @Override
    protected void initEvent() {
        // Maps each radio id to its tab index 0 to 3; any other id is ignored.
        mRadioGroupStatistics.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbtn_owe://停滞
                    checked(0);
                    break;
                case R.id.rbtn_work://作业
                    checked(1);
                    break;
                case R.id.rbtn_breakdown://故障
                    checked(2);
                    break;
                case R.id.rbtn_rest://静置
                    checked(3);
                    break;
            }
        });

        // When currFragment is already fragmentArray[0], this changes nothing, because
        // switchFragment returns on equal fragments.
        checked(0);
    }

    /**
     * position must be 0 to 3, and fragmentArray must already be built.
     */
    private void checked(int position) {
        toFragment = fragmentArray[position];
        switchFragment(currFragment, toFragment);
        currFragment = toFragment;
    }

    /**
     * An equal or null target does nothing; with no previous fragment the target is only shown,
     * otherwise the target and then the old fragment are passed to FragmentUtils.showHide.
     */
    public void switchFragment(Fragment fragmentFrom, Fragment fragmentTo) {
        if (fragmentFrom == fragmentTo)
            return;
        if (fragmentTo == null) return;

        if (fragmentFrom != null) {
            FragmentUtils.showHide(fragmentTo, fragmentFrom);
        } else {
            FragmentUtils.show(fragmentTo);
        }
    }

    @OnClick(R.id.tv_right)
    public void onRightClicked() {
        JumpPageUtil.jumpToAllProject(this, 43);
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.btn_date)
    public void onViewClicked() {
        // Opens the picker preset to the dates shown now.
        mDatePicker.show(dateBegin.getText().toString(), dateEnd.getText().toString());
    }

    private void initDatePicker() {
        // currDate is fixed when the picker is built, and every later pick is compared with it.
        final String currDate = DateUtil.getCurrDate("yyyy-MM-dd");

        mDatePicker = new StartAndEndDatePicker(this, (begin, end) -> {
            dateBegin.setText(begin);
            dateEnd.setText(end);

            // Only a range that starts and ends on that day shows tvToday; any other range shows
            // the chosen dates in llData, and INVISIBLE keeps tvToday's space in the layout.
            if (DateUtil.dateCompare(dateBegin.getText().toString(), currDate) == 0
                    && DateUtil.dateCompare(dateEnd.getText().toString(), currDate) == 0) {
                llData.setVisibility(View.GONE);
                tvToday.setVisibility(View.VISIBLE);
            } else {
                llData.setVisibility(View.VISIBLE);
                tvToday.setVisibility(View.INVISIBLE);
            }

            // Reloads the counts and all four states for the new range.
            request();
        }, "2019-01-01", "2029-12-31");

        mDatePicker.setIsLoop(true);
    }
}
