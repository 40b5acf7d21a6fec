/*
 * Hosts HomeFragmentTwo on its own in a plain AppCompatActivity for the "xmb" role and checks two
 * things: that it requests the project's model and paper with the cached project ID, and that it
 * builds a single GL view of the site. Taps on the rendered curing room and on the fragment's
 * buttons are each checked against the screen they start and its extras. setUp resets
 * butterknife's static debounce flag, caches the user and role, and reports GLES2 support before
 * the fragment is created. Between clicks, AppHost.advance(1) lets the debouncer accept the next
 * one.
 */
package com.veltator.zhihuiyun.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.GlHost;
import com.veltator.zhihuiyun.gl3.MainGLSurfaceView;
import com.veltator.zhihuiyun.gl3.MainRenderer;
import com.veltator.zhihuiyun.gl3.base.Model;
import com.veltator.zhihuiyun.gl3.constructionSite.ProjectRoom;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.view.activity.Building3dHorizontalActivity;
import com.veltator.zhihuiyun.view.activity.BuildingMsgActivity;
import com.veltator.zhihuiyun.view.activity.EverydayReportActivity3;
import com.veltator.zhihuiyun.work.concrete.sample_keep.KeepSampleDetailActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTwoTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // a click debounced in an earlier test may have left butterknife's shared debouncer closed
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = AppHost.startServer();
        Context context = AppHost.context();
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setName("xmb");
        // The same project ID must show up in the model request body and in the horizontal 3D
        // screen's extra.
        user.setProjectID("project-1");
        UserInfoManger.cacheUserInfo(context, user);
        UserInfoManger.checkRolePermissions("xmb");
        // Done before the fragment exists, so the GL view is created with GLES2 already reported.
        GlHost.reportGlEs2();
    }

    @After
    public void tearDown() {
        AppHost.run(0); // lets butterknife's click debouncer, shared by all views, take clicks again
        server.stop();
    }

    @Test
    public void showsTheProjectSiteIn3dFromTheServer() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragmentTwo fragment = new HomeFragmentTwo();
        // commitNow attaches the fragment synchronously, so its views exist before the layout pass
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppHost.advance(100); // lays the views out

        assertTrue(AppHost.waitForRequest(server, "api/HomePage/PostProjectModel"));
        assertTrue(AppHost.waitForRequest(server, "api/HomePage/PostProjectPaper"));
        assertTrue(server.last("api/HomePage/PostProjectModel").body.contains("project-1"));

        assertEquals("滨江花园二期  3栋", fragment.tvBuildingNum.getText().toString());
        // Exactly one child, the GL surface that the renderer is read from.
        assertEquals(1, fragment.linVerGl.getChildCount());
        MainGLSurfaceView glView = (MainGLSurfaceView) fragment.linVerGl.getChildAt(0);

        // a tap on the site's standard curing room opens that room in 3D
        MainRenderer<ProjectRoom> renderer = GlHost.renderer(glView);
        // A frame is drawn at the view's own size first, so screenPoint projects with the same
        // width and height the tap lands in.
        GlHost.drawFrame(renderer, glView.getWidth(), glView.getHeight());
        Model room = renderer.getmRoom().getModels().get(0);
        // Projects the first model's coordinates to a screen point, and the tap is sent there.
        float[] at = GlHost.screenPoint(renderer, room.getX(), room.getY(), room.getZ(), glView.getWidth(), glView.getHeight());
        GlHost.tap(glView, at[0], at[1]);
        Intent[] keep = new Intent[1];
        // The array lets the lambda store the started intent while it polls until one is non-null.
        assertTrue(AppHost.waitFor(() -> (keep[0] = AppHost.nextStarted()) != null));
        assertEquals(KeepSampleDetailActivity.class.getName(), keep[0].getComponent().getClassName());
        assertEquals("标养室", keep[0].getStringExtra(KeepSampleDetailActivity.KEEP_TYPE));

        // The small-map entry shows its panel with the site's address.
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

        AppHost.advance(1);
        // For this role the flag opens BuildingMsgActivity.
        fragment.imDownFlag.performClick();
        assertEquals(BuildingMsgActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }
}
