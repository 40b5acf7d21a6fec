/*
 * Hosts two fragment pages in one container, switched by a two-button radio group with an
 * indicator view under each button. initView reads the title from the intent. initData builds the
 * page list: page 0 is StandardFragment when the title contains 标养室 and SameFrameFragment
 * otherwise, and page 1 is always KeepViewFragment. initEvent needs fm and mFragmentList to exist
 * already, because it shows page 0 at once through checked.
 */
package com.veltator.zhihuiyun.work.concrete.sample_keep;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.sameModel.SameFrameFragment;
import com.veltator.zhihuiyun.gl3.standardModel.StandardFragment;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 标养室 和  同条件室 试块展示
 */
public class KeepSampleDetailActivity extends AbsNavBaseActivity {

    /**
     * 存放类型
     */
    public static final String KEEP_TYPE = "keepType";
    @BindView(R.id.fm_container)
    FrameLayout fmContainer;
    @BindView(R.id.rb_3d)
    RadioButton rb3d;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.mRadioGroup_main)
    RadioGroup mRadioGroupMain;
    @BindView(R.id.v_3d)
    View v3d;
    @BindView(R.id.v_video)
    View vVideo;

    private List<Fragment> mFragmentList = null;
    /**
     * Index into mFragmentList of the page on show: 0 for the 3D button and 1 for the video
     * button.
     */
    private int mCurViewPagerPos = 0;
    /**
     * currFragment is the page now shown and toFragment the page being switched to; switchFragment
     * depends on currFragment to know which page to hide.
     */
    private Fragment currFragment;
    private Fragment toFragment;
    private FragmentManager fm;
    private String mTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_keep;
    }

    @Override
    protected void initEvent() {

        mRadioGroupMain.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_3d:
                    check3D();
                    break;
                case R.id.rb_video:
                    checkVideo();
                    break;
            }
        });
        // Shows the first page on start, since the listener fires only on later changes of the
        // checked button.
        check3D();
    }

    private void check3D() {
        v3d.setVisibility(View.VISIBLE);
        vVideo.setVisibility(View.INVISIBLE);

        mCurViewPagerPos = 0;
        checked(mCurViewPagerPos);
    }

    private void checkVideo() {
        v3d.setVisibility(View.INVISIBLE);
        vVideo.setVisibility(View.VISIBLE);

        mCurViewPagerPos = 1;
        checked(mCurViewPagerPos);
    }

    private void checked(int position) {
        toFragment = mFragmentList.get(position);
        switchFragment(currFragment, toFragment);
        // Updating currFragment after the switch makes the next switch hide this page.
        currFragment = toFragment;
    }

    public void switchFragment(Fragment from, Fragment to) {
        // Selecting the page already on show does nothing.
        if (from == to) {
            return;
        }
        if (to == null) {
            return;
        }
        // A page that has not been added is added to the container once; later visits only show
        // and hide it, so each page is created in the container only once.
        if (!to.isAdded()) { // 先判断是否被add过
            if (from != null) {
                FragmentUtils.hide(from);
            }
            FragmentUtils.add(fm, toFragment, R.id.fm_container);
        } else {
            if (from != null) {
                FragmentUtils.showHide(to, from);
            } else {
                FragmentUtils.show(to);
            }
        }
    }

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        setRefreshEnable(false);

        // The title extra also chooses the page 0 fragment type in initData.
        mTitle = getIntent().getStringExtra(KEEP_TYPE);
        setTitle(mTitle);
    }

    @Override
    protected void initData() {
        fm = getSupportFragmentManager();
        mFragmentList = new ArrayList<>();
        if (mTitle.contains("标养室")) {
            mFragmentList.add(new StandardFragment());
        } else {
            mFragmentList.add(new SameFrameFragment());
        }
        mFragmentList.add(new KeepViewFragment());
    }
}
