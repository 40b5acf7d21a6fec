package com.veltator.zhihuiyun.work.concrete.simple_witness.witness;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkWitnessMainAdapter;
import com.veltator.zhihuiyun.bean.SampleWitnessListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.fragment.AbsNavBaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试块样品管理
 */
public class WitnessMainFragment extends AbsNavBaseFragment implements AdapterView.OnItemClickListener {

    // 1  待审核   2 已审核  5.待见证   8 已见证
    private int mCurUseType = 1;

    private ViewHolder mViewHolder;
    private WorkWitnessMainAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_work_witness_main;
    }

    @Override
    protected void init() {
        setLoadMoreEnable(false);
        mRlTitleLay.setVisibility(View.GONE);

        mViewHolder = new ViewHolder(mRootView);

        mViewHolder.mListview.setOnItemClickListener(this);

        mAdapter = new WorkWitnessMainAdapter(getContext());
        mViewHolder.mListview.setAdapter(mAdapter);

        showUiByType();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        requestData();
    }

    private void showUiByType() {
        switch (mCurUseType) {
            case 1:
                // 待审核
                mViewHolder.mImNoData.setImageResource(R.drawable.no_data);
                mViewHolder.mTvNoData.setText("无" + "待审核" + "试块样品");
                break;
            case 2:
                // 已审核
                mViewHolder.mImNoData.setImageResource(R.drawable.no_data);
                mViewHolder.mTvNoData.setText("无" + "已审核" + "试块样品");
                break;
            case 5:
                // 待见证
                mViewHolder.mImNoData.setImageResource(R.drawable.no_data2);
                mViewHolder.mTvNoData.setText("无" + "待见证" + "汇总单");
                break;
            case 8:
                // 已见证
                mViewHolder.mImNoData.setImageResource(R.drawable.no_data2);
                mViewHolder.mTvNoData.setText("无" + "已见证" + "汇总单");
                break;
            default:
                break;
        }
    }

    private void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("auditStatus", "" + mCurUseType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        HttpRequest.getInstance().GetSampleWitnessList(getContext(), this, jsonObject, 1);
    }

    @Override
    public void dataBack(String result, int type) {
        if (StringUtil.requestIsFail(result)) {
            showToast("数据请求失败");
            return;
        }
        switch (type) {
            case 1:
                SampleWitnessListBean mData = com.alibaba.fastjson.JSONObject.parseObject(result, SampleWitnessListBean.class);

                if (mData != null && mData.getResult() != null && mData.getResult().size() > 0) {
                    mViewHolder.mListview.setVisibility(View.VISIBLE);
                    mViewHolder.mLinNoData.setVisibility(View.GONE);

                    mAdapter.setListData(mData.getResult());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mViewHolder.mListview.setVisibility(View.GONE);
                    mViewHolder.mLinNoData.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SampleWitnessListBean.ResultBean mItemData = mAdapter.getItem(position);

        Bundle bundle = new Bundle();
        bundle.putString(WitnessModuleDetailActivity.BLOCK_ID, mItemData.getBlockId());
        IntentUtils.getInstance().openActivity(getContext(), WitnessModuleDetailActivity.class, bundle);
    }

    public void setUseType(int useType) {
        if (useType == 1) {
            // 待审核
            mCurUseType = 1;
        } else if (useType == 2) {
            mCurUseType = 2;
        } else if (useType == 3) {
            mCurUseType = 5;
        } else if (useType == 4) {
            // 已见证
            mCurUseType = 8;
        }
    }

    static
    class ViewHolder {
        ListView mListview;
        TextView mTvNoData;
        ImageView mImNoData;
        LinearLayout mLinNoData;

        ViewHolder(View view) {
            mListview = (ListView) view.findViewById(R.id.listview);

            mTvNoData = (TextView) view.findViewById(R.id.tv_no_data);
            mImNoData = (ImageView) view.findViewById(R.id.im_no_data);
            mLinNoData = (LinearLayout) view.findViewById(R.id.lin_no_data);
        }
    }
}
