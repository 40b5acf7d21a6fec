/*
 * Shows a preview image for a test block's sending order or entrustment order, with the mode
 * picked by USE_TYPE. Modes 1 and 2 load through requestData1, and modes 3 and 4 through
 * requestData2, both under request code 1. Only the generate modes, 1 and 3, show the confirm
 * button, whose tap posts requestData3 or requestData4 under code 3. dataBack loads the image for
 * code 1. For code 3 it reports success and closes, or reports failure and stays open.
 */
package com.veltator.zhihuiyun.work.concrete.check;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.CheckDetailListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.GlideUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>功    能：生成送检单及委托单</p>
 */
public class ReportFromActivity extends AbsNavBaseActivity {
    /**
     * A missing extra defaults to 1, the generate-sending-order mode. A value outside 1–4 leaves
     * the layout's title and buttons and sends no request.
     */
    public static final String USE_TYPE = "check_use_type";//1-生成送检单  2-送检单详情  3-生成委托单  4-委托单详情
    /**
     * The block id is read with no check and is placed in every request.
     */
    public static final String BLOCK_ID = "block_id_report";
    @BindView(R.id.im_photo)
    ImageView imPhoto;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private int mUseType;
    private String mBlockId;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_check_list;
    }

    @Override
    protected void initView() {
        mUseType = getIntent().getIntExtra(USE_TYPE, 1);
        mBlockId = getIntent().getStringExtra(BLOCK_ID);
        // With refresh and load-more off, the page loads once, from initView rather than initData.
        setRefreshEnable(false);
        setLoadMoreEnable(false);
        switch (mUseType) {
            case 1:
                setTitle("生成送检单");
                tvSave.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                // Modes 1 and 2 fetch the same data and differ only in whether the confirm button
                // shows.
                requestData1();
                break;
            case 2:
                setTitle("送检单详情");
                tvSave.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                requestData1();
                break;
            case 3:
                setTitle("生成委托单");
                tvSave.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                requestData2();
                break;
            case 4:
                setTitle("委托单详情");
                tvSave.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                requestData2();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.tv_sure)
    public void onClickSure() {
        // Only modes 1 and 3 show the button; for any other mode a tap does nothing.
        switch (mUseType) {
            case 1:
                requestData3();
                break;
            case 3:
                requestData4();
                break;
        }
    }

    /**
     * Sends the block id as a map parameter. Code 1 is shared with requestData2, so dataBack
     * treats both replies alike.
     */
    private void requestData1() {
        HashMap<String, String> map = new HashMap<>();
        map.put("blockId", mBlockId);
        showLoading("正在加载");
        HttpRequest.getInstance().GetPendingCheckList(getApplicationContext(), this, map, 1);
    }

    private void requestData2() {
        HashMap<String, String> map = new HashMap<>();
        map.put("blockId", mBlockId);
        showLoading("正在加载");
        HttpRequest.getInstance().GetEntrustmentOrdersDetails(getApplicationContext(), this, map, 1);
    }

    /**
     * Unlike the fetches, this sends the block id as a JSON body and uses code 3 to reach the
     * confirm branch of dataBack.
     */
    private void requestData3() {
        JSONObject object = new JSONObject();
        try {
            object.put("blockId", mBlockId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        HttpRequest.getInstance().PostGenerateSendingOrder(getApplicationContext(), this, object, 3);
    }

    /**
     * Builds the same body as requestData3 but posts it to the entrustment-order endpoint.
     */
    private void requestData4() {
        JSONObject object = new JSONObject();
        try {
            object.put("blockId", mBlockId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        HttpRequest.getInstance().PostCreateOrderDetails(getApplicationContext(), this, object, 3);
    }

    @Override
    public void dataBack(String result, int RequestCode) {
        if (StringUtil.requestIsFail(result)) {
            showToast("数据请求失败");
            return;
        }
        if (RequestCode == 1) {
            // Both fetch endpoints are parsed into CheckDetailListBean, and only the preview URL
            // is used.
            CheckDetailListBean baseBean = com.alibaba.fastjson.JSONObject.parseObject(result, CheckDetailListBean.class);
            if (baseBean != null && baseBean.getResult() != null && !TextUtils.isEmpty(baseBean.getResult().getPreviewUrl())) {
                GlideUtils.LoadImage(ReportFromActivity.this, baseBean.getResult().getPreviewUrl(), imPhoto);
            } else {
                // When no URL came back, an empty string is still passed to GlideUtils rather than
                // skipping the load.
                GlideUtils.LoadImage(ReportFromActivity.this, "", imPhoto);
            }
        } else if (RequestCode == 3) {
            CheckDetailListBean baseBean = com.alibaba.fastjson.JSONObject.parseObject(result, CheckDetailListBean.class);
            // Success is judged only by a non-empty preview URL in the reply.
            if (baseBean != null && baseBean.getResult() != null && !TextUtils.isEmpty(baseBean.getResult().getPreviewUrl())) {
                DialogUtils.delayDialog(ReportFromActivity.this, "操作成功", dialog -> {
                    // The screen closes from the dialog's callback rather than right after the
                    // request.
                    finish();
                });
            } else {
                // On failure the activity stays open, so the user can tap confirm again.
                DialogUtils.delayDialog(ReportFromActivity.this, "操作失败，请重试");
            }
        }
    }
}
