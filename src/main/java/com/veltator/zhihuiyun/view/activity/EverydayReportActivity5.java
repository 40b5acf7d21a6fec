/*
 * Shows a one-day summary using the same flow as the eighteen-label report screen. An intent date
 * or today, a DataView strip and a date picker share mCurShowDate. onSelect chooses between the
 * empty-state text and a request with code 1, and dataBack parses the reply into TodayReportBean.
 * Only four fields of the result are displayed.
 */
package com.veltator.zhihuiyun.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.TodayReportBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.views.schedule.DataView;
import com.veltator.zhihuiyun.widget.CustomDatePicker;

import java.util.HashMap;

public class EverydayReportActivity5 extends AbsNavBaseActivity implements DataView.OnSelectDataListener {

    @BindView(R.id.data_view)
    DataView dataView;

    /**
     * The day sent as the "day" request parameter. The intent, the picker and onSelect all
     * overwrite it, and the last write wins.
     */
    private String mCurShowDate;
    private CustomDatePicker customDatePicker1;

    @BindView(R.id.tv_count_time)
    TextView tvCountTime;
    @BindView(R.id.tv_wait_project)
    TextView tvWaitProject;
    @BindView(R.id.tv_waite_sample)
    TextView tvWaiteSample;
    @BindView(R.id.tv_yes_project)
    TextView tvYesProject;
    @BindView(R.id.tv_yes_sample)
    TextView tvYesSample;
    @BindView(R.id.lin_jiance_lay)
    LinearLayout linJianceLay;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        setRefreshEnable(false);

        setTitle("每日简报");

        dataView.setOnSelectListener(this);

        // A missing or empty extra falls back to today's date in yyyy-MM-dd form.
        mCurShowDate = getIntent().getStringExtra("show_date");
        if (TextUtils.isEmpty(mCurShowDate))
            mCurShowDate = DateUtil.getCurrDate("yyyy-MM-dd");
        dataView.getData(mCurShowDate);
        initDatePicker();
        dataView.changeDate(mCurShowDate);
    }

    @Override
    protected void initEvent() {
        // Tapping the strip's clickable text opens the picker at the current day.
        // customDatePicker1 is set by the initDatePicker call in initView.
        dataView.getTvClick().setOnClickListener((e) -> customDatePicker1.show(mCurShowDate));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSelect(String mShowDate) {
        mCurShowDate = mShowDate;
        // Only a comparison value of 1 hides the report and skips the request.
        if (DateUtil.getTimeCompareSize(mCurShowDate) == 1) {
            scrollview.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            scrollview.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            getTodayReport();
        }
    }


    private void initDatePicker() {
        customDatePicker1 = new CustomDatePicker(this, content -> {
            if (!TextUtils.isEmpty(content)) {
                // Keeps the text up to two characters past the last '-'. For a string starting
                // yyyy-MM-dd this leaves exactly the first ten characters.
                mCurShowDate = content.subSequence(0, content.lastIndexOf("-") + 3).toString();
                dataView.changeDate(mCurShowDate);
            }
        }, "2019-01-01", "2029-12-31");
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(true);
    }

    private void getTodayReport() {
        HashMap<String, String> map = new HashMap<>();
        map.put("day", mCurShowDate);
        showLoading("正在查询");
        HttpRequest.getInstance().getTodayReport(getApplicationContext(), this, map, 1);
    }

    @Override
    public void dataBack(String result, int what) {
        super.dataBack(result, what);
        // On failure the four labels keep their previous values.
        if (StringUtil.requestIsFail(result)) {
            showToast("数据请求失败");
            return;
        }
        if (what == 1) {
            TodayReportBean todayReportBean = JSONObject.parseObject(result, TodayReportBean.class);
            // A missing result object is treated as a failure, so setUIData always receives a
            // non-null argument.
            if (todayReportBean != null && todayReportBean.getResult() != null) {
                setUIData(todayReportBean.getResult());
            } else {
                showToast("数据获取失败");
            }
        }
    }

    private void setUIData(TodayReportBean.ResultBean result) {
        // Project counts get the 个 suffix and test-block counts get 块.
        tvWaitProject.setText(result.getToBeDetectedProjectSize() + " 个");
        tvWaiteSample.setText(result.getToBeDetectedTestBlockSize() + " 块");
        tvYesProject.setText(result.getDetectedProjectSize() + " 个");
        tvYesSample.setText(result.getDetectedTestBlockSize() + " 块");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_everyday_report5;
    }

}
