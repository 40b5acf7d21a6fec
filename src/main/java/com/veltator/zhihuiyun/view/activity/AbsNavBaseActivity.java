package com.veltator.zhihuiyun.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.veltator.zhihuiyun.R;

/**
 * 带导航栏和刷新布局的Activity基类, in the form of AbsNavBaseFragment: the subclass layout goes
 * inside fl_root, under the shared title bar and inside the refresh layout.
 */
public abstract class AbsNavBaseActivity extends AbsBaseActivity implements View.OnClickListener {
    public Button mBtnBack;
    public TextView mTvTitle;
    public TextView mTvRight;
    public FrameLayout mFlRoot;
    public RelativeLayout mRlTitleLay;
    public ImageView mImRight;
    public ImageView mImMore;
    public SmartRefreshLayout mRefreshLayout;

    /**
     * One-shot flag cleared by a pull gesture, so only the request started from that gesture
     * skips the loading dialog.
     */
    boolean mIsShowLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass shares this frame; its own layout is inflated into fl_root below.
        setContentView(R.layout.fragment_base);
        mBtnBack = (Button) findViewById(R.id.btn_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mImRight = (ImageView) findViewById(R.id.im_right);
        mImMore = (ImageView) findViewById(R.id.imb_more);
        mRlTitleLay = (RelativeLayout) findViewById(R.id.rl_title_lay);
        mFlRoot = (FrameLayout) findViewById(R.id.fl_root);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(getResources().getColor(R.color.blue4));
        mRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setPrimaryColor(getResources().getColor(R.color.blue4));
        mRefreshLayout.setRefreshFooter(footer);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> onBaseRefresh());
        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> onBaseLoadMore());
        // Inflated with attachToRoot false and then added, so the subclass root keeps its own
        // layout params.
        mFlRoot.addView(LayoutInflater.from(this).inflate(getLayout(), mFlRoot, false));
        mBtnBack.setOnClickListener(this);

        // Bound from the subclass layout, so a screen that hides this title bar and has its own
        // btn_back / tv_right gets its own views rather than the hidden ones above.
        ButterKnife.bind(this, mFlRoot);
        // Runs after binding, so @BindView fields are ready. The order initView, initData,
        // initEvent is the same for every subclass.
        initView();
        initData();
        initEvent();
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitleLayVisibility(int visibility) {
        mRlTitleLay.setVisibility(visibility);
    }

    public void setRefreshEnable(boolean refreshEnable) {
        mRefreshLayout.setEnableRefresh(refreshEnable);
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mRefreshLayout.setEnableLoadmore(loadMoreEnable);
    }

    public void onBaseRefresh() {
        //下拉刷新时不再Loading效果
        mIsShowLoading = false;
        // If finishBack never comes, the indicator closes itself after 20 s and shows as failed.
        mRefreshLayout.finishRefresh(20 * 1000, false);
    }

    public void onBaseLoadMore() {
        //上拉加载时不再Loading效果
        mIsShowLoading = false;
        // Same 20 s fallback as refresh.
        mRefreshLayout.finishLoadmore(20 * 1000, false);
    }

    @Override
    public void showLoading(String message) {
        if (mIsShowLoading) {
            super.showLoading(message);
        }
        // Rearmed even when skipped, so only the first request after a pull goes without the
        // dialog.
        mIsShowLoading = true;
    }

    /**
     * Closes whichever indicator is running and shows it as a success. Before onCreate has set up
     * the layout it does nothing.
     */
    public void finishLoadOrRefresh() {
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadmore(true);
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh(true);
            }
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        finishLoadOrRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen closes any indicator still running.
        finishLoadOrRefresh();
    }

    @Override
    public void onClick(View v) {
        // Only the shared back button is handled here; other ids are ignored.
        if (v.getId() == R.id.btn_back) {
            finishPage();
        }
    }
}
