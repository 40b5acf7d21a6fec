/*
 * Shows a concrete work dashboard. On init and on each refresh it sends three counting requests,
 * and dataBack uses each response's request code to fill the counters: 1 for sample counts, 2 for
 * detection counts and 3 for audited and witness counts. The TextViews it fills are held by
 * ViewHolder. Taps on dashboard rows go through onClick to per-row handlers. Each handler switches
 * on the role string in UserInfoManger.CUR_ROLE and then opens a screen, delegates to JumpPageUtil
 * or shows a no-permission toast. mViewHolder is the state both paths share, and init builds it
 * before any request is sent.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.ConcreteMainBean1;
import com.veltator.zhihuiyun.bean.ConcreteMainBean2;
import com.veltator.zhihuiyun.bean.ConcreteMainBean4;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.JumpPageUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.YesCheckTestBlockActivity;
import com.veltator.zhihuiyun.view.activity.YesWitnessTestBlockActivity;
import com.veltator.zhihuiyun.work.concrete.sample_keep.KeepSampleDetailActivity;
import com.veltator.zhihuiyun.work.concrete.sample_type.CompressionSampleListActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsFirstDetailActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsFirstTotalActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsFourthDetailActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsSecondDetailActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsSecondTotalActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsThirdDetailActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsThirdTotalActivity;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 工作 info
 */
public class WorkConcreteFragment3 extends AbsNavBaseFragment {

    /**
     * Built once in init from mRootView and written to by dataBack, so it stays null until init
     * has run.
     */
    private ViewHolder mViewHolder;

    @Override
    protected void init() {

        mTvTitle.setText("工作");
        setLoadMoreEnable(false);
        mBtnBack.setVisibility(View.INVISIBLE);
        // The holder is built before the listener registrations and requests below, because both
        // dereference it, including dataBack when a response arrives.
        mViewHolder = new ViewHolder(mRootView);
        // Each registered view routes to this fragment's onClick. A view left out of this list
        // gets no action, even if onClick has a case for its id.
        mViewHolder.mLinOneFirst.setOnClickListener(this);
        mViewHolder.mLinOneSecond.setOnClickListener(this);
        mViewHolder.mLinOneThird.setOnClickListener(this);
        mViewHolder.mLinTwoFirst.setOnClickListener(this);
        mViewHolder.mLinTwoSecond.setOnClickListener(this);
        mViewHolder.mLinThreeFirst.setOnClickListener(this);
        mViewHolder.mLinThreeSecond.setOnClickListener(this);
        mViewHolder.mTvFourFirst.setOnClickListener(this);
        mViewHolder.mTvFourSecond.setOnClickListener(this);
        mViewHolder.mTvFourThird.setOnClickListener(this);
        mViewHolder.mTvFourFourth.setOnClickListener(this);
        mViewHolder.mLinYesCheck.setOnClickListener(this);
        mViewHolder.mLinYesWitness.setOnClickListener(this);
        initEvent();

        // The three requests carry codes 1, 2 and 3, and dataBack's switch uses the code to pick
        // the parser. Only the second and third call showLoading first.
        getTestBlockSample();
        getTestBlockTest();
        getwitnessStatistics();
    }

    @Override
    public void onBaseRefresh() {
        // Calls the base refresh first, then resends the same three requests as init, so each
        // counter is overwritten by the new responses.
        super.onBaseRefresh();
        getTestBlockSample();
        getTestBlockTest();
        getwitnessStatistics();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The item codes passed below pair with rows: 11 to 13 for the first row's three items,
        // and 31 and 32 for the keep room row. The second-row handlers use the fixed states 1 and
        // 2 internally.
        switch (v.getId()) {
            case R.id.lin_one_first:
                onClickSampleType(11);
                break;
            case R.id.lin_one_second:
                onClickSampleType(12);
                break;
            case R.id.lin_one_third:
                onClickSampleType(13);
                break;
            case R.id.lin_two_first:
                onClickNoCheck();
                break;
            case R.id.lin_two_second:
                onClickYesCheck();
                break;
            case R.id.lin_three_first:
                onClickKeepRoom(31);
                break;
            case R.id.lin_three_second:
                onClickKeepRoom(32);
                break;
            case R.id.lin_yes_witness://已见证取样测试块
                IntentUtils.getInstance().openActivity(getActivity(), YesWitnessTestBlockActivity.class);
                break;
            case R.id.lin_yes_check://已检测测试块
                IntentUtils.getInstance().openActivity(getActivity(), YesCheckTestBlockActivity.class);
                break;
            case R.id.tv_four_first://统计表
                onClickLineFourFirst();
                break;
            case R.id.tv_four_second://统计表
                onClickLineFourSecond();
                break;
            case R.id.tv_four_third://统计表
                onClickLineFourThird();
                break;
            case R.id.tv_four_fourth://统计表
                onClickLineFourFourth();
                break;
        }
    }

