package com.veltator.zhihuiyun.gl3.standardModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltator.zhihuiyun.gl3.bean.GConfig;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.bean.SpecimenCube;
import com.veltator.zhihuiyun.gl3.sameModel.SameFrameMode;

import org.junit.Test;

import java.util.ArrayList;

public class StandardModeTest {

    /** The states 0..4 over and over, one for each cell of a layer. */
    static ArrayList<Integer> states() {
        ArrayList<Integer> states = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            states.add(i % 5);
        }
        return states;
    }

    @Test
    public void aShelfHoldsFiveLayersOfThreeBySevenSpecimensOnItsBoards() {
        StandardMode shelf = new StandardMode(0, "试架1");
        shelf.setSpecimenState(states());
        shelf.setSizeRatio(0.5f);
        shelf.buildMode();

        ArrayList<SpecimenCube> specimens = shelf.getSpecimenCube();
        // 5 layers times 21 cells makes 105.
        assertEquals(105, specimens.size());
        for (int i = 0; i < specimens.size(); i++) {
            SpecimenCube specimen = specimens.get(i);
            // Layers count from 1, indices restart at 0 in each layer, and names are the index
            // plus 1.
            int layer = i / 21 + 1;
            assertEquals(layer, specimen.getLayer());
            assertEquals(i % 21, specimen.getIndex());
            assertEquals(String.valueOf(i % 21 + 1), specimen.getName());
            float[] box = box(specimen.getPoints());
            // on the board of its layer: a sixth of the 0.75 high shelf per layer, boards 0.03 thick
            assertEquals(-0.375f + layer * 0.125f + 0.015f, box[2], 1e-5);
            // Every specimen stays within the shelf's half width of 0.375 along x and 0.165 along
            // z.
            assertTrue(box[0] > -0.375f && box[1] < 0.375f && box[4] > -0.165f && box[5] < 0.165f);
        }
        // the 21 cells of a layer run row by row: 7 along x, then the next row further back
        float[] first = box(specimens.get(0).getPoints());
        float[] eighth = box(specimens.get(7).getPoints());
        assertTrue(first[0] < box(specimens.get(1).getPoints())[0]);
        // Index 7 starts the second row, which sits further along z than the first.
        assertTrue(first[4] < eighth[4]);
    }

    @Test
    public void aSpecimensStateNamesTheSizeItIsDrawnIn() {
        StandardMode standard = new StandardMode(0, "试架1");
        standard.setSpecimenState(states());
        standard.buildMode();
        SameFrameMode same = new SameFrameMode(0, "试架1");
        same.setSpecimenState(states());
        same.buildMode();

        // Indexed by the input state; entry 0 is never checked, because state 0 skips the colour
        // assertion.
        int[] colors = {GConfig.SHELF_COLOR, GConfig.LAMP_GREEN, GConfig.LAMP_RED, GConfig.LAMP_GREEN, GConfig.LAMP_RED};
        for (ArrayList<SpecimenCube> specimens : java.util.Arrays.asList(standard.getSpecimenCube(), same.getSpecimenCube())) {
            for (SpecimenCube specimen : specimens) {
                // This matches the input state, since states() gives cell i the value i % 5 and
                // the index is the cell within its layer.
                int state = specimen.getIndex() % 5;
                float[] box = box(specimen.getPoints());
                // state 1 is a 150 mm cube, state 2 a 100 mm one, as the detail screens tell them
                boolean big = state == 0 || state >= 3;
                assertEquals(big ? 1 : 2, specimen.getState());
                assertEquals(big ? 0.15f : 0.1f, box[1] - box[0], 1e-5);
                if (state > 0) {
                    assertEquals(colors[state], specimen.getColor());
                }
            }
        }
    }

    /** min x, max x, min y, max y, min z, max z */
    static float[] box(ArrayList<GPoint> points) {
        // -Float.MAX_VALUE is used rather than Float.MIN_VALUE, which is the smallest positive
        // float and would be wrong for negative coordinates.
        float[] box = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (GPoint p : points) {
            box[0] = Math.min(box[0], p.x);
            box[1] = Math.max(box[1], p.x);
            box[2] = Math.min(box[2], p.y);
            box[3] = Math.max(box[3], p.y);
            box[4] = Math.min(box[4], p.z);
            box[5] = Math.max(box[5], p.z);
        }
        return box;
    }
}
