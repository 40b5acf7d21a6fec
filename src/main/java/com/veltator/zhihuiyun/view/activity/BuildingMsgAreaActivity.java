/*
 * Shows an area's header and three fragments in one container, switched by a radio group. onCreate
 * reads the area name from the intent and creates and clears the fragments. It then registers the
 * radio listener and checks the third button, which fires the listener and shows fragment 2.
 * initData runs last and writes the current device time and the area name. Tab switching goes
 * through checked and switchFragment. A fragment is added the first time it is picked and is only
 * shown or hidden after that.
 */
package com.veltator.zhihuiyun.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.view.fragment.ConcreteFragment;
import com.veltator.zhihuiyun.view.fragment.DoorCraneFragment;
import com.veltator.zhihuiyun.view.fragment.TowerCraneFragment;

//区域点击建筑物信息
public class BuildingMsgAreaActivity extends AbsBaseActivity {

    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.im_finish)
    ImageView imFinish;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_already_num)
    TextView tvAlreadyNum;
    @BindView(R.id.tv_un_num)
    TextView tvUnNum;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.rb_taji)
    RadioButton rbTaji;
    @BindView(R.id.rb_menji)
    RadioButton rbMenji;
    @BindView(R.id.rb_hunningtu)
    RadioButton rbHunningtu;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * Array positions match the radio indexes: 0, 1 and 2 map to the tower, door and concrete
     * fragments.
     */
    private Fragment[] fragmentArray;
    private FragmentManager fm;
    private Fragment currFragment;
    private Fragment toFragment;
    private int mCheckedIndex = 2;//0是塔吉 1 是门机  2 是混凝土
    private String area;
    /**
     * Intent extra key under which callers pass the area name.
     */
    public static final String AREA_NAME="area";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(R.color.transparent, false, false);
        setContentView(R.layout.activity_building_msg_area);
        ButterKnife.bind(this);

        // Null when the activity is started without the extra.
        area=getIntent().getStringExtra(AREA_NAME);
        initFragment();
        initEvent();
        initData();
    }

    private void initData() {
        String currTime = DateUtil.getCurrDate("yyyy-MM-dd HH:mm:ss");
        tvUpdateTime.setText(currTime);
        // With no area extra, tvArea keeps the text from the layout.
        if(area!=null){
            tvArea.setText(area);
        }
    }

    private void initFragment() {
        fragmentArray = new Fragment[]{new TowerCraneFragment(), new DoorCraneFragment(), new ConcreteFragment()};
        fm = getSupportFragmentManager();
        // Clears any fragments already in the container, so only this array's instances appear
        // there.
        FragmentUtils.removeAll(fm, R.id.fl_container);
    }


    private void initEvent() {
        // Converts the checked button id into a fragment index. Any other id is ignored.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_taji:
                    mCheckedIndex = 0;
                    checked(mCheckedIndex);
                    break;
                case R.id.rb_menji:
                    mCheckedIndex = 1;
                    checked(mCheckedIndex);
                    break;
                case R.id.rb_hunningtu:
                    mCheckedIndex = 2;
                    checked(mCheckedIndex);
                    break;
            }
        });

        // Must come after the listener is registered. Checking the button then fires the listener
        // and shows fragment 2. If the button were checked before registration, no fragment would
        // be shown.
        rbHunningtu.setChecked(true);
    }


    @OnClick({R.id.im_finish})
    public void onClickFinish() {
        finish();
        // The outgoing screen plays activity_close, and the screen being revealed gets no enter
        // animation.
        overridePendingTransition(0, R.anim.activity_close);
    }

    /**
     * The shadowing parameter always equals the field's value here.
     */
    private void checked(int mCheckedIndex) {
        toFragment = fragmentArray[mCheckedIndex];
        switchFragment(currFragment, toFragment);
        // Updated even when the switch was a no-op. In that case the reference does not change.
        currFragment = toFragment;
    }

    public void switchFragment(Fragment currFragment, Fragment toFragment) {
        // Selecting the fragment already shown does nothing.
        if (currFragment == toFragment) {
            return;
        }
        if (toFragment == null) {
            return;
        }
        // Added the first time it is shown; after that it is only shown or hidden.
        if (!toFragment.isAdded()) {
            //隐藏当前的fragment ，add下一个fragment
            if (currFragment != null) {
                FragmentUtils.hide(currFragment);
            }
            // Reads the toFragment field, which checked assigned to the same fragment before
            // calling.
            FragmentUtils.add(fm, this.toFragment, R.id.fl_container);
        } else {//隐藏当前的显示下一个
            if (currFragment != null) {
                FragmentUtils.showHide(toFragment, currFragment);
            } else {
                FragmentUtils.show(toFragment);
            }
        }

    }

}
