/*
 * Shows room temperature and humidity statistics for a chosen date range: a total room count, two
 * pie charts of normal versus abnormal rooms, and an area chart of alarm counts per result entry.
 * initData fills both date fields with today, builds the date picker and calls request, which
 * sends two requests tagged with codes 1 and 2. Responses come back through dataBack and
 * errorBack, which use that code to choose setData for the pies, or setAlarmData or setChartNoData
 * for the area chart. The begin and end date TextViews are the shared state: every request reads
 * its range from their text, and the picker callback rewrites them before it requests again.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.StatisticsStandardRoomAlarmBean;
import com.veltator.zhihuiyun.bean.StatisticsStandardRoomStatusBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.JumpPageUtil;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.view.chartView.AreaChartView;
import com.veltator.zhihuiyun.view.chartView.CirclePieChart;
import com.veltator.zhihuiyun.widget.StartAndEndDatePicker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xclcharts.chart.AreaData;

/**
 * 统计总览界面
 */

public class StatisticsSecondTotalActivity extends AbsNavBaseActivity {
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
    @BindView(R.id.tv_normal_num)
    TextView tvNormalNum;
    @BindView(R.id.cv_circle_temp)
    CirclePieChart cvCircleTemp;
    @BindView(R.id.cv_circle_humidity)
    CirclePieChart cvCircleHumidity;
    @BindView(R.id.count_temp)
    TextView countTemp;
    @BindView(R.id.count_humidity)
    TextView countHumidity;
    @BindView(R.id.cv_area)
    AreaChartView cvArea;
    @BindView(R.id.sv_total)
    ScrollView svTotal;

    /**
     * Built in initDatePicker, which initData calls, so onViewClicked depends on initData having
     * run first.
     */
    private StartAndEndDatePicker mDatePicker;

    private int times = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_statistics_sencend_total;
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView()
    {
        // The base navigation title bar is hidden, and tvTitle2 carries the heading instead.
        setTitleLayVisibility(View.GONE);
        setLoadMoreEnable(false);
        tvTitle2.setText("标养室温/湿度统计");
    }

    @Override
    protected void initData() {
        // Both ends of the range start at today in yyyy-MM-dd form, the text that the request
        // bodies and DateUtil.dateCompare later read back.
        final String currDate = DateUtil.getCurrDate("yyyy-MM-dd");
        dateBegin.setText(currDate);
        dateEnd.setText(currDate);
        initDatePicker();
        // request reads its range from the date fields, so the two setText calls above must come
        // first.
        request();
        // The area chart's date labels come from the same range, and the picker callback repeats
        // this step whenever the range changes.
        cvArea.setDateLabels(DateUtil.getDateLabels(dateBegin.getText().toString(), dateEnd.getText().toString(), true, 1));
    }

    @Override
    public void onBaseRefresh()
    {
        super.onBaseRefresh();
        request();
    }

    /**
     * Sends both requests. Each one calls showLoading, and their responses arrive separately, told
     * apart only by the codes 1 and 2 passed to HttpRequest.
     */
    private void request(){
        requestData();
        requestAlarmData();
    }

