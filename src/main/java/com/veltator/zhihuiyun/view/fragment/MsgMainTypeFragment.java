package com.veltator.zhihuiyun.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.MsgMainTypeAdapter;
import com.veltator.zhihuiyun.bean.HomeMsgNumBean;
import com.veltator.zhihuiyun.bean.MsgListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.MsgListMainActivity;
import com.veltator.zhihuiyun.view.activity.MsgTodayReportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgMainTypeFragment extends AbsNavBaseFragment {

    private ViewHolder mViewHolder;
    private MsgMainTypeAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_msg1;
    }

    @Override
    protected void init() {
        mTvTitle.setText("消息");
        mImMore.setVisibility(View.VISIBLE);
        mBtnBack.setVisibility(View.GONE);
        setLoadMoreEnable(false);
        mViewHolder =new ViewHolder(mRootView);
        mAdapter=new MsgMainTypeAdapter(getContext());
        mViewHolder.mLvMsg.setAdapter(mAdapter);
        onClickItem();
    }

    public void setBean(MsgListBean msgListBean) {
        int noReadSum=0;
        if (msgListBean==null){
            mViewHolder.linNoData.setVisibility(View.VISIBLE);
        }else {
            for (MsgListBean.ResultBean bean:msgListBean.getResult()){
                noReadSum=noReadSum+bean.getUnRead();
            }
            mViewHolder.linNoData.setVisibility(View.GONE);
            mAdapter.setListData(msgListBean.getResult());
                mAdapter.notifyDataSetChanged();
        }
        HomeMsgNumBean bean=new HomeMsgNumBean(noReadSum);
        EventBus.getDefault().post(bean);
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        getMsgList();
    }

    public void onClickItem() {

        mViewHolder.mLvMsg.setOnItemClickListener((parent, view, position, id) -> {
            MsgListBean.ResultBean item = mAdapter.getItem(position);
            if (item.getTypeID().toLowerCase().equals("67999333-fefe-ffff-0000-7e674e5d9195")){
                Intent intent=new Intent(getContext(), MsgTodayReportActivity.class);
                IntentUtils.getInstance().openActivity(getActivity(),intent);
            }else {
                Intent intent=new Intent(getContext(), MsgListMainActivity.class);
                intent.putExtra("typeid",item.getTypeID());
                intent.putExtra("typeName",item.getMessageType());
                IntentUtils.getInstance().openActivity(getActivity(),intent);
            }

        });
    }

    private void getMsgList() {
        HashMap<String,String> data=new HashMap<>();
        showLoading("正在加载");
        HttpRequest.getInstance().getMsgList(getContext(),MsgMainTypeFragment.this,data,1);
    }

    @Override
    public void dataBack(String jsonStr, int requestCode) {
        super.dataBack(jsonStr, requestCode);
        if (StringUtil.requestIsFail(jsonStr)){
            showToast("数据请求失败");
            return;
        }
        if (requestCode==1){

                MsgListBean bean = JSONObject.parseObject(jsonStr, MsgListBean.class);
                if (bean==null || bean.getResult()==null || bean.getResult().size()<=0){
                    setBean(null);
                    return;
                }
                setBean(bean);
        }
    }

    private void getData() {
        List<MsgListBean.ResultBean> list=new ArrayList<>();
        switch (UserInfoManger.CUR_ROLE){
            case "sg":
            case "xmb":
                MsgListBean.ResultBean bean11=new MsgListBean.ResultBean();
                bean11.setMessageType("行为违章");
                bean11.setUnRead(1);
                bean11.setTypeID("67999333-fefe-ffff-0000-7e674e5d9189");
                list.add(bean11);

                MsgListBean.ResultBean bean12=new MsgListBean.ResultBean();
                bean12.setMessageType("故障报警");
                bean12.setUnRead(1);
                bean12.setTypeID("67999333-fefe-ffff-0000-7e674e5d9190");
                list.add(bean12);

                MsgListBean.ResultBean bean13=new MsgListBean.ResultBean();
                bean13.setMessageType("混凝土标养室");
                bean13.setUnRead(0);
                bean13.setTypeID("67999333-fefe-ffff-0000-7e674e5d9193");
                list.add(bean13);

                MsgListBean.ResultBean bean14=new MsgListBean.ResultBean();
                bean14.setMessageType("混凝土同养室");
                bean14.setUnRead(0);
                bean14.setTypeID("67999333-fefe-ffff-0000-7e674e5d9197");
                list.add(bean14);

                MsgListBean.ResultBean bean15=new MsgListBean.ResultBean();
                bean15.setMessageType("混凝土试块检测");
                bean15.setUnRead(0);
                bean15.setTypeID("67999333-fefe-ffff-0000-7e674e5d9192");
                list.add(bean15);

                MsgListBean.ResultBean bean16=new MsgListBean.ResultBean();
                bean16.setMessageType("安全巡检");
                bean16.setUnRead(0);
                bean16.setTypeID("67999333-fefe-ffff-0000-7e674e5d9194");
                list.add(bean16);

                MsgListBean.ResultBean bean17=new MsgListBean.ResultBean();
                bean17.setMessageType("今日简报");
                bean17.setUnRead(0);
                bean17.setTypeID("67999333-fefe-ffff-0000-7e674e5d9195");
                list.add(bean17);
                break;

            case "jz":
                MsgListBean.ResultBean bean21=new MsgListBean.ResultBean();
                bean21.setMessageType("混凝土标养室");
                bean21.setUnRead(0);
                bean21.setTypeID("67999333-fefe-ffff-0000-7e674e5d9193");
                list.add(bean21);

                MsgListBean.ResultBean bean22=new MsgListBean.ResultBean();
                bean22.setMessageType("混凝土同养室");
                bean22.setUnRead(0);
                bean22.setTypeID("67999333-fefe-ffff-0000-7e674e5d9197");
                list.add(bean22);

                MsgListBean.ResultBean bean23=new MsgListBean.ResultBean();
                bean23.setMessageType("混凝土试块检测");
                bean23.setUnRead(0);
                bean23.setTypeID("67999333-fefe-ffff-0000-7e674e5d9192");
                list.add(bean23);

                MsgListBean.ResultBean bean24=new MsgListBean.ResultBean();
                bean24.setMessageType("今日简报");
                bean24.setUnRead(0);
                bean24.setTypeID("67999333-fefe-ffff-0000-7e674e5d9195");
                list.add(bean24);
                break;
            case "sy":
                MsgListBean.ResultBean bean31=new MsgListBean.ResultBean();
                bean31.setMessageType("混凝土标养室");
                bean31.setUnRead(0);
                bean31.setTypeID("67999333-fefe-ffff-0000-7e674e5d9193");
                list.add(bean31);

                MsgListBean.ResultBean bean32=new MsgListBean.ResultBean();
                bean32.setMessageType("混凝土同养室");
                bean32.setUnRead(0);
                bean32.setTypeID("67999333-fefe-ffff-0000-7e674e5d9197");
                list.add(bean32);

                MsgListBean.ResultBean bean33=new MsgListBean.ResultBean();
                bean33.setMessageType("混凝土试块检测");
                bean33.setUnRead(0);
                bean33.setTypeID("67999333-fefe-ffff-0000-7e674e5d9192");
                list.add(bean33);

                MsgListBean.ResultBean bean34=new MsgListBean.ResultBean();
                bean34.setMessageType("安全巡检");
                bean34.setUnRead(0);
                bean34.setTypeID("67999333-fefe-ffff-0000-7e674e5d9194");
                list.add(bean34);

                MsgListBean.ResultBean bean35=new MsgListBean.ResultBean();
                bean35.setMessageType("今日简报");
                bean35.setUnRead(0);
                bean35.setTypeID("67999333-fefe-ffff-0000-7e674e5d9195");
                list.add(bean35);
                break;
            case "aq":
            case "jd":
                MsgListBean.ResultBean bean37=new MsgListBean.ResultBean();
                bean37.setMessageType("行为违章");
                bean37.setUnRead(1);
                bean37.setTypeID("67999333-fefe-ffff-0000-7e674e5d9189");
                list.add(bean37);

                MsgListBean.ResultBean bean38=new MsgListBean.ResultBean();
                bean38.setMessageType("故障报警");
                bean38.setUnRead(30);
                bean38.setTypeID("67999333-fefe-ffff-0000-7e674e5d9190");
                list.add(bean38);

                MsgListBean.ResultBean bean39=new MsgListBean.ResultBean();
                bean39.setMessageType("安全巡检");
                bean39.setUnRead(0);
                bean39.setTypeID("67999333-fefe-ffff-0000-7e674e5d9194");
                list.add(bean39);

                MsgListBean.ResultBean bean310=new MsgListBean.ResultBean();
                bean310.setMessageType("今日简报");
                bean310.setUnRead(0);
                bean310.setTypeID("67999333-fefe-ffff-0000-7e674e5d9195");
                list.add(bean310);
                break;
        }
        finishLoadOrRefresh();
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
    }

    class ViewHolder {

        ImageView imNoData;
        TextView tvNoData;
        LinearLayout linNoData;
        ListView mLvMsg;

        ViewHolder(View view) {
            imNoData=(ImageView) view.findViewById(R.id.im_no_data);
            tvNoData=(TextView) view.findViewById(R.id.tv_no_data);
            linNoData=(LinearLayout) view.findViewById(R.id.lin_no_data);
            mLvMsg=(ListView) view.findViewById(R.id.lv_msg);
        }

    }
}
