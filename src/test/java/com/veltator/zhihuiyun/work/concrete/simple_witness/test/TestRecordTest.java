package com.veltator.zhihuiyun.work.concrete.simple_witness.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TestRecordTest {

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

    private TestModuleDetailActivity openRecord(String blockId) {
        // the list hands the block id on in a bundle
        Intent intent = new Intent(AppHost.context(), TestModuleDetailActivity.class);
        intent.putExtra("block_id_ds", blockId);
        TestModuleDetailActivity activity = Robolectric.buildActivity(TestModuleDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.waitForRequest(server, "api/Audit/PostSpecimenSampleInfo"));
        assertTrue(server.last("api/Audit/PostSpecimenSampleInfo").body.contains("\"blockId\":\"" + blockId + "\""));
        return activity;
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void summarySheetShowsItsImplantsAndIsSentForWitness() {
        TestModuleDetailActivity record = openRecord("block-203");
        assertTrue(AppHost.visibleTexts(record).containsAll(Arrays.asList("汇总单", "混凝土抗折", "要求龄期", "14天", "3块", "待申请")));

        CompressionSampleTest.click(record.findViewById(R.id.tv_code_detail));
        Intent next = shadowOf(record).getNextStartedActivity();
        assertEquals(TestCodeDetailActivity.class.getName(), next.getComponent().getClassName());
        TestCodeDetailActivity implants = Robolectric.buildActivity(TestCodeDetailActivity.class, next).setup().get();
        assertTrue(AppHost.waitForRequest(server, "api/Audit/PostImplantationDetails"));
        assertTrue(server.last("api/Audit/PostImplantationDetails").body.contains("\"blockId\":\"block-203\""));
        assertTrue(AppHost.visibleTexts(implants).containsAll(Arrays.asList("植入详情", "2019-05-16 09:20:00", "4块", "3块", "1块")));
        GridView cancelled = implants.findViewById(R.id.gv_cancel);
        assertEquals(1, cancelled.getAdapter().getCount());
        cancelled.performItemClick(null, 0, 0);
        assertEquals("芯片损坏，重新植入", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason)).getText().toString());

        CompressionSampleTest.click(record.findViewById(R.id.tv_apply));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(AppHost.waitForRequest(server, "api/Audit/PostSummarySheet"));
        String body = server.last("api/Audit/PostSummarySheet").body;
        assertTrue(body, body.contains("\"AuditStatus\":7") && body.contains("\"BlockId\":\"block-203\""));
        AppHost.advance(2100);
        assertTrue(record.isFinishing());
    }

    @Test
    public void pendingSampleHidesWitnessAndApplyAndShowsATemperatureAsSuch() {
        server.put("api/Audit/PostSpecimenSampleInfo", "{\"StatusCode\":200,\"Result\":{\"SampleName\":\"混凝土抗压\","
                + "\"CuringCondition\":\"同条件养护（温度）\",\"RequiredAge\":600,\"AuditStatus\":1}}");
        TestModuleDetailActivity record = openRecord("block-201");
        assertTrue(AppHost.visibleTexts(record).containsAll(Arrays.asList("试块样品信息", "要求温度", "600℃", "待审核")));
        assertEquals(View.GONE, visibility(record, R.id.lin_witness));
        assertEquals(View.GONE, visibility(record, R.id.tv_apply));
        assertEquals(View.GONE, visibility(record, R.id.tv_code_detail));
    }
}
