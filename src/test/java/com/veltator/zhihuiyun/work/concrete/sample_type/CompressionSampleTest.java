/*
 * Tests the block list and block detail screens for one sample type, with replies from a stub
 * server. setUp signs in as "sy" through login. login and click are public static and are also
 * used by other tests. The list's row tap leads to the detail screen, which openDetail builds
 * directly from a blockId, waiting for its details request. The detail screen's list, chart, state
 * filter and per-block pop-up are then checked, along with its empty and failing replies.
 */
package com.veltator.zhihuiyun.work.concrete.sample_type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompressionSampleTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // Runs after the server starts, so each test begins signed in as "sy" with project
        // "project-1".
        login("sy");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Caches a token whose user id is the role, then user info whose id and name are the role and
     * whose project is "project-1", and finally applies the role's permissions. Screens that build
     * requests from the signed-in user read these values.
     */
    public static void login(String role) {
        GetTokenBean token = new GetTokenBean();
        GetTokenBean.ResultBean tokenResult = new GetTokenBean.ResultBean();
        tokenResult.setUserID(role);
        tokenResult.setLockId("lock");
        tokenResult.setDevId("dev");
        tokenResult.setToken("token");
        token.setResult(tokenResult);
        UserInfoManger.cacheParameter(AppHost.context(), token);
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setID(role);
        user.setName(role);
        user.setProjectID("project-1");
        UserInfoManger.cacheUserInfo(AppHost.context(), user);
        UserInfoManger.checkRolePermissions(role);
    }

    /** Taps a view and lets the main looper run, so that the next debounced tap is taken. */
    public static void click(View view) {
        view.performClick();
        AppHost.advance(0);
    }

    /**
     * Opens the detail screen as the list row does, with type "混凝土抗压". The result of the wait is
     * not asserted, so a screen that never sends the request is caught only by later checks.
     */
    private CompressionSampleDetailActivity openDetail(String blockId) {
        Intent intent = new Intent(AppHost.context(), CompressionSampleDetailActivity.class);
        intent.putExtra("sampleType", "混凝土抗压");
        intent.putExtra("blockId", blockId);
        CompressionSampleDetailActivity activity = Robolectric.buildActivity(CompressionSampleDetailActivity.class, intent).setup().get();
        AppHost.waitForRequest(server, "api/Blocks/PostDetailsConcreteBlocks");
        return activity;
    }

    @Test
    public void blockListOfOneTypeOpensTheBlockDetailWithItsStatesChartAndPopUp() {
        // the work tab passes only the type; the project comes from the signed-in user
        Intent intent = new Intent(AppHost.context(), CompressionSampleListActivity.class);
        // Only the type is passed; the ProjectId in the request body must come from the login's
        // "project-1".
        intent.putExtra("sampleType", "混凝土抗压");
        CompressionSampleListActivity list = Robolectric.buildActivity(CompressionSampleListActivity.class, intent).setup().get();
        assertTrue(AppHost.waitForRequest(server, "api/Blocks/PostConcreteBendingTestBlockList"));
        String body = server.last("api/Blocks/PostConcreteBendingTestBlockList").body;
        assertTrue(body, body.contains("\"ProjectId\":\"project-1\"") && body.contains("\"sampleName\":\"混凝土抗压\""));
        assertTrue(AppHost.visibleTexts(list).contains("混凝土抗压-试块列表"));
        assertEquals("2", ((TextView) list.findViewById(R.id.tv_total)).getText().toString());

        // measure and layout are needed so the ListView creates its row views; before that,
        // getChildAt(0) would be null.
        ListView lvList = list.findViewById(R.id.lv_list);
        lvList.measure(0, 0);
        lvList.layout(0, 0, 1080, 1800);
        lvList.getChildAt(0).findViewById(R.id.tv_click_detail).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CompressionSampleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("block-101", next.getStringExtra("blockId"));

        CompressionSampleDetailActivity detail = openDetail(next.getStringExtra("blockId"));
        assertTrue(server.last("api/Blocks/PostDetailsConcreteBlocks").body.contains("\"BlockId\":\"block-101\""));
        // The title is the type followed by "-试块详情".
        assertTrue(AppHost.visibleTexts(detail).containsAll(java.util.Arrays.asList(
                "混凝土抗压-试块详情", "3#楼 5层 梁板", "28", "6块")));
        GridView grid = detail.findViewById(R.id.gv_list);
        // the block that has left the shelf (state 7) is neither listed nor charted
        assertEquals(4, grid.getAdapter().getCount());

        // The chart view cv_cp is shown and the grid is set to GONE; rb_list switches back so the
        // grid can be filtered below.
        click(detail.findViewById(R.id.rb_chart));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cv_cp).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        click(detail.findViewById(R.id.rb_list));

        // Picking row 1 of the state pop-up sets tv_state to "正在养护" and narrows the grid from four
        // blocks to two.
        click(detail.findViewById(R.id.tv_state));
        PopupWindow pop = shadowOf(detail.getApplication()).getLatestPopupWindow();
        ListView states = pop.getContentView().findViewById(R.id.lv_list);
        states.performItemClick(null, 1, 1);
        assertEquals("正在养护", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(2, grid.getAdapter().getCount());

        // Tapping the second filtered block asks the server for its state window with
        // BlockRecordId "rec-2". The dialog that opens shows the record's id "A10001".
        grid.performItemClick(null, 1, 1);
        assertTrue(AppHost.waitForRequest(server, "api/Blocks/PostTestBlockStateWindow"));
        assertTrue(server.last("api/Blocks/PostTestBlockStateWindow").body.contains("\"BlockRecordId\":\"rec-2\""));
        Dialog pop2 = ShadowDialog.getLatestDialog();
        assertTrue(pop2.isShowing());
        assertEquals("A10001", ((TextView) pop2.findViewById(R.id.tv_id)).getText().toString());
    }

    /**
     * Four replies are checked: an empty list, an empty details reply, a details reply with only a
     * BlockId, and a temperature-cured block.
     */
    @Test
    public void emptyOrFailedListsAndTemperatureCuring() {
        server.put("api/Blocks/PostConcreteBendingTestBlockList", "{\"StatusCode\":200,\"Result\":[]}");
        // Built without extras, so the title is just "试块列表" with no type prefix, shown beside the
        // no-data message.
        CompressionSampleListActivity list = Robolectric.buildActivity(CompressionSampleListActivity.class).setup().get();
        AppHost.waitForRequest(server, "api/Blocks/PostConcreteBendingTestBlockList");
        assertTrue(AppHost.visibleTexts(list).containsAll(java.util.Arrays.asList("试块列表", "没有样品数据")));

        // An empty body fails the details request and shows the "数据请求失败" toast.
        server.put("api/Blocks/PostDetailsConcreteBlocks", "");
        openDetail("block-x");
        assertEquals("数据请求失败", ShadowToast.getTextOfLatestToast());

        // no site: the empty panel; a temperature condition shows the required value as a temperature
        server.put("api/Blocks/PostDetailsConcreteBlocks", "{\"StatusCode\":200,\"Result\":{\"BlockId\":\"b\"}}");
        // A Result without EngineeringSite shows the lin_no_data panel.
        assertEquals(View.VISIBLE, openDetail("b").findViewById(R.id.lin_no_data).getVisibility());
        // With "同条件养护（温度）" as the curing condition, RequiredAge 600 appears in tv_need_temp. The
        // age row ll_need_age and the sample-type row ll_sample_type are GONE.
        server.put("api/Blocks/PostDetailsConcreteBlocks", "{\"StatusCode\":200,\"Result\":{\"EngineeringSite\":\"柱\","
                + "\"CuringCondition\":\"同条件养护（温度）\",\"RequiredAge\":600}}");
        CompressionSampleDetailActivity detail = openDetail("c");
        assertEquals(View.GONE, detail.findViewById(R.id.ll_need_age).getVisibility());
        assertEquals("600", ((TextView) detail.findViewById(R.id.tv_need_temp)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_sample_type).getVisibility());
    }
}
