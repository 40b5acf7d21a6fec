/*
 * Robolectric tests drive the concrete test-block screens against a StubServer started before each
 * test and stopped after it. Each test first calls login for a role, then opens a screen with
 * open, which clears the server's record of requests, builds the activity and fails unless the
 * expected request arrives; the test then checks the request body or query, visible texts, list
 * counts, dialogs and the intents started. server.put changes a reply before the next open or
 * click, and a later login switches the role for screens opened after it, so the order of these
 * calls inside a test matters.
 */
package com.veltator.zhihuiyun.work.concrete.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.GetTokenBean;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test-block detection: block list by state and role, block detail with its state filter, forms. */
@RunWith(RobolectricTestRunner.class)
public class TestBlockCheckTest {

    /**
     * Fresh for each test; open and the tests read what it received and put replies on it.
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

    /** Logs the role's user in as the login screen leaves it. */
    public static void login(String role) {
        // Every value is built from the role: "sy" gives lock "lock-sy", device "dev-sy" and token
        // "token-sy"; the user's project is always "project-1".
        GetTokenBean token = new GetTokenBean();
        GetTokenBean.ResultBean result = new GetTokenBean.ResultBean();
        result.setUserID(role);
        result.setLockId("lock-" + role);
        result.setDevId("dev-" + role);
        result.setToken("token-" + role);
        token.setResult(result);
        UserInfoManger.cacheParameter(AppHost.context(), token);
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setName(role);
        user.setProjectID("project-1");
        UserInfoManger.cacheUserInfo(AppHost.context(), user);
        // Runs after both caches are written; calling login again switches the role, which
        // blockStateFiltersDependOnTheRole relies on to see three roles in one test.
        UserInfoManger.checkRolePermissions(role);
    }

    /**
     * A null projectId still goes in as an extra; the jz case shows the list request then carries
     * no projectId key.
     */
    private static Intent blockList(int state, String projectId) {
        return new Intent(AppHost.context(), TestBlockListActivity.class)
                .putExtra(TestBlockListActivity.STATUS, state)
                .putExtra(TestBlockListActivity.PROJECT_ID, projectId);
    }

    private Activity open(Intent intent, String path) {
        // Clearing first means server.last returns only this screen's requests, or null for a path
        // it never called, as viewedFormsHaveNoConfirmButton checks for ViewOrderForm.
        server.received().clear();
        // setup() takes the activity through create, start and resume before the wait for its
        // first request.
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        assertTrue(AppHost.waitForRequest(server, path));
        return activity;
    }

