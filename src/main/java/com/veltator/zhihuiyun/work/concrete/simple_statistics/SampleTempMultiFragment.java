/*
 * Fetches a project's temperature statistics for a date range and draws them as a bar chart of
 * per-date highest, lowest and average temperature and a line chart of per-date abnormality
 * counts. setValue must run before the view is created, because onCreateView calls initView, which
 * builds the date labels from the stored dates and sends the request with id 1. The reply comes
 * back through dataBack or errorBack. A non-empty result list is drawn by setData, and anything
 * else leaves both charts in the empty state from setChartNoData.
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
import com.veltator.zhihuiyun.bean.StatisticsStandardTempBean;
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

public class SampleTempMultiFragment extends AbsBaseFragment {
    @BindView(R.id.cv_line)
    LineChartView cvLine;
    @BindView(R.id.cv_bar)
    BarChartView cvBar;
    Unbinder unbinder;
    /**
     * Kept across view recreation, so a later onCreateView reuses the inflated layout, while
     * binding and the request still run again each time.
     */
    public View mRootView;



    private String projectID;
    private String dateBegin;
    private String dateEnd;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView== null &&inflater!= null) {
            mRootView = inflater.inflate(R.layout.fragment_statistics_temp_multi, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initEvent();
        return mRootView;

    }

    private void initEvent() {
    }

    private void initView() {
        // Both charts get the same labels from dateBegin and dateEnd before any data arrives, and
        // setData later also passes the response dates through setLabels.
        cvLine.setDateLabels(DateUtil.getDateLabels(dateBegin,dateEnd, false, 1));
        cvBar.setDateLabels(DateUtil.getDateLabels(dateBegin, dateEnd, false, 1));
        cvLine.setShowItemLabel(true,-1);
        cvBar.setShowItemLabel(true,0);

        requestData();
    }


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
        HttpRequest.getInstance().getStatisticsTemperature(getContext(),this,object,1);
    }

    /**
     * Resets both charts to the empty state: three empty bar series with the same names and
     * colours setData uses, the fallback bar axis 40, 0, 5, and a single empty line series on the
     * fallback axis 6, 0, 1.
     */
    private void setChartNoData() {
        LinkedList<BarData> barList = new LinkedList<>();
        barList.add(new BarData("最高温度",new LinkedList<Double>() ,
                ContextCompat.getColor(getContext(), R.color.yellow)));
        barList.add(new BarData("最低温度",new LinkedList<Double>(), ContextCompat.getColor(getContext(),R.color.blue1)));
        barList.add(new BarData("平均温度",new LinkedList<Double>(), ContextCompat.getColor(getContext(),R.color.green)));
        cvBar.setData(barList);
        cvBar.setAxis(40d,0d,5d,null,"℃");
        cvBar.noData(true);
        LinkedList<LineData> lineList = new LinkedList<>();
        lineList.add(new LineData("无数据", new LinkedList<Double>(), ContextCompat.getColor(getContext(),R.color.bar_data_color1)));
        cvLine.setData(lineList);
        cvLine.setAxis(6,0,1,null,"次");
        cvLine.noData(false);
    }


    @Override
    public void errorBack(String json, int id) {
        if (id==1 && cvBar != null){
            setChartNoData();
        }
    }

    @Override
    public void dataBack(String json, int id) {
        // unbind in onDestroyView nulls both chart fields, so a reply that arrives after the view
        // is gone is dropped here before any parsing.
        if (cvBar == null || cvLine == null) {
            return;
        }
        // A failed request is routed through errorBack so the charts show the empty state, and
        // then a failure toast is shown.
        if (StringUtil.requestIsFail(json)){
            errorBack(json,id);
            showToast("数据请求失败");
            return;
        }
        if (id==1){
            StatisticsStandardTempBean bean = com.alibaba.fastjson.JSONObject.parseObject(json, StatisticsStandardTempBean.class);
            if (bean != null && bean.getResult()!=null&&bean.getResult().size()>0) {
                setData(bean);
            } else{
                setChartNoData();
            }
        }

    }



    /**
     * Builds every list in one pass over the results, so position i in labels and in each series
     * refers to the same date; with two result items dated d1 and d2, each list ends up holding
     * two entries in that order.
     */
    private void setData(StatisticsStandardTempBean bean) {
        LinkedList<String> labels = new LinkedList<>();
        LinkedList<BarData> barDataList = new LinkedList<>();
        LinkedList<Double> maxList = new LinkedList<>();
        LinkedList<Double> minList = new LinkedList<>();
        LinkedList<Double> avgList = new LinkedList<>();
        LinkedList<LineData> lineDataList = new LinkedList<>();
        List<Double> abnormalList = new LinkedList<>();
        for (StatisticsStandardTempBean.ResultBean item:bean.getResult()){
            labels.add(item.getDate());
            abnormalList.add((double)item.getAbnormalitySize());
            maxList.add((double) item.getMaxTemperature());
            minList.add((double) item.getMinTemperature());
            avgList.add((double) item.getAverageTemperature());
        }
        barDataList.add(new BarData("最高温度",maxList , ContextCompat.getColor(getContext(),R.color.yellow)));
        barDataList.add(new BarData("最低温度",minList, ContextCompat.getColor(getContext(),R.color.blue1)));
        barDataList.add(new BarData("平均温度",avgList, ContextCompat.getColor(getContext(),R.color.green)));

        // The bar axis is derived from the maximum temperatures alone, with 9 passed to
        // getChartRange. A null result falls back to the same 40, 0, 5 used for the empty chart;
        // otherwise its first three elements fill those slots.
        List<Double> bList = MathUtil.getChartRange(maxList, 9);
        if (bList==null){
            cvBar.setAxis(40d,0d,5d,null,"℃");
        }else{
            cvBar.setAxis(bList.get(0),bList.get(1),bList.get(2),null,"℃");
        }

        cvBar.setLabels(labels);
        cvBar.setData(barDataList);

        cvBar.setShowLegend(true);
        cvBar.setGradient(false);
        cvBar.draw();

        lineDataList.add(new LineData("异常次数",abnormalList, ContextCompat.getColor(getContext(),R.color.bar_data_color1)));
        // The line axis is derived from the abnormality counts with 7 passed to getChartRange, and
        // falls back to the empty-state 6, 0, 1 when that returns null.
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

    public void setValue(String projectID,String dateBegin,String dateEnd) {
        this.projectID = projectID;
        this.dateBegin = dateBegin;
        this.dateEnd= dateEnd;
    }
}
