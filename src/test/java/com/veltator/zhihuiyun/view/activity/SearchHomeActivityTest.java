/*
 * Robolectric tests of the home project search screen against a StubServer. Typing or pressing
 * search sends a PostSearchProject request. Its results fill a list, and a picked result is posted
 * on the default EventBus and stored in the home search history preference. The test object itself
 * subscribes to the bus and collects what is posted. setUp starts the server and registers, and
 * tearDown undoes both, so no subscription carries over into the next test.
 */
package com.veltator.zhihuiyun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.HomeSearchBean;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHomeActivityTest {

    private StubServer server;
    /**
     * Filled by onSearch, which only receives events while the test is registered in setUp.
     */
    private final List<HomeSearchBean.ResultBean> posted = new ArrayList<>();

    @Subscribe
    public void onSearch(HomeSearchBean.ResultBean bean) {
        posted.add(bean);
    }

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /** Runs the action and waits until its search request has been answered and handed on. */
    private void search(Runnable action) {
        // Counts the requests first, so the wait ends only on a request this action caused. For
        // example, with 2 recorded it waits for a third, then runs for 300 before returning so the
        // answer reaches the views.
        int before = server.received().size();
        action.run();
        assertTrue(AppHost.waitFor(() -> server.received().size() > before));
        AppHost.run(300);
    }

    private SearchHomeActivity open() {
        return Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
    }

    @Test
    public void typingSearchesLiveAndPickingAResultKeepsItInHistoryAndHandsItToTheMap() {
        SearchHomeActivity activity = open();
        ListView lvSearch = activity.findViewById(R.id.lv_search);
        ListView lvHistory = activity.findViewById(R.id.lv_history_search);
        // Before any text is typed the results list is hidden.
        assertEquals(View.GONE, lvSearch.getVisibility());

        EditText edit = activity.findViewById(R.id.edt_select);
        // Setting the text alone sends a request, because searching follows text changes without a
        // button press.
        search(() -> edit.setText("之江"));
        // The query travels as the "search" field of the JSON request body.
        assertEquals("之江", com.alibaba.fastjson.JSON.parseObject(server.last("api/AreaInfo/PostSearchProject").body).getString("search"));
        assertEquals(View.VISIBLE, lvSearch.getVisibility());
        assertEquals(View.GONE, lvHistory.getVisibility());
        // three results and the clear footer
        assertEquals(4, lvSearch.getAdapter().getCount());

        // Picking a row finishes the screen and posts that result on the bus. The history entry
        // holds the longer text "滨江科创园3号楼工程", not the bean name checked on the next line.
        lvSearch.performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        assertEquals("滨江科创园3号楼", posted.get(0).getName());
        assertTrue(PreferencesUtils.getString(activity, PreferencesUtils.HISTORY_SEARCH_HOME).contains("滨江科创园3号楼工程"));

        // the next search screen lists it; the same project picked again is kept once
        activity = open();
        lvHistory = activity.findViewById(R.id.lv_history_search);
        assertEquals(View.VISIBLE, lvHistory.getVisibility());
        assertTrue(AppHost.visibleTexts(activity).contains("滨江科创园3号楼工程"));
        assertTrue(AppHost.visibleTexts(activity).contains("清空历史搜索"));
        EditText edit2 = activity.findViewById(R.id.edt_select);
        search(() -> edit2.setText("滨江"));
        ((ListView) activity.findViewById(R.id.lv_search)).performItemClick(null, 1, 1);
        // History is stored as a JSON array, and picking the same project again leaves exactly one
        // element.
        assertEquals(1, com.alibaba.fastjson.JSON.parseArray(
                PreferencesUtils.getString(activity, PreferencesUtils.HISTORY_SEARCH_HOME)).size());

        // picking a history entry searches for it; clearing the history empties it
        activity = open();
        lvHistory = activity.findViewById(R.id.lv_history_search);
        ListView history = lvHistory;
        // Clicking a history row copies its text into the edit box, which starts a search; that is
        // why it runs through the search helper.
        search(() -> history.performItemClick(null, 0, 0));
        assertEquals("滨江科创园3号楼工程", ((EditText) activity.findViewById(R.id.edt_select)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_search).getVisibility());
        ((EditText) activity.findViewById(R.id.edt_select)).setText("");
        View footer = activity.findViewById(R.id.tv_clear_list);
        // The clear footer empties the preference to an empty string.
        footer.performClick();
        assertEquals("", PreferencesUtils.getString(activity, PreferencesUtils.HISTORY_SEARCH_HOME));
        // Gives the list time to redraw before checking that the entry is no longer shown.
        AppHost.run(50);
        assertTrue(!AppHost.visibleTexts(activity).contains("滨江科创园3号楼工程"));
    }

    @Test
    public void theSearchButtonQueriesAndSaysWhenNothingIsFound() {
        SearchHomeActivity activity = open();
        // Pressing search with an empty box only shows a toast; no search request reaches the
        // server.
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.last("api/AreaInfo/PostSearchProject"));

        // Replaces the server's answer for this path with an empty Result list for the rest of the
        // test.
        server.put("api/AreaInfo/PostSearchProject", "{\"StatusCode\":200,\"Message\":\"成功\",\"Result\":[]}");
        EditText edit = activity.findViewById(R.id.edt_select);
        // The typed text triggers one request, and the button triggers another; each goes through
        // the helper, so both are awaited.
        search(() -> edit.setText("无此项目 "));
        search(() -> activity.findViewById(R.id.tv_search).performClick());
        // The trailing space is trimmed before sending, so the body carries "无此项目".
        assertEquals("无此项目", com.alibaba.fastjson.JSON.parseObject(server.last("api/AreaInfo/PostSearchProject").body).getString("search"));
        // An empty result list shows a toast and keeps the results list hidden.
        assertEquals("没有搜索到项目", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.lv_search).getVisibility());
    }
}
