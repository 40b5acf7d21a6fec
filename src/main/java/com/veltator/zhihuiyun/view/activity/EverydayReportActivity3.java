/*
 * Shows a daily briefing screen for one date in "yyyy-MM-dd" form, starting from the "show_date"
 * intent extra or else today's date. The shown date is kept in mCurShowDate, which the DataView
 * selection callback, the date picker callback and the date-text click handler all read or
 * overwrite. When a date is selected, the screen shows either the report scroll view or a no-data
 * message, depending on DateUtil.getTimeCompareSize.
 */
package com.veltator.zhihuiyun.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.view.views.schedule.DataView;
import com.veltator.zhihuiyun.widget.CustomDatePicker;

public class EverydayReportActivity3 extends AbsNavBaseActivity implements DataView.OnSelectDataListener {

    /**
     * The bound fields are package-visible rather than private so that the generated binding class
     * in this package can assign them.
     */
    @BindView(R.id.data_view)
    DataView dataView;
    @BindView(R.id.tv_count_time)
    TextView tvCountTime;
    @BindView(R.id.tv_taji_one)
    TextView tvTajiOne;
    @BindView(R.id.tv_taji_two)
    TextView tvTajiTwo;
    @BindView(R.id.tv_taji_three)
    TextView tvTajiThree;
    @BindView(R.id.tv_taji_four)
    TextView tvTajiFour;
    @BindView(R.id.tv_taji_five)
    TextView tvTajiFive;
    @BindView(R.id.tv_taji_six)
    TextView tvTajiSix;
    @BindView(R.id.tv_taji_seven)
    TextView tvTajiSeven;
    @BindView(R.id.tv_taji_eight)
    TextView tvTajiEight;
    @BindView(R.id.tv_taji_nine)
    TextView tvTajiNine;
    @BindView(R.id.tv_taji_ten)
    TextView tvTajiTen;
    @BindView(R.id.tv_taji_eleven)
    TextView tvTajiEleven;
    @BindView(R.id.tv_taji_twelve)
    TextView tvTajiTwelve;
    @BindView(R.id.tv_taji_thirteen)
    TextView tvTajiThirteen;
    @BindView(R.id.tv_taji_fourteen)
    TextView tvTajiFourteen;
    @BindView(R.id.tv_taji_fifteen)
    TextView tvTajiFifteen;
    @BindView(R.id.lin_taji_lay)
    LinearLayout linTajiLay;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private CustomDatePicker customDatePicker1;
    /**
     * Set in initView, then replaced by onSelect and by the picker callback. The click handler
     * opens the picker on its current value.
     */
    private String mCurShowDate;

    @Override
    protected int getLayout() {
        return R.layout.activity_everyday_report3;
    }

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        setRefreshEnable(false);
        setTitle("每日简报");
        dataView.setOnSelectListener(this);
        mCurShowDate = getIntent().getStringExtra("show_date");
        // A missing or empty extra falls back to the current date, so mCurShowDate is non-empty
        // before getData and changeDate use it.
        if (TextUtils.isEmpty(mCurShowDate)) {
            mCurShowDate = DateUtil.getCurrDate("yyyy-MM-dd");

        }
        dataView.getData(mCurShowDate);

        // The picker is created here. The click handler in initEvent dereferences
        // customDatePicker1, so it relies on initView having run first.
        initDatePicker();
        dataView.changeDate(mCurShowDate);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        dataView.getTvClick().setOnClickListener(view -> customDatePicker1.show(mCurShowDate));
    }

    @Override
    public void onSelect(String selectDate) {
        mCurShowDate = selectDate;
        // Only a result of exactly 1 hides the report and shows the no-data text. Any other value,
        // including a negative one, shows the report.
        if (DateUtil.getTimeCompareSize(mCurShowDate) == 1) {
            scrollview.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            scrollview.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }


    private void initDatePicker() {
        // The picker is limited to dates from "2019-01-01" through "2029-12-31", and an empty
        // result from it is ignored.
        customDatePicker1 = new CustomDatePicker(this, now -> {
            if (!TextUtils.isEmpty(now)) {
                // 截取到日期部分（yyyy-MM-dd）
                int index = now.lastIndexOf("-");
                // Example: for "2020-05-17 08:30" the last '-' is at index 7, so subSequence(0,
                // 10) yields "2020-05-17".
                mCurShowDate = now.subSequence(0, index + 3).toString();
                dataView.changeDate(mCurShowDate);
            }
        }, "2019-01-01", "2029-12-31");
// 不显示时和分
        customDatePicker1.showSpecificTime(false);
// 允许循环滚动
        customDatePicker1.setIsLoop(true);
    }

}
