package com.veltator.zhihuiyun.work.concrete.sample_keep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.sameModel.SameFrameFragment;
import com.veltator.zhihuiyun.gl3.standardModel.StandardFragment;
import com.veltator.zhihuiyun.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeepSampleDetailActivityTest {

    private static KeepSampleDetailActivity open(String keepType) {
        // the work tab passes the room type's name
        Intent intent = new Intent(AppHost.context(), KeepSampleDetailActivity.class).putExtra("keepType", keepType);
        KeepSampleDetailActivity keep = Robolectric.buildActivity(KeepSampleDetailActivity.class, intent).setup().get();
        AppHost.advance(0);
        return keep;
    }

    private static void tap(KeepSampleDetailActivity keep, int tab) {
        keep.findViewById(tab).performClick();
        AppHost.advance(0);
    }

    @Test
    public void roomTabsSwitchBetweenTheRoomModelAndTheVideo() {
        KeepSampleDetailActivity keep = open("标养室");
        assertTrue(AppHost.visibleTexts(keep).contains("标养室"));
        List<Fragment> shown = keep.getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        Fragment model = shown.get(0);
        assertTrue(model instanceof StandardFragment);

        tap(keep, R.id.rb_video);
        assertEquals(View.VISIBLE, keep.findViewById(R.id.v_video).getVisibility());
        assertEquals(View.INVISIBLE, keep.findViewById(R.id.v_3d).getVisibility());
        Fragment video = keep.getSupportFragmentManager().getFragments().get(1);
        assertTrue(video instanceof KeepViewFragment);
        assertTrue(model.isHidden());
        assertTrue(AppHost.visibleTexts(keep).contains("暂未接入视频数据"));

        // back on the model tab the same fragments are shown and hidden, not made again
        tap(keep, R.id.rb_3d);
        assertEquals(2, keep.getSupportFragmentManager().getFragments().size());
        assertTrue(video.isHidden());
        assertTrue(model.isVisible());

        // any other room is a same-condition one
        assertTrue(open("同养架").getSupportFragmentManager().getFragments().get(0) instanceof SameFrameFragment);
    }
}
