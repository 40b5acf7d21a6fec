/*
 * Shows one test block's sample details and lets the user apply for witnessing when its audit
 * status allows it. The block id comes in the intent extras and is stored in mBlockId, which the
 * load request, the submit request and the code-detail screen all use. Both requests go through
 * HttpRequest with this activity as the callback, and dataBack tells them apart by request code:
 * code 1 fills the views, and code 2 handles the result of a submit. The audit status in the
 * loaded data decides the title, the status colour and which sections and buttons are shown.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.PostResultBean;
import com.veltator.zhihuiyun.bean.SampleWitnessBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TestModuleDetailActivity extends AbsNavBaseActivity {

    /**
     * Intent extra key that callers use to pass the block id; initData reads it back under the
     * same key.
     */
    public static final String BLOCK_ID = "block_id_ds";
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_strength_level)
    TextView tvStrengthLevel;
    @BindView(R.id.tv_seep_level)
    TextView tvSeepLevel;
    @BindView(R.id.tv_forming_date)
    TextView tvFormingDate;
    @BindView(R.id.tv_live_mode)
    TextView tvLiveMode;
    @BindView(R.id.tv_need_age)
    TextView tvNeedAge;
    @BindView(R.id.tv_body_size)
    TextView tvBodySize;
    @BindView(R.id.tv_sample_date)
    TextView tvSampleDate;
    @BindView(R.id.tv_witness)
    TextView tvWitness;
    @BindView(R.id.tv_sample_num)
    TextView tvSampleNum;
    @BindView(R.id.tv_cur_status)
    TextView tvCurStatus;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_code_detail)
    TextView tvCodeDetail;
    @BindView(R.id.v_witness)
    View vWitness;
    @BindView(R.id.lin_witness)
    LinearLayout linWitness;
    @BindView(R.id.lin_status)
    LinearLayout linStatus;
    @BindView(R.id.v_sample_num)
    View vSampleNum;
    @BindView(R.id.tv_change)
    TextView tvChange;

    /**
     * Stays null when the intent has no extras; whatever it holds is sent as-is in both request
     * bodies.
     */
    private String mBlockId;

    @Override
    protected void initView() {
        // The screen shows a single record, so load-more paging is turned off, while
        // pull-to-refresh still goes through onBaseRefresh.
        setLoadMoreEnable(false);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mBlockId = extras.getString(BLOCK_ID);
        } else {
            showToast("查询类型不能为空");
        }
        // The load is sent in both branches of the extras check, after mBlockId has been assigned
        // or left unset.
        requestData();
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        // A refresh repeats the same load for the same mBlockId and updates the views in place
        // through dataBack.
        requestData();
    }

    private void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The load body uses the lower-case key blockId, while the submit body below uses
            // BlockId.
            jsonObject.put("blockId", mBlockId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // Request code 1 routes the response to case 1 of dataBack.
        HttpRequest.getInstance().GetSpecimenSampleInfo(getApplicationContext(), this, jsonObject, 1);
    }

    private void PostSummarySheet() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The submit sends audit status 7 for this block, the status that upDateUiByType shows
            // with the code-detail entry but no apply button.
            jsonObject.put("AuditStatus", 7);
            jsonObject.put("BlockId", mBlockId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在提交");
        // Request code 2 routes the response to case 2 of dataBack.
        HttpRequest.getInstance().PostSummarySheet(getApplicationContext(), this, jsonObject, 2);
    }

    @Override
    public void dataBack(String json, int requestCode) {
        // This check runs before the request-code switch, so a failed load and a failed submit
        // both end here with the same toast.
        if (StringUtil.requestIsFail(json)) {
            showToast("数据请求失败");
            return;
        }
        switch (requestCode) {
            case 1:
                SampleWitnessBean sampleWitnessBean = com.alibaba.fastjson.JSONObject.parseObject(json, SampleWitnessBean.class);
                // A body that parses but has no result shows a data-error toast and leaves the
                // views as they were.
                if (sampleWitnessBean != null && sampleWitnessBean.getResult() != null) {
                    setUiData(sampleWitnessBean.getResult());
                } else {
                    showToast("数据异常");
                }
                break;
            case 2:
                PostResultBean postResultBean = com.alibaba.fastjson.JSONObject.parseObject(json, PostResultBean.class);
                // Only status code 200 counts as success; the success dialog's callback finishes
                // the activity, while on failure the screen stays open so the user can try again.
                if(postResultBean !=null&& postResultBean.getStatusCode() == 200){
                    DialogUtils.delayDialog(this, "提交成功！", (dialog)-> TestModuleDetailActivity.this.finish());
                }else{
                    DialogUtils.delayDialog(this, "提交失败！");
                }
                break;
        }

    }

    private void setUiData(SampleWitnessBean.ResultBean result) {
        tvName.setText(result.getSampleName());
        tvLocation.setText(result.getEngineeringSite());
        tvStrengthLevel.setText(result.getStrengthGrade());
        tvSeepLevel.setText(result.getImpermeabilityGrade());
        tvFormingDate.setText(result.getFormingDate());
        tvLiveMode.setText(result.getCuringCondition());

        // When the curing condition mentions temperature (温度), the label and the unit switch. For
        // example, a required value of 20 shows as 20℃ rather than 20天 (days).
        if(result.getCuringCondition().contains("温度")){
            tvChange.setText("要求温度");
            tvNeedAge.setText(result.getRequiredAge() + "℃");
        }else{
            tvChange.setText("要求龄期");
            tvNeedAge.setText(result.getRequiredAge() + "天");
        }

        tvBodySize.setText(result.getSpecimenSize());
        tvSampleDate.setText(result.getSamplingDate());
        // The quantity gets the block unit appended, so 3 shows as 3块.
        tvSampleNum.setText(result.getSamplingQuantity() + "块");
        tvWitness.setText(result.getWitness());
        tvCurStatus.setText(FieldTranslateUtils.AuditStatus(result.getAuditStatus()));
        // The status text is set first, and then the same status picks the colour and the sections
        // that are shown.
        upDateUiByType(result.getAuditStatus());

    }

    // Title, status colour and visible sections depend on the audit status
    private void upDateUiByType(int auditStatus) {
        // Statuses 1, 3 and 4 use the sample-info title, and 6, 7 and 8 use the summary-sheet
        // title. The witness row shows for 3, 4 and 8, code detail for 6 to 8, and the apply
        // button only for 6. Any other value, such as 2 or 5, matches no case and leaves the
        // title, colour and visibility unchanged.
        switch (auditStatus) {
            case 1:
                setTitle("试块样品信息");
                tvCurStatus.setTextColor(getResources().getColor(R.color.yellow));
                linWitness.setVisibility(View.GONE);
                tvCodeDetail.setVisibility(View.GONE);
                tvApply.setVisibility(View.GONE);

                break;
            case 3:
                setTitle("试块样品信息");
                tvCurStatus.setTextColor(getResources().getColor(R.color.blue));
                linWitness.setVisibility(View.VISIBLE);
                tvCodeDetail.setVisibility(View.GONE);
                tvApply.setVisibility(View.GONE);
                break;
            case 4:
                setTitle("试块样品信息");
                tvCurStatus.setTextColor(getResources().getColor(R.color.blue1));
                linWitness.setVisibility(View.VISIBLE);
                tvCodeDetail.setVisibility(View.GONE);
                tvApply.setVisibility(View.GONE);

                break;
            case 6:
                setTitle("汇总单");
                tvCurStatus.setTextColor(getResources().getColor(R.color.yellow));
                linWitness.setVisibility(View.GONE);
                tvCodeDetail.setVisibility(View.VISIBLE);
                tvApply.setVisibility(View.VISIBLE);
                break;
            case 7:
                setTitle("汇总单");
                tvCurStatus.setTextColor(getResources().getColor(R.color.yellow));
                linWitness.setVisibility(View.GONE);
                tvCodeDetail.setVisibility(View.VISIBLE);
                tvApply.setVisibility(View.GONE);
                break;
            case 8:
                setTitle("汇总单");
                tvCurStatus.setTextColor(getResources().getColor(R.color.main_km));
                linWitness.setVisibility(View.VISIBLE);
                tvCodeDetail.setVisibility(View.VISIBLE);
                tvApply.setVisibility(View.GONE);
                break;

        }

    }


    @OnClick(R.id.tv_apply)
    public void onClickApply() {
        // The submit runs only from the confirm button's callback; cancelling sends nothing.
        DialogUtils.showYesOrNo(this, "", "确认是否申请见证？",
                "确认"
                , "取消"
                , (dialog) -> PostSummarySheet());
    }

    @OnClick(R.id.tv_code_detail)
    public void onClickCodeDetail() {
        Intent intent = new Intent(this, TestCodeDetailActivity.class);
        // The extra key here is the literal block_id_da, not the BLOCK_ID constant used to open
        // this screen.
        intent.putExtra("block_id_da", mBlockId);
        IntentUtils.getInstance().openActivity(this, intent);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_work_test_detail;
    }
}
