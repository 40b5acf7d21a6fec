/*
 * Follows the building 3D screens against a stub server. The portrait activity, opened with a
 * project name and id, requests the project model and paper and shows a MainGLSurfaceView. It
 * toggles the small map card, opens a dialog and the site information screen, and starts the
 * landscape activity with the same project id. The landscape activity makes the same two requests,
 * and its screen button finishes it. GL ES 2 is reported before each test, and butterknife's
 * static debounce flag is reset around it.
 */
package com.veltator.zhihuiyun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.GlHost;
import com.veltator.zhihuiyun.gl3.MainGLSurfaceView;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Building3dActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // a click debounced in an earlier test may have left butterknife's shared debouncer closed
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = AppHost.startServer();
        GlHost.reportGlEs2();
    }

    @After
    public void tearDown() {
        AppHost.run(0); // lets butterknife's click debouncer, shared by all views, take clicks again
        server.stop();
    }

    @Test
    public void theMarkerCardsBuildingTurnsToLandscapeAndBack() {
        // as the map home's marker card opens it
        Intent intent = new Intent(AppHost.context(), Building3dVerticalActivity.class);
        // The extra keys the portrait screen reads; the id must later appear as a quoted JSON
        // string in the paper request.
        intent.putExtra("project_name1", "滨江花园二期");
        intent.putExtra("project_id1", "222");
        Building3dVerticalActivity vertical = Robolectric.buildActivity(Building3dVerticalActivity.class, intent).setup().get();
        assertTrue(AppHost.waitForRequest(server, "api/HomePage/PostProjectModel"));
        assertTrue(AppHost.waitForRequest(server, "api/HomePage/PostProjectPaper"));
        assertTrue(server.last("api/HomePage/PostProjectPaper").body.contains("\"222\""));
        // Child 0 of the portrait GL container must be the surface view.
        assertTrue(vertical.linVerGl.getChildAt(0) instanceof MainGLSurfaceView);

        vertical.tvSmallMap.performClick();
        assertEquals(View.VISIBLE, vertical.llSmallMap.getVisibility());
        String info = ((TextView) vertical.llSmallMap.findViewById(R.id.tv_site_info)).getText().toString();
        // The card text begins with the project name, then a new line and the address label.
        assertTrue(info, info.startsWith("滨江花园二期\n地址："));
        // Advancing after each click lets the debouncer closed by that click open again before the
        // next one.
        AppHost.advance(1);
        vertical.tvExample.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppHost.advance(1);

        vertical.imDownFlag.performClick();
        // The down flag starts BuildingMsgActivity.
        assertEquals(BuildingMsgActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        AppHost.advance(1);

        vertical.tvScreen.performClick();
        Intent turned = AppHost.nextStarted();
        assertEquals(Building3dHorizontalActivity.class.getName(), turned.getComponent().getClassName());
        // The landscape intent carries the same id under PROJECT_ID.
        assertEquals("222", turned.getStringExtra(Building3dVerticalActivity.PROJECT_ID));

        // Clears the portrait screen's requests so the two awaited below come from the landscape
        // one.
        server.received().clear();
        Building3dHorizontalActivity horizontal = Robolectric.buildActivity(Building3dHorizontalActivity.class, turned).setup().get();
        assertTrue(AppHost.waitForRequest(server, "api/HomePage/PostProjectPaper"));
        assertTrue(AppHost.waitForRequest(server, "api/HomePage/PostProjectModel"));
        assertTrue(horizontal.linHorGl.getChildAt(0) instanceof MainGLSurfaceView);
        // In landscape the button reads 竖屏, and clicking it finishes the activity instead of
        // starting another.
        assertEquals("竖屏", horizontal.tvScreen.getText().toString());
        horizontal.tvScreen.performClick();
        assertTrue(horizontal.isFinishing());
    }
}