    /**
     * 养护室
     */
    public void onClickKeepRoom(int itemType) {
        Intent intent;
        // Roles xmb, jz and sy open the keep sample detail, with the item code translated to a
        // name by FieldTranslateUtils under the extra key keepType. Role sg instead passes the raw
        // code to JumpPageUtil.jumpToAllProject. Any other role, including jc, gets only the
        // permission toast. CUR_ROLE must not be null here, because a String switch on null throws
        // NullPointerException.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
            case "sy":
                intent = new Intent(getContext(), KeepSampleDetailActivity.class);
                intent.putExtra("keepType", FieldTranslateUtils.workConcreteItemName(itemType));
                IntentUtils.getInstance().openActivity(getContext(), intent);
                break;
            case "sg":
                JumpPageUtil.jumpToAllProject(getContext(), itemType);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 统计表
     */
    public void onClickLineFourFourth() {
        // Unlike the other three statistics handlers, all four roles, sg included, open the same
        // detail screen here. This row has no total screen.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
            case "sy":
            case "sg":
                IntentUtils.getInstance().openActivity(getContext(), StatisticsFourthDetailActivity.class);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 统计表
     */
    public void onClickLineFourThird() {
        // sg is the only role sent to the total screen; xmb, jz and sy see the detail screen.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
            case "sy":
                IntentUtils.getInstance().openActivity(getContext(), StatisticsThirdDetailActivity.class);
                break;
            case "sg":
                IntentUtils.getInstance().openActivity(getContext(), StatisticsThirdTotalActivity.class);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 统计表
     */
    public void onClickLineFourSecond() {
        // Same role split as onClickLineFourThird, pointing at the second statistics detail and
        // total pair.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
            case "sy":
                IntentUtils.getInstance().openActivity(getContext(), StatisticsSecondDetailActivity.class);
                break;
            case "sg":
                IntentUtils.getInstance().openActivity(getContext(), StatisticsSecondTotalActivity.class);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 统计表
     */
    public void onClickLineFourFirst() {
        // Same role split as the other total-and-detail handlers, pointing at the first statistics
        // pair.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
            case "sy":
                IntentUtils.getInstance().openActivity(getContext(), StatisticsFirstDetailActivity.class);
                break;
            case "sg":
                IntentUtils.getInstance().openActivity(getContext(), StatisticsFirstTotalActivity.class);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 试块样品点击
     */
    public void onClickSampleType(int itemType) {
        Intent intent;
        // Mirrors onClickKeepRoom, but targets the compression sample list and names the extra
        // sampleType. For example, a tap on the first item of the first row passes 11: for xmb, jz
        // and sy it is translated into a name, while sg forwards 11 unchanged.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
            case "sy":
                intent = new Intent(getContext(), CompressionSampleListActivity.class);
                intent.putExtra("sampleType", FieldTranslateUtils.workConcreteItemName(itemType));
                IntentUtils.getInstance().openActivity(getContext(), intent);
                break;
            case "sg":
                JumpPageUtil.jumpToAllProject(getContext(), itemType);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 未检测点击
     */
    public void onClickNoCheck() {
        // jc is accepted here alongside sg, unlike in the sample and keep room handlers. The state
        // 1 passed to both jumps is the same value dataBack matches as detectionState 1 to fill
        // the uncheck counters.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
            case "sy":
                JumpPageUtil.jumpToTestBlockList(getContext(), 1, 0);
                break;
            case "sg":
            case "jc":
                JumpPageUtil.jumpToAllProject(getContext(), 1);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 已检测点击
     */
    public void onClickYesCheck() {
        // Same as onClickNoCheck, but with state 2. That value matches detectionState 2, whose
        // counts fill the checked counters.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
            case "sy":
                JumpPageUtil.jumpToTestBlockList(getContext(), 2, 0);
                break;
            case "sg":
            case "jc":
                JumpPageUtil.jumpToAllProject(getContext(), 2);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 获取试块样品数
     */
    private void getTestBlockSample() {
        // The parameter map is sent empty, and this request raises no loading indicator.
        HashMap<String, String> params = new HashMap<>();
        HttpRequest.getInstance().GetTestBlockSample(getContext(), this, params, 1);
    }

    /**
     * 获取试块检测数
     */
    private void getTestBlockTest() {
        HashMap<String, String> params = new HashMap<>();
        // The loading indicator is raised before the call, so it is showing while the request is
        // pending.
        showLoading("正在加载");
        HttpRequest.getInstance().GetTestBlockTest(getContext(), this, params, 2);
    }

    /**
     * 获取审核与见证统计数
     */
    private void getwitnessStatistics() {
        // The body is an empty JSON object, and the response is handled under code 3.
        JSONObject jsonObject = new JSONObject();
        showLoading("正在加载");
        HttpRequest.getInstance().PostAuditedTestBlockStatistics(getContext(), this, jsonObject, 3);
    }

    @Override
    public void dataBack(String content, int requestCode) {
        // Calls the base handler first. Any response that StringUtil.requestIsFail flags is then
        // dropped with a toast before parsing, whatever its request code.
        super.dataBack(content, requestCode);

        if (StringUtil.requestIsFail(content)) {
            showToast("数据请求失败");
            return;
        }
        switch (requestCode) {
            case 1:
                // fastjson maps the body onto the bean. A null bean, a null result or an empty
                // list each stop with the sample toast and leave the previous counts on screen.
                ConcreteMainBean1 bean1 = com.alibaba.fastjson.JSONObject.parseObject(content, ConcreteMainBean1.class);
                if (bean1 == null || bean1.getResult() == null || bean1.getResult().size() <= 0) {
                    showToast("试块样品数据异常");
                    return;
                }
                // Each entry is matched by sample name to one of three pairs of TextViews. Names
                // outside the three are ignored, and if a name repeats, the later entry wins. For
                // example, an entry with newTestBlockTodaySize 3 and totalSampleSize 40 shows
                // 今日新增3块 and 40块. getSampleName must be non-null, or the equals call throws.
                for (ConcreteMainBean1.ResultBean resultBean : bean1.getResult()) {
                    if (resultBean.getSampleName().equals("混凝土抗折")) {
                        mViewHolder.mTvTodayShikuai1.setText("今日新增" + resultBean.getNewTestBlockTodaySize() + "块");
                        mViewHolder.mTvShikuai1Total.setText(resultBean.getTotalSampleSize() + "块");
                    } else if (resultBean.getSampleName().equals("混凝土抗压")) {
                        mViewHolder.mTvTodayShikuai2.setText("今日新增" + resultBean.getNewTestBlockTodaySize() + "块");
                        mViewHolder.mTvShikuai2Total.setText(resultBean.getTotalSampleSize() + "块");
                    } else if (resultBean.getSampleName().equals("混凝土抗渗")) {
                        mViewHolder.mTvTodayShikuai3.setText("今日新增" + resultBean.getNewTestBlockTodaySize() + "块");
                        mViewHolder.mTvShikuai3Total.setText(resultBean.getTotalSampleSize() + "块");
                    }
                }
                break;
            case 2:
                ConcreteMainBean2 bean2 = com.alibaba.fastjson.JSONObject.parseObject(content, ConcreteMainBean2.class);
                if (bean2 == null || bean2.getResult() == null || bean2.getResult().size() <= 0) {
                    showToast("试块检测数据异常");
                    return;
                }
                // Entries are picked by detectionState: 1 fills the uncheck pair, 2 fills the
                // checked pair, and other states are skipped. Text is built the same way as for
                // samples, so todayTestBlockSize 5 with totalSampleSize 12 shows 今日新增5块 and 12块.
                for (ConcreteMainBean2.ResultBean resultBean : bean2.getResult()) {
                    if (resultBean.getDetectionState() == 1) {
                        mViewHolder.mTvTodayUncheck.setText("今日新增" + resultBean.getTodayTestBlockSize() + "块");
                        mViewHolder.mTvUncheckTotal.setText(resultBean.getTotalSampleSize() + "块");
                    } else if (resultBean.getDetectionState() == 2) {
                        mViewHolder.mTvTodayCheck.setText("今日新增" + resultBean.getTodayTestBlockSize() + "块");
                        mViewHolder.mTvCheckTotal.setText(resultBean.getTotalSampleSize() + "块");
                    }
                }
                break;
            case 3:
                ConcreteMainBean4 bean4 = com.alibaba.fastjson.JSONObject.parseObject(content, ConcreteMainBean4.class);
                // Here result is a single object rather than a list, so only null is checked
                // before it is read.
                if (bean4 == null || bean4.getResult() == null) {
                    showToast("待办事项数据异常");
                    return;
                }
                // The audited count goes to mTvApplyNum and the witness count to mTvGenerateNum.
                // Both replace whatever the previous response showed.
                mViewHolder.mTvApplyNum.setText("" + bean4.getResult().getAuditedSize());
                mViewHolder.mTvGenerateNum.setText("" + bean4.getResult().getWitnessSize());

                break;
        }
    }

    /**
     * Looks up each dashboard view once from the inflated root, so the click setup and dataBack
     * reuse the same references. As a non-static inner class, it keeps a reference to the
     * fragment.
     */
    class ViewHolder {
        LinearLayout mLinYesWitness;
        LinearLayout mLinYesCheck;
        LinearLayout mLinOneFirst;
        LinearLayout mLinOneSecond;
        LinearLayout mLinOneThird;
        LinearLayout mLinTwoFirst;
        LinearLayout mLinTwoSecond;
        LinearLayout mLinThreeFirst;
        LinearLayout mLinThreeSecond;
        TextView mTvTodayShikuai1;
        TextView mTvShikuai1Total;
        TextView mTvTodayShikuai2;
        TextView mTvShikuai2Total;
        TextView mTvTodayShikuai3;
        TextView mTvShikuai3Total;
        TextView mTvTodayUncheck;
        TextView mTvUncheckTotal;
        TextView mTvTodayCheck;
        TextView mTvCheckTotal;
        TextView mTvBiaoyangDesc;
        TextView mTvTongyangDesc;
        TextView mTvApplyNum;
        TextView mTvGenerateNum;
        TextView mTvFourFirst;
        TextView mTvFourSecond;
        TextView mTvFourThird;
        TextView mTvFourFourth;

        /**
         * Each id must exist in the layout returned by getLayout. Otherwise findViewById returns
         * null, and the listener registration in init, or a setText in dataBack, throws
         * NullPointerException.
         */
        ViewHolder(View rootView) {
            this.mTvApplyNum = (TextView) rootView.findViewById(R.id.tv_apply_num);
            this.mLinYesCheck = (LinearLayout) rootView.findViewById(R.id.lin_yes_check);
            this.mTvGenerateNum = (TextView) rootView.findViewById(R.id.tv_generate_num);
            this.mLinYesWitness = (LinearLayout) rootView.findViewById(R.id.lin_yes_witness);
            this.mTvTodayShikuai1 = (TextView) rootView.findViewById(R.id.tv_today_shikuai1);
            this.mTvShikuai1Total = (TextView) rootView.findViewById(R.id.tv_shikuai1_total);
            this.mLinOneFirst = (LinearLayout) rootView.findViewById(R.id.lin_one_first);
            this.mTvTodayShikuai2 = (TextView) rootView.findViewById(R.id.tv_today_shikuai2);
            this.mTvShikuai2Total = (TextView) rootView.findViewById(R.id.tv_shikuai2_total);
            this.mLinOneSecond = (LinearLayout) rootView.findViewById(R.id.lin_one_second);
            this.mTvTodayShikuai3 = (TextView) rootView.findViewById(R.id.tv_today_shikuai3);
            this.mTvShikuai3Total = (TextView) rootView.findViewById(R.id.tv_shikuai3_total);
            this.mLinOneThird = (LinearLayout) rootView.findViewById(R.id.lin_one_third);
            this.mTvTodayUncheck = (TextView) rootView.findViewById(R.id.tv_today_uncheck);
            this.mTvUncheckTotal = (TextView) rootView.findViewById(R.id.tv_uncheck_total);
            this.mLinTwoFirst = (LinearLayout) rootView.findViewById(R.id.lin_two_first);
            this.mTvTodayCheck = (TextView) rootView.findViewById(R.id.tv_today_check);
            this.mTvCheckTotal = (TextView) rootView.findViewById(R.id.tv_check_total);
            this.mLinTwoSecond = (LinearLayout) rootView.findViewById(R.id.lin_two_second);
            this.mTvBiaoyangDesc = (TextView) rootView.findViewById(R.id.tv_biaoyang_desc);
            this.mLinThreeFirst = (LinearLayout) rootView.findViewById(R.id.lin_three_first);
            this.mTvTongyangDesc = (TextView) rootView.findViewById(R.id.tv_tongyang_desc);
            this.mLinThreeSecond = (LinearLayout) rootView.findViewById(R.id.lin_three_second);
            this.mTvFourFirst = (TextView) rootView.findViewById(R.id.tv_four_first);
            this.mTvFourThird = (TextView) rootView.findViewById(R.id.tv_four_third);
            this.mTvFourSecond = (TextView) rootView.findViewById(R.id.tv_four_second);
            this.mTvFourFourth = (TextView) rootView.findViewById(R.id.tv_four_fourth);
        }
    }

    @Override
    protected int getLayout() {
        // This layout must contain every id that ViewHolder looks up.
        return R.layout.fragment_work_concrete3;
    }

    private void initEvent() {

    }
}
