package com.veltator.zhihuiyun.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.GetTokenBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页: the token first, then the user's information, whose role must be one the app knows.
 */
public class LoginActivity extends AbsNavBaseActivity {

    private static final int REQUEST_TOKEN = 1;
    private static final int REQUEST_USER_INFO = 2;

    EditText etUser;
    EditText etPwd;
    Button btnLogin;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Login has no title bar and no pull gestures.
        setTitleLayVisibility(View.GONE);
        setRefreshEnable(false);
        setLoadMoreEnable(false);
        // Looked up by hand rather than through ButterKnife; these views sit in the subclass
        // layout inside fl_root.
        etUser = (EditText) findViewById(R.id.et_user);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        btnLogin = (Button) findViewById(R.id.btn_login);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        btnLogin.setOnClickListener(v -> login());
    }

    private void login() {
        String user = etUser.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(user)) {
            showToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("UserName", user);
            // The password goes out as StringUtil.splicingPwd builds it from password and user
            // name, not as typed.
            json.put("Password", StringUtil.splicingPwd(this, pwd, user));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("正在登录");
        HttpRequest.getInstance().getToken(getApplicationContext(), this, json, REQUEST_TOKEN);
    }

    @Override
    public void dataBack(String data, int requestCode) {
        super.dataBack(data, requestCode);
        // A failed request at either step ends the flow with the same generic toast.
        if (StringUtil.requestIsFail(data)) {
            showToast("登录失败");
            return;
        }
        switch (requestCode) {
            case REQUEST_TOKEN:
                GetTokenBean token = JSON.parseObject(data, GetTokenBean.class);
                // A token response counts only with status 200 and a result. The server's message
                // is shown when it has one.
                if (token.getStatusCode() != 200 || token.getResult() == null) {
                    showToast(TextUtils.isEmpty(token.getMessage()) ? "用户名或密码错误" : token.getMessage());
                    return;
                }
                // Cached before the user-info request, which carries an empty parameter map of its
                // own.
                UserInfoManger.cacheParameter(this, token);
                // finishBack dismisses the dialog after every request, so the second request shows
                // it again.
                showLoading("正在登录");
                HttpRequest.getInstance().getUserInfo(getApplicationContext(), this, new HashMap<>(), REQUEST_USER_INFO);
                break;
            case REQUEST_USER_INFO:
                UserInfoBean info = JSON.parseObject(data, UserInfoBean.class);
                UserInfoBean.ResultBean user = info.getResult();
                // A role the app does not know is refused here, as the splash screen refuses it.
                if (info.getStatusCode() != 200 || user == null || TextUtils.isEmpty(user.getID())
                        || TextUtils.isEmpty(user.getName()) || !UserInfoManger.checkRolePermissions(user.getName())) {
                    // The cached parameters are cleared, so a refused account leaves no login
                    // behind.
                    UserInfoManger.clearParameter(this);
                    showToast("该账号无权使用本应用");
                    return;
                }
                // Stamped with the login time in yyyy-MM-dd HH:mm:ss before it is cached.
                user.setCacheDate(DateUtil.getCurrDate("yyyy-MM-dd HH:mm:ss"));
                UserInfoManger.cacheUserInfo(this, user);
                IntentUtils.getInstance().openActivity(this, PushActivity.class);
                // Login leaves the back stack, so pressing back from PushActivity does not return
                // here.
                finish();
                break;
        }
    }
}
