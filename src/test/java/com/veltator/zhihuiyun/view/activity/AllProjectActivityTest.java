/*
 * Tests AllProjectActivity as JumpPageUtil opens it, against a stub server. open() builds a plain
 * caller activity, lets the jump start its intent, builds the project screen from that intent and
 * runs queued work. request() runs an action and waits until the server has received one more
 * request. The tests cover searching, the history tags kept from searches that found projects,
 * clearing that history, and which screen an item opens for each of the two jumpToAllProject
 * forms.
 */
package com.veltator.zhihuiyun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.util.JumpPageUtil;
import com.veltator.zhihuiyun.work.concrete.check.TestBlockListActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsFirstDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/** All projects, opened through JumpPageUtil as the work tab and the statistics screens open it. */
@RunWith(RobolectricTestRunner.class)
public class AllProjectActivityTest {

    /**
     * The endpoint the single-argument form (41) loads its projects from.
     */
    private static final String STATISTICS = "api/Statistics/PostConcreteFoldingResistancesSearch";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen through JumpPageUtil from a caller activity, as the work and statistics screens do. */
    private AllProjectActivity open(Consumer<Activity> jump) {
        // A bare Activity is enough as caller; its shadow records the intent the jump starts.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        jump.accept(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AllProjectActivity activity = Robolectric.buildActivity(AllProjectActivity.class, intent).setup().get();
        // Lets the screen's first request be answered and shown.
        AppHost.run(300);
        return activity;
    }

    /** Runs the action and waits until its request has been answered and handed on. */
    private void request(Runnable action) {
        // Counting before the action means any later growth is this action's request; the 300 ms
        // after lets the reply reach the views.
        int before = server.received().size();
        action.run();
        assertTrue(AppHost.waitFor(() -> server.received().size() > before));
        AppHost.run(300);
    }

    private static void search(AllProjectActivity activity, String text) {
        EditText edit = activity.findViewById(R.id.edt_select);
        long now = SystemClock.uptimeMillis();
        // The box is touched down and up before the text is set, as a user would.
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        edit.setText(text);
        // Sends the search action the keyboard would send.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchingKeepsHistoryTagsThatSearchAgainAndAProjectOpensItsStatistics() {
        AllProjectActivity activity = open(caller -> JumpPageUtil.jumpToAllProject(caller, 41));
        assertTrue(AppHost.visibleTexts(activity).contains("项目列表"));
        // The first load sends no Search key at all.
        assertFalse(JSON.parseObject(server.last(STATISTICS).body).containsKey("Search"));
        ListView list = activity.findViewById(R.id.lv_project);
        // The stubbed reply shows three projects, and there is no history yet.
        assertEquals(3, list.getAdapter().getCount());
        TagFlowLayout tags = activity.findViewById(R.id.id_flowlayout);
        assertEquals(0, tags.getChildCount());

        request(() -> search(activity, "之江"));
        assertEquals("之江", JSON.parseObject(server.last(STATISTICS).body).getString("Search"));
        // A search that found projects adds one tag.
        assertEquals(1, tags.getChildCount());
        // a search that finds nothing is not kept
        server.put(STATISTICS, "{\"StatusCode\":200,\"Message\":\"成功\",\"Result\":[]}");
        // With an empty result the no-data view shows and the tag count stays at 1.
        request(() -> search(activity, "无此项目"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_no_data).getVisibility());
        assertEquals(1, tags.getChildCount());

        // the kept tag searches again, and the history can be cleared
        activity.findViewById(R.id.tv_cancel).performClick();
        AppHost.run(300);
        // Clicking the kept tag sends the same search text again.
        request(() -> tags.getChildAt(0).performClick());
        assertEquals("之江", JSON.parseObject(server.last(STATISTICS).body).getString("Search"));
        // The history section is hidden once that search has run.
        assertEquals(View.GONE, activity.findViewById(R.id.lin_history).getVisibility());
        activity.findViewById(R.id.tv_delete_history).performClick();
        // Deleting the history removes every tag.
        assertEquals(0, tags.getChildCount());
        // a new screen has the cleared history too
        assertEquals(0, ((TagFlowLayout) open(caller -> JumpPageUtil.jumpToAllProject(caller, 41))
                .findViewById(R.id.id_flowlayout)).getChildCount());
    }

    @Test
    public void aProjectOpensTheScreenItsStatusAsksFor() {
        AllProjectActivity activity = open(caller -> JumpPageUtil.jumpToAllProject(caller, 41));
        ListView list = activity.findViewById(R.id.lv_project);
        // Position 0 in the single-argument form opens StatisticsFirstDetailActivity with that
        // project's id.
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatisticsFirstDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("project-1", detail.getStringExtra(AllProjectActivity.PROJECT_ID));

        // In the two-argument form the values go out as the strings "2" and "3" in the block-list
        // request, and come back as int extras on TestBlockListActivity.
        activity = open(caller -> JumpPageUtil.jumpToAllProject(caller, 2, 3));
        assertEquals("2", JSON.parseObject(server.last("api/Test/PostTestBlockItemList").body).getString("detectionState"));
        assertEquals("3", JSON.parseObject(server.last("api/Test/PostTestBlockItemList").body).getString("IsSave"));
        ((ListView) activity.findViewById(R.id.lv_project)).performItemClick(null, 0, 0);
        Intent blocks = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestBlockListActivity.class.getName(), blocks.getComponent().getClassName());
        assertEquals(2, blocks.getIntExtra("use_status2", 0));
        assertEquals(3, blocks.getIntExtra("check_is_save2", 0));
    }
}
