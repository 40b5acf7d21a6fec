/*
 * Hosts a two-tab pager of MsgCQListFragment pages plus a menu for push settings and clearing
 * messages. init hides the base title bar, disables load-more and refresh, looks up views, and
 * builds the tabs. Each tab's index becomes its page's use type, so only the first page attaches
 * its list. The pager adapter serves pages from mFragmentList and titles from tabTitles, so both
 * must keep the same length and order.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.PopupWindowUtil;
import com.veltator.zhihuiyun.view.activity.EverydayReportActivity2;
import com.veltator.zhihuiyun.view.activity.PushActivity;

import java.util.ArrayList;
import java.util.List;

public class MsgCQMainFragment extends AbsNavBaseFragment {
    private ViewHolder mViewHolder;
    /**
     * Its order sets both the tab titles and the use type each page receives: index 0 for the
     * first tab and 1 for the second.
     */
    public final static String[] tabTitles = {"门机", "塔机"};
    private List<Fragment> mFragmentList = null;
    /**
     * Assigned only here, so the pager opens on the first tab every time the tabs are built.
     */
    private int mCurViewPagerPos = 0;

    @Override
    protected void init() {
        mRlTitleLay.setVisibility(View.GONE);
        setLoadMoreEnable(false);
        setRefreshEnable(false);
        mViewHolder = new ViewHolder(mRootView);
        mViewHolder.imbMore.setOnClickListener(this);
        mViewHolder.tabLayout.setOnClickListener(this);
        initTab();
    }

    private void initTab() {
        // Linking before setAdapter works because TabLayout listens for adapter changes on the
        // pager. It builds its tabs from getPageTitle once the adapter is attached.
        mViewHolder.tabLayout.setupWithViewPager(mViewHolder.viewPage);
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; ++i) {
            MsgCQListFragment fragment = new MsgCQListFragment();
            mFragmentList.add(fragment);
            // Both setters run while the page is still unattached. The page reads these values
            // once, when it builds its own view.
            fragment.setUseType(i);
            fragment.setIsReport(true);
        }
        // Runs before the adapter is attached. FragmentPagerAdapter reattaches any fragment it
        // finds in the child manager under this pager's id and position, and in that case it does
        // not call getItem.
        FragmentUtils.removeAll(getChildFragmentManager(), mViewHolder.viewPage.getId());
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instances on every call. With two entries, positions 0 and 1
                // map to the two pages created above.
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
        };
        mViewHolder.viewPage.setAdapter(pagerAdapter);
        mViewHolder.viewPage.setCurrentItem(mCurViewPagerPos);
    }

    private void onMoreClicked() {
        final ArrayList<String> more = new ArrayList<>();
        more.add("推送设置");
        more.add("清空消息");
        // Prepared ahead so the clear-messages confirmation dialog can show a completion notice
        // when it reports a cancel.
        DialogInterface.OnCancelListener cancelListener = di ->
                DialogUtils.delayDialog(getContext(), "已清除全部信息", null);
        PopupWindowUtil.showSelectStatus(getContext(), mViewHolder.imbMore, more, s -> {
            // The chosen label is compared with the first menu entry. Any other selection, here
            // only the second entry, opens the clear confirmation instead.
            if (s.equals(more.get(0))) {
                Intent intent = new Intent(getContext(), PushActivity.class);
                intent.putExtra("is_msg_setting", 1);
                IntentUtils.getInstance().openActivity(getContext(), intent);
            } else {
                DialogUtils.showChoiceMsg(getContext(), "请确认是否清除全部信息", cancelListener);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs first so base ids are handled before this fragment's own cases.
        switch (view.getId()) {
            case R.id.imb_more: {
                onMoreClicked();
                break;
            }
            case R.id.ll_report: {
                IntentUtils.getInstance().openActivity(getContext(), EverydayReportActivity2.class);
                break;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_msg7;
    }

    static class ViewHolder {
        TextView tvTitle;
        ImageView imbMore;
        TabLayout tabLayout;
        ViewPager viewPage;

        /**
         * Plain lookups from mRootView. An id absent from fragment_msg7 leaves its field null, and
         * init then fails when it uses that view.
         */
        ViewHolder(View rootView) {
            tvTitle = (TextView) rootView.findViewById(R.id.tv_title3);
            imbMore = (ImageView) rootView.findViewById(R.id.imb_more);
            tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
            viewPage = (ViewPager) rootView.findViewById(R.id.view_page);
        }
    }

}
