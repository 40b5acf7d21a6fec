/*
 * Shows concrete test-block statistics for one project over a chosen date range. initData sets
 * both dates to today, builds four tabbed SampleDetailFragment pages and three stacked fragments
 * in fl_container, and then calls request, which fires nine HTTP calls, each tagged with a request
 * code from 1 to 9. Results come back through dataBack or errorBack. These switch on that code to
 * fill the count text views, one tab page, one stacked fragment or the line chart. A failed or
 * empty reply hands null to the fragment, or draws an empty chart. The radio group picks which
 * stacked fragment is visible, and choosing a new range in the date picker runs request again.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.view.chartView.LineChartView;
import com.veltator.zhihuiyun.widget.StartAndEndDatePicker;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xclcharts.chart.LineData;

public class StatisticsFirstDetailActivity extends AbsNavBaseActivity {

    //混凝土试块统计
    private String projectName;
    /**
     * Sent as projectId with every request when not null; taken from the intent, else from the
     * stored user info in initView.
     */
    private String projectID;
    @BindView(R.id.tv_total)
    TextView tvTotal;//试块总数
    @BindView(R.id.tv_kangya)
    TextView tvKangya;//抗压
    @BindView(R.id.btn_date)
    ImageView btnDate;
    @BindView(R.id.date_begin)
    TextView dateBegin;
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.rbtn_code)
    RadioButton rbtnCode;
    @BindView(R.id.rbtn_in)
    RadioButton rbtnIn;
    @BindView(R.id.rbtn_out)
    RadioButton rbtnOut;
    @BindView(R.id.mRadioGroup_statistics)
    RadioGroup mRadioGroupStatistics;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.sv_total)
    ScrollView svTotal;
    @BindView(R.id.tv_kangshen)
    TextView tvKangshen;//抗渗
    @BindView(R.id.tv_kangzhe)
    TextView tvKangzhe;//抗折
    @BindView(R.id.tv_same_keep)
    TextView tvSameKeep;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.cv_line)
    LineChartView cvLine;

    /**
     * Opened by the date button; its callback writes the new range into dateBegin and dateEnd and
     * reloads everything.
     */
    private StartAndEndDatePicker mDatePicker;

    /**
     * currFragment is the stacked fragment now shown and stays null until the first checked call;
     * toFragment is only a holder used inside checked.
     */
    private Fragment toFragment;
    private Fragment currFragment;
    private FragmentManager fm;
    /**
     * Fixed slots: 0 code, 1 in, 2 out. The radio buttons and request codes 6, 7 and 8 address the
     * fragments by these indexes.
     */
    private Fragment[] fragmentArray;


    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    /**
     * The order must match groupId 1 to 4 in requestPieData, because request code n is sent to tab
     * n - 2.
     */
    public static final String[] tabTitles = new String[]{
            "试块状态", "工程部位", "试件尺寸", "强度等级"};
    private List<Fragment> mFragmentList = null;
    /**
     * Only read in initTab and never changed, so the pager always opens on the first tab.
     */
    private int mCurViewPagerPos = 0;


    @Override
    protected void initView() {
        setTitle("混凝土试块统计");
        setLoadMoreEnable(false);
        projectName = getIntent().getStringExtra("projectName");
        projectID = getIntent().getStringExtra("projectID");

        // Falls back to the logged-in user's project when the caller passed no project id.
        if (projectID == null)
            projectID = UserInfoManger.getUserInfo(this).getProjectID();
        cvLine.setShowItemLabel(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_work_statistics_first_detail;
    }

    @Override
    protected void initData() {
        //默认当前日期
        String currDate = DateUtil.getCurrDate("yyyy-MM-dd");
        // Both dates must be set before request, which reads the range back from these text views.
        dateBegin.setText(currDate);
        dateEnd.setText(currDate);
        initDatePicker();
        // initTab and initFragment must run before request and checked, because responses and tab
        // switches index mFragmentList and fragmentArray.
        initTab();
        initFragment();
        // If this fragment is already shown, a later checked(0) returns early in switchFragment
        // because the from and next fragments are the same.
        checked(0);
        request();

        cvLine.setDateLabels(DateUtil.getDateLabels(dateBegin.getText().toString(),
                dateEnd.getText().toString(), false, 3));
        cvLine.setClick(true);

    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        request();
    }

    /**
     * 网络请求
     */
    private void request() {

        // The same object is passed to every call. requestPieData writes groupId into it, so the
        // object handed to the calls for codes 6 to 9 contains groupId 4.
        JSONObject requestParam = new JSONObject();
        try {
            // With no project id the key is left out rather than sent as null.
            if (projectID != null)
                requestParam.put("projectId", projectID);
            requestParam.put("startTime", dateBegin.getText().toString());
            requestParam.put("endTime", dateEnd.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //01、混凝土试块数量
        requestData(requestParam);

        //02、试块状态饼图
        requestPieData(1, requestParam);
        //03、工程部位饼图
        requestPieData(2, requestParam);
        //04、试件尺寸饼图
        requestPieData(3, requestParam);
        //05、强度等级饼图
        requestPieData(4, requestParam);


        //06、试推荐样到期
        requestSampleCode(requestParam);
        //07、送样数量到期
        requestSampleIn(requestParam);
        //08、留样数量到期
        requestSampleOut(requestParam);

        //第二个曲线图的数据
        requestTestData(requestParam);
    }

    /**
     * Request code 9 feeds the line chart through setTestData or setChartNoData.
     */
    private void requestTestData(JSONObject param) {
        showLoading("正在加载");
        HttpRequest.getInstance()
                .getStatisticsBlockDetection(getApplicationContext(),
                        this, param, 9);
    }

    private void requestSampleOut(JSONObject param) {
        showLoading("正在加载");
        HttpRequest.getInstance()
                .getStatisticsBlockOutput(getApplicationContext(),
                        this, param, 8);
    }

    private void requestSampleIn(JSONObject param) {
        showLoading("正在加载");
        HttpRequest.getInstance()
                .getStatisticsBlockEntry(getApplicationContext(),
                        this, param, 7);
    }

    private void requestSampleCode(JSONObject param) {
        showLoading("正在加载");
        HttpRequest.getInstance()
                .getStatisticsBlockCode(getApplicationContext(),
                        this, param, 6);
    }

    /**
     * groupId 1 to 4 becomes request code groupId + 1. For example, groupId 3 (试件尺寸) gives code 4,
     * which getOrderFragment maps to tab index 2.
     */
    private void requestPieData(int groupId, JSONObject param) {
        try {
            param.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        HttpRequest.getInstance()
                .getStatisticsSampleData(getApplicationContext(),
                        this, param, groupId + 1);
    }

    /**
     * 混凝土试块数量
     */
    private void requestData(JSONObject param) {
        showLoading("正在加载");
        HttpRequest.getInstance()
                .getStatisticsSampleCount(getApplicationContext(),
                        this, param, 1);
    }

    /**
     * Draws an empty 检测量 series so the chart shows its no-data state instead of stale lines.
     */
    private void setChartNoData() {
        //无数据的处理
        List<LineData> lineDataList = new LinkedList<>();
        LineData lineData = new LineData("检测量", new LinkedList(), ContextCompat.getColor(this, R.color.yellow));
        lineDataList.add(lineData);
        List<Double> range = MathUtil.getChartRange(null, 6);//查询列表的个数
        // Uses the same fixed axis values as the fallback in setTestData when no range can be
        // computed.
        cvLine.setAxis(250, 0d, 50d, null, "块");
        cvLine.setData(lineDataList);
        cvLine.noData(false);
    }

    // 请求码2~5对应标签页0~3
    private SampleDetailFragment getOrderFragment(int requestWhat) {
        // Valid only for codes 2 to 5. Code 2 gives index 0 (试块状态) and code 5 gives index 3
        // (强度等级); any other code is outside the four-element list.
        return (SampleDetailFragment) mFragmentList.get(requestWhat - 2);
    }

    @Override
    public void errorBack(String errorMessage, int requestWhat) {
        // dataBack also routes failed replies here, so each code clears its own target the same
        // way for a network error and for a bad result.
        switch (requestWhat) {

            //01、混凝土试块数量
            case 1:
                // A failed count request leaves the total and per-type texts as they were.
                break;
            //02、试块状态饼图
            case 2:
                //03、工程部位饼图
            case 3:
                //04、试件尺寸饼图
            case 4:
                //05、强度等级饼图
            case 5:
                getOrderFragment(requestWhat).setDataBean(null);
                break;
            //06、试推荐样到期
            case 6:
                // The current date texts are passed along with the null bean, so the fragment
                // still receives the range that was queried.
                SampleCodeFragment fragment1 = (SampleCodeFragment) fragmentArray[0];
                fragment1.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), null);
                break;
            //07、送样数量到期
            case 7:
                SampleInFragment fragment2 = (SampleInFragment) fragmentArray[1];
                fragment2.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), null);
                break;
            //08、留样数量到期
            case 8:
                SampleOutFragment fragment3 = (SampleOutFragment) fragmentArray[2];
                fragment3.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), null);
                break;
            //第二个曲线图的数据
            case 9:
                setChartNoData();
                break;
        }
    }

    @Override
    public void dataBack(String result, int requestWhat) {
        //返回结果为空、空串、错误json、
        if (StringUtil.requestIsFail(result)) {
            // errorBack is run before the toast so the matching fragment or chart is reset first.
            errorBack(result, requestWhat);
            showToast("数据请求失败");
            return;
        }
        switch (requestWhat) {

            //01、混凝土试块数量
            case 1:
                // The null and size checks cover a reply that parses to null, lacks a result list
                // or has an empty one.
                StatisticsSampleCountBean countBean = com.alibaba.fastjson.JSONObject.parseObject(result, StatisticsSampleCountBean.class);
                if (countBean != null && countBean.getResult() != null && countBean.getResult().size() > 0) {
                    setSampleCountData(countBean);//设置试块数量
                } else
                    tvTotal.setText("0块");
                break;
            //02、试块状态饼图
            case 2:
                //03、工程部位饼图
            case 3:
                //04、试件尺寸饼图
            case 4:
                //05、强度等级饼图
            case 5:
                // The four pie replies share one bean type; the request code alone decides which
                // tab receives it.
                StatisticsSampleDataBean sampleDataBean = com.alibaba.fastjson.JSONObject.parseObject(result, StatisticsSampleDataBean.class);
                if (sampleDataBean != null && sampleDataBean.getResult() != null && sampleDataBean.getResult().size() > 0) {
                    SampleDetailFragment fragment = getOrderFragment(requestWhat);
                    fragment.setDataBean(sampleDataBean);
                } else {
                    getOrderFragment(requestWhat).setDataBean(null);
                }
                break;
            //06、试推荐样到期
            case 6:
                // Codes 6, 7 and 8 follow the same pattern, each with its own bean type and fixed
                // slot in fragmentArray.
                SampleCodeFragment fragment1 = (SampleCodeFragment) fragmentArray[0];
                StatisticsSampleCodeBean codeBean = com.alibaba.fastjson.JSONObject.parseObject(result, StatisticsSampleCodeBean.class);
                if (codeBean != null && codeBean.getResult() != null && codeBean.getResult().size() > 0) {
                    fragment1.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), codeBean);
                } else {
                    fragment1.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), null);
                }
                break;
            //07、送样数量到期
            case 7:
                SampleInFragment fragment2 = (SampleInFragment) fragmentArray[1];
                StatisticsSampleInBean inBean = com.alibaba.fastjson.JSONObject.parseObject(result, StatisticsSampleInBean.class);
                if (inBean != null && inBean.getResult() != null && inBean.getResult().size() > 0) {
                    fragment2.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), inBean);
                } else {
                    fragment2.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), null);
                }
                break;
            //08、留样数量到期
            case 8:
                SampleOutFragment fragment3 = (SampleOutFragment) fragmentArray[2];
                StatisticsSampleOutBean outBean = com.alibaba.fastjson.JSONObject.parseObject(result, StatisticsSampleOutBean.class);
                if (outBean != null && outBean.getResult() != null && outBean.getResult().size() > 0) {
                    fragment3.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), outBean);
                } else {
                    fragment3.setDataBean(dateBegin.getText().toString(), dateEnd.getText().toString(), null);
                }
                break;
            //第二个曲线图的数据
            case 9:
                // An empty result falls through to setChartNoData, as a failure does.
                StatisticsSampleTestBean statisticsSampleTestBean = com.alibaba.fastjson.JSONObject.parseObject(result, StatisticsSampleTestBean.class);
                if (statisticsSampleTestBean != null && statisticsSampleTestBean.getResult() != null && statisticsSampleTestBean.getResult().size() > 0) {
                    setTestData(statisticsSampleTestBean);
                } else {
                    //无数据的处理
                    setChartNoData();
                }
                break;
        }
    }

    /**
     * Each result row gives one x label, its date, and one point in each of the three series, in
     * reply order. 检测量 goes in as the main data and 未篡改 and 异常 as extra data.
     */
    private void setTestData(StatisticsSampleTestBean statisticsSampleTestBean) {
        List<String> labels = new LinkedList<>();
        List<LineData> lineDataList = new LinkedList<>();

        List<Double> dataSeries1 = new LinkedList<>();
        List<LineData> extraDataList = new LinkedList<>();
        List<Double> dataSeries2 = new LinkedList<>();
        List<Double> dataSeries3 = new LinkedList<>();
        for (StatisticsSampleTestBean.ResultBean bean : statisticsSampleTestBean.getResult()) {
            labels.add(bean.getDate());
            dataSeries1.add(Double.valueOf(bean.getTestBlockSize()));
            dataSeries2.add(Double.valueOf(bean.getTestBlockNotTamperSize()));
            dataSeries3.add(Double.valueOf(bean.getTestBlockAbnormalSize()));
        }

        LineData lineData = new LineData("检测量", dataSeries1, ContextCompat.getColor(this, R.color.yellow));
        lineDataList.add(lineData);

        LineData lineData1 = new LineData("未篡改", dataSeries2, ContextCompat.getColor(this, R.color.green));
        extraDataList.add(lineData1);

        LineData lineData2 = new LineData("异常", dataSeries3, ContextCompat.getColor(this, R.color.green));
        extraDataList.add(lineData2);

        // Only the 检测量 series sets the axis. A non-null range is read at indexes 0, 1 and 2, so it
        // must hold at least three values.
        List<Double> range = MathUtil.getChartRange(dataSeries1, 6);//查询列表的个数
        if (range == null) {
            cvLine.setAxis(250, 0d, 50, null, "块");
        } else {
            cvLine.setAxis(range.get(0), range.get(1), range.get(2), null, "块");
        }
        cvLine.setLabels(labels);
        cvLine.setData(lineDataList);
        cvLine.setExtraData(extraDataList);
        cvLine.setShowLegend(false);
        // Drawn only after labels, main data and extra data are all set, so the chart renders the
        // complete new state.
        cvLine.draw();
    }


    /**
     * Sums every row into the total, including rows whose name matches none of the three cases.
     * For example, 抗压 10, 抗渗 3 and another type 2 give 15块, while only the two named texts change.
     * A type absent from the reply keeps its old text.
     */
    private void setSampleCountData(StatisticsSampleCountBean countBean) {
        int total = 0;
        for (StatisticsSampleCountBean.ResultBean bean : countBean.getResult()) {
            switch (bean.getSampleName()) {
                case "混凝土抗压":
                    tvKangya.setText(bean.getTotalSampleSize() + "块");
                    break;
                case "混凝土抗渗":
                    tvKangshen.setText(bean.getTotalSampleSize() + "块");
                    break;
                case "混凝土抗折":
                    tvKangzhe.setText(bean.getTotalSampleSize() + "块");
                    break;
            }
            total += bean.getTotalSampleSize();
        }
        tvTotal.setText(total + "块");
    }

    private void initTab() {
        tablayout.setupWithViewPager(viewPage);
        SampleDetailFragment orderListFragment;
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            orderListFragment = new SampleDetailFragment();
            mFragmentList.add(orderListFragment);
            // The tab index becomes the page's use type, so page i shows the grouping named by
            // tabTitles[i].
            orderListFragment.setUseType(i);
        }
        FragmentUtils.removeAll(getSupportFragmentManager(), viewPage.getId());
        viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // A limit of 3 keeps all four pages alive, so dataBack can feed any tab whether or not it
        // is on screen.
        viewPage.setOffscreenPageLimit(mFragmentList.size() - 1);
        viewPage.setCurrentItem(mCurViewPagerPos);
    }


    /**
     * All three fragments are added to the same container and hidden; checked then shows exactly
     * one of them.
     */
    private void initFragment() {
        SampleCodeFragment one = new SampleCodeFragment();
        SampleInFragment two = new SampleInFragment();
        SampleOutFragment three = new SampleOutFragment();

        fragmentArray = new Fragment[3];
        fragmentArray[0] = one;
        fragmentArray[1] = two;
        fragmentArray[2] = three;
        fm = getSupportFragmentManager();
        FragmentUtils.removeAll(fm, R.id.fl_container);
        for (int i = 0; i < fragmentArray.length; i++) {
            FragmentUtils.add(fm, fragmentArray[i], R.id.fl_container);
            FragmentUtils.hide(fragmentArray[i]);
        }
    }

    @Override
    protected void initEvent() {
        // Maps each radio button to its fixed slot in fragmentArray.
        mRadioGroupStatistics.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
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
        checked(0);
    }

    /**
     * currFragment is updated only after the switch, so switchFragment receives the fragment that
     * was really visible.
     */
    private void checked(int position) {
        toFragment = fragmentArray[position];
        switchFragment(currFragment, toFragment);
        currFragment = toFragment;
    }

    /**
     * On the first call fromFragment is null, so the next fragment is only shown. Choosing the
     * same fragment again returns before any show or hide.
     */
    public void switchFragment(Fragment fromFragment, Fragment nextFragment) {
        if (fromFragment == nextFragment)
            return;
        if (nextFragment == null)
            return;
        if (fromFragment != null) {
            FragmentUtils.showHide(nextFragment, fromFragment);
        } else {
            FragmentUtils.show(nextFragment);
        }
    }

    @OnClick({R.id.btn_date})
    public void onViewClicked() {
        // The picker opens on the range currently displayed.
        mDatePicker.show(dateBegin.getText().toString(), dateEnd.getText().toString());
    }

    private void initDatePicker() {
        // Today's date is taken once, when the picker is built, not on each selection.
        String currDate = DateUtil.getCurrDate("yyyy-MM-dd");
        mDatePicker = new
                StartAndEndDatePicker(this,
                (startDate, endDate) -> {
                    dateBegin.setText(startDate);
                    dateEnd.setText(endDate);
                    // llData is hidden and tvToday shown only when dateCompare returns 0 for both
                    // the start and end dates, that is, a range of just today.
                    if (DateUtil.dateCompare(dateBegin.getText().toString(), currDate) == 0
                            && DateUtil.dateCompare(dateEnd.getText().toString(), currDate) == 0) {
                        llData.setVisibility(View.GONE);
                        tvToday.setVisibility(View.VISIBLE);

                    } else {
                        llData.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps tvToday's space in the layout.
                        tvToday.setVisibility(View.INVISIBLE);

                    }
                    //刷新数据
                    request();
                    // The chart's date labels are rebuilt from the new range right after the
                    // reload starts.
                    cvLine.setDateLabels(DateUtil.getDateLabels(dateBegin.getText().toString(),
                            dateEnd.getText().toString(), false, 3));
                }, "2019-01-01", "2029-12-31");
        mDatePicker.setIsLoop(true);
    }

}
