/*
 * Hosts the sample-witness screen: a title bar and a TabLayout over a ViewPager with one
 * WitnessMainFragment page per entry in tabTitles. onCreate sets the content view and binds the
 * views, then builds the tabs. An optional int extra under INEDX picks the page shown first. The
 * back button, wired through the view binding, finishes the activity.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.witness;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.view.activity.AbsBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WitnessMainActivity extends AbsBaseActivity {
    /**
     * The array's length sets the page count, and getPageTitle reads its entries by position as
     * tab titles.
     */
    public static final String[] tabTitles = {"待审核", "已审核", "待见证", "已见证"};

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    private List<Fragment> mFragmentList = null;
    public static final String INEDX="jump_index_witness";
    private  int mCurViewPagerPos=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(R.color.transparent, false, false);
        setContentView(R.layout.activity_work_witness_main);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("取样见证");
        // Falls back to 0 when the extra is absent, e.g. an extra of 2 opens the third tab.
        mCurViewPagerPos=getIntent().getIntExtra(INEDX,mCurViewPagerPos);
        initTab();
    }

    private void initTab() {
        //设置tab的标签
        tablayout.setupWithViewPager(viewPage);
        //设置数据源
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            WitnessMainFragment testPersonMainFragment = new WitnessMainFragment();
            mFragmentList.add(testPersonMainFragment);
            // Pages receive 1-based positions, so the first tab gets 1 and the fourth gets 4.
            testPersonMainFragment.setUseType(i + 1);
        }
        // FragmentPagerAdapter reuses a fragment already in the manager under a tag built from the
        // pager id and position instead of calling getItem. That is why the pager id is passed
        // here before the adapter is set.
        FragmentUtils.removeAll(getSupportFragmentManager(), viewPage.getId());
        viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        viewPage.setCurrentItem(mCurViewPagerPos);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    private void initData() {

    }
}
