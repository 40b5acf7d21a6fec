/*
 * Plots a bar chart per date of test-block counts and passes cancelled counts as a separate extra
 * series. onCreateView inflates the root once, binds cvBar and enables chart clicks. setDataBean
 * sets the date labels from a start and end time, stores the bean and renders at once, so it needs
 * bound views. A null bean gives a placeholder axis from 0 to 200 in steps of 20.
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
import com.veltator.zhihuiyun.bean.StatisticsSampleCodeBean;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.view.chartView.BarChartView;
import com.veltator.zhihuiyun.view.fragment.AbsBaseFragment;

import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarData;

public class SampleCodeFragment extends AbsBaseFragment {

    @BindView(R.id.cv_bar)
    BarChartView cvBar;

    private StatisticsSampleCodeBean bean;

    public View mRootView;
    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated once and reused; binding runs on every call because onDestroyView
        // unbinds.
        if (mRootView == null && inflater != null) {
            mRootView = inflater.inflate(R.layout.fragment_statistics_sample_code, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);

        // Chart clicks are switched on again after each bind.
        cvBar.setClick(true);
        return mRootView;
    }

    private void initView() {
        if (bean == null) {
            setChartNoData();
        } else {
            setData(bean);
        }
    }

    private void setChartNoData() {
        //设置图表数据
        LinkedList<BarData> chartData = new LinkedList<>();
        // The placeholder series has no values.
        chartData.add(new BarData("无数据", new LinkedList(), ContextCompat.getColor(getContext(), R.color.bar_data_color1)));
        cvBar.setData(chartData);
        //设置最大值,最小值,密度,单位
        cvBar.setAxis(200, 0, 20, null, "块");
        cvBar.noData(false);
    }

    private void setData(StatisticsSampleCodeBean bean) {
        LinkedList<String> labels = new LinkedList<>();
        LinkedList<BarData> chartData = new LinkedList<>();
        List<Double> sampleCode = new LinkedList<>();
        LinkedList<BarData> extraData = new LinkedList<>();
        LinkedList<Double> invalidCode = new LinkedList<>();
        // Each result entry adds one label and one value to each of the two lists, keeping all
        // three lists index-aligned. An entry with date d, 12 blocks and 2 cancelled adds label d,
        // bar 12 and extra 2.
        for (StatisticsSampleCodeBean.ResultBean resultBean : bean.getResult()) {
            labels.add(resultBean.getDate());
            sampleCode.add((double) resultBean.getTestBlockSize());
            invalidCode.add((double) resultBean.getCancelTestBlockSize());
        }
        chartData.add(new BarData("源代码植入量", sampleCode, ContextCompat.getColor(getContext(), R.color.bar_data_color1)));
        extraData.add(new BarData("作废", invalidCode, ContextCompat.getColor(getContext(), R.color.bar_data_color2)));
        // Only the implanted counts shape the axis, so the cancelled values are not used for the
        // range. A null result falls back to the 0 to 200 axis.
        List<Double> chartRange = MathUtil.getChartRange(sampleCode, 11);
        if (chartRange == null) {
            //设置最大值,最小值,密度,单位
            cvBar.setAxis(200, 0, 20, null, "块");
        } else {
            //设置最大值,最小值,密度,单位
            cvBar.setAxis(chartRange.get(0), chartRange.get(1), chartRange.get(2), null, "块");
        }
        cvBar.setData(chartData);
        cvBar.setLabels(labels);
        cvBar.setGradient(true, ContextCompat.getColor(getContext(), R.color.bar_begin_color), ContextCompat.getColor(getContext(), R.color.bar_end_color));
        // The cancelled series is passed through setExtraData and is never part of chartData.
        cvBar.setExtraData(extraData);
        cvBar.setShowLegend(false);
        cvBar.draw();
    }

    public void setDataBean(String startTime, String endTime, StatisticsSampleCodeBean sampleCodeBean) {
        // The date labels are set before the null check in initView, so they update even when the
        // bean is null.
        cvBar.setDateLabels(DateUtil.getDateLabels(startTime, endTime, false, 3));
        this.bean = sampleCodeBean;
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cvBar, so setDataBean must not be called after this until the view is recreated.
        unbinder.unbind();
    }
}
