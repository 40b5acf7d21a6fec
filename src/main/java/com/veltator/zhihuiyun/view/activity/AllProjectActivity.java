/*
 * Shows a searchable list of projects, and an integer mode read from the launching intent decides
 * the title, the request sent and the screen opened on tap. initView reads the mode and save flag
 * and attaches the list adapter. initData loads the saved search history and sends an unfiltered
 * request. Later searches (history tag, keyboard search, clear icon, cancel) all pass a keyword
 * into requestData, which picks one of three request builders by mode. Every response returns
 * through dataBack with request code 1, which refills the shared mCurProjectList and, when rows
 * came back, records the box text in a history that lives in mHistoryList, is mirrored as a JSON
 * array in preferences and is shown as tags.
 */
package com.veltator.zhihuiyun.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSONArray;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkProjectListAdapter;
import com.veltator.zhihuiyun.bean.AllProjectHistoryBean;
import com.veltator.zhihuiyun.bean.ProjectListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.util.FieldTranslateUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.JumpPageUtil;
import com.veltator.zhihuiyun.util.PreferencesUtils;
import com.veltator.zhihuiyun.util.SoftKeyboardUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.work.concrete.sample_keep.KeepSampleDetailActivity;
import com.veltator.zhihuiyun.work.concrete.sample_type.CompressionSampleListActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsFirstDetailActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsSecondDetailActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsThirdDetailActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部项目 （待 已 混凝土抗压 混凝土留样 简易统计）
 */

public class AllProjectActivity extends AbsNavBaseActivity {


    //1 待检测 ,2 已检测 ，11 混凝土抗压，12 砂浆抗压 13 砖抗压 31 混凝土留样 32 砂浆留样 是否保存 41 地面砖统计 42 现拌混凝土统计 43 试块统计
    public static final String STATUS = "all_project_list";
    /**
     * Intent extra key for the save flag, read into mIsSave with default 0 and forwarded to the
     * detection request as IsSave and to the test block jump.
     */
    public static final String IS_SAVE = "check_is_save";

    /**
     * Mode read from the STATUS extra, default 1; every switch in the class branches on it, so a
     * value outside the listed cases leaves the title unset, sends no request and makes row taps
     * do nothing.
     */
    private int mUseStatus;
    private int mIsSave;

