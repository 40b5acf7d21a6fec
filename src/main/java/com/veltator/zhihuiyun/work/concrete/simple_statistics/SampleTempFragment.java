/*
 * Requests one temperature series for a project and date range over the network. It shows the
 * series as an area chart, alongside warning-count, maximum, minimum and average text. The host
 * must call setValue before the view is created, because onCreateView immediately sets the chart's
 * date labels and sends the request from those stored values. The reply arrives in dataBack or
 * errorBack with request code 1. Failures and empty temperature lists draw a placeholder chart;
 * otherwise setData fills the text views and the chart. The callbacks test cvArea, so a reply
 * after unbind does not draw.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.StatisticsStandardTodayTempBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.chartView.AreaChartView;
import com.veltator.zhihuiyun.view.fragment.AbsBaseFragment;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xclcharts.chart.AreaData;

/**
 * 温度统计
 */

public class SampleTempFragment extends AbsBaseFragment {


    @BindView(R.id.tv_warning_num)
    TextView tvWarningNum;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.cv_area)
    AreaChartView cvArea;
    /**
     * Kept after onDestroyView, so a recreated view rebinds the same layout and repeats the
     * request.
     */
    public View mRootView;
    Unbinder unbinder;
    private String projectID;
    private String dateBegin;
    private String dateEnd;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            if (inflater != null) {
                mRootView = inflater.inflate(R.layout.fragment_statistics_temp, null);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        // Runs after binding because initView touches cvArea; every view creation sends a fresh
        // request.
        initView();
        initEvent();
        return mRootView;
    }

    /**
     * 设置日期标签并请求数据
     */
    private void initView() {
        cvArea.setDateLabels(DateUtil.getDateLabels(dateBegin, dateEnd, true, 1));
        requestData();
    }

    /**
     * 网络请求数据
     */
    private void requestData() {
        JSONObject jo = new JSONObject();
        try {
            // projectId is sent only when set; org.json's put with a null value removes the key,
            // so null dates are left out as well.
            if (projectID != null) {//项目ID
                jo.put("projectId", projectID);
            }
            jo.put("startTime", dateBegin);//开始日期
            jo.put("endTime", dateEnd);//结束日期
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // Request code 1 is what dataBack checks to recognise this reply.
        HttpRequest.getInstance().getStatisticsDayTemperature(getContext(), this, jo, 1);
    }

    /**
     * 如果该界面没数据，就是调用这个方法，设置对应的UI
     */
    private void setChartNoData() {
        List<AreaData> data = new LinkedList<>();
        data.add(new AreaData("温度",
                new LinkedList<Double>(),
                Color.rgb(0, 153, 102),
                Color.rgb(0, 153, 102)));
        cvArea.setData(data);
        cvArea.setAxis(40, 0, 5, null, "℃");
        cvArea.noData(false);
    }

    @Override
    public void errorBack(String errorStr, int requestCode) {
        // Bindings are cleared after onDestroyView, so a reply arriving later leaves the chart
        // untouched.
        if (cvArea == null) return;
        setChartNoData();
    }

    @Override
    public void dataBack(String dataStr, int requestCode) {
        // A failed reply reuses errorBack's placeholder path before showing the toast.
        if (StringUtil.requestIsFail(dataStr)) {
            errorBack(dataStr, requestCode);
            showToast("数据请求失败");
            return;
        }
        if (requestCode == 1) {
            if (cvArea == null) return;
            StatisticsStandardTodayTempBean result = com.alibaba.fastjson.JSONObject.parseObject(dataStr,
                    StatisticsStandardTodayTempBean.class);
            // A null result, a null inner result, a null temperature list or an empty one all
            // count as no data.
            if (result == null || result.getResult() == null || result.getResult().getTemperature() == null ||
                    result.getResult().getTemperature()
                            .size() <= 0) {
                setChartNoData();
            } else {
                setData(result);
            }
        }


    }

    /**
     * 这个有数据时调用就调用这个方法，设置对应的UI
     */
    private void setData(StatisticsStandardTodayTempBean result) {
        // Summary values are shown as returned, with the count suffix and degree unit appended.
        tvWarningNum.setText(result.getResult().getAbnormalitySize() + "次");
        tvTop.setText(result.getResult().getMaxTemperature() + "℃");
        tvBottom.setText(result.getResult().getMinTemperature() + "℃");
        tvAverage.setText(result.getResult().getAverageTemperature() + "℃");
        List<String> labelList = new LinkedList<>();
        List<AreaData> data = new LinkedList<>();
        List<Double> dataList = new LinkedList<>();
        // Each hourly entry adds one label and one point at the same index, so labelList[i] names
        // dataList[i].
        for (StatisticsStandardTodayTempBean.ResultBean.TemperatureBean t : result.getResult().getTemperature()) {
            labelList.add(t.getHour());
            dataList.add(Double.valueOf(t.getTemperatureValue()));
        }
        data.add(new AreaData("温度", dataList,
                ContextCompat.getColor(getContext(), R.color.green),
                ContextCompat.getColor(getContext(), R.color.green)));
        // With no computed range, the fixed 40, 0, 5 axis from setChartNoData is used; otherwise
        // the first three range values are passed in order.
        List<Double> list = MathUtil.getChartRange(dataList, 9);
        if (list == null) {
            cvArea.setAxis(40, 0, 5, null, "℃");
        } else {
            cvArea.setAxis(list.get(0), list.get(1), list.get(2), null, "℃");
        }
        cvArea.setShowLegend(false);
        cvArea.setLabels(labelList);
        cvArea.setData(data);
        cvArea.setExtraData(22, 18);
        cvArea.draw();
    }

    private void initEvent() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only stores the values, so call it before the view is created. Changes made later take
     * effect only when onCreateView runs again and re-requests.
     */
    public void setValue(String projectID, String beginDate, String endDate) {
        this.projectID = projectID;
        this.dateBegin = beginDate;
        this.dateEnd = endDate;
    }
}
