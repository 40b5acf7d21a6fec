/*
 * Builds a role-aware dashboard for concrete test blocks. The fragment binds its layout views once
 * through an inner ViewHolder and registers itself as the click listener for the grid cells. It
 * then sends three HTTP requests tagged with request codes 1, 2 and 3. Each response returns
 * through dataBack, which uses the code to pick a bean type and fills sample counts, detection
 * counts or to-do counts into the matching text views. Every click handler reads the shared
 * UserInfoManger.CUR_ROLE string to choose the next screen or show a no-permission toast, and a
 * refresh sends the same three requests again.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.ConcreteMainBean1;
import com.veltator.zhihuiyun.bean.ConcreteMainBean2;
import com.veltator.zhihuiyun.bean.ConcreteMainBean5;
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

public class WorkConcreteFragment2 extends AbsNavBaseFragment {

    /**
     * Created in init; onClick, initEvent and dataBack all dereference it, so they depend on init
     * having run first.
     */
    private ViewHolder mViewHolder;

    @Override
    protected void init() {
        mTvTitle.setText("工作");
        setLoadMoreEnable(false);
        // INVISIBLE hides the back button but keeps its layout space, unlike GONE, so the title
        // bar does not shift.
        mBtnBack.setVisibility(View.INVISIBLE);
        // The holder must exist before any listener is attached, since each of the following lines
        // reads its fields.
        mViewHolder = new ViewHolder(mRootView);
        // The fragment itself handles all twelve of these views through onClick, which switches on
        // view id; a view registered here also needs a case there, or its click does nothing
        // beyond super.onClick.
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
        // The two to-do cells get their own lambdas in initEvent instead of going through the id
        // switch.
        initEvent();
        // Each request passes this fragment as the callback and a distinct code (1, 2, 3) as its
        // last argument; dataBack tells the responses apart only by that code.
        getTestBlockSample();
        getTestBlockTest();
        getwitnessStatistics();
    }

    /**
     * Wires the to-do row: the apply cell opens TestPersonMainActivity with extra jump_index_test
     * set to 2, and the generate cell opens the test block list with arguments 1 and 1. Neither
     * lambda checks CUR_ROLE, unlike the grid cells handled in onClick.
     */
    private void initEvent() {
        mViewHolder.mLinApply.setOnClickListener(view -> {
            //申请
            Intent intent = new Intent(getActivity(), TestPersonMainActivity.class);
            intent.putExtra("jump_index_test", 2);
            IntentUtils.getInstance().openActivity(WorkConcreteFragment2.this.getContext(), intent);
        });
        mViewHolder.mLinGenerate.setOnClickListener(view -> {
            //生成
            JumpPageUtil.jumpToTestBlockList(WorkConcreteFragment2.this.getContext(), 1, 1);
        });
    }

    /**
     * Sends the same three loads as init, so each card's text is replaced when its response
     * arrives; super runs before the new requests are sent.
     */
    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        getTestBlockSample();
        getTestBlockTest();
        getwitnessStatistics();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, so views the base class handles still work;
        // ids not listed below fall through with no effect here.
        super.onClick(v);
        // Cell ids map to item codes: row one passes 11, 12 and 13 to onClickSampleType, and row
        // three passes 31 and 32 to onClickKeepRoom. Depending on role, these codes go either
        // through FieldTranslateUtils.workConcreteItemName or unchanged to
        // JumpPageUtil.jumpToAllProject.
        switch (v.getId()) {
            case R.id.lin_sample_witness://样品见证取样  只有见证员和质监员有权限使用该功能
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

    //点击留样室
    public void onClickKeepRoom(int itemType) {
        // Roles xmb, jz and sy open the keep-sample detail directly, with keepType set to the
        // translated name of itemType (31 or 32 from onClick). sg goes through the project picker
        // with the raw code, and every other role, including jc, gets the no-permission toast.
        // CUR_ROLE must be non-null, since a switch on a null String throws NullPointerException.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
            case "sy":
                Intent intent = new Intent(getContext(), KeepSampleDetailActivity.class);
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

    //点击简易统计 第一行第四列
    public void onClickLineFourFourth() {
        // Unlike the other three statistics cells, both branches open the same
        // StatisticsFourthDetailActivity, so xmb, jz, sy and sg all see one screen; only other
        // roles are refused.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
            case "sy":
                IntentUtils.getInstance().openActivity(getContext(), StatisticsFourthDetailActivity.class);
                break;
            case "sg":
                IntentUtils.getInstance().openActivity(getContext(), StatisticsFourthDetailActivity.class);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    //点击简易统计 第一行第三列
    public void onClickLineFourThird() {
        // xmb, jz and sy get the detail screen while sg gets the total screen; the first and
        // second statistics cells follow the same split.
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

    //点击简易统计 第一行第二列
    public void onClickLineFourSecond() {
        // Same split as the third cell: xmb, jz and sy get the second detail screen, and sg gets
        // the second total screen.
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

    //点击简易统计 第一行第一列
    public void onClickLineFourFirst() {
        // Same role split again: StatisticsFirstDetailActivity for xmb, jz and sy,
        // StatisticsFirstTotalActivity for sg, and a toast for anyone else.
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

    //点击三种类型的试块
    public void onClickSampleType(int itemType) {
        // Mirrors onClickKeepRoom with codes 11, 12 and 13. For xmb, jz and sy the translated name
        // goes into the sampleType extra of CompressionSampleListActivity; for sg the raw code
        // goes to the project picker.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
            case "sy":
                Intent intent = new Intent(getContext(), CompressionSampleListActivity.class);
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

    //点击样品见证取样
    public void onClickSampleWitness() {
        //只有见证员和质监员有权限使用该功能
        switch (UserInfoManger.CUR_ROLE) {
            // Only sy and jz reach a screen here, each a different one; xmb and sg, which can open
            // most other cells, are refused.
            case "sy"://质询员
                IntentUtils.getInstance().openActivity(getContext(), TestPersonMainActivity.class);
                break;
            case "jz":
                //跳转到见证列表
                IntentUtils.getInstance().openActivity(getContext(), WitnessMainActivity.class);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }


    //点击待检测
    public void onClickNoCheck() {
        // Passes 1 where onClickYesCheck passes 2 to the same two calls. xmb, jz and sy go
        // straight to the test block list with second argument 0, while sg and jc pick a project
        // first.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
                //跳转到待检测列表
                JumpPageUtil.jumpToTestBlockList(getContext(), 1, 0);
                break;
            case "sg":
                //跳转到工程列表选择待检测
                JumpPageUtil.jumpToAllProject(getContext(), 1);
                break;
            case "jc"://检测员
                //选择工程 和 工程相关的待检测
                JumpPageUtil.jumpToAllProject(getContext(), 1);
                break;
            case "sy"://质询员
                JumpPageUtil.jumpToTestBlockList(getContext(), 1, 0);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }

    //点击已检测
    public void onClickYesCheck() {
        // Same routing as onClickNoCheck with 2 in place of 1; here sg and jc share one case
        // instead of two identical ones.
        switch (UserInfoManger.CUR_ROLE) {
            case "xmb":
            case "jz":
                //跳转到已检测列表
                JumpPageUtil.jumpToTestBlockList(getContext(), 2, 0);
                break;
            case "sg":
            case "jc"://检测员
                //根据工程显示和工程相关的已检测
                JumpPageUtil.jumpToAllProject(getContext(), 2);
                break;
            case "sy"://质询员
                JumpPageUtil.jumpToTestBlockList(getContext(), 2, 0);
                break;
            default:
                showToast("没有操作权限");
                break;
        }
    }


    /**
     * 获取试块样品
     */
    private void getTestBlockSample() {
        // The empty map sends no filter parameters, and unlike the other two loads this one does
        // not call showLoading; request code 1 routes the reply to the sample-count branch of
        // dataBack.
        HashMap<String, String> map = new HashMap<>();
        HttpRequest.getInstance().GetTestBlockSample(getContext(), this, map, 1);
    }


    /**
     * 检测数据
     */
    private void getTestBlockTest() {
        HashMap<String, String> map = new HashMap<>();
        // During init and refresh showLoading is called here and again in getwitnessStatistics;
        // request code 2 routes this reply to the detection-count branch.
        showLoading("正在加载");
        HttpRequest.getInstance().GetTestBlockTest(getContext(), this, map, 2);
    }

    /**
     * 待办事项
     */
    private void getwitnessStatistics() {
        // This load sends an empty JSONObject instead of a HashMap; request code 3 routes its
        // reply to the to-do branch.
        JSONObject jsonObject = new JSONObject();
        showLoading("正在加载");
        HttpRequest.getInstance().GetwitnessStatistics(getContext(), this, jsonObject, 3);
    }

    /**
     * Receives the raw response text and the code given when the request was sent. super runs
     * first. Then any reply that StringUtil.requestIsFail flags ends with one generic toast,
     * whatever the code, and leaves the counts already on screen in place.
     */
    @Override
    public void dataBack(String result, int requestCode) {
        super.dataBack(result, requestCode);
        if (StringUtil.requestIsFail(result)) {
            showToast("数据请求失败");
            return;
        }
        // Codes other than 1, 2 and 3 fall through without touching the views.
        switch (requestCode) {
            case 1:
                //获取试块样品
                ConcreteMainBean1 bean1 = com.alibaba.fastjson.JSONObject.parseObject(result, ConcreteMainBean1.class);
                // A null bean or an absent or empty result list counts as an error and shows a
                // toast instead of clearing the three sample cards.
                if (bean1 != null && bean1.getResult() != null && bean1.getResult().size() > 0) {
                    for (ConcreteMainBean1.ResultBean bean : bean1.getResult()) {
                        // Rows are matched to one of three cards by exact sample name; unknown
                        // names are skipped, and if a name repeats the last row wins.
                        // getSampleName must not return null, because equals is called on it.
                        // Example: a row named 混凝土抗压 with newTestBlockTodaySize 3 and
                        // totalSampleSize 20 sets the second card to 今日新增3块 and 20块.
                        if (bean.getSampleName().equals("混凝土抗折")) {
                            mViewHolder.mTvTodayShikuai1.setText("今日新增" + bean.getNewTestBlockTodaySize() + "块");
                            mViewHolder.mTvShikuai1Total.setText(bean.getTotalSampleSize() + "块");
                        } else if (bean.getSampleName().equals("混凝土抗压")) {
                            mViewHolder.mTvTodayShikuai2.setText("今日新增" + bean.getNewTestBlockTodaySize() + "块");
                            mViewHolder.mTvShikuai2Total.setText(bean.getTotalSampleSize() + "块");
                        } else if (bean.getSampleName().equals("混凝土抗渗")) {
                            mViewHolder.mTvTodayShikuai3.setText("今日新增" + bean.getNewTestBlockTodaySize() + "块");
                            mViewHolder.mTvShikuai3Total.setText(bean.getTotalSampleSize() + "块");
                        }
                    }
                } else {
                    showToast("试块样品数据异常");
                }
                break;
            case 2:
                // Parsed with fastjson like the other two codes, into a list of rows keyed by
                // detectionState rather than sample name.
                ConcreteMainBean2 bean2 = com.alibaba.fastjson.JSONObject.parseObject(result, ConcreteMainBean2.class);
                if (bean2 != null && bean2.getResult() != null && bean2.getResult().size() > 0) {
                    for (ConcreteMainBean2.ResultBean bean : bean2.getResult()) {
                        // detectionState 1 fills the unchecked card and 2 fills the checked card;
                        // other states are skipped, and a repeated state overwrites the earlier
                        // row's text.
                        if (bean.getDetectionState() == 1) {
                            mViewHolder.mTvTodayUncheck.setText("今日新增" + bean.getTodayTestBlockSize() + "块");
                            mViewHolder.mTvUncheckTotal.setText(bean.getTotalSampleSize() + "块");
                        } else if (bean.getDetectionState() == 2) {
                            mViewHolder.mTvTodayCheck.setText("今日新增" + bean.getTodayTestBlockSize() + "块");
                            mViewHolder.mTvCheckTotal.setText(bean.getTotalSampleSize() + "块");
                        }
                    }
                } else {
                    showToast("试块检测数据异常");
                }
                //试块检测
                break;
            case 3:
                //待办事项
                ConcreteMainBean5 bean5 = com.alibaba.fastjson.JSONObject.parseObject(result, ConcreteMainBean5.class);
                // Here result is a single object rather than a list, so only a null check applies
                // before both counts are read from it.
                if (bean5 != null && bean5.getResult() != null) {
                    // Prefixing an empty string makes the argument a String, so a numeric count is
                    // shown as text instead of being passed to the setText overload that takes a
                    // resource id.
                    mViewHolder.mTvApplyNum.setText("" + bean5.getResult().getApplicationWitnessSize());
                    mViewHolder.mTvGenerateNum.setText("" + bean5.getResult().getCheckListSize());
                } else {
                    showToast("待办事项数据异常");
                }
                break;
        }
    }

    /**
     * Layout whose views ViewHolder looks up; each id used there has to exist in it, or
     * findViewById returns null and the later setOnClickListener or setText call throws.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_work_concrete2;
    }

    /**
     * Looks up every view once from the given root, so init, initEvent and dataBack reuse these
     * references instead of searching the view tree on each update.
     */
    class ViewHolder {
        LinearLayout mLinApply, mLinGenerate;
        TextView mTvApplyNum, mTvGenerateNum;
        TextView mTvSampleWitness;
        LinearLayout mLinSampleWitness;
        TextView mTvTodayShikuai1, mTvShikuai1Total;
        LinearLayout mLinOneFirst;
        TextView mTvTodayShikuai2, mTvShikuai2Total;
        LinearLayout mLinOneSecond;
        TextView mTvTodayShikuai3, mTvShikuai3Total;
        LinearLayout mLinOneThird;  //试块
        TextView mTvTodayUncheck, mTvUncheckTotal;
        LinearLayout mLinTwoFirst;
        TextView mTvTodayCheck, mTvCheckTotal;
        LinearLayout mLinTwoSecond;  //试块测试
        TextView mTvBiaoyangDesc;
        LinearLayout mLinThreeFirst;
        TextView mTvTongyangDesc;
        LinearLayout mLinThreeSecond;   //留样室
        TextView mTvFourFirst, mTvFourThird, mTvFourSecond, mTvFourFourth; //简易统计

        ViewHolder(View view) {
            mLinApply = view.findViewById(R.id.lin_apply);
            mLinGenerate = view.findViewById(R.id.lin_generate);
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
