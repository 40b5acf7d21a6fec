/*
 * Shows a concrete dashboard of four charts: a circle chart of device status counts per device
 * type, a bar chart of hourly alarm counts, and two line charts of hourly anomaly counts.
 * onCreateView binds and styles the charts, then request sends four HTTP queries for the current
 * time, each tagged with a request type from 1 to 4. Replies come back through dataBack or
 * errorBack, which switch on that type. Each reply either draws the matching chart from parsed
 * data or puts that chart in its empty state.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.HomeAlarmRecord;
import com.veltator.zhihuiyun.bean.HomeMachineStateBean;
import com.veltator.zhihuiyun.bean.HomeSameAlarmBean;
import com.veltator.zhihuiyun.bean.HomeStandardAlarmBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.chartView.BarChartView;
import com.veltator.zhihuiyun.view.chartView.CircleChartView;
import com.veltator.zhihuiyun.view.chartView.LineChartView;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsThirdDetailActivity;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xclcharts.chart.BarData;
import org.xclcharts.chart.LineData;

//混凝土主页第一个
public class ConcreteOneFragment extends AbsBaseFragment {


    @BindView(R.id.imb_more)
    ImageView imbMore;
    @BindView(R.id.cv_circle)
    CircleChartView cvCircle;
    @BindView(R.id.cv_bar)
    BarChartView cvBar;
    @BindView(R.id.cv_line_normal)
    LineChartView cvLineNormal;
    @BindView(R.id.cv_line_same)
    LineChartView cvLineSame;
    /**
     * Kept across view destruction, so a later onCreateView reuses the same inflated tree instead
     * of inflating again.
     */
    public View mRootView;
    /**
     * Set on each bind and released in onDestroyView; unbinding nulls the chart fields, so they
     * cannot be used until the next bind.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens only on the first call; later calls skip it and rebind the cached
        // root, which is needed because onDestroyView cleared the field bindings.
        if (mRootView == null) {
            if (inflater != null) {
                mRootView = inflater.inflate(R.layout.fragment_concrete_one, null);
            }
        }
        // Binding must come before the chart setup below, which dereferences the fields it fills
        // in.
        unbinder = ButterKnife.bind(this, mRootView);
        // The bar chart and both line charts get the same styling and hour labels from DateUtil;
        // the circle chart is configured only when data or the empty state arrives.
        cvBar.setFirstUnitY(true);
        cvBar.setDateLabels(DateUtil.getHourLabels(true, "00"));
        cvBar.setChartLine(true, true);
        cvBar.setChartAxis(true, true, Color.rgb(42, 146, 235));
        cvLineSame.setFirstUnitY(true);
        cvLineSame.setDateLabels(DateUtil.getHourLabels(true, "00"));
        cvLineSame.setChartLine(true, true);
        cvLineSame.setChartAxis(true, true, Color.rgb(42, 146, 235));
        cvLineNormal.setFirstUnitY(true);
        cvLineNormal.setDateLabels(DateUtil.getHourLabels(true, "00"));
        cvLineNormal.setChartLine(true, true);
        cvLineNormal.setChartAxis(true, true, Color.rgb(42, 146, 235));
        // Requests go out only after the charts are bound and styled, since their replies draw
        // into these views.
        request();
        return mRootView;

    }

    /**
     * Builds one parameter object whose start and end are both the current time to the second,
     * then shares it across all four queries.
     */
    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            String time = DateUtil.getCurrDate("yyyy-MM-dd HH:mm:ss");
            jsonObject.put("startTime", time);
            jsonObject.put("endTime", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each query passes this fragment as the callback and a distinct request type; dataBack
        // and errorBack use that number to pick the chart, so the numbers here and in their
        // switches must stay in step.
        requestData(jsonObject);
        requestData1(jsonObject);
        requestData2(jsonObject);
        requestData3(jsonObject);
    }


    /**
     * Type 1 asks for device status, drawn by setMachineState or setChartNoData; each of these
     * four methods shows the loading message before sending.
     */
    private void requestData(JSONObject paramsJsonObject) {
        showLoading("正在加载");
        HttpRequest.getInstance().GetHomeMachineState(getContext(), this, paramsJsonObject, 1);
    }

    /**
     * Type 2 asks for the hourly alarm records that setAlarm draws on the bar chart.
     */
    private void requestData1(JSONObject paramsJsonObject) {
        showLoading("正在加载");
        HttpRequest.getInstance().GetHomeAlarmRecord(getContext(), this, paramsJsonObject, 2);
    }

    /**
     * Type 3 feeds cvLineNormal through setStandard.
     */
    private void requestData2(JSONObject paramsJsonObject) {
        showLoading("正在加载");
        HttpRequest.getInstance().GetHomeStandardAlarm(getContext(), this, paramsJsonObject, 3);
    }

    /**
     * Type 4 feeds cvLineSame through setSame.
     */
    private void requestData3(JSONObject paramsJsonObject) {
        showLoading("正在加载");
        HttpRequest.getInstance().GetHomeSamedAlarm(getContext(), this, paramsJsonObject, 4);
    }

    /**
     * Empty state for the circle chart: the same five series as setMachineState but with no
     * values, including the leading unnamed series, plus the fixed six device labels; noData then
     * marks the chart as empty.
     */
    private void setChartNoData() {//为0时设置图表无数据状态
        LinkedList<BarData> barDataSet = new LinkedList<BarData>();
        barDataSet.add(new BarData("", new LinkedList<Double>(), ContextCompat.getColor(getContext(), R.color.yellow)));
        barDataSet.add(new BarData("在线", new LinkedList<Double>(), ContextCompat.getColor(getContext(), R.color.yellow)));
        barDataSet.add(new BarData("欠费", new LinkedList<Double>(), ContextCompat.getColor(getContext(), R.color.purple)));
        barDataSet.add(new BarData("离线", new LinkedList<Double>(), ContextCompat.getColor(getContext(), R.color.gray)));
        barDataSet.add(new BarData("故障", new LinkedList<Double>(), ContextCompat.getColor(getContext(), R.color.red)));
        cvCircle.setData(barDataSet);
        cvCircle.setLabels(getLabels());
        cvCircle.noData(true);
    }

    /**
     * Empty state for the bar chart; its series names, colors and fixed 35, 0, 5 axis match the
     * fallback that setAlarm uses when no range is found.
     */
    private void setChartNoData1() {//为0时设置图表无数据状态
        LinkedList<BarData> barDataSet = new LinkedList<BarData>();
        barDataSet.add(new BarData("移动未归还", new LinkedList<Double>(), Color.rgb(245, 161, 0)));
        barDataSet.add(new BarData("到期龄期未出架", new LinkedList<Double>(), Color.rgb(41, 95, 212)));
        barDataSet.add(new BarData("异常", new LinkedList<Double>(), Color.rgb(244, 45, 92)));
        cvBar.setData(barDataSet);
        cvBar.setAxis(35, 0, 5, "点", "次");
        cvBar.setShowItemLabel(true, 0);
        cvBar.noData(true);
    }

    /**
     * Empty state for the temperature and humidity anomaly chart, with the same fixed 14, 0, 2
     * axis that setStandard falls back to.
     */
    private void setChartNoData2() {//为0时设置图表无数据状态
        LinkedList<LineData> barDataSet = new LinkedList<LineData>();
        LineData d1 = new LineData("温度异常", new LinkedList<Double>(), ContextCompat.getColor(getContext(), R.color.green));
        LineData d2 = new LineData("湿度异常", new LinkedList<Double>(), ContextCompat.getColor(getContext(), R.color.blue));
        barDataSet.add(d1);
        barDataSet.add(d2);
        cvLineNormal.setAxis(14, 0, 2, "点", "间");
        cvLineNormal.setData(barDataSet);
        cvLineNormal.noData(true);
    }

    /**
     * Empty state for the open and close anomaly chart, with the fixed 14, 0, 2 axis that setSame
     * falls back to.
     */
    private void setChartNoData3() {//为0时设置图表无数据状态
        LinkedList<LineData> barDataSet = new LinkedList<LineData>();
        LineData d1 = new LineData("开启异常", new LinkedList<Double>(), ContextCompat.getColor(getContext(), R.color.green));
        LineData d2 = new LineData("关闭异常", new LinkedList<Double>(), ContextCompat.getColor(getContext(), R.color.yellow));
        barDataSet.add(d1);
        barDataSet.add(d2);
        cvLineSame.setAxis(14, 0, 2, "点", "个");
        cvLineSame.setData(barDataSet);
        cvLineSame.noData(true);
    }

    @Override
    public void errorBack(String message, int requestType) {
        switch (requestType) {
            case 1:
                setChartNoData();
                break;
            case 2:
                setChartNoData1();
                break;
            case 3:
                setChartNoData2();
                break;
            case 4:
                setChartNoData3();
                break;
        }
    }


    /**
     * Turns one reply into a chart: a failed reply is routed to errorBack and a toast is shown,
     * otherwise the text is parsed with fastjson into the bean for the request type.
     */
    @Override
    public void dataBack(String messageString, int requestType) {
        if (StringUtil.requestIsFail(messageString)) {
            errorBack(messageString, requestType);
            showToast("数据请求失败");
            return;
        }
        switch (requestType) {
            case 1:
                HomeMachineStateBean homeMachineStateBean = com.alibaba.fastjson.JSONObject.parseObject(messageString, HomeMachineStateBean.class);
                // A missing bean, a null result list or an empty one all lead to the empty state,
                // so the draw methods can assume at least one result entry.
                if (homeMachineStateBean == null || homeMachineStateBean.getResult() == null || homeMachineStateBean.getResult().size() <= 0) {
                    setChartNoData();
                } else {
                    setMachineState(homeMachineStateBean);
                }
                break;
            case 2:
                HomeAlarmRecord homeAlarmRecord = com.alibaba.fastjson.JSONObject.parseObject(messageString, HomeAlarmRecord.class);
                if (homeAlarmRecord == null || homeAlarmRecord.getResult() == null || homeAlarmRecord.getResult().size() <= 0) {
                    setChartNoData1();
                } else {
                    setAlarm(homeAlarmRecord);
                }
                break;
            case 3:
                HomeStandardAlarmBean homeStandardAlarmBean = com.alibaba.fastjson.JSONObject.parseObject(messageString, HomeStandardAlarmBean.class);
                if (homeStandardAlarmBean == null || homeStandardAlarmBean.getResult() == null || homeStandardAlarmBean.getResult().size() <= 0) {
                    setChartNoData2();
                } else {
                    setStandard(homeStandardAlarmBean);
                }
                break;
            case 4:
                HomeSameAlarmBean homeSameAlarmBean = com.alibaba.fastjson.JSONObject.parseObject(messageString, HomeSameAlarmBean.class);
                if (homeSameAlarmBean == null || homeSameAlarmBean.getResult() == null || homeSameAlarmBean.getResult().size() <= 0) {
                    setChartNoData3();
                } else {
                    setSame(homeSameAlarmBean);
                }
                break;
        }
    }

    /**
     * Fixed order of the six device types on the circle chart; setMachineState compares each
     * translated device type with these strings, so they must equal what
     * FieldTranslateUtils.machineType returns.
     */
    private LinkedList<String> getLabels() {
        LinkedList<String> labels = new LinkedList<>();
        labels.add("植入设备");
        labels.add("主机");
        labels.add("喷淋装置");
        labels.add("摄像头");
        labels.add("标养室");
        labels.add("同养架");
        return labels;
    }

    /**
     * Builds four count series aligned with getLabels: for each label in order, it takes the first
     * result entry whose translated device type equals that label.
     */
    private void setMachineState(HomeMachineStateBean homeMachineStateBean) {
        LinkedList<String> labels = new LinkedList<>();
        List<Double> seriesY1 = new LinkedList<Double>();
        List<Double> seriesY2 = new LinkedList<Double>();
        List<Double> seriesY3 = new LinkedList<Double>();
        List<Double> seriesY4 = new LinkedList<Double>();
        for (String name : getLabels()) {
            labels.add(name);
            boolean isHave = false;
            // break stops at the first match, so when a device type appears twice in the result,
            // only its first entry counts.
            for (HomeMachineStateBean.ResultBean resultBean : homeMachineStateBean.getResult()) {
                if (FieldTranslateUtils.machineType(resultBean.getDeviceType()).equals(name)) {
                    seriesY1.add(resultBean.getArrearsSize());
                    seriesY2.add(resultBean.getWorkSize());
                    seriesY3.add(resultBean.getRestSize());
                    seriesY4.add(resultBean.getFaultSize());
                    isHave = true;
                    break;
                }
            }
            // The zero fill keeps every series at exactly six values, one per label; a result
            // holding only a 主机 entry with work count 3 gives the online series [0, 3, 0, 0, 0,
            // 0].
            if (!isHave) {
                seriesY1.add(0d);
                seriesY2.add(0d);
                seriesY3.add(0d);
                seriesY4.add(0d);
            }
        }
        // Series are added as online, arrears, offline, fault, which is not the seriesY numbering:
        // online takes work counts, arrears takes arrears counts, offline takes rest counts and
        // fault takes fault counts, after a leading empty unnamed series as in setChartNoData.
        LinkedList<BarData> barDataSet = new LinkedList<BarData>();
        barDataSet.add(new BarData("", new LinkedList<Double>(), ContextCompat.getColor(getContext(), R.color.yellow)));
        barDataSet.add(new BarData("在线", seriesY2, ContextCompat.getColor(getContext(), R.color.yellow)));
        barDataSet.add(new BarData("欠费", seriesY1, ContextCompat.getColor(getContext(), R.color.purple)));
        barDataSet.add(new BarData("离线", seriesY3, ContextCompat.getColor(getContext(), R.color.gray)));
        barDataSet.add(new BarData("故障", seriesY4, ContextCompat.getColor(getContext(), R.color.red)));
        cvCircle.setData(barDataSet);
        cvCircle.setLabels(labels);
        cvCircle.setShowLegend(true);
        cvCircle.draw();
    }

    /**
     * Adds one bar group per result entry, labelled by its hour; the three series stay equal in
     * length because each entry adds one value to each.
     */
    private void setAlarm(HomeAlarmRecord homeAlarmRecord) {
        LinkedList<String> labels = new LinkedList<>();
        LinkedList<BarData> barDataSet = new LinkedList<BarData>();
        List<Double> seriesY1 = new LinkedList<Double>();
        List<Double> seriesY2 = new LinkedList<Double>();
        List<Double> seriesY3 = new LinkedList<Double>();
        for (HomeAlarmRecord.ResultBean resultBean : homeAlarmRecord.getResult()) {
            labels.add(resultBean.getHour());
            seriesY1.add(resultBean.getMobileNotReturnedSize());
            seriesY2.add(resultBean.getAgeOutNoFrameSize());
            seriesY3.add(resultBean.getAbnormalSize());
        }
        barDataSet.add(new BarData("移动未归还", seriesY1, Color.rgb(245, 161, 0)));
        barDataSet.add(new BarData("到期龄期未出架", seriesY2, Color.rgb(41, 95, 212)));
        barDataSet.add(new BarData("异常", seriesY3, Color.rgb(244, 45, 92)));
        // The axis range is derived from all three series; a null result means no range, so
        // the fixed default axis is used. A non-null list is read as max, min and step.
        List<Double> allY = new LinkedList<Double>(seriesY1);
        allY.addAll(seriesY2);
        allY.addAll(seriesY3);
        List<Double> doubleList = MathUtil.getChartRange(allY, 8);
        if (doubleList == null) {//未得到坐标范围时，使用默认坐标轴
            cvBar.setAxis(35, 0, 5, "点", "次");
        } else {
            cvBar.setAxis(doubleList.get(0), doubleList.get(1), doubleList.get(2), "点", "次");
        }
        // draw runs last, after axis, labels, data, item labels and legend are in place, so it
        // renders the full configuration.
        cvBar.setLabels(labels);
        cvBar.setData(barDataSet);
        cvBar.setShowItemLabel(true, 0);
        cvBar.setShowLegend(true);
        cvBar.draw();
    }

    /**
     * Same pattern as setAlarm with two line series; the axis range also comes from all
     * series.
     */
    private void setStandard(HomeStandardAlarmBean homeStandardAlarmBean) {
        LinkedList<String> labels = new LinkedList<>();
        LinkedList<LineData> lineDataSet = new LinkedList<LineData>();
        List<Double> seriesY1 = new LinkedList<Double>();
        List<Double> seriesY2 = new LinkedList<Double>();
        for (HomeStandardAlarmBean.ResultBean resultBean : homeStandardAlarmBean.getResult()) {
            labels.add(resultBean.getHour());
            seriesY1.add(resultBean.getTemperatureAnomalSize());
            seriesY2.add(resultBean.getHumidityAnomalSize());
        }
        LineData d1 = new LineData("温度异常", seriesY1, ContextCompat.getColor(getContext(), R.color.green));
        LineData d2 = new LineData("湿度异常", seriesY2, ContextCompat.getColor(getContext(), R.color.blue));
        lineDataSet.add(d1);
        lineDataSet.add(d2);
        List<Double> allY = new LinkedList<Double>(seriesY1);
        allY.addAll(seriesY2);
        List<Double> doubleList = MathUtil.getChartRange(allY, 8);
        // On a null range, the fallback reproduces the 14, 0, 2 axis of setChartNoData2, so the
        // data and empty states share one default.
        if (doubleList == null) {
            cvLineNormal.setAxis(14, 0, 2, "点", "间");
        } else {
            cvLineNormal.setAxis(doubleList.get(0), doubleList.get(1), doubleList.get(2), "点", "间");
        }
        cvLineNormal.setLabels(labels);
        cvLineNormal.setData(lineDataSet);
        cvLineNormal.setShowLegend(true);
        cvLineNormal.draw();
    }

    /**
     * Mirrors setStandard for open and close anomaly counts: each result entry adds one hour label
     * and one value to each series, and the axis fallback matches setChartNoData3.
     */
    private void setSame(HomeSameAlarmBean homeSameAlarmBean) {
        LinkedList<String> labels = new LinkedList<>();
        LinkedList<LineData> lineDataSet = new LinkedList<LineData>();
        List<Double> seriesY1 = new LinkedList<Double>();
        List<Double> seriesY2 = new LinkedList<Double>();
        for (HomeSameAlarmBean.ResultBean resultBean : homeSameAlarmBean.getResult()) {
            labels.add(resultBean.getHour());
            seriesY1.add(resultBean.getOpenAbnormalSize());
            seriesY2.add(resultBean.getCloseAbnormalSize());
        }
        LineData d1 = new LineData("开启异常", seriesY1, ContextCompat.getColor(getContext(), R.color.green));
        LineData d2 = new LineData("关闭异常", seriesY2, ContextCompat.getColor(getContext(), R.color.yellow));
        lineDataSet.add(d1);
        lineDataSet.add(d2);
        List<Double> allY = new LinkedList<Double>(seriesY1);
        allY.addAll(seriesY2);
        List<Double> doubleList = MathUtil.getChartRange(allY, 8);
        if (doubleList == null) {
            cvLineSame.setAxis(14, 0, 2, "点", "个");
        } else {
            cvLineSame.setAxis(doubleList.get(0), doubleList.get(1), doubleList.get(2), "点", "个");
        }
        cvLineSame.setLabels(labels);
        cvLineSame.setData(lineDataSet);
        cvLineSame.setShowLegend(true);
        cvLineSame.draw();
    }

    /**
     * Unbinding nulls the bound view fields and detaches the click listener, while mRootView stays
     * cached for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Tapping the more button opens StatisticsThirdDetailActivity; the binder wires this click and
     * removes it on unbind.
     */
    @OnClick(R.id.imb_more)
    public void onViewClicked() {
        IntentUtils.getInstance().openActivity(getContext(), StatisticsThirdDetailActivity.class);
    }
}
