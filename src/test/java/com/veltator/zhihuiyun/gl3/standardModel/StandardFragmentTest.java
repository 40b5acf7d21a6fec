/*
 * Drives the curing-room screen end to end under Robolectric. It opens KeepSampleDetailActivity
 * with the curing-room keep type, reaches the StandardFragment's GL view and renderer, draws one
 * frame and taps the view's centre. It then follows the started intent into
 * StandardDetailActivity, where it checks the five layer rows, shows them with the control button,
 * and taps a labelled specimen cell to read the coordinate popup. Each test reopens butterknife's
 * static debounce flag before it runs and drains queued work after it, so clicks in one test are
 * not swallowed in the next.
 */
package com.veltator.zhihuiyun.gl3.standardModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
public class StandardFragmentTest {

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
    public void aTappedShelfOpensWithItsSpecimenGrids() {
        // Called before the activity is built, because the fragment's views are created during
        // setup().
        GlHost.reportGlEs2();
        // as the work tab opens the curing room
        Intent intent = new Intent(AppHost.context(), KeepSampleDetailActivity.class);
        intent.putExtra(KeepSampleDetailActivity.KEEP_TYPE, "标养室");
        KeepSampleDetailActivity host = Robolectric.buildActivity(KeepSampleDetailActivity.class, intent).setup().get();
        AppHost.advance(100); // lays the views out
        // Assumes the activity's first fragment is the StandardFragment; the cast fails otherwise.
        StandardFragment fragment = (StandardFragment) host.getSupportFragmentManager().getFragments().get(0);

        // The GL surface view is expected as child 0 of the fragment's 3D container.
        StandardGLSurfaceView glView = (StandardGLSurfaceView) fragment.fragment3d.getChildAt(0);
        StandardRoomRenderer renderer = GlHost.renderer(glView);
        // Reads the renderer's private room by reflection; four shelves must be present before the
        // tap can hit one.
        assertEquals(4, ReflectionHelpers.<StandardRoom>getField(renderer, "mRoom").getShelves().size());
        // A frame is drawn at the view's own size first, so the tap is resolved against a rendered
        // frame of matching dimensions.
        GlHost.drawFrame(renderer, glView.getWidth(), glView.getHeight());
        // The view's centre; in StandardRoomRendererTest a centre tap picks the first front shelf.
        GlHost.tap(glView, glView.getWidth() / 2f, glView.getHeight() / 2f);

        // A one-element array lets the lambda keep the intent it polls, since a captured local
        // must be effectively final.
        Intent[] started = new Intent[1];
        // The start may come after queued work runs, so nextStarted is polled until it returns an
        // intent.
        assertTrue(AppHost.waitFor(() -> (started[0] = AppHost.nextStarted()) != null));
        assertEquals(StandardDetailActivity.class.getName(), started[0].getComponent().getClassName());

        // Built from the intent the tap started, so it carries whatever extras the fragment put
        // there.
        StandardDetailActivity detail = Robolectric.buildActivity(StandardDetailActivity.class, started[0]).setup().get();
        RecyclerView[] rows = {detail.rv1, detail.rv2, detail.rv3, detail.rv4, detail.rv5};
        for (RecyclerView row : rows) {
            // Each layer row holds 21 cells (3 rows of 7, as StandardModeTest lays them out), and
            // all five start hidden.
            assertEquals(21, row.getAdapter().getItemCount());
            assertEquals(View.GONE, row.getVisibility());
        }
        // The control button toggles the rows shown, relabels itself, and makes the middle row
        // visible.
        detail.btnControl.performClick();
        assertEquals("组合试架", detail.btnControl.getText().toString());
        assertEquals(View.VISIBLE, detail.rv3.getVisibility());

        // the first shown specimen of layer 1 that has a state that is shown
        AppHost.advance(100);
        // cell stays null until a child with non-empty text is found; that also ends the loop.
        View cell = null;
        for (int i = 0; i < detail.rv1.getChildCount() && cell == null; i++) {
            View child = detail.rv1.getChildAt(i).findViewById(R.id.iv_specimen);
            if (((TextView) child).getText().length() > 0) {
                cell = child;
            }
        }
        // Fails if no laid-out cell of layer 1 shows any text.
        assertNotNull(cell);
        cell.performClick();
        // Robolectric records the last popup shown; its text must begin with the prefix for shelf
        // 1, layer 1, and the rest depends on the cell picked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String info = ((TextView) popup.getContentView().findViewById(R.id.tv_info)).getText().toString();
        assertTrue(info, info.startsWith("试块坐标：试架1-1-"));
    }
}
