/*
 * Hosts each work-tab fragment in a bare AppCompatActivity under a chosen role and checks the
 * counts drawn from the stub server's replies and the Intent each tapped entry starts. Each test
 * calls show to sign in, attach the fragment and wait until the server has seen every listed
 * request path. The tap helper then reads the screens that clicks open, one at a time. A new
 * server is started before each test and stopped after it, so a reply changed with put lasts only
 * for that test.
 */
package com.veltator.zhihuiyun.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.view.activity.AllProjectActivity;
import com.veltator.zhihuiyun.view.activity.YesCheckTestBlockActivity;
import com.veltator.zhihuiyun.view.activity.YesWitnessTestBlockActivity;
import com.veltator.zhihuiyun.work.concrete.check.ProjectListActivity;
import com.veltator.zhihuiyun.work.concrete.check.TestBlockCheckTest;
import com.veltator.zhihuiyun.work.concrete.check.TestBlockListActivity;
import com.veltator.zhihuiyun.work.concrete.sample_keep.KeepSampleDetailActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsThirdDetailActivity;
import com.veltator.zhihuiyun.work.concrete.simple_statistics.StatisticsThirdTotalActivity;
import com.veltator.zhihuiyun.work.concrete.simple_witness.test.TestPersonMainActivity;
import com.veltator.zhihuiyun.work.concrete.simple_witness.witness.WitnessMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The work tab of each role, hosted as MainActivity hosts it: its counts and where its entries lead. */
@RunWith(RobolectricTestRunner.class)
public class WorkConcreteFragmentTest {

    /**
     * Besides serving replies, the server records requests: received().clear() empties that record
     * so a later waitForRequest or last sees only requests sent after the clear.
     */
    private StubServer server;
    /**
     * Replaced on every show call, so text and tap always read from the tab shown most recently,
     * even within one test.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Signs in as the role, builds a fresh host and adds the fragment into a FrameLayout with the
     * id fl_container, the id FragmentUtils.add is given. It then asserts that each path reached
     * the server, using the path as the failure message, and returns the fragment for access to
     * its fields.
     */
    private <F extends Fragment> F show(String role, F fragment, String... paths) {
        TestBlockCheckTest.login(role);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.fl_container);
        host.setContentView(container);
        FragmentUtils.add(host.getSupportFragmentManager(), fragment, R.id.fl_container);
        FragmentUtils.show(fragment);
        for (String path : paths) {
            assertTrue(path, AppHost.waitForRequest(server, path));
        }
        return fragment;
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, or with a NullPointerException
     * if the host has no such view.
     */
    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the screen it opened, or null. */
    private Intent tap(int id) {
        // The first call discards any Intent left by show or an earlier tap, so the second returns
        // only what this click started. That is null when the click opens nothing, as with a
        // refused entry.
        AppHost.nextStarted();
        host.findViewById(id).performClick();
        return AppHost.nextStarted();
    }

