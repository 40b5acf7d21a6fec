/*
 * Shows the daily-report screen with two tabs, swapping their section layouts through a radio
 * group, and lets the user pick a date. The date comes from the launching intent or defaults to
 * today. It is kept in mCurShowDate, which the date bar, the picker popup and onSelect share.
 * Choosing a date only switches between the report scroll view and a no-data notice. No request is
 * made and no text view is filled.
 */
package com.veltator.zhihuiyun.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.view.views.schedule.DataView;
import com.veltator.zhihuiyun.widget.CustomDatePicker;

/**
 * @Description: 每日简报界面
 */
public class EverydayReportActivity2 extends AbsNavBaseActivity implements DataView.OnSelectDataListener {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_taji)
    RadioButton rbTaji;
    @BindView(R.id.rb_menji)
    RadioButton rbMenji;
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
    @BindView(R.id.tv_menji_one)
    TextView tvMenjiOne;
    @BindView(R.id.tv_menji_two)
    TextView tvMenjiTwo;
    @BindView(R.id.tv_menji_three)
    TextView tvMenjiThree;
    @BindView(R.id.tv_menji_four)
    TextView tvMenjiFour;
    @BindView(R.id.tv_menji_five)
    TextView tvMenjiFive;
    @BindView(R.id.tv_menji_six)
    TextView tvMenjiSix;
    @BindView(R.id.tv_menji_seven)
    TextView tvMenjiSeven;
    @BindView(R.id.tv_menji_eight)
    TextView tvMenjiEight;
    @BindView(R.id.tv_menji_nine)
    TextView tvMenjiNine;
    @BindView(R.id.tv_menji_ten)
    TextView tvMenjiTen;
    @BindView(R.id.tv_menji_eleven)
    TextView tvMenjiEleven;
    @BindView(R.id.tv_menji_twelve)
    TextView tvMenjiTwelve;
    @BindView(R.id.tv_menji_thirteen)
    TextView tvMenjiThirteen;
    @BindView(R.id.tv_count_time)
    TextView tvCountTime;
    @BindView(R.id.lin_taji_lay)
    LinearLayout linTajiLay;
    @BindView(R.id.lin_menji_lay)
    LinearLayout linMenjiLay;
    @BindView(R.id.data_view)
    DataView dataView;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Currently shown date in yyyy-MM-dd form. It is written by initView, onSelect and the picker
     * callback, and read when the picker opens.
     */
    private String mCurShowDate;
    /**
     * Built in initDatePicker and read by the date bar's click listener at click time, so it must
     * exist before the bar is tapped.
     */
    private CustomDatePicker customDatePicker1;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        setRefreshEnable(false);
        setTitle("每日简报");
        dataView.setOnSelectListener(this);
        mCurShowDate = getIntent().getStringExtra("show_date");
        // A missing or empty show_date extra falls back to today's date in yyyy-MM-dd form.
        if (TextUtils.isEmpty(mCurShowDate)) {
            mCurShowDate = DateUtil.getCurrDate("yyyy-MM-dd");
        }
        dataView.getData(mCurShowDate);
        initDatePicker();
        dataView.changeDate(mCurShowDate);
    }

    @Override
    protected void initEvent() {
        // Each tab shows one of the two section layouts and hides the other. Any other id changes
        // nothing.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_taji:
                    linTajiLay.setVisibility(View.VISIBLE);
                    linMenjiLay.setVisibility(View.GONE);
                    break;
                case R.id.rb_menji:
                    linTajiLay.setVisibility(View.GONE);
                    linMenjiLay.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });
        // Checked after the listener is attached, so the listener sets the initial visibility to
        // linTajiLay.
        rbTaji.setChecked(true);
        // Opens the picker preset to the date currently shown.
        dataView.getTvClick().setOnClickListener(v -> customDatePicker1.show(mCurShowDate));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_everyday_report2;
    }

    @Override
    public void onSelect(String date) {
        mCurShowDate = date;
        // A result of 1 from DateUtil.getTimeCompareSize shows tvNoData in place of the scroll
        // view. Any other result shows the scroll view, and no data is fetched in either case.
        if (DateUtil.getTimeCompareSize(mCurShowDate) == 1) {
            scrollview.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            scrollview.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * 选择日期的弹窗
     *
     */
    private void initDatePicker() {
        customDatePicker1 = new CustomDatePicker(this, date -> {
            if (!TextUtils.isEmpty(date)) {
                // Keeps the picked string up to two characters after its last hyphen. For example,
                // 2020-05-17 10:30 has its last hyphen at index 7, giving an end of 10 and the
                // result 2020-05-17, which is then passed to the date bar.
                mCurShowDate = date.subSequence(0, date.lastIndexOf("-") + 3).toString();
                dataView.changeDate(mCurShowDate);
            }
        }, "2019-01-01", "2029-12-31");
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动
    }
}
