package com.veltator.zhihuiyun.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.AppUtil;

/**
 * 关于我们：the app's name and its installed version.
 */
public class AboutUsActivity extends AbsNavBaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        // A static page, so the base layout's pull-to-refresh and load-more are both off.
        setRefreshEnable(false);
        setLoadMoreEnable(false);
        setTitle("关于我们");
    }

    @Override
    protected void initData() {
        // Shows the installed versionName with a V in front.
        tvVersion.setText("版本号：V" + AppUtil.getVersionName(this));
    }

    @Override
    protected void initEvent() {
    }
}
