/*
 * Loads and draws four charts for the concrete section: device states per device type, hourly
 * alarm counts, and two hourly anomaly line charts. onCreateView inflates or reuses the root view,
 * binds the chart views and styles three of them. It then sends four HTTP requests tagged 1 to 4,
 * each with the current time as both start and end. Replies come back to dataBack or errorBack,
 * which dispatch on that tag. A usable result is turned into series and drawn by the matching set
 * method, while a failed or empty reply puts that chart into its no-data state.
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
import com.veltator.zhihuiyun.view.chartView.LineChartView;
import com.veltator.zhihuiyun.view.chartView.StackBarChartView;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsThirdTotalActivity;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xclcharts.chart.BarData;
import org.xclcharts.chart.LineData;

/**
 * 混凝土板块碎片
 */
public class ConcreteFragment extends AbsBaseFragment {

    /**
     * Stacked bar chart of device states per device type, filled by setMachineState or
     * setChartNoData for request code 1.
     */
    @BindView(R.id.cv_stack)
    StackBarChartView cvStack;
    /**
     * Bar chart of hourly alarm counts, filled by setAlarm or setChartNoData1 for request code 2.
     */
    @BindView(R.id.cv_bar)
    BarChartView cvBar;
    /**
     * Line chart of temperature and humidity anomalies, filled by setStandard or setChartNoData2
     * for request code 3.
     */
    @BindView(R.id.cv_line_normal)
    LineChartView cvLineNormal;
    /**
     * Line chart of open and close anomalies, filled by setSame or setChartNoData3 for request
     * code 4.
     */
    @BindView(R.id.cv_line_same)
    LineChartView cvLineSame;
    @BindView(R.id.imb_more)
    ImageView imbMore;
    /**
     * Cached root view, so a repeated onCreateView reuses it instead of inflating the layout
     * again.
     */
    public View mRootView;
    /**
     * Replaced on every onCreateView by a fresh binding, and released in onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An already inflated root is reused as is, and only the first call inflates the layout.
        if (mRootView != null) {
        } else {
            if (inflater != null) {
                mRootView = inflater.inflate(R.layout.fragment_concrete, null);
            }

        }
        // Binding must come before the chart setup below, because it assigns the chart fields that
        // the setup uses.
        unbinder = ButterKnife.bind(this, mRootView);


        // The bar chart and both line charts get the same hour labels, grid lines and blue axes,
        // while the stacked chart gets its labels from getLabels when its data or empty state is
        // applied.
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

        // Requests are sent only after the charts have been configured.
        request();
        return mRootView;

    }

    /**
     * Builds one JSON body whose startTime and endTime are both the current moment and sends it to
     * all four endpoints; if a put throws, the stack trace is printed and the requests are still
     * sent with whatever fields were set.
     */
    private void request() {
        JSONObject obj = new JSONObject();
        try {
            String date = DateUtil.getCurrDate("yyyy-MM-dd HH:mm:ss");
            obj.put("startTime", date);
            obj.put("endTime", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The numbers passed in the four calls below (1 to 4) come back as requestCode in dataBack
        // and errorBack, where they pick the chart that the reply feeds.
        requestData(obj);
        requestData1(obj);
        requestData2(obj);
        requestData3(obj);

    }

    /**
     * Request code 1 asks for machine states, which feed cvStack; each of the four requests shows
     * the loading indicator first.
     */
    private void requestData(JSONObject obj) {
        showLoading("正在加载");
        HttpRequest.getInstance().GetHomeMachineState(getContext(), this, obj, 1);
    }

    /**
     * Request code 2 asks for the hourly alarm record, which feeds cvBar.
     */
    private void requestData1(JSONObject obj) {
        showLoading("正在加载");
        HttpRequest.getInstance().GetHomeAlarmRecord(getContext(), this, obj, 2);
    }

    /**
     * Request code 3 asks for standard-room alarms, which feed cvLineNormal.
     */
    private void requestData2(JSONObject obj) {
        showLoading("正在加载");
        HttpRequest.getInstance().GetHomeStandardAlarm(getContext(), this, obj, 3);
    }

    /**
     * Request code 4 asks for same-condition alarms, which feed cvLineSame.
     */
    private void requestData3(JSONObject obj) {
        showLoading("正在加载");
        HttpRequest.getInstance().GetHomeSamedAlarm(getContext(), this, obj, 4);
    }

    /**
     * Empty state for cvStack: the four status series keep the names and colors used by
     * setMachineState but carry no values, and they are shown over the six fixed labels with the
     * same fallback axis of 40, 0 and 5.
     */
    private void setChartNoData() {

        LinkedList<BarData> chartData = new LinkedList<>();
        chartData.add(new BarData("欠费", new LinkedList<>(), ContextCompat.getColor(getContext(), R.color.purple)));
        chartData.add(new BarData("工作", new LinkedList<>(), ContextCompat.getColor(getContext(), R.color.yellow)));
        chartData.add(new BarData("休息", new LinkedList<>(), ContextCompat.getColor(getContext(), R.color.gray)));
        chartData.add(new BarData("故障", new LinkedList<>(), ContextCompat.getColor(getContext(), R.color.red)));

        MathUtil.getChartRange(null, 8);
        cvStack.setLabels(getLabels());
        cvStack.setAxis(40, 0, 5, null, "个");
        cvStack.setData(chartData);
        cvStack.noData(true);


    }

    /**
     * Empty state for cvBar, with the three alarm series and the same 35, 0, 5 axis that setAlarm
     * falls back to.
     */
    private void setChartNoData1() {

        LinkedList<BarData> chartData = new LinkedList<>();
        chartData.add(new BarData("移动未归还", new LinkedList<>(), Color.rgb(245, 161, 0)));
        chartData.add(new BarData("到期龄期未出架", new LinkedList<>(), Color.rgb(41, 95, 212)));
        chartData.add(new BarData("异常", new LinkedList<>(), Color.rgb(244, 45, 92)));


        cvBar.setData(chartData);
        cvBar.setAxis(35, 0, 5, "点", "次");
        cvBar.setShowItemLabel(true, 0);
        cvBar.noData(true);

    }

    /**
     * Empty state for cvLineNormal, whose series names, colors and 14, 0, 2 axis match the
     * fallback in setStandard.
     */
    private void setChartNoData2() {

        LinkedList<LineData> chartData = new LinkedList<>();
        LineData data1 = new LineData("温度异常", new LinkedList(), ContextCompat.getColor(getContext(), R.color.green));//温度集合
        LineData data2 = new LineData("湿度异常", new LinkedList(), ContextCompat.getColor(getContext(), R.color.blue));//湿度集合
        chartData.add(data1);
        chartData.add(data2);

        cvLineNormal.setAxis(14, 0, 2, "点", "间");
        cvLineNormal.setData(chartData);

        cvLineNormal.noData(true);


    }

    /**
     * Empty state for cvLineSame, whose series names, colors and 14, 0, 2 axis match the fallback
     * in setSame.
     */
    private void setChartNoData3() {

        LinkedList<LineData> chartData = new LinkedList<>();
        LineData data1 = new LineData("开启异常", new LinkedList(), ContextCompat.getColor(getContext(), R.color.green));//开启异常集合
        LineData data2 = new LineData("关闭异常", new LinkedList(), ContextCompat.getColor(getContext(), R.color.yellow));//关闭异常集合
        chartData.add(data1);
        chartData.add(data2);

        cvLineSame.setAxis(14, 0, 2, "点", "个");
        cvLineSame.setData(chartData);

        cvLineSame.noData(true);


    }

    /**
     * Maps each request code to the no-data method of its chart; codes other than 1 to 4 fall
     * through the switch, and the error text is not used.
     */
    @Override
    public void errorBack(String error, int requestCode) {
        switch (requestCode) {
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
     * A body that StringUtil reports as failed is passed to errorBack as the error text and a
     * toast is shown; any other body is parsed with fastjson into the bean type that belongs to
     * its request code.
     */
    @Override
    public void dataBack(String body, int requestCode) {
        if (StringUtil.requestIsFail(body)) {
            errorBack(body, requestCode);
            showToast("数据请求失败");
        } else {
            switch (requestCode) {
                case 1:
                    HomeMachineStateBean bean = com.alibaba.fastjson.JSONObject.parseObject(body,
                            HomeMachineStateBean.class);
                    // A null bean, a null result or an empty result list shows the no-data chart
                    // and returns, so each set method below receives at least one result.
                    if (bean == null
                            || bean.getResult() == null
                            || bean.getResult().size() <= 0) {
                        setChartNoData();
                        return;
                    }
                    setMachineState(bean);
                    break;
                case 2:
                    HomeAlarmRecord record = com.alibaba.fastjson.JSONObject.parseObject(body,
                            HomeAlarmRecord.class);
                    if (record == null
                            || record.getResult() == null
                            || record.getResult().size() <= 0) {
                        setChartNoData1();
                        return;
                    }
                    setAlarm(record);
                    break;
                case 3:
                    HomeStandardAlarmBean standard = com.alibaba.fastjson.JSONObject.parseObject(body,
                            HomeStandardAlarmBean.class);
                    if (standard == null
                            || standard.getResult() == null
                            || standard.getResult().size() <= 0) {
                        setChartNoData2();
                        return;
                    }
                    setStandard(standard);
                    break;
                case 4:
                    HomeSameAlarmBean same = com.alibaba.fastjson.JSONObject.parseObject(body,
                            HomeSameAlarmBean.class);
                    if (same == null
                            || same.getResult() == null
                            || same.getResult().size() <= 0) {
                        setChartNoData3();
                        return;
                    }
                    setSame(same);
                    break;


            }
        }
    }

    /**
     * 获取label集合
     */
    private LinkedList<String> getLabels() {
        // Fixed order of the six device types; setMachineState and setChartNoData both use it for
        // the x-axis, so the stacked series line up by this index.
        LinkedList<String> labels = new LinkedList<>();
        labels.add("植入设备");
        labels.add("标养室");
        labels.add("同养架");
        labels.add("主机");
        labels.add("喷淋装置");
        labels.add("摄像头");
        return labels;
    }

    /**
     * Produces one value per fixed label for each of the four statuses, so every series holds
     * exactly six entries in the order of the labels.
     */
    private void setMachineState(HomeMachineStateBean homeMachineState) {
        LinkedList<String> labels = new LinkedList<>();//label集合

        LinkedList<BarData> barDatas = new LinkedList<>();
        List<Double> arrearsSize = new LinkedList<>();//欠费
        List<Double> workSize = new LinkedList<>();//工作
        List<Double> restSize = new LinkedList<>();//休息
        List<Double> faultSize = new LinkedList<>();//故障
        for (String type : getLabels()) {//获取label
            boolean contains = false;
            labels.add(type);
            // Only the first result whose translated device type equals the label is used; later
            // duplicates, and results whose type matches no label, are skipped.
            for (HomeMachineStateBean.ResultBean bean : homeMachineState.getResult()) {
                String typeTemp = FieldTranslateUtils.machineType(bean.getDeviceType());
                if (typeTemp.equals(type)) {//设备类型匹配，添加各状态数量
                    arrearsSize.add(bean.getArrearsSize());
                    workSize.add(bean.getWorkSize());
                    restSize.add(bean.getRestSize());
                    faultSize.add(bean.getFaultSize());
                    contains = true;
                    break;
                }
            }
            //标签不存在的时候，集合中设置为0
            if(!contains){

                // Example: if only 主机 comes back, with a work count of 3, the work series becomes
                // [0, 0, 0, 3, 0, 0].
                arrearsSize.add(0d);
                workSize.add(0d);
                restSize.add(0d);
                faultSize.add(0d);

            }
        }

        barDatas.add(new BarData("欠费", arrearsSize, ContextCompat.getColor(getContext(), R.color.purple)));
        barDatas.add(new BarData("工作", workSize, ContextCompat.getColor(getContext(), R.color.yellow)));
        barDatas.add(new BarData("休息", restSize, ContextCompat.getColor(getContext(), R.color.gray)));
        barDatas.add(new BarData("故障", faultSize, ContextCompat.getColor(getContext(), R.color.red)));
        // The axis range comes from the stacked totals per label, so the tallest stack fits.
        // A null range falls back to a fixed axis of 40
        // with step 5.
        List<Double> totalSize = new LinkedList<>();
        // Example: a label with arrears 1, work 4, rest 2 and fault 0 adds a total of 7 to the
        // range input.
        for (int i = 0; i < workSize.size(); i++) {
            totalSize.add(arrearsSize.get(i) + workSize.get(i) + restSize.get(i) + faultSize.get(i));
        }
        // The three values of the returned range go into the same setAxis positions as the
        // fallback 40, 0 and 5 below; every caller in this class passes 8 as the second argument.
        List<Double> chartRange = MathUtil.getChartRange(totalSize, 8);
        if (null == chartRange) {
            cvStack.setAxis(40, 0, 5, null, "个");
        } else {
            cvStack.setAxis(chartRange.get(0), chartRange.get(1), chartRange.get(2), null, "个");
        }
        // draw runs last, after the axis, data, labels and legend have been set.
        cvStack.setData(barDatas);
        cvStack.setLabels(labels);
        cvStack.setShowLegend(true);
        cvStack.draw();
    }

    /**
     * Labels are the hour fields of the results, in the order received, and each hour adds one
     * value to each of the three series.
     */
    private void setAlarm(HomeAlarmRecord homeMachineState) {

        LinkedList<String> labels = new LinkedList<>();//label集合
        LinkedList<BarData> barDatas = new LinkedList<>();
        List<Double> mobileNotReturnedSize = new LinkedList<>();//移动未归还
        List<Double> ageOutNoFrameSize = new LinkedList<>();//到期龄期未出架
        List<Double> abnormalSize = new LinkedList<>();//异常
        List<Double> maxSize = new LinkedList<>();

        for (HomeAlarmRecord.ResultBean bean : homeMachineState.getResult()) {
            labels.add(bean.getHour());
            mobileNotReturnedSize.add(bean.getMobileNotReturnedSize());
            ageOutNoFrameSize.add(bean.getAgeOutNoFrameSize());
            abnormalSize.add(bean.getAbnormalSize());
            // Example: an hour with 2 not returned, 5 overdue and 1 abnormal adds 5 to the range
            // input.
            maxSize.add(Math.max(bean.getMobileNotReturnedSize(),
                    Math.max(bean.getAgeOutNoFrameSize(), bean.getAbnormalSize())));
        }

        barDatas.add(new BarData("移动未归还", mobileNotReturnedSize, Color.rgb(245, 161, 0)));
        barDatas.add(new BarData("到期龄期未出架", ageOutNoFrameSize, Color.rgb(41, 95, 212)));
        barDatas.add(new BarData("异常", abnormalSize, Color.rgb(244, 45, 92)));

        // The range is computed from the largest of the three series in each hour, so every bar
        // fits.
        List<Double> chartRange = MathUtil.getChartRange(maxSize, 8);
        if (null == chartRange) {
            cvBar.setAxis(35, 0, 5, "点", "次");
        } else {
            cvBar.setAxis(chartRange.get(0), chartRange.get(1), chartRange.get(2), "点", "次");
        }
        cvBar.setLabels(labels);
        cvBar.setData(barDatas);
        cvBar.setShowItemLabel(true, 0);
        cvBar.setShowLegend(true);
        cvBar.draw();

    }

    /**
     * One x label for each result hour, with one temperature value and one humidity value per
     * hour.
     */
    private void setStandard(HomeStandardAlarmBean standard) {
        LinkedList<String> labels = new LinkedList<>();//label集合

        LinkedList<LineData> lineDatas = new LinkedList<>();
        List<Double> temperatureAnomalSize = new LinkedList<>();//温度异常
        List<Double> humidityAnomalSize = new LinkedList<>();//湿度异常

        for (HomeStandardAlarmBean.ResultBean bean : standard.getResult()) {
            labels.add(bean.getHour());
            temperatureAnomalSize.add(bean.getTemperatureAnomalSize());
            humidityAnomalSize.add(bean.getHumidityAnomalSize());
        }

        LineData data1 = new LineData("温度异常", temperatureAnomalSize, ContextCompat.getColor(getContext(), R.color.green));//温度集合
        LineData data2 = new LineData("湿度异常", humidityAnomalSize, ContextCompat.getColor(getContext(), R.color.blue));//湿度集合
        lineDatas.add(data1);
        lineDatas.add(data2);

        // Both series set the range; a null result falls back to 14 with step 2.
        List<Double> allY = new LinkedList<Double>(temperatureAnomalSize);
        // Example: temperatures [1, 3] and humidities [6, 2] give [1, 3, 6, 2] as the range input.
        allY.addAll(humidityAnomalSize);
        List<Double> chartRange = MathUtil.getChartRange(allY, 8);
        if (null == chartRange) {
            cvLineNormal.setAxis(14, 0, 2, "点", "间");
        } else {
            cvLineNormal.setAxis(chartRange.get(0), chartRange.get(1), chartRange.get(2), "点", "间");
        }

        cvLineNormal.setLabels(labels);
        cvLineNormal.setData(lineDatas);
        cvLineNormal.setShowLegend(true);
        cvLineNormal.draw();


    }

    /**
     * One x label for each result hour, with one open-anomaly value and one close-anomaly value
     * per hour.
     */
    private void setSame(HomeSameAlarmBean same) {
        LinkedList<String> labels = new LinkedList<>();//label集合

        LinkedList<LineData> lineDatas = new LinkedList<>();
        List<Double> open = new LinkedList<>();//开启异常
        List<Double> close = new LinkedList<>();//关闭异常

        for (HomeSameAlarmBean.ResultBean bean : same.getResult()) {
            labels.add(bean.getHour());
            open.add(bean.getOpenAbnormalSize());
            close.add(bean.getCloseAbnormalSize());
        }

        LineData data1 = new LineData("开启异常", open, ContextCompat.getColor(getContext(), R.color.green));//开启异常集合
        LineData data2 = new LineData("关闭异常", close, ContextCompat.getColor(getContext(), R.color.yellow));//关闭异常集合
        lineDatas.add(data1);
        lineDatas.add(data2);
        // Both series set the range, so close values fit as well.
        List<Double> allY = new LinkedList<Double>(open);
        allY.addAll(close);
        List<Double> chartRange = MathUtil.getChartRange(allY, 8);
        if (null == chartRange) {
            cvLineSame.setAxis(14, 0, 2, "点", "个");
        } else {
            cvLineSame.setAxis(chartRange.get(0), chartRange.get(1), chartRange.get(2), "点", "个");

        }
        cvLineSame.setLabels(labels);
        cvLineSame.setData(lineDatas);
        cvLineSame.setShowLegend(true);
        cvLineSame.draw();
    }

    /**
     * Unbinding clears the view fields and the click listener, but mRootView stays cached, and the
     * next onCreateView binds it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The more button opens StatisticsThirdTotalActivity, and clicks reach this method through the
     * debounced listener set up in ConcreteFragment_ViewBinding.
     */
    @OnClick(R.id.imb_more)
    public void onViewClicked() {

        IntentUtils.getInstance().openActivity(getContext(), StatisticsThirdTotalActivity.class);
    }
}
