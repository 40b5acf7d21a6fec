/*
 * Shows the implantation detail of one test block. initData reads the block id from the intent
 * extras and requests the details with request code 2. dataBack fills the date and implant count,
 * then splits the block state list by state. State 1 goes to the already-implanted grid and state
 * 2 to the cancelled grid, each with a count. Tapping a cancelled entry opens a detail dialog, and
 * pull-to-refresh repeats the same request with the stored id.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.witness;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkImplantDetailAdapter;
import com.veltator.zhihuiyun.adapter.WorkImplantDetailCancelAdapter;
import com.veltator.zhihuiyun.bean.ImplantationDetailListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.view.views.BorderGridView;
import com.veltator.zhihuiyun.view.views.NotScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WitnessCodeDetailActivity extends AbsNavBaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_in_num)
    TextView tvInNum;
    @BindView(R.id.tv_cancel_num)
    TextView tvCancelNum;
    @BindView(R.id.gv_cancel)
    NotScrollGridView gvCancel;
    @BindView(R.id.tv_already_num)
    TextView tvAlreadyNum;
    @BindView(R.id.gv_already)
    BorderGridView gvAlready;

    /**
     * Intent extra key under which initData reads the block id.
     */
    public static final String BLOCK_ID = "block_id_da";
    private String mBlockId;
    private WorkImplantDetailAdapter mAdapterYes;
    private WorkImplantDetailCancelAdapter mAdapterCancel;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_implantion_detail;
    }

    @Override
    protected void initView() {
        setTitle("植入详情");
        setLoadMoreEnable(false);

        // The two adapters created here are the ones dataBack fills, one per grid.
        mAdapterYes = new WorkImplantDetailAdapter(this);
        gvAlready.setAdapter(mAdapterYes);
        mAdapterCancel = new WorkImplantDetailCancelAdapter(this);
        gvCancel.setAdapter(mAdapterCancel);
    }

    @Override
    protected void initData() {
        Bundle bud = getIntent().getExtras();
        if (bud != null) {
            // The block id is read once and reused by every refresh.
            mBlockId = bud.getString(BLOCK_ID);
        } else {
            showToast("查询类型不能为空");
        }
        requestData();
    }

    @Override
    protected void initEvent() {
        // 1 已植入 2 已撤销
        gvCancel.setOnItemClickListener((adapterView, view, pos, l) -> DialogUtils.ImplantionDetail(WitnessCodeDetailActivity.this, mAdapterCancel.getItem(pos)));
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        requestData();
    }

    private void requestData() {
        JSONObject jsonObj = new JSONObject();
        try {jsonObj.put("blockId", mBlockId);} catch (JSONException e) { e.printStackTrace();}
        showLoading("正在加载");
        // Request code 2 is the only value dataBack handles.
        HttpRequest.getInstance().GetImplantationDetailsList(getApplicationContext(), this, jsonObj, 2);
    }

    @Override
    public void dataBack(String resultStr, int requestCode) {
        if (StringUtil.requestIsFail(resultStr)) {
            showToast("数据请求失败");
            return;
        }
        if (requestCode == 2) {
            ImplantationDetailListBean bean = com.alibaba.fastjson.JSONObject.parseObject(resultStr, ImplantationDetailListBean.class);
            // A missing bean or result only raises a toast, and the views keep their earlier
            // values.
            if (bean == null || bean.getResult() == null) {
                showToast("数据异常");
            } else {
                ImplantationDetailListBean.ResultBean result = bean.getResult();
                tvTime.setText(result.getImplantationDate());
                // The implant count comes from the server's implantsSize, separate from the state
                // counts computed below.
                tvInNum.setText(result.getImplantsSize() + "");
                // With a null or empty state list, the two counts and both grids are not updated
                // and keep their earlier contents.
                if (result.getTestBlockStatelist() != null && result.getTestBlockStatelist().size() > 0) {
                    List<ImplantationDetailListBean.ResultBean.TestBlockStatelistBean> listA = new ArrayList<>();
                    List<ImplantationDetailListBean.ResultBean.TestBlockStatelistBean> listB = new ArrayList<>();
                    for (ImplantationDetailListBean.ResultBean.TestBlockStatelistBean d : result.getTestBlockStatelist()) {
                        // Example: states 1, 2, 1, 3 give listA two items and listB one, shown as
                        // "2块" already and "1块" cancelled. State 3 is dropped.
                        switch (d.getBlockState()) {
                            case 1:
                                listA.add(d);
                                break;
                            case 2:
                                listB.add(d);
                                break;
                        }
                    }
                    tvCancelNum.setText(listB.size() + "块");
                    tvAlreadyNum.setText(listA.size() + "块");
                    mAdapterYes.setListData(listA);
                    mAdapterYes.notifyDataSetChanged();
                    mAdapterCancel.setListData(listB);
                    mAdapterCancel.notifyDataSetChanged();
                }
            }
        }
    }
}
