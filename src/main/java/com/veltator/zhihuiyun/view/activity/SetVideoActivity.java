/*
 * Lets the user pick one of three auto-play options, marked by the single visible check image, and
 * hands the choice back to the caller when the screen closes. The incoming extra selects the
 * starting option by simulating a click on its row, so the click handlers are the only place that
 * updates the images and mAutoPlay. finish packs the current value into the result.
 */
package com.veltator.zhihuiyun.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;

public class SetVideoActivity extends AbsNavBaseActivity {
    @BindView(R.id.im_two)
    ImageView imTwo;
    @BindView(R.id.im_one)
    ImageView imOne;
    @BindView(R.id.im_close)
    ImageView imClose;
    /**
     * Holds "0", "1" or "2" for the close, one and two rows; the same key, AUTO_PLAY, is used to
     * read it in and to return it.
     */
    private String mAutoPlay;
    public static final String AUTO_PLAY = "set_auto_play";
    @BindView(R.id.lin_two)
    LinearLayout linTwo;
    @BindView(R.id.lin_one)
    LinearLayout linOne;
    @BindView(R.id.lin_close)
    LinearLayout linClose;

    @Override
    protected int getLayout() {
        return R.layout.activity_set_video;
    }

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        setRefreshEnable(false);
        setTitle("自动播放设置");
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        mAutoPlay = getIntent().getStringExtra(AUTO_PLAY);
        // performClick runs the bound handler, so for an extra of "1" the one row's image becomes
        // visible and mAutoPlay stays "1"; any other value leaves the images as laid out.
        switch (mAutoPlay) {
            case "0":
                linClose.performClick();
                break;
            case "1":
                linOne.performClick();
                break;
            case "2":
                linTwo.performClick();
                break;
        }
    }

    @OnClick(R.id.lin_two)
    public void onClickTwo() {
        imTwo.setVisibility(View.VISIBLE);
        imOne.setVisibility(View.GONE);
        imClose.setVisibility(View.GONE);
        mAutoPlay = "2";
    }

    @OnClick(R.id.lin_one)
    public void onClickOne() {
        imTwo.setVisibility(View.GONE);
        imOne.setVisibility(View.VISIBLE);
        imClose.setVisibility(View.GONE);
        mAutoPlay = "1";
    }

    @OnClick(R.id.lin_close)
    public void onClickClose() {
        imTwo.setVisibility(View.GONE);
        imOne.setVisibility(View.GONE);
        imClose.setVisibility(View.VISIBLE);
        mAutoPlay = "0";
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(AUTO_PLAY, mAutoPlay);
        // Because the result is set inside finish itself, every route that finishes this screen
        // returns result code 3 with the chosen value under AUTO_PLAY.
        setResult(3, intent);
        super.finish();
    }
}
