/*
 * Checks that Glide.with hands back the app's generated GlideRequests, and that
 * GlideUtils.LoadImageWithLocation puts a drawable resource into an ImageView.
 */
package com.veltator.zhihuiyun.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilsTest {

    @Test
    public void loadsALocalImageThroughTheAppsGlideApi() {
        assertTrue(Glide.with(AppHost.context()) instanceof GlideRequests);
        ImageView imageView = new ImageView(AppHost.context());
        // Given a 64 by 64 size so Glide, which waits for a target's size, can finish the load.
        imageView.layout(0, 0, 64, 64);
        GlideUtils.LoadImageWithLocation(AppHost.context(), R.drawable.itsok, imageView);
        // The load completes on queued work, so the drawable is polled for.
        assertTrue(AppHost.waitFor(() -> imageView.getDrawable() != null));
        assertNotNull(imageView.getDrawable());
    }
}
