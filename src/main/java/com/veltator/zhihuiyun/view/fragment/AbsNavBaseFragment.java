/*
 * Adds a title bar and a pull-to-refresh and load-more container on top of the base fragment,
 * inflates the subclass layout from getLayout inside it, and then calls init. Refresh and
 * load-more gestures go to onBaseRefresh and onBaseLoadMore. These skip the next loading dialog
 * and schedule a 20-second fallback finish. When a request finishes or the fragment pauses, any
 * running refresh or load-more is ended as successful. The more button offers push settings or
 * clearing all messages, and dataBack handles the reply to the clear request.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.PostResultBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.PopupWindowUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.PushActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 类的介绍：带导航栏和刷新布局的Fragment基类
 */

public abstract class AbsNavBaseFragment extends AbsBaseFragment implements View.OnClickListener{
    public Button mBtnBack;
    public TextView mTvTitle;
    public TextView mTvRight;
    public FrameLayout mFlRoot;
    public RelativeLayout mRlTitleLay;
    public ImageView mImRight;
    public ImageView mImMore;
    public SmartRefreshLayout mRefreshLayout;
    public View mRootView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_base,null);

        // Order matters: initView must assign the views before initEvent attaches listeners to
        // mRefreshLayout, and init runs last so subclasses find every view field already set.
        initView(mRootView);
        initEvent();
        init();
        return mRootView;
    }

    private void initView(View view) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        mBtnBack = (Button) view.findViewById(R.id.btn_back);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvRight = (TextView) view.findViewById(R.id.tv_right);
        mImRight = (ImageView) view.findViewById(R.id.im_right);
        mImMore = (ImageView) view.findViewById(R.id.imb_more);
        mRlTitleLay = (RelativeLayout) view.findViewById(R.id.rl_title_lay);
        mFlRoot = (FrameLayout) view.findViewById(R.id.fl_root);
        mRefreshLayout = (SmartRefreshLayout)view.findViewById(R.id.refreshLayout);

        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setPrimaryColor(getResources().getColor(R.color.blue4));
        mRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(getContext());
        footer.setPrimaryColor(getResources().getColor(R.color.blue4));
        mRefreshLayout.setRefreshFooter(footer);
        // The subclass content goes inside mFlRoot, under the shared title bar and refresh header
        // and footer from fragment_base.
        mFlRoot.addView(inflater.inflate(getLayout(),null));

        mBtnBack.setOnClickListener(this);
        mImMore.setOnClickListener(this);
    }

    protected abstract void init();
    protected abstract int getLayout();

    private void initEvent() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            onBaseRefresh();
        });
        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            onBaseLoadMore();
        });
    }

    @Override
    public void finishPage() {
        if (getActivity() != null && !getActivity().isFinishing()){
            getActivity().finish();
        }
    }

    public void setRefreshEnable(boolean refreshEnable) {
        mRefreshLayout.setEnableRefresh(refreshEnable);

    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mRefreshLayout.setEnableLoadmore(loadMoreEnable);
    }

    public void onBaseRefresh() {
        //下拉刷新时不再Loading效果
        mIsShowLoading = false;
        // Schedules a finish 20000 ms later, marked as failed, as a fallback if no callback
        // arrives; finishLoadOrRefresh ends it sooner when finishBack runs.
        mRefreshLayout.finishRefresh(20*1000,false);
    }

    public void onBaseLoadMore() {
        //上拉加载时不再Loading效果
        mIsShowLoading = false;
        mRefreshLayout.finishLoadmore(20*1000,false);
    }

    /**
     * One-shot switch: false makes the next showLoading skip its dialog.
     */
    boolean mIsShowLoading = true;


    @Override
    public void showLoading(String message) {
        if (mIsShowLoading){
            super.showLoading(message);
        }
        // The flag is reset after every call, so the suppression covers exactly one call. A pull
        // to refresh sets it false, the next showLoading shows nothing and sets it true, and the
        // call after that shows the dialog again.
        mIsShowLoading = true;
    }

    public void finishLoadOrRefresh() {
       // Null until onCreateView runs, so a finishBack or onPause that comes earlier does nothing
       // here.
       if (mRefreshLayout !=null){
           if (mRefreshLayout.isLoading()){
               mRefreshLayout.finishLoadmore(true);
           }
           if (mRefreshLayout.isRefreshing()){
               mRefreshLayout.finishRefresh(true);
           }
       }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        finishLoadOrRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        finishLoadOrRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishPage();
                break;
            case R.id.imb_more:
                List<String> list = new ArrayList<>();
                list.add("推送设置");
                list.add("清空消息");
                // The callback receives the chosen text. The first entry opens push settings with
                // is_msg_setting set to 1, and any other choice is treated as the clear-messages
                // entry.
                PopupWindowUtil.showSelectStatus(getContext(), mImMore, list, choice -> {
                    if (choice.equals(list.get(0))){
                        Intent intent = new Intent(getContext(), PushActivity.class);
                        intent.putExtra("is_msg_setting",1);
                        IntentUtils.getInstance().openActivity(getContext(),intent);
                    }else {
                        DialogUtils.showChoiceMsg(getContext(), "请确认是否清除全部信息", dialog -> {
                            JSONObject jsonObject = new JSONObject();
                            showLoading("正在清空消息");
                            // The request is sent only after the user confirms. It has an empty
                            // JSON body, id -997 and this fragment as callback, so the reply comes
                            // back to dataBack below and finishBack then closes the loading
                            // dialog.
                            HttpRequest.getInstance().postClearAllMsg(getContext(),this,jsonObject,-997);
                        });
                    }
                });




                break;

        }
    }

    @Override
    public void dataBack(String json, int id) {
        super.dataBack(json, id);
        // A failed request string is rejected with a toast before any id-specific parsing.
        if (StringUtil.requestIsFail(json)) {
            showToast("数据请求失败");
            return;
        }
        // -997 marks the clear-messages request. A parsed status code of 200 triggers
        // onBaseRefresh, which subclasses can override. Any other code, or a null parse result,
        // shows a failure toast.
        if (id == -997){
            PostResultBean postResultBean = com.alibaba.fastjson.JSONObject.parseObject(json, PostResultBean.class);
            if (postResultBean != null && postResultBean.getStatusCode() == 200){
                onBaseRefresh();
            }else {
                showToast("操作失败");
            }

        }
    }
}
