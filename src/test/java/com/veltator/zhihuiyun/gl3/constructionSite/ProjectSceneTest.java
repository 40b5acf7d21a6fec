package com.veltator.zhihuiyun.gl3.constructionSite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veltator.zhihuiyun.gl3.GlHost;
import com.veltator.zhihuiyun.gl3.MainGLSurfaceView;
import com.veltator.zhihuiyun.gl3.MainRenderer;
import com.veltator.zhihuiyun.gl3.base.Model;
import com.veltator.zhihuiyun.net.RequestCallBack;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProjectSceneTest {

    private Model picked;

    @Test
    public void theSiteIsBuiltFromTheServersDrawingAndCranes() throws Exception {
        StubServer server = AppHost.startServer();
        ProjectScene scene = new ProjectScene();
        try {
            scene.request(AppHost.context(), new RequestCallBack() {
                @Override
                public void dataBack(String json, int id) {
                    scene.setData(json, id);
                }

                @Override
                public void errorBack(String msg, int id) {
                }

                @Override
                public void finishBack() {
                }
            }, "project-1");
            assertTrue(AppHost.waitFor(scene::isReady));
        } finally {
            server.stop();
        }
        assertEquals(3, scene.getBuildingNum());

        MainGLSurfaceView view = scene.build(AppHost.context(), model -> picked = model);
        MainRenderer<ProjectRoom> renderer = GlHost.renderer(view);
        ProjectRoom room = renderer.getmRoom();

        // the drawing's scale line is 10 px for 1 m on a 1000 px wide drawing laid on a 2 wide
        // floor: 0.02 a metre; a crane stands at (PoinX, -PoinY) metres, as high as mast and cap
        assertEquals(2, room.getTowerCranes().size());
        Model crane = room.getTowerCranes().get(1);
        assertEquals("TC-02", crane.getName());
        assertEquals(-30 * 0.02f, crane.getX(), 1e-4);
        assertEquals(17 * 0.02f, crane.getZ(), 1e-4);
        assertEquals((38 + 7) * 0.02f, crane.getHeight(), 1e-4);

        GlHost.drawFrame(renderer, 1000, 1600);
        Model standardRoom = room.getModels().get(0);
        float[] at = GlHost.ndc(renderer, standardRoom.getX(), standardRoom.getY(), standardRoom.getZ());
        renderer.handleTouchPress(at[0], at[1]);
        assertEquals("标养室", picked.getName());

        picked = null;
        renderer.handleTouchPress(0.9f, 0.9f);
        assertNull(picked);
    }
}
