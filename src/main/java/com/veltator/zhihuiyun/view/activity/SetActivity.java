/*
 * Settings screen that fetches the user's settings with request code 1 and writes changes back
 * with code 2, both answered in dataBack. The fetched result bean is kept and changed in place for
 * each update. isGetSet blocks updates until a fetch has succeeded, and each successful update
 * triggers a fresh fetch that resyncs the fields and toggle buttons. The screen also shows and
 * clears the local cache size, hides the video rows for some roles, opens the autoplay screen and
 * handles sign-out.
 */
package com.veltator.zhihuiyun.view.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltator.zhihuiyun.MyApplication;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.PostResultBean;
import com.veltator.zhihuiyun.bean.SetConfigBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.CleanMessageUtil;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.StringUtil;

import org.json.JSONObject;

public class SetActivity extends AbsNavBaseActivity {

    @BindView(R.id.ib_cache)
    ImageButton ibCache;
    @BindView(R.id.ib_save_gprs)
    ImageButton ibSaveGprs;
    @BindView(R.id.lin_set_video)
    LinearLayout linSetVideo;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.lin_clear_cache)
    LinearLayout linClearCache;
    @BindView(R.id.tv_sign_out)
    TextView tvSignOut;
    @BindView(R.id.v_cache_video)
    View vCacheVideo;
    @BindView(R.id.v_set_video)
    View vSetVideo;
    @BindView(R.id.lin_cache_video)
    LinearLayout linCacheVideo;

    /**
     * Autoplay value as a string; it stays "0" until a fetch replaces it with the server's value.
     */
    private String mAutoPlay = "0";
    private boolean mIsCacheVideo = false;
    private boolean mIsCachePhoto = false;
    /**
     * Becomes true only after a successful fetch. mCurDataBean is null until then, which is why
     * postMsgSet checks this flag first.
     */
    private boolean isGetSet = false;

    private SetConfigBean.ResultBean mCurDataBean;

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        setTitle("设置");
    }

    @Override
    protected void initData() {
        // the video settings are hidden for the "jc" and "cq" roles
        switch (UserInfoManger.CUR_ROLE) {
            case "jc":
            case "cq":
                linSetVideo.setVisibility(View.GONE);
                vSetVideo.setVisibility(View.GONE);
                linCacheVideo.setVisibility(View.GONE);
                vCacheVideo.setVisibility(View.GONE);
                break;

            default:
                linSetVideo.setVisibility(View.VISIBLE);
                vSetVideo.setVisibility(View.VISIBLE);
                linCacheVideo.setVisibility(View.VISIBLE);
                vCacheVideo.setVisibility(View.VISIBLE);
                break;
        }

        // The cache size is read from local storage and does not depend on the settings fetch
        // below.
        tvCache.setText(CleanMessageUtil.getTotalCacheSize(getApplicationContext()));
        getMsgSet("正在获取设置");
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        // The refresh fetches without a loading dialog, because an empty message skips
        // showLoading.
        getMsgSet("");
    }

    @OnClick(R.id.ib_cache)
    public void onClickCache() {
        // Flips the button first and reads the new state back from it, then sends all three
        // values. The other two come from the last fetch or toggle; for example, video caching off
        // becomes selected true and is posted with loadVideo true.
        ibCache.setSelected(!ibCache.isSelected());
        mIsCacheVideo = ibCache.isSelected();
        postMsgSet(mAutoPlay, mIsCachePhoto, mIsCacheVideo);
    }

    @OnClick(R.id.ib_save_gprs)
    public void onClickSaveGPRS() {
        ibSaveGprs.setSelected(!ibSaveGprs.isSelected());
        mIsCachePhoto = ibSaveGprs.isSelected();
        postMsgSet(mAutoPlay, mIsCachePhoto, mIsCacheVideo);
    }

    @OnClick(R.id.lin_set_video)
    public void onClickSetVideo() {
        Intent intent = new Intent(this, SetVideoActivity.class);
        // Passes the current autoplay value. The reply returns in onActivityResult under request
        // code 2, which is separate from the HTTP request code 2.
        intent.putExtra("set_auto_play", mAutoPlay);
        IntentUtils.getInstance().openActivity(this, intent, 2);
    }

    @OnClick(R.id.lin_clear_cache)
    public void onClickClearCache() {
        DialogUtils.showChoiceMsg(this, "确认清除缓存", o -> {
            // Runs only after the user confirms. On success the label is recomputed from storage
            // instead of being set to zero.
            if (CleanMessageUtil.clearAllCache(getApplicationContext())) {
                tvCache.setText(CleanMessageUtil.getTotalCacheSize(getApplicationContext()));
            } else {
                showToast("清空缓存失败");
            }
        });
    }

    @OnClick(R.id.tv_sign_out)
    public void onClickExit() {
        DialogUtils.showChoiceMsg(this, "确认退出登录", o -> {
            // User state is cleared and every open activity is closed before login opens, so login
            // starts without the old user.
            UserInfoManger.clearParameter(this);
            UserInfoManger.clearUserInfo(this);
            MyApplication.getInstance().exitAllAct();
            IntentUtils.getInstance().openActivity(SetActivity.this, LoginActivity.class);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data there is no value to compare, so nothing is sent.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 2:
                String setAutoPlay = data.getStringExtra("set_auto_play");
                // Only a changed value is posted. mAutoPlay itself is not updated here; the fetch
                // that follows a successful post updates it.
                if (!setAutoPlay.equals(mAutoPlay)) {
                    postMsgSet(setAutoPlay, mIsCachePhoto, mIsCacheVideo);
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    private void getMsgSet(String msg) {
        JSONObject mPostData = new JSONObject();
        // An empty message skips the loading dialog, which is the case on refresh and after an
        // update.
        if (!TextUtils.isEmpty(msg)) {
            showLoading(msg);
        }
        HttpRequest.getInstance().getMySet(getApplicationContext(), this, mPostData, 1);
    }

    private void postMsgSet(String autoPlay, boolean loadPic, boolean loadVideo) {
        // Before the first successful fetch there is no bean to update, so the user is told to
        // refresh instead.
        if (!isGetSet) {
            showToast("获取设置失败，请刷新");
            return;
        }
        // The fetched bean is changed in place and sent whole, so fields not set here keep their
        // fetched values.
        mCurDataBean.setAutoPlay(autoPlay);
        mCurDataBean.setLoadPic(loadPic);
        mCurDataBean.setLoadVideo(loadVideo);
        showLoading("设置中...");
        HttpRequest.getInstance().upDateMySet(getApplicationContext(), this, com.alibaba.fastjson.JSONObject.toJSONString(mCurDataBean), 2);
    }

    @Override
    public void dataBack(String result, int curRequest) {
        super.dataBack(result, curRequest);
        boolean isFail = StringUtil.requestIsFail(result);
        // On failure it only toasts, leaving fields, buttons and isGetSet unchanged.
        if (isFail) {
            showToast("数据请求失败");
            return;
        }

        switch (curRequest) {
            case 1:
                SetConfigBean setConfigBean = com.alibaba.fastjson.JSONObject.parseObject(result, SetConfigBean.class);
                // Copies the fetched values into the fields and button states, then allows
                // updates.
                if (setConfigBean != null && setConfigBean.getResult() != null) {
                    mCurDataBean = setConfigBean.getResult();
                    mAutoPlay = mCurDataBean.getAutoPlay();
                    mIsCacheVideo = mCurDataBean.isLoadVideo();
                    mIsCachePhoto = mCurDataBean.isLoadPic();
                    ibCache.setSelected(mIsCacheVideo);
                    ibSaveGprs.setSelected(mIsCachePhoto);
                    isGetSet = true;
                } else {
                    showToast("没有获取到设置");
                }
                break;

            case 2:
                PostResultBean postResultBean = com.alibaba.fastjson.JSONObject.parseObject(result, PostResultBean.class);
                // Success means status code 200. It triggers a fetch without a loading dialog, so
                // the screen shows what the server now holds.
                if (postResultBean != null && postResultBean.getStatusCode() == 200) {
                    getMsgSet("");
                } else {
                    showToast("设置失败");
                }
                break;
        }
    }

}
