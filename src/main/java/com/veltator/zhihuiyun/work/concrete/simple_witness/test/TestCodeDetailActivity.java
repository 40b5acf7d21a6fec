/*
 * Shows a detail screen for one block id: it reads the id from the launching intent, requests the
 * detail list over HTTP, and fills two counters and two grids from the reply. initView must run
 * before any reply arrives, since dataBack writes into the adapters it creates. dataBack splits
 * the returned items by state into an affirmed grid and a cancelled grid, and a refresh sends the
 * same request again.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.test;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkImplantDetailAdapter;
import com.veltator.zhihuiyun.adapter.WorkImplantDetailCancelAdapter;
import com.veltator.zhihuiyun.bean.ImplantationDetailListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.view.views.BorderGridView;
import com.veltator.zhihuiyun.view.views.NotScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述: 植入详情页面</p>
 */

public class TestCodeDetailActivity extends AbsNavBaseActivity {

  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_in_num)
  TextView tvInNum;
  @BindView(R.id.tv_cancel_num)
  TextView tvCancelNum;
  @BindView(R.id.gv_cancel)
  NotScrollGridView gvCancel;
  @BindView(R.id.tv_already_num)
  TextView tvAlreadyNum;
  @BindView(R.id.gv_already)
  BorderGridView gvAlready;
  /**
   * Intent extra key the caller must use to pass the block id read in initData.
   */
  public static final String BLOCK_ID = "block_id_da";
  private String mBlockId;
  private WorkImplantDetailCancelAdapter mAdapterCancel;
  private WorkImplantDetailAdapter mAdapterYes;

  @Override
  protected int getLayout() {
    return R.layout.activity_work_implantion_detail;
  }

  @Override
  protected void initView() {
    setTitle("植入详情");
    setLoadMoreEnable(false);
    mAdapterYes = new WorkImplantDetailAdapter(this);
    gvAlready.setAdapter(mAdapterYes);

    mAdapterCancel = new WorkImplantDetailCancelAdapter(this);
    gvCancel.setAdapter(mAdapterCancel);
  }

  @Override
  protected void initData() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      mBlockId = extras.getString(BLOCK_ID);
    } else {
      // Without extras the toast is shown but the request is still sent with mBlockId null;
      // org.json's put removes a key whose value is null, so the body then has no blockId.
      showToast("查询类型不能为空");
    }
    requestDataList();
  }

  @Override
  protected void initEvent() {
    // Tapping a cancelled item opens a dialog for that list entry; the affirmed grid has no click
    // handler.
    gvCancel.setOnItemClickListener((parent, view, position, id) -> DialogUtils.ImplantionDetail(this, mAdapterCancel.getItem(position)));
  }

  @Override
  public void onBaseRefresh() {
    super.onBaseRefresh();
    requestDataList();
  }

  /**
   * 请求数据
   */
  private void requestDataList() {
    JSONObject object = new JSONObject();
    try {
      object.put("blockId", mBlockId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    showLoading("正在加载");
    // Request code 2 is passed back to dataBack, which only parses replies carrying that code.
    HttpRequest.getInstance().GetImplantationDetailsList(getApplicationContext(), this, object, 2);
  }

  @Override
  public void dataBack(String result, int requestCode) {
    // A failed reply returns here, before the request code is checked.
    if (StringUtil.requestIsFail(result)) {
      showToast("数据请求失败");
      return;
    }
    if (requestCode == 2) {
      ImplantationDetailListBean mListBean = com.alibaba.fastjson.JSONObject.parseObject(result, ImplantationDetailListBean.class);
      if (mListBean != null && mListBean.getResult() != null) {
        ImplantationDetailListBean.ResultBean mRsBean = mListBean.getResult();

        // 顶上的统计信息
        tvTime.setText(mRsBean.getImplantationDate());
        tvInNum.setText(mRsBean.getImplantsSize() + "块");

        // With a null or empty list, the count labels and both grids keep whatever the previous
        // load put there.
        if (mRsBean.getTestBlockStatelist() != null && mRsBean.getTestBlockStatelist().size() > 0) {

          List<ImplantationDetailListBean.ResultBean.TestBlockStatelistBean> mCancelList = new ArrayList<>();
          List<ImplantationDetailListBean.ResultBean.TestBlockStatelistBean> mAffirmList = new ArrayList<>();

          // 按状态分类
          for (ImplantationDetailListBean.ResultBean.TestBlockStatelistBean mTestBean : mRsBean.getTestBlockStatelist()) {
            // Items with state 1 go to the affirmed grid and items with state 2 to the cancelled
            // grid; any other state is left out of both. For states 1, 2, 1 and 3 the labels read
            // 1块 cancelled and 2块 affirmed, so the two counts need not add up to the implant count
            // shown above.
            switch (mTestBean.getBlockState()) {
              case 1:
                mAffirmList.add(mTestBean);
                break;
              case 2:
                mCancelList.add(mTestBean);
                break;
            }
          }

          tvCancelNum.setText(mCancelList.size() + "块");
          tvAlreadyNum.setText(mAffirmList.size() + "块");

          mAdapterYes.setListData(mAffirmList);
          mAdapterYes.notifyDataSetChanged();

          mAdapterCancel.setListData(mCancelList);
          mAdapterCancel.notifyDataSetChanged();
        }
      } else {
        showToast("数据异常");
      }
    }
  }
}
