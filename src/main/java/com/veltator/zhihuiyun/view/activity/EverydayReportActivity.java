/*
 * Shows a daily report for a chosen date, with three tabs whose section layouts are swapped by a
 * radio group. The date comes from the launching intent or defaults to today. It is kept in
 * mCurShowDate and shared by the date bar, the picker popup and the network request. The date bar
 * reports selections through onSelect, which either shows a no-data notice or requests the report.
 * The reply comes back through dataBack with request id 1 and is written into the tvHunningtu text
 * views.
 */
package com.veltator.zhihuiyun.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * @Description: 每日简报界面
 */
public class EverydayReportActivity extends AbsNavBaseActivity implements DataView.OnSelectDataListener {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_taji)
    RadioButton rbTaji;
    @BindView(R.id.rb_menji)
    RadioButton rbMenji;
    @BindView(R.id.rb_hunningtu)
    RadioButton rbHunningtu;
    @BindView(R.id.tv_taji_one)
    TextView tvTajiOne;
    @BindView(R.id.tv_taji_two)
    TextView tvTajiTwo;
    @BindView(R.id.tv_taji_three)
    TextView tvTajiThree;
    @BindView(R.id.tv_taji_four)
    TextView tvTajiFour;
    @BindView(R.id.tv_taji_five)
    TextView tvTajiFive;
    @BindView(R.id.tv_taji_six)
    TextView tvTajiSix;
    @BindView(R.id.tv_taji_seven)
    TextView tvTajiSeven;
    @BindView(R.id.tv_taji_eight)
    TextView tvTajiEight;
    @BindView(R.id.tv_taji_nine)
    TextView tvTajiNine;
    @BindView(R.id.tv_taji_ten)
    TextView tvTajiTen;
    @BindView(R.id.tv_taji_eleven)
    TextView tvTajiEleven;
    @BindView(R.id.tv_taji_twelve)
    TextView tvTajiTwelve;
    @BindView(R.id.tv_taji_thirteen)
    TextView tvTajiThirteen;
    @BindView(R.id.tv_taji_fourteen)
    TextView tvTajiFourteen;
    @BindView(R.id.tv_taji_fifteen)
    TextView tvTajiFifteen;
    @BindView(R.id.tv_menji_one)
    TextView tvMenjiOne;
    @BindView(R.id.tv_menji_two)
    TextView tvMenjiTwo;
    @BindView(R.id.tv_menji_three)
    TextView tvMenjiThree;
    @BindView(R.id.tv_menji_four)
    TextView tvMenjiFour;
    @BindView(R.id.tv_menji_five)
    TextView tvMenjiFive;
    @BindView(R.id.tv_menji_six)
    TextView tvMenjiSix;
    @BindView(R.id.tv_menji_seven)
    TextView tvMenjiSeven;
    @BindView(R.id.tv_menji_eight)
    TextView tvMenjiEight;
    @BindView(R.id.tv_menji_nine)
    TextView tvMenjiNine;
    @BindView(R.id.tv_menji_ten)
    TextView tvMenjiTen;
    @BindView(R.id.tv_menji_eleven)
    TextView tvMenjiEleven;
    @BindView(R.id.tv_menji_twelve)
    TextView tvMenjiTwelve;
    @BindView(R.id.tv_menji_thirteen)
    TextView tvMenjiThirteen;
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
    @BindView(R.id.tv_count_time)
    TextView tvCountTime;
    @BindView(R.id.lin_taji_lay)
    LinearLayout linTajiLay;
    @BindView(R.id.lin_menji_lay)
    LinearLayout linMenjiLay;
    @BindView(R.id.lin_hunningtu_lay)
    LinearLayout linHunningtuLay;
    @BindView(R.id.data_view)
    DataView dataView;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Currently shown date in yyyy-MM-dd form. It is written by initView, onSelect and the picker
     * callback, and read when the picker opens and when the report is requested.
     */
    private String mCurShowDate;
    /**
     * Created in initDatePicker. The date bar's click listener reads this field only at click
     * time, so initDatePicker must have run before the bar is tapped.
     */
    private CustomDatePicker customDatePicker1;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        setRefreshEnable(false);
        setTitle("每日简报");
        dataView.setOnSelectListener(this);
        mCurShowDate = getIntent().getStringExtra("show_date");
        // A missing or empty show_date extra falls back to today's date, formatted as yyyy-MM-dd
        // to match the picker's trimmed output.
        if (TextUtils.isEmpty(mCurShowDate)) {
            mCurShowDate = DateUtil.getCurrDate("yyyy-MM-dd");
        }
        // The selection listener is registered just above, so any selection the date bar reports
        // from here on reaches onSelect.
        dataView.getData(mCurShowDate);
        initDatePicker();
        dataView.changeDate(mCurShowDate);
    }

    @Override
    protected void initEvent() {
        // Each tab shows exactly one of the three section layouts and hides the other two. Any
        // other id leaves visibility unchanged.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_taji:
                    linTajiLay.setVisibility(View.VISIBLE);
                    linMenjiLay.setVisibility(View.GONE);
                    linHunningtuLay.setVisibility(View.GONE);
                    break;
                case R.id.rb_menji:
                    linTajiLay.setVisibility(View.GONE);
                    linMenjiLay.setVisibility(View.VISIBLE);
                    linHunningtuLay.setVisibility(View.GONE);
                    break;
                case R.id.rb_hunningtu:
                    linTajiLay.setVisibility(View.GONE);
                    linMenjiLay.setVisibility(View.GONE);
                    linHunningtuLay.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });
        // Checked after the listener is attached, so the listener sets the initial visibility to
        // linTajiLay.
        rbTaji.setChecked(true);
        // Opens the picker preset to the date currently shown.
        dataView.getTvClick().setOnClickListener(v -> customDatePicker1.show(mCurShowDate));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_everyday_report;
    }

    @Override
    public void onSelect(String date) {
        mCurShowDate = date;
        // When getTimeCompareSize returns 1, the report is hidden behind tvNoData and no request
        // is made. Any other result shows the report and fetches it for the new date.
        if (DateUtil.getTimeCompareSize(mCurShowDate) == 1) {
            scrollview.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            scrollview.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            getTodayReport();
        }
    }

    /**
     * 选择日期的弹窗
     *
     */
    private void initDatePicker() {
        // The callback cuts the picked string at two characters after its last hyphen. For
        // example, with 2020-05-17 10:30 the last hyphen is at index 7, so the end is 10 and the
        // result is 2020-05-17. The trimmed date is then passed to the date bar.
        customDatePicker1 = new CustomDatePicker(this, date -> {
            if (!TextUtils.isEmpty(date)) {
                mCurShowDate = date.subSequence(0, date.lastIndexOf("-") + 3).toString();
                dataView.changeDate(mCurShowDate);
            }
        }, "2019-01-01", "2029-12-31");
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setDayVisible(View.GONE);
        customDatePicker1.setIsLoop(true); // 允许循环滚动
    }

    /**
     * 查询每日简报
     */
    private void getTodayReport() {
        // The date is sent under the key day. Request id 1 is the tag that dataBack checks to
        // recognise this reply.
        HashMap<String, String> map = new HashMap<>();
        map.put("day", mCurShowDate);
        showLoading("正在查询");
        HttpRequest.getInstance().getTodayReport(getApplicationContext(), this, map, 1);
    }

    @Override
    public void dataBack(String json, int requestId) {
        // The base class handles the reply first. A reply that StringUtil.requestIsFail rejects
        // stops here with a toast, before any parsing.
        super.dataBack(json, requestId);
        if (StringUtil.requestIsFail(json)) {
            showToast("数据请求失败");
            return;
        }
        // Only request id 1 is handled. Replies with other ids are passed to the base class and
        // otherwise ignored.
        if (requestId == 1) {
            // fastjson maps the reply onto TodayReportBean. A null bean or a null result shows a
            // toast and leaves the values already on screen unchanged.
            TodayReportBean todayReportBean = JSONObject.parseObject(json, TodayReportBean.class);
            if (todayReportBean == null || todayReportBean.getResult() == null) {
                showToast("数据获取失败");
                return;
            }
            setUIData(todayReportBean.getResult());
        }
    }

    /**
     * 赋值界面
     *
     */
    private void setUIData(TodayReportBean.ResultBean result) {
        // Writes only the eighteen tvHunningtu rows. Counts get the suffix 块 or 次 and temperatures
        // get ℃, so a count of 5 shows as "5 块".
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
}
