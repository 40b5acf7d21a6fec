/*
 * Opens KeepSampleDetailActivity with a keepType extra and checks which room model fragment it
 * shows. "标养室" gets a StandardFragment and "同养架" a SameFrameFragment. Choosing the video tab adds
 * a KeepViewFragment once, after which the two tabs only hide and show the same fragments. The
 * video view's pop-up lists the rooms and floors, and its landscape button opens
 * KeepViewHorActivity.
 */
package com.veltator.zhihuiyun.work.concrete.sample_keep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.sameModel.SameFrameFragment;
import com.veltator.zhihuiyun.gl3.standardModel.StandardFragment;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.work.concrete.sample_type.CompressionSampleTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeepSampleDetailActivityTest {

    /**
     * After setup the main looper is advanced by zero time so posted work runs before the caller
     * asserts.
     */
    private static KeepSampleDetailActivity open(String keepType) {
        // the work tab passes the room type's name
        Intent intent = new Intent(AppHost.context(), KeepSampleDetailActivity.class).putExtra("keepType", keepType);
        KeepSampleDetailActivity keep = Robolectric.buildActivity(KeepSampleDetailActivity.class, intent).setup().get();
        AppHost.advance(0);
        return keep;
    }

    /**
     * Each tab click is followed by the same zero advance so the fragment transaction has run
     * before the checks.
     */
    private static void tap(KeepSampleDetailActivity keep, int tab) {
        keep.findViewById(tab).performClick();
        AppHost.advance(0);
    }

    @Test
    public void roomTabsSwitchBetweenTheRoomModelAndTheVideo() {
        KeepSampleDetailActivity keep = open("标养室");
        assertTrue(AppHost.visibleTexts(keep).contains("标养室"));
        List<Fragment> shown = keep.getSupportFragmentManager().getFragments();
        // Before the video tab is first chosen, only the model fragment exists.
        assertEquals(1, shown.size());
        Fragment model = shown.get(0);
        assertTrue(model instanceof StandardFragment);

        // v_3d becomes INVISIBLE rather than GONE, and the video fragment is added at index 1,
        // after the model.
        tap(keep, R.id.rb_video);
        assertEquals(View.VISIBLE, keep.findViewById(R.id.v_video).getVisibility());
        assertEquals(View.INVISIBLE, keep.findViewById(R.id.v_3d).getVisibility());
        Fragment video = keep.getSupportFragmentManager().getFragments().get(1);
        assertTrue(video instanceof KeepViewFragment);
        assertTrue(model.isHidden());
        assertTrue(AppHost.visibleTexts(keep).contains("暂未接入视频数据"));

        // back on the model tab the same fragments are shown and hidden, not made again
        tap(keep, R.id.rb_3d);
        // Still two fragments after returning to the model tab; nothing was added.
        assertEquals(2, keep.getSupportFragmentManager().getFragments().size());
        assertTrue(video.isHidden());
        assertTrue(model.isVisible());

        // any other room is a same-condition one
        assertTrue(open("同养架").getSupportFragmentManager().getFragments().get(0) instanceof SameFrameFragment);
    }

    @Test
    public void videoTabShowsTheRoomsAndOpensTheLandscapeGrid() {
        // "同养架" gives the same-condition room model, so the video fragment lands at index 1 as
        // before.
        KeepSampleDetailActivity host = open("同养架");
        tap(host, R.id.rb_video);
        // the room model's layout has buttons of the same ids: look in the video tab's own view
        View video = host.getSupportFragmentManager().getFragments().get(1).getView();

        // the rooms' pop-up: the overview first, counting the six rooms, then each room with its floors
        CompressionSampleTest.click(video.findViewById(R.id.imb_detail));
        // The pop-up has seven rows: an overview row at position 0, then the six rooms. Its items
        // are clicked with a null view, so the tests are driven by position alone. Row 0 sets
        // tv_total_floor to "6", and row 2 shows ll_child with five floors.
        View pop = shadowOf(host.getApplication()).getLatestPopupWindow().getContentView();
        ListView rooms = pop.findViewById(R.id.lv_machine);
        assertEquals(7, rooms.getAdapter().getCount());
        rooms.performItemClick(null, 0, 0);
        assertEquals("6", ((TextView) pop.findViewById(R.id.tv_total_floor)).getText().toString());
        rooms.performItemClick(null, 2, 2);
        assertEquals(View.VISIBLE, pop.findViewById(R.id.ll_child).getVisibility());
        assertEquals(5, ((ListView) pop.findViewById(R.id.lv_floor)).getAdapter().getCount());

        // The landscape button starts KeepViewHorActivity. The test builds it from that Intent and
        // checks its landscape orientation, its six-cell grid and that imb_back finishes it.
        CompressionSampleTest.click(video.findViewById(R.id.imb_henpin));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(KeepViewHorActivity.class.getName(), next.getComponent().getClassName());
        KeepViewHorActivity landscape = Robolectric.buildActivity(KeepViewHorActivity.class, next).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.getRequestedOrientation());
        GridView grid = landscape.findViewById(R.id.lv_msg_list);
        assertEquals(6, grid.getAdapter().getCount());
        CompressionSampleTest.click(landscape.findViewById(R.id.imb_back));
        assertTrue(landscape.isFinishing());
    }
}
