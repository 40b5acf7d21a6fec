/*
 * Shows temperature statistics for a date range chosen in a start and end date picker. When the
 * start and end dates are the same day, it asks HttpRequest for per-hour readings (request code 1)
 * and draws them on the area chart along with a coloured average; otherwise it asks for per-day
 * averages (request code 2) and draws them on the line chart. The response comes back through
 * dataBack or errorBack carrying the same code, which picks the parser and the chart. The two date
 * TextViews are the shared state: request reads them, and the picker callback rewrites them before
 * requesting again.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.StatisticsSameAverageTempBean;
import com.veltator.zhihuiyun.bean.StatisticsSameTempBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.view.chartView.AreaChartView;
import com.veltator.zhihuiyun.view.chartView.LineChartView;
import com.veltator.zhihuiyun.widget.StartAndEndDatePicker;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xclcharts.chart.AreaData;
import org.xclcharts.chart.LineData;

public class StatisticsFourthDetailActivity extends AbsNavBaseActivity {
    @BindView(R.id.tv_temp_num)
    TextView tvTempNum;
    @BindView(R.id.ll_ave)
    LinearLayout llAve;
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

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.cv_area)
    AreaChartView cvArea;
    @BindView(R.id.cv_line)
    LineChartView cvLine;
    @BindView(R.id.sv_total)
    ScrollView svTotal;

    /**
     * Built in initDatePicker during initData; onViewClicked depends on it already existing.
     */
    private StartAndEndDatePicker mDatePicker;

    private int times = 0;


    @Override
    protected int getLayout() {
        return R.layout.activity_work_statistics_fourth_detail;
    }

    @Override
    protected void initView() {
        setTitle("同养温度统计");
        setLoadMoreEnable(false);
        // Both charts are set to draw their item labels in white.
        cvArea.setShowItemLabel(true, Color.WHITE);
        cvLine.setShowItemLabel(true, Color.WHITE);

    }

    @Override
    protected void initData() {
        // Both ends default to today, so the first request always takes the same-day path with
        // request code 1.
        String currDate = DateUtil.getCurrDate("yyyy-MM-dd");
        dateBegin.setText(currDate);
        dateEnd.setText(currDate);
        initDatePicker();
        request();
        cvLine.setDateLabels(DateUtil.getDateLabels(dateBegin.getText().toString(), dateEnd.getText().toString(), false, 1));
        cvArea.setDateLabels(DateUtil.getDateLabels(dateBegin.getText().toString(), dateEnd.getText().toString(), true, 1));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        // A pull to refresh re-sends the request for whatever range the date fields currently
        // show.
        request();
    }

    private void request() {
        // A comparison result of 0 means both fields hold the same day. With begin equal to end,
        // the area chart is shown and code 1 is sent; with begin one day before end, the line
        // chart is shown and code 2 is sent. Only one chart is visible at a time.
        if (DateUtil.dateCompare(dateBegin.getText().toString(), dateEnd.getText().toString()) == 0) {
            cvArea.setVisibility(View.VISIBLE);
            cvLine.setVisibility(View.GONE);
            requestData();
        } else {
            cvArea.setVisibility(View.GONE);
            cvLine.setVisibility(View.VISIBLE);
            requestAveData();
        }
    }

    private void requestData() {
        JSONObject object = new JSONObject();
        try {
            object.put("startTime", dateBegin.getText().toString());
            object.put("endTime", dateEnd.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // Request code 1 is passed back as requestCode in dataBack or errorBack and selects the
        // per-hour handling.
        HttpRequest.getInstance().getStatisticsCoBreedTemperature(getApplicationContext(), this, object, 1);
    }

    private void requestAveData() {
        JSONObject object = new JSONObject();
        try {
            object.put("startTime", dateBegin.getText().toString());
            object.put("endTime", dateEnd.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // Request code 2 selects the per-day average handling in the callbacks.
        HttpRequest.getInstance().getStatisticsCoBreedAverageTemperature(getApplicationContext(), this, object, 2);
    }

    /**
     * Empty-state for the area chart: one series with no values and the fixed axis values 40, 0
     * and 5 in degrees Celsius.
     */
    private void setChartNoData1() {
        LinkedList<AreaData> AreaDataSeries = new LinkedList<AreaData>();
        AreaDataSeries.add(new AreaData("温度", new LinkedList<Double>(), Color.rgb(0, 153, 102), Color.rgb(0, 153, 102)));
        cvArea.setData(AreaDataSeries);
        cvArea.setAxis(40d, 0d, 5d, null, "℃");
        cvArea.noData(false);
    }

    /**
     * Empty-state for the line chart, using the same series name, colour and fixed axis values as
     * the area chart.
     */
    private void setChartNoData2() {
        LinkedList<LineData> areaDataSeries = new LinkedList<LineData>();
        areaDataSeries.add(new AreaData("温度", new LinkedList<Double>(), Color.rgb(0, 153, 102), Color.rgb(0, 153, 102)));
        MathUtil.getChartRange(null, 9);
        cvLine.setAxis(40d, 0d, 5d, null, "℃");
        cvLine.setData(areaDataSeries);
        cvLine.noData(false);
    }


    @Override
    public void errorBack(String response, int requestCode) {
        // Request codes other than 1 and 2 are ignored, so neither chart changes.
        switch (requestCode) {
            case 1:
                setChartNoData1();
                break;
            case 2:
                setChartNoData2();
                break;
        }
    }

    @Override
    public void dataBack(String response, int requestCode) {
        // A failed response is routed through errorBack so that the chart for that request code
        // falls back to its empty state, and then a toast is shown.
        if (StringUtil.requestIsFail(response)) {
            errorBack(response, requestCode);
            showToast("数据请求失败");
            return;
        }

        switch (requestCode) {
            case 1:
                StatisticsSameTempBean bean1 = com.alibaba.fastjson.JSONObject.parseObject(response, StatisticsSameTempBean.class);
                // Any null link in the chain or an empty temperature list counts as no data, which
                // keeps setData from dereferencing a missing result.
                if (bean1 == null || bean1.getResult() == null || bean1.getResult().getTemperatrue() == null || bean1.getResult().getTemperatrue().size() <= 0) {
                    setChartNoData1();
                } else {
                    setData(bean1);
                }
                break;
            case 2:
                StatisticsSameAverageTempBean bean2 = com.alibaba.fastjson.JSONObject.parseObject(response, StatisticsSameAverageTempBean.class);
                // The average response holds a plain list, so a null or empty result list is the
                // only no-data case here.
                if (bean2 == null || bean2.getResult() == null || bean2.getResult().size() <= 0) {
                    setChartNoData2();
                } else {
                    setData1(bean2);
                }
                break;
        }
    }


    /**
     * Each result entry adds its day as an x label and its temperature value as a point, in
     * response order, so labels and values stay index-aligned.
     */
    private void setData1(StatisticsSameAverageTempBean bean){
        LinkedList<String> laberX = new LinkedList<>();
        LinkedList<LineData> AreaDataSeries = new LinkedList<LineData>();
        LinkedList<Double> values = new LinkedList<>();
        for (StatisticsSameAverageTempBean.ResultBean resultBean : bean.getResult()) {
            laberX.add(resultBean.getDay());
            values.add(Double.valueOf(resultBean.getTemperatureValue()));
        }
        AreaDataSeries.add(new AreaData("温度", values, Color.rgb(30, 126, 85), Color.rgb(30, 126, 85)));
        // getChartRange derives the axis from the values with 9 as its second argument; its three
        // entries are passed to setAxis in the same slots as the fixed 40, 0 and 5, which are used
        // when it returns null.
        List<Double> chartRange = MathUtil.getChartRange(values, 9);
        if (chartRange == null) {
            cvLine.setAxis(40d, 0d, 5d, null, "℃");
        } else {
            cvLine.setAxis(chartRange.get(0), chartRange.get(1), chartRange.get(2), null, "℃");
        }
        cvLine.setShowLegend(false);
        cvLine.setLabels(laberX);
        cvLine.setData(AreaDataSeries);
        // draw is called last, after the axis, labels and data have all been set.
        cvLine.draw();
    }


    private void setData(StatisticsSameTempBean bean) {
        // The average is shown with a degree sign. The range check is strict: 20.5 gets the green
        // background, while 18, 22 or 25 get red.
        tvTempNum.setText(bean.getResult().getAverageTemperature() + "℃");
        if (bean.getResult().getAverageTemperature() > 18 && bean.getResult().getAverageTemperature() < 22) {
            tvTempNum.setBackgroundColor(Color.rgb(30, 126, 85));
        } else {
            tvTempNum.setBackgroundColor(Color.RED);
        }
        LinkedList<String> laberX = new LinkedList<>();
        LinkedList<AreaData> AreaDataSeries = new LinkedList<AreaData>();
        LinkedList<Double> values = new LinkedList<>();

        // One point per hourly reading, with the hour string as its x label.
        for (StatisticsSameTempBean.ResultBean.TemperatrueBean resultBean : bean.getResult().getTemperatrue()) {
            laberX.add(resultBean.getHour());
            values.add(Double.valueOf(resultBean.getTemperatureValue()));
        }
        AreaDataSeries.add(new AreaData("温度", values, Color.rgb(30, 126, 85), Color.rgb(30, 126, 85)));
        List<Double> chartRange = MathUtil.getChartRange(values, 9);
        if (chartRange == null) {
            cvArea.setAxis(40d, 0d, 5d, null, "℃");
        } else {
            cvArea.setAxis(chartRange.get(0), chartRange.get(1), chartRange.get(2), null, "℃");
        }
        cvArea.setShowLegend(false);
        cvArea.setLabels(laberX);
        cvArea.setData(AreaDataSeries);
        cvArea.draw();
    }


    @OnClick(R.id.btn_date)
    public void onViewClicked() {
        // The picker opens preset to the range currently shown.
        mDatePicker.show(dateBegin.getText().toString(), dateEnd.getText().toString());
    }

    private void initDatePicker() {
        // Captured once when the picker is built; every later selection is compared with this
        // value, not with the date at the time of the pick.
        String currDate = DateUtil.getCurrDate("yyyy-MM-dd");
        // The lambda parameters shadow the fields, so the fields are reached through this.
        mDatePicker = new StartAndEndDatePicker(this, (dateBegin, dateEnd) -> {
            this.dateBegin.setText(dateBegin);
            this.dateEnd.setText(dateEnd);
            // Only a range whose start and end are both today counts as today. It hides the date
            // row and shows the today label and average box; any other range shows the date row
            // and hides the average box. tvToday becomes INVISIBLE rather than GONE, so it still
            // takes up its space in the layout.
            if (DateUtil.dateCompare(this.dateBegin.getText().toString(), currDate) == 0 && DateUtil.dateCompare(this.dateEnd.getText().toString(), currDate) == 0) {
                //今日
                llData.setVisibility(View.GONE);
                tvToday.setVisibility(View.VISIBLE);
                llAve.setVisibility(View.VISIBLE);
                tvName.setText("今日温度统计");
            } else {
                llData.setVisibility(View.VISIBLE);
                tvToday.setVisibility(View.INVISIBLE);
                llAve.setVisibility(View.GONE);
                tvName.setText("平均温度统计");
            }
            // The new request is sent and then both charts get date labels for the new range,
            // matching what initData does on first load.
            request();
            cvLine.setDateLabels(DateUtil.getDateLabels(this.dateBegin.getText().toString(), this.dateEnd.getText().toString(), false, 1));
            cvArea.setDateLabels(DateUtil.getDateLabels(this.dateBegin.getText().toString(), this.dateEnd.getText().toString(), true, 1));
        }, "2019-01-01", "2029-12-31");

        mDatePicker.setIsLoop(true);
    }
}
