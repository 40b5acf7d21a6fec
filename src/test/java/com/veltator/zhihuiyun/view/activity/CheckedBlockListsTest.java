/*
 * Drives the audited and the witnessed block screens against a stub server. Each screen must post
 * its own auditStatus to the one statistics path and show the three blocks and total from the
 * server's reply. On pull-to-refresh it must either switch to the empty view or keep the old list
 * after a failed reply. setUp starts the server and logs in before any screen is built, because
 * the screens ask for data as soon as they open; tearDown stops the server after each test.
 */
package com.veltator.zhihuiyun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.work.concrete.check.TestBlockCheckTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The audited and witnessed block lists, their counts and pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
public class CheckedBlockListsTest {

    /**
     * Both screens post to this same path and differ only in the auditStatus body they send.
     */
    private static final String PATH = "api/Audit/PostAuditedStatistics";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        TestBlockCheckTest.login("xmb");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void auditedBlocksAreCountedAndReloadedOnPull() {
        Activity activity = Robolectric.buildActivity(YesCheckTestBlockActivity.class).setup().get();
        assertTrue(AppHost.waitForRequest(server, PATH));
        // The audited screen asks for status 2; the total of 3 and the row texts checked next come
        // from the server's default reply.
        assertEquals("{\"auditStatus\":\"2\"}", server.last(PATH).body);
        assertEquals("已审核试块", text(activity, R.id.tv_title));
        assertEquals("3", text(activity, R.id.tv_total));
        assertTrue(AppHost.visibleTexts(activity).containsAll(java.util.Arrays.asList(
                "混凝土抗压", "滨江花园二期", "3#楼 五层 梁板", "已见证", "2024-05-13 09:20:00")));

        // Drops the recorded requests and swaps the reply for an empty Result, so the request
        // waited for next is the reload's and it finds no blocks.
        server.received().clear();
        server.put(PATH, "{\"StatusCode\":200,\"Message\":\"成功\",\"Result\":[]}");
        ((YesCheckTestBlockActivity) activity).mRefreshLayout.autoRefresh();
        assertTrue(AppHost.waitForRequest(server, PATH));
        assertEquals(View.GONE, activity.findViewById(R.id.lv_test_block).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_no_data).getVisibility());
        assertEquals("没有试块数据", text(activity, R.id.tv_no_data));
        // The refresh indicator must stop even when the reload brings nothing back.
        assertFalse(((YesCheckTestBlockActivity) activity).mRefreshLayout.isRefreshing());
    }

    @Test
    public void witnessedBlocksAskForTheWitnessedStateAndKeepTheListOnAFailedReload() {
        Activity activity = Robolectric.buildActivity(YesWitnessTestBlockActivity.class).setup().get();
        assertTrue(AppHost.waitForRequest(server, PATH));
        assertEquals("{\"auditStatus\":\"8\"}", server.last(PATH).body);
        assertEquals("已见证试块", text(activity, R.id.tv_title));
        assertEquals("3", text(activity, R.id.tv_total));

        server.received().clear();
        // A body that is not JSON at all makes the reload fail.
        server.put(PATH, "服务请求异常");
        ((YesWitnessTestBlockActivity) activity).mRefreshLayout.autoRefresh();
        assertTrue(AppHost.waitForRequest(server, PATH));
        assertEquals("数据请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_test_block).getVisibility());
        // The failed reload leaves the old list and its count of 3 in place.
        assertEquals("3", text(activity, R.id.tv_total));
    }
}
