/*
 * Tests CleanMessageUtil's cache size text and its clearing over the internal and external cache
 * folders, with external storage reported as mounted. Files of given lengths are written, and the
 * expected texts show sizes summed across both folders and their subfolders. Clearing then leaves
 * the internal cache folder empty but still present.
 */
package com.veltator.zhihuiyun.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.veltator.zhihuiyun.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CleanMessageUtilTest {

    /**
     * Writes the given number of zero bytes, creating parent folders first.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void countsBothCacheFoldersWithSubfoldersAndClearsThemAll() throws IOException {
        Context context = AppHost.context();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clears first so leftovers from other runs don't count.
        CleanMessageUtil.clearAllCache(context);
        write(new File(context.getCacheDir(), "a.bin"), 1000);
        // 1000 bytes is under 1 KB and reads "0K".
        assertEquals("0K", CleanMessageUtil.getTotalCacheSize(context));

        write(new File(context.getCacheDir(), "head/b.jpg"), 536);
        // 1000 + 536 = 1536 bytes = 1.50 KB; the file in the subfolder is counted.
        assertEquals("1.50KB", CleanMessageUtil.getTotalCacheSize(context));
        write(new File(context.getExternalCacheDir(), "image_manager_disk_cache/c"), 3 * 1024 * 1024);
        // 3 × 1024 × 1024 external bytes plus the 1536 internal ones read "3.00MB" at two
        // decimals.
        assertEquals("3.00MB", CleanMessageUtil.getTotalCacheSize(context));

        assertTrue(CleanMessageUtil.clearAllCache(context));
        assertEquals("0K", CleanMessageUtil.getTotalCacheSize(context));
        // Emptied, but the folder itself is kept.
        assertEquals(0, context.getCacheDir().list().length);
        assertTrue(context.getCacheDir().isDirectory());
    }
}
