/*
 * Shows bar-chart statistics from a StatisticsSampleOutBean: one main series of per-date counts,
 * plus two extra series handed to the chart separately. The host calls setDataBean once the view
 * is bound. That call sets the date labels, stores the bean, and draws either an empty placeholder
 * or the full chart. The root view is inflated once and kept, while bindings are made in
 * onCreateView and dropped in onDestroyView, so the chart may only be touched between them.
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
import com.veltator.zhihuiyun.bean.StatisticsSampleOutBean;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.view.chartView.BarChartView;
import com.veltator.zhihuiyun.view.fragment.AbsBaseFragment;

import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarData;

/**
 * 出架量统计
 */

public class SampleOutFragment extends AbsBaseFragment {

    @BindView(R.id.cv_bar)
    BarChartView cvBar;
    /**
     * Kept after onDestroyView, so the same layout is rebound when the fragment view is recreated.
     */
    public View mRootView;
    Unbinder unbinder;
    private StatisticsSampleOutBean bean;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            if (inflater != null) {
                mRootView = inflater.inflate(R.layout.fragment_statistics_sample_out, null);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        // Applied on every view creation and only after binding, since cvBar is null before bind.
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
        //创建柱数据对象
        List<BarData> barDataList = new LinkedList<>();
        barDataList.add(new BarData("无数据", new LinkedList<Double>(),
                ContextCompat.getColor(getContext(), R.color.bar_data_color1)));
        cvBar.setData(barDataList);
        // The same fixed axis that setData falls back to when no range is computed.
        cvBar.setAxis(200, 0, 20, null, "块");
        cvBar.noData(false);
    }

    private void setData(StatisticsSampleOutBean bean) {
        List<String> labelList = new LinkedList<>();
        List<BarData> barDataList = new LinkedList<>();
        List<Double> dataList = new LinkedList<>();
        List<BarData> extraBarDataList = new LinkedList<>();
        List<Double> dataList1 = new LinkedList<>();
        List<Double> dataList2 = new LinkedList<>();
        // Fills four lists in step: for result i, labelList[i], dataList[i], dataList1[i] and
        // dataList2[i] all describe the same date.
        for (StatisticsSampleOutBean.ResultBean r : bean.getResult()) {
            labelList.add(r.getDate());
            dataList.add(Double.valueOf(r.getTestBlockSize()));
            dataList1.add(Double.valueOf(r.getPostponeSize()));
            dataList2.add(Double.valueOf(r.getAgeOutFrameSize()));
        }
        barDataList.add(new BarData("试块出架量", dataList,
                ContextCompat.getColor(getContext(), R.color.bar_data_color1)));
        // The two extra series share one colour resource and go to setExtraData rather than
        // setData.
        extraBarDataList.add(new BarData("延期出架", dataList1,
                ContextCompat.getColor(getContext(), R.color.bar_data_color2)));
        extraBarDataList.add(new BarData("龄期出架", dataList2,
                ContextCompat.getColor(getContext(), R.color.bar_data_color2)));
        // The axis range comes from the main series only, so the extra series' values do not
        // affect it; a null range uses the fixed axis.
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
        cvBar.setExtraData(extraBarDataList);
        cvBar.setShowLegend(false);
        cvBar.draw();
    }

    /**
     * Must be called after onCreateView has bound cvBar; a null bean draws the placeholder instead
     * of bars.
     */
    public void setDataBean(String startTime, String endTime, StatisticsSampleOutBean bean) {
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
