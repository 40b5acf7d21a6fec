/*
 * A dashboard fragment for concrete test blocks: it builds its tiles, fills them with counts from
 * three server requests, and opens other screens when a tile is tapped. init looks up the views
 * through ViewHolder, attaches click handlers and fires the three requests; onBaseRefresh fires
 * the same three again. Each request passes a request code (1, 2 or 3), and dataBack switches on
 * that code to choose the bean type to parse and the tiles to update. Every tap handler reads the
 * shared UserInfoManger.CUR_ROLE, then either opens a screen chosen for that role or shows a "no
 * permission" toast.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.ConcreteMainBean1;
import com.veltator.zhihuiyun.bean.ConcreteMainBean2;
import com.veltator.zhihuiyun.bean.ConcreteMainBean6;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.JumpPageUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.work.concrete.sample_keep.KeepSampleDetailActivity;
import com.veltator.zhihuiyun.work.concrete.sample_type.CompressionSampleListActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsFirstDetailActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsFirstTotalActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsFourthDetailActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsSecondDetailActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsSecondTotalActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsThirdDetailActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsThirdTotalActivity;
import com.veltator.zhihuiyun.work.concrete.simple_witness.test.TestPersonMainActivity;
import com.veltator.zhihuiyun.work.concrete.simple_witness.witness.WitnessMainActivity;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The fragment itself is the click listener for most tiles: init registers `this`, and onClick
 * dispatches on the view id.
 */
public class WorkConcreteFragment1 extends AbsNavBaseFragment {

    /**
     * Built in init from mRootView and never replaced, so onClick and dataBack depend on init
     * having already run.
     */
    private ViewHolder mViewHolder;

    @Override
    protected int getLayout() {
        // ViewHolder looks up every id in this layout, so renaming or removing an id there leaves
        // the matching field null.
        return R.layout.fragment_work_concrete1;
    }

    @Override
    protected void init() {
        mTvTitle.setText("工作");
        setLoadMoreEnable(false);
        // INVISIBLE hides the back button but keeps its layout space, unlike GONE.
        mBtnBack.setVisibility(View.INVISIBLE);

        // Must come before the listener calls below, which read the fields this constructor fills.
        mViewHolder = new ViewHolder(mRootView);
        // These twelve views share the onClick switch; the two tiles wired in initEvent use their
        // own lambdas instead and are not listed there.
        mViewHolder.mLinSampleWitness.setOnClickListener(this);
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

        // Handlers are attached before the three requests so the tiles can be tapped while counts
        // are still loading.
        initEvent();
        getTestBlockSample();
        getTestBlockTest();
        getwitnessStatistics();
    }

