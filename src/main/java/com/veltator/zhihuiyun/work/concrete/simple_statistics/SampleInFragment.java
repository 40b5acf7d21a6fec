/*
 * Shows a single-series bar chart of per-date counts from a StatisticsSampleInBean. The host calls
 * setDataBean once the view is bound. That call sets the chart's date labels, stores the bean, and
 * draws either an empty placeholder or the populated chart. The inflated root is kept in mRootView
 * and reused when the view is recreated, while the ButterKnife binding is made in onCreateView and
 * released in onDestroyView. So cvBar is only usable between those two calls.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.StatisticsSampleInBean;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.view.chartView.BarChartView;
import com.veltator.zhihuiyun.view.fragment.AbsBaseFragment;

import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarData;

public class SampleInFragment extends AbsBaseFragment {

    @BindView(R.id.cv_bar)
    BarChartView cvBar;
    /**
     * Survives onDestroyView, so a recreated fragment view reuses this inflated layout instead of
     * inflating again.
     */
    public View mRootView;
    Unbinder unbinder;
    private StatisticsSampleInBean bean;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates only the first time; later calls rebind the cached root, which is needed
        // because onDestroyView's unbind set cvBar to null.
        if (mRootView == null) {
            if (inflater != null) {
                mRootView = inflater.inflate(R.layout.fragment_statistics_sample_in, null);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Uses the placeholder chart when no bean was supplied, otherwise draws the bean's results.
     */
    private void initView() {
        if (bean == null) {
            setChartNoData();
        } else {
            setData(bean);
        }
    }

    private void setChartNoData() {
        //创建柱数据对象
        List<BarData> barDataList = new LinkedList<>();
        barDataList.add(new BarData("无数据", new LinkedList<Double>(),
                ContextCompat.getColor(getContext(), R.color.bar_data_color1)));
        cvBar.setData(barDataList);
        // The same fixed axis values that setData falls back to when no range can be computed.
        cvBar.setAxis(200, 0, 20, null, "块");
        cvBar.noData(false);
    }

    private void setData(StatisticsSampleInBean bean) {
        List<String> labelList = new LinkedList<>();
        List<BarData> barDataList = new LinkedList<>();
        List<Double> dataList = new LinkedList<>();
        // Each result adds one label and one bar at the same index, so labelList[i] names
        // dataList[i], in the order the bean returns them.
        for (StatisticsSampleInBean.ResultBean r : bean.getResult()) {
            labelList.add(r.getDate());
            dataList.add(Double.valueOf(r.getEntrySize()));
        }
        barDataList.add(new BarData("试块入架量", dataList,
                ContextCompat.getColor(getContext(), R.color.bar_data_color1)));
        // A null range falls back to the fixed axis; otherwise the first three returned values are
        // passed to setAxis in order.
        List<Double> list = MathUtil.getChartRange(dataList, 11);
        if (list == null) {
            cvBar.setAxis(200, 0, 20, null, "块");
        } else {
            cvBar.setAxis(list.get(0), list.get(1), list.get(2), null, "块");
        }
        cvBar.setData(barDataList);
        cvBar.setLabels(labelList);
        cvBar.setGradient(true, ContextCompat.getColor(getContext(), R.color.bar_begin_color), ContextCompat.getColor
                (getContext(), R.color.bar_end_color));
        cvBar.setShowLegend(false);
        cvBar.draw();
    }

    /**
     * Must run after onCreateView has bound cvBar, since the date labels are set on it first; a
     * null bean shows the placeholder.
     */
    public void setDataBean(String startTime, String endTime, StatisticsSampleInBean bean) {
        cvBar.setDateLabels(DateUtil.getDateLabels(startTime, endTime, false, 3));
        this.bean = bean;
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
