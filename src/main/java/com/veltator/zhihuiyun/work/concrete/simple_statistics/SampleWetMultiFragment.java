/*
 * Fetches a project's humidity statistics for a date range and draws per-date highest, lowest and
 * average humidity as a bar chart and per-date abnormality counts as a line chart. setValue must
 * run before onCreateView, which reads the dates at once to build labels and send the request with
 * id 1. The reply comes back through dataBack or errorBack. A non-empty result list goes to
 * setData, while a failure or an empty list leaves both charts in setChartNoData's empty state.
 * Unbinding in onDestroyView nulls the chart fields that the callbacks test.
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
import com.veltator.zhihuiyun.bean.StatisticsStandardHumBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.chartView.BarChartView;
import com.veltator.zhihuiyun.view.chartView.LineChartView;
import com.veltator.zhihuiyun.view.fragment.AbsBaseFragment;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xclcharts.chart.BarData;
import org.xclcharts.chart.LineData;

public class SampleWetMultiFragment extends AbsBaseFragment {
    @BindView(R.id.cv_line)
    LineChartView cvLine;
    @BindView(R.id.cv_bar)
    BarChartView cvBar;
    Unbinder unbinder;
    /**
     * Reused when onCreateView runs again, so the layout is inflated at most once per fragment
     * instance, while binding and the request still repeat on each call.
     */
    public View mRootView;



    private String projectID;
    private String dateBegin;
    private String dateEnd;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView== null &&inflater!= null) {
            mRootView = inflater.inflate(R.layout.fragment_statistics_wet_multi, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initEvent();
        return mRootView;

    }

    private void initEvent() {
    }


    private void initView() {
        // Both charts get the same labels from dateBegin and dateEnd before any data arrives.
        cvLine.setDateLabels(DateUtil.getDateLabels(dateBegin,dateEnd, false, 1));
        cvBar.setDateLabels(DateUtil.getDateLabels(dateBegin, dateEnd, false, 1));
        cvLine.setShowItemLabel(true,-1);
        cvBar.setShowItemLabel(true,0);
        requestData();

    }


    /**
     * Only projectId is left out when it is null; the dates are put as they stand.
     */
    private void requestData() {
        JSONObject object = new JSONObject();
        try {
            if (projectID!=null)
            object.put("projectId",projectID);
            object.put("startTime",dateBegin);
            object.put("endTime",dateEnd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        HttpRequest.getInstance().getStatisticsHumidity(getContext(),this,object,1);
    }

    /**
     * Resets both charts: three empty humidity bar series with the names and colours used by
     * setData, the fallback bar axis 100, 86, 2, and one empty line series on the 6, 0, 1 axis.
     */
    private void setChartNoData() {
        LinkedList<BarData> barList = new LinkedList<>();
        barList.add(new BarData("最高湿度",new LinkedList<Double>() ,
                ContextCompat.getColor(getContext(), R.color.yellow)));
        barList.add(new BarData("最低湿度",new LinkedList<Double>(), ContextCompat.getColor(getContext(),R.color.blue1)));
        barList.add(new BarData("平均湿度",new LinkedList<Double>(), ContextCompat.getColor(getContext(),R.color.green)));
        cvBar.setAxis(100d,86d,2d,null,"%");
        cvBar.setData(barList);
        cvBar.noData(true);
        LinkedList<LineData> lineList = new LinkedList<>();
        lineList.add(new LineData("无数据", new LinkedList<Double>(), ContextCompat.getColor(getContext(),R.color.bar_data_color1)));
        cvLine.setData(lineList);
        cvLine.setAxis(6,0,1,null,"次");
        cvLine.noData(false);
    }


    @Override
    public void errorBack(String json, int id) {
        // Testing only cvBar is enough for both charts, because unbind nulls cvLine and cvBar
        // together.
        if (id==1 && cvBar != null){
            setChartNoData();
        }
    }

    @Override
    public void dataBack(String json, int id) {
        // A failed request shows the empty charts through errorBack and then a failure toast; the
        // id is passed on unchanged so errorBack can test it.
        if (StringUtil.requestIsFail(json)){
            errorBack(json,id);
            showToast("数据请求失败");
            return;
        }
        if (id==1){
            // A reply that arrives after onDestroyView finds cvBar null and is ignored before
            // parsing.
            if (cvBar == null) return;
            StatisticsStandardHumBean bean = com.alibaba.fastjson.JSONObject.parseObject(json, StatisticsStandardHumBean.class);
            if (bean != null &&bean.getResult()!=null&&bean.getResult().size()>0) {
                setData(bean);
            } else{
                setChartNoData();
            }

        }
    }


    /**
     * Builds every list in one loop over the results, so position i in labels and in each series
     * is the same date; with three result items, each list holds three values in result order.
     */
    private void setData(StatisticsStandardHumBean bean) {
        LinkedList<String> labels = new LinkedList<>();
        LinkedList<BarData> barDataList = new LinkedList<>();
        LinkedList<Double> maxList = new LinkedList<>();
        LinkedList<Double> minList = new LinkedList<>();
        LinkedList<Double> avgList = new LinkedList<>();
        LinkedList<LineData> lineDataList = new LinkedList<>();
        List<Double> abnormalList = new LinkedList<>();
        for (StatisticsStandardHumBean.ResultBean item:bean.getResult()){
            labels.add(item.getDate());
            abnormalList.add((double)item.getAbnormalitySize());
            maxList.add((double) item.getMaxHumidity());
            minList.add((double) item.getMinHumidity());
            avgList.add((double) item.getAverageHumidity());
        }
        barDataList.add(new BarData("最高湿度",maxList , ContextCompat.getColor(getContext(),R.color.yellow)));
        barDataList.add(new BarData("最低湿度",minList, ContextCompat.getColor(getContext(),R.color.blue1)));
        barDataList.add(new BarData("平均湿度",avgList, ContextCompat.getColor(getContext(),R.color.green)));
        // The bar axis follows the highest humidities alone, with 9 passed to getChartRange. A
        // null result falls back to the empty-state axis; otherwise its first three elements fill
        // the same slots.
        List<Double> range = MathUtil.getChartRange(maxList, 9);
        if (range==null){
            cvBar.setAxis(100d,86d,2d,null,"%");
        }else {
            cvBar.setAxis(range.get(0),range.get(1),range.get(2),null,"%");

        }
        cvBar.setLabels(labels);
        cvBar.setData(barDataList);
        cvBar.setGradient(false);
        cvBar.setShowLegend(true);
        cvBar.draw();

        lineDataList.add(new LineData("异常次数",abnormalList, ContextCompat.getColor(getContext(),R.color.bar_data_color1)));
        // The line axis comes from the abnormality counts with 7, and falls back to 6, 0, 1 when
        // getChartRange returns null.
        List<Double> lList = MathUtil.getChartRange(abnormalList, 7);
        if (lList==null){
            cvLine.setAxis(6,0,1,null,"次");
        }else {
            cvLine.setAxis(lList.get(0),lList.get(1),lList.get(2),null,"次");
        }
        cvLine.setLabels(labels);
        cvLine.setData(lineDataList);
        cvLine.setShowLegend(false);
        cvLine.draw();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stores the query values, and projectID may be null. initView reads the dates on the next
     * onCreateView, so this has to come first.
     */
    public void setValue(String projectID,String dateBegin,String dateEnd) {
        this.projectID = projectID;
        this.dateBegin = dateBegin;
        this.dateEnd= dateEnd;
    }
}