    /**
     * The body holds only the startTime and endTime strings. JSONObject.put with string keys and
     * string values does not throw here, and the catch only logs, so the request always goes out.
     */
    private void requestData() {
        JSONObject object = new JSONObject();
        try {
            object.put("startTime", dateBegin.getText().toString());
            object.put("endTime", dateEnd.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // Code 1 sends the response to the setData branch of dataBack.
        HttpRequest.getInstance().getStatisticsStandardRoomStatus(getApplicationContext(), this, object, 1);
    }

    private void requestAlarmData() {
        JSONObject object = new JSONObject();
        try {
            object.put("startTime", dateBegin.getText().toString());
            object.put("endTime", dateEnd.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // Code 2 sends the response to the alarm-chart branch of dataBack and errorBack.
        HttpRequest.getInstance().getStatisticsStandardAlarmRecord(getApplicationContext(), this, object, 2);
    }

    /**
     * Resets the area chart to two empty series with the same names and colours that setAlarmData
     * uses, the same fixed axis that setAlarmData falls back to, and the no-data state. It does
     * not call draw.
     */
    private void setChartNoData() {
        List<AreaData> chartData = new LinkedList<>();
        chartData.add(new AreaData("温度异常", new LinkedList<Double>(), ContextCompat.getColor(this, R.color.red), ContextCompat.getColor(this, R.color.red)));
        chartData.add(new AreaData("湿度异常", new LinkedList<Double>(), ContextCompat.getColor(this, R.color.yellow2), ContextCompat.getColor(this, R.color.yellow2)));
        cvArea.setData(chartData);
        cvArea.setAxis(12, 0, 2, null, "次");
        cvArea.noData(true);
    }

    @Override
    public void errorBack(String errorMsg, int errorCode) {
        // Only the alarm request (code 2) has error handling, which clears the area chart. A
        // failed code 1 request leaves the pie charts and room count as they were.
        switch (errorCode) {
            case 2: {
                setChartNoData();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void dataBack(String data, int dataCode) {
        if (StringUtil.requestIsFail(data)) {
            // A failed response goes through errorBack with its own request code, so an alarm
            // failure clears the chart the same way an error callback does, and then a toast is
            // shown.
            errorBack(data, dataCode);
            showToast("数据请求失败");
            return;
        }
        switch (dataCode) {
            case 1: {
                StatisticsStandardRoomStatusBean statisticsStandardRoomStatusBean = com.alibaba.fastjson.JSONObject.parseObject(data, StatisticsStandardRoomStatusBean.class);
                // A null bean or null result skips setData, so the previously shown values stay on
                // screen.
                if (statisticsStandardRoomStatusBean != null && statisticsStandardRoomStatusBean.getResult() != null) {
                    setData(statisticsStandardRoomStatusBean);
                }
            }
            break;
            case 2: {
                StatisticsStandardRoomAlarmBean statisticsStandardRoomAlarmBean = com.alibaba.fastjson.JSONObject.parseObject(data, StatisticsStandardRoomAlarmBean.class);
                if (statisticsStandardRoomAlarmBean != null && statisticsStandardRoomAlarmBean.getResult() != null) {
                    // An empty list must not reach setAlarmData, because Collections.max throws
                    // NoSuchElementException on an empty list.
                    if (statisticsStandardRoomAlarmBean.getResult().size() <= 0) {
                        setChartNoData();
                    } else {
                        setAlarmData(statisticsStandardRoomAlarmBean);
                    }
                } else {
                    setChartNoData();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Adds one label and one count to each series for every result entry, in order, so the labels
     * and both series always have the same length.
     */
    private void setAlarmData(StatisticsStandardRoomAlarmBean statisticsStandardRoomAlarmBean) {
        List<String> chartLabels = new LinkedList<>();
        List<AreaData> chartData = new LinkedList<>();
        List<Double> temperatureAnomalyList = new LinkedList<>();
        List<Double> abnormalityHumidityList = new LinkedList<>();
        for (StatisticsStandardRoomAlarmBean.ResultBean resultBean : statisticsStandardRoomAlarmBean.getResult()) {
            chartLabels.add(resultBean.getHour());
            temperatureAnomalyList.add((double) resultBean.getTemperatureAnomalyRecordSize());
            abnormalityHumidityList.add((double) resultBean.getAbnormalityHumidityRecordSize());
        }
        chartData.add(new AreaData("温度异常", temperatureAnomalyList, ContextCompat.getColor(this, R.color.red), ContextCompat.getColor(this, R.color.red)));
        chartData.add(new AreaData("湿度异常", abnormalityHumidityList, ContextCompat.getColor(this, R.color.yellow2), ContextCompat.getColor(this, R.color.yellow2)));
        List<Double> axisArr;
        // The axis is scaled from the series with the larger peak. For example, a temperature
        // maximum of 5 and a humidity maximum of 9 send the humidity list to getChartRange with 7.
        // On a tie, the humidity list is used.
        if (Collections.max(temperatureAnomalyList) > Collections.max(abnormalityHumidityList)) {
            axisArr = MathUtil.getChartRange(temperatureAnomalyList, 7);
        } else {
            axisArr = MathUtil.getChartRange(abnormalityHumidityList, 7);
        }
        // When getChartRange returns null, the same fixed axis as setChartNoData is used.
        // Otherwise its first three elements are passed to setAxis.
        if (axisArr == null) {
            cvArea.setAxis(12, 0, 2, null, "次");
        } else {
            cvArea.setAxis(axisArr.get(0), axisArr.get(1), axisArr.get(2), null, "次");
        }
        cvArea.setShowLegend(true);
        cvArea.setLabels(chartLabels);
        cvArea.setData(chartData);
        // draw runs last, after the axis, labels and data have all been set.
        cvArea.draw();
    }

    private void setData(StatisticsStandardRoomStatusBean statisticsStandardRoomStatusBean) {
        StatisticsStandardRoomStatusBean.ResultBean resultBean = statisticsStandardRoomStatusBean.getResult();
        this.tvNormalNum.setText(resultBean.getStandardRoomTotalSize() + "间");
        DecimalFormat df = new DecimalFormat("#0.0");
        // tempTotal is a double, so the percentage divisions below use floating point. A total
        // under 1 shows the empty state instead of dividing by zero. For example, 3 abnormal and 9
        // normal give 12, so 3*100/12 = 25.0 produces "3间\n25.0%" and the normal slice shows
        // "9间\n75.0%".
        double tempTotal = resultBean.getNormalTemperatureSize() + resultBean.getTemperatureAnomalySize();
        if (Math.abs(tempTotal) < 1) {
            this.cvCircleTemp.noData();
        } else {
            List<CirclePieChart.PieEntry> mListPie = new ArrayList<>();
            String countAbnormalTemp = resultBean.getTemperatureAnomalySize() + "间" + "\n" + df.format(resultBean.getTemperatureAnomalySize() * 100 / tempTotal) + "%";
            // The abnormal slice gets the orange and red pair and a true final flag, while the
            // normal slice below gets the green pair and false. The humidity chart repeats this
            // pattern.
            mListPie.add(new CirclePieChart.PieEntry("异常", countAbnormalTemp, resultBean.getTemperatureAnomalySize(),
                    Color.rgb(255,153,51), Color.rgb(209,14,5) , true));
            String countNormalTemp = resultBean.getNormalTemperatureSize() + "间" + "\n" + df.format(resultBean.getNormalTemperatureSize() * 100 / tempTotal) + "%";
            mListPie.add(new CirclePieChart.PieEntry("正常", countNormalTemp, resultBean.getNormalTemperatureSize(),
                    Color.rgb(51,255,153), Color.rgb(4,208,106), false));
            this.cvCircleTemp.setPieEntries(mListPie);
            this.cvCircleTemp.draw();
        }
        // Same steps as the temperature chart, using the humidity counts.
        double humidityTotal =  resultBean.getNormalHumiditySize() + resultBean.getAbnormalityHumiditySize();
        if (Math.abs(humidityTotal) < 1) {
            this.cvCircleHumidity.noData();
        } else {
            List<CirclePieChart.PieEntry> mListPie = new ArrayList<>();
            String countAbnormalHumidity = resultBean.getAbnormalityHumiditySize() + "间" + "\n" + df.format(resultBean.getAbnormalityHumiditySize() * 100 / humidityTotal) + "%";
            mListPie.add(new CirclePieChart.PieEntry("异常", countAbnormalHumidity, resultBean.getAbnormalityHumiditySize(),
                    Color.rgb(255,153,51), Color.rgb(209,14,5) , true));
            String countNormalHumidity = resultBean.getNormalHumiditySize() + "间" + "\n" + df.format(resultBean.getNormalHumiditySize() * 100 / humidityTotal) + "%";
            mListPie.add(new CirclePieChart.PieEntry("正常", countNormalHumidity, resultBean.getNormalHumiditySize(),
                    Color.rgb(51,255,153), Color.rgb(4,208,106), false));
            this.cvCircleHumidity.setPieEntries(mListPie);
            this.cvCircleHumidity.draw();
        }
    }


    @OnClick(R.id.tv_right)
    public void onRightClicked() {
        JumpPageUtil.jumpToAllProject(this, 0x2a);
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.btn_date)
    public void onViewClicked() {
        // The picker opens preset to the range currently shown.
        mDatePicker.show(dateBegin.getText().toString(), dateEnd.getText().toString());
    }

    private void initDatePicker() {
        // currDate is captured once, when the picker is built, so the "today" check below keeps
        // comparing against that day for as long as the picker exists.
        final String currDate = DateUtil.getCurrDate("yyyy-MM-dd");
        mDatePicker = new StartAndEndDatePicker(
                this,
                (beginDate, endDate) -> {
                    dateBegin.setText(beginDate);
                    dateEnd.setText(endDate);
                    // When both ends equal today, the range layout is hidden and the today label
                    // is shown. Otherwise the range layout is shown and tvToday goes INVISIBLE, so
                    // it still keeps its space.
                    if (DateUtil.dateCompare(dateBegin.getText().toString(), currDate) == 0 && DateUtil.dateCompare(dateEnd.getText().toString(), currDate) == 0) {
                        llData.setVisibility(View.GONE);
                        tvToday.setVisibility(View.VISIBLE);
                    } else {
                        llData.setVisibility(View.VISIBLE);
                        tvToday.setVisibility(View.INVISIBLE);
                    }
                    // Requests data again for the new range, then relabels the area chart to match
                    // it.
                    request();
                    cvArea.setDateLabels(DateUtil.getDateLabels(dateBegin.getText().toString(), dateEnd.getText().toString(), true, 1));
                },
                "2019-01-01",
                "2029-12-31"
        );
        mDatePicker.setIsLoop(true); // 设置是否循环滚动
    }

}
