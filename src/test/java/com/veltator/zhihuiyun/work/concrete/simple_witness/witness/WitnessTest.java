/*
 * Tests the witness screens against a stub server while signed in as "jz". It covers the main
 * activity's tabs, the record detail screen for a summary sheet and for a sample, and the implant
 * list behind a summary sheet. setUp gives each test a fresh server and tearDown stops it, so an
 * answer changed with server.put lasts for that test only. Each test checks the requests the
 * server recorded and what the activities and their dialogs show.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.witness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.work.concrete.sample_type.CompressionSampleTest;
import com.veltator.zhihuiyun.work.concrete.simple_witness.test.TestPersonTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class WitnessTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // The sample test later expects this sign-in name back as the Witness field of the pass
        // request.
        CompressionSampleTest.login("jz");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsAskForTheirAuditStatusSayWhatTheyLackAndOpenTheRecords() {
        Intent intent = new Intent(AppHost.context(), WitnessMainActivity.class);
        WitnessMainActivity main = Robolectric.buildActivity(WitnessMainActivity.class, intent).setup().get();
        // The first two tabs each ask for their own audit status, "1" and "2". The set of statuses
        // the server has seen must therefore reach exactly two before it is compared.
        assertTrue(AppHost.waitFor(() -> TestPersonTest.auditStatuses(server).size() == 2));
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), TestPersonTest.auditStatuses(server));
        AppHost.run(300);
        ListView list = TestPersonTest.tab(main, 0).findViewById(R.id.listview);
        assertEquals(View.GONE, TestPersonTest.tab(main, 0).findViewById(R.id.tv_add).getVisibility());
        // Clicking the first row starts the record detail activity with that row's block id in the
        // BLOCK_ID extra.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WitnessModuleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("block-201", next.getStringExtra(WitnessModuleDetailActivity.BLOCK_ID));

        // the work tab's "not witnessed" tile opens the third tab; an empty answer says what is missing
        server.put("api/Audit/PostSamplingAudit", "{\"StatusCode\":200,\"Result\":[]}");
        // The same intent, now carrying index 2, opens the main activity on its third tab, which
        // asks for status "8".
        intent.putExtra("jump_index_witness", 2);
        main = Robolectric.buildActivity(WitnessMainActivity.class, intent).setup().get();
        assertTrue(AppHost.waitFor(() -> TestPersonTest.auditStatuses(server).contains("8")));
        AppHost.run(300);
        assertTrue(AppHost.visibleTexts(main).contains("无待见证汇总单"));
        // With an empty result, the third tab hides its list and shows the text that no sheet is
        // waiting.
        assertEquals(View.GONE, TestPersonTest.tab(main, 2).findViewById(R.id.listview).getVisibility());
    }

    /**
     * Opens the detail for block-203 and waits for its sample-info request. The answer to that
     * request decides which kind of record the screen shows.
     */
    private WitnessModuleDetailActivity openRecord() {
        Intent intent = new Intent(AppHost.context(), WitnessModuleDetailActivity.class);
        intent.putExtra(WitnessModuleDetailActivity.BLOCK_ID, "block-203");
        WitnessModuleDetailActivity activity = Robolectric.buildActivity(WitnessModuleDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.waitForRequest(server, "api/Audit/PostSpecimenSampleInfo"));
        return activity;
    }

    /**
     * Clicks the given button, confirms the dialog that opens, waits for the request at path and
     * returns its body. The clock is moved on by 2100 before isFinishing is checked, so the
     * activity must have finished within that time.
     */
    private String confirm(WitnessModuleDetailActivity record, int button, String path) {
        CompressionSampleTest.click(record.findViewById(button));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(AppHost.waitForRequest(server, path));
        AppHost.advance(2100);
        assertTrue(record.isFinishing());
        return server.last(path).body;
    }

    @Test
    public void summarySheetShowsImplantedAndCancelledBlocksAndIsWitnessed() {
        WitnessModuleDetailActivity record = openRecord();
        assertTrue(AppHost.visibleTexts(record).containsAll(Arrays.asList("汇总单", "待见证", "王见证", "确认见证")));
        assertEquals(View.GONE, record.findViewById(R.id.lin_accept_refuse).getVisibility());

        CompressionSampleTest.click(record.findViewById(R.id.tv_code_detail));
        Intent next = shadowOf(record).getNextStartedActivity();
        assertEquals(WitnessCodeDetailActivity.class.getName(), next.getComponent().getClassName());
        WitnessCodeDetailActivity implants = Robolectric.buildActivity(WitnessCodeDetailActivity.class, next).setup().get();
        assertTrue(AppHost.waitForRequest(server, "api/Audit/PostImplantationDetails"));
        // The implant request sends the block id as "blockId", while the witness request below
        // uses "BlockId".
        assertTrue(server.last("api/Audit/PostImplantationDetails").body.contains("\"blockId\":\"block-203\""));
        assertEquals("3块", ((TextView) implants.findViewById(R.id.tv_already_num)).getText().toString());
        assertEquals(3, ((GridView) implants.findViewById(R.id.gv_already)).getAdapter().getCount());
        GridView cancelled = implants.findViewById(R.id.gv_cancel);
        cancelled.performItemClick(null, 0, 0);
        assertEquals("B20004", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_id)).getText().toString());

        String body = confirm(record, R.id.tv_witness_sure, "api/Audit/PostSummarySheet");
        // Confirming the sheet posts audit status 8 for the same block.
        assertTrue(body, body.contains("\"AuditStatus\":8") && body.contains("\"BlockId\":\"block-203\""));
    }

    @Test
    public void pendingSampleIsPassedByTheSignedInWitness() {
        server.put("api/Audit/PostSpecimenSampleInfo", "{\"StatusCode\":200,\"Result\":{\"SampleName\":\"混凝土抗压\","
                + "\"CuringCondition\":\"标准养护\",\"RequiredAge\":28,\"AuditStatus\":1}}");
        WitnessModuleDetailActivity record = openRecord();
        assertTrue(AppHost.visibleTexts(record).containsAll(Arrays.asList("试块样品信息", "待审核", "28天", "拒绝", "通过")));
        // A sample record hides the implant link that a summary sheet has and offers refuse and
        // pass instead.
        assertEquals(View.GONE, record.findViewById(R.id.tv_code_detail).getVisibility());

        String body = confirm(record, R.id.tv_accept, "api/Audit/PostAuditStatus");
        // Passing posts audit status 3, with the name signed in by setUp as the witness.
        assertTrue(body, body.contains("\"AuditStatus\":3") && body.contains("\"Witness\":\"jz\""));
    }
}
