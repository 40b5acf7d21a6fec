/*
 * Runs the shelf-picking flow of the same-curing-room view end to end under Robolectric. It opens
 * KeepSampleDetailActivity on the shelf type, draws one frame of its GL view through GlHost, and
 * taps the projected centre of a shelf. It then starts SameDetailActivity from the intent that the
 * tap produced. There it opens the specimen grid and clicks a filled cell, expecting a popup with
 * that shelf's coordinates.
 */
package com.veltator.zhihuiyun.gl3.sameModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.GlHost;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.work.concrete.sample_keep.KeepSampleDetailActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SameFrameFragmentTest {

    @Before
    public void setUp() {
        // a click debounced in an earlier test may have left butterknife's shared debouncer closed
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDown() {
        AppHost.run(0); // lets butterknife's click debouncer, shared by all views, take clicks again
    }

    @Test
    public void aTappedShelfOpensWithItsSpecimenGrid() {
        // This must come before the activity is built, so the device reports GL ES 2 when the GL
        // view is created.
        GlHost.reportGlEs2();
        // as the work tab opens the curing room
        Intent intent = new Intent(AppHost.context(), KeepSampleDetailActivity.class);
        intent.putExtra(KeepSampleDetailActivity.KEEP_TYPE, "同养架");
        KeepSampleDetailActivity host = Robolectric.buildActivity(KeepSampleDetailActivity.class, intent).setup().get();
        AppHost.advance(100); // lays the views out
        SameFrameFragment fragment = (SameFrameFragment) host.getSupportFragmentManager().getFragments().get(0);

        SameFrameGLSurfaceView glView = (SameFrameGLSurfaceView) fragment.fragment3d.getChildAt(0);
        SameRoomRenderer renderer = GlHost.renderer(glView);
        SameFrameRoom room = ReflectionHelpers.getField(renderer, "mRoom");
        assertEquals(4, room.getShelves().size());
        // The renderer has no surface until this call. Drawing one frame at the laid-out size sets
        // the matrices that screenPoint reads.
        GlHost.drawFrame(renderer, glView.getWidth(), glView.getHeight());
        // the back right shelf
        SameFrameMode shelf = room.getShelves().get(3);
        // The shelf's centre is projected to view pixels, so the tap lands where that shelf is
        // drawn.
        float[] at = GlHost.screenPoint(renderer, shelf.getX(), shelf.getY(), shelf.getZ(), glView.getWidth(), glView.getHeight());
        GlHost.tap(glView, at[0], at[1]);

        // The one-element array lets the lambda keep the intent it saw. waitFor keeps checking
        // until some activity start is recorded.
        Intent[] started = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (started[0] = AppHost.nextStarted()) != null));
        assertEquals(SameDetailActivity.class.getName(), started[0].getComponent().getClassName());

        // Built from the recorded intent, so the detail screen gets whatever the tap put in it.
        SameDetailActivity detail = Robolectric.buildActivity(SameDetailActivity.class, started[0]).setup().get();
        // The grid holds 21 items but starts hidden. The button shows it and changes its label.
        assertEquals(21, detail.rv1.getAdapter().getItemCount());
        assertEquals(View.GONE, detail.rv1.getVisibility());
        detail.btnControl.performClick();
        assertEquals("组合试架", detail.btnControl.getText().toString());
        assertEquals(View.VISIBLE, detail.rv1.getVisibility());
        // Lays the now-visible grid out so that its children exist.
        AppHost.advance(100);

        View cell = null;
        // Only a cell with text is clicked; the loop stops at the first one.
        for (int i = 0; i < detail.rv1.getChildCount() && cell == null; i++) {
            TextView child = detail.rv1.getChildAt(i).findViewById(R.id.iv_specimen);
            if (child.getText().length() > 0) {
                cell = child;
            }
        }
        cell.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String info = ((TextView) popup.getContentView().findViewById(R.id.tv_info)).getText().toString();
        // The info text is passed as the failure message, so a mismatch shows what the popup said.
        assertTrue(info, info.startsWith("试块坐标：试架4-1-"));
    }
}
