/*
 * Drives one ProjectListActivity opened with STATUS 1 as role "jc". The test checks the first
 * request and the two rows, then a row tap leading to the block list. It then checks a search made
 * in a separately built SearchCheckActivity, whose result is applied to the still-open list
 * screen, and a refresh that drops the search. The list activity's controller is kept so it can be
 * destroyed at the end.
 */
package com.veltator.zhihuiyun.work.concrete.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.view.activity.SearchCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The check project list: its search through SearchCheckActivity and the way on to the block list. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListActivityTest {

    /**
     * A new stub server runs per test; put and received().clear() shape the replies and requests
     * seen by the later steps.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void projectListIsSearchedThroughTheSearchScreenAndOpensTheBlockList() {
        TestBlockCheckTest.login("jc");
        // STATUS 1 becomes detectionState "1" as the whole request body, and the title for
        // unchecked blocks.
        ActivityController<ProjectListActivity> controller = Robolectric.buildActivity(ProjectListActivity.class,
                new Intent(AppHost.context(), ProjectListActivity.class).putExtra(ProjectListActivity.STATUS, 1)).setup();
        ProjectListActivity projects = controller.get();
        assertTrue(AppHost.waitForRequest(server, "api/Test/PostTestBlockItemList"));
        assertEquals("{\"detectionState\":\"1\"}", server.last("api/Test/PostTestBlockItemList").body);
        assertEquals("待检测试块-项目列表", ((TextView) projects.findViewById(R.id.tv_title)).getText().toString());
        ListView list = projects.findViewById(R.id.lv_project);
        assertEquals(2, list.getCount());

        // A row view from the adapter is passed so the click listener gets position 0. The Intent
        // it starts carries STATUS 1 and that row's project id "project-1".
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent blocks = AppHost.nextStarted();
        assertEquals(TestBlockListActivity.class.getName(), blocks.getComponent().getClassName());
        assertEquals(1, blocks.getIntExtra(TestBlockListActivity.STATUS, 0));
        assertEquals("project-1", blocks.getStringExtra(TestBlockListActivity.PROJECT_ID));

        // The search box only starts SearchCheckActivity; run(0) is called before the started
        // Intent is read.
        projects.findViewById(R.id.tv_select).performClick();
        AppHost.run(0);
        assertEquals(SearchCheckActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // An empty Result makes the search reply clear the list, so the empty-state panel can be
        // checked.
        server.received().clear();
        server.put("api/Test/PostTestBlockItemList", "{\"StatusCode\":200,\"Result\":[]}");
        // Built without the Intent the list started. The search word typed here still reaches the
        // list screen: its request carries "Search":"滨江" and its tv_select shows the word.
        SearchCheckActivity search = Robolectric.buildActivity(SearchCheckActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edt_select)).setText("滨江");
        search.findViewById(R.id.tv_search).performClick();
        assertTrue(AppHost.waitForRequest(server, "api/Test/PostTestBlockItemList"));
        assertTrue(server.last("api/Test/PostTestBlockItemList").body.contains("\"Search\":\"滨江\""));
        assertEquals("滨江", ((TextView) projects.findViewById(R.id.tv_select)).getText().toString());
        assertEquals(View.VISIBLE, projects.findViewById(R.id.lin_no_data).getVisibility());
        assertEquals("无未检测项目列表", ((TextView) projects.findViewById(R.id.tv_no_data)).getText().toString());

        // A pull-to-refresh sends the request without any Search key and empties tv_select. The
        // list stays hidden because the reply is still empty.
        server.received().clear();
        projects.mRefreshLayout.autoRefresh();
        assertTrue(AppHost.waitForRequest(server, "api/Test/PostTestBlockItemList"));
        assertFalse(server.last("api/Test/PostTestBlockItemList").body.contains("Search"));
        assertEquals("", ((TextView) projects.findViewById(R.id.tv_select)).getText().toString());
        assertEquals(View.GONE, list.getVisibility());

        controller.destroy(); // leaves EventBus without this screen
    }
}
