/*
 * Shows statistics for concrete test blocks over a chosen date range: counts per block type, a
 * donut chart by block state, a line chart of detections, and three fragments for code, entry and
 * output lists, of which one is visible at a time. Loading starts with today as both ends of the
 * range and goes through request(), which fires six HTTP calls that share one JSON body and are
 * told apart by request code. dataBack parses each reply with fastjson and sends it to its view.
 * errorBack, and any empty result, put that same view into a no-data state. The date picker and
 * pull refresh both call request() again with the dates currently shown.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.StatisticsSampleCodeBean;
import com.veltator.zhihuiyun.bean.StatisticsSampleCountBean;
import com.veltator.zhihuiyun.bean.StatisticsSampleDataBean;
import com.veltator.zhihuiyun.bean.StatisticsSampleInBean;
import com.veltator.zhihuiyun.bean.StatisticsSampleOutBean;
import com.veltator.zhihuiyun.bean.StatisticsSampleTestBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.ColorUtil;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.util.JumpPageUtil;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.view.chartView.DountChartView;
import com.veltator.zhihuiyun.view.chartView.LineChartView;
import com.veltator.zhihuiyun.widget.StartAndEndDatePicker;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xclcharts.chart.LineData;
import org.xclcharts.chart.PieData;

public class StatisticsFirstTotalActivity extends AbsNavBaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.date_begin)
    TextView dateBegin;
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.tv_kangya)
    TextView tvKangya;
    @BindView(R.id.tv_kangshen)
    TextView tvKangshen;
    @BindView(R.id.tv_kangzhe)
    TextView tvKangzhe;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.rbtn_code)
    RadioButton rbtnCode;
    @BindView(R.id.rbtn_in)
    RadioButton rbtnIn;
    @BindView(R.id.rbtn_out)
    RadioButton rbtnOut;
    @BindView(R.id.mRadioGroup_statistics)
    RadioGroup mRadioGroupStatistics;
    @BindView(R.id.cv_dount)
    DountChartView cvDount;
    @BindView(R.id.btn_date)
    ImageView btnDate;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.cv_line)
    LineChartView cvLine;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.sv_total)
    ScrollView svTotal;
    private StartAndEndDatePicker mDatePicker;
    /**
     * The order is fixed: index 0 is code, 1 is entry and 2 is output. checked() and the reply
     * handlers for codes 6, 7 and 8 index into this array by that order.
     */
    private Fragment[] fragmentArray;
    private Fragment toFragment;
    /**
     * The fragment currently shown. It is null until the first checked call, which lets
     * switchFragment show a fragment without hiding another.
     */
    private Fragment currFragment;


    private FragmentManager fm;

    private int times = 0;

    @Override
    protected void initView() {
        setTitleLayVisibility(View.GONE);
        setLoadMoreEnable(false);
        tvTitle2.setText("混凝土试块统计");
        cvLine.setShowItemLabel(false);

    }

    @Override
    protected void initData() {
        // Both ends start at today, so the first load covers a single day.
        String date = DateUtil.getCurrDate("yyyy-MM-dd");
        dateBegin.setText(date);
        dateEnd.setText(date);
        initDatePicker();
        // The fragments must exist before checked(0) and before any reply arrives, because the
        // handlers cast entries of fragmentArray.
        initFragment();
        checked(0);
        request();
        // The line chart's date labels are built from the same range that the two text views show.
        cvLine.setDateLabels(DateUtil.getDateLabels(dateBegin.getText().toString(), dateEnd.getText().toString(), false, 3));
        cvLine.setClick(true);
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        request();
    }

    private void request() {
        // Builds one body holding the shown range and passes that same object to every call.
        // requestPieData adds groupID 1 to it, so by the time the later four calls receive the
        // object, it already holds that key.
        JSONObject object = new JSONObject();
        try {
            object.put("startTime", dateBegin.getText().toString());
            object.put("endTime", dateEnd.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Request codes are 1 for counts, 2 for the donut, 6 for the code list, 7 for the entry
        // list, 8 for the output list and 9 for the line chart. dataBack and errorBack switch on
        // the same numbers.
        requestData(object);
        requestPieData(1, object);
        requestSampleCode(object);
        requestSampleIn(object);
        requestSampleOut(object);
        requestTestData(object);
    }

    private void requestTestData(JSONObject object) {
        showLoading("正在加载");
        HttpRequest.getInstance().getStatisticsBlockDetection(getApplicationContext(), this, object, 9);

    }

    private void requestSampleOut(JSONObject object) {
        showLoading("正在加载");
        HttpRequest.getInstance().getStatisticsBlockOutput(getApplicationContext(), this, object, 8);
    }

    private void requestSampleIn(JSONObject object) {
        showLoading("正在加载");
        HttpRequest.getInstance().getStatisticsBlockEntry(getApplicationContext(), this, object, 7);
    }

    private void requestSampleCode(JSONObject object) {
        showLoading("正在加载");
        HttpRequest.getInstance().getStatisticsBlockCode(getApplicationContext(), this, object, 6);
    }

    private void requestPieData(int group, JSONObject object) {
        try {
            // put replaces any existing groupID, so repeated requests on one object keep a single
            // value.
            object.put("groupID", group);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        HttpRequest.getInstance().getStatisticsSampleData(getApplicationContext(), this, object, 2);

    }

    private void requestData(JSONObject object) {
        showLoading("正在加载");
        HttpRequest.getInstance().getStatisticsSampleCount(getApplicationContext(), this, object, 1);
    }

    /**
     * Clears the container first so that only these three fragments live in it. Each one is then
     * added and hidden, so nothing is visible until checked shows one.
     */
    private void initFragment() {
        SampleCodeFragment sampleCode = new SampleCodeFragment();
        SampleInFragment sampleIn = new SampleInFragment();
        SampleOutFragment sampleOut = new SampleOutFragment();
        fragmentArray = new Fragment[]{sampleCode, sampleIn, sampleOut};
        fm = getSupportFragmentManager();
        FragmentUtils.removeAll(fm, R.id.fl_container);
        for (Fragment fragment :
                fragmentArray) {
            FragmentUtils.add(fm, fragment, R.id.fl_container);
            FragmentUtils.hide(fragment);
        }
    }

    /**
     * Gives the line chart a single empty detection series, with the same fallback axis that
     * setTestData uses, before switching it to its no-data display.
     */
    private void setChartNoData() {
        LinkedList<LineData> dataList = new LinkedList<>();
        dataList.add(new LineData("检测量", new LinkedList<>(), ContextCompat.getColor(this, R.color.yellow)));
        List<Double> mRanges = MathUtil.getChartRange(null, 6);
        cvLine.setAxis(250, 0, 50, null, "块");
        cvLine.setData(dataList);
        cvLine.noData(false);
    }

    /**
     * Also reached from dataBack when a reply reports failure. Each code resets only its own view,
     * and each fragment receives a null bean together with the current dates.
     */
    @Override
    public void errorBack(String errormsg, int requestCode) {
        switch (requestCode) {
            case 1:
                // On failure, the count labels keep their earlier text.
                break;
            case 2:
                cvDount.noData();
                break;
            case 3:
                break;
            case 6:
                SampleCodeFragment sampleCode = (SampleCodeFragment) fragmentArray[0];
                sampleCode.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), null);
                break;
            case 7:
                SampleInFragment sampleIn = (SampleInFragment) fragmentArray[1];
                sampleIn.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), null);
                break;
            case 8:
                SampleOutFragment sampleOut = (SampleOutFragment) fragmentArray[2];
                sampleOut.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), null);
                break;
            case 9:
                setChartNoData();
                break;
        }
    }

    @Override
    public void dataBack(String data, int requstCode) {
        // A failed reply goes through errorBack first and only then shows a toast, so the view is
        // reset before the message appears.
        if (StringUtil.requestIsFail(data)) {
            errorBack(data, requstCode);
            showToast("数据请求失败");
            return;
        }
        StatisticsSampleCountBean sampleCountBean;
        StatisticsSampleDataBean sampleDataBean;
        switch (requstCode) {
            case 1:
                sampleCountBean = com.alibaba.fastjson.JSONObject.parseObject(data, StatisticsSampleCountBean.class);
                // Every branch treats a null bean, a null result and an empty result alike: it
                // shows the empty state and returns without calling the setter.
                if (sampleCountBean == null || sampleCountBean.getResult() == null || sampleCountBean.getResult().size() <= 0) {
                    // An empty count reply shows zero for the total and for the three types;
                    // tvToday is left unchanged.
                    tvTotal.setText("0块");
                    tvKangya.setText("0块");
                    tvKangshen.setText("0块");
                    tvKangzhe.setText("0块");
                    return;
                }
                setSampleCountData(sampleCountBean);
                break;
            case 2:
                sampleDataBean = com.alibaba.fastjson.JSONObject.parseObject(data, StatisticsSampleDataBean.class);
                if (sampleDataBean == null || sampleDataBean.getResult() == null || sampleDataBean.getResult().size() <= 0) {
                    cvDount.noData();
                    return;
                }
                setPieData(sampleDataBean);
                break;
            case 3:
                break;
            case 6:
                StatisticsSampleCodeBean sampleCodeBean;
                // This cast depends on the order fixed in initFragment; codes 7 and 8 depend on it
                // in the same way.
                SampleCodeFragment sampleCode = (SampleCodeFragment) fragmentArray[0];
                sampleCodeBean = com.alibaba.fastjson.JSONObject.parseObject(data, StatisticsSampleCodeBean.class);
                if (sampleCodeBean == null || sampleCodeBean.getResult() == null || sampleCodeBean.getResult().size() <= 0) {
                    sampleCode.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), null);
                    return;
                }
                sampleCode.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), sampleCodeBean);
                break;
            case 7:
                StatisticsSampleInBean sampleInBean;
                SampleInFragment sampleIn = (SampleInFragment) fragmentArray[1];
                sampleInBean = com.alibaba.fastjson.JSONObject.parseObject(data, StatisticsSampleInBean.class);
                if (sampleInBean == null || sampleInBean.getResult() == null || sampleInBean.getResult().size() <= 0) {
                    sampleIn.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), null);
                    return;
                }
                sampleIn.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), sampleInBean);
                break;
            case 8:
                StatisticsSampleOutBean sampleOutBean;
                SampleOutFragment sampleOut = (SampleOutFragment) fragmentArray[2];
                sampleOutBean = com.alibaba.fastjson.JSONObject.parseObject(data, StatisticsSampleOutBean.class);
                if (sampleOutBean == null || sampleOutBean.getResult() == null || sampleOutBean.getResult().size() <= 0) {
                    sampleOut.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), null);
                    return;
                }
                sampleOut.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), sampleOutBean);
                break;
            case 9:
                StatisticsSampleTestBean sampleTestBean;
                sampleTestBean = com.alibaba.fastjson.JSONObject.parseObject(data, StatisticsSampleTestBean.class);
                if (sampleTestBean == null || sampleTestBean.getResult() == null || sampleTestBean.getResult().size() <= 0) {
                    setChartNoData();
                    return;
                }
                setTestData(sampleTestBean);
                break;
        }
    }

    /**
     * Adds one x label and three values for each result item, in the order of the reply. Only the
     * detection series is set as chart data; the other two series go in as extra data, and the
     * legend is hidden.
     */
    private void setTestData(StatisticsSampleTestBean sampleTestBean) {
        LinkedList<String> xLabels = new LinkedList<>();
        LinkedList<LineData> dataList = new LinkedList<>();
        LinkedList<Double> detectList = new LinkedList<>();
        LinkedList<LineData> linShow = new LinkedList<>();
        LinkedList<Double> notList = new LinkedList<>();
        LinkedList<Double> abnormalList = new LinkedList<>();
        for (StatisticsSampleTestBean.ResultBean item :
                sampleTestBean.getResult()) {
            xLabels.add(String.valueOf(item.getDate()));
            detectList.add(Double.valueOf(item.getTestBlockSize()));
            notList.add(Double.valueOf(item.getTestBlockNotTamperSize()));
            abnormalList.add(Double.valueOf(item.getTestBlockAbnormalSize()));
        }

        dataList.add(new LineData("检测量", detectList, ContextCompat.getColor(this, R.color.yellow)));
        linShow.add(new LineData("未篡改", notList, ContextCompat.getColor(this, R.color.green)));
        linShow.add(new LineData("异常", abnormalList, ContextCompat.getColor(this, R.color.green)));
        // The axis range is taken from the detection values only. When getChartRange returns null,
        // the axis falls back to 250, 0 and 50. Otherwise the first three entries of the list go
        // into those same three positions.
        List<Double> mRanges = MathUtil.getChartRange(detectList, 6);
        if (mRanges == null) {
            cvLine.setAxis(250, 0, 50, null, "块");
        } else {
            cvLine.setAxis(mRanges.get(0), mRanges.get(1), mRanges.get(2), null, "块");
        }
        cvLine.setLabels(xLabels);
        cvLine.setData(dataList);
        cvLine.setExtraData(linShow);
        cvLine.setShowLegend(false);
        cvLine.draw();
    }

    /**
     * Works in two passes. The first pass sums the block numbers. The second turns each item into
     * a slice whose value is its percent share of that sum, labelled with the translated state and
     * the count and coloured by state.
     */
    private void setPieData(StatisticsSampleDataBean sampleDataBean) {
        LinkedList<PieData> chartData = new LinkedList<>();
        LinkedList<String> labels = new LinkedList<>();
        double sum = 0;
        List<StatisticsSampleDataBean.ResultBean> result = sampleDataBean.getResult();
        for (StatisticsSampleDataBean.ResultBean item :
                result) {
            sum += item.getTestBlockNumber();
        }
        // The counts are ints, so a sum below 1 can only be zero. It is raised to 1 to avoid
        // dividing by zero, and every slice then shows 0.0%.
        if (Math.abs(sum) < 1)
            sum = 1;

        for (StatisticsSampleDataBean.ResultBean it :
                result) {
            int thisState = it.getTestBlockNumber();
            String name = FieldTranslateUtils.BlockState(it.getBlockState()) + ":" + thisState + "块";
            // An int product is divided by a double sum. Example: counts 3 and 1 give a sum of 4,
            // so the first slice is 300 / 4 = 75.0, which the "#0.0" pattern formats as "75.0%";
            // the second slice is 25.0%.
            double percege = thisState * 100 / sum;
            DecimalFormat formatter2 = new DecimalFormat("#0.0");
            String KPILabelStr = formatter2.format(percege);
            chartData.add(new PieData(name, KPILabelStr + "%", percege, ColorUtil.getBlockStateColor(it.getBlockState())));
            // These extra labels hold the bare counts, in the same order as the slices.
            labels.add(thisState + "块");
        }

        cvDount.setShowLegend(true);
        cvDount.setData(chartData);
        cvDount.setExtraData(labels);
        cvDount.draw();
    }

    /**
     * Total is summed over every item, including sample names not matched below. Labels for types
     * missing from the result show 0.
     */
    private void setSampleCountData(StatisticsSampleCountBean sampleCountBean) {
        int total = 0;
        tvKangya.setText("0块");
        tvKangshen.setText("0块");
        tvKangzhe.setText("0块");
        List<StatisticsSampleCountBean.ResultBean> result = sampleCountBean.getResult();
        for (StatisticsSampleCountBean.ResultBean item :
                result) {
            // Matching uses the exact sample name. Example: items matching the first and third
            // cases with 10 and 5, plus an unmatched name with 2, give 10块 and 5块 in those labels,
            // 0块 for the second type, and 17块 for the total.
            switch (item.getSampleName()) {
                case "混凝土抗压":
                    tvKangya.setText(item.getTotalSampleSize() + "块");
                    break;
                case "混凝土抗渗":
                    tvKangshen.setText(item.getTotalSampleSize() + "块");
                    break;
                case "混凝土抗折":
                    tvKangzhe.setText(item.getTotalSampleSize() + "块");
                    break;
            }
            total += item.getTotalSampleSize();
        }
        tvTotal.setText(total + "块");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_work_statistics_first_total;
    }

    @OnClick(R.id.tv_right)
    public void onRightClicked() {
        JumpPageUtil.jumpToAllProject(this, 41);
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void initEvent() {
        // Each radio id maps to fragment index 0, 1 or 2. Any other id changes nothing.
        mRadioGroupStatistics.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbtn_code:
                    checked(0);
                    break;
                case R.id.rbtn_in:
                    checked(1);
                    break;
                case R.id.rbtn_out:
                    checked(2);
                    break;
            }
        });
        // Repeats the first selection. When currFragment is already fragment 0, switchFragment
        // returns at once.
        checked(0);
    }

    /**
     * currFragment is updated even when nothing was switched, so it always matches the last index
     * selected.
     */
    private void checked(int i) {
        toFragment = fragmentArray[i];
        switchFragment(currFragment, toFragment);
        currFragment = toFragment;
    }

    /**
     * 切换fragment
     */
    public void switchFragment(Fragment from, Fragment to) {
        // Selecting the same fragment again, or a null target, leaves visibility unchanged.
        if (from == to)
            return;
        if (to == null) {
            return;
        }
        // When there is a previous fragment, both are passed to FragmentUtils.showHide. On the
        // first call only the target is shown, because all three fragments were hidden when they
        // were added.
        if (from != null) {
            FragmentUtils.showHide(to, from);
        } else {
            FragmentUtils.show(to);
        }
    }

    @OnClick(R.id.btn_date)
    public void onViewClicked() {
        // Opens the picker preset to the range currently shown.
        mDatePicker.show(dateBegin.getText().toString(), dateEnd.getText().toString());
    }

    private void initDatePicker() {
        // Today's date is captured once, when the picker is built. The callback compares against
        // this captured value, not the date at the moment of selection.
        String currDate = DateUtil.getCurrDate("yyyy-MM-dd");
        mDatePicker = new StartAndEndDatePicker(this, (begin, end) -> {
            dateBegin.setText(begin);
            dateEnd.setText(end);
            // Only a range whose two ends both equal that date hides llData and shows tvToday. Any
            // other range does the reverse.
            if (DateUtil.dateCompare(dateBegin.getText().toString(), currDate) == 0 &&
                    DateUtil.dateCompare(dateEnd.getText().toString(), currDate) == 0) {
                llData.setVisibility(View.GONE);
                tvToday.setVisibility(View.VISIBLE);
            } else {
                llData.setVisibility(View.VISIBLE);
                tvToday.setVisibility(View.INVISIBLE);
            }
            // Reloads all six requests with the new range, then rebuilds the line chart's date
            // labels the same way initData does.
            request();
            cvLine.setDateLabels(DateUtil.getDateLabels(dateBegin.getText().toString(), dateEnd.getText().toString(), false, 3));
        }, "2019-01-01", "2029-12-31");
        mDatePicker.setIsLoop(true);
    }
}
