/*
 * A work dashboard fragment for concrete test blocks that fires four HTTP requests and fills its
 * views from the answers. Each request carries a numeric tag (1 date chart, 2 block totals, 3
 * today's work counts, 4 notice), and dataBack uses that tag to pick the parser and the views to
 * update. Bar charts are drawn empty first, then redrawn when tag 1 data arrives. The radio group
 * and the date picker both feed beCountByDate, so any change of period re-requests the chart data.
 * The ViewHolder must exist before any listener or callback runs, because all of them write to its
 * views.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.BeCountByDateBean;
import com.veltator.zhihuiyun.bean.ConcreteMainBean2;
import com.veltator.zhihuiyun.bean.ConcreteMainBean3;
import com.veltator.zhihuiyun.bean.NoticeBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.JumpPageUtil;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.chartView.BarChartView;
import com.veltator.zhihuiyun.view.views.MarqueeText;
import com.veltator.zhihuiyun.work.concrete.check.ProjectListActivity;
import com.veltator.zhihuiyun.widget.StartAndEndDatePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xclcharts.chart.BarData;

/**
 * 工作页面（混凝土）
 */
public class WorkConcreteFragment4 extends AbsNavBaseFragment {

    /**
     * Created in init; every callback below reads views through it, so it must not be used before
     * init runs.
     */
    private ViewHolder mViewHolder;
    /**
     * Built by initDatePicker; onClick shows it, and its result callback goes to beCountByDate.
     */
    private StartAndEndDatePicker datePicker;//日期选择器
    /**
     * Holds the first notice from the last tag-4 response that had results; a later empty response
     * hides the notice view but leaves this value in place.
     */
    private NoticeBean.ResultBean mNoticeBean;//公告

    @Override
    protected int getLayout() {
        // The ids looked up in ViewHolder must all exist in this layout, or those fields are null.
        return R.layout.fragment_work_concrete4;
    }

    @Override
    protected void init() {
        mTvTitle.setText("工作");
        setLoadMoreEnable(false);
        // INVISIBLE rather than GONE, so the back button still takes up its space in the title
        // bar.
        mBtnBack.setVisibility(View.INVISIBLE);
        mViewHolder = new ViewHolder(mRootView);
        mViewHolder.mImSelectDate.setOnClickListener(this);
        mViewHolder.mTvNotice.setOnClickListener(this);
        // initEvent checks the first radio button, which sends the first chart request. Default
        // empty charts are drawn right after, so they show until that request's response redraws
        // them.
        initEvent();
        initDatePicker();
        // Empty data and labels give both charts a blank first frame before any response arrives.
        setBarDataNo(getDefaultData(), getDefaultLabels());
        setBarDataYes(getDefaultData(), getDefaultLabels());
        getTestBlockTest();
        getCheckListStatistics();
        getPublicMessage();
    }


    @Override
    public void onBaseRefresh() {
        // Only the totals, today's counts and notice are requested again; beCountByDate is not
        // called, so the charts change only on a new radio choice or date range.
        super.onBaseRefresh();
        //刷新所有数据
        getTestBlockTest();
        getCheckListStatistics();
        getPublicMessage();
    }

