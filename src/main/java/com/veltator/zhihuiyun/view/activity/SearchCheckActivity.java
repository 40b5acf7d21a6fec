/*
 * Lets the user type or pick a search term, records it in a persisted history, and hands it back
 * by posting a HistorySearchCheckBean on the default EventBus before closing. The history is
 * stored in preferences as a JSON array string. putHistoryList and clearHistoryList write that
 * string, then getHistoryList reparses it into mHistoryList and the adapter. The edit box shows a
 * delete icon only while it holds text.
 */
package com.veltator.zhihuiyun.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSONArray;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.HistorySearchCheckAdapter;
import com.veltator.zhihuiyun.bean.HistorySearchCheckBean;
import com.veltator.zhihuiyun.util.KeyboardUtils;
import com.veltator.zhihuiyun.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 排查检查事项搜索
 */
public class SearchCheckActivity extends AbsBaseActivity {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.edt_select)
    EditText edtSelect;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_history_search)
    ListView lvHistorySearch;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.im_delete)
    ImageView imDelete;

    /**
     * Replaced, not just cleared, on each reload. putHistoryList appends to whichever list is
     * current.
     */
    private List<HistorySearchCheckBean> mHistoryList;
    private HistorySearchCheckAdapter mHistoryAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(R.color.transparent,false,false);
        setContentView(R.layout.activity_search_check);
        // Must follow setContentView so the ids exist. initView then relies on the bound list
        // view.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        mHistoryList = new ArrayList<>();
        mHistoryAdapter = new HistorySearchCheckAdapter(this);
        lvHistorySearch.setAdapter(mHistoryAdapter);
        getHistoryList();

    }

    private void initEvent() {
        edtSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text at all, even spaces, shows the delete icon.
                if (charSequence.length() > 0) {
                    imDelete.setVisibility(View.VISIBLE);
                } else {
                    imDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.im_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.im_delete)
    public void onClickDelete() {
        edtSelect.setText("");
    }

    @OnClick(R.id.tv_search)
    public void onClickSearch() {
        // The text is trimmed, so input of only spaces counts as empty and shows the toast instead
        // of searching.
        String trim = edtSelect.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            onSearch(trim);
        } else {
            showToast("请输入搜索内容");
        }
    }

    @OnClick(R.id.tv_clear)
    public void onClickClear() {
        clearHistoryList();
    }

    @OnItemClick(R.id.lv_history_search)
    public void onClickItemList(int position) {
        // Picking a stored entry goes through onSearch, so the entry is posted again but not
        // stored a second time.
        onSearch(mHistoryAdapter.getItem(position).getName());
    }

    private void onSearch(String searchText) {
        HistorySearchCheckBean bean = new HistorySearchCheckBean();
        bean.setName(searchText);
        bean.setDesc("哎哟！没有描述哟");
        putHistoryList(bean);
        // Subscribers receive the bean with the name and the fixed description, and the screen
        // closes right after posting.
        EventBus.getDefault().post(bean);
        finish();
    }

    private void getHistoryList() {
        String history = PreferencesUtils.getString(this, PreferencesUtils.HISTORY_SEARCH_CHECK);
        // When nothing is stored yet, the list and adapter keep their current contents and only
        // the label changes.
        if (history != null && mHistoryList != null) {
            mHistoryList.clear();
            // Parsing returns a new list. When it yields null or no entries, a fresh empty list is
            // used so later appends have somewhere to go.
            mHistoryList = JSONArray.parseArray(history, HistorySearchCheckBean.class);
            if (mHistoryList != null && mHistoryList.size() > 0) {
                tvClear.setText("清空搜索列表");
            } else {
                mHistoryList = new ArrayList<>();
                tvClear.setText("暂无历史记录");
            }
            mHistoryAdapter.setListData(mHistoryList);
            mHistoryAdapter.notifyDataSetChanged();
        } else {
            tvClear.setText("暂无历史记录");
        }
    }

    private void putHistoryList(HistorySearchCheckBean bean) {
        // True means no stored entry has exactly this name. On a match nothing is written, so each
        // name is stored once, in the order first searched.
        boolean isHaveThis = true;
        for (HistorySearchCheckBean bean1 : mHistoryList) {
            if (bean1.getName().equals(bean.getName())) {
                isHaveThis = false;
                break;
            }
        }
        if (isHaveThis) {
            mHistoryList.add(bean);
            String historyStr = JSONArray.toJSONString(mHistoryList);
            PreferencesUtils.putString(this, PreferencesUtils.HISTORY_SEARCH_CHECK, historyStr);
            // Reloads from preferences so the list and label match what was saved.
            getHistoryList();
        }
    }

    private void clearHistoryList() {
        // Overwrites the stored history, then reloads so the list and label follow the new stored
        // value.
        PreferencesUtils.putString(this, PreferencesUtils.HISTORY_SEARCH_CHECK, "");
        getHistoryList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, including after a
        // search calls finish.
        KeyboardUtils.closekeyboard(edtSelect, this);
    }
}
