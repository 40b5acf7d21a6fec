/*
 * Draws a donut chart of test-block counts split by one grouping, chosen by mCurUseType. Type 0
 * groups by block state, 1 by engineering site, 2 by specimen size and 3 by strength grade.
 * setUseType must come before setDataBean, which stores the bean and renders at once. Each slice
 * shows its group name with the block count and takes a percentage of the total as its value. A
 * null bean shows the chart's no-data state.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.StatisticsSampleDataBean;
import com.veltator.zhihuiyun.util.ColorUtil;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;
import com.veltator.zhihuiyun.view.chartView.DountChartView;
import com.veltator.zhihuiyun.view.fragment.AbsBaseFragment;

import java.text.DecimalFormat;
import java.util.LinkedList;

import org.xclcharts.chart.PieData;

public class SampleDetailFragment extends AbsBaseFragment {

    public View mRootView;
    /**
     * Any value other than 0 to 3 leaves the label name empty and uses the fallback colour.
     */
    private int mCurUseType = 0;
    private StatisticsSampleDataBean bean = null;
    @BindView(R.id.cv_dount)
    DountChartView cvDount;
    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null && inflater != null) {
            mRootView = inflater.inflate(R.layout.fragment_work_statistics_sample, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initView() {
        if (bean == null) {
            cvDount.noData();
        } else {
            setPieData(bean);
        }
    }

    private void setPieData(StatisticsSampleDataBean bean) {
        LinkedList<PieData> dataList = new LinkedList<>();
        // Holds one count text such as "5块" per slice, in the same order as dataList.
        LinkedList extraData = new LinkedList<>();
        double sum = 0;
        // The first pass only totals the counts; the second pass needs the total for the
        // percentages.
        for (StatisticsSampleDataBean.ResultBean resultBean : bean.getResult()) {
            double itemNum = resultBean.getTestBlockNumber();
            sum += itemNum;
        }
        // Counts are ints, so a total below 1 means zero. Using 1 avoids dividing by zero, and
        // every slice then shows 0.0%.
        if (Math.abs(sum) < 1) {
            sum = 1;
        }
        String labelName = "";
        String labelValue = "";
        for (int i = 0; i < bean.getResult().size(); i++) {
            StatisticsSampleDataBean.ResultBean resultBean = bean.getResult().get(i);
            int sliceNum = resultBean.getTestBlockNumber();

            int color = 0;
            switch (mCurUseType) {
                case 0:
                    // The label is the translated state, then ":", the count and "块", for example
                    // "<state>:5块".
                    labelName = FieldTranslateUtils.BlockState(resultBean.getBlockState()) + ":" + sliceNum + "块";
                    color = ColorUtil.getBlockStateColor(resultBean.getBlockState());
                    break;
                case 1:
                    labelName = resultBean.getEngineeringSite() + ":" + sliceNum + "块";
                    color = ColorUtil.getTypeColor(resultBean.getEngineeringSite());
                    break;
                case 2:
                    labelName = resultBean.getSpecimenSize() + ":" + sliceNum + "块";
                    color = ColorUtil.getTypeColor(resultBean.getSpecimenSize());
                    break;
                case 3:
                    labelName = resultBean.getStrengthGrade() + ":" + sliceNum + "块";
                    color = ColorUtil.getTypeColor(resultBean.getStrengthGrade());
                    break;
            }

            // A colour of 0 means no mapped colour. The fallback picks from the block-state
            // palette by position, so the third slice uses getBlockStateColor(3).
            if (color == 0) {
                color = ColorUtil.getBlockStateColor(i + 1);
            }

            // Shows one decimal with at least one integer digit: 5 of 40 gives 12.5 and "12.5%",
            // and 1 of 3 gives "33.3%".
            DecimalFormat df = new DecimalFormat("#0.0");
            // 计算百分比
            double sliceValue = 100.0 * sliceNum / sum;
            labelValue = df.format(sliceValue) + "%";
            dataList.add(new PieData(labelName, labelValue, sliceValue, color));
            extraData.add(sliceNum + "块");
        }

        cvDount.setData(dataList);
        cvDount.setExtraData(extraData);
        cvDount.setShowLegend(true);
        cvDount.draw();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cvDount, so setDataBean must not be called after this until the view is created
        // again.
        unbinder.unbind();
    }

    public void setUseType(int useType) {
        // Takes effect on the next setDataBean call; the chart is not redrawn here.
        this.mCurUseType = useType;
    }

    public void setDataBean(StatisticsSampleDataBean bean) {
        this.bean = bean;
        initView();
    }
}
