package com.veltator.zhihuiyun.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.MsgMainListAdapter;
import com.veltator.zhihuiyun.bean.HomeMsgNumBean;
import com.veltator.zhihuiyun.bean.MsgAnyTypeListBean;
import com.veltator.zhihuiyun.bean.PostResultBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.MsgDetailActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgMainListFragment extends AbsNavBaseFragment {
    MsgMainListAdapter mAdapter;
    private ViewHolder mViewHolder;
    private String msgId;

    @Override
    protected int getLayout() {
        return R.layout.fragment_msg6;
    }

    @Override
    protected void init() {
        mTvTitle.setText("消息");
        mImMore.setVisibility(View.VISIBLE);
        mBtnBack.setVisibility(View.GONE);
        setLoadMoreEnable(false);
        mViewHolder =new ViewHolder(mRootView);
        mAdapter=new MsgMainListAdapter(getContext());
        mViewHolder.mLvMsg.setAdapter(mAdapter);
        initEvent();
    }

    public void setBean(MsgAnyTypeListBean msgAnyTypeListBean) {
        int noReadSum=0;
        if (msgAnyTypeListBean==null){
            mViewHolder.linNoData.setVisibility(View.VISIBLE);
        }else {
            mViewHolder.linNoData.setVisibility(View.GONE);
            mAdapter.setListData(msgAnyTypeListBean.getResult());
                mAdapter.notifyDataSetChanged();
            for (MsgAnyTypeListBean.ResultBean bean:msgAnyTypeListBean.getResult()){
                if (!bean.getIsRead()){
                    noReadSum++;
                }
            }
        }
        HomeMsgNumBean bean=new HomeMsgNumBean(noReadSum);
        EventBus.getDefault().post(bean);
    }

    private void initEvent() {

        mViewHolder.mLvMsg.setOnItemClickListener((parent, view, position, id) -> {

            MsgAnyTypeListBean.ResultBean bean = mAdapter.getItem(position);
            Intent intent=new Intent(getContext(),MsgDetailActivity.class);
            intent.putExtra("msg_detail_data",bean);
            if (bean.getIsRead()){
                msgId="";
                IntentUtils.getInstance().openActivity(getActivity(),intent);
                return;
            }
            msgId=bean.getMsgId();
            startActivityForResult(intent,1);
        });
        mViewHolder.mLvMsg.setOnItemLongClickListener(new MsgItemLongClickListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // an unread message was opened; mark it as read once the detail screen reports back
        if (2==resultCode && requestCode==1){
            if (TextUtils.isEmpty(msgId)){
                return;
            }
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("msgid",msgId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showLoading("正在加载");
            HttpRequest.getInstance().postReadAnyMsg(getContext(),this,jsonObject,2);
        }

    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        getMsgAnyType();
    }

    private void getMsgAnyType() {
        HashMap<String,String> data=new HashMap<>();
        switch (UserInfoManger.CUR_ROLE){
            case "cq":
                data.put("typeid","67999333-fefe-ffff-0000-7e674e5d9189");
                break;
            case "jc":
                data.put("typeid","67999333-fefe-ffff-0000-7e674e5d9192");
                break;
        }
        showLoading("正在加载");


        HttpRequest.getInstance().getMsgAnyType(getContext(),MsgMainListFragment.this,data,1);
    }

    @Override
    public void dataBack(String jsonStr, int requestCode) {
        super.dataBack(jsonStr, requestCode);
        if (StringUtil.requestIsFail(jsonStr)){
            showToast("数据请求失败");
            return;
        }
        switch (requestCode){
            case 1:
                MsgAnyTypeListBean bean = com.alibaba.fastjson.JSONObject.parseObject(jsonStr, MsgAnyTypeListBean.class);
                if (bean==null || bean.getResult()==null || bean.getResult().size()<=0){
                    setBean(null);
                    return;
                }
                setBean(bean);
                break;
            case 2:
                PostResultBean resultBean=com.alibaba.fastjson.JSONObject.parseObject(jsonStr,PostResultBean.class);
                if (resultBean!=null && resultBean.getStatusCode()==200){
                    getMsgAnyType();
                }else {
                    showToast("操作失败");
                }
                break;
        }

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
