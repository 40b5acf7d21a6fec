package com.veltator.zhihuiyun.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.MainGLSurfaceView;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.view.activity.Building3dHorizontalActivity;
import com.veltator.zhihuiyun.view.activity.EverydayReportActivity3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTwoTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        Context context = AppHost.context();
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setName("xmb");
        user.setProjectID("project-1");
        UserInfoManger.cacheUserInfo(context, user);
        UserInfoManger.checkRolePermissions("xmb");
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheProjectSiteIn3dFromTheServer() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragmentTwo fragment = new HomeFragmentTwo();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertTrue(AppHost.waitForRequest(server, "api/HomePage/PostProjectModel"));
        assertTrue(AppHost.waitForRequest(server, "api/HomePage/PostProjectPaper"));
        assertTrue(server.last("api/HomePage/PostProjectModel").body.contains("project-1"));

        assertEquals("滨江花园二期  3栋", fragment.tvBuildingNum.getText().toString());
        assertEquals(1, fragment.linVerGl.getChildCount());
        assertTrue(fragment.linVerGl.getChildAt(0) instanceof MainGLSurfaceView);

        fragment.tvSmallMap.performClick();
        assertEquals(View.VISIBLE, fragment.llSmallMap.getVisibility());
        assertTrue(((TextView) fragment.llSmallMap.findViewById(R.id.tv_site_info)).getText().toString()
                .contains("地址：杭州市滨江区江南大道100号"));

        AppHost.advance(1); // lets the debounced clicks through again
        fragment.tvScreen.performClick();
        Intent next = AppHost.nextStarted();
        assertEquals(Building3dHorizontalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("project-1", next.getStringExtra(Building3dHorizontalActivity.PROJECT_ID));

        // the project department's daily report
        AppHost.advance(1);
        fragment.tvSimplePost.performClick();
        assertEquals(EverydayReportActivity3.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }
}
