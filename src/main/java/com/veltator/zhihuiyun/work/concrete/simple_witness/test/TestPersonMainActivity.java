/*
 * Sets up the sample-witness main screen: a title bar over a tab strip and a pager of four
 * TestPersonMainFragment pages. Each page gets a use type that matches its position in tabTitles,
 * and the pager opens on a tab index taken from the intent.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.test;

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

public class TestPersonMainActivity extends AbsBaseActivity {

    /**
     * Intent extra key holding the starting tab index; when it is absent, index 0 is used.
     */
    public static final String INEDX = "jump_index_test";
    /**
     * The order here sets both the tab labels and the fragment use types: index i gets use type i
     * + 1, so 待见证 at index 2 gets 3.
     */
    public static final String[] tabTitles = {"待审核", "已审核", "待见证", "已见证"};
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    private List<Fragment> mFragmentList = null;
    private int mCurViewPagerPos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(R.color.transparent, false, false);
        setContentView(R.layout.activity_work_test_main);
        // Binding has to come before initView, which writes to tvTitle and sets up tablayout and
        // viewPage.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("取样见证");
        // The current field value of 0 is passed as the default, so it is kept when the extra is
        // missing.
        mCurViewPagerPos = getIntent().getIntExtra(INEDX, mCurViewPagerPos);
        initTab();
    }

    private void initTab() {
        tablayout.setupWithViewPager(viewPage);
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            TestPersonMainFragment fragment = new TestPersonMainFragment();
            mFragmentList.add(fragment);
            // The use type is set just after the fragment is created, before the adapter can hand
            // it to the pager.
            fragment.setUseType(i + 1);
        }
        // This runs before the new adapter is attached to the pager.
        FragmentUtils.removeAll(getSupportFragmentManager(), viewPage.getId());
        viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Pages come from the list built above, so the page count always equals the number
                // of titles.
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
        // Runs after the adapter is set, so the pager has pages to select; ViewPager clamps an
        // out-of-range index to the nearest page.
        viewPage.setCurrentItem(mCurViewPagerPos);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    private void initData() {

    }

}
