/*
 * Checks how BufferCountColorBean groups shapes by colour. Two red cubes added around a floor end
 * up in one buffer, and the colours come out in the order each was first seen. Each buffer is
 * native-ordered, starts at position 0, and holds three floats per vertex.
 */
package com.veltator.zhihuiyun.gl3.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

public class BufferCountColorBeanTest {

    @Test
    public void shapesOfOneColourShareOneBufferOfTheirTriangles() {
        GCube left = new GCube(new GPoint(-1, 0, 0), 1f);
        left.setColor(GConfig.LAMP_RED);
        GCube right = new GCube(new GPoint(1, 0, 0), 1f);
        right.setColor(GConfig.LAMP_RED);
        GFace floor = new GFace(new GPoint(0, -0.5f, 0), 4, 2, 0, GConfig.DIRECTION_UP);
        floor.setColor(GConfig.FLOOR_COLOR);

        BufferCountColorBean bean = new BufferCountColorBean();
        bean.addCube(left);
        bean.addFace(floor);
        bean.addCube(right);
        bean.buildBuffers();

        // The second red cube joins the first colour's group instead of opening a third one.
        assertEquals(Arrays.asList(GConfig.LAMP_RED, GConfig.FLOOR_COLOR), bean.getColors());
        // six faces of two triangles each, per cube; two triangles for the floor
        assertEquals(Arrays.asList(72, 6), bean.getCounts());

        FloatBuffer red = bean.getFloatBuffers().get(0);
        assertEquals(ByteOrder.nativeOrder(), red.order());
        assertEquals(0, red.position());
        assertEquals(72 * 3, red.limit());
        for (int vertex = 0; vertex < 72; vertex++) {
            float x = red.get(vertex * 3);
            float y = red.get(vertex * 3 + 1);
            // the left cube's vertices first, then the right one's, each corner of its unit box
            assertEquals(vertex < 36 ? -1 : 1, x, 0.5f + 1e-6f);
            // Each |x| is 0.5 or 1.5, and each |y| is 0.5: the corners of unit cubes centred at x
            // = ±1.
            assertEquals(0.5f, Math.abs(Math.abs(x) - 1), 1e-6f);
            assertEquals(0.5f, Math.abs(y), 1e-6f);
        }

        FloatBuffer floorBuffer = bean.getFloatBuffers().get(1);
        float area = 0;
        for (int triangle = 0; triangle < 2; triangle++) {
            float[] v = new float[9];
            // Each triangle takes 9 floats: x, y, z for three vertices.
            floorBuffer.position(triangle * 9);
            floorBuffer.get(v);
            for (int i = 1; i < 9; i += 3) {
                // Indices 1, 4 and 7 are the y values, all at the floor's height of -0.5.
                assertEquals(-0.5f, v[i], 1e-6f);
            }
            // Half the absolute cross product of the edges v1−v0 and v2−v0, taken in x and z.
            area += Math.abs((v[3] - v[0]) * (v[8] - v[2]) - (v[6] - v[0]) * (v[5] - v[2])) / 2;
        }
        // the two triangles cover the 4 by 2 rectangle
        assertEquals(8f, area, 1e-5f);
    }
}
