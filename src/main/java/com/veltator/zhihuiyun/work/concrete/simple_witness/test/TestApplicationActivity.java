/*
 * Drives the form for filing a new on-site witnessed sampling request. initData fills the fixed
 * choice lists and builds two date pickers. Dialogs and pickers write the user's picks into text
 * views, and each field's underline view shows whether the field is valid. On submit, postApply
 * checks the fields in a fixed order and stops at the first empty one. Once the user confirms, it
 * posts a JSON body through HttpRequest with tag 1, and dataBack reads the reply for that tag.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.test;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.PostResultBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.KeyboardBug;
import com.veltator.zhihuiyun.util.SoftKeyboardUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;
import com.veltator.zhihuiyun.widget.DateAndTimePicker;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试验从业单位现场见证取样新增申请页面
 */
public class TestApplicationActivity extends AbsNavBaseActivity {


    @BindView(R.id.tv_sample_name)
    TextView tvSampleName;
    @BindView(R.id.tv_kangya)
    TextView tvKangya;
    @BindView(R.id.tv_kangshen)
    TextView tvKangshen;
    @BindView(R.id.tv_bodysize)
    TextView tvBodysize;
    @BindView(R.id.tv_tiaojian)
    TextView tvTiaojian;
    @BindView(R.id.tv_forming_date)
    TextView tvFormingDate;
    @BindView(R.id.tv_sample_date)
    TextView tvSampleDate;
    @BindView(R.id.lin_witness)
    LinearLayout linWitness;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.edt_location)
    EditText edtLocation;
    @BindView(R.id.edt_sample_num)
    EditText edtSampleNum;
    @BindView(R.id.edt_need_age)
    EditText edtNeedAge;
    @BindView(R.id.edt_need_temp)
    EditText edtNeedTemp;
    /**
     * Each v_ view is the underline of one form row. postApply paints it red when that row is
     * empty. A pick or typed text sets it back to the normal rgb(06, 19, 50) color.
     */
    @BindView(R.id.v_sample_name)
    View vSampleName;
    @BindView(R.id.v_location)
    View vLocation;
    @BindView(R.id.v_kangya)
    View vKangya;
    @BindView(R.id.v_kangshen)
    View vKangshen;
    @BindView(R.id.v_bodysize)
    View vBodysize;
    @BindView(R.id.v_tiaojiao)
    View vTiaojiao;
    @BindView(R.id.v_need_temp)
    View vNeedTemp;
    @BindView(R.id.v_need_age)
    View vNeedAge;
    @BindView(R.id.v_forming_date)
    View vFormingDate;
    @BindView(R.id.v_sample_date)
    View vSampleDate;
    /**
     * These rows and icons are only click targets. They open the list, grid or date dialogs that
     * fill the matching tv_ fields.
     */
    @BindView(R.id.imb_sample_name)
    LinearLayout imbSampleName;
    @BindView(R.id.imb_kangya)
    LinearLayout imbKangya;
    @BindView(R.id.imb_kangshen)
    LinearLayout imbKangshen;
    @BindView(R.id.imb_bodysize)
    LinearLayout imbBodysize;
    @BindView(R.id.imb_tiaojian)
    LinearLayout imbTiaojian;
    @BindView(R.id.lv_need_temp)
    LinearLayout lvNeedTemp;
    @BindView(R.id.lv_need_age)
    LinearLayout lvNeedAge;
    @BindView(R.id.imb_forming_date)
    ImageView imbFormingDate;
    @BindView(R.id.imb_sample_date)
    ImageView imbSampleDate;

    /**
     * customDatePicker1 fills the forming date with a date only. customDatePicker2 fills the
     * sampling date with the full date-time string. onImb*Clicked rebuilds both pickers when
     * isCanAccess() reports false.
     */
    private DateAndTimePicker customDatePicker1, customDatePicker2;

    /**
     * These are the choice lists behind the pop-up dialogs. getData appends to them, so calling it
     * twice would show every entry twice.
     */
    private ArrayList<String> listSampeName = new ArrayList<>();
    private ArrayList<String> listKangya = new ArrayList<>();
    private ArrayList<String> listKangshen = new ArrayList<>();
    private ArrayList<String> listBodysie = new ArrayList<>();
    private ArrayList<String> listTiaojian = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_work_test_application;
    }

    @Override
    protected void initView() {
        KeyboardBug.assistActivity(this);
        setLoadMoreEnable(false);
        setRefreshEnable(false);
        setTitle("新增");
        // Only the location and age fields get watchers. They restore the underline color as soon
        // as text appears, undoing a red mark left by postApply.
        edtLocation.addTextChangedListener(watchLocation);
        edtNeedAge.addTextChangedListener(watchNeedAge);
    }

    @Override
    protected void initData() {
        // getData runs before the pickers are built. That order is not needed, since neither step
        // reads the other's state.
        getData();
        initDatePicker();
    }

    /**
     * Fills the five lists with fixed options. listKangya gets the P-grades and feeds tvKangya.
     * listKangshen gets the C-grades and feeds tvKangshen.
     */
    private void getData() {
        listSampeName.add("混凝土抗压");
        listSampeName.add("混凝土抗渗");
        listSampeName.add("混凝土抗折");

        listBodysie.add("100*100*100MM");
        listBodysie.add("150*150*150MM");
        listBodysie.add("185*175*150MM");

        listKangya.add("P4");
        listKangya.add("P6");
        listKangya.add("P8");
        listKangya.add("P10");
        listKangya.add("P12");
        listKangya.add("大于P12");

        listKangshen.add("C15");
        listKangshen.add("C20");
        listKangshen.add("C25");
        listKangshen.add("C30");
        listKangshen.add("C35");
        listKangshen.add("C40");
        listKangshen.add("C45");
        listKangshen.add("C50");
        listKangshen.add("C55");
        listKangshen.add("C60");
        listKangshen.add("C65");
        listKangshen.add("C70");
        listKangshen.add("C75");
        listKangshen.add("C80");

        listTiaojian.add("标准养护");
        listTiaojian.add("同条件养护（温度）");
        listTiaojian.add("同条件养护（龄期）");

    }


    @Override
    protected void initEvent() {
        // The four edit fields share the same handler. The IME "done" action hides the keyboard
        // and returns true, which consumes the event. Any other action returns false, so the
        // default handling still runs.
        edtLocation.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                SoftKeyboardUtil.hideSoftKeyboard(this);
                return true;
            }
            return false;
        });
        edtSampleNum.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                SoftKeyboardUtil.hideSoftKeyboard(this);
                return true;
            }
            return false;
        });
        edtNeedAge.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                SoftKeyboardUtil.hideSoftKeyboard(this);
                return true;
            }
            return false;
        });
        edtNeedTemp.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                SoftKeyboardUtil.hideSoftKeyboard(this);
                return true;
            }
            return false;
        });
    }

    private void initDatePicker() {
        // The picker returns a date-time string. Only the part before the first space is kept. For
        // example, "2021-05-03 00:00:00" becomes "2021-05-03". Both pickers limit choices to
        // 2019-01-01 through 2029-12-31.
        customDatePicker1 = new DateAndTimePicker(this, s -> {
            tvFormingDate.setText(s.split(" ")[0]);
            vFormingDate.setBackgroundColor(Color.rgb(06, 19, 50));
        }, "2019-01-01 00:00:00", "2029-12-31 00:00:00");
        customDatePicker1.setIsLoop(true);
        // This picker uses date only, which matches tvFormingDate holding just the date part.
        customDatePicker1.setHasTime(false);
        // The sampling date keeps the whole returned string, time included. That string is shown
        // and submitted as is.
        customDatePicker2 = new DateAndTimePicker(this, s -> {
            tvSampleDate.setText(s);
            vSampleDate.setBackgroundColor(Color.rgb(06, 19, 50));
        }, "2019-01-01 00:00:00", "2029-12-31 00:00:00");
        customDatePicker2.setIsLoop(true);
    }

    @OnClick(R.id.imb_forming_date)
    public void onImbFormingDateClicked() {
        // A picker that can no longer be accessed is replaced. initDatePicker rebuilds both
        // pickers, not only this one.
        if (!customDatePicker1.isCanAccess()) {
            initDatePicker();
        }
        // tvFormingDate holds only the date, so " 00:00:00" is added back to match the full format
        // the picker is opened with. For example, "2021-05-03" opens as "2021-05-03 00:00:00". An
        // empty field opens the picker at the current time.
        if (tvFormingDate.getText().length() > 0) {
            customDatePicker1.show(tvFormingDate.getText().toString() + " 00:00:00");
        } else {
            customDatePicker1.show(DateUtil.getCurrDate("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @OnClick(R.id.imb_sample_date)
    public void onImbSampleDateClicked() {
        if (!customDatePicker2.isCanAccess()) {
            initDatePicker();
        }
        // No suffix is needed here because tvSampleDate already stores the full date-time text.
        if (tvSampleDate.getText().length() > 0) {
            customDatePicker2.show(tvSampleDate.getText().toString());
        } else {
            customDatePicker2.show(DateUtil.getCurrDate("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @OnClick(R.id.btn_apply)
    public void onBtnApplyClicked() {
        postApply();
    }

    /**
     * One handler serves all five choice rows. The sample-name, size and curing rows open list
     * dialogs. The two grade rows open grid dialogs.
     */
    @OnClick({R.id.imb_bodysize, R.id.imb_kangya, R.id.imb_kangshen,
            R.id.imb_tiaojian, R.id.imb_sample_name})
    public void onViewClicked(View view) {
        // The keyboard is hidden before the dialog opens so it does not cover the choices.
        SoftKeyboardUtil.hideSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.imb_sample_name:
                DialogUtils.popListDialog(this, listSampeName, s -> {
                    tvSampleName.setText(s);
                    vSampleName.setBackgroundColor(Color.rgb(06, 19, 50));
                });
                break;
            case R.id.imb_kangya:
                DialogUtils.popGridDialog(this, listKangya, s -> {
                    tvKangya.setText(s);
                    vKangya.setBackgroundColor(Color.rgb(06, 19, 50));
                });
                break;
            case R.id.imb_kangshen:
                DialogUtils.popGridDialog(this, listKangshen, s -> {
                    tvKangshen.setText(s);
                    vKangshen.setBackgroundColor(Color.rgb(06, 19, 50));
                });
                break;
            case R.id.imb_bodysize:
                DialogUtils.popListDialog(this, listBodysie, s -> {
                    tvBodysize.setText(s);
                    vBodysize.setBackgroundColor(Color.rgb(06, 19, 50));
                });
                break;
            case R.id.imb_tiaojian:
                DialogUtils.popListDialog(this, listTiaojian, s -> {
                    tvTiaojian.setText(s);
                    vTiaojiao.setBackgroundColor(Color.rgb(06, 19, 50));
                    // The curing condition decides which extra row shows. A condition containing
                    // "温度" shows the temperature row and hides the age row. Any other condition
                    // shows the age row instead.
                    if (s.contains("温度")) {
                        lvNeedTemp.setVisibility(View.VISIBLE);
                        lvNeedAge.setVisibility(View.GONE);
                    } else {
                        lvNeedTemp.setVisibility(View.GONE);
                        lvNeedAge.setVisibility(View.VISIBLE);
                        // The standard-curing option fixes the age at "28" and locks the field.
                        // Because the text is set, watchNeedAge also restores the age underline.
                        // The other age option unlocks the field and clears it for manual entry.
                        if (s.contains("标准")) {
                            edtNeedAge.setEnabled(false);
                            edtNeedAge.setText("28");
                        } else {
                            edtNeedAge.setEnabled(true);
                            edtNeedAge.setText("");
                        }
                    }
                });
                break;
        }
        // Focus is cleared after the dialog is requested so no edit field keeps its cursor behind
        // the dialog.
        if (edtLocation.isFocused()) {
            edtLocation.clearFocus();
        }
        if (edtSampleNum.isFocused()) {
            edtSampleNum.clearFocus();
        }
        if (edtNeedAge.isFocused()) {
            edtNeedAge.clearFocus();
        }
    }

    /**
     * Checks fields top to bottom and returns at the first empty one. Only that field's hint and
     * underline turn red, so a form with several gaps shows one error per tap. If every check
     * passes, a confirm dialog opens, and only its confirm callback builds and sends the request.
     */
    private void postApply() {
        String sampleName = tvSampleName.getText().toString().trim();
        if (TextUtils.isEmpty(sampleName)) {
            tvSampleName.setHintTextColor(Color.RED);
            vSampleName.setBackgroundColor(Color.RED);
            return;
        }
        String location = edtLocation.getText().toString().trim();
        if (TextUtils.isEmpty(location)) {
            edtLocation.setHintTextColor(Color.RED);
            vLocation.setBackgroundColor(Color.RED);
            return;
        }
        String kangyaGrade = tvKangya.getText().toString().trim();
        if (TextUtils.isEmpty(kangyaGrade)) {
            tvKangya.setHintTextColor(Color.RED);
            vKangya.setBackgroundColor(Color.RED);
            return;
        }
        String kangshenGrade = tvKangshen.getText().toString().trim();
        if (TextUtils.isEmpty(kangshenGrade)) {
            tvKangshen.setHintTextColor(Color.RED);
            vKangshen.setBackgroundColor(Color.RED);
            return;
        }
        String sampleSize = tvBodysize.getText().toString().trim();
        if (TextUtils.isEmpty(sampleSize)) {
            tvBodysize.setHintTextColor(Color.RED);
            vBodysize.setBackgroundColor(Color.RED);
            return;
        }
        String curingCondition = tvTiaojian.getText().toString().trim();
        if (TextUtils.isEmpty(curingCondition)) {
            tvTiaojian.setHintTextColor(Color.RED);
            vTiaojiao.setBackgroundColor(Color.RED);
            return;
        }
        String needAge = edtNeedAge.getText().toString().trim();
        // Age is required for every curing condition except the one containing "温度", whose age row
        // is hidden; that case requires the temperature value instead.
        if (!tvTiaojian.getText().toString().contains("温度") && TextUtils.isEmpty(needAge)) {
            edtNeedAge.setHintTextColor(Color.RED);
            vNeedAge.setBackgroundColor(Color.RED);
            return;
        }
        // For the temperature condition the temperature field is required. The age check above is
        // skipped in that case.
        String needTemp = edtNeedTemp.getText().toString().trim();
        if (tvTiaojian.getText().toString().contains("温度") && TextUtils.isEmpty(needTemp)) {
            edtNeedTemp.setHintTextColor(Color.RED);
            vNeedTemp.setBackgroundColor(Color.RED);
            return;
        }
        String makeDate = tvFormingDate.getText().toString().trim();
        if (TextUtils.isEmpty(makeDate)) {
            tvFormingDate.setHintTextColor(Color.RED);
            vFormingDate.setBackgroundColor(Color.RED);
            return;
        }
        String samTime = tvSampleDate.getText().toString().trim();
        if (TextUtils.isEmpty(samTime)) {
            tvSampleDate.setHintTextColor(Color.RED);
            vSampleDate.setBackgroundColor(Color.RED);
            return;
        }
        // For the sample count, only the hint turns red; no underline view is changed.
        String samNum = edtSampleNum.getText().toString().trim();
        if (TextUtils.isEmpty(samNum)) {
            edtSampleNum.setHintTextColor(Color.RED);
            return;
        }
        // The values are captured before the dialog opens. Edits made while it is open are not
        // sent, except RequiredAge, which is read again from the fields.
        DialogUtils.showChoiceMsg(this, "请确认是否提交审核", di -> {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("SampleName", sampleName);
                jsonObject.put("EngineeringSite", location);
                jsonObject.put("StrengthGrade", kangyaGrade);
                jsonObject.put("ImpermeabilityGrade", kangshenGrade);
                jsonObject.put("SpecimenSize", sampleSize);
                jsonObject.put("CuringCondition", curingCondition);
                // RequiredAge carries the temperature text for the temperature condition and the
                // age text otherwise. For example, the standard condition sends "28".
                if (curingCondition.contains("温度")) {
                    jsonObject.put("RequiredAge", edtNeedTemp.getText().toString().trim());
                } else {
                    jsonObject.put("RequiredAge", edtNeedAge.getText().toString().trim());
                }
                jsonObject.put("FormingDate", makeDate);
                jsonObject.put("SamplingDate", samTime);
                jsonObject.put("SamplingQuantity", samNum);
                // Every new request is sent with AuditStatus "1". Tester and ProjectId come from
                // the stored user info.
                jsonObject.put("AuditStatus", "1");
                jsonObject.put("Tester", UserInfoManger.getUserInfo(this).getName());
                jsonObject.put("ProjectId", UserInfoManger.getUserInfo(this).getProjectID());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The loading indicator is shown before the request. The tag 1 passed here is the tag
            // that dataBack checks.
            showLoading("正在提交");
            HttpRequest.getInstance().PostNewSampling(getApplicationContext(),
                    this, jsonObject, 1);
        });
    }

    /**
     * Only afterTextChanged does any work. Emptying the field again does not turn the underline
     * red; that happens only in postApply.
     */
    TextWatcher watchLocation = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                vLocation.setBackgroundColor(Color.rgb(06, 19, 50));

            }
        }
    };


    TextWatcher watchNeedAge = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty age clears the red mark, including the "28" set for the standard
            // condition.
            if (s.length() > 0) {
                vNeedAge.setBackgroundColor(Color.rgb(06, 19, 50));
            }
        }
    };

    @Override
    public void dataBack(String result, int tag) {
        if (StringUtil.requestIsFail(result)) {
            showToast("数据请求失败");
            return;
        }
        // Tag 1 is the submission sent from postApply.
        if (tag == 1) {
            PostResultBean bean = com.alibaba.fastjson.JSONObject.parseObject(result, PostResultBean.class);
            // Only a parsed bean with status code 200 counts as success, and only then does the
            // activity close after the dialog. A null parse or any other code shows the failure
            // dialog and keeps the form open, so the user can submit again.
            if (bean != null && bean.getStatusCode() == 200) {
                DialogUtils.delayDialog(this, "提交成功！", di -> finish());
            } else {
                DialogUtils.delayDialog(this, "提交失败！");
            }
        }
    }
}
