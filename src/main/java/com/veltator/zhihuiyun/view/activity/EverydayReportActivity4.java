/*
 * Shows a one-day report screen. It takes a yyyy-MM-dd date from the launching intent, or today's
 * date if none is given, hands it to the DataView strip, and lets a date picker choose other days.
 * mCurShowDate is the one piece of shared state: the intent, the picker callback and onSelect all
 * overwrite it, and the report request reads it. When the strip calls onSelect, the screen either
 * shows the empty-state text or sends a report request with code 1. dataBack then parses the reply
 * into TodayReportBean and fills eighteen labels with counts and temperatures.
 */
package com.veltator.zhihuiyun.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.TodayReportBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.views.schedule.DataView;
import com.veltator.zhihuiyun.widget.CustomDatePicker;

import java.util.HashMap;

public class EverydayReportActivity4 extends AbsNavBaseActivity implements DataView.OnSelectDataListener {

    @BindView(R.id.data_view)
    DataView dataView;

    /**
     * The day currently shown, as yyyy-MM-dd. It is sent as the "day" request parameter, so
     * whichever of the intent, the picker or onSelect wrote it last decides which report is
     * fetched.
     */
    private String mCurShowDate;
    /**
     * Built in initDatePicker. The click handler in initEvent dereferences it only when the strip
     * is tapped, so it must exist by then.
     */
    private CustomDatePicker customDatePicker1;
    @BindView(R.id.tv_count_time)
    TextView tvCountTime;
    @BindView(R.id.tv_hunningtu_one)
    TextView tvHunningtuOne;
    @BindView(R.id.tv_hunningtu_two)
    TextView tvHunningtuTwo;
    @BindView(R.id.tv_hunningtu_three)
    TextView tvHunningtuThree;
    @BindView(R.id.tv_hunningtu_four)
    TextView tvHunningtuFour;
    @BindView(R.id.tv_hunningtu_five)
    TextView tvHunningtuFive;
    @BindView(R.id.tv_hunningtu_six)
    TextView tvHunningtuSix;
    @BindView(R.id.tv_hunningtu_seven)
    TextView tvHunningtuSeven;
    @BindView(R.id.tv_hunningtu_eight)
    TextView tvHunningtuEight;
    @BindView(R.id.tv_hunningtu_nine)
    TextView tvHunningtuNine;
    @BindView(R.id.tv_hunningtu_ten)
    TextView tvHunningtuTen;
    @BindView(R.id.tv_hunningtu_eleven)
    TextView tvHunningtuEleven;
    @BindView(R.id.tv_hunningtu_twelve)
    TextView tvHunningtuTwelve;
    @BindView(R.id.tv_hunningtu_thirteen)
    TextView tvHunningtuThirteen;
    @BindView(R.id.tv_hunningtu_fourteen)
    TextView tvHunningtuFourteen;
    @BindView(R.id.tv_hunningtu_fifteen)
    TextView tvHunningtuFifteen;
    @BindView(R.id.tv_hunningtu_sixteen)
    TextView tvHunningtuSixteen;
    @BindView(R.id.tv_hunningtu_seventeen)
    TextView tvHunningtuSeventeen;
    @BindView(R.id.tv_hunningtu_eighteen)
    TextView tvHunningtuEighteen;
    @BindView(R.id.lin_hunningtu_lay)
    LinearLayout linHunningtuLay;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        setRefreshEnable(false);

        setTitle("每日简报");

        dataView.setOnSelectListener(this);

