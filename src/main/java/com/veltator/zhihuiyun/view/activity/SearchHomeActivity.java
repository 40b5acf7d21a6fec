/*
 * Runs the home search screen. Typing in the query box fires a live search with request code 1,
 * and the search button fires an explicit one with code 2; dataBack answers both and fills the
 * result list. When the box is empty, the saved history list shows instead, and isShowHistory
 * switches between the two lists and their footer clear buttons. Tapping a result appends it to
 * the history, which is stored as a JSON array in preferences. It then posts the result on the
 * default EventBus and closes the screen.
 */
package com.veltator.zhihuiyun.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.veltator.zhihuiyun.adapter.HistorySearchHomeAdapter;
import com.veltator.zhihuiyun.adapter.SearchHomeAdapter;
import com.veltator.zhihuiyun.bean.HomeSearchBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.KeyboardUtils;
import com.veltator.zhihuiyun.util.PreferencesUtils;
import com.veltator.zhihuiyun.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchHomeActivity extends AbsBaseActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.edt_select)
    EditText edtSelect;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_history_search)
    ListView lvHistorySearch;
    @BindView(R.id.im_delete)
    ImageView imDelete;
    @BindView(R.id.lv_search)
    ListView lvSearch;

    private SearchHomeAdapter mSearchAdapter;
    private HistorySearchHomeAdapter mHistoryAdapter;
    /**
     * Each is found inside its own inflated footer, because both footers come from the same layout
     * and share one id.
     */
    private TextView mTvHistoryClear;
    private TextView mTvListClear;

    /**
     * In-memory copy of the saved history. getHistoryList replaces it with a freshly parsed list
     * on every reload, so a reference taken before a reload goes stale.
     */
    private List<HomeSearchBean.ResultBean> mHistoryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(R.color.transparent, false, false);
        setContentView(R.layout.activity_search_home);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        // Each list gets its own footer, added before setAdapter, which older ListView versions
        // require.
        View footView = LayoutInflater.from(this).inflate(R.layout.search_foot, null);
        mTvHistoryClear = footView.findViewById(R.id.tv_clear_list);
        mHistoryList = new ArrayList<>();
        mHistoryAdapter = new HistorySearchHomeAdapter(this);
        lvHistorySearch.addFooterView(footView);
        lvHistorySearch.setAdapter(mHistoryAdapter);

        View searchfootView = LayoutInflater.from(this).inflate(R.layout.search_foot, null);
        mTvListClear = searchfootView.findViewById(R.id.tv_clear_list);
        mSearchAdapter = new SearchHomeAdapter(this);
        lvSearch.addFooterView(searchfootView);
        lvSearch.setAdapter(mSearchAdapter);

        // Loads the saved history now, so the history list and its footer label are ready before
        // the user types.
        getHistoryList();
    }

    private void initEvent() {
        mTvListClear.setOnClickListener((view) -> clearSearchList());
        mTvHistoryClear.setOnClickListener((view) -> clearHistoryList());
        // Every text change runs through here, including setText calls made by this class on a
        // history tap, delete or clear. A non-empty query sends a live search, and an empty one
        // falls back to the history list.
        edtSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    imDelete.setVisibility(View.VISIBLE);
                    isShowHistory(false);
                    requestData(s.toString(), 1);
                } else {
                    imDelete.setVisibility(View.GONE);
                    isShowHistory(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the box blanks the hint, and nothing in this class restores it.
        edtSelect.setOnClickListener((view) -> {
            edtSelect.setHint("");
        });
    }

    /**
     * Shows one list and hides the other. A list is made visible only when it has entries; if it
     * is empty, its visibility is left as it was, so an empty history keeps whatever state
     * getHistoryList gave it.
     */
    private void isShowHistory(boolean isShow) {
        if (isShow) {
            if (mHistoryList.size() > 0) {
                lvHistorySearch.setVisibility(View.VISIBLE);
                mTvHistoryClear.setVisibility(View.VISIBLE);
            }
            lvSearch.setVisibility(View.GONE);
            mTvListClear.setVisibility(View.GONE);
        } else {
            lvHistorySearch.setVisibility(View.GONE);
            mTvHistoryClear.setVisibility(View.GONE);
            if (mSearchAdapter.getListData().size() > 0) {
                lvSearch.setVisibility(View.VISIBLE);
                mTvListClear.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.im_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.im_delete)
    public void onClickDelete() {
        // The empty text triggers the watcher's empty branch, which hides this icon and returns to
        // history.
        edtSelect.setText("");
    }

    @OnClick(R.id.tv_search)
    public void onClickSearch() {
        String select = edtSelect.getText().toString().trim();
        if (!TextUtils.isEmpty(select)) {
            requestData(select, 2);
        } else {
            showToast("请输入搜索内容");
        }
    }


    @OnItemClick(R.id.lv_history_search)
    public void onClickItemList(int position) {
        HomeSearchBean.ResultBean resultBean = mHistoryAdapter.getItem(position);
        // Putting the project name into the box triggers the watcher, so a history tap runs a live
        // search for that name instead of returning the stored entry.
        edtSelect.setText(resultBean.getProjectName());
    }

    @OnItemClick(R.id.lv_search)
    public void onClickItemSearch(int position) {
        HomeSearchBean.ResultBean resultBean = mSearchAdapter.getItem(position);
        // The chosen result is saved to history before it is posted, so it is listed the next time
        // the screen opens.
        putHistoryList(resultBean);
        onSearch(resultBean);
    }

    private void onSearch(HomeSearchBean.ResultBean resultBean) {
        // Hands the selection to any subscriber registered for this bean type; the post comes
        // before finish so delivery starts while the screen is still alive.
        EventBus.getDefault().post(resultBean);
        finish();
    }

    /**
     * Reloads history from preferences. A missing value, or a parse that gives null or an empty
     * list, leaves an empty list with the footer hidden. With entries, only the footer label is
     * set, and its visibility is left to isShowHistory.
     */
    private void getHistoryList() {
        String historyString = PreferencesUtils.getString(this, PreferencesUtils.HISTORY_SEARCH_HOME);
        if (historyString != null && mHistoryList != null) {
            mHistoryList.clear();
            mHistoryList = JSONArray.parseArray(historyString, HomeSearchBean.ResultBean.class);

            if (mHistoryList != null && mHistoryList.size() > 0) {
                mTvHistoryClear.setText("清空历史搜索");
            } else {
                // A null parse result is replaced, so later add and size calls never see null.
                mHistoryList = new ArrayList<>();
                mTvHistoryClear.setText("暂无历史记录");
                mTvHistoryClear.setVisibility(View.GONE);
            }
            mHistoryAdapter.setListData(mHistoryList);
            mHistoryAdapter.notifyDataSetChanged();
        } else {
            mTvHistoryClear.setText("暂无历史记录");
            mTvHistoryClear.setVisibility(View.GONE);
        }
    }

    private void putHistoryList(HomeSearchBean.ResultBean resultBean) {
        // only store project names that are not yet in the history
        boolean addSysMsg = true;
        for (HomeSearchBean.ResultBean bean : mHistoryList) {
            if (bean.getProjectName().equals(resultBean.getProjectName())) {
                addSysMsg = false;
                break;
            }
        }

        if (addSysMsg) {
            mHistoryList.add(resultBean);
            // The whole list is rewritten to preferences on each add, then reloaded so the adapter
            // shows the freshly parsed copy.
            String historyString = JSONArray.toJSONString(mHistoryList);
            PreferencesUtils.putString(this, PreferencesUtils.HISTORY_SEARCH_HOME, historyString);
            getHistoryList();
        }
    }


    private void clearHistoryList() {
        // Overwrites the stored history and reloads, so the list and its footer reflect the
        // cleared state.
        PreferencesUtils.putString(this, PreferencesUtils.HISTORY_SEARCH_HOME, "");
        getHistoryList();
    }

    /**
     * Empties the results, returns to history and blanks the query. The setText also runs the
     * watcher's empty-text branch.
     */
    private void clearSearchList() {
        mSearchAdapter.setListData(new ArrayList<>());
        mSearchAdapter.notifyDataSetChanged();
        isShowHistory(true);
        edtSelect.setText("");
        imDelete.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, which includes
        // closing after a selection.
        KeyboardUtils.closekeyboard(edtSelect, this);
    }

    /**
     * Sends a body of the form {"search": name}; dataBack matches the same curRequest value to
     * tell live searches (1) from button searches (2).
     */
    private void requestData(String name, int curRequest) {
        JSONObject mPostData = new JSONObject();
        try {
            mPostData.put("search", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.getInstance().workSearch(getApplicationContext(), this, mPostData, curRequest);
    }

    @Override
    public void dataBack(String result, int curRequest) {
        super.dataBack(result, curRequest);
        boolean isFail = StringUtil.requestIsFail(result);
        // On failure it only toasts, leaving both lists as they were.
        if (isFail) {
            showToast("数据请求失败");
            return;
        }

        switch (curRequest) {
            case 1: {
                HomeSearchBean homeSearchBean = com.alibaba.fastjson.JSONObject.parseObject(result, HomeSearchBean.class);
                if (homeSearchBean != null && homeSearchBean.getResult() != null && homeSearchBean.getResult().size() > 0) {
                    mSearchAdapter.setListData(homeSearchBean.getResult());
                    mSearchAdapter.notifyDataSetChanged();
                    isShowHistory(false);
                } else {
                    mSearchAdapter.setListData(new ArrayList<>());
                    mSearchAdapter.notifyDataSetChanged();
                    isShowHistory(true);
                }
            }
            break;
            case 2: {
                HomeSearchBean homeSearchBean = com.alibaba.fastjson.JSONObject.parseObject(result, HomeSearchBean.class);
                if (homeSearchBean != null && homeSearchBean.getResult() != null && homeSearchBean.getResult().size() > 0) {
                    mSearchAdapter.setListData(homeSearchBean.getResult());
                    mSearchAdapter.notifyDataSetChanged();
                    isShowHistory(false);
                } else {
                    mSearchAdapter.setListData(new ArrayList<>());
                    mSearchAdapter.notifyDataSetChanged();
                    isShowHistory(true);
                    showToast("没有搜索到项目");
                }
            }
            break;
        }
    }
}
