package com.veltator.zhihuiyun.gl3.objModel;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.veltator.zhihuiyun.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.FloatBuffer;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ObjReaderTest {

    @Test
    public void anObjFileBecomesTrianglesOfItsMaterialsScaledIntoTheRoom() {
        ArrayList<ObjPart> parts = ObjReader.readMultiObj(AppHost.context(), "assets/3dres/standard.obj");
        assertEquals(7, parts.size());
        ObjPart frame = parts.get(0);
        // six square faces split in two triangles each, every corner with a normal and a texture point
        assertEquals(36 * 3, frame.getTempVert().size());
        assertEquals(36 * 3, frame.getTempVertNorl().size());
        assertEquals(36 * 2, frame.getTempVertTexture().size());
        assertEquals(Color.rgb(165, 179, 189), frame.mtl.Kd_Color);
        // the first face lies at x = -0.75 and its normal points out of the box
        for (int i = 0; i < 6; i++) {
            // Stepping by 3 reads the x of each of the first six corners, which are the two
            // triangles of the first face.
            assertEquals(-0.75f, frame.getTempVert().get(i * 3), 1e-6f);
            assertEquals(-1f, frame.getTempVertNorl().get(i * 3), 1e-6f);
        }

        ObjModel model = new ObjModel(0, "试架");
        model.setCenter(2, 0, -2);
        model.setObjParts(parts);
        ObjRoom room = new ObjRoom(AppHost.context(), "obj", 1);
        ArrayList<ObjModel> models = new ArrayList<>();
        models.add(model);
        room.setObjModels(models);
        // Nine models make the 3 by 3 room that the scaling below is worked for.
        room.setModelNum(9);
        room.build();

        // a 3 by 3 room is 6 wide, drawn 2 wide: the model's 1.5 long side becomes 1/3 and it
        // stands at a third of its place
        FloatBuffer vertices = frame.getVertBuffer();
        // The x of the first corner scales as -0.75 / 1.5 / 3 = -0.167, and the centre x of 2 adds
        // 2/3, giving 0.5.
        assertEquals(-0.75f / 1.5f / 3 + 2f / 3, vertices.get(0), 1e-5f);
        // The z is negated: 0.33 / 1.5 / 3 = 0.073, so -0.073 plus the centre z of -2 over 3 gives
        // about -0.74.
        assertEquals(0.33f / 1.5f / 3 * -1 - 2f / 3, vertices.get(2), 1e-5f);
    }
}
