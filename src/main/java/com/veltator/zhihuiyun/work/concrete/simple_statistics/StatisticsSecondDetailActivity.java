/*
 * Shows temperature and humidity statistics for one project over a chosen date range: a header
 * with two values colored by threshold, and below it two fragments that the radio group swaps
 * between. The project id and title come from the launching intent, falling back to the logged-in
 * user's project and a fixed title. Each call to request() (after initData, on base refresh, and
 * after a range is picked) sends one HTTP call whose answer comes back through dataBack with flag
 * 1. It also rebuilds the fragment pair, using single-day fragments when start equals end and
 * multi-day ones otherwise. Index 0 of fragmentArray holds temperature and index 1 humidity;
 * switchFragment adds each fragment once, then only shows or hides it, while currFragment tracks
 * the one on screen.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.StatisticsStandardRealTimeBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.widget.StartAndEndDatePicker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 温度/湿度统计
 *
 */
public class StatisticsSecondDetailActivity extends AbsNavBaseActivity {
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_wet)
    TextView tvWet;
    @BindView(R.id.count_temp)
    TextView countTemp;
    @BindView(R.id.count_humidity)
    TextView countHumidity;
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
    @BindView(R.id.rbtn_temp)
    RadioButton rbtnTemp;
    @BindView(R.id.rbtn_wet)
    RadioButton rbtnWet;
    @BindView(R.id.mRadioGroup_statistics)
    RadioGroup mRadioGroupStatistics;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.sv_total)
    ScrollView svTotal;

    private String projectID;
    private String projectName;

    private StartAndEndDatePicker mDatePicker;

    /**
     * fm, fragmentArray and currFragment are filled by request() and read by checked(), so
     * checked() needs request() to have run first.
     */
    private FragmentManager fm;
    private Fragment[] fragmentArray;
    private Fragment toFragment, currFragment;
    private int times = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_statistics_sencend_detail;
    }

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        projectName = getIntent().getStringExtra("projectName");
        projectID = getIntent().getStringExtra("projectID");
        // A missing extra leaves the field null, so the logged-in user's project is used instead.
        if (projectID == null) {
            projectID = UserInfoManger.getUserInfo(this).getProjectID();
        }

        if (projectName == null) {
            projectName = "标养室温/湿度统计";
        }
        setTitle(projectName);
    }

    @Override
    public void onBaseRefresh() {

        // A refresh reruns the full request, which also throws away and rebuilds both fragments
        // for the current range.
        super.onBaseRefresh();
        request();
    }

    @Override
    protected void initData() {
        // Both ends start on today, so the first request() takes the single-day fragment path.
        String currDate = DateUtil.getCurrDate("yyyy-MM-dd");
        dateBegin.setText(currDate);
        dateEnd.setText(currDate);
        initDatePicker();
        request();
    }

    private void request() {
        requestData();
        // The fragments of the range shown before, or those restored after recreation, go.
        FragmentUtils.removeAll(getSupportFragmentManager(), R.id.fl_container);
        // Clearing currFragment makes the next switchFragment treat nothing as shown, so the new
        // temperature fragment is added instead of being compared with a removed one.
        currFragment = null;
        // For example, 2020-05-01 to 2020-05-01 compares as 0 and gets the single-day fragments,
        // while 2020-05-01 to 2020-05-03 gets the multi-day ones.
        if (DateUtil.dateCompare(dateBegin.getText().toString(), dateEnd.getText().toString()) == 0) {
            initFragment();
        } else {
            initMultiFragment();
        }
        // If the temperature button was not checked, setChecked fires the group listener, which
        // already calls checked(0); the call after it then finds from == to and returns. If it was
        // checked, no event fires and only the explicit call shows the fragment.
        rbtnTemp.setChecked(true);
        checked(0);
    }

    /**
     * Each fragment gets the project id and both date strings through setValue before it is added,
     * so the range is fixed until request() builds new instances.
     */
    private void initFragment() {
        Fragment tempFragment = new SampleTempFragment();
        ((SampleTempFragment) tempFragment).setValue(projectID, dateBegin.getText().toString(), dateEnd.getText().toString());
        Fragment wetFragment = new SampleWetFragment();
        ((SampleWetFragment) wetFragment).setValue(projectID, dateBegin.getText().toString(), dateEnd.getText().toString());
        fragmentArray = new Fragment[]{tempFragment, wetFragment};
        fm = getSupportFragmentManager();
    }

    private void initMultiFragment() {
        Fragment tempFragment = new SampleTempMultiFragment();
        ((SampleTempMultiFragment) tempFragment).setValue(projectID, dateBegin.getText().toString(), dateEnd.getText().toString());
        Fragment wetFragment = new SampleWetMultiFragment();
        ((SampleWetMultiFragment) wetFragment).setValue(projectID, dateBegin.getText().toString(), dateEnd.getText().toString());
        fragmentArray = new Fragment[]{tempFragment, wetFragment};
        fm = getSupportFragmentManager();
    }

    @Override
    protected void initEvent() {
        // Radio button ids map to indices in fragmentArray: temperature is 0 and humidity is 1.
        mRadioGroupStatistics.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbtn_temp:
                    checked(0);
                    break;
                case R.id.rbtn_wet:
                    checked(1);
                    break;
                default:
                    break;
            }
        });
        checked(0);
    }

    private void requestData() {
        JSONObject object = new JSONObject();
        try {
            // When both the intent and the user info give no project, the projectId key is left
            // out of the body rather than sent as null.
            if (projectID != null) {
                object.put("projectId", projectID);
            }
            object.put("startTime", dateBegin.getText().toString());
            object.put("endTime", dateEnd.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // The trailing 1 is the flag that dataBack checks to recognise this response.
        HttpRequest.getInstance().getStatisticsTemperatureHumidity(getApplicationContext(), this, object, 1);
    }

    @Override
    public void dataBack(String result, int flag) {
        // On failure the toast is shown and the header keeps its previous values.
        if (StringUtil.requestIsFail(result)) {
            errorBack(result, flag);
            showToast("数据请求失败");
            return;
        }

        if (flag == 1) {
            StatisticsStandardRealTimeBean bean = com.alibaba.fastjson.JSONObject.parseObject(result, StatisticsStandardRealTimeBean.class);
            // The header is updated only when the abnormal-alarm list is present and non-empty;
            // otherwise text and colors stay as they were.
            if (bean != null && bean.getResult() != null && bean.getResult().getAbnormalAlarm() != null && bean.getResult().getAbnormalAlarm().size() > 0) {
                setData(bean);
            }
        }
    }

    /**
     * 设置数据
     */
    private void setData(StatisticsStandardRealTimeBean bean) {
        // Temperature is green only within 18 to 22 inclusive: for example 20 is green, while 23
        // or 17.5 are red.
        if (bean.getResult().getTemperatureValue() > 22
                || bean.getResult().getTemperatureValue() < 18) {
            tvTemp.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            tvTemp.setTextColor(ContextCompat.getColor(this, R.color.green));
        }

        // Humidity is red only below 95: for example 94 is red, while 95 or higher is green.
        if (bean.getResult().getHumidityValue() < 95) {
            tvWet.setTextColor(ContextCompat.getColor(this, R.color.red));
        }else{
            tvWet.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        tvTemp.setText(bean.getResult().getTemperatureValue() + "℃");
        tvWet.setText(bean.getResult().getHumidityValue() + "%");
    }

    @Override
    public void errorBack(String result, int flag) {
    }

    /**
     * Storing toFragment as currFragment after the switch lets the next call hide it.
     */
    private void checked(int i) {
        toFragment = fragmentArray[i];
        switchFragment(currFragment, toFragment);
        currFragment = toFragment;
    }

    public void switchFragment(Fragment from, Fragment to) {
        // Selecting the tab that is already shown does nothing.
        if (from == to) {
            return;
        }

        if (to == null) {
            return;
        }

        // A fragment is added to the container only on its first showing; after that it is only
        // shown or hidden, so its state is kept while the tab changes.
        if (!to.isAdded()) {  // 先判断是否被add过
            // 隐藏当前的fragment，add下一个到Activity中
            if (from != null) {
                FragmentUtils.hide(from);
            }
            FragmentUtils.add(fm, toFragment, R.id.fl_container);
        } else {
            // 隐藏当前的fragment，显示下一个
            if (from != null) {
                FragmentUtils.showHide(to, from);
            } else {
                FragmentUtils.show(to);
            }
        }
    }

    @OnClick(R.id.btn_date)
    public void onViewClicked() {
        mDatePicker.show(dateBegin.getText().toString(), dateEnd.getText().toString());
    }

    /**
     * 初始化Picker
     */
    private void initDatePicker() {
        String currDate = DateUtil.getCurrDate("yyyy-MM-dd");
        // The callback writes the picked dates into the two labels first, because request() and
        // the fragments read the range back from those labels.
        mDatePicker = new StartAndEndDatePicker(this, (String beginTime, String stopTime) -> {
            dateBegin.setText(beginTime);
            dateEnd.setText(stopTime);
            // currDate is taken once, when the picker is built, so "today" here means the day
            // initDatePicker ran; a today-only range shows tvToday and hides llData.
            if (DateUtil.dateCompare(dateBegin.getText().toString(), currDate) == 0
                    && DateUtil.dateCompare(dateEnd.getText().toString(), currDate) == 0) {
                llData.setVisibility(View.GONE);
                tvToday.setVisibility(View.VISIBLE);
            } else {
                llData.setVisibility(View.VISIBLE);
                tvToday.setVisibility(View.INVISIBLE);
            }
            // Each picked range, even one equal to the current range, triggers a new request and
            // fresh fragments.
            request();
        }, "2019-01-01", "2029-12-31");
        mDatePicker.setIsLoop(true);
    }
}
