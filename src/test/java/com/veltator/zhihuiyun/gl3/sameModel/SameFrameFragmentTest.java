package com.veltator.zhihuiyun.gl3.sameModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.GlHost;
import com.veltator.zhihuiyun.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SameFrameFragmentTest {

    @Test
    public void aTappedShelfOpensWithItsSpecimenGrid() {
        GlHost.reportGlEs2();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SameFrameFragment fragment = new SameFrameFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppHost.advance(100); // lays the views out

        SameFrameGLSurfaceView glView = (SameFrameGLSurfaceView) fragment.fragment3d.getChildAt(0);
        SameRoomRenderer renderer = GlHost.renderer(glView);
        SameFrameRoom room = ReflectionHelpers.getField(renderer, "mRoom");
        assertEquals(4, room.getShelves().size());
        GlHost.drawFrame(renderer, glView.getWidth(), glView.getHeight());
        // the back right shelf
        SameFrameMode shelf = room.getShelves().get(3);
        float[] at = GlHost.screenPoint(renderer, shelf.getX(), shelf.getY(), shelf.getZ(), glView.getWidth(), glView.getHeight());
        GlHost.tap(glView, at[0], at[1]);

        Intent[] started = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (started[0] = AppHost.nextStarted()) != null));
        assertEquals(SameDetailActivity.class.getName(), started[0].getComponent().getClassName());

        SameDetailActivity detail = Robolectric.buildActivity(SameDetailActivity.class, started[0]).setup().get();
        assertEquals(21, detail.rv1.getAdapter().getItemCount());
        assertEquals(View.GONE, detail.rv1.getVisibility());
        detail.btnControl.performClick();
        assertEquals("组合试架", detail.btnControl.getText().toString());
        assertEquals(View.VISIBLE, detail.rv1.getVisibility());
        AppHost.advance(100);

        View cell = null;
        for (int i = 0; i < detail.rv1.getChildCount() && cell == null; i++) {
            TextView child = detail.rv1.getChildAt(i).findViewById(R.id.iv_specimen);
            if (child.getText().length() > 0) {
                cell = child;
            }
        }
        cell.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String info = ((TextView) popup.getContentView().findViewById(R.id.tv_info)).getText().toString();
        assertTrue(info, info.startsWith("试块坐标：试架4-1-"));
    }
}