    private void initEvent() {
        // Each option sends its own serialNumber ("1", "2", "3") with no dates, so beCountByDate
        // falls back to today. Both charts get labels from getDateLabels, and the count passed
        // grows with the option: 3, 7 and 30.
        mViewHolder.mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_one:
                    beCountByDate("1", "", "");
                    mViewHolder.mChartBar1.setDateLabels(DateUtil.getDateLabels("", "", false, 3));
                    mViewHolder.mChartBar2.setDateLabels(DateUtil.getDateLabels("", "", false, 3));
                    break;
                case R.id.rb_two:
                    beCountByDate("2", "", "");
                    mViewHolder.mChartBar1.setDateLabels(DateUtil.getDateLabels("", "", false, 7));
                    mViewHolder.mChartBar2.setDateLabels(DateUtil.getDateLabels("", "", false, 7));
                    break;
                case R.id.rb_three:
                    beCountByDate("3", "", "");
                    mViewHolder.mChartBar1.setDateLabels(DateUtil.getDateLabels("", "", false, 30));
                    mViewHolder.mChartBar2.setDateLabels(DateUtil.getDateLabels("", "", false, 30));
                    break;

            }
        });
        // Set after the listener is attached, so the change of check fires the listener and the
        // first chart request is made. If rb_one were already checked in the layout, no change
        // would occur and no request would be sent.
        mViewHolder.mRbOne.setChecked(true);
        //待检测试块按钮
        mViewHolder.mLinNoCheck.setOnClickListener(v -> JumpPageUtil.jumpToAllProject(getContext(), 1));
        //已检测试块按钮
        mViewHolder.mLinYesCheck.setOnClickListener(v -> JumpPageUtil.jumpToAllProject(getContext(), 2, 3));
        //已检测试块项目按钮: the project list of tested blocks, searched through SearchCheckActivity
        mViewHolder.mLinYesCheckProject.setOnClickListener(v -> {
            // STATUS 2 is the same value passed as the first tested-block status to
            // jumpToAllProject in the listener above.
            Intent intent = new Intent(getContext(), ProjectListActivity.class);
            intent.putExtra(ProjectListActivity.STATUS, 2);
            IntentUtils.getInstance().openActivity(getContext(), intent);
        });

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.im_select_date:
                // Both the start and end dates open on today's date.
                datePicker.show(DateUtil.getCurrDate("yyyy-MM-dd"), DateUtil.getCurrDate("yyyy-MM-dd"));//默认为当天
                break;
            case R.id.tv_notice:
                // The notice view is GONE when no notice was returned, so this click normally
                // comes only after mNoticeBean has been set.
                DialogUtils.workShowNotice(getContext(), mNoticeBean);
                break;
        }
    }


    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {
        // The callback passes an empty serialNumber with real dates. beCountByDate therefore takes
        // its custom-range branch, and the picker's choices are limited to the years 2019 through
        // 2029.
        datePicker = new StartAndEndDatePicker(getContext(), (startDate, endDate) ->
                beCountByDate("", startDate, endDate), "2019-01-01", "2029-12-31");
        datePicker.setIsLoop(true);
    }


    /**
     * 按天查询统计
     */
    private void beCountByDate(String serialNumber, String startDate, String endDate) {
        // The parameters have two forms. If either date is empty, both times are set to today and
        // the caller's serialNumber is used. Otherwise the given range is used with serialNumber
        // fixed to "1". For example, picking 2021-03-01 to 2021-03-05 sends those two dates with
        // serial "1" and relabels both charts with a count of 3.
        JSONObject params = new JSONObject();
        try {
            if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                params.put("startTime", DateUtil.getCurrDate("yyyy-MM-dd"));
                params.put("endTime", DateUtil.getCurrDate("yyyy-MM-dd"));//结束时间
                params.put("serialNumber", serialNumber);
            } else {
                params.put("startTime", startDate);
                params.put("endTime", endDate);//结束时间
                params.put("serialNumber", "1");
                mViewHolder.mChartBar1.setDateLabels(DateUtil.getDateLabels(startDate, endDate, false, 3));
                mViewHolder.mChartBar2.setDateLabels(DateUtil.getDateLabels(startDate, endDate, false, 3));
            }
        } catch (JSONException e) {
            // A failed put only prints the trace. The request is still sent with whatever keys
            // were set.
            e.printStackTrace();
        }
        showLoading("正在加载");
        // Tag 1 routes the response to the chart branch of dataBack.
        HttpRequest.getInstance().BeCountByDate(getContext(), this, params, 1);
    }

    /**
     * 待送检试块，已送检试块的统计
     */
    private void getTestBlockTest() {
        HashMap<String, String> params = new HashMap<>();
        showLoading("正在加载");
        // The empty map sends no filters. Tag 2 routes the response to the block-totals branch.
        HttpRequest.getInstance().GetTestBlockTest(getContext(), this, params, 2);
    }

    /**
     * 获取今日工作数据（生成委托单数和待检测数量）
     */
    private void getCheckListStatistics() {
        JSONObject params = new JSONObject();
        showLoading("正在加载");
        // Tag 3 routes the response to the today's-work branch.
        HttpRequest.getInstance().GetCheckListStatistics(getContext(), this, params, 3);
    }


    /**
     * 获取公告消息
     */
    private void getPublicMessage() {
        HashMap<String, String> params = new HashMap<>();
        // No loading indicator is shown for this request. Tag 4 routes it to the notice branch.
        HttpRequest.getInstance().GetPublicMessage(getContext(), this, params, 4);
    }


    @Override
    public void dataBack(String data, int tag) {
        super.dataBack(data, tag);
        // A failed request only shows a toast and returns, so the views keep their previous
        // contents.
        if (StringUtil.requestIsFail(data)) {
            showToast("数据请求失败");
            return;
        }
        switch (tag) {
            case 1:
                BeCountByDateBean beCountByDateBean = com.alibaba.fastjson.JSONObject.parseObject(data, BeCountByDateBean.class);
                if (beCountByDateBean != null && beCountByDateBean.getResult() != null && beCountByDateBean.getResult().size() > 0) {
                    LinkedList<String> xpoints1 = new LinkedList<>();//日期
                    List<Double> data1 = new ArrayList<>();//数量

                    LinkedList<String> xpoints2 = new LinkedList<>();//日期
                    List<Double> data2 = new ArrayList<>();//数量
                    // Rows are split by detection state. State 1 goes to the first chart (pending
                    // blocks) and state 2 to the second chart (tested blocks); any other state is
                    // dropped. For example, rows {state 1, time 5, size 3} and {state 2, time 5,
                    // size 4} give the first chart [3] and the second [4], both labelled "5".
                    for (BeCountByDateBean.ResultBean bean : beCountByDateBean.getResult()) {
                        if (bean.getDetectionState() == 1) {
                            xpoints2.add(String.valueOf(bean.getDetectionTime()));
                            data2.add(bean.getTestBlockSize());
                        } else if (bean.getDetectionState() == 2) {
                            xpoints1.add(String.valueOf(bean.getDetectionTime()));
                            data1.add(bean.getTestBlockSize());
                        }
                    }
                    // Labels and values are always appended in pairs. Any chart that received no
                    // rows is reset to the empty default instead of keeping its old bars.
                    if (xpoints2.size() > 0 && xpoints2.size() == data2.size()) {
                        setBarDataNo(data2, xpoints2);
                    } else {
                        setBarDataNo(getDefaultData(), getDefaultLabels());
                    }

                    if (xpoints1.size() > 0 && xpoints1.size() == data1.size()) {
                        setBarDataYes(data1, xpoints1);
                    } else {
                        setBarDataYes(getDefaultData(), getDefaultLabels());
                    }

                } else {
                    showToast("统计没有查询到记录");
                    setBarDataNo(getDefaultData(), getDefaultLabels());
                    setBarDataYes(getDefaultData(), getDefaultLabels());
                }
                break;
            case 2://试块检测
                ConcreteMainBean2 concreteMainBean2 = com.alibaba.fastjson.JSONObject.parseObject(data, ConcreteMainBean2.class);
                if (concreteMainBean2 != null && concreteMainBean2.getResult() != null && concreteMainBean2.getResult().size() > 0) {
                    // Only rows with state 2 update the two text views. If several match, the last
                    // one wins; if none match, the texts stay unchanged.
                    for (ConcreteMainBean2.ResultBean resultBean : concreteMainBean2.getResult()) {
                        if (resultBean.getDetectionState() == 2) {//已检测试样
                            mViewHolder.mTvTodayCheck.setText("今日新增" + resultBean.getTodayTestBlockSize() + "块");
                            mViewHolder.mTvCheckTotal.setText(resultBean.getTotalSampleSize() + "块");
                        }
                    }
                } else {
                    showToast("试块检测数据异常");
                }
                break;
            case 3://获取今日工作
                ConcreteMainBean3 concreteMainBean3 = com.alibaba.fastjson.JSONObject.parseObject(data, ConcreteMainBean3.class);
                if (concreteMainBean3 != null && concreteMainBean3.getResult() != null) {
                    // Concatenating with "" turns the count into text, so setText receives a
                    // CharSequence and not a number.
                    mViewHolder.mTvApplyNum.setText("" + concreteMainBean3.getResult().getToBeDetectedSize());
                    mViewHolder.mTvGenerateNum.setText("" + concreteMainBean3.getResult().getGenerateOrderFormSize());
                } else {
                    showToast("生成委托单数据异常");
                }
                break;
            case 4:
                NoticeBean noticeBean = com.alibaba.fastjson.JSONObject.parseObject(data, NoticeBean.class);
                if (noticeBean != null && noticeBean.getResult() != null && noticeBean.getResult().size() > 0) {
                    // Only the first notice in the list is kept and shown.
                    mNoticeBean = noticeBean.getResult().get(0);
                    setNotice(View.VISIBLE, mNoticeBean.getTitle());
                } else {
                    setNotice(View.GONE, "");
                    showToast("没有获取到公告");
                }
                break;
        }

    }

    /**
     * 设置公告
     */
    private void setNotice(int visibility, String notice) {
        mViewHolder.mTvNotice.setVisibility(visibility);
        // The same notice text fills both format arguments of the notice string resource. When
        // hiding, an empty string is formatted in.
        String string = String.format(getResources().getString(R.string.notice), notice, notice);
        mViewHolder.mTvNotice.setText(string);
    }

    /**
     * 设置条形待检测图表日数据填充
     */
    private void setBarDataNo(List<Double> list, LinkedList<String> label) {
        // getChartRange works from the values with 11 as its second argument. A null result falls
        // back to the fixed axis 200, 0, 20, and otherwise its first three elements take those
        // same three positions, so a non-null range needs at least three entries.
        List<Double> range = MathUtil.getChartRange(list, 11);//图表范围
        if (range == null) {
            mViewHolder.mChartBar1.setAxis(200, 0, 20, null, "块");
        } else {
            mViewHolder.mChartBar1.setAxis(range.get(0), range.get(1), range.get(2), null, "块");
        }
        mViewHolder.mChartBar1.setData(getDataNo(list));
        mViewHolder.mChartBar1.setLabels(label);
        mViewHolder.mChartBar1.setGradient(true, Color.rgb(245, 217, 105), Color.rgb(220, 181, 23));
        // draw comes last so the chart renders with the axis, data, labels and gradient all set;
        // setBarDataYes follows the same order.
        mViewHolder.mChartBar1.draw();
    }

    /**
     * 设置条形已检测图表日数据填充
     */
    private void setBarDataYes(List<Double> list, LinkedList<String> label) {
        // The same range rule as setBarDataNo applies here, but for the second chart.
        List<Double> range = MathUtil.getChartRange(list, 11);//图表范围
        if (range == null) {
            mViewHolder.mChartBar2.setAxis(200, 0, 20, null, "块");
        } else {
            mViewHolder.mChartBar2.setAxis(range.get(0), range.get(1), range.get(2), null, "块");
        }
        mViewHolder.mChartBar2.setData(getDataYes(list));
        mViewHolder.mChartBar2.setLabels(label);
        // Green gradient for tested blocks; the first chart uses yellow.
        mViewHolder.mChartBar2.setGradient(true, Color.rgb(100, 216, 143), Color.rgb(34, 199, 111));
        mViewHolder.mChartBar2.draw();
    }

    /**
     * 获取条形已检测图表数据
     */
    private LinkedList<BarData> getDataYes(List<Double> dataSeries) {
        // Wraps the values as a single series named for tested blocks and coloured with the green
        // resource.
        LinkedList<BarData> chartData = new LinkedList<>();
        //数量区域颜色
        BarData barData = new BarData("已检测试块", dataSeries, ContextCompat.getColor(getContext(), R.color.green));
        chartData.add(barData);
        return chartData;
    }

    /**
     * 获取条形待检测图表数据
     */
    private LinkedList<BarData> getDataNo(List<Double> dataSeries) {
        // The single series for pending blocks, coloured with the yellow resource.
        LinkedList<BarData> chartData = new LinkedList<>();
        //数量区域颜色
        BarData barData = new BarData("待检测试块", dataSeries, ContextCompat.getColor(getContext(), R.color.yellow));
        chartData.add(barData);
        return chartData;
    }

    /**
     * 设置默认图表数据
     *
     * @return 返回默认的条形数据
     */
    private List<Double> getDefaultData() {
        // An empty series, so the chart draws with no bars.
        List<Double> values = new LinkedList<>();
        return values;
    }

    /**
     * 设置默认图表标签
     *
     * @return 返回默认的条形图表x轴标签
     */
    private LinkedList<String> getDefaultLabels() {
        // Empty labels to pair with the empty default series.
        return new LinkedList<>();
    }

    /**
     * 混凝土建材布局和控件获取
     */
    class ViewHolder {
        LinearLayout mLinNoCheck;//待检测试块按钮
        LinearLayout mLinYesCheck;//已检测试块按钮
        LinearLayout mLinYesCheckProject;//已检测试块项目
        MarqueeText mTvNotice; //公告
        TextView mTvApplyNum;//待检测数量
        TextView mTvGenerateNum;//生成委托单数量

        TextView mTvTodayCheck;//今日数量
        TextView mTvCheckTotal;//试块总数

        RadioButton mRbOne;
        RadioButton mRbTwo;
        RadioButton mRbThree;
        RadioGroup mRadioGroup;
        ImageView mImSelectDate;
        BarChartView mChartBar1;//条形图
        BarChartView mChartBar2;//条形图

        ViewHolder(View rootView) {
            mLinNoCheck = rootView.findViewById(R.id.lin_no_check);
            mLinYesCheck = rootView.findViewById(R.id.lin_yes_check);
            mLinYesCheckProject = rootView.findViewById(R.id.lin_yes_check_project);

            mTvNotice = rootView.findViewById(R.id.tv_notice);
            mTvApplyNum = rootView.findViewById(R.id.tv_apply_num);
            mTvGenerateNum = rootView.findViewById(R.id.tv_generate_num);

            mTvTodayCheck = rootView.findViewById(R.id.tv_today_check);
            mTvCheckTotal = rootView.findViewById(R.id.tv_check_total);


            mRbOne = rootView.findViewById(R.id.rb_one);
            mRbTwo = rootView.findViewById(R.id.rb_two);
            mRbThree = rootView.findViewById(R.id.rb_three);
            mRadioGroup = rootView.findViewById(R.id.radio_group);
            mImSelectDate = rootView.findViewById(R.id.im_select_date);
            // These two charts map to the first and second chart: pending blocks are drawn on
            // cv_bar1 and tested blocks on cv_bar2.
            mChartBar1 = rootView.findViewById(R.id.cv_bar1);
            mChartBar2 = rootView.findViewById(R.id.cv_bar2);
        }
    }

}
