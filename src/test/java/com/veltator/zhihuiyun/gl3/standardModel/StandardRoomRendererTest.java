/*
 * Checks touch picking in StandardRoomRenderer on four shelves placed as the fragment places them.
 * After one 1000 by 1000 frame, a centre tap picks the first front shelf. A tap on a back shelf's
 * projected centre goes to the front shelf in front of it, and a tap near the corner picks
 * nothing. The listener stores each pick in a field the assertions read.
 */
package com.veltator.zhihuiyun.gl3.standardModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.veltator.zhihuiyun.gl3.GlHost;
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
        StandardRoom room = room();
        StandardRoomRenderer renderer = new StandardRoomRenderer(AppHost.context());
        renderer.setRoom(room);
        renderer.setOnStandardRoomListener(shelf -> picked = shelf);
        // A frame is drawn before any tap so the renderer has a viewport and matrices to pick
        // with.
        GlHost.drawFrame(renderer, 1000, 1000);

        // both front shelves are under the middle: the first of them wins
        renderer.handleTouchPress(0f, 0f);
        assertEquals("试架1", picked.getName());

        // the back right shelf shows behind the front right one, which takes the tap
        StandardMode backRight = room.getShelves().get(3);
        // Projects the back-right shelf's centre to the coordinates a tap on it would have.
        float[] at = GlHost.ndc(renderer, backRight.getX(), backRight.getY(), backRight.getZ());
        renderer.handleTouchPress(at[0], at[1]);
        assertEquals("试架2", picked.getName());

        // Reset so a miss can be told apart from the previous pick.
        picked = null;
        renderer.handleTouchPress(0.95f, 0.95f);
        assertNull(picked);
    }

    /** Four shelves laid out as StandardFragment lays them out. */
    static StandardRoom room() {
        StandardRoom room = new StandardRoom(AppHost.context(), "standard", 1);
        ArrayList<StandardMode> modes = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                StandardMode shelf = new StandardMode(i * 2 + j, "试架" + (i * 2 + j + 1));
                // Centres: index 0 at (-1, 0, 1), 1 at (1, 0, 1), 2 at (-1, 0, -1), 3 at (1, 0,
                // -1); so shelf index 3 (试架4) sits behind 试架2.
                shelf.setCenter(-1 + 2 * j, 0, 1 - 2 * i);
                shelf.setSpecimenState(StandardModeTest.states());
                modes.add(shelf);
            }
        }
        room.setShelves(modes);
        room.setEdge(4, 4);
        // Runs after the shelves and the edge are set.
        room.initModes(false);
        return room;
    }
}