    private void initEvent() {
        // Both tiles open WitnessMainActivity and differ only in the jump_index_witness extra: 0
        // here, 2 below. No role check is made on this path.
        mViewHolder.mLinNoCheck.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), WitnessMainActivity.class);
            intent.putExtra("jump_index_witness", 0);
            IntentUtils.getInstance().openActivity(getContext(), intent);
        });

        mViewHolder.mLinNoWitness.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), WitnessMainActivity.class);
            intent.putExtra("jump_index_witness", 2);
            IntentUtils.getInstance().openActivity(getContext(), intent);
        });
    }

    @Override
    public void onBaseRefresh() {
        // Re-issuing the three requests is what updates the counters; the base refresh alone does
        // not touch these tiles.
        super.onBaseRefresh();
        getTestBlockSample();
        getTestBlockTest();
        getwitnessStatistics();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, so any ids it handles still get its behaviour before the
        // local switch.
        super.onClick(v);
        // An id not listed here does nothing. The numbers are item codes: 11–13 go to
        // onClickSampleType and 31–32 to onClickKeepRoom, which forward them to other screens.
        switch (v.getId()) {
            case R.id.lin_sample_witness:
                onClickSampleWitness();
                break;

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

            case R.id.tv_four_first:
                onClickLineFourFirst();
                break;
            case R.id.tv_four_second:
                onClickLineFourSecond();
                break;
            case R.id.tv_four_third:
                onClickLineFourThird();
                break;
            case R.id.tv_four_fourth:
                onClickLineFourFourth();
                break;
        }
    }

    /**
     * 点击标养室 同养室
     */
    public void onClickKeepRoom(int itemName) {
        // CUR_ROLE must be non-null, because a Java string switch on null throws
        // NullPointerException; matching is exact and case-sensitive. "jz", "xmb" and "sy" open
        // the detail screen with the code translated to a keepType string, "sg" passes the raw
        // code to jumpToAllProject, and any other role gets the toast.
        switch (UserInfoManger.CUR_ROLE) {
            case "jz":
            case "xmb"://项目部
            case "sy"://试验
                Intent intent = new Intent(getContext(), KeepSampleDetailActivity.class);
                intent.putExtra("keepType", FieldTranslateUtils.workConcreteItemName(itemName));
                IntentUtils.getInstance().openActivity(getContext(), intent);
                break;
            case "sg": //施工
                JumpPageUtil.jumpToAllProject(getContext(), itemName);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 4个点击事件
     */
    public void onClickLineFourFourth() {
        // Both allowed branches open the same detail screen, so here the role only decides between
        // opening it and showing the toast.
        switch (UserInfoManger.CUR_ROLE) {
            case "jz":
            case "xmb"://项目部
            case "sy"://试验
                IntentUtils.getInstance().openActivity(getContext(), StatisticsFourthDetailActivity.class);
                break;
            case "sg": //施工
                IntentUtils.getInstance().openActivity(getContext(), StatisticsFourthDetailActivity.class);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * For "sg" this opens the Total screen instead of the Detail screen used for the other allowed
     * roles; the two handlers below follow the same split.
     */
    public void onClickLineFourThird() {
        switch (UserInfoManger.CUR_ROLE) {
            case "jz":
            case "xmb"://项目部
            case "sy"://试验
                IntentUtils.getInstance().openActivity(getContext(), StatisticsThirdDetailActivity.class);
                break;
            case "sg": //施工
                IntentUtils.getInstance().openActivity(getContext(), StatisticsThirdTotalActivity.class);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    public void onClickLineFourSecond() {
        switch (UserInfoManger.CUR_ROLE) {
            case "jz":
            case "xmb"://项目部
            case "sy"://试验
                IntentUtils.getInstance().openActivity(getContext(), StatisticsSecondDetailActivity.class);
                break;
            case "sg": //施工
                IntentUtils.getInstance().openActivity(getContext(), StatisticsSecondTotalActivity.class);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    public void onClickLineFourFirst() {
        switch (UserInfoManger.CUR_ROLE) {
            case "jz":
            case "xmb"://项目部
            case "sy"://试验
                IntentUtils.getInstance().openActivity(getContext(), StatisticsFirstDetailActivity.class);
                break;
            case "sg": //施工
                IntentUtils.getInstance().openActivity(getContext(), StatisticsFirstTotalActivity.class);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 点击混凝土抗折 抗压 抗渗试块
     */
    public void onClickSampleType(int kind) {
        // kind is 11, 12 or 13 from onClick. Office roles get CompressionSampleListActivity with
        // the translated name as sampleType, while "sg" gets the raw number passed on to
        // jumpToAllProject.
        switch (UserInfoManger.CUR_ROLE) {
            case "jz":
            case "xmb"://项目部
            case "sy"://试验
                Intent intent = new Intent(getContext(), CompressionSampleListActivity.class);
                intent.putExtra("sampleType", FieldTranslateUtils.workConcreteItemName(kind));
                IntentUtils.getInstance().openActivity(getContext(), intent);
                break;
            case "sg": //施工
                JumpPageUtil.jumpToAllProject(getContext(), kind);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 点击取样见证
     */
    public void onClickSampleWitness() {
        // Only two roles are let through here, each to a different screen, so "xmb" and "sg",
        // which are allowed elsewhere, get the toast.
        switch (UserInfoManger.CUR_ROLE) {
            case "jz":
                IntentUtils.getInstance().openActivity(getContext(), WitnessMainActivity.class);
                break;
            case "sy"://试验
                IntentUtils.getInstance().openActivity(getContext(), TestPersonMainActivity.class);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 未进行检测
     */
    public void onClickNoCheck() {
        // "jc" is accepted only by this handler and onClickYesCheck. Office roles open the block
        // list with first argument 1, and "sg"/"jc" open the project list with the same 1.
        switch (UserInfoManger.CUR_ROLE) {
            case "jz":
            case "xmb"://项目部
                JumpPageUtil.jumpToTestBlockList(getContext(), 1, 0);
                break;

            case "sy"://试验
                JumpPageUtil.jumpToTestBlockList(getContext(), 1, 0);
                break;

            case "sg": //施工
            case "jc": //检测
                JumpPageUtil.jumpToAllProject(getContext(), 1);
                break;

            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 已进行检测
     */
    public void onClickYesCheck() {
        // Mirrors onClickNoCheck but passes 2 instead of 1 on both paths.
        switch (UserInfoManger.CUR_ROLE) {
            case "jz":
            case "xmb"://项目部
            case "sy"://试验
                JumpPageUtil.jumpToTestBlockList(getContext(), 2, 0);
                break;
            case "sg": //施工
            case "jc": //检测
                JumpPageUtil.jumpToAllProject(getContext(), 2);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    /**
     * 试块分类统计
     **/
    private void getTestBlockSample() {
        // No parameters are sent, and unlike the other two requests, no loading indicator is
        // shown. Code 1 routes the response to the first case of dataBack.
        HashMap<String, String> map = new HashMap<>();
        HttpRequest.getInstance().GetTestBlockSample(getContext(), this, map, 1);
    }

    /**
     * 试块检测分类
     **/
    private void getTestBlockTest() {
        HashMap<String, String> map = new HashMap<>();
        // Loading is shown before the call; code 2 selects the detection-state branch in dataBack.
        showLoading("正在加载");
        HttpRequest.getInstance().GetTestBlockTest(getContext(), this, map, 2);
    }

    /**
     * 待办事项统计
     **/
    private void getwitnessStatistics() {
        // An empty JSON body is posted; code 3 selects the to-do counts branch in dataBack.
        JSONObject jsonObject = new JSONObject();
        showLoading("正在加载");
        HttpRequest.getInstance().PostToDoListTestBlockStatistics(getContext(), this, jsonObject, 3);
    }

    @Override
    public void dataBack(String result, int requestCode) {
        // The base handling runs before any parsing, whatever the outcome below.
        super.dataBack(result, requestCode);

        // A failed response returns before the switch, so the tiles keep their earlier text, and
        // each failed request shows its own toast.
        if (StringUtil.requestIsFail(result)) {
            showToast("数据请求失败");
            return;
        }


        // The request code alone decides which bean class the JSON is parsed into; a code outside
        // 1–3 is ignored.
        switch (requestCode) {
            case 1: //按照样品分类
                ConcreteMainBean1 bean = com.alibaba.fastjson.JSONObject.parseObject(result, ConcreteMainBean1.class);
                // A null bean, a null result list or an empty list shows a toast and leaves every
                // tile unchanged.
                if (bean == null || bean.getResult() == null || bean.getResult().size() <= 0) {
                    showToast("试块样品数据异常");
                    return;
                }
                // Entries are matched by exact sample name, and names that match none of the three
                // are skipped. For example, an entry "混凝土抗压" with newTestBlockTodaySize 3 and
                // totalSampleSize 40 sets tile two to "今日新增3块" and "40块". If two entries share a
                // name, the later one wins.
                for (ConcreteMainBean1.ResultBean resultBean : bean.getResult()) {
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
                ConcreteMainBean2 bean2 = com.alibaba.fastjson.JSONObject.parseObject(result, ConcreteMainBean2.class);
                if (bean2 == null || bean2.getResult() == null || bean2.getResult().size() <= 0) {
                    showToast("试块检测数据异常");
                    return;
                }
                // detectionState 1 fills the uncheck pair and 2 fills the check pair, and any
                // other state is ignored. For example, state 2 with todayTestBlockSize 5 and
                // totalSampleSize 12 shows "今日新增5块" and "12块".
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
                ConcreteMainBean6 concreteBean3 =  com.alibaba.fastjson.JSONObject.parseObject(result, ConcreteMainBean6.class);
                // Here result is a single object rather than a list, so only null is checked.
                if (concreteBean3 == null || concreteBean3.getResult() == null) {
                    showToast("待办事项数据异常");
                    return;
                }
                // Concatenating with "" turns the count into text, so setText receives a
                // CharSequence rather than a number.
                mViewHolder.mTvApplyNum.setText(""+concreteBean3.getResult().getToBeAuditedSize());
                mViewHolder.mTvGenerateNum.setText(""+concreteBean3.getResult().getToBeSeenSize());
                break;


        }
    }

    /**
     * Holds the views looked up once in init, so handlers and dataBack do not search the layout
     * again. Some fields are filled but not read in the code above.
     */
    class ViewHolder {
        LinearLayout mLinNoCheck;
        LinearLayout mLinNoWitness;
        TextView mTvApplyNum;
        TextView mTvGenerateNum;
        TextView mTvSampleWitness;
        LinearLayout mLinSampleWitness;
        TextView mTvTodayShikuai1;
        TextView mTvShikuai1Total;
        LinearLayout mLinOneFirst;
        TextView mTvTodayShikuai2;
        TextView mTvShikuai2Total;
        LinearLayout mLinOneSecond;
        TextView mTvTodayShikuai3;
        TextView mTvShikuai3Total;
        LinearLayout mLinOneThird;
        TextView mTvTodayUncheck;
        TextView mTvUncheckTotal;
        LinearLayout mLinTwoFirst;
        TextView mTvTodayCheck;
        TextView mTvCheckTotal;
        LinearLayout mLinTwoSecond;
        TextView mTvBiaoyangDesc;
        LinearLayout mLinThreeFirst;
        TextView mTvTongyangDesc;
        LinearLayout mLinThreeSecond;
        TextView mTvFourFirst;
        TextView mTvFourThird;
        TextView mTvFourSecond;
        TextView mTvFourFourth;

        /**
         * Every lookup is made under the given root view; an id that is not in that layout leaves
         * its field null.
         */
        ViewHolder(View view) {
            mLinNoCheck = view.findViewById(R.id.lin_no_check);
            mLinNoWitness = view.findViewById(R.id.lin_no_witness);
            mTvApplyNum = view.findViewById(R.id.tv_apply_num);
            mTvGenerateNum = view.findViewById(R.id.tv_generate_num);
            mTvSampleWitness = view.findViewById(R.id.tv_sample_witness);
            mLinSampleWitness = view.findViewById(R.id.lin_sample_witness);
            mTvTodayShikuai1 = view.findViewById(R.id.tv_today_shikuai1);
            mTvShikuai1Total = view.findViewById(R.id.tv_shikuai1_total);
            mLinOneFirst = view.findViewById(R.id.lin_one_first);
            mTvTodayShikuai2 = view.findViewById(R.id.tv_today_shikuai2);
            mTvShikuai2Total = view.findViewById(R.id.tv_shikuai2_total);
            mLinOneSecond = view.findViewById(R.id.lin_one_second);
            mTvTodayShikuai3 = view.findViewById(R.id.tv_today_shikuai3);
            mTvShikuai3Total = view.findViewById(R.id.tv_shikuai3_total);
            mLinOneThird = view.findViewById(R.id.lin_one_third);
            mTvTodayUncheck = view.findViewById(R.id.tv_today_uncheck);
            mTvUncheckTotal = view.findViewById(R.id.tv_uncheck_total);
            mLinTwoFirst = view.findViewById(R.id.lin_two_first);
            mTvTodayCheck = view.findViewById(R.id.tv_today_check);
            mTvCheckTotal = view.findViewById(R.id.tv_check_total);
            mLinTwoSecond = view.findViewById(R.id.lin_two_second);
            mTvBiaoyangDesc = view.findViewById(R.id.tv_biaoyang_desc);
            mLinThreeFirst = view.findViewById(R.id.lin_three_first);
            mTvTongyangDesc = view.findViewById(R.id.tv_tongyang_desc);
            mLinThreeSecond = view.findViewById(R.id.lin_three_second);
            mTvFourFirst = view.findViewById(R.id.tv_four_first);
            mTvFourThird = view.findViewById(R.id.tv_four_third);
            mTvFourSecond = view.findViewById(R.id.tv_four_second);
            mTvFourFourth = view.findViewById(R.id.tv_four_fourth);

        }


    }

}
