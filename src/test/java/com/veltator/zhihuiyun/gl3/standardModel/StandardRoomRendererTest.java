package com.veltator.zhihuiyun.gl3.standardModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StandardRoomRendererTest {

    private StandardMode picked;

    @Test
    public void aTapPicksTheNearestShelfUnderIt() {
        StandardRoomRenderer renderer = new StandardRoomRenderer(AppHost.context());
        renderer.setRoom(room());
        renderer.setOnStandardRoomListener(shelf -> picked = shelf);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1000, 1000);
        renderer.onDrawFrame(null);

        renderer.handleTouchPress(0f, 0f);
        assertEquals("试架1", picked.getName());
    }

    static StandardRoom room() {
        StandardRoom room = new StandardRoom(AppHost.context(), "standard", 1);
        ArrayList<StandardMode> modes = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                StandardMode shelf = new StandardMode(i * 2 + j, "试架" + (i * 2 + j + 1));
                shelf.setCenter(-1 + 2 * j, 0, 1 - 2 * i);
                ArrayList<Integer> states = new ArrayList<>();
                for (int k = 0; k < 21; k++) {
                    states.add(k % 5);
                }
                shelf.setSpecimenState(states);
                modes.add(shelf);
            }
        }
        room.setShelves(modes);
        room.setEdge(4, 4);
        room.initModes(false);
        return room;
    }
}
