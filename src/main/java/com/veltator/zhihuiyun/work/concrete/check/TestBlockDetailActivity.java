/*
 * Shows the details of one test block for either the pending view (use type 1) or the detected
 * view (use type 2), both read from the launching intent. initView picks the title and labels for
 * the use type, and initData builds the grid adapter and sends the request. The reply arrives in
 * dataBack under request type 2 or 3, which match use types 1 and 2. dataBack fills the header
 * text, stores the block state list in mCurDataList, and feeds that list to the grid and to the
 * pie chart for the use type. The status popup later filters the same list without reloading, and
 * the radio group switches between the grid and that chart.
 */
package com.veltator.zhihuiyun.work.concrete.check;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkBlockCheckAdapter;
import com.veltator.zhihuiyun.adapter.WorkBlockSelectAdapter;
import com.veltator.zhihuiyun.bean.BlockCheckStatusBean;
import com.veltator.zhihuiyun.bean.BlockDetailBean2;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.ColorUtil;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;
import com.veltator.zhihuiyun.util.PopupWindowUtil;
import com.veltator.zhihuiyun.util.ScreenUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.view.chartView.CirclePieChart;
import com.veltator.zhihuiyun.view.views.MyPieChart;
import com.veltator.zhihuiyun.view.views.NotScrollGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试块检测
 */
