/*
 * Shows a splash screen with a countdown and two drifting cloud images, then opens either the
 * login or the main screen. initEvent starts a half-second handler loop and the cloud animations.
 * Each tick flips the background's selected state and updates the countdown text until
 * mCountDownTime reaches zero, when startOtherActivity picks the next screen and finishes this
 * one. Tapping the countdown text cancels pending ticks and jumps ahead.
 */
package com.veltator.zhihuiyun.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.PreferencesUtils;

/**
 * 闪屏页
 */
public class SplashActivity extends AbsNavBaseActivity {

    public static final int MSG_UPDATE_TIME = 0x01;
    public static final int INTERNAL_TIME=500;
    @BindView(R.id.splash_back)
    ImageView splashBack;
    @BindView(R.id.count_down_tv)
    TextView countDownTv;
    /**
     * Remaining time in milliseconds, reduced by INTERNAL_TIME per tick and also used as the
     * length of the cloud animations.
     */
    private int mCountDownTime=3000;
    @BindView(R.id.splash_cloud1)
    ImageView splashCloud1;
    @BindView(R.id.splash_cloud2)
    ImageView splashCloud2;

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        setTitleLayVisibility(View.GONE);
        setRefreshEnable(false);
        setLoadMoreEnable(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the splash cannot be dismissed with it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.count_down_tv)
    public void onViewClicked() {
        // Removing queued ticks keeps the loop from calling startOtherActivity a second time after
        // this click.
        mHandler.removeMessages(MSG_UPDATE_TIME);
        startOtherActivity();
    }


    private Handler mHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what==MSG_UPDATE_TIME){
                if(mCountDownTime>0){
                    Boolean selected=!splashBack.isSelected();
                    splashBack.setSelected(selected);
                    mCountDownTime-=INTERNAL_TIME;
                    // Integer division truncates: from 3000 the ticks show 2s, 2s, 1s, 1s, 0s, 0s,
                    // and the seventh tick, at about 3.5 s, finds zero and navigates.
                    countDownTv.setText(mCountDownTime/1000+"s");
                    mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME,INTERNAL_TIME);
                }else {
                    startOtherActivity();
                }
            }
            return true;
        }
    });

    @Override
    protected void initEvent() {
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME,INTERNAL_TIME);

        new ObjectAnimator();
        // Cloud one slides 50 px left and cloud two 50 px right, each over mCountDownTime, still
        // 3000 here, so the drift ends about half a second before navigation.
        ObjectAnimator mtranslateX = ObjectAnimator.ofFloat(splashCloud1, "translationX",  0f, -50f);
        ObjectAnimator mtranslateY = ObjectAnimator.ofFloat(splashCloud1, "translationY",  0f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(mtranslateX, mtranslateY);
        animatorSet.setDuration(mCountDownTime);
        animatorSet.start();

        ObjectAnimator mtranslateX2 = ObjectAnimator.ofFloat(splashCloud2, "translationX",  0f, 50f);
        ObjectAnimator mtranslateY2 = ObjectAnimator.ofFloat(splashCloud2, "translationY",  0f, 0f);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(mtranslateX2, mtranslateY2);
        animatorSet2.setDuration(mCountDownTime);
        animatorSet2.start();
    }

    /**
     * 判断跳转到哪个Activity
     */
    private void startOtherActivity() {
        // The flag defaults to true, so the first launch goes to login and clears it; later
        // launches check the stored user instead.
        boolean isFirstLogin = PreferencesUtils.getBoolean(SplashActivity.this, "is_first_login", true);
        if (isFirstLogin) {
            IntentUtils.getInstance().openActivity(this, LoginActivity.class);
            PreferencesUtils.putBoolean(this, "is_first_login", false);
        } else {
            UserInfoBean.ResultBean user = UserInfoManger.getUserInfo(this);
            // Login is required unless a user is stored with a non-empty ID, the role check on its
            // name passes, and its cache date is present and not reported out of date by
            // DateUtil.isOutDate with argument 1.
            if (user == null || TextUtils.isEmpty(user.getID()) || !UserInfoManger.checkRolePermissions(user.getName())
                    || TextUtils.isEmpty(user.getCacheDate()) || DateUtil.isOutDate(user.getCacheDate(), 1)) {
                IntentUtils.getInstance().openActivity(this, LoginActivity.class);
            } else {
                IntentUtils.getInstance().openActivity(this, MainActivity.class);
            }
        }
        // Finishing removes the splash from the back stack, so backing out of the next screen does
        // not return here.
        finish();
    }

    /**
     * 全屏设置
     *
     * @param enable 是否全屏
     */
    private void fullScreen(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