    /**
     * Recovers the activity class from the Intent's explicit component, since buildActivity needs
     * a class; a class that cannot be found fails the test as an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Compared as shown text, so counts are checked as strings such as "3".
     */
    private static String total(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_total)).getText().toString();
    }

    @Test
    public void blockListShowsTheFormsEachRoleMayMakeAndOpensTheDetail() {
        login("sy");
        // State 1 is the pending list; its request sends detectionState as the string "1", while
        // the detail request below sends the number 1.
        Activity pending = open(blockList(1, "project-1"), "api/Test/PostUndetectedTestBlock");
        String body = server.last("api/Test/PostUndetectedTestBlock").body;
        assertTrue(body, body.contains("\"detectionState\":\"1\"") && body.contains("\"projectId\":\"project-1\""));
        assertEquals("待检测-试块列表", ((TextView) pending.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3", total(pending)); // IsSave 0, 1 and 2 for the test person

        ListView list = pending.findViewById(R.id.lv_test_block);
        // Row 1 is a block whose check slip is still to be made: only the generate button shows,
        // and clicking it starts ReportFromActivity with USE_TYPE 1 and that row's block id.
        View slipToMake = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, slipToMake.findViewById(R.id.tv_click_generate_check).getVisibility());
        assertEquals(View.GONE, slipToMake.findViewById(R.id.tv_click_check_list).getVisibility());
        slipToMake.findViewById(R.id.tv_click_generate_check).performClick();
        Intent form = AppHost.nextStarted();
        assertEquals(ReportFromActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra(ReportFromActivity.USE_TYPE, 0));
        assertEquals("B20240512004", form.getStringExtra(ReportFromActivity.BLOCK_ID));

        // Row 0's detail link opens TestBlockDetailActivity with USE_TYPE 1, the same type
        // detail(1) uses in the pending detail test.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_click_detail).performClick();
        Intent detail = AppHost.nextStarted();
        assertEquals(TestBlockDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra(TestBlockDetailActivity.USE_TYPE, 0));
        assertEquals("B20240513001", detail.getStringExtra(TestBlockDetailActivity.BLOCK_ID));
    }

    @Test
    public void blockStateFiltersDependOnTheRole() {
        login("jz");
        // jz sees two pending blocks where sy sees three, and with no project the list request
        // omits projectId.
        assertEquals("2", total(open(blockList(1, null), "api/Test/PostUndetectedTestBlock")));
        assertFalse(server.last("api/Test/PostUndetectedTestBlock").body.contains("projectId"));

        login("jc");
        Activity tested = open(blockList(2, "project-1"), "api/Test/PostUndetectedTestBlock");
        assertEquals("3", total(tested)); // IsSave 0, 3 and 4 for the detection unit
        ListView list = tested.findViewById(R.id.lv_test_block);
        // For the detection unit, row 1 of the tested list shows the generate-entrust button.
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list)
                .findViewById(R.id.tv_click_generate_entrust).getVisibility());

        login("xmb");
        assertEquals("2", total(open(blockList(2, "project-1"), "api/Test/PostUndetectedTestBlock")));

        // One row with IsSave 3 is not shown to xmb on the pending list, so a non-empty reply
        // still gives the empty view, with the total hidden.
        server.put("api/Test/PostUndetectedTestBlock", "{\"StatusCode\":200,\"Result\":[{\"BlockId\":\"b\",\"IsSave\":3}]}");
        Activity none = open(blockList(1, "project-1"), "api/Test/PostUndetectedTestBlock");
        assertEquals(View.VISIBLE, none.findViewById(R.id.lin_no_data).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.ll_total).getVisibility());
        assertEquals("无待检测试块", ((TextView) none.findViewById(R.id.tv_no_data)).getText().toString());
    }

    /**
     * Uses the block id of row 0 in the default pending list.
     */
    private static Intent detail(int type) {
        return new Intent(AppHost.context(), TestBlockDetailActivity.class)
                .putExtra(TestBlockDetailActivity.USE_TYPE, type)
                .putExtra(TestBlockDetailActivity.BLOCK_ID, "B20240513001");
    }

    private static void chooseStatus(Activity activity, String name) {
        activity.findViewById(R.id.tv_click_status).performClick();
        AppHost.run(0); // lets butterknife's debounced click listeners take clicks again
        // Takes the application's latest popup window, so the status popup must be the last one
        // shown; rows are matched by their tv_name text.
        ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_list);
        for (int i = 0; i < options.getCount(); i++) {
            View row = options.getAdapter().getView(i, null, options);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                options.performItemClick(row, i, i);
                return;
            }
        }
        // Names the missing status so a changed label fails clearly.
        throw new AssertionError("no status " + name);
    }

    @Test
    public void pendingBlockDetailFiltersItsBlocksByTheChosenState() {
        login("jz");
        Activity activity = open(detail(1), "api/Test/PostUndetectedTestBlockDetail");
        String body = server.last("api/Test/PostUndetectedTestBlockDetail").body;
        assertTrue(body, body.contains("\"blockId\":\"B20240513001\"") && body.contains("\"detectionState\":1"));
        assertTrue(AppHost.visibleTexts(activity).containsAll(java.util.Arrays.asList(
                "待检测试块详情", "混凝土抗压", "要求龄期", "28天", "6块", "试块状态")));
        // The check section (lin_check) stays hidden on a pending detail.
        assertEquals(View.GONE, activity.findViewById(R.id.lin_check).getVisibility());

        AbsListView grid = activity.findViewById(R.id.gv_list);
        // Worked counts for the default sample: 6 blocks in all, 2 under 未出架, 1 under 延期出架, and 全部
        // restores 6.
        assertEquals(6, grid.getCount());
        chooseStatus(activity, "未出架");
        assertEquals(2, grid.getCount());
        chooseStatus(activity, "延期出架");
        assertEquals(1, grid.getCount());
        assertEquals("SC-0413-004", ((com.veltator.zhihuiyun.bean.BlockDetailBean2.ResultBean.TestBlockStateModelBean)
                grid.getItemAtPosition(0)).getSourceCodeID());

        // Tapping a block opens a dialog showing its state label and its entry and expiry times.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("延期出架", ((TextView) dialog.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("2024-04-16 09:01", ((TextView) dialog.findViewById(R.id.tv_in_time)).getText().toString());
        assertEquals("2024-05-14 09:01", ((TextView) dialog.findViewById(R.id.tv_end_time)).getText().toString());
        dialog.dismiss();

        chooseStatus(activity, "全部");
        assertEquals(6, grid.getCount());
        // For a pending detail the chart button shows cv_cp and hides the grid; the checked detail
        // shows my_pie instead.
        activity.findViewById(R.id.rb_chart).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_cp).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void testedBlockDetailShowsTheCheckAndTheTamperStates() {
        login("jc");
        // This reply has no SamplingQuantity; the screen still shows 检测数量:3块 from the three block
        // states, and the temperature curing switches the label to 要求温度 with 600℃.
        server.put("api/Test/PostUndetectedTestBlockDetail", "{\"StatusCode\":200,\"Result\":{\"CuringCondition\":\"同条件温度\","
                + "\"RequiredAge\":600,\"DetectionTime\":\"2024-05-13 10:30\",\"TestBlockStateModel\":["
                + "{\"BlockState\":9,\"SourceCodeID\":\"a\"},{\"BlockState\":10,\"SourceCodeID\":\"b\",\"EntryTime\":\"04-16\",\"ExpiryTime\":\"05-14\"},{\"BlockState\":9,\"SourceCodeID\":\"c\"}]}}");
        Activity activity = open(detail(2), "api/Test/PostUndetectedTestBlockDetail");
        assertTrue(AppHost.visibleTexts(activity).containsAll(java.util.Arrays.asList(
                "已检测试块详情", "检测结论", "要求温度", "600℃", "检测数量:3块", "检测时间:2024-05-13 10:30")));
        AbsListView grid = activity.findViewById(R.id.gv_list);
        chooseStatus(activity, "异常");
        assertEquals(1, grid.getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Block b's ExpiryTime "05-14" is shown exactly as sent.
        assertEquals("05-14", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_end_time)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.rb_chart).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_pie).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cv_cp).getVisibility());

        // a checked block without its state list counts none
        server.put("api/Test/PostUndetectedTestBlockDetail", "{\"StatusCode\":200,\"Result\":{\"DetectionTime\":\"2024-05-13 10:30\"}}");
        // Opening the detail again in the same test reads the reply just put.
        assertTrue(AppHost.visibleTexts(open(detail(2), "api/Test/PostUndetectedTestBlockDetail")).contains("检测数量:0块"));
    }

    private static Intent form(int type) {
        return new Intent(AppHost.context(), ReportFromActivity.class)
                .putExtra(ReportFromActivity.USE_TYPE, type)
                .putExtra(ReportFromActivity.BLOCK_ID, "B20240508003");
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void generatingAnOrderFormClosesTheScreenOnlyWhenTheFormWasMade() {
        login("jc");
        Activity activity = open(form(3), "api/Test/ViewOrderForm");
        // USE_TYPE 3 loads the order form with the block id as a query parameter, not a body.
        assertEquals("blockId=B20240508003", server.last("api/Test/ViewOrderForm").query);
        assertEquals("生成委托单", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // An empty PreviewUrl counts as failure even with StatusCode 200: the failure message
        // shows and, after 2500 ms, the screen is still open.
        server.put("api/Test/PostGenerateOrderForm", "{\"StatusCode\":200,\"Result\":{\"PreviewUrl\":\"\"}}");
        activity.findViewById(R.id.tv_sure).performClick();
        assertTrue(AppHost.waitForRequest(server, "api/Test/PostGenerateOrderForm"));
        assertEquals("操作失败，请重试", dialogText());
        AppHost.advance(2500);
        assertFalse(activity.isFinishing());

        // A non-empty PreviewUrl is success: the post body holds only blockId, the success message
        // shows and after 2500 ms the screen is finishing.
        server.put("api/Test/PostGenerateOrderForm", "{\"StatusCode\":200,\"Result\":{\"PreviewUrl\":\"UploadFiles/OrderForm/B20240508003.png\"}}");
        // Cleared so the wait and server.last see the second post, not the failed one.
        server.received().clear();
        activity.findViewById(R.id.tv_sure).performClick();
        assertTrue(AppHost.waitForRequest(server, "api/Test/PostGenerateOrderForm"));
        assertEquals("{\"blockId\":\"B20240508003\"}", server.last("api/Test/PostGenerateOrderForm").body);
        assertEquals("操作成功", dialogText());
        AppHost.advance(2500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewedFormsHaveNoConfirmButton() {
        login("sy");
        // USE_TYPE 2 only views the check-in slip: no confirm button and no order-form request.
        Activity slip = open(form(2), "api/Test/ViewCheckInSlip");
        assertEquals("送检单详情", ((TextView) slip.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, slip.findViewById(R.id.tv_sure).getVisibility());
        assertNull(server.last("api/Test/ViewOrderForm"));

        // USE_TYPE 1 loads the same slip but keeps the confirm button, which posts
        // PostGenerateCheckInSlip and reports success with the server's default reply.
        Activity make = open(form(1), "api/Test/ViewCheckInSlip");
        assertEquals(View.VISIBLE, make.findViewById(R.id.tv_sure).getVisibility());
        make.findViewById(R.id.tv_sure).performClick();
        assertTrue(AppHost.waitForRequest(server, "api/Test/PostGenerateCheckInSlip"));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals("操作成功", dialogText());
    }
}
