/*
 * Robolectric tests of the tester's record screens, each starting a stub server and logging in as
 * "sy". The public auditStatuses and tab helpers read which audit statuses the list requests asked
 * for and a pager tab's root view. The first test opens the main list on its third tab, checks
 * what the pager asks for, and follows the add button and a row click. The other two tests go
 * through openRecord, which starts the detail screen with a block id and waits for its sample-info
 * request. One of them follows a summary sheet to its implant details and sends it for witness;
 * the other uses a stubbed pending sample whose actions are hidden.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.work.concrete.sample_type.CompressionSampleTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestPersonTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        CompressionSampleTest.login("sy");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The audit statuses that the record lists have asked for so far. */
    public static HashSet<String> auditStatuses(StubServer server) {
        List<String> statuses = new ArrayList<>();
        for (StubServer.Received received : server.received()) {
            if (received.path.equals("api/Audit/PostSamplingAudit")) {
                statuses.add(JSON.parseObject(received.body).getString("auditStatus"));
            }
        }
        // The set drops duplicates, so its size counts distinct statuses even if a tab asks more
        // than once.
        return new HashSet<>(statuses);
    }

    /** The root view of the pager's tab at the position. */
    public static View tab(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_page);
        // Returns the view of the fragment the adapter gives for the position. That is null if the
        // fragment has no view yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void tabsAskForTheirAuditStatusAndOpenTheApplicationAndTheRecords() {
        // the work tab's "apply" tile opens the tester's list on its third tab
        Intent intent = new Intent(AppHost.context(), TestPersonMainActivity.class).putExtra("jump_index_test", 2);
        // Extra 2 selects the third tab on opening.
        TestPersonMainActivity main = Robolectric.buildActivity(TestPersonMainActivity.class, intent).setup().get();
        // the pager makes the open tab and its neighbours: 已审核 2, 待见证 5, 已见证 8
        assertTrue(AppHost.waitFor(() -> auditStatuses(server).size() == 3));
        // Exactly the three statuses of the open tab and its two neighbours, and no others.
        assertEquals(new HashSet<>(Arrays.asList("2", "5", "8")), auditStatuses(server));
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals("待见证", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // The add button is hidden on the third tab.
        assertEquals(View.GONE, tab(main, 2).findViewById(R.id.tv_add).getVisibility());

        ((ViewPager) main.findViewById(R.id.view_page)).setCurrentItem(0);
        // Moving to the first tab makes it ask for status "1".
        assertTrue(AppHost.waitFor(() -> auditStatuses(server).contains("1")));
        // Lets the first tab's list fill before its views are read.
        AppHost.run(300);
        View pending = tab(main, 0);
        CompressionSampleTest.click(pending.findViewById(R.id.tv_add));
        // The add button on the first tab opens the application form.
        assertEquals(TestApplicationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ListView list = pending.findViewById(R.id.listview);
        // The stub reply fills four rows. The row at position 2 is clicked, with its position as
        // the id.
        assertEquals(4, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TestModuleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives that row's block id under BLOCK_ID.
        assertEquals("block-203", next.getStringExtra(TestModuleDetailActivity.BLOCK_ID));
    }

    private TestModuleDetailActivity openRecord(String blockId) {
        // the list hands the block id on in a bundle
        Intent intent = new Intent(AppHost.context(), TestModuleDetailActivity.class);
        // The block id is passed under the "block_id_ds" key.
        intent.putExtra("block_id_ds", blockId);
        TestModuleDetailActivity activity = Robolectric.buildActivity(TestModuleDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.waitForRequest(server, "api/Audit/PostSpecimenSampleInfo"));
        // The detail request asks for that same block id.
        assertTrue(server.last("api/Audit/PostSpecimenSampleInfo").body.contains("\"blockId\":\"" + blockId + "\""));
        return activity;
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void summarySheetShowsItsImplantsAndIsSentForWitness() {
        TestModuleDetailActivity record = openRecord("block-203");
        // visibleTexts lists the texts shown on screen, here the summary-sheet title, its sample
        // and age, and its pending status.
        assertTrue(AppHost.visibleTexts(record).containsAll(Arrays.asList("汇总单", "混凝土抗折", "要求龄期", "14天", "3块", "待申请")));

        CompressionSampleTest.click(record.findViewById(R.id.tv_code_detail));
        Intent next = shadowOf(record).getNextStartedActivity();
        assertEquals(TestCodeDetailActivity.class.getName(), next.getComponent().getClassName());
        // The implant screen is built from the intent the record started, so it receives the same
        // block id.
        TestCodeDetailActivity implants = Robolectric.buildActivity(TestCodeDetailActivity.class, next).setup().get();
        assertTrue(AppHost.waitForRequest(server, "api/Audit/PostImplantationDetails"));
        assertTrue(server.last("api/Audit/PostImplantationDetails").body.contains("\"blockId\":\"block-203\""));
        assertTrue(AppHost.visibleTexts(implants).containsAll(Arrays.asList("植入详情", "2019-05-16 09:20:00", "4块", "3块", "1块")));
        GridView cancelled = implants.findViewById(R.id.gv_cancel);
        // One cancelled implant is listed, and clicking it opens a dialog with its reason.
        assertEquals(1, cancelled.getAdapter().getCount());
        cancelled.performItemClick(null, 0, 0);
        assertEquals("芯片损坏，重新植入", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason)).getText().toString());

        CompressionSampleTest.click(record.findViewById(R.id.tv_apply));
        // The apply button opens a confirmation, and its sure button sends the summary sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(AppHost.waitForRequest(server, "api/Audit/PostSummarySheet"));
        String body = server.last("api/Audit/PostSummarySheet").body;
        // The raw body is matched as text, so AuditStatus must be the bare number 7 and BlockId a
        // quoted string.
        assertTrue(body, body.contains("\"AuditStatus\":7") && body.contains("\"BlockId\":\"block-203\""));
        // Advancing the clock 2100 ms lets the delayed close run.
        AppHost.advance(2100);
        assertTrue(record.isFinishing());
    }

    @Test
    public void pendingSampleHidesWitnessAndApplyAndShowsATemperatureAsSuch() {
        // The stubbed sample-info reply is replaced before the record opens, so the screen shows a
        // pending sample under the temperature condition with 600 as its value.
        server.put("api/Audit/PostSpecimenSampleInfo", "{\"StatusCode\":200,\"Result\":{\"SampleName\":\"混凝土抗压\","
                + "\"CuringCondition\":\"同条件养护（温度）\",\"RequiredAge\":600,\"AuditStatus\":1}}");
        TestModuleDetailActivity record = openRecord("block-201");
        // Under this condition the required value is labelled as a temperature and shown in
        // degrees rather than days.
        assertTrue(AppHost.visibleTexts(record).containsAll(Arrays.asList("试块样品信息", "要求温度", "600℃", "待审核")));
        assertEquals(View.GONE, visibility(record, R.id.lin_witness));
        assertEquals(View.GONE, visibility(record, R.id.tv_apply));
        assertEquals(View.GONE, visibility(record, R.id.tv_code_detail));
    }
}
