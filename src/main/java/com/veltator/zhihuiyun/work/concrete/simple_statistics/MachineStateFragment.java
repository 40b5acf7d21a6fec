/*
 * Draws a single-series bar chart of six device counts taken from StatisticsMachineStateBean.
 * onCreateView inflates the root once, keeps it, and binds cvBar on every call. The host may call
 * setType, then calls setStateBean, which stores the bean and renders at once. setStateBean
 * therefore needs the views to be bound. A null bean gives a placeholder chart with a fixed axis
 * from 0 to 30 in steps of 5.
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
import com.veltator.zhihuiyun.bean.StatisticsMachineStateBean;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.view.chartView.BarChartView;
import com.veltator.zhihuiyun.view.fragment.AbsBaseFragment;

import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarData;

public class MachineStateFragment extends AbsBaseFragment {

    @BindView(R.id.cv_bar)
    BarChartView cvBar;

    /**
     * Chooses the series name through getKey. It only matters when set before setStateBean.
     */
    private int type = 0;
    private StatisticsMachineStateBean bean;
    public View mRootView;
    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated only on the first call and is reused afterwards.
        if (mRootView == null && inflater != null) {
            mRootView = inflater.inflate(R.layout.fragment_statistics_machine_state, null);
        }
        // Binding is repeated on each call because onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Reached only through setStateBean; cvBar must be bound at that point.
     */
    private void initView() {
        cvBar.setChartLine(false, false);
        if (bean == null) {
            setChartNoData();
        } else {
            setData(bean.getResult());
        }
    }

    private void setChartNoData() {
        //设置图表数据
        LinkedList<BarData> chartData = new LinkedList<>();
        // The placeholder series has an empty value list and the name "无数据".
        chartData.add(new BarData("无数据", new LinkedList(), ContextCompat.getColor(getContext(), R.color.bar_data_color1)));
        cvBar.setData(chartData);
        //设置最大值,最小值,密度,单位
        cvBar.setAxis(30, 0, 5, null, "个");
        //设置底部标签
        cvBar.setLabels(getLabels());
        cvBar.noData(false);

    }

    private void setData(StatisticsMachineStateBean.ResultBean resultBean) {
        //设置图表数据
        LinkedList<BarData> chartData = new LinkedList<>();
        List<Double> datas = new LinkedList<>();
        // The six values must stay in the same order as getLabels: index 0 is implanted devices
        // and index 5 is cameras.
        datas.add((double) resultBean.getImplantEquipmentSize());
        datas.add((double) resultBean.getStandardFrameSize());
        datas.add((double) resultBean.getSameFrameSize());
        datas.add((double) resultBean.getHostSize());
        datas.add((double) resultBean.getSprayDeviceSize());
        datas.add((double) resultBean.getCameraSize());
        // 这里设计成一条数据
        List<Double> chartRange = MathUtil.getChartRange(datas, 7);

        // Type 1 gives the series name "工作"; any type outside 1 to 4 gives an empty name.
        chartData.add(new BarData(getKey(type), datas, ContextCompat.getColor(getContext(), R.color.bar_data_color1)));
        cvBar.setData(chartData);
        if (chartRange == null) {
            //设置最大值,最小值,密度,单位
            cvBar.setAxis(30, 0, 5, null, "个");
        } else {
            //设置最大值,最小值,密度,单位
            cvBar.setAxis(chartRange.get(0), chartRange.get(1), chartRange.get(2), null, "个");
        }
        //设置底部标签
        cvBar.setLabels(getLabels());

        cvBar.setGradient(true, ContextCompat.getColor(getContext(), R.color.bar_begin_color), ContextCompat.getColor(getContext(), R.color.bar_end_color));
        // There is only one series, so the legend is hidden.
        cvBar.setShowLegend(false);
        cvBar.draw();
    }

    /**
     * Gives one label per value, in the same order as the data list in setData.
     */
    private LinkedList<String> getLabels() {
        LinkedList<String> labels = new LinkedList<>();
        labels.add("植入设备");
        labels.add("标养架");
        labels.add("同养架");
        labels.add("主机");
        labels.add("喷淋装置");
        labels.add("摄像头");
        return labels;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this cvBar is null, so setStateBean must not be called until the view is created
        // again.
        unbinder.unbind();
    }

    public void setType(int type) {
        this.type =type;
    }

    public void setStateBean(StatisticsMachineStateBean bean) {
        this.bean = bean;
        initView();
    }

    private String getKey(int type) {
        switch (type) {
            case 1:
                return "工作";
            case 2:
                return "休息";
            case 3:
                return "欠费";
            case 4:
                return "故障";
            default:
                return "";
        }
    }
}