        // A missing or empty extra falls back to the current date, in the same pattern the
        // picker's output is trimmed to.
        mCurShowDate = getIntent().getStringExtra("show_date");
        if (TextUtils.isEmpty(mCurShowDate))
            mCurShowDate = DateUtil.getCurrDate("yyyy-MM-dd");
        // The picker is created between the two DataView calls. No report request is made here;
        // getTodayReport is called only from onSelect.
        dataView.getData(mCurShowDate);
        initDatePicker();
        dataView.changeDate(mCurShowDate);
    }

    @Override
    protected void initEvent() {
        // Opens the picker preset to the current day. The chosen value comes back through the
        // callback built in initDatePicker.
        dataView.getTvClick().setOnClickListener((e) -> customDatePicker1.show(mCurShowDate));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSelect(String mShowDate) {
        // The date is stored before the branch, so a later picker opening starts from this day
        // even when no report is requested.
        mCurShowDate = mShowDate;
        // A comparison result of exactly 1 takes the empty-state path and makes no network call.
        // Any other value shows the report area and requests data.
        if (DateUtil.getTimeCompareSize(mCurShowDate) == 1) {
            scrollview.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            scrollview.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            getTodayReport();
        }
    }


    private void initDatePicker() {
        customDatePicker1 = new CustomDatePicker(this, content -> {
            if (!TextUtils.isEmpty(content)) {
                // Cuts the picker text to end two characters after its last '-'. For a yyyy-MM-dd
                // HH:mm string the last '-' is at index 7, so the end index is 10 and only the
                // date part remains.
                mCurShowDate = content.subSequence(0, content.lastIndexOf("-") + 3).toString();
                // The new day is pushed to the strip rather than requested here; this callback
                // never calls getTodayReport itself.
                dataView.changeDate(mCurShowDate);
            }
        }, "2019-01-01", "2029-12-31");
        // The picker is date-only, which matches the trimming in the callback above.
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(true);
    }

    private void getTodayReport() {
        // The day is the only parameter. Request code 1 is the value dataBack checks to recognise
        // this reply.
        HashMap<String, String> map = new HashMap<>();
        map.put("day", mCurShowDate);
        showLoading("正在查询");
        HttpRequest.getInstance().getTodayReport(getApplicationContext(), this, map, 1);
    }

    @Override
    public void dataBack(String result, int what) {
        // The base handler runs first for every reply, before the failure check can return early.
        super.dataBack(result, what);
        // On a failed request a toast is shown and the labels keep whatever values they showed
        // before.
        if (StringUtil.requestIsFail(result)) {
            showToast("数据请求失败");
            return;
        }
        if (what == 1) {
            TodayReportBean todayReportBean = JSONObject.parseObject(result, TodayReportBean.class);
            // A reply that parses but has no result object also counts as a failure, so setUIData
            // never receives null.
            if (todayReportBean != null && todayReportBean.getResult() != null) {
                setUIData(todayReportBean.getResult());
            } else {
                showToast("数据获取失败");
            }
        }
    }

    private void setUIData(TodayReportBean.ResultBean result) {
        // Each label takes one fixed field of the result plus a unit suffix. Count fields get 块 or
        // 次, and the temperature fields get ℃. Reordering the layout's labels means remapping
        // these lines.
        tvHunningtuOne.setText(result.getMobileNotReturnedSize() + " 块");
        tvHunningtuTwo.setText(result.getOutFrameAgeArrivalSize() + " 块");
        tvHunningtuThree.setText(result.getAbnormalSize() + " 块");
        tvHunningtuFour.setText(result.getTemperatureAnomalySize() + " 次");
        tvHunningtuFive.setText(result.getAbnormalityHumiditySize() + " 次");
        tvHunningtuSix.setText(result.getOpenExceptionSize() + " 次");
        tvHunningtuSeven.setText(result.getClosingExceptionSize() + " 次");
        tvHunningtuEight.setText(result.getImplantSourceCodeSize() + " 块");
        tvHunningtuNine.setText(result.getPutShelvesSize() + " 块");
        tvHunningtuTen.setText(result.getApproachingAgeSize() + " 块");
        tvHunningtuEleven.setText(result.getPendingDetectionSize() + " 块");
        tvHunningtuTwelve.setText(result.getRackOutSize() + " 块");
        tvHunningtuThirteen.setText(result.getDetectedSize() + " 块");
        tvHunningtuFourteen.setText(result.getMaxTemperature() + " ℃");
        tvHunningtuFifteen.setText(result.getMinTemperature() + " ℃");
        tvHunningtuSixteen.setText(result.getStandardFrameAverageTemperature() + " ℃");
        tvHunningtuSeventeen.setText(result.getUnderMaintenanceSize() + " 块");
        tvHunningtuEighteen.setText(result.getSameFrameAverageTemperature() + " ℃");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_everyday_report4;
    }

}