    /**
     * The greedy pattern strips everything up to the last dot, so
     * "com.veltator.zhihuiyun.work.concrete.simple_witness.witness.WitnessMainActivity" becomes
     * "WitnessMainActivity". A null Intent yields null, which lets assertNull checks pass through
     * the same helper.
     */
    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /**
     * Witness role "jz": three requests fill two today/total pairs and two to-do counts. Each
     * entry opens a different screen.
     */
    @Test
    public void witnessTabShowsItsCountsAndOpensItsScreens() {
        show("jz", new WorkConcreteFragment1(), "api/Audit/GetTestBlockSample", "api/Audit/GetTestBlockTest",
                "api/Audit/PostToDoListTestBlockStatistics");
        assertEquals("今日新增6块", text(R.id.tv_today_shikuai1));
        assertEquals("864块", text(R.id.tv_shikuai2_total));
        assertEquals("今日新增9块", text(R.id.tv_today_uncheck));
        assertEquals("1008块", text(R.id.tv_check_total));
        assertEquals("4", text(R.id.tv_apply_num));
        assertEquals("7", text(R.id.tv_generate_num));

        // The default of -1 makes a missing jump_index_witness extra fail instead of matching.
        Intent witness = tap(R.id.lin_no_witness);
        assertEquals(WitnessMainActivity.class.getName(), witness.getComponent().getClassName());
        assertEquals(2, witness.getIntExtra("jump_index_witness", -1));
        assertEquals("WitnessMainActivity", screen(tap(R.id.lin_sample_witness)));
        // The block entry must carry both the status 1 and the project id "project-1". With a
        // default of 0, a missing STATUS extra fails.
        Intent blocks = tap(R.id.lin_two_first);
        assertEquals(TestBlockListActivity.class.getName(), blocks.getComponent().getClassName());
        assertEquals(1, blocks.getIntExtra(TestBlockListActivity.STATUS, 0));
        assertEquals("project-1", blocks.getStringExtra(TestBlockListActivity.PROJECT_ID));
        assertEquals("KeepSampleDetailActivity", screen(tap(R.id.lin_three_first)));
        assertEquals("StatisticsThirdDetailActivity", screen(tap(R.id.tv_four_third)));
    }

