/*
 * Shows an authorization screen for a scanned device, choosing its title, picture and button text
 * from an integer use type passed in the starting intent, and sends the scanned device data to the
 * server when the button is tapped. onCreate binds the views and reads the intent. onClickGrant
 * parses the scan text and starts request 1. dataBack receives that response and either locks the
 * button in a done state or shows a message in a dialog. mScanStr and mUseType carry the intent
 * values between these steps.
 */
package com.veltator.zhihuiyun.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Splitter;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.PostResultBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class GrantActivity extends AbsBaseActivity {

    /**
     * Intent extra keys: a caller puts the use type (1 to 4) and the raw scan text under these
     * names.
     */
    public static final String USE_TYPE = "grant_use_type";
    public static final String RESULT = "scan_str";

    @BindView(R.id.im_photo)
    ImageView imPhoto;
    @BindView(R.id.tv_grant)
    TextView tvGrant;
    @BindView(R.id.btn_grant_back)
    Button btnGrantBack;
    @BindView(R.id.tv_grant_title)
    TextView tvGrantTitle;
    /**
     * Raw scan text, expected as &-separated key=value pairs that include EQUID and EQUTP.
     */
    private String mScanStr;
    /**
     * Picks one of four screen variants and decides both the initial labels and the success text.
     */
    private int mUseType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(R.color.transparent, false, false);
        setContentView(R.layout.activity_grant);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set. initData then uses the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        // A missing extra falls back to 1, so the screen behaves as case 1. A value outside 1 to 4
        // matches no case and leaves the layout's own texts and picture.
        mUseType = getIntent().getIntExtra(USE_TYPE, 1);
        mScanStr = getIntent().getStringExtra(RESULT);
        switch (mUseType) {
            case 1:
                tvGrantTitle.setText("检测设备开启授权");
                imPhoto.setImageResource(R.drawable.grant_check);
                tvGrant.setText("授权开启");
                break;
            case 2:
                tvGrantTitle.setText("植入设备开启授权");
                imPhoto.setImageResource(R.drawable.grant_imple);
                tvGrant.setText("授权开启");
                break;
            case 3:
                tvGrantTitle.setText("主机设备授权登录");
                imPhoto.setImageResource(R.drawable.grant_main);
                tvGrant.setText("授权登录");
                break;
            case 4:
                tvGrantTitle.setText("同养架开启授权");
                imPhoto.setImageResource(R.drawable.grant_same);
                tvGrant.setText("授权开启");
                break;
        }
    }

    @OnClick(R.id.btn_grant_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_grant)
    public void onClickGrant() {
        // An empty or null scan result stops here with a toast, before any parsing or request.
        if (TextUtils.isEmpty(mScanStr)) {
            showToast("未获取到扫描结果");
            return;
        }
        Map<String, String> split;
        try {
            // Guava's key-value splitter throws IllegalArgumentException when a piece has no '='
            // or a key repeats, and that is caught below. For example, "EQUID=123&EQUTP=5" gives
            // {EQUID=123, EQUTP=5}.
            split = Splitter.on("&").withKeyValueSeparator("=").split(mScanStr);
        } catch (IllegalArgumentException e) {
            showToast("扫描结果无效");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The device ID is sent with four zeros in front, so EQUID=123 becomes EquID "0000123".
        // EQUTP is passed through unchanged.
        map.put("EquID", "0000" + split.get("EQUID"));
        map.put("EquTP", split.get("EQUTP"));
        showLoading("正在授权");
        // Request ID 1 is the tag dataBack checks to route this response.
        HttpRequest.getInstance().getScanResult(getApplicationContext(), this, map, 1);
    }

    @Override
    public void dataBack(String json, int requestId) {
        super.dataBack(json, requestId);
        // A failed request gets a toast and skips parsing.
        if (StringUtil.requestIsFail(json)) {
            showToast("数据请求失败");
            return;
        }
        // Only request 1 is handled here. Other IDs do nothing beyond the super call.
        if (requestId == 1) {
            PostResultBean reusltBean = JSONObject.parseObject(json, PostResultBean.class);
            if (reusltBean != null) {
                // Only status 200 counts as success. Any other code shows the server's message, or
                // a fixed fallback when that message is empty.
                if (reusltBean.getStatusCode() == 200) {
                    switch (mUseType) {
                        case 1:
                            tvGrant.setText("已成功授权");
                            tvGrant.setBackgroundResource(R.drawable.shape_all_corner_gray2);
                            // The gray background and disabled click stop the user from sending
                            // the same authorization again. Case 3 differs only in its success
                            // text.
                            tvGrant.setClickable(false);
                            break;
                        case 2:
                            tvGrant.setText("已成功授权");
                            tvGrant.setBackgroundResource(R.drawable.shape_all_corner_gray2);
                            tvGrant.setClickable(false);
                            break;
                        case 3:
                            tvGrant.setText("已成功登录");
                            tvGrant.setBackgroundResource(R.drawable.shape_all_corner_gray2);
                            tvGrant.setClickable(false);
                            break;
                        case 4:
                            tvGrant.setText("已成功授权");
                            tvGrant.setBackgroundResource(R.drawable.shape_all_corner_gray2);
                            tvGrant.setClickable(false);
                            break;
                    }
                } else {
                    if (!TextUtils.isEmpty(reusltBean.getMessage())) {
                        DialogUtils.delayDialog(this, reusltBean.getMessage());
                    } else {
                        DialogUtils.delayDialog(this, "授权失败,请检查网络或设备");
                    }
                }
            } else {
                // A null parse result gets the same fallback dialog as an empty server message.
                DialogUtils.delayDialog(this, "授权失败,请检查网络或设备");
            }
        }
    }
}
