package com.veltator.zhihuiyun.work.concrete.sample_keep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.work.concrete.sample_type.CompressionSampleTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeepSampleTest {

    @Test
    public void videoTabSaysThereIsNoVideoYetShowsTheRoomsAndOpensTheLandscapeGrid() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentUtils.add(host.getSupportFragmentManager(), new KeepViewFragment(), android.R.id.content);
        AppHost.advance(0);
        assertTrue(AppHost.visibleTexts(host).contains("暂未接入视频数据"));

        // the rooms' pop-up: the overview first, counting the six rooms, then each room with its floors
        CompressionSampleTest.click(host.findViewById(R.id.imb_detail));
        View pop = shadowOf(host.getApplication()).getLatestPopupWindow().getContentView();
        ListView rooms = pop.findViewById(R.id.lv_machine);
        assertEquals(7, rooms.getAdapter().getCount());
        rooms.performItemClick(null, 0, 0);
        assertEquals("6", ((TextView) pop.findViewById(R.id.tv_total_floor)).getText().toString());
        rooms.performItemClick(null, 2, 2);
        assertEquals(View.VISIBLE, pop.findViewById(R.id.ll_child).getVisibility());
        assertEquals(5, ((ListView) pop.findViewById(R.id.lv_floor)).getAdapter().getCount());

        CompressionSampleTest.click(host.findViewById(R.id.imb_henpin));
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
