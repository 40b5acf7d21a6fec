/*
 * Shows the detail of one batch of concrete compression test blocks. It reads a sample type and
 * block id from the launching intent, requests the block detail, fills the header fields, and then
 * shows the block states either as a grid or as a ring chart. Server replies arrive in dataBack,
 * keyed by request code 1 for the detail and 3 for a single block's popup data. stateList holds
 * only the blocks in the three supported states and feeds both the grid filter and the chart
 * counts, so setData must refill it before either is rebuilt. isKeepDay is set from the curing
 * condition in setUIData and later passed to the popup dialog that showPop opens.
 */
package com.veltator.zhihuiyun.work.concrete.sample_type;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkTypeSampleDetailAdapter;
import com.veltator.zhihuiyun.bean.SampleTypeBlockDetailBean;
import com.veltator.zhihuiyun.bean.SampleTypeBlockPopBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.ColorUtil;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;
import com.veltator.zhihuiyun.util.PopupWindowUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.view.chartView.CirclePieChart;
import com.veltator.zhihuiyun.view.views.NotScrollGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：混凝土浇捣——抗压试块
 */

public class CompressionSampleDetailActivity extends AbsNavBaseActivity {

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_body_size)
    TextView tvBodySize;
    @BindView(R.id.tv_strength_level)
    TextView tvStrengthLevel;
    @BindView(R.id.tv_seep_level)
    TextView tvSeepLevel;
    @BindView(R.id.tv_live_mode)
    TextView tvLiveMode;
    @BindView(R.id.tv_need_age)
    TextView tvNeedAge;
    @BindView(R.id.ll_need_age)
    LinearLayout llNeedAge;
    @BindView(R.id.tv_need_temp)
    TextView tvNeedTemp;
    @BindView(R.id.ll_need_temp)
    LinearLayout llNeedTemp;
    @BindView(R.id.tv_forming_date)
    TextView tvFormingDate;
    @BindView(R.id.tv_sample_date)
    TextView tvSampleDate;
    @BindView(R.id.tv_code_date)
    TextView tvCodeDate;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.tv_witness)
    TextView tvWitness;
    @BindView(R.id.tv_sample_num)
    TextView tvSampleNum;
    @BindView(R.id.tv_state)
    TextView tvState;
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
    @BindView(R.id.ll_sample_type)
    LinearLayout llSampleType;
    @BindView(R.id.im_no_data)
    ImageView imNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;

    /**
     * Intent extra keys; initView reads both with getStringExtra, which gives null when the caller
     * did not put the extra.
     */
    public static final String SAMPLE_TYPE = "sampleType";
    public static final String BLOCK_ID = "blockId";
    private String sampleType;
    private String blockId;
    /**
     * Blocks whose translated state is one of the three supported names; replaced on each detail
     * reply that carries states, then filtered by getList for both the grid and the chart.
     */
    private List<SampleTypeBlockDetailBean.ResultBean.TestBlockStateModelBean> stateList = new ArrayList<>();
    private WorkTypeSampleDetailAdapter stateAdapter;
    /**
     * True when the required age is shown as days, false when the curing condition mentions
     * temperature; stays true until the first detail reply reaches setUIData.
     */
    private boolean isKeepDay = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_type_detail;
    }

    @Override
    protected void initView() {
        sampleType = getIntent().getStringExtra(SAMPLE_TYPE);
        blockId = getIntent().getStringExtra(BLOCK_ID);
        setTitle(sampleType + "-试块详情");
        setLoadMoreEnable(false);
        // The screen starts in list mode, with the grid shown and the chart hidden, matching what
        // onTvListClicked sets later.
        rbList.setSelected(true);
        gvList.setVisibility(View.VISIBLE);
        rbChart.setSelected(false);
        cvCp.setVisibility(View.GONE);
        tvNoData.setText("没有试块数据");
    }

    @Override
    protected void initData() {
        // The adapter must exist before requestData runs, because setData later pushes the
        // filtered list into this same instance.
        stateAdapter = new WorkTypeSampleDetailAdapter(CompressionSampleDetailActivity.this);
        gvList.setAdapter(stateAdapter);
        requestData();
    }

    @Override
    protected void initEvent() {

    }

    @OnItemClick(R.id.gv_list)
    public void onClickItem(int position) {
        // The position indexes the adapter the grid holds right now, which may be a filtered one
        // made by onTvStateClicked; the block's record id is then sent with request code 3, and
        // the reply is handled in dataBack.
        SampleTypeBlockDetailBean.ResultBean.TestBlockStateModelBean item = stateAdapter.getItem(position);
        JSONObject params = new JSONObject();
        try {
            params.put("BlockRecordId", item.getBlockRecordId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        HttpRequest.getInstance().getSamplePop(getApplicationContext(), CompressionSampleDetailActivity.this, params, 3);
    }

    @OnClick(R.id.tv_state)
    public void onTvStateClicked() {
        // The chosen label filters stateList by state name; choosing '全部' (all) puts the
        // placeholder text back on the selector and passes the whole list through getList.
        PopupWindowUtil.showSelectStatus(CompressionSampleDetailActivity.this, tvState, getItemList(), status -> {
            if (status.equals("全部"))
                tvState.setText("状态");
            else
                tvState.setText(status);
            // A new adapter is built and set instead of updating the old one; stateAdapter is
            // reassigned so that onClickItem reads positions from the filtered list.
            stateAdapter = new WorkTypeSampleDetailAdapter(CompressionSampleDetailActivity.this);
            stateAdapter.setListData(getList(status));
            gvList.setAdapter(stateAdapter);
        });
    }

    @OnClick(R.id.rb_list)
    public void onTvListClicked() {
        tvState.setVisibility(View.VISIBLE);
        rbList.setSelected(true);
        gvList.setVisibility(View.VISIBLE);
        rbChart.setSelected(false);
        cvCp.setVisibility(View.GONE);
    }

    @OnClick(R.id.rb_chart)
    public void onTvChartClicked() {
        // Chart mode hides the state filter, because the chart always counts all three states
        // whatever filter is chosen.
        tvState.setVisibility(View.GONE);
        rbList.setSelected(false);
        gvList.setVisibility(View.GONE);
        rbChart.setSelected(true);
        cvCp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        // 抗压试块
        cvCp.noData();
        requestData();
    }

    private void requestData() {
        JSONObject params = new JSONObject();
        try {
            params.put("BlockId", blockId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // Request code 1 sends the reply to the detail branch of dataBack.
        HttpRequest.getInstance().getSampleDetail(getApplicationContext(), CompressionSampleDetailActivity.this, params, 1);
    }

    @Override
    public void dataBack(String model, int requestCode) {
        // A failed reply only shows a toast and leaves the screen as it was, for both request
        // codes.
        if (StringUtil.requestIsFail(model)) {
            showToast("数据请求失败");
            return;
        }
        switch (requestCode) {
            case 1://获取试块信息

                SampleTypeBlockDetailBean detailBean = com.alibaba.fastjson.JSONObject.parseObject(model, SampleTypeBlockDetailBean.class);
                // A reply without an engineering site counts as empty and shows the no-data panel;
                // fields filled by an earlier load are left untouched.
                if (detailBean == null || detailBean.getResult() == null || detailBean.getResult().getEngineeringSite() == null) {
                    linNoData.setVisibility(View.VISIBLE);
                } else {
                    linNoData.setVisibility(View.GONE);
                    setUIData(detailBean.getResult());
                    // The state section is shown only when at least one block state came back;
                    // otherwise it is hidden and stateList keeps its previous contents.
                    if (detailBean.getResult().getTestBlockStateModel() != null && detailBean.getResult().getTestBlockStateModel().size() > 0) {
                        setData(detailBean);
                        llSampleType.setVisibility(View.VISIBLE);
                    } else {
                        llSampleType.setVisibility(View.GONE);
                    }
                }
                break;
            case 3://获取弹窗信息

                SampleTypeBlockPopBean popBean = com.alibaba.fastjson.JSONObject.parseObject(model, SampleTypeBlockPopBean.class);
                // A popup reply that lacks a source code id is treated as no data.
                if (popBean == null || popBean.getResult() == null || popBean.getResult().getSourceCodeID() == null) {
                    showToast("没有数据");
                } else {
                    showPop(popBean);
                }
                break;
        }

    }

    private void showPop(SampleTypeBlockPopBean popBean) {
        // Only the three supported state names open a dialog; any other translated state matches
        // no case and shows nothing. isKeepDay comes from the most recent detail load.
        switch (FieldTranslateUtils.BlockState(popBean.getResult().getBlockState())) {
            case "正在养护":
                DialogUtils.concreteSampleInfoDoing(CompressionSampleDetailActivity.this, popBean.getResult(), isKeepDay);
                break;
            case "移动未归还":
                DialogUtils.concreteSampleInfoMoved(CompressionSampleDetailActivity.this, popBean.getResult(), isKeepDay);
                break;
            case "接近龄期":
                DialogUtils.concreteSampleInfoNear(CompressionSampleDetailActivity.this, popBean.getResult(), isKeepDay);
                break;
        }
    }

    private void setData(SampleTypeBlockDetailBean model) {
        // stateList must be refilled first, because getList and getPieData below both read it.
        stateList = getSupportState(model);//支持查看的类型
        // The grid is reset to all supported blocks, whatever filter label was picked before.
        stateAdapter.setListData(getList("全部"));
        stateAdapter.notifyDataSetChanged();
        // 抗压试块
        cvCp.setCircleColor(0, 0, Color.rgb(29, 48, 78), 0);
        cvCp.setInnerPercent(0.7f);
        cvCp.setChartItemType(CirclePieChart.ChartItemType.OUTSIDE);
        cvCp.setPieEntries(getPieData());
        cvCp.draw();
    }


    /**
     * Keeps the server's order and copies only the blocks that isSupport accepts.
     */
    private List<SampleTypeBlockDetailBean.ResultBean.TestBlockStateModelBean> getSupportState(SampleTypeBlockDetailBean model) {
        List<SampleTypeBlockDetailBean.ResultBean.TestBlockStateModelBean> list = new LinkedList<>();
        for (SampleTypeBlockDetailBean.ResultBean.TestBlockStateModelBean item : model.getResult().getTestBlockStateModel()) {
            if (isSupport(item.getBlockState())) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The check compares translated names, so whether a state is supported depends on the text
     * FieldTranslateUtils.BlockState returns, not on the numeric code.
     */
    private boolean isSupport(int state) {
        List<String> canShowState = new ArrayList<>();
        canShowState.add("接近龄期");
        canShowState.add("移动未归还");
        canShowState.add("正在养护");
        String stateName = FieldTranslateUtils.BlockState(state);
        return canShowState.contains(stateName);
    }

    private void setUIData(SampleTypeBlockDetailBean.ResultBean resultBean) {
        tvLocation.setText(resultBean.getEngineeringSite());
        tvBodySize.setText(resultBean.getSpecimenSize());
        tvStrengthLevel.setText(resultBean.getStrengthGrade());
        tvSeepLevel.setText(resultBean.getImpermeabilityGrade());
        tvLiveMode.setText(resultBean.getCuringCondition());
        // A curing condition containing '温度' (temperature) puts the required value into the
        // temperature row and sets isKeepDay to false; any other text uses the age row. Exactly
        // one of the two rows is visible afterwards.
        if (resultBean.getCuringCondition().contains("温度")) {
            isKeepDay=false;
            llNeedAge.setVisibility(View.GONE);
            llNeedTemp.setVisibility(View.VISIBLE);
            tvNeedTemp.setText(String.valueOf(resultBean.getRequiredAge()));
        } else {
            isKeepDay=true;
            llNeedTemp.setVisibility(View.GONE);
            llNeedAge.setVisibility(View.VISIBLE);
            tvNeedAge.setText(String.valueOf(resultBean.getRequiredAge()));
        }
        tvFormingDate.setText(resultBean.getFormingDate());
        tvSampleDate.setText(resultBean.getSamplingDate());
        tvCodeDate.setText(resultBean.getImplantationDate());
        tvTest.setText(resultBean.getTester());
        tvWitness.setText(resultBean.getWitness());
        // The block unit '块' is appended to the quantity, so 6 becomes '6块'.
        tvSampleNum.setText(resultBean.getSamplingQuantity() + "块");
    }

    //    （“全部”、“正在养护”、“接近龄期”、“移动未归还”）
    private ArrayList<String> getItemList() {
        boolean isAll = tvState.getText().toString().equals("状态");
        ArrayList<String> list = new ArrayList<>();
        // The first entry, '全部' (all), is treated specially by onTvStateClicked and getList; the
        // other three must match the translated state names exactly.
        list.add("全部");
        list.add("正在养护");
        list.add("接近龄期");
        list.add("移动未归还");
        return list;
    }

    private ArrayList<SampleTypeBlockDetailBean.ResultBean.TestBlockStateModelBean> getList(String state) {
        ArrayList<SampleTypeBlockDetailBean.ResultBean.TestBlockStateModelBean> list = new ArrayList<>();
        for (SampleTypeBlockDetailBean.ResultBean.TestBlockStateModelBean bean : stateList) {
            // Matching uses the translated state name, so a label passed in must equal
            // FieldTranslateUtils.BlockState output or the list comes back empty.
            if (state.equals("全部") || state.equals(FieldTranslateUtils.BlockState(bean.getBlockState()))) {
                list.add(bean);
            }
        }
        return list;
    }

    //    接近龄期，移动未归还，正在养护
    private List<CirclePieChart.PieEntry> getPieData() {
        List<CirclePieChart.PieEntry> dataList = new ArrayList<>();

        int jjlq_num = getList("接近龄期").size();
        int ydwgh_num = getList("移动未归还").size();
        int zzyh_num = getList("正在养护").size();
        // The sum is held as a double, so each share below is a floating-point division.
        double total = jjlq_num + ydwgh_num + zzyh_num;
        // With no blocks the total becomes 1, which avoids a zero divisor, so every share prints
        // as 0.0%.
        if (Math.abs(total) < 1f) {
            total = 1;
        }
        // The label is the count, a line break, then the percentage to one decimal. With 2, 1 and
        // 1 blocks the total is 4, and 2*100/4 = 50.0, giving '2块' over '50.0%'.
        String jjlq = jjlq_num + "块\n" + new DecimalFormat("#0.0").format(jjlq_num * 100 / total) + "%";
        // Block and section colors use the same state color code, 4 here; the moved entry uses 5
        // and the curing entry uses 3.
        int block_color1 = ColorUtil.getBlockStateColor(4);
        int section_color1 = ColorUtil.getBlockStateColor(4);
        dataList.add(new CirclePieChart.PieEntry("接近龄期", jjlq, jjlq_num, block_color1, section_color1, true));

        String ydwgh = ydwgh_num + "块\n" + new DecimalFormat("#0.0").format(ydwgh_num * 100 / total) + "%";
        int block_color2 = ColorUtil.getBlockStateColor(5);
        int section_color2 = ColorUtil.getBlockStateColor(5);
        dataList.add(new CirclePieChart.PieEntry("移动未归还", ydwgh, ydwgh_num, block_color2, section_color2, true));

        String zzyh = zzyh_num + "块\n" + new DecimalFormat("#0.0").format(zzyh_num * 100 / total) + "%";
        int block_color3 = ColorUtil.getBlockStateColor(3);
        int section_color3 = ColorUtil.getBlockStateColor(3);
        dataList.add(new CirclePieChart.PieEntry("正在养护", zzyh, zzyh_num, block_color3, section_color3, true));

        return dataList;
    }
}