    @BindView(R.id.edt_select)
    EditText edtSelect;
    @BindView(R.id.im_delete)
    ImageView imDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.lv_project)
    ListView lvProject;

    @BindView(R.id.im_no_data)
    ImageView imNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.lin_history)
    LinearLayout linHistory;
    @BindView(R.id.tv_delete_history)
    TextView tvDeleteHistory;


    /**
     * Extra keys under which the detail screens for modes other than 1 and 2 receive the tapped
     * project's id and name.
     */
    public static final String PROJECT_ID = "projectID";
    public static final String PROJECT_NAME = "projectName";

    private WorkProjectListAdapter mAdapter;

    /**
     * The list handed to the adapter; dataBack clears and refills this same instance on each
     * successful response.
     */
    private List<ProjectListBean.ResultBean> mCurProjectList;


    @Override
    protected int getLayout() {
        return R.layout.activity_all_project;
    }


    @Override
    protected void initView() {

        setRefreshEnable(false);
        setLoadMoreEnable(false);

        // For example, an intent carrying STATUS 42 gives the generic project list title, routes
        // searches to requestStatistic and opens StatisticsSecondDetailActivity on tap.
        mUseStatus = getIntent().getIntExtra(STATUS, 1);
        mIsSave = getIntent().getIntExtra(IS_SAVE, 0);


        mCurProjectList = new ArrayList<>();
        // getHistoryList clears this list, so it must exist before that call.
        mHistoryList = new ArrayList<>();

        mAdapter = new WorkProjectListAdapter(this);
        lvProject.setAdapter(mAdapter);

        showUIByType();

    }


    private void showUIByType() {

        // Titles for modes 11 to 13 and 31 to 32 are built from the item name FieldTranslateUtils
        // derives from the mode; modes 41 to 43 share one generic title.
        switch (mUseStatus) {
            case 1:
                setTitle("待检测试块-项目列表");
                tvNoData.setText("无未检测项目列表");
                break;
            case 2:
                setTitle("已检测试块-项目列表");
                tvNoData.setText("无已检测项目列表");
                break;
            case 11:
            case 12:
            case 13:
                setTitle(FieldTranslateUtils.workConcreteItemName(mUseStatus) + "-项目列表");
                tvNoData.setText("没有项目数据");
                break;
            case 31:
            case 32:
                setTitle(FieldTranslateUtils.workConcreteItemName(mUseStatus) + "-项目列表");
                tvNoData.setText("没有项目数据");
                break;
            case 41:
            case 42:
            case 43:
                setTitle("项目列表");
                tvNoData.setText("没有项目数据");
                break;
        }

    }


    @Override
    protected void initData() {

        // Builds the history tags from preferences, then fetches the unfiltered list for the
        // current mode.
        getHistoryList();

        requestData("");

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEvent() {

        AllProjectActivity activity = AllProjectActivity.this;

        //标签被点击时
        idFlowlayout.setOnTagClickListener((view, position, parent) -> {

            // position indexes mHistoryList, which matches the tags because getHistoryList
            // rebuilds the tag adapter whenever it replaces the list.
            AllProjectHistoryBean history = mHistoryList.get(position);

            isShowHistory(false);

            SoftKeyboardUtil.hideSoftKeyboard(activity);

            // The tag text goes into the box before the request so dataBack's highlight string and
            // saveHistory read the same keyword that was searched.
            edtSelect.setText(history.getName());

            requestData(edtSelect.getText().toString());

            return true;
        });

        //编辑框
        edtSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon is visible only while the box holds text.
                if (s.length() > 0)
                    imDelete.setVisibility(View.VISIBLE);
                else
                    imDelete.setVisibility(View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        //点击显示历史记录
        edtSelect.setOnTouchListener((v, event) -> {
            // Action 1 is MotionEvent.ACTION_UP, so history opens when the finger lifts; returning
            // false lets the EditText still take focus and place the cursor.
            if (1 == event.getAction()) {
                edtSelect.setHint("");
                isShowHistory(true);
            }
            return false;
        });
        //键盘点击搜索
        edtSelect.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // With an empty box the search key is consumed without a request, leaving keyboard
                // and history as they are.
                if (edtSelect.getText().length() > 0) {
                    SoftKeyboardUtil.hideSoftKeyboard(activity);
                    isShowHistory(false);

                    requestData(edtSelect.getText().toString());

                }
                return true;
            }
            return false;
        });

    }


    @OnClick(R.id.im_delete)
    public void onClickDelete() {

        // An empty keyword restores the full list; history visibility is left as it was.
        edtSelect.setText("");
        requestData("");

    }

    @OnClick(R.id.tv_cancel)
    public void onClickCancel() {

        // Unlike the clear icon, cancel also drops focus, hides history and restores the hint that
        // the touch listener blanked.
        SoftKeyboardUtil.hideSoftKeyboard(this);

        edtSelect.clearFocus();
        edtSelect.setText("");
        isShowHistory(false);
        edtSelect.setHint("可查询地点、项目部");
        requestData("");

    }


    @OnItemClick(R.id.lv_project)
    public void onItemClickList(int position) {

        // For modes 1 and 2 only the row's project id is forwarded; the other modes pass both name
        // and id as extras.
        ProjectListBean.ResultBean item = mAdapter.getItem(position);

        switch (mUseStatus) {
            case 1:
            case 2:
                JumpPageUtil.jumpToTestBlockList(this, mUseStatus, item.getProjectId(), mIsSave);
                break;
            case 31:
            case 32:
                Intent keep = new Intent(this, KeepSampleDetailActivity.class);
                keep.putExtra(PROJECT_NAME, item.getProjectName());
                keep.putExtra(PROJECT_ID, item.getProjectId());
                // keepType here and sampleType below carry the item name FieldTranslateUtils gives
                // for the current mode.
                keep.putExtra("keepType", FieldTranslateUtils.workConcreteItemName(mUseStatus));
                IntentUtils.getInstance().openActivity(this, keep);
                break;
            case 41:
                Intent one = new Intent(this, StatisticsFirstDetailActivity.class);
                one.putExtra(PROJECT_NAME, item.getProjectName());
                one.putExtra(PROJECT_ID, item.getProjectId());
                IntentUtils.getInstance().openActivity(this, one);
                break;
            case 42:
                Intent two = new Intent(this, StatisticsSecondDetailActivity.class);
                two.putExtra(PROJECT_NAME, item.getProjectName());
                two.putExtra(PROJECT_ID, item.getProjectId());
                IntentUtils.getInstance().openActivity(this, two);
                break;
            case 43:
                Intent three = new Intent(this, StatisticsThirdDetailActivity.class);
                three.putExtra(PROJECT_NAME, item.getProjectName());
                three.putExtra(PROJECT_ID, item.getProjectId());
                IntentUtils.getInstance().openActivity(this, three);
                break;
            case 11:
            case 12:
            case 13:
                Intent intent = new Intent(this, CompressionSampleListActivity.class);
                intent.putExtra(PROJECT_NAME, item.getProjectName());
                intent.putExtra(PROJECT_ID, item.getProjectId());
                intent.putExtra("sampleType", FieldTranslateUtils.workConcreteItemName(mUseStatus));
                IntentUtils.getInstance().openActivity(this, intent);
                break;

        }


    }


    /**
     * Sends only an optional Search key to the statistics project search; modes 31, 32 and 41 to
     * 43 all come here, so the mode itself is not part of the body.
     */
    private void requestStatistic(String keyword) {

        JSONObject jsonObject = new JSONObject();

        try {

            if (!TextUtils.isEmpty(keyword))
                jsonObject.put("Search", keyword);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        showLoading("正在加载");

        HttpRequest.getInstance().getStatisticsProjectSearch(getApplicationContext(), AllProjectActivity.this, jsonObject, 1);

    }

    /**
     * Same as requestStatistic but adds sampleName, the item name for modes 11 to 13, so the
     * sample project list is narrowed by sample kind.
     */
    private void requestSampleType(String keyword) {

        JSONObject jsonObject = new JSONObject();

        try {

            if (!TextUtils.isEmpty(keyword))
                jsonObject.put("Search", keyword);

            jsonObject.put("sampleName", FieldTranslateUtils.workConcreteItemName(mUseStatus));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        showLoading("正在加载");

        HttpRequest.getInstance().getSampleProjectList(getApplicationContext(), AllProjectActivity.this, jsonObject, 1);

    }


    /**
     * For modes 1 and 2 the body carries the mode as detectionState and the save flag as IsSave,
     * both as strings; mode 2 with flag 0 sends "2" and "0". No loading indicator is shown here.
     */
    private void requestCheck(String keyword) {

        JSONObject jsonObject = new JSONObject();

        try {

            // An empty keyword also clears the box, so the following dataBack reads empty text and
            // saves no history.
            if (TextUtils.isEmpty(keyword))
                edtSelect.setText("");
            else
                jsonObject.put("Search", keyword);

            jsonObject.put("detectionState", "" + mUseStatus);
            jsonObject.put("IsSave", "" + mIsSave);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses request code 1 like the other two builders; dataBack handles all three responses
        // the same way.
        HttpRequest.getInstance().getProjectList(getApplicationContext(), AllProjectActivity.this, jsonObject, 1);

    }

    /**
     * Modes 31 and 32 share the statistics search here although their rows open
     * KeepSampleDetailActivity.
     */
    private void requestData(String s) {
        //1 待检测 2 , 已检测 ，11 混凝土抗压，12 砂浆抗压 13 砖抗压 31 混凝土留样 32 砂浆留样 是否保存 41 地面砖统计 42 现拌混凝土统计 43 试块统计
        switch (mUseStatus) {
            case 1:
            case 2:
                requestCheck(s);
                break;
            case 11:
            case 12:
            case 13:
                requestSampleType(s);
                break;
            case 31:
            case 32:
            case 41:
            case 42:
            case 43:
                requestStatistic(s);
                break;
        }
    }

    @Override
    public void dataBack(String response, int requestCode) {

        // A failed response only shows a toast; the list and no-data views keep their previous
        // state.
        if (StringUtil.requestIsFail(response)) {
            showToast("数据请求失败");
            return;
        }

        if (requestCode == 1) {

            // Parsed with fastjson into ProjectListBean; a null bean, null result or empty result
            // all take the no-data branch.
            ProjectListBean bean = com.alibaba.fastjson.JSONObject.parseObject(response, ProjectListBean.class);

            // Cleared before the emptiness check; on an empty result the list view is hidden
            // rather than refreshed.
            mCurProjectList.clear();

            //防止 bean.getResult().size() == 0
            if (bean == null || bean.getResult() == null || bean.getResult().size() <= 0) {
                lvProject.setVisibility(View.GONE);
                linNoData.setVisibility(View.VISIBLE);
            } else {
                // History is written only when rows came back: searching "abc" with 3 results adds
                // "abc" once, and a search with no results adds nothing.
                saveHistory();

                mCurProjectList.addAll(bean.getResult());
                lvProject.setVisibility(View.VISIBLE);
                linNoData.setVisibility(View.GONE);

                // The adapter receives the trimmed box text along with the rows before the redraw.
                mAdapter.setSearchStr(edtSelect.getText().toString().trim());
                mAdapter.setListData(mCurProjectList);
                mAdapter.notifyDataSetChanged();
            }


        }

    }


    /**
     * 历史记录
     */
    private List<AllProjectHistoryBean> mHistoryList;

    /**
     * Wraps the current mHistoryList object in a new TagAdapter; since getHistoryList may swap in
     * a freshly parsed list, this runs after each swap so tags and click positions refer to the
     * list in use.
     */
    private void initTagAdapter() {
        TagAdapter<AllProjectHistoryBean> tagAdapter = new TagAdapter<AllProjectHistoryBean>(mHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, AllProjectHistoryBean o) {
                // Inflated against idFlowlayout with attach false, so layout params come from the
                // flow layout while TagFlowLayout adds the view itself.
                TextView tvHotPlace = (TextView) LayoutInflater.from(AllProjectActivity.this).inflate(R.layout.view_all_project_text, idFlowlayout, false);
                tvHotPlace.setText(o.getName());
                return tvHotPlace;
            }
        };
        idFlowlayout.setAdapter(tagAdapter);
    }


    private void isShowHistory(boolean isShow) {
        if (isShow)
            linHistory.setVisibility(View.VISIBLE);
        else
            linHistory.setVisibility(View.GONE);
    }

    /**
     * Reads the untrimmed box text, so "abc " and "abc" become separate entries.
     */
    private void saveHistory() {

        String str = edtSelect.getText().toString();

        if (TextUtils.isEmpty(str))
            return;

        // Skips names already in history; the comparison is exact and case-sensitive.
        boolean found = false;
        for (AllProjectHistoryBean historyBean : mHistoryList) {
            if (historyBean.getName().equals(str)) {
                found = true;
                break;
            }
        }

        if (!found) {
            AllProjectHistoryBean bean = new AllProjectHistoryBean();
            bean.setName(str);
            putHistoryList(bean);
        }

    }

    /**
     * An empty or missing stored value empties the existing list in place; otherwise the list is
     * replaced by a newly parsed one. Either way the tags are rebuilt.
     */
    private void getHistoryList() {
        String history = PreferencesUtils.getString(this, PreferencesUtils.HISTORY_ALL_PROJECT);

        mHistoryList.clear();

        if (!TextUtils.isEmpty(history)) {
            mHistoryList = JSONArray.parseArray(history, AllProjectHistoryBean.class);
        }

        initTagAdapter();
    }

    /**
     * Appends a name not yet present, writes the whole list back as a JSON array and reloads it;
     * with ["a"] stored, adding "b" saves a two-element array and shows two tags.
     */
    private void putHistoryList(AllProjectHistoryBean bean) {
        boolean need_add = true;

        if (mHistoryList.size() > 0) {
            for (AllProjectHistoryBean history : mHistoryList) {
                if (history.getName().equals(bean.getName())) {
                    need_add = false;
                    break;
                }
            }
        }

        if (need_add) {

            mHistoryList.add(bean);

            String str = JSONArray.toJSONString(mHistoryList);

            PreferencesUtils.putString(this, PreferencesUtils.HISTORY_ALL_PROJECT, str);

            // Re-reading from preferences replaces mHistoryList with a parsed copy and rebuilds
            // the tags, so the tags match what was stored.
            getHistoryList();

        }

    }

    /**
     * Storing an empty string sends getHistoryList down its empty branch, which empties the list
     * and shows no tags.
     */
    private void clearHistoryList() {

        PreferencesUtils.putString(this, PreferencesUtils.HISTORY_ALL_PROJECT, "");

        getHistoryList();

    }

    /**
     * Bound to the delete-history text through the view binding below.
     */
    @OnClick(R.id.tv_delete_history)
    public void onDeleteClicked() {

        clearHistoryList();

    }


}
