package com.veltator.zhihuiyun.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.FragmentUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgTabTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static AppCompatActivity host(String role, AbsNavBaseFragment fragment) {
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setID("u-" + role);
        user.setName(role);
        UserInfoManger.cacheUserInfo(AppHost.context(), user);
        UserInfoManger.checkRolePermissions(role);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.fragment_base);
        FragmentUtils.add(activity.getSupportFragmentManager(), fragment, R.id.fl_root);
        return activity;
    }

    @Test
    public void typeTabLoadsTheTypes() {
        MsgMainTypeFragment fragment = new MsgMainTypeFragment();
        AppCompatActivity activity = host("sg", fragment);
        fragment.mRefreshLayout.autoRefresh();
        assertTrue(AppHost.waitForRequest(server, "api/Message/MyMessages"));
        ListView list = fragment.mRootView.findViewById(R.id.lv_msg);
        assertEquals(7, list.getAdapter().getCount());
        System.out.println(AppHost.visibleTexts(activity));
    }
}
