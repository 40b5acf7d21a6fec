/*
 * Shows and edits the user's push-notification subscriptions, split into a real-time group and a
 * scheduled group. On start and on each refresh, getMsgSet sends request 1. dataBack parses the
 * reply into mCurDataBean, and setShowMySet flattens it into rows for the two adapters. The user
 * toggles rows in the adapters; on confirm, the rows' subscribed flags are copied back into
 * mCurDataBean, which is then posted whole as JSON under request 2. A successful post shows a
 * dialog and finishes the screen, first opening MainActivity when state says the screen came from
 * login.
 */
package com.veltator.zhihuiyun.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.PushAtTimeAdapter;
import com.veltator.zhihuiyun.adapter.PushRealTimeAdapter;
import com.veltator.zhihuiyun.bean.MsgSetBean;
import com.veltator.zhihuiyun.bean.MsgSetBean2;
import com.veltator.zhihuiyun.bean.PostResultBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.views.NotScrollGridView;
import com.veltator.zhihuiyun.view.views.NotScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息推送设置
 */
public class PushActivity extends AbsNavBaseActivity {
    @BindView(R.id.im_push_realtime)
    ImageButton imPushRealtime;
    @BindView(R.id.list_push_realtime)
    NotScrollGridView listPushRealtime;
    @BindView(R.id.im_push_attime)
    ImageButton imPushAttime;
    @BindView(R.id.list_push_attime)
    NotScrollListView listPushAttime;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.login_success)
    TextView loginSuccess;
    private PushRealTimeAdapter adapter_realTime;
    private PushAtTimeAdapter adapter_atTime;
    /**
     * Last result parsed from request 1. Confirm edits its item flags in place and serializes it,
     * so a save can only be sent after a load has succeeded.
     */
    private MsgSetBean.ResultBean mCurDataBean;

    /**
     * 0 is also the default when the extra is missing. It decides both the header layout in
     * initView and where a successful save leads.
     */
    private int state = 0;//0登录设置 1主界面设置
    public static final String IS_SETING = "is_msg_setting";

    @Override
    protected int getLayout() {
        return R.layout.activity_push;
    }

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        setTitle("推送设置");
        state = getIntent().getIntExtra(IS_SETING, 0);
        if (state == 0) {//登录界面跳来的
            mRlTitleLay.setVisibility(View.GONE);
            loginSuccess.setVisibility(View.VISIBLE);
        } else {
            mRlTitleLay.setVisibility(View.VISIBLE);
            loginSuccess.setVisibility(View.GONE);
        }
        // Both sections start expanded. These selected states are what the header click handlers
        // flip.
        imPushAttime.setSelected(true);
        imPushRealtime.setSelected(true);
    }

    @Override
    public void onBaseRefresh() {
        // A pull-to-refresh reloads the settings from the server, replacing mCurDataBean and the
        // adapter rows.
        super.onBaseRefresh();
        getMsgSet();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The adapters are created before getMsgSet runs, so the reply handled in dataBack always
        // has adapters to fill.
        adapter_realTime = new PushRealTimeAdapter(this, R.layout.item_push_realtime);
        listPushRealtime.setAdapter(adapter_realTime);

        adapter_atTime = new PushAtTimeAdapter(this, R.layout.item_push_attime);
        listPushAttime.setAdapter(adapter_atTime);

        getMsgSet();
    }

    @OnClick(R.id.im_push_realtime)
    public void onImPushRealTimeClicked() {
        // Flips the header's selected state and shows the grid only when selected. The adapter's
        // rows are untouched, so the flags of hidden rows are still sent on confirm.
        Boolean isRealTimeClick = !imPushRealtime.isSelected();
        imPushRealtime.setSelected(isRealTimeClick);
        if (isRealTimeClick) {
            listPushRealtime.setVisibility(View.VISIBLE);
            adapter_realTime.areAllItemsEnabled();
        } else {
            listPushRealtime.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.im_push_attime)
    public void onImPushAtTimeClicked() {
        // Same toggle for the scheduled list, which is also only hidden, not cleared.
        Boolean isAtTimeClick = !imPushAttime.isSelected();
        imPushAttime.setSelected(isAtTimeClick);
        if (isAtTimeClick) {
            listPushAttime.setVisibility(View.VISIBLE);
        } else {
            listPushAttime.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button_confirm)
    public void onButtonConfirmClicked() {
        // Without a loaded result, or with either group list null, there is nothing to write the
        // flags into, so nothing is posted.
        if (mCurDataBean == null || mCurDataBean.getRealTimeSubscribes() == null || mCurDataBean.getRegularSubscribes() == null) {
            showToast("未获取到设置参数");
            return;
        }
//                实时
        ArrayList<MsgSetBean2> listData = adapter_realTime.getListData();
//                将接口返回数据通过适配器数据重新赋值给返回的bean
        for (MsgSetBean.ResultBean.RealTimeSubscribesBean bean : mCurDataBean.getRealTimeSubscribes()) {
            for (MsgSetBean2 bean2 : listData) {
                if (bean2.getBusiness().equals(bean.getBusiness())) {
                    for (MsgSetBean.ResultBean.RealTimeSubscribesBean.ItemsBean item : bean.getItems()) {
                        if (item.getTypeID().equals(bean2.getTypeID())) {
                            item.setIsSubscribed(bean2.isSubscribed());
                        }
                    }
                }
            }
        }

//                定时
        ArrayList<MsgSetBean2> listData_atTime = adapter_atTime.getListData();
//                将接口返回数据通过适配器数据重新赋值给返回的bean
        for (MsgSetBean.ResultBean.RegularSubscribesBean bean : mCurDataBean.getRegularSubscribes()) {
            for (MsgSetBean2 bean2 : listData_atTime) {
                if (bean2.getBusiness().equals(bean.getBusiness())) {
                    for (MsgSetBean.ResultBean.RegularSubscribesBean.ItemsBeanX item : bean.getItems()) {
                        if (item.getTypeID().equals(bean2.getTypeID())) {
                            item.setIsSubscribed(bean2.isSubscribed());
                        }
                    }
                }
            }
        }

//                post
        showLoading("正在提交设置");
        // Request code 2 routes the reply to the save branch of dataBack.
        HttpRequest.getInstance().postMsgSet(getApplicationContext(), this, JSONObject.toJSONString(mCurDataBean), 2);
    }

    private void getMsgSet() {
        HashMap<String, String> map = new HashMap<>();
        showLoading("正在加载");
        // The parameter map is sent empty. Request code 1 routes the reply to the load branch of
        // dataBack.
        HttpRequest.getInstance().getMsgSet(getApplicationContext(), this, map, 1);
    }

    @Override
    public void dataBack(String s, int falg) {
        super.dataBack(s, falg);
        // This check runs before the switch, so a failed reply to either request only shows a
        // toast and leaves mCurDataBean and the adapters unchanged.
        if (StringUtil.requestIsFail(s)) {
            showToast("数据请求失败");
            return;
        }
        switch (falg) {
            case 1:
                MsgSetBean msgSetBean = JSONObject.parseObject(s, MsgSetBean.class);
                // A reply without a result object shows a toast and keeps any earlier
                // mCurDataBean.
                if (msgSetBean != null && msgSetBean.getResult() != null) {
                    mCurDataBean = msgSetBean.getResult();
                    setShowMySet(mCurDataBean);
                } else {
                    showToast("没有获取到数据");
                }
                break;
            case 2:
                PostResultBean postResultBean = JSONObject.parseObject(s, PostResultBean.class);
                // Success needs a parsed body with statusCode 200. Anything else shows the failure
                // dialog and keeps the screen open, so confirm can be pressed again.
                if (postResultBean != null && postResultBean.getStatusCode() == 200) {
                    PushActivity activity = this;
                    // The callback given to the dialog opens MainActivity only when state is 0,
                    // and finishes this screen in both cases.
                    DialogUtils.delayDialog(PushActivity.this, "设置成功", dialog -> {
                        if (activity.state == 0) {
                            IntentUtils.getInstance().openActivity(activity, MainActivity.class);
                        }
                        finish();
                    });
                } else {
                    DialogUtils.delayDialog(PushActivity.this, "设置失败");
                }
                break;
        }
    }

    /**
     * Flattens each group's items into one MsgSetBean2 row per item, tagged with the group's
     * business; two groups of 3 and 2 items give 5 rows. A null or empty group list leaves that
     * adapter's previous rows in place. Both headers are marked selected again, but list
     * visibility is not changed here.
     */
    private void setShowMySet(MsgSetBean.ResultBean resultBean) {
//                实时
        imPushRealtime.setSelected(true);
        if (resultBean.getRealTimeSubscribes() != null) {
            if (resultBean.getRealTimeSubscribes().size() > 0) {
                List<MsgSetBean2> data = new ArrayList<>();
                for (MsgSetBean.ResultBean.RealTimeSubscribesBean bean : resultBean.getRealTimeSubscribes()) {
                    for (MsgSetBean.ResultBean.RealTimeSubscribesBean.ItemsBean bean1 : bean.getItems()) {
                        MsgSetBean2 bean2 = new MsgSetBean2();
                        bean2.setBusiness(bean.getBusiness());
                        bean2.setSubscribed(bean1.isIsSubscribed());
                        bean2.setTypeID(bean1.getTypeID());
                        bean2.setTypeName(bean1.getTypeName());
                        bean2.setDesc(bean1.getDescrption());
                        data.add(bean2);
                    }
                }
                adapter_realTime.setListData(data);
                adapter_realTime.notifyDataSetChanged();
            }
        }


//                定时
        imPushAttime.setSelected(true);
        if (resultBean.getRegularSubscribes() != null) {
            if (resultBean.getRegularSubscribes().size() > 0) {
                List<MsgSetBean2> data = new ArrayList<>();
                for (MsgSetBean.ResultBean.RegularSubscribesBean bean : resultBean.getRegularSubscribes()) {
                    for (MsgSetBean.ResultBean.RegularSubscribesBean.ItemsBeanX bean1 : bean.getItems()) {
                        MsgSetBean2 bean2 = new MsgSetBean2();
                        bean2.setBusiness(bean.getBusiness());
                        bean2.setSubscribed(bean1.isIsSubscribed());
                        bean2.setTypeID(bean1.getTypeID());
                        bean2.setTypeName(bean1.getTypeName());
                        bean2.setDesc(bean1.getDescrption());
                        data.add(bean2);
                    }
                }
                adapter_atTime.setListData(data);
                adapter_atTime.notifyDataSetChanged();
            }
        }
    }
}
