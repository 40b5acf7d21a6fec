package com.veltator.zhihuiyun.gl3.constructionSite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veltator.zhihuiyun.gl3.GlHost;
import com.veltator.zhihuiyun.gl3.MainGLSurfaceView;
import com.veltator.zhihuiyun.gl3.MainRenderer;
import com.veltator.zhihuiyun.gl3.base.Model;
import com.veltator.zhihuiyun.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ProjectSceneTest {

    private Model picked;

    private static String answer(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/api/HomePage/" + path + ".json")), StandardCharsets.UTF_8);
    }

    @Test
    public void theSiteIsBuiltFromTheDrawingAndTheCranes() throws Exception {
        // the server's sample answers, the first crane without a code, so its label is empty
        ProjectScene scene = new ProjectScene();
        scene.setData(answer("PostProjectModel").replace("\"TC-01\"", "\"\""), ProjectScene.REQUEST_MODEL);
        assertTrue(scene.setData(answer("PostProjectPaper"), ProjectScene.REQUEST_PAPER));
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

        // a tap on the ground beside the site's curing rooms picks nothing
        GlHost.drawFrame(renderer, 1000, 1600);
        renderer.handleTouchPress(0.9f, 0.9f);
        assertNull(picked);
    }
}