public class TestBlockDetailActivity extends AbsNavBaseActivity {
    /**
     * Intent extra keys. initView reads USE_TYPE as an int that defaults to 1, and BLOCK_ID as a
     * string.
     */
    public static final String USE_TYPE = "block_use_type";
    public static final String BLOCK_ID = "block_id";
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.tv_eleven)
    TextView tvEleven;
    @BindView(R.id.tv_twelve)
    TextView tvTwelve;
    @BindView(R.id.tv_thirteen)
    TextView tvThirteen;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    @BindView(R.id.lin_check)
    LinearLayout linCheck;

    @BindView(R.id.tv_click_status)
    TextView tvClickStatus;
    @BindView(R.id.rb_list)
    RadioButton rbList;
    @BindView(R.id.rb_chart)
    RadioButton rbChart;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.gv_list)
    NotScrollGridView gvList;
    @BindView(R.id.cv_cp)
    CirclePieChart cvCp;
    @BindView(R.id.my_pie)
    MyPieChart myPie;

    /**
     * 1 means the pending view and 2 means the detected view. Each switch on it handles only these
     * two values, so any other value sets no title, sends no request and shows no chart.
     */
    private int mUseType;
    private String mBlockID;

    private WorkBlockCheckAdapter mAdapter;
    /**
     * Holds the full state list from the latest reply, and every status filter starts from it. It
     * is replaced only when a reply carries a non-empty list, so an empty reply leaves the
     * previous entries in place.
     */
    private ArrayList<BlockDetailBean2.ResultBean.TestBlockStateModelBean> mCurDataList;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_check_block_detail;
    }

    @Override
    protected void initView() {
        mUseType = getIntent().getIntExtra(USE_TYPE, 1);
        mBlockID = getIntent().getStringExtra(BLOCK_ID);

        // The ring chart used by the detected view gets its radius and four colors here, once,
        // before any data arrives. The segmented chart is styled later, in dataBack.
        myPie.setNormalRadius(ScreenUtils.dpToPx(this, 50));
        myPie.setCircleColor(getResources().getColor(R.color.black)
                , getResources().getColor(R.color.blue3)
                , getResources().getColor(R.color.blue12)
                , getResources().getColor(R.color.blue8));
        // Only the detected view shows the check count and time row, which setUIData fills when it
        // is called with true.
        switch (mUseType) {
            case 1:
                setTitle("待检测试块详情");
                tvStatusDesc.setText("试块状态");
                linCheck.setVisibility(View.GONE);
                break;
            case 2:
                setTitle("已检测试块详情");
                tvStatusDesc.setText("检测结论");
                linCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initData() {
        // The list and the adapter must exist before requestData runs, because dataBack writes
        // into both.
        mCurDataList = new ArrayList<>();
        mAdapter = new WorkBlockCheckAdapter(this, mUseType);
        gvList.setAdapter(mAdapter);

        requestData();
    }

    @Override
    protected void initEvent() {
        // Switches between the grid and a chart. The status filter label hides along with the
        // grid, since it filters only the grid. In chart mode the use type picks the chart: the
        // segmented chart for pending, the ring chart for detected.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_list:
                    gvList.setVisibility(View.VISIBLE);
                    tvClickStatus.setVisibility(View.VISIBLE);
                    cvCp.setVisibility(View.GONE);
                    myPie.setVisibility(View.GONE);
                    break;
                case R.id.rb_chart:
                    gvList.setVisibility(View.GONE);
                    tvClickStatus.setVisibility(View.GONE);
                    switch (mUseType) {
                        case 1:
                            cvCp.setVisibility(View.VISIBLE);
                            myPie.setVisibility(View.GONE);
                            break;
                        case 2:
                            cvCp.setVisibility(View.GONE);
                            myPie.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
            }
        });
    }

    @Override
    public void onBaseRefresh() {
        // Refresh reloads with the same block id and use type. dataBack then replaces the list.
        super.onBaseRefresh();
        requestData();
    }

    private void requestData() {
        // The body carries the block id, and the use type as detectionState. A JSONException is
        // only logged, and the request is still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("blockId", mBlockID);
            object.put("detectionState", mUseType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // The last argument comes back as requestType in dataBack: 2 for the pending view, 3 for
        // the detected view.
        switch (mUseType) {
            case 1:
                showLoading("正在加载");
                HttpRequest.getInstance().getTestBlockDetail(getApplicationContext(), this, object
                        , 2);
                break;
            case 2:
                showLoading("正在加载");
                HttpRequest.getInstance().getTestBlockDetail(getApplicationContext(), this, object
                        , 3);
                break;
        }
    }

    @Override
    public void dataBack(String json, int requestType) {
        // A failed reply only shows a toast. The list, the grid and the charts keep what they
        // showed before.
        if (StringUtil.requestIsFail(json)) {
            showToast("数据请求失败");
            return;
        }
        switch (requestType) {
            case 2:
                BlockDetailBean2 detailBean = com.alibaba.fastjson.JSONObject.parseObject(json, BlockDetailBean2.class);
                if (detailBean == null || detailBean.getResult() == null) {
                    showToast("数据异常");
                    return;
                }

                // The header is filled before the list check, so a reply with no state entries
                // still shows the block's details. Passing false leaves the check count and time
                // alone.
                setUIData(detailBean.getResult(), false);

                if (detailBean.getResult().getTestBlockStateModel() == null ||
                        detailBean.getResult().getTestBlockStateModel().size() <= 0) {
                    return;
                }
                mCurDataList.clear();
                mCurDataList.addAll(detailBean.getResult().getTestBlockStateModel());
                mAdapter.setListData(mCurDataList);
                mAdapter.notifyDataSetChanged();
                //饼状图数据
                int out = 0, on = 0, late = 0;
                for (BlockDetailBean2.ResultBean.TestBlockStateModelBean bean : mCurDataList) {
                    switch (bean.getBlockState()) {
                        case 6:
                            out++;
                            break;
                        case 7:
                            on++;
                            break;
                        case 8:
                            late++;
                            break;
                    }
                }
                // The chart's style is set before its entries, and draw is called after the
                // entries so it renders the new counts.
                cvCp.setCircleColor(0, 0, Color.rgb(29, 48, 78), 0);
                cvCp.setInnerPercent(0.7f);
                cvCp.setChartItemType(CirclePieChart.ChartItemType.OUTSIDE);
                cvCp.setPieEntries(getPieData(out, on, late));
                cvCp.draw();
                break;
            case 3:
                BlockDetailBean2 detailBean2 = com.alibaba.fastjson.JSONObject.parseObject(json, BlockDetailBean2.class);
                if (detailBean2 == null || detailBean2.getResult() == null) {
                    showToast("数据异常");
                    return;
                }

                // Passing true fills the check count and time; setUIData counts a null state
                // list as 0.
                setUIData(detailBean2.getResult(), true);

                if (detailBean2.getResult().getTestBlockStateModel() == null ||
                        detailBean2.getResult().getTestBlockStateModel().size() <= 0) {
                    return;
                }
                mCurDataList.clear();
                mCurDataList.addAll(detailBean2.getResult().getTestBlockStateModel());
                mAdapter.setListData(mCurDataList);
                mAdapter.notifyDataSetChanged();

                //饼状图
                int together = 0, abnormal = 0;
                for (BlockDetailBean2.ResultBean.TestBlockStateModelBean bean : mCurDataList) {
                    switch (bean.getBlockState()) {
                        case 9:
                            together++;
                            break;
                        case 10:
                            abnormal++;
                            break;
                    }
                }

                // The abnormal entry is added first and is the only entry flagged true.
                List<MyPieChart.PieEntry> data = new ArrayList<>();
                data.add(new MyPieChart.PieEntry("异常", abnormal, ColorUtil.getBlockStateColor(10), true));
                data.add(new MyPieChart.PieEntry("未篡改", together, ColorUtil.getBlockStateColor(9), false));
                myPie.setPieEntries(data);
                break;
        }
    }

    /**
     * Fills the header fields from one result. isVisibility also writes the check count and time;
     * a null state list counts as 0.
     */
    private void setUIData(BlockDetailBean2.ResultBean result, boolean isVisibility) {
        tvOne.setText(result.getSampleName());
        tvTwo.setText(result.getEngineeringSite());
        tvThree.setText(result.getSpecimenSize());
        tvFour.setText(result.getStrengthGrade());
        tvFive.setText(result.getImpermeabilityGrade());
        tvSix.setText(result.getCuringCondition());
        // A curing condition that contains 温度 turns the field into a required temperature in ℃.
        // Otherwise the field shows a required age in days. A null condition takes the days
        // branch.
        if (result.getCuringCondition() != null && result.getCuringCondition().contains("温度")) {
            tvChange.setText("要求温度");
            tvSeven.setText(result.getRequiredAge() + "℃");
        } else {
            tvChange.setText("要求龄期");
            tvSeven.setText(result.getRequiredAge() + "天");
        }
        tvEight.setText(result.getFormingDate());
        tvNine.setText(result.getSamplingDate());
        tvTen.setText(result.getImplantationDate());
        tvEleven.setText(result.getTester());
        tvTwelve.setText(result.getWitness());
        tvThirteen.setText(result.getSamplingQuantity() + "块");
        if (isVisibility) {
            int checkNum = result.getTestBlockStateModel() == null ? 0 : result.getTestBlockStateModel().size();
            tvCheckNum.setText("检测数量:" + checkNum + "块");
            tvCheckTime.setText("检测时间:" + result.getDetectionTime());
        }
    }

    /**
     * The tap position indexes the adapter's current list, which may be filtered. The dialog
     * therefore opens for the block shown in that cell, not for the same index in mCurDataList.
     */
    @OnItemClick(R.id.gv_list)
    public void onClickItem(int i) {
        switch (mUseType) {
            case 1:
                DialogUtils.unCheck(this, mAdapter.getItem(i));
                break;
            case 2:
                DialogUtils.alreadyCheck(this, mAdapter.getItem(i));
                break;
        }
    }

    @OnClick(R.id.tv_click_status)
    public void onSelectStatus() {
        // Builds the popup's choices for the use type. Each name except 全部 must match a
        // FieldTranslateUtils.BlockState result exactly, or picking it empties the grid.
        WorkBlockSelectAdapter mSelectAdapter = new WorkBlockSelectAdapter(this);
        switch (mUseType) {
            case 1:
                ArrayList<BlockCheckStatusBean> statusList = new ArrayList<>();
                BlockCheckStatusBean unCheck = new BlockCheckStatusBean();
                unCheck.setName("未出架");
                statusList.add(unCheck);
                BlockCheckStatusBean alreadyCheck = new BlockCheckStatusBean();
                alreadyCheck.setName("已出架");
                statusList.add(alreadyCheck);
                BlockCheckStatusBean lateCheck = new BlockCheckStatusBean();
                lateCheck.setName("延期出架");
                statusList.add(lateCheck);

                // The show-all entry is added last in both lists.
                BlockCheckStatusBean statusInfo = new BlockCheckStatusBean();
                statusInfo.setName("全部");
                statusList.add(statusInfo);
                mSelectAdapter.setListData(statusList);
                break;
            case 2:
                ArrayList<BlockCheckStatusBean> abStatusList = new ArrayList<>();
                BlockCheckStatusBean together = new BlockCheckStatusBean();
                together.setName("未篡改");
                abStatusList.add(together);
                BlockCheckStatusBean abnormal = new BlockCheckStatusBean();
                abnormal.setName("异常");
                abStatusList.add(abnormal);

                BlockCheckStatusBean allCheckInfo = new BlockCheckStatusBean();
                allCheckInfo.setName("全部");
                abStatusList.add(allCheckInfo);
                mSelectAdapter.setListData(abStatusList);
                break;
        }

        // Picking an entry filters the grid through getStatusDataList, using the entry's name.
        PopupWindowUtil.showSelectStatus(this, tvClickStatus, mSelectAdapter
                , bean -> getStatusDataList(bean.getName()));
    }

    /**
     * Rebuilds the grid from mCurDataList. 全部 copies every entry; any other name keeps only the
     * entries whose state translates to exactly that name, and a name that nothing matches gives
     * an empty grid. The charts are not changed.
     */
    private void getStatusDataList(String name) {
        ArrayList<BlockDetailBean2.ResultBean.TestBlockStateModelBean> statusList = new ArrayList<>();
        if (name.equals("全部")) {
            statusList.addAll(mCurDataList);
        } else {
            for (BlockDetailBean2.ResultBean.TestBlockStateModelBean bean : mCurDataList) {
                if (FieldTranslateUtils.BlockState(bean.getBlockState()).equals(name)) {
                    statusList.add(bean);
                }
            }
        }
        mAdapter.setListData(statusList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the three counts into slices labelled with the count and its percent of the total. For
     * example, counts 3, 0 and 1 give a total of 4 and labels 75.0%, 0.0% and 25.0%.
     */
    private List<CirclePieChart.PieEntry> getPieData(int out, int on, int late) {
        List<CirclePieChart.PieEntry> data = new ArrayList<>();
        int all = out + on + late;
        // When all counts are 0 the total becomes 1, which avoids dividing by zero. Each percent
        // stays 0 in that case anyway, because a percent is computed only for a positive count.
        if (Math.abs(all) < 1) all = 1;
        double outPecent = 0;
        if (out > 0) {
            outPecent = out / (double) all;
            outPecent = outPecent * 100;
        }
        double onCent = 0;
        if (on > 0) {
            onCent = on / (double) all;
            onCent = onCent * 100;
        }
        double latePercent = 0;
        if (late > 0) {
            latePercent = late / (double) all;
            latePercent = latePercent * 100;
        }
        // #0.0 keeps one decimal place and at least one integer digit, so one block out of three
        // shows as 33.3.
        DecimalFormat format = new DecimalFormat("#0.0");
        // Each slice uses its state's color for both color arguments. The slices follow the order
        // of states 6, 7 and 8.
        data.add(new CirclePieChart.PieEntry("未出架", out + "块\n" + format.format(outPecent) + "%",
                out, ColorUtil.getBlockStateColor(6),
                ColorUtil.getBlockStateColor(6),
                true));
        data.add(new CirclePieChart.PieEntry("已出架", on + "块\n" + format.format(onCent) + "%",
                on, ColorUtil.getBlockStateColor(7),
                ColorUtil.getBlockStateColor(7),
                true));
        data.add(new CirclePieChart.PieEntry("延期出架", late + "块\n" + format.format(latePercent) + "%",
                late, ColorUtil.getBlockStateColor(8),
                ColorUtil.getBlockStateColor(8),
                true));
        return data;
    }
}
