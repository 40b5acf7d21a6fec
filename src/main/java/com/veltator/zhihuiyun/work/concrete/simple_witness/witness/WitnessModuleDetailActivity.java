package com.veltator.zhihuiyun.work.concrete.simple_witness.witness;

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
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试块样品管理
 */
public class WitnessModuleDetailActivity extends AbsNavBaseActivity {

    public static final String BLOCK_ID = "block_id_dsew";
    private String mBlockId;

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
    @BindView(R.id.tv_code_detail)
    TextView tvCodeDetail;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_witness_sure)
    TextView tvWitnessSure;

    @BindView(R.id.lin_accept_refuse)
    LinearLayout linAcceptRefuse;

    @BindView(R.id.tv_change)
    TextView tvChange;    // 要求龄期    要求温度
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.lin_test)
    LinearLayout linTest;
    @BindView(R.id.v_test)
    View vTest;
    @BindView(R.id.lin_witness)
    LinearLayout linWitness;
    @BindView(R.id.v_witness)
    View vWitness;

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBlockId = bundle.getString(BLOCK_ID);
        } else {
            showToast("查询类型不能为空");
        }
        requestData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_work_witness_detail;
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        requestData();
    }

    /**
     * @param witnessState 4拒绝 3 通过
     */
    private void checkYesOrNo(int witnessState) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AuditStatus", witnessState);
            jsonObject.put("BlockId", mBlockId);
            jsonObject.put("Witness", UserInfoManger.getUserInfo(this).getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在提交");
        HttpRequest.getInstance().checkYesOrNo(getApplicationContext(), this, jsonObject, 2);
    }

    private void PostSummarySheet() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AuditStatus", 8);
            jsonObject.put("BlockId", mBlockId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在提交");
        HttpRequest.getInstance().PostSummarySheet(getApplicationContext(), this, jsonObject, 2);
    }

    private void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("blockId", mBlockId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        HttpRequest.getInstance().GetSpecimenSampleInfo(getApplicationContext(), this, jsonObject, 1);
    }

    @Override
    public void dataBack(String result, int type) {
        if (StringUtil.requestIsFail(result)) {
            showToast("数据请求失败");
            return;
        }
        switch (type) {
            case 1:
                SampleWitnessBean mData = com.alibaba.fastjson.JSONObject.parseObject(result, SampleWitnessBean.class);
                if (mData != null && mData.getResult() != null) {
                    setUiData(mData.getResult());
                } else {
                    showToast("数据异常");
                }
                break;
            case 2:
                PostResultBean bean = com.alibaba.fastjson.JSONObject.parseObject(result, PostResultBean.class);
                if (bean != null && bean.getStatusCode() == 200) {

                    DialogUtils.delayDialog(this, "提交成功！", dialog -> WitnessModuleDetailActivity.this.finish());

                } else {
                    DialogUtils.delayDialog(this, "提交失败！");
                }
                break;
            default:
                break;
        }
    }

    private void setUiData(SampleWitnessBean.ResultBean mData) {
        tvName.setText(mData.getSampleName());
        tvLocation.setText(mData.getEngineeringSite());
        tvStrengthLevel.setText(mData.getStrengthGrade());
        tvSeepLevel.setText(mData.getImpermeabilityGrade());
        tvFormingDate.setText(mData.getFormingDate());

        tvLiveMode.setText(mData.getCuringCondition());
        if (mData.getCuringCondition().contains("温度")) {
            tvChange.setText("要求温度");

            tvNeedAge.setText(mData.getRequiredAge() + "℃");
        } else {
            tvChange.setText("要求龄期");
            tvNeedAge.setText(mData.getRequiredAge() + "天");
        }

        tvBodySize.setText(mData.getSpecimenSize());
        tvSampleDate.setText(mData.getSamplingDate());
        tvSampleNum.setText(mData.getSamplingQuantity() + "块");

        tvTest.setText(mData.getTester());
        tvWitness.setText(mData.getWitness());


        tvCurStatus.setText(FieldTranslateUtils.AuditStatus2(mData.getAuditStatus()));
        upDateUiByType(mData.getAuditStatus());
    }

    private void upDateUiByType(int auditStatus) {
        switch (auditStatus) {
            case 1:
                //1 代表待审核
                setTitle("试块样品信息");
                tvCurStatus.setTextColor(getResources().getColor(R.color.yellow));
                tvCodeDetail.setVisibility(View.GONE);
                linAcceptRefuse.setVisibility(View.VISIBLE);
                tvWitnessSure.setVisibility(View.GONE);
                break;
            case 3:
                // 已审核
                setTitle("试块样品信息");
                tvCurStatus.setTextColor(getResources().getColor(R.color.blue));
                tvCodeDetail.setVisibility(View.GONE);
                linAcceptRefuse.setVisibility(View.GONE);
                tvWitnessSure.setVisibility(View.GONE);
                linTest.setVisibility(View.VISIBLE);
                vTest.setVisibility(View.VISIBLE);
                break;
            case 4:
                // 被拒绝
                setTitle("试块样品信息");
                tvCurStatus.setTextColor(getResources().getColor(R.color.blue1));
                tvCodeDetail.setVisibility(View.GONE);
                linAcceptRefuse.setVisibility(View.GONE);
                tvWitnessSure.setVisibility(View.GONE);
                linTest.setVisibility(View.VISIBLE);
                vTest.setVisibility(View.VISIBLE);
                break;
            case 6:
            case 7:
                setTitle("汇总单");
                tvCurStatus.setTextColor(getResources().getColor(R.color.yellow));
                linAcceptRefuse.setVisibility(View.GONE);
                tvWitnessSure.setVisibility(View.VISIBLE);
                break;
            case 8:
                // 已见证
                setTitle("汇总单");
                tvCurStatus.setTextColor(getResources().getColor(R.color.main_km));
                linAcceptRefuse.setVisibility(View.GONE);
                tvWitnessSure.setVisibility(View.GONE);

                linTest.setVisibility(View.VISIBLE);
                vTest.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_refuse)
    public void onClickRefuse() {
        DialogUtils.showYesOrNo(this, "", "请确认是否拒绝？", "确认", "取消",
                dialog -> WitnessModuleDetailActivity.this.checkYesOrNo(4));
    }

    @OnClick(R.id.tv_accept)
    public void onClickAccept() {
        DialogUtils.showYesOrNo(this, "", "请确认是否通过？", "确认", "取消",
                dialog -> WitnessModuleDetailActivity.this.checkYesOrNo(3));
    }

    @OnClick(R.id.tv_witness_sure)
    public void onClickWitness() {
        DialogUtils.showYesOrNo(this, "", "请确认是否见证？", "确认", "取消",
                dialog -> WitnessModuleDetailActivity.this.PostSummarySheet());
    }

    @OnClick(R.id.tv_code_detail)
    public void onClickCodeDetail() {
        Intent intent = new Intent(this,WitnessCodeDetailActivity.class);
        intent.putExtra("block_id_da",mBlockId);

        IntentUtils.getInstance().openActivity(this,intent);
    }


}
