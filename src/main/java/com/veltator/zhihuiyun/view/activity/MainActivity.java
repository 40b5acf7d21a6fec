package com.veltator.zhihuiyun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.HomeMsgNumBean;
import com.veltator.zhihuiyun.bean.MsgAnyTypeListBean;
import com.veltator.zhihuiyun.bean.MsgListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.fragment.AbsBaseFragment;
import com.veltator.zhihuiyun.view.fragment.AbsNavBaseFragment;
import com.veltator.zhihuiyun.view.fragment.HomeFragmentOne;
import com.veltator.zhihuiyun.view.fragment.HomeFragmentTwo;
import com.veltator.zhihuiyun.view.fragment.MsgMainListFragment;
import com.veltator.zhihuiyun.view.fragment.MsgMainTypeFragment;
import com.veltator.zhihuiyun.view.fragment.MyFragment;
import com.veltator.zhihuiyun.view.fragment.WorkConcreteFragment1;
import com.veltator.zhihuiyun.view.fragment.WorkConcreteFragment2;
import com.veltator.zhihuiyun.view.fragment.WorkConcreteFragment3;
import com.veltator.zhihuiyun.view.fragment.WorkConcreteFragment4;
import com.veltator.zhihuiyun.zxing.util.QRUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */

public class MainActivity extends AbsBaseActivity {
    //当前选中的底部按钮id
    public static int lastCheckId = 0;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @BindView(R.id.rbtn_home)
    RadioButton rbtnHome;

    @BindView(R.id.rbtn_type)
    RadioButton rbtnType;

    @BindView(R.id.rbtn_msg)
    RadioButton rbtnMsg;

    @BindView(R.id.rbtn_my)
    RadioButton rbtnMy;

    @BindView(R.id.mRadioGroup_main)
    RadioGroup mRadioGroupMain;

    @BindView(R.id.tv_not_read)
    TextView tvNotRead;


    //首页
    private AbsBaseFragment homeFragment;
    //分类
    private AbsNavBaseFragment workFragment;
    //消息
    private AbsNavBaseFragment msgFragment;

    private FragmentManager fm;
    /**
     * Indexed by tab position: 0 home, 1 work, 2 messages, 3 my. The checkedX methods and dataBack
     * rely on this order.
     */
    private Fragment[] fragmentArray;
    //当前fragment
    private Fragment currFragment;
    //即将替换的fragment
    private Fragment toFragment;
    //被选中的分类
    private int mCheckedIndex = 0;

    /**
     * Shared by both the work and message tabs, so a tap on one followed within 500 ms by a tap on
     * the other also counts as a double tap.
     */
    private long mLastClick = System.currentTimeMillis();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView so the style file is in place before the layout inflates its
        // MapView.
        setMapCustomFile(this, "custom_config_dark.json");
        setImmersionBar(R.color.transparent, false, false);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //注册事件
        EventBus.getDefault().register(this);
        // Must follow ButterKnife.bind, because the listeners are set on the bound views.
        initEvent();
        // initFragment sets fragmentArray, which checkedHome and the later dataBack both index
        // into.
        initFragment();
        checkedHome();