    /**
     * Test-person role "sy": the generate entry opens the block list with STATUS 1 and IS_SAVE 1,
     * and the apply entry opens TestPersonMainActivity at index 2.
     */
    @Test
    public void testPersonTabCountsItsToDosAndGeneratesCheckInSlips() {
        show("sy", new WorkConcreteFragment2(), "api/Audit/PostWitnessStatistics", "api/Audit/GetTestBlockTest");
        assertEquals("2", text(R.id.tv_apply_num));
        assertEquals("5", text(R.id.tv_generate_num));
        Intent slips = tap(R.id.lin_generate);
        assertEquals(1, slips.getIntExtra(TestBlockListActivity.STATUS, 0));
        assertEquals(1, slips.getIntExtra(TestBlockListActivity.IS_SAVE, 0));
        Intent apply = tap(R.id.lin_apply);
        assertEquals(TestPersonMainActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(2, apply.getIntExtra("jump_index_test", -1));
        assertEquals("TestPersonMainActivity", screen(tap(R.id.lin_sample_witness)));
    }

    /**
     * One fragment class is shown under four roles in turn, and the same view ids lead to
     * different screens or to a refusal. For example, lin_two_second opens TestBlockListActivity
     * for "xmb" but AllProjectActivity with STATUS 2 for "sg".
     */
    @Test
    public void sharedTabRoutesEachEntryByRole() {
        show("xmb", new WorkConcreteFragment3(), "api/Audit/PostAuditedTestBlockStatistics", "api/Audit/GetTestBlockSample");
        assertEquals("26", text(R.id.tv_apply_num));
        assertEquals("19", text(R.id.tv_generate_num));
        assertEquals("今日新增3块", text(R.id.tv_today_shikuai3));
        assertEquals("YesCheckTestBlockActivity", screen(tap(R.id.lin_yes_check)));
        assertEquals("YesWitnessTestBlockActivity", screen(tap(R.id.lin_yes_witness)));
        assertEquals("TestBlockListActivity", screen(tap(R.id.lin_two_second)));

        // For the later roles only the statistics request is awaited before tapping.
        show("sg", new WorkConcreteFragment3(), "api/Audit/PostAuditedTestBlockStatistics");
        Intent projects = tap(R.id.lin_two_second);
        assertEquals(AllProjectActivity.class.getName(), projects.getComponent().getClassName());
        assertEquals(2, projects.getIntExtra(AllProjectActivity.STATUS, 0));
        // The same STATUS key carries 31 here, against 2 for lin_two_second.
        assertEquals(31, tap(R.id.lin_three_first).getIntExtra(AllProjectActivity.STATUS, 0));
        assertEquals("StatisticsThirdTotalActivity", screen(tap(R.id.tv_four_third)));

        show("jc", new WorkConcreteFragment3(), "api/Audit/PostAuditedTestBlockStatistics");
        assertEquals("AllProjectActivity", screen(tap(R.id.lin_two_first)));
        // Role "jc" may open the all-project list but not this entry: no Intent is started and the
        // permission toast appears.
        assertNull(tap(R.id.lin_three_first));
        assertEquals("没有操作权限", ShadowToast.getTextOfLatestToast());

        show("aq", new WorkConcreteFragment3(), "api/Audit/PostAuditedTestBlockStatistics");
        // Both entries are refused for "aq". Only the latest toast is checked, so the assertion
        // covers the second refusal.
        assertNull(tap(R.id.lin_two_first));
        assertNull(tap(R.id.tv_four_first));
        assertEquals("没有操作权限", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Detection role "jc": the first chart request asks for serialNumber "1", and picking rb_three
     * asks again with "3". The notice banner becomes visible with text from the public-message
     * reply.
     */
    @Test
    public void detectionTabChartsTheDaysAndOpensTheCheckProjectList() {
        show("jc", new WorkConcreteFragment4(), "api/Audit/PostTestBlockThreeDaysStatistics",
                "api/Audit/PostCheckListStatistics", "api/Message/PublicMessage", "api/Audit/GetTestBlockTest");
        assertTrue(server.last("api/Audit/PostTestBlockThreeDaysStatistics").body.contains("\"serialNumber\":\"1\""));
        assertEquals("8", text(R.id.tv_apply_num));
        assertEquals("3", text(R.id.tv_generate_num));
        assertEquals("1008块", text(R.id.tv_check_total));
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_notice).getVisibility());
        assertTrue(text(R.id.tv_notice).contains("试块送检时间调整"));

        // Cleared so the wait below is met by the request from the radio click, not by the one
        // sent when the tab first loaded.
        server.received().clear();
        host.findViewById(R.id.rb_three).performClick();
        assertTrue(AppHost.waitForRequest(server, "api/Audit/PostTestBlockThreeDaysStatistics"));
        assertTrue(server.last("api/Audit/PostTestBlockThreeDaysStatistics").body.contains("\"serialNumber\":\"3\""));

        Intent tested = tap(R.id.lin_yes_check_project);
        assertEquals(ProjectListActivity.class.getName(), tested.getComponent().getClassName());
        assertEquals(2, tested.getIntExtra(ProjectListActivity.STATUS, 0));
        // AllProjectActivity gets STATUS 2 together with IS_SAVE 3; both are checked against a
        // default of 0.
        Intent forms = tap(R.id.lin_yes_check);
        assertEquals(2, forms.getIntExtra(AllProjectActivity.STATUS, 0));
        assertEquals(3, forms.getIntExtra(AllProjectActivity.IS_SAVE, 0));
    }

    /**
     * A refresh whose statistics reply is not JSON and whose sample reply has an empty Result must
     * leave the first load's numbers ("2" and "132块") unchanged. At least two toasts must have
     * been shown by the end.
     */
    @Test
    public void failedOrEmptyRepliesKeepTheCountsOnScreen() {
        // The fragment is kept so the test can trigger its refresh layout directly.
        WorkConcreteFragment2 tab = show("sy", new WorkConcreteFragment2(), "api/Audit/PostWitnessStatistics",
                "api/Audit/GetTestBlockSample");
        server.received().clear();
        // put replaces the server's default reply for the path with the given body.
        server.put("api/Audit/PostWitnessStatistics", "服务请求异常");
        server.put("api/Audit/GetTestBlockSample", "{\"StatusCode\":200,\"Result\":[]}");
        tab.mRefreshLayout.autoRefresh();
        assertTrue(AppHost.waitForRequest(server, "api/Audit/PostWitnessStatistics"));
        assertTrue(AppHost.waitForRequest(server, "api/Audit/GetTestBlockSample"));
        assertEquals("2", text(R.id.tv_apply_num));
        assertEquals("132块", text(R.id.tv_shikuai1_total));
        assertTrue(ShadowToast.shownToastCount() >= 2);
    }
}
