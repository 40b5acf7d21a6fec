/*
 * Displays one question-and-answer entry received as a sticky EventBus event. initView registers
 * the activity, onEventData stores the bean, and initData copies its name and description into the
 * two text views. Unregistering in onDestroy stops further deliveries.
 */
package com.veltator.zhihuiyun.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.SuggestAndHelpBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuggestionDetailActivity extends AbsNavBaseActivity {
    @BindView(R.id.tv_suggest_title)
    TextView tvSuggestTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private SuggestAndHelpBean mBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_suggestion_detail;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setTitle("常见问题");
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // If no entry has been delivered by this point, both text views keep their layout
        // defaults.
        if (null != mBean) {
            tvContent.setText(mBean.getDesc());
            tvSuggestTitle.setText(mBean.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventData(SuggestAndHelpBean bean) {
        mBean = bean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
