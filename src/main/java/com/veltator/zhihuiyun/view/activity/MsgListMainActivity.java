/*
 * Shows the messages of one type, named by the launching intent's typeid extra, in a list, and
 * lets the user open, delete or mark them read. initView reads the extras and sets the title,
 * initData attaches the adapter and sends the first list request, and a base-class refresh sends
 * it again. Each network reply comes back through dataBack with a request code: 1 fills the list,
 * and 2 is the reply to a delete or mark-read post, which reloads the list when its status is 200.
 * Opening an unread message stores its id in msgId, so the detail screen's result can post the
 * mark-read call. The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.veltator.zhihuiyun.view.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.MsgMainListAdapter;
import com.veltator.zhihuiyun.bean.MsgAnyTypeListBean;
import com.veltator.zhihuiyun.bean.MsgListBean;
import com.veltator.zhihuiyun.bean.PostResultBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.PopupWindowUtil;
import com.veltator.zhihuiyun.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgListMainActivity extends AbsNavBaseActivity {

    @BindView(R.id.im_no_data)
    ImageView imNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.lv_list)
    ListView lvList;
    private MsgMainListAdapter mAdapter;//首页消息列表
    /**
     * Callers must put the type id under this key; without it getMsgAnyType sends no request and
     * shows the no-data view.
     */
    public static final String MSG_TYPE = "typeid";//消息类型id
    public static final String MSG_NAME = "typeName";//消息名称
    private String typeId;//接收的ID消息
    private String typeName;//接收的消息名称
    /**
     * Holds the last sticky MsgListBean.ResultBean delivered to onEventData; a later event
     * replaces it.
     */
    private MsgListBean.ResultBean mDataBean;
    /**
     * Id of the unread message opened for a result, or empty when the opened message was already
     * read, in which case onActivityResult posts nothing.
     */
    private String msgId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initView() {
        // Registration delivers any sticky event straight away, so mDataBean can be set during
        // this call; it is paired with unregister in onDestroy, and registering the same object
        // twice makes EventBus throw.
        EventBus.getDefault().register(this);
        // The list request sends only typeid and no page value, so the whole list arrives in one
        // reply and load-more is turned off.
        setLoadMoreEnable(false);
        // typeId must be set before getMsgAnyType runs, otherwise the list request is skipped.
        initCurrentType();
    }

    @Override
    protected void initData() {
        // The adapter is created before the first request, so the list reply in dataBack always
        // has an adapter to fill.
        mAdapter = new MsgMainListAdapter(this);
        lvList.setAdapter(mAdapter);
        getMsgAnyType();
    }

    /**
     * 处理当前类型
     */
    private void initCurrentType() {
        typeId = getIntent().getStringExtra(MSG_TYPE);
        typeName = getIntent().getStringExtra(MSG_NAME);
        // Example: typeName "A" gives the title "A消息列表"; a missing or empty extra gives the plain
        // "消息列表".
        if (TextUtils.isEmpty(typeName)) {
            setTitle("消息列表");
        } else {
            setTitle(typeName + "消息列表");
        }
    }


    @Override
    protected void initEvent() {


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBaseRefresh() {
        super.onBaseRefresh();
        // A refresh repeats the list request with the same typeId and replaces the whole list with
        // the reply.
        getMsgAnyType();
    }

    /**
     * 接收的EventBus传递过来的数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventData(MsgListBean.ResultBean dataBean) {
        // With sticky delivery, a bean posted before this activity registered still arrives, on
        // the main thread.
        mDataBean = dataBean;
    }

    @OnItemClick(R.id.lv_list)
    public void onItemClickList(int position) {
        // The clicked position indexes the adapter's current list, which is replaced in full by
        // each list reply.
        MsgAnyTypeListBean.ResultBean resultBean = mAdapter.getItem(position);
        Intent intent = new Intent(this, MsgDetailActivity.class);
        intent.putExtra("msg_detail_data", resultBean);
        if (resultBean.getIsRead()) {//已读进入详情，不回调
            // Clearing the id stops a value left from an earlier unread open from being posted
            // when a result comes back.
            msgId = "";
            IntentUtils.getInstance().openActivity(this, intent);
        } else {//未读，回调，并刷新列表
            // Request code 1 here is the one onActivityResult checks before it posts the mark-read
            // call.
            msgId = resultBean.getMsgId();
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 接收到消息详情的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 2 for request 1 leads to the mark-read post; any other result, such as
        // RESULT_CANCELED (0), leaves the message unread on the server.
        if (resultCode == 2) {
            if (requestCode == 1) {
                // An empty id means the opened message was already read, so no request is needed.
                if (TextUtils.isEmpty(msgId)) {
                    return;
                }
                //详情回送过来，表示已经查看，设置已读接口
                JSONObject json = new JSONObject();
                try {
                    json.put("msgid", msgId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply carries request code 2, so dataBack reloads the list and the message
                // shows as read.
                HttpRequest.getInstance().postReadAnyMsg(getApplicationContext(), this, json, 2);
            }
        }

    }

    /**
     * 消息列表内长按处理
     */
    @OnItemLongClick(R.id.lv_list)
    public boolean onItemLongClickList(View view, int position) {
        // The item is read from the adapter's list at long-press time, and the lambda below keeps
        // it, so the choice acts on this message even if the list changes while the popup is open.
        MsgAnyTypeListBean.ResultBean itemInfor = mAdapter.getListData().get(position);
        // The popup is anchored to the row's v_line view; the callback compares the chosen label
        // text, and any label other than the two handled here does nothing.
        PopupWindowUtil.showMsgItemChoice(MsgListMainActivity.this, view.findViewById(R.id.v_line), choice -> {
            if (choice.equals("删除")) {
                //发送删除请求,刷新视图，并给出提示
                JSONObject json = new JSONObject();
                try {
                    json.put("msgid", itemInfor.getMsgId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showLoading("正在加载");
                // The reply comes back as request code 2; on status 200 the list is fetched again,
                // so the deleted row disappears.
                HttpRequest.getInstance().postDeleteMsg(getApplicationContext(), MsgListMainActivity.this, json, 2);
            } else if (choice.equals("已读")) {
                // Example: an unread item sends a mark-read post and, on success, a reload; an
                // item already read only shows a toast and sends nothing.
                if (!itemInfor.getIsRead()) {//未阅读，则传递参数，设置已读请求,若已读，提示
                    JSONObject json = new JSONObject();
                    try {
                        json.put("msgid", itemInfor.getMsgId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showLoading("正在加载");
                    HttpRequest.getInstance().postReadAnyMsg(getApplicationContext(), MsgListMainActivity.this, json, 2);
                } else {
                    showToast("已读");
                }
            }

        });
        // Returning true consumes the long press, so the plain item click does not also open the
        // detail screen.
        return true;
    }

    //首页的任意消息列表请求
    private void getMsgAnyType() {
        // Without a type id the no-data view stays visible and the existing list is left as it
        // was.
        if (TextUtils.isEmpty(typeId)) {
            linNoData.setVisibility(View.VISIBLE);
            showToast("未传入类型ID");
            return;
        }
        HashMap<String, String> parmaMap = new HashMap<>();
        // typeid is the only parameter; the reply is routed to case 1 of dataBack.
        parmaMap.put("typeid", typeId);
        showLoading("正在加载");
        HttpRequest.getInstance().getMsgAnyType(getApplicationContext(), this, parmaMap, 1);
    }

    @Override
    public void dataBack(String data, int requestCode) {
        super.dataBack(data, requestCode);
        // A failed reply only shows a toast, so the list on screen keeps its previous contents.
        if (StringUtil.requestIsFail(data)) {
            showToast("数据请求失败");
            return;
        }
        switch (requestCode) {
            // Request code 1 is the list load. A null body or an empty result shows the no-data
            // view and clears the adapter contents.
            case 1:
                MsgAnyTypeListBean msgAnyTypeListBean = com.alibaba.fastjson.JSONObject.parseObject(data, MsgAnyTypeListBean.class);
                if (msgAnyTypeListBean != null && msgAnyTypeListBean.getResult() != null && msgAnyTypeListBean.getResult().size() > 0) {
                    linNoData.setVisibility(View.GONE);
                    mAdapter.setListData(msgAnyTypeListBean.getResult());
                    mAdapter.notifyDataSetChanged();
                } else {
                    linNoData.setVisibility(View.VISIBLE);
                    mAdapter.setListData(new ArrayList<MsgAnyTypeListBean.ResultBean>());
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                //删除，已读返回
                PostResultBean postResultBean = com.alibaba.fastjson.JSONObject.parseObject(data, PostResultBean.class);
                // Status 200 is the only success value; a null parse or any other status shows
                // "操作失败" and leaves the list unchanged until the next refresh.
                if (postResultBean != null && postResultBean.getStatusCode() == 200) {
                    getMsgAnyType();
                } else {
                    showToast("操作失败");
                }
                break;
            // Other request codes are ignored.
            default:
                break;
        }
    }

    private void getData() {
        ArrayList<MsgAnyTypeListBean.ResultBean> dataList = new ArrayList<>();

        switch (mDataBean.getTypeID()) {
            case "67999333-fefe-ffff-0000-7e674e5d9189":
            case "67999333-fefe-ffff-0000-7e674e5d9190":
                MsgAnyTypeListBean.ResultBean resultBean1 = new MsgAnyTypeListBean.ResultBean();
                resultBean1.setIsRead(false);
                resultBean1.setTitle("远程限位违章");
                resultBean1.setPreview("川AL-T-1703-19239(#01)");
                resultBean1.setPublisTime("15:30");
                resultBean1.setMsgId("1");
                dataList.add(resultBean1);
                MsgAnyTypeListBean.ResultBean resultBean2 = new MsgAnyTypeListBean.ResultBean();
                resultBean2.setIsRead(true);
                resultBean2.setTitle("远程限位违章");
                resultBean2.setPreview("川AL-T-1703-19239(#02)");
                resultBean2.setPublisTime("2018/08/20");
                resultBean2.setMsgId("2");
                dataList.add(resultBean2);
                break;
            case "67999333-fefe-ffff-0000-7e674e5d9193":
                MsgAnyTypeListBean.ResultBean resultBean21 = new MsgAnyTypeListBean.ResultBean();
                resultBean21.setIsRead(true);
                resultBean21.setTitle("试块移动");
                resultBean21.setPreview("试块入架位置A103");
                resultBean21.setPublisTime("15:30");
                resultBean21.setMsgId("3");
                dataList.add(resultBean21);
                MsgAnyTypeListBean.ResultBean resultBean210 = new MsgAnyTypeListBean.ResultBean();
                resultBean210.setIsRead(true);
                resultBean210.setTitle("接近临期试块");
                resultBean210.setPreview("距离龄期还有3天");
                resultBean210.setPublisTime("2018/08/20");
                resultBean210.setMsgId("4");
                dataList.add(resultBean210);
                MsgAnyTypeListBean.ResultBean resultBean211 = new MsgAnyTypeListBean.ResultBean();
                resultBean211.setIsRead(true);
                resultBean211.setTitle("标养室温度异常");
                resultBean211.setPreview("当前温度28℃");
                resultBean211.setPublisTime("2018/08/20");
                resultBean211.setMsgId("5");
                dataList.add(resultBean211);
                MsgAnyTypeListBean.ResultBean resultBean212 = new MsgAnyTypeListBean.ResultBean();
                resultBean212.setIsRead(true);
                resultBean212.setTitle("标养室湿度异常");
                resultBean212.setPreview("当前湿度60%");
                resultBean212.setPublisTime("2018/08/20");
                resultBean212.setMsgId("6");
                dataList.add(resultBean212);
                break;
            case "67999333-fefe-ffff-0000-7e674e5d9197":
                MsgAnyTypeListBean.ResultBean resultBean310 = new MsgAnyTypeListBean.ResultBean();
                resultBean310.setIsRead(true);
                resultBean310.setTitle("试块移动");
                resultBean310.setPreview("试块入架位置A103");
                resultBean310.setPublisTime("15:30");
                resultBean310.setMsgId("7");
                dataList.add(resultBean310);
                MsgAnyTypeListBean.ResultBean resultBean311 = new MsgAnyTypeListBean.ResultBean();
                resultBean311.setIsRead(true);
                resultBean311.setTitle("接近临期试块");
                resultBean311.setPreview("距离龄期还有3天");
                resultBean311.setPublisTime("2018/08/20");
                resultBean311.setMsgId("8");
                dataList.add(resultBean311);
                MsgAnyTypeListBean.ResultBean resultBean312 = new MsgAnyTypeListBean.ResultBean();
                resultBean312.setIsRead(true);
                resultBean312.setTitle("同样架(NO.1)异常开启");
                resultBean312.setPreview("未通过扫码授权开启");
                resultBean312.setPublisTime("2018/08/20");
                resultBean312.setMsgId("9");
                dataList.add(resultBean312);
                MsgAnyTypeListBean.ResultBean resultBean313 = new MsgAnyTypeListBean.ResultBean();
                resultBean313.setIsRead(true);
                resultBean313.setTitle("同样架(NO.1)异常开启");
                resultBean313.setPreview("未通过扫码授权开启");
                resultBean313.setPublisTime("2018/08/12");
                resultBean313.setMsgId("10");
                dataList.add(resultBean313);
                break;
            case "67999333-fefe-ffff-0000-7e674e5d9192":
                MsgAnyTypeListBean.ResultBean resultBean410 = new MsgAnyTypeListBean.ResultBean();
                resultBean410.setIsRead(true);
                resultBean410.setTitle("待检测");
                resultBean410.setPreview("31块试块送往检测单位");
                resultBean410.setPublisTime("15:30");
                resultBean410.setMsgId("11");
                dataList.add(resultBean410);
                MsgAnyTypeListBean.ResultBean resultBean411 = new MsgAnyTypeListBean.ResultBean();
                resultBean411.setIsRead(true);
                resultBean411.setTitle("已检测");
                resultBean411.setPreview("28块试块已生成委托单");
                resultBean411.setPublisTime("2018/08/20");
                resultBean411.setMsgId("12");
                dataList.add(resultBean411);
                break;
            case "67999333-fefe-ffff-0000-7e674e5d9194":
                MsgAnyTypeListBean.ResultBean resultBean510 = new MsgAnyTypeListBean.ResultBean();
                resultBean510.setIsRead(true);
                resultBean510.setTitle("待整改");
                resultBean510.setPreview("安装现场材料摆放杂乱，需要及时清理");
                resultBean510.setPublisTime("15:30");
                resultBean510.setMsgId("13");
                dataList.add(resultBean510);
                MsgAnyTypeListBean.ResultBean resultBean511 = new MsgAnyTypeListBean.ResultBean();
                resultBean511.setIsRead(true);
                resultBean511.setTitle("已整改");
                resultBean511.setPreview("整改完成");
                resultBean511.setPublisTime("2018/08/20");
                resultBean511.setMsgId("14");
                dataList.add(resultBean511);
                MsgAnyTypeListBean.ResultBean resultBean512 = new MsgAnyTypeListBean.ResultBean();
                resultBean512.setIsRead(true);
                resultBean512.setTitle("逾期未整改");
                resultBean512.setPreview("逾期两天");
                resultBean512.setPublisTime("2018/08/20");
                resultBean512.setMsgId("15");
                dataList.add(resultBean512);
                MsgAnyTypeListBean.ResultBean resultBean513 = new MsgAnyTypeListBean.ResultBean();
                resultBean513.setIsRead(true);
                resultBean513.setTitle("待签收");
                resultBean513.setPreview("班组已完成整改");
                resultBean513.setPublisTime("2018/08/20");
                resultBean513.setMsgId("16");
                dataList.add(resultBean513);
                break;
            default:
                break;
        }

        finishLoadOrRefresh();
        mAdapter.setListData(dataList);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initView; without it EventBus would
        // keep a reference to the destroyed activity and deliver events to it.
        EventBus.getDefault().unregister(this);
    }
}
