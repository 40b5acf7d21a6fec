/*
 * Shows a fixed list of question-and-answer entries above a feedback input box. initView fills the
 * adapter from getData. A tapped entry is posted as a sticky EventBus event before
 * SuggestionDetailActivity opens, so that screen can read it once it registers. The input box
 * shows a left icon only while it is unfocused and empty, and the keyboard is closed on pause, on
 * touches the activity handles, and after the send dialog.
 */
package com.veltator.zhihuiyun.view.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.SuggestAndHelpAdapter;
import com.veltator.zhihuiyun.bean.SuggestAndHelpBean;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.KeyboardBug;
import com.veltator.zhihuiyun.util.KeyboardUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SuggestionActivity extends AbsNavBaseActivity {
    @BindView(R.id.lv_suggestion)
    ListView lvSuggestion;
    @BindView(R.id.edt_suggest)
    EditText edtSuggest;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Created in initView and holds the list built by getData; onItemClickSuggest reads entries
     * back from it by position.
     */
    private SuggestAndHelpAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initView() {
        KeyboardBug.assistActivity(this);
        setLoadMoreEnable(false);
        setRefreshEnable(false);
        setTitle("帮助反馈");
        mAdapter = new SuggestAndHelpAdapter(this);
        // The list is fixed data built in memory with no network request, which matches refresh
        // and load-more being switched off above.
        mAdapter.setListData(getData());
        lvSuggestion.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        // Focus toggles the hint icon: gaining focus removes all four compound drawables, and
        // losing focus puts the edit icon back on the left only when the box is still empty.
        edtSuggest.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edtSuggest.setCompoundDrawables(null, null, null, null);  //将上下左右都设置为null
            } else { //失去焦点
                if (edtSuggest.getText().toString().length() == 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.edit);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are sized to the drawable's minimum width and height.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    edtSuggest.setCompoundDrawables(drawable, null, null, null);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnItemClick(R.id.lv_suggestion)
    public void onItemClickSuggest(int position) {
        SuggestAndHelpBean item = mAdapter.getItem(position);
        // Sticky posting keeps the bean held by EventBus after this call, so the detail screen
        // still receives it when it registers later; a plain post would find no subscriber yet.
        EventBus.getDefault().postSticky(item);
        IntentUtils.getInstance().openActivity(this, SuggestionDetailActivity.class);
    }

    @OnClick(R.id.tv_send)
    public void onClickSend() {
        // Whitespace-only input counts as empty: trim() turns "   " into "", so the toast is shown
        // instead of the dialog.
        if (!TextUtils.isEmpty(edtSuggest.getText().toString().trim())) {
            // The callback clears the box before dropping focus, so the focus listener sees empty
            // text and restores the icon; it then hides the keyboard.
            DialogUtils.delayDialog(SuggestionActivity.this,
                    "发送成功", dialogInterface -> {
                        edtSuggest.setText("");
                        edtSuggest.clearFocus();
                        KeyboardUtils.closekeyboard(edtSuggest, this);
                    });
        } else {
            showToast("请输入反馈内容");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard whenever the screen leaves the foreground, for example when an entry
        // opens the detail screen.
        KeyboardUtils.closekeyboard(edtSuggest, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent only receives touches that no child view consumed, so tapping empty space
        // closes the keyboard; returning the super result leaves normal handling unchanged.
        KeyboardUtils.closekeyboard(edtSuggest, this);
        return super.onTouchEvent(event);
    }

    /**
     * Builds five fixed entries, each with a question in name and its answer in desc; the order
     * here is the order shown in the list and the position onItemClickSuggest uses.
     */
    private ArrayList<SuggestAndHelpBean> getData() {
        ArrayList<SuggestAndHelpBean> list = new ArrayList<>();
        SuggestAndHelpBean suggestAndHelpBean = new SuggestAndHelpBean();
        suggestAndHelpBean.setName("Q:力筑APP是做什么的呢？");
        suggestAndHelpBean.setDesc("A:力筑APP是一款助力建筑行业的工程管理软件，包含项目实时3D图、设备管理、人员管理、工程进度、整改通知等内容。在线协同办公，助力建筑人更好的监督工程全过程，确保生产安全，随时随地掌握实时动态。");
        list.add(suggestAndHelpBean);
        SuggestAndHelpBean suggestAndHelpBean1 = new SuggestAndHelpBean();
        suggestAndHelpBean1.setName("Q:力筑APP的登录账号和密码？");
        suggestAndHelpBean1.setDesc("A:同力筑pc客户端的登录账号和密码");
        list.add(suggestAndHelpBean1);
        SuggestAndHelpBean suggestAndHelpBean2 = new SuggestAndHelpBean();
        suggestAndHelpBean2.setName("Q:如何开启/关闭信息推送通知？");
        suggestAndHelpBean2.setDesc("A:一、首先在手机设置里开启【“力筑APP”通知】→登录成功后，在推送设置界面选择需要推送的消息→点击【确认设置】即可完成开启/关闭信息推送。\n" +
                "二、在消息界面，点击右上角【…】→点击【推送设置】→选择推送信息类别→点击【确认设置】即可完成开启/关闭信息推送。");
        list.add(suggestAndHelpBean2);
        SuggestAndHelpBean suggestAndHelpBean3 = new SuggestAndHelpBean();
        suggestAndHelpBean3.setName("Q:待检测行列的试块需满足什么条件？");
        suggestAndHelpBean3.setDesc("A:一、标准养护下的试块，龄期到达28天，自动进入待检测行列；\n" +
                "二、同条件养护下的试块，需累计温度达到600℃或到达用户设定的龄期，自动进入待检测行列。\n");
        list.add(suggestAndHelpBean3);
        SuggestAndHelpBean suggestAndHelpBean4 = new SuggestAndHelpBean();
        suggestAndHelpBean4.setName("Q:租用的设备欠费后怎么办？");
        suggestAndHelpBean4.setDesc("A:设备欠费后，请到用户所在城市的“远航通信营业厅”进行续租办理，费用缴纳成功后，可继续使用该设备。");
        list.add(suggestAndHelpBean4);
        return list;
    }
}
