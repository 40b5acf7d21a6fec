/*
 * Shows a list of test-block samples filtered by one audit status and lets the user open a
 * sample's detail screen or start a new application. setUseType turns a tab position into a status
 * code. init builds the view holder, the adapter and the empty-state text for that code. Each
 * resume or pull-to-refresh sends the code with request code 1. dataBack then fills the list, or
 * shows the empty-state block when nothing comes back. Tapping a row forwards that row's block id
 * to the detail activity.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.test;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkTestMainAdapter;
import com.veltator.zhihuiyun.bean.SampleWitnessListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.fragment.AbsNavBaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class TestPersonMainFragment extends AbsNavBaseFragment implements AdapterView.OnItemClickListener {

    private WorkTestMainAdapter mAdapter;
    private TestPersonMainFragment.ViewHolder mViewHolder;
    /**
     * Audit status code sent as auditStatus. It starts at 1, and setUseType maps tab positions 1–4
     * to the codes 1, 2, 5 and 8.
     */
    private int mCurUseType = 1;

    @Override
    protected void init() {
        setLoadMoreEnable(false);
        mRlTitleLay.setVisibility(View.GONE);

        mViewHolder = new ViewHolder(mRootView);
        mViewHolder.mListview.setOnItemClickListener(this);
        mAdapter = new WorkTestMainAdapter(getContext());
        mViewHolder.mListview.setAdapter(mAdapter);

        // showUiByType reads mCurUseType only here, so setUseType has to run before init for the
        // add button and empty-state text to match the tab. Later calls still change what
        // requestData sends.
        showUiByType();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the add or detail screen fetches the list
        // again.
        requestData();
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        requestData();
    }

    private void initEvent() {
        mViewHolder.mTvAdd.setOnClickListener(view -> IntentUtils.getInstance().openActivity(getContext(), TestApplicationActivity.class));
    }

    /**
     * Only status 1 shows the add button, and only 5 and 8 use the second empty-state image. Any
     * other value matches no case and leaves these views as the layout set them.
     */
    private void showUiByType() {
        switch (mCurUseType) {
            case 1:
                mViewHolder.mTvAdd.setVisibility(View.VISIBLE);
                mViewHolder.mImNoData.setImageResource(R.drawable.no_data);
                mViewHolder.mTvNoData.setText("无" + "待审核" + "试块样品");
                break;
            case 2:
                mViewHolder.mTvAdd.setVisibility(View.GONE);
                mViewHolder.mImNoData.setImageResource(R.drawable.no_data);
                mViewHolder.mTvNoData.setText("无" + "已审核" + "试块样品");
                break;
            case 5:
                mViewHolder.mTvAdd.setVisibility(View.GONE);
                mViewHolder.mImNoData.setImageResource(R.drawable.no_data2);
                mViewHolder.mTvNoData.setText("无" + "待见证" + "汇总单");
                break;
            case 8:
                mViewHolder.mTvAdd.setVisibility(View.GONE);
                mViewHolder.mImNoData.setImageResource(R.drawable.no_data2);
                mViewHolder.mTvNoData.setText("无" + "已见证" + "汇总单");
                break;
        }
    }

    private void requestData() {
        JSONObject jsonObj = new JSONObject();
        // The status goes out as a string, e.g. type 5 sends {"auditStatus":"5"}.
        try {jsonObj.put("auditStatus",mCurUseType + "");} catch (JSONException e) {e.printStackTrace();}
        showLoading("正在加载");
        // Request code 1 is the value dataBack checks before parsing the response.
        HttpRequest.getInstance().GetSampleWitnessList(getContext(), this, jsonObj, 1);
    }

    /**
     * function :数据回调
     *
     * @param requestCode 请求标识
     */
    @Override
    public void dataBack(String resultStr, int requestCode) {
        if (StringUtil.requestIsFail(resultStr)) {
            // On failure the toast is the only change, and the list keeps whatever it showed
            // before.
            showToast("数据请求失败");
            return;
        }
        if (requestCode == 1) {
            SampleWitnessListBean bean = com.alibaba.fastjson.JSONObject.parseObject(resultStr, SampleWitnessListBean.class);
            // A null bean, a null result or an empty list all show the empty-state block instead
            // of the list. The adapter keeps its old rows, but they are hidden.
            if (bean == null || bean.getResult() == null || bean.getResult().size() <= 0) {
                mViewHolder.mListview.setVisibility(View.GONE);
                mViewHolder.mLinNoData.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.mListview.setVisibility(View.VISIBLE);
                mViewHolder.mLinNoData.setVisibility(View.GONE);
                mAdapter.setListData(bean.getResult());
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        SampleWitnessListBean.ResultBean bean = mAdapter.getItem(pos);
        Bundle bundle = new Bundle();
        // Only the tapped row's block id is passed on, under the key block_id_ds.
        bundle.putString("block_id_ds", bean.getBlockId());
        IntentUtils.getInstance().openActivity(getContext(), TestModuleDetailActivity.class, bundle);
    }

    /**
     * function :设置当前的状态  1、待审核 1  2、已审核 2  3、待见证 5  4、已见证 8
     *
     * @param pos 1 标识第一个
     */
    public void setUseType(int pos) {
        // Positions outside 1–4 leave mCurUseType unchanged, e.g. pos 3 sets 5 while pos 0 keeps
        // the previous value.
        if (pos == 1) {
            mCurUseType = 1;
        } else if (pos == 2) {
            mCurUseType = 2;
        } else if (pos == 3) {
            mCurUseType = 5;
        } else if (pos == 4) {
            mCurUseType = 8;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_work_test_main;
    }

    class ViewHolder {
        TextView mTvNoData, mTvAdd;
        ImageView mImNoData;
        ListView mListview;
        LinearLayout mLinNoData;

        /**
         * Each lookup searches the fragment's root view, so these ids must exist in
         * fragment_work_test_main or findViewById leaves the field null.
         */
        ViewHolder(View view) {
            mListview = view.findViewById(R.id.listview);
            mTvNoData = view.findViewById(R.id.tv_no_data);
            mImNoData = view.findViewById(R.id.im_no_data);
            mLinNoData = view.findViewById(R.id.lin_no_data);
            mTvAdd = view.findViewById(R.id.tv_add);
        }
    }
}
