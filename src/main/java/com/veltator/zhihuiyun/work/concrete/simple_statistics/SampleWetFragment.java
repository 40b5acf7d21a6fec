/*
 * Fetches a project's humidity statistics for a date range and shows them as four summary text
 * values plus an area chart of per-hour humidity. setValue must run before the view is created,
 * since onCreateView calls initView, which builds the chart labels from the stored dates and sends
 * the request. The reply returns through dataBack or errorBack. A non-empty reading list is drawn
 * by setData, and anything else leaves the chart in the empty state from setChartNoData.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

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
import com.veltator.zhihuiyun.bean.StatisticsStandardTodayHumBean;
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

public class SampleWetFragment extends AbsBaseFragment {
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
    Unbinder unbinder;
    public View mRootView;


    private String projectID;
    private String dateBegin;
    private String dateEnd;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView== null &&inflater!= null) {
            mRootView = inflater.inflate(R.layout.fragment_statistics_wet, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initEvent();
        return mRootView;

    }

    private void initEvent() {
    }

    private void initView() {
        // Unlike the two multi fragments, this call passes true as the third argument; the labels
        // are set before any data arrives.
        cvArea.setDateLabels(DateUtil.getDateLabels(dateBegin,dateEnd,true,1));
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
        HttpRequest.getInstance().getStatisticsDayHumidity(getContext(),this,object,1);
    }

    /**
     * Draws one empty humidity series with the same name and colours as setData, on the fallback
     * axis 100, 84, 2. The four text views are not touched, so they keep whatever they last
     * showed.
     */
    private void setChartNoData() {
        LinkedList<AreaData> areaList = new LinkedList<>();
        areaList.add(new AreaData("湿度", new LinkedList<Double>(),
                ContextCompat.getColor(getContext(), R.color.green),
                ContextCompat.getColor(getContext(), R.color.green)));
        cvArea.setData(areaList);
        cvArea.setAxis(100d,84d,2d,null,"%");
        cvArea.noData(false);
    }

    @Override
    public void errorBack(String json, int id) {
        // cvArea is nulled by unbind, so a callback that arrives after onDestroyView does nothing.
        if (cvArea == null) return;
        setChartNoData();
    }

    @Override
    public void dataBack(String json, int id) {
        // The failure check runs before the null check on cvArea, which is safe only because
        // errorBack makes its own check.
        if (StringUtil.requestIsFail(json)){
            errorBack(json,id);
            showToast("数据请求失败");
            return;
        }
        if (id==1){
            if (cvArea == null) return;
            StatisticsStandardTodayHumBean bean = com.alibaba.fastjson.JSONObject.parseObject(json, StatisticsStandardTodayHumBean.class);
            // Every level is checked for null because the chart needs the nested reading list, and
            // an empty list is treated the same as no data.
            if (bean != null&&bean.getResult()!=null&&bean.getResult().getHumiditie()!=null&&bean.getResult().getHumiditie().size()>0) {
                setData(bean);
            } else{
                setChartNoData();
            }
        }

    }



    /**
     * The text views show result-level totals with a unit suffix; for example, an abnormality size
     * of 3 becomes "3次" and a maximum humidity of 80 becomes "80%".
     */
    private void setData(StatisticsStandardTodayHumBean bean) {
        tvWarningNum.setText(bean.getResult().getAbnormalitySize()+"次");
        tvTop.setText(bean.getResult().getMaxHumidity()+"%");
        tvBottom.setText(bean.getResult().getMinHumidity()+"%");
        tvAverage.setText(bean.getResult().getAverageHumidity()+"%");
        LinkedList<String> labels = new LinkedList<>();
        LinkedList<AreaData> areaDataList = new LinkedList<>();
        LinkedList<Double> humidityList = new LinkedList<>();

        // One pass fills labels and values in step, so the i-th hour label belongs to the i-th
        // humidity value.
        for (StatisticsStandardTodayHumBean.ResultBean.HumiditieBean  item : bean.getResult().getHumiditie()){
            labels.add(item.getHour());
            humidityList.add((double) item.getHumidityValue());
        }

        areaDataList.add(new AreaData("湿度",humidityList,
                ContextCompat.getColor(getContext(), R.color.green),
                ContextCompat.getColor(getContext(), R.color.green)));
        // getChartRange gets 9 here, and a null result falls back to the same 100, 84, 2 axis that
        // the empty chart uses.
        List<Double> range = MathUtil.getChartRange(humidityList, 9);
        if (range==null){
            cvArea.setAxis(100d,84d,2d,null,"%");
        }else {
            cvArea.setAxis(range.get(0),range.get(1),range.get(2),null,"%");
        }
        cvArea.setShowLegend(false);
        cvArea.setLabels(labels);
        cvArea.setData(areaDataList);
        // Set only when real data is drawn; the empty state never calls it.
        cvArea.setExtraData(100d,95d);
        cvArea.draw();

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
