package com.veltator.zhihuiyun.view.activity;

import android.text.TextUtils;
import android.view.View;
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
 * 今日简报 (the "今日简报" message type of MsgMainTypeFragment): the standard curing room's
 * temperature and humidity of the day and yesterday's detection, and the blocks near or at their
 * age, for a date chosen from the date strip or the picker. A date after today shows the no-data
 * text and is not queried.
 */
public class MsgTodayReportActivity extends AbsNavBaseActivity implements DataView.OnSelectDataListener {

    @BindView(R.id.data_view)
    DataView dataView;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_temperature_time)
    TextView tvTemperatureTime;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;
    @BindView(R.id.tv_block_state)
    TextView tvBlockState;
    @BindView(R.id.tv_detection_time)
    TextView tvDetectionTime;
    @BindView(R.id.tv_detection_state)
    TextView tvDetectionState;
    @BindView(R.id.tv_approaching_age)
    TextView tvApproachingAge;
    @BindView(R.id.tv_out_frame_age)
    TextView tvOutFrameAge;

    /**
     * The date on show, as yyyy-MM-dd; it is sent to the server as "day" and is where the picker
     * opens.
     */
    private String mCurShowDate;
    private CustomDatePicker customDatePicker1;

    @Override
    protected int getLayout() {
        return R.layout.activity_msg_today_report;
    }

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        setRefreshEnable(false);
        setTitle("今日简报");
        dataView.setOnSelectListener(this);
        // The "show_date" extra is optional; when it is missing or empty, the report opens on
        // today.
        mCurShowDate = getIntent().getStringExtra("show_date");
        if (TextUtils.isEmpty(mCurShowDate)) {
            mCurShowDate = DateUtil.getCurrDate("yyyy-MM-dd");
        }
        initDatePicker();
        // reports the date back through onSelect, which queries it
        dataView.changeDate(mCurShowDate);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The picker opens on the date that is showing, not on the last date picked in it.
        dataView.getTvClick().setOnClickListener(v -> customDatePicker1.show(mCurShowDate));
    }

    @Override
    public void onSelect(String date) {
        mCurShowDate = date;
        // Only a result of exactly 1 takes the no-data branch. The scroll view is hidden so the
        // last report shown does not stay on screen.
        if (DateUtil.getTimeCompareSize(mCurShowDate) == 1) {
            scrollview.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            scrollview.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            // Every other result queries again, even for the date already shown.
            getTodayReport();
        }
    }

    private void initDatePicker() {
        // An empty result from the picker is ignored. Picks are limited to the range given below.
        customDatePicker1 = new CustomDatePicker(this, time -> {
            if (!TextUtils.isEmpty(time)) {
                // yyyy-MM-dd HH:mm -> yyyy-MM-dd
                mCurShowDate = time.substring(0, time.lastIndexOf("-") + 3);
                dataView.changeDate(mCurShowDate);
            }
        }, "2019-01-01", "2029-12-31");
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(true);
    }

    private void getTodayReport() {
        HashMap<String, String> map = new HashMap<>();
        map.put("day", mCurShowDate);
        showLoading("正在查询");
        // Request code 1 is the code dataBack checks for this answer.
        HttpRequest.getInstance().getTodayReport(getApplicationContext(), this, map, 1);
    }

    @Override
    public void dataBack(String json, int requestCode) {
        // This runs before the failure check, so the base class sees every answer, failed ones
        // included.
        super.dataBack(json, requestCode);
        if (StringUtil.requestIsFail(json)) {
            showToast("数据请求失败");
            return;
        }
        if (requestCode == 1) {
            TodayReportBean bean = JSONObject.parseObject(json, TodayReportBean.class);
            // A missing result keeps whatever values the previous date left on screen.
            if (bean == null || bean.getResult() == null) {
                showToast("数据获取失败");
                return;
            }
            setUIData(bean.getResult());
        }
    }

    private void setUIData(TodayReportBean.ResultBean result) {
        tvTemperatureTime.setText(DateUtil.stringToDate(result.getTemperatureDateValue(), "yyyy/MM/dd HH:mm", false));
        tvTemperature.setText(withUnit(result.getTemperatureValue(), " ℃"));
        tvHumidity.setText(withUnit(result.getHumidityValue(), " %"));
        tvBlockState.setText(withUnit(result.getBlockState(), ""));
        tvDetectionTime.setText(DateUtil.stringToDate(result.getBlockDateValue(), "yyyy/MM/dd HH:mm", false));
        tvDetectionState.setText(withUnit(result.getDetectionState(), ""));
        tvApproachingAge.setText(withUnit(result.getApproachingAgeSize(), " 块"));
        tvOutFrameAge.setText(withUnit(result.getOutFrameAgeArrivalSize(), " 块"));
    }

    /**
     * A value the server left out shows as "-" rather than "null".
     */
    private static String withUnit(String value, String unit) {
        // The unit is added only to a value that is present; state fields pass an empty unit.
        return TextUtils.isEmpty(value) ? "-" : value + unit;
    }
}