        // The reply comes back through dataBack with request code 1 or 2, depending on the role.
        requestMsg();
    }

    //接收数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventData(HomeMsgNumBean bean) {
        setNotRead(bean.getUnRead());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取消息
     */
    private void getMsgList() {
        HashMap<String, String> map = new HashMap<>();
        showLoading("正在加载");
        HttpRequest.getInstance().getMsgList(getApplicationContext(), this, map, 2);
    }

    /**
     * 获取消息
     */
    private void getMsgAnyType() {
        HashMap<String, String> map = new HashMap<>();
        // Roles other than these two send an empty map. Only "cq" and "jc" reach this method
        // through requestMsg.
        switch (UserInfoManger.CUR_ROLE) {
            case "cq":
                map.put("typeid", "67999333-fefe-ffff-0000-7e674e5d9189");
                break;
            case "jc":
                map.put("typeid", "67999333-fefe-ffff-0000-7e674e5d9192");
                break;
        }
        HttpRequest.getInstance().getMsgAnyType(getApplicationContext(), this, map, 1);
    }

    /**
     * 根据角色请求消息
     */
    private void requestMsg() {
        // "jc" and "cq" get typed messages with request code 1. Every other role, named or not,
        // gets the plain list with request code 2.
        switch (UserInfoManger.CUR_ROLE) {
            case "jc":
            case "cq":
                getMsgAnyType();
                break;
            case "aq":
            case "sg":
            case "jd":
            case "sy":
            case "jz":
            case "xmb":
            default:
                getMsgList();
                break;
        }
    }

    @Override
    public void dataBack(String data, int requestCode) {
        super.dataBack(data, requestCode);
        if (StringUtil.requestIsFail(data)) {
            showToast("数据请求失败");
        } else {
            // Each request code expects the message fragment that initFragment chose for the same
            // role. Code 1 comes from "jc" or "cq", which get MsgMainListFragment. Code 2 comes
            // from the other roles, which get MsgMainTypeFragment.
            switch (requestCode) {
                case 1:
                    MsgAnyTypeListBean bean = JSONObject.parseObject(data, MsgAnyTypeListBean.class);
                    MsgMainListFragment f2 = (MsgMainListFragment) fragmentArray[2];
                    // An empty or missing result passes null to the fragment.
                    if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                        f2.setBean(bean);
                    } else {
                        f2.setBean(null);
                    }
                    break;
                case 2:
                    MsgListBean b = JSONObject.parseObject(data, MsgListBean.class);
                    MsgMainTypeFragment f1 = (MsgMainTypeFragment) fragmentArray[2];
                    if (b != null && b.getResult() != null && b.getResult().size() > 0) {
                        f1.setBean(b);
                    } else {
                        f1.setBean(null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置地图个性化配置文件
     *
     * @param context
     * @param fileName json配置文件的名称
     */
    private void setMapCustomFile(Context context, String fileName) {
        FileOutputStream out = null;
        InputStream inputStream = null;
        String moduleName = null;
        try {
            inputStream = context.getAssets().open("customConfigdir/" + fileName);
            // Sizes the buffer from available() and reads once, so the whole asset is expected to
            // come back in a single read.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            moduleName = context.getFilesDir().getAbsolutePath();
            File file = new File(moduleName + "/" + fileName);
            // An older copy is deleted first so the file holds only this asset's bytes.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            out.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (out != null) {
                    out.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This is reached even when copying failed. If the asset could not be opened, moduleName
        // is still null and the path becomes "null/<fileName>".
        MapView.setCustomMapStylePath(moduleName + "/" + fileName);
    }

    /**
     * 事件
     */
    protected void initEvent() {
        // Each checked id maps to a fixed fragmentArray index through the checkedX methods.
        mRadioGroupMain.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbtn_home:
                    checkedHome();
                    break;
                case R.id.rbtn_type:
                    checkedWork();
                    break;
                case R.id.rbtn_msg:
                    checkedMsg();
                    break;
                case R.id.rbtn_my:
                    checkedMy();
                    break;
            }
        });

        //双击刷新
        rbtnType.setOnClickListener((view) -> {
            long currentTimeMillis = System.currentTimeMillis();
            // Two taps less than 500 ms apart trigger a refresh. For example, taps at 1000 ms and
            // 1400 ms are 400 ms apart, so the second one refreshes.
            if (currentTimeMillis - mLastClick < 500) {
                workFragment.mRefreshLayout.autoRefresh();
            }
            mLastClick = currentTimeMillis;
        });

        rbtnMsg.setOnClickListener((view) -> {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - mLastClick < 500) {
                msgFragment.mRefreshLayout.autoRefresh();
            }
            mLastClick = currentTimeMillis;
        });
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // This sets UserInfoManger.CUR_ROLE and CUR_LIMIT, which both switches below read, so it
        // must run first.
        UserInfoManger.checkRolePermissions(UserInfoManger.getUserInfo(this).getName());
        fm = getSupportFragmentManager();
        FragmentUtils.removeAll(fm, R.id.fl_container);
        switch (UserInfoManger.CUR_ROLE) {
            case "aq":
                workFragment = new WorkConcreteFragment3();
                msgFragment = new MsgMainTypeFragment();
                break;
            case "jz":
                workFragment = new WorkConcreteFragment1();
                msgFragment = new MsgMainTypeFragment();
                break;
            case "sy":
                workFragment = new WorkConcreteFragment2();
                msgFragment = new MsgMainTypeFragment();
                break;
            case "jc":
                workFragment = new WorkConcreteFragment4();
                msgFragment = new MsgMainListFragment();
                break;
            case "sg":
            case "jd":
            case "xmb":
                workFragment = new WorkConcreteFragment3();
                msgFragment = new MsgMainTypeFragment();
                break;
            case "cq":
                workFragment = new WorkConcreteFragment3();
                msgFragment = new MsgMainListFragment();
                break;
            default:
                workFragment = new WorkConcreteFragment3();
                msgFragment = new MsgMainTypeFragment();
                break;
        }

        // Only a CUR_LIMIT of 1 gets HomeFragmentTwo. Every other value gets HomeFragmentOne.
        switch (UserInfoManger.CUR_LIMIT) {
            case 1:
                homeFragment = new HomeFragmentTwo();
                break;
            case 2:
                homeFragment = new HomeFragmentOne();
                break;
            default:
                homeFragment = new HomeFragmentOne();
                break;
        }

        //放入数组中
        fragmentArray = new Fragment[]{homeFragment, workFragment, msgFragment, new MyFragment()};
        // All four fragments are added once and hidden. After that, switching tabs only shows and
        // hides them, so each keeps its state.
        for (Fragment f : fragmentArray) {
            FragmentUtils.add(fm, f, R.id.fl_container);
            FragmentUtils.hide(f);
        }
    }

    /**
     * 首页
     */
    private void checkedHome() {
        mCheckedIndex = 0;
        checked(R.id.rbtn_home, mCheckedIndex);
    }

    /**
     * 分类
     */
    private void checkedWork() {
        mCheckedIndex = 1;
        checked(R.id.rbtn_type, mCheckedIndex);
    }

    /**
     * 消息
     */
    private void checkedMsg() {
        mCheckedIndex = 2;
        checked(R.id.rbtn_msg, mCheckedIndex);
    }

    /**
     * 我的
     */
    private void checkedMy() {
        mCheckedIndex = 3;
        checked(R.id.rbtn_my, mCheckedIndex);
    }

    /**
     * 选中
     *
     * @param rbtnId   选中的按钮id
     * @param position fragment下标
     */
    private void checked(int rbtnId, int position) {
        // Stored in a static field, so the value is visible outside this instance.
        lastCheckId = rbtnId;
        toFragment = fragmentArray[position];
        switchFragment(currFragment, toFragment);
        // This updates even when switchFragment returned early, so it always ends up pointing at
        // the requested fragment.
        currFragment = toFragment;
    }

    public void switchFragment(Fragment currFragment, Fragment toFragment) {
        // Choosing the tab that is already showing does nothing.
        if (currFragment == toFragment) {
            return;
        }

        if (toFragment == null) {
            return;
        }
        if (currFragment != null) {
            FragmentUtils.showHide(toFragment, currFragment);
        } else {
            // On the first selection nothing is visible yet, so only a show is needed.
            FragmentUtils.show(toFragment);
        }
    }

    /**
     * 设置消息
     *
     * @param num
     */
    public void setNotRead(int num) {
        if (num > 0) {
            tvNotRead.setVisibility(View.VISIBLE);
            tvNotRead.setText(num + "");
        } else {
            tvNotRead.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result is only handled when it contains both EQUTP and EQUID and has at least one
        // '&'. Only the parts before and after the first '&' are checked.
        if (requestCode == 11002 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");
            if (scanResult.contains("EQUTP")) {
                if (scanResult.contains("EQUID")) {
                    if (scanResult.contains("&")) {
                        //根据&来分割字符串
                        int a = scanResult.indexOf("&");
                        String str1 = scanResult.substring(0, a);
                        String str2 = scanResult.substring(scanResult.indexOf("&") + 1, scanResult.length());
                        //设备类型
                        String equTpye = "";
                        if (str1.contains("EQUTP")) {
                            // Drops the first 6 characters, the length of "EQUTP" plus one
                            // character. For example, "EQUTP=07" becomes "07". This assumes the
                            // marker starts the part.
                            equTpye = str1.substring(6, str1.length());
                        } else if (str2.contains("EQUTP")) {
                            equTpye = str2.substring(6, str2.length());
                        }

                        //判断设备是否是空
                        if (!TextUtils.isEmpty(equTpye)) {
                            //根据设备类型确定授权类型
                            int grantUseType = 0;
                            // Order matters: the first matching code wins. For example, a type
                            // holding both "07" and "08" maps to 2.
                            if (equTpye.contains("07")) {
                                grantUseType = 2;
                            } else if (equTpye.contains("08")) {
                                grantUseType = 1;
                            } else if (equTpye.contains("09")) {
                                grantUseType = 3;
                            } else if (equTpye.contains("0A") || equTpye.contains("0a")) {
                                grantUseType = 4;
                            }

                            if (grantUseType > 0) {
                                Intent intent = new Intent(this, GrantActivity.class);
                                intent.putExtra("grant_use_type", grantUseType);
                                intent.putExtra("scan_str", scanResult);
                                IntentUtils.getInstance().openActivity(this, intent);
                            } else {
                                showToast("无法识别二维码");
                            }
                        } else {
                            showToast("无法识别二维码");
                        }
                    } else {
                        showToast("无法识别二维码");
                    }
                } else {
                    showToast("无法识别二维码");
                }
            } else {
                showToast("无法识别二维码");
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Both request codes start the QR scanner once the first permission is granted.
            case 11003:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    QRUtil.startQrCode(this, this);
                } else {
                    showToast("请至权限中心打开本应用的相机访问权限");
                }
                break;
            case 11004:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    QRUtil.startQrCode(this, this);
                } else {
                    showToast("请至权限中心打开本应用的相机访问权限");
                }
                break;
        }
    }

}
