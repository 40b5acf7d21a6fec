package com.veltator.zhihuiyun.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.MsgMainDetailAdapter;
import com.veltator.zhihuiyun.bean.MsgAnyTypeListBean;
import com.veltator.zhihuiyun.bean.MsgDetailBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;
import com.veltator.zhihuiyun.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one message's detail as a list of label/value rows, built from the JSON in the content of
 * the bean passed in the intent.
 */
public class MsgDetailActivity extends AbsNavBaseActivity {
    public static final String DATA = "msg_detail_data";
    @BindView(R.id.lv_msg_detail)
    ListView lvMsgDetail;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.im_no_data)
    ImageView imNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private MsgAnyTypeListBean.ResultBean mCurDataBean;
    private MsgMainDetailAdapter mAdapter;

    @Override
    protected void initView() {
        setLoadMoreEnable(false);
        setRefreshEnable(false);
        setTitle("消息内容");
        mAdapter = new MsgMainDetailAdapter(this);
        lvMsgDetail.setAdapter(mAdapter);
        tvNoData.setText("未获取到消息详情");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The extra is null when the caller did not put DATA, so both branches below must leave a
        // usable screen.
        mCurDataBean = (MsgAnyTypeListBean.ResultBean) getIntent().getParcelableExtra(DATA);
        if (mCurDataBean != null) {
            linNoData.setVisibility(View.GONE);
            // The publish time is shown in the header as year/month/day hour:minute, separate from
            // the rows.
            tvTime.setText(DateUtil.stringToDate(mCurDataBean.getPublisTime(),"yyyy/MM/dd HH:mm",false));
            showData(mCurDataBean);
        } else {
            linNoData.setVisibility(View.VISIBLE);
        }
    }

    private void showData(MsgAnyTypeListBean.ResultBean bean) {
        // Result code 2 is set before the content is checked, so the caller gets it even when the
        // content is empty or not JSON.
        setResult(2);
        // The empty check runs first so isJson is never asked about an empty content string.
        if (!TextUtils.isEmpty(bean.getContent())&&StringUtil.isJson(bean.getContent())) {
            // A LinkedHashMap keeps the keys in the order returned, so the rows appear in that
            // same order.
            LinkedHashMap<String, String> map = StringUtil.getJsonMap(bean.getContent());
            List<MsgDetailBean> list = new ArrayList<>();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                MsgDetailBean detailBean = new MsgDetailBean();
                switch (entry.getKey()) {
                    case "typename":
                        detailBean.setShowLine(true);
                        // This row's label comes from the message's own type rather than from the
                        // key, and the line under it separates it from the rows that follow.
                        detailBean.setName(FieldTranslateUtils.getMsgType(mCurDataBean.getMsgType()));
                        detailBean.setDesc(entry.getValue());
                        break;
                    case "blocknum":
                        detailBean.setName(FieldTranslateUtils.getMsg(entry.getKey()));
                        detailBean.setDesc(entry.getValue());
                        detailBean.setTextColor(getResources().getColor(R.color.blue));
                        break;

                    case "ageday":
                        //该消息类型直接显示龄期到期日期
                        if (bean.getMsgType().toLowerCase().equals("67999333-fefe-ffff-0000-7e674e5d9192")) {
                            detailBean.setName("龄期到期");
                            detailBean.setDesc(DateUtil.stringToDate(entry.getValue(), "yyyy/MM/dd", false));
                        } else {
                            detailBean.setName("距离龄期");
                            // The arithmetic below treats this as seconds until the date. Zero or
                            // less means the date is reached.
                            long time = DateUtil.getTimeToNow(entry.getValue());
                            if (time <= 0) {
                                // Red marks both the expired case and the case of less than a day
                                // left.
                                detailBean.setTextColor(0xffff0000);
                                detailBean.setDesc("已到期");
                            } else if (time < 24 * 60 * 60) {
                                detailBean.setTextColor(0xffff0000);
                                // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds,
                                // shown as "1:2:5". Parts are not zero-padded.
                                int hour = (int) (time / 3600);
                                int minute = (int) ((time % 3600) / 60);
                                int second = (int) ((time % 3600) % 60);
                                detailBean.setDesc("还有" + hour + ":" + minute + ":" + second + "到期");
                            } else {
                                // Whole days are rounded up only when more than 60 seconds are
                                // left over. 90061 seconds (1 day plus 61 s) shows 2 days, while
                                // 86430 seconds shows 1 day.
                                int day = (int) (time / (24 * 60 * 60));
                                if (time % (24 * 60 * 60) > 60) {
                                    day = day + 1;
                                }
                                detailBean.setDesc("还有" + day + "天");
                            }
                        }

                        break;

                    default:
                        detailBean.setName(FieldTranslateUtils.getMsg(entry.getKey()));
                        // These keys carry a date only, and recttime below also keeps hour and
                        // minute. All other values are shown as given.
                        if (entry.getKey().equals("entrytime") || entry.getKey().equals("transfertime") || entry.getKey().equals("detectiontime")) {
                            detailBean.setDesc(DateUtil.stringToDate(entry.getValue(), "yyyy/MM/dd", false));
                        } else if (entry.getKey().equals("recttime")) {
                            detailBean.setDesc(DateUtil.stringToDate(entry.getValue(), "yyyy/MM/dd HH:mm", false));
                        } else {
                            detailBean.setDesc(entry.getValue());
                        }

                        break;

                }
                // Every key adds a row, including keys no case above knows about, which take their
                // label from FieldTranslateUtils.
                list.add(detailBean);
            }
            // The adapter gets the whole new list, and the notify call is needed to redraw the
            // ListView.
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();
        } else {
            // Content that is missing or not JSON only shows the no-data view. The adapter keeps
            // whatever rows it had.
            linNoData.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        // The read request is sent only for unread messages, with request code 2 to tell its reply
        // apart. If putting msgid fails, the error is only printed and the request still goes out.
        if (!mCurDataBean.getIsRead()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("msgid", mCurDataBean.getMsgId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpRequest.getInstance().postReadAnyMsg(getApplicationContext(), this, jsonObject, 2);
        }
    }

    /**
     * Builds fixed rows chosen by message id. Only the title, preview and publish time come from
     * the bean, and every other value is literal text. Ids not listed get a type row and a content
     * row.
     */
    private void getData2() {
        List<MsgDetailBean> list = new ArrayList<>();
        MsgDetailBean bean3 = null;
        // A null message id would throw here, because switching on a String calls its hashCode.
        switch (mCurDataBean.getMsgId()) {
            case "1":
            case "2":
                MsgDetailBean bean = new MsgDetailBean();
                bean.setName("违章类型");
                bean.setDesc(mCurDataBean.getTitle());
                bean.setShowLine(true);
                list.add(bean);
                MsgDetailBean bean2 = new MsgDetailBean();
                bean2.setName("违章阈值");
                bean2.setDesc("4m");
                list.add(bean2);
                bean3 = new MsgDetailBean();
                bean3.setName("产权备案");
                bean3.setDesc(mCurDataBean.getPreview());
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("现场编号");
                bean3.setDesc("#1");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("项目名称");
                bean3.setDesc("示例市示例区示例路项目");
                list.add(bean3);
                break;
            case "3":
                bean3 = new MsgDetailBean();
                bean3.setName("消息类型");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("试块入架位置");
                bean3.setDesc("A103");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("移动时间");
                bean3.setDesc(mCurDataBean.getPublisTime());
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("试块样品名称");
                bean3.setDesc("混凝土抗折");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("养护天上");
                bean3.setDesc("22天");
                list.add(bean3);
                break;
            case "4":
                bean3 = new MsgDetailBean();
                bean3.setName("消息类型");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("入架时间");
                bean3.setDesc(mCurDataBean.getPublisTime());
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("距离龄期");
                bean3.setDesc("还有3天");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("试块样品名称");
                bean3.setDesc("混凝土抗折");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("试块数量");
                bean3.setDesc("30块");
                bean3.setTextColor(getResources().getColor(R.color.blue));
                list.add(bean3);
                break;
            case "5":
                bean3 = new MsgDetailBean();
                bean3.setName("消息类型");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("温度异常");
                bean3.setDesc("28℃");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("标准温度");
                bean3.setDesc("20℃+-2");
                list.add(bean3);
                break;
            case "6":
                bean3 = new MsgDetailBean();
                bean3.setName("消息类型");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("当前湿度");
                bean3.setDesc("60%");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("标准湿度");
                bean3.setDesc(">95%");
                list.add(bean3);
                break;
            case "7":
                bean3 = new MsgDetailBean();
                bean3.setName("消息类型");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("试块入架位置");
                bean3.setDesc("A103");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("移动时间");
                bean3.setDesc(mCurDataBean.getPublisTime());
                list.add(bean3);
                bean3.setName("试块样品名称");
                bean3.setDesc("混凝土抗折");
                list.add(bean3);
                bean3.setName("养护天数");
                bean3.setDesc("22天");
                list.add(bean3);
                break;
            case "8":
                bean3 = new MsgDetailBean();
                bean3.setName("消息类型");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("入架时间");
                bean3.setDesc(mCurDataBean.getPublisTime());
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("距离龄期");
                bean3.setDesc("还有3天");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("试块样品名称");
                bean3.setDesc("混凝土抗折");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("试块数量");
                bean3.setDesc("30块");
                bean3.setTextColor(getResources().getColor(R.color.blue));
                list.add(bean3);
                break;
            case "9":
            case "10":
                bean3 = new MsgDetailBean();
                bean3.setName("消息类型");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("检测情况");
                bean3.setDesc(mCurDataBean.getPreview());
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("同样架编号");
                bean3.setDesc("NO.1");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("同样架位置");
                bean3.setDesc("B区大门右侧");
                list.add(bean3);
                break;
            case "11":
                bean3 = new MsgDetailBean();
                bean3.setName("消息类型");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("入架时间");
                bean3.setDesc(mCurDataBean.getPublisTime());
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("龄期到期");
                bean3.setDesc("2018/8/25");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("养护天数");
                bean3.setDesc("28天");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("试块样品名称");
                bean3.setDesc("混凝土抗折");
                list.add(bean3);

                bean3 = new MsgDetailBean();
                bean3.setName("试块数量");
                bean3.setDesc("22块");
                bean3.setTextColor(getResources().getColor(R.color.blue));
                list.add(bean3);

                bean3 = new MsgDetailBean();
                bean3.setName("项目名称");
                bean3.setDesc("示例市示例区示例路项目");
                list.add(bean3);
                break;
            case "12":
                bean3 = new MsgDetailBean();
                bean3.setName("消息类型");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("检测时间");
                bean3.setDesc(mCurDataBean.getPublisTime());
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("试块样品名称");
                bean3.setDesc("混凝土抗折");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("试块数量");
                bean3.setDesc("22块");
                bean3.setTextColor(getResources().getColor(R.color.blue));
                list.add(bean3);
                break;
            case "13":
                bean3 = new MsgDetailBean();
                bean3.setName("状态");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("整改内容");
                bean3.setDesc(mCurDataBean.getPreview());
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("整改地址");
                bean3.setDesc("大门口右侧放摩托车的地方");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("限整改时间");
                bean3.setDesc("2018/05/21 19:30");
                list.add(bean3);
                break;
            case "14":
                bean3 = new MsgDetailBean();
                bean3.setName("状态");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("整改人");
                bean3.setDesc("安全员-赵明，班组-孙强");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("整改内容");
                bean3.setDesc("安装现场材料摆放杂乱，需要及时清理");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("整改地址");
                bean3.setDesc("大门口右侧放摩托车的地方");
                list.add(bean3);
                break;
            case "15":
                bean3 = new MsgDetailBean();
                bean3.setName("状态");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("整改内容");
                bean3.setDesc(mCurDataBean.getPreview());
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("整改地址");
                bean3.setDesc("大门口右侧放摩托车的地方");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("限整改时间");
                bean3.setDesc("2018/05/21 19:30");
                list.add(bean3);
                break;
            case "16":
                bean3 = new MsgDetailBean();
                bean3.setName("状态");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("整改人");
                bean3.setDesc("安全员-赵明，班组-孙强");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("整改内容");
                bean3.setDesc("安装现场材料摆放杂乱，需要及时清理");
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("整改地址");
                bean3.setDesc("大门口右侧放摩托车的地方");
                list.add(bean3);
                break;
            default:
                bean3 = new MsgDetailBean();
                bean3.setName("消息类型");
                bean3.setDesc(mCurDataBean.getTitle());
                bean3.setShowLine(true);
                list.add(bean3);
                bean3 = new MsgDetailBean();
                bean3.setName("消息内容");
                bean3.setDesc(mCurDataBean.getPreview());
                list.add(bean3);
                break;
        }

        // This replaces the adapter's rows the same way showData does.
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        // This layout must contain every view bound above, or the binding fails.
        return R.layout.activity_msg_check_detal;
    }

}
