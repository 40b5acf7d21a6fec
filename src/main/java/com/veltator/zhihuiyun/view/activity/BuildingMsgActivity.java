/*
 * Shows one project's summary above a three-tab area whose fragments share the fl_container frame.
 * onCreate binds the views, clears the container, selects tab 2, and only then asks the server for
 * project info. dataBack fills the project's name, address, manager and phone when the reply
 * parses and contains a project name. Each tab click marks its label as selected and passes an
 * index to checked. checked then calls switchFragment, which adds a fragment on first use and
 * later only shows or hides it. Added fragments therefore stay alive across tab switches.
 */
package com.veltator.zhihuiyun.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.HomeProjectBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.fragment.ConcreteOneFragment;
import com.veltator.zhihuiyun.view.fragment.DoorCraneOneFragment;
import com.veltator.zhihuiyun.view.fragment.TowerCraneOneFragment;

import org.json.JSONException;
import org.json.JSONObject;

//点击塔吉  豆腐块 之后 改变
public class BuildingMsgActivity extends AbsBaseActivity {

    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_build_name)
    TextView tvBuildName;
    @BindView(R.id.tv_build_address)
    TextView tvBuildAddress;
    @BindView(R.id.tv_build_man)
    TextView tvBuildMan;
    @BindView(R.id.tv_build_phone)
    TextView tvBuildPhone;
    @BindView(R.id.tv_taji)
    TextView tvTaji;
    @BindView(R.id.tv_menji)
    TextView tvMenji;
    @BindView(R.id.tv_hunnintu)
    TextView tvHunnintu;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.im_finish)
    ImageView imFinish;

    /**
     * Array positions match mCheckedIndex: 0, 1 and 2 map to the tower, door and concrete
     * fragments.
     */
    private Fragment[] fragmentArray;
    private FragmentManager fm;
    /**
     * Null until the first tab is selected. After that it is always the fragment being shown.
     */
    private Fragment currFragment ;
    private Fragment toFragment ;
    private int mCheckedIndex = 2;//0是塔吉 1 是门机  2 是混凝土

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(R.color.transparent, false, false);
        setContentView(R.layout.activity_building_msg);
        ButterKnife.bind(this);

        // Opens WebActivity with no extras, so the page it shows does not depend on this project.
        tvLookMore.setOnClickListener(v -> IntentUtils.getInstance().openActivity(this, WebActivity.class));
        initFragment();
        // Must follow initFragment, because checked indexes into fragmentArray.
        onClickHunNinTu();

        requestData();
    }

    private void requestData() {
        JSONObject json = new JSONObject();
        try {
            // If this put fails, the exception is only printed, and the request still goes out
            // without a projectID.
            json.put("projectID", UserInfoManger.getUserInfo(this).getProjectID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在加载");
        // The trailing 1 identifies this request; dataBack handles only flag 1.
        HttpRequest.getInstance().GetHomeProjectInfo(getApplicationContext(), this, json, 1);
    }

    @Override
    public void dataBack(String data, int flag) {
        // A failed reply shows a toast and stops before any parsing.
        if (StringUtil.requestIsFail(data)) {
            showToast("数据请求失败");
            return;
        }

        if (flag == 1) {
            HomeProjectBean bean = com.alibaba.fastjson.JSONObject.parseObject(data, HomeProjectBean.class);

            // Any missing level leaves the header views with their layout text; no toast is shown
            // for that.
            if (bean != null  && bean.getResult() != null && bean.getResult().getProjectName() != null) {
                setData(bean);
            }
        }
    }

    private void setData(HomeProjectBean bean) {
        HomeProjectBean.ResultBean b = bean.getResult();
        // The update time comes from the device clock when the reply arrives, not from the
        // server's data.
        String currTime = DateUtil.getCurrDate("yyyy-MM-dd HH:mm:ss");
        tvUpdateTime.setText(currTime);
        tvBuildName.setText(b.getProjectName());
        tvBuildAddress.setText(b.getProjectAddress());
        tvBuildMan.setText(b.getProjectManager());
        tvBuildPhone.setText(b.getProjectManagerPhone());
    }


    private void initFragment() {
        fragmentArray = new Fragment[]{new TowerCraneOneFragment(), new DoorCraneOneFragment(), new ConcreteOneFragment()};
        fm = getSupportFragmentManager();
        // Clears any fragments already in the container, so only instances from this array are
        // shown there.
        FragmentUtils.removeAll(fm, R.id.fl_container);
    }

    @OnClick({R.id.im_finish})
    public void onClickFinish() {
        finish();
        // 0 means the screen being revealed gets no enter animation.
        overridePendingTransition(0, R.anim.activity_close);
    }

    @OnClick({R.id.tv_taji})
    public void onClickTaJi() {
        // Exactly one tab label is selected at a time. Each click handler sets all three states.
        tvTaji.setSelected(true);
        tvMenji.setSelected(false);
        tvHunnintu.setSelected(false);

        mCheckedIndex = 0;
        checked(mCheckedIndex);
    }

    @OnClick({R.id.tv_menji})
    public void onClickMenJi() {
        tvTaji.setSelected(false);
        tvMenji.setSelected(true);
        tvHunnintu.setSelected(false);

        mCheckedIndex = 1;
        checked(mCheckedIndex);
    }

    @OnClick({R.id.tv_hunnintu})
    public void onClickHunNinTu() {
        tvTaji.setSelected(false);
        tvMenji.setSelected(false);
        tvHunnintu.setSelected(true);

        mCheckedIndex = 2;
        checked(mCheckedIndex);
    }


    /**
     * The parameter shadows the field of the same name. Every caller passes the field's current
     * value.
     */
    private void checked(int mCheckedIndex) {
        toFragment = fragmentArray[mCheckedIndex];
        switchFragment(currFragment,toFragment);
        // Runs even when switchFragment returns early. In that case it reassigns the same
        // fragment.
        currFragment = toFragment;
    }

    public void switchFragment(Fragment currFragment, Fragment toFragment){
        // Re-tapping the active tab does nothing.
        if (currFragment == toFragment){
            return;
        }
        if (toFragment == null) {
            return;
        }
        // First visit: hide the current fragment and add the new one. The add reads the toFragment
        // field, which checked set to the same fragment.
        if (!toFragment.isAdded()) {
            //隐藏当前的fragment ，add下一个fragment
            if (currFragment != null) {
                FragmentUtils.hide(currFragment);
            }
            FragmentUtils.add(fm,this.toFragment,R.id.fl_container);
        } else {//隐藏当前的显示下一个
            // Later visits only toggle visibility, so each fragment keeps its state.
            if (currFragment != null) {
                FragmentUtils.showHide(toFragment, currFragment);
            } else {
                FragmentUtils.show(toFragment);
            }
        }

    }



}
