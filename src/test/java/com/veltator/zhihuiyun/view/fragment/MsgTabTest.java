/*
 * Hosts the message-tab fragments inside fragment_base's fl_root, as the main screen adds them,
 * against the stub server. It checks the type list, the unread counts it posts, the message list,
 * the detail screen, and the read, delete and clear actions. The test registers itself on the
 * default EventBus in setUp, so onUnread keeps the latest unread count posted; tearDown
 * unregisters it before stopping the server. host() logs in as the role before building the
 * activity, and row() lets the list lay out before mapping an adapter position to a child view.
 */
package com.veltator.zhihuiyun.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.GetTokenBean;
import com.veltator.zhihuiyun.bean.HomeMsgNumBean;
import com.veltator.zhihuiyun.bean.MsgAnyTypeListBean;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.view.activity.MsgDetailActivity;
import com.veltator.zhihuiyun.view.activity.MsgListMainActivity;
import com.veltator.zhihuiyun.view.activity.MsgTodayReportActivity;
import com.veltator.zhihuiyun.view.activity.PushActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The messages tab as MainActivity hosts it (added to a container by FragmentUtils), for the type
 * roles (MsgMainTypeFragment) and for "jc"/"cq" (MsgMainListFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class MsgTabTest {
    private StubServer server;
    /**
     * Stays null until the first HomeMsgNumBean arrives, so the asserts compare Integer objects.
     */
    private Integer unread;

    @Subscribe
    public void onUnread(HomeMsgNumBean bean) {
        unread = bean.getUnRead();
    }

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is static, so each test instance must unregister or it would keep
        // receiving later tests' posts.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /** Caches a logged-in user of the role, whose requests carry the role as UserID. */
    public static void login(String role) {
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setID("u-" + role);
        user.setName(role);
        UserInfoManger.cacheUserInfo(AppHost.context(), user);
        GetTokenBean token = new GetTokenBean();
        GetTokenBean.ResultBean result = new GetTokenBean.ResultBean();
        result.setUserID(role);
        result.setLockId("lock");
        result.setDevId("dev");
        result.setToken("token");
        token.setResult(result);
        UserInfoManger.cacheParameter(AppHost.context(), token);
        // The role's permissions are applied after both caches are written.
        UserInfoManger.checkRolePermissions(role);
    }

    static AppCompatActivity host(String role, AbsNavBaseFragment fragment) {
        login(role);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The content is replaced with fragment_base so that fl_root exists before the fragment is
        // added to it.
        activity.setContentView(R.layout.fragment_base);
        FragmentUtils.add(activity.getSupportFragmentManager(), fragment, R.id.fl_root);
        AppHost.run(50);
        return activity;
    }

    private static View row(ListView list, int position) {
        AppHost.run(50);
        // Converts an adapter position to a child index by subtracting the first visible position.
        // The result is null for a row that is off screen.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void typesWithUnreadCountsLeadToAListAndADetailThatMarksItRead() {
        MsgMainTypeFragment fragment = new MsgMainTypeFragment();
        host("sg", fragment);
        // autoRefresh starts the load that sends MyMessages.
        fragment.mRefreshLayout.autoRefresh();
        assertTrue(AppHost.waitForRequest(server, "api/Message/MyMessages"));
        ListView types = fragment.mRootView.findViewById(R.id.lv_msg);
        assertEquals(7, types.getCount());
        // "sg" sees seven types whose unread counts add up to 1 + 2 + 3 + 1 = 7.
        assertEquals(Integer.valueOf(1 + 2 + 3 + 1), unread);

        // 混凝土标养室 (3 unread) opens its list
        types.performItemClick(row(types, 2), 2, 2);
        Intent toList = AppHost.nextStarted();
        assertEquals(MsgListMainActivity.class.getName(), toList.getComponent().getClassName());
        // The started intent is only recorded, so the list screen is built from it by hand.
        MsgListMainActivity listActivity = Robolectric.buildActivity(MsgListMainActivity.class, toList).setup().get();
        assertTrue(AppHost.waitForRequest(server, "api/Message/MessageOf"));
        assertEquals("typeid=67999333-fefe-ffff-0000-7e674e5d9193", server.last("api/Message/MessageOf").query);
        assertTrue(AppHost.visibleTexts(listActivity).contains("混凝土标养室消息列表"));
        ListView list = listActivity.findViewById(R.id.lv_list);
        assertEquals(3, list.getCount());

        // an unread message opens its detail for a result; the detail reports it seen
        list.performItemClick(row(list, 0), 0, 0);
        // An unread message is opened for a result.
        Intent toDetail = shadowOf(listActivity).getNextStartedActivityForResult().intent;
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, toDetail).setup().get();
        assertTrue(AppHost.visibleTexts(detail).containsAll(java.util.Arrays.asList("温度异常", "24.6℃", "2019/05/06 15:30")));
        // The detail screen sets result code 2 as it opens.
        assertEquals(2, shadowOf(detail).getResultCode());

        int loads = server.received().size();
        // Feeding result 2 back makes the list send ReadMessage for msgid 2051, at index loads,
        // and then reload MessageOf, at index loads + 1.
        shadowOf(listActivity).receiveResult(toDetail, 2, null);
        assertTrue(AppHost.waitForRequest(server, "api/Message/ReadMessage"));
        assertEquals("{\"msgid\":\"2051\"}", server.last("api/Message/ReadMessage").body);
        AppHost.waitFor(() -> server.received().size() == loads + 2);
        assertEquals("api/Message/MessageOf", server.received().get(loads + 1).path);

        // a read message opens without a result, so nothing more is sent when it comes back
        list.performItemClick(row(list, 1), 1, 1);
        // A request code of -1 means the detail was started without asking for a result.
        assertEquals(-1, shadowOf(listActivity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void todayReportTypeOpensTheReportAndAnEmptyAnswerCountsNothing() {
        MsgMainTypeFragment fragment = new MsgMainTypeFragment();
        host("jz", fragment);
        fragment.mRefreshLayout.autoRefresh();
        assertTrue(AppHost.waitForRequest(server, "api/Message/MyMessages"));
        ListView types = fragment.mRootView.findViewById(R.id.lv_msg);
        // "jz" sees four types with 3 unread, and position 3 is the today report.
        assertEquals(4, types.getCount());
        assertEquals(Integer.valueOf(3), unread);
        types.performItemClick(row(types, 3), 3, 3);
        assertEquals(MsgTodayReportActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());

        // the title's more menu: push settings, or clear all messages and reload
        fragment.mImMore.performClick();
        moreMenu(0);
        Intent toPush = AppHost.nextStarted();
        assertEquals(PushActivity.class.getName(), toPush.getComponent().getClassName());
        // Push settings are opened with IS_SETING set to 1.
        assertEquals(1, toPush.getIntExtra(PushActivity.IS_SETING, 0));

        // The empty answer is set before clearing, so the reload after CleanAll shows the no-data
        // view and posts 0 unread.
        server.put("api/Message/MyMessages", "{\"StatusCode\":200,\"Message\":\"\",\"Result\":[]}");
        fragment.mImMore.performClick();
        moreMenu(1);
        // The clear action asks for confirmation first, and tv_sure confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(AppHost.waitForRequest(server, "api/Message/CleanAll"));
        AppHost.waitFor(() -> fragment.mRootView.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);
        assertEquals(Integer.valueOf(0), unread);
    }

    @Test
    public void jcListLongPressDeletesOrMarksRead() {
        MsgMainListFragment fragment = new MsgMainListFragment();
        host("jc", fragment);
        fragment.mRefreshLayout.autoRefresh();
        assertTrue(AppHost.waitForRequest(server, "api/Message/MessageOf"));
        // "jc" gets the plain list, which loads a single type id directly, with no type list
        // before it.
        assertEquals("typeid=67999333-fefe-ffff-0000-7e674e5d9192", server.last("api/Message/MessageOf").query);
        ListView list = fragment.mRootView.findViewById(R.id.lv_msg);
        assertEquals(2, list.getCount());
        assertEquals(Integer.valueOf(1), unread);

        // a read message: 已读 only says so
        longPressAndChoose(list, 1, R.id.btn_read);
        assertEquals("已读", ShadowToast.getTextOfLatestToast());
        // An already read message sends nothing.
        assertNull(server.last("api/Message/ReadMessage"));

        // Row 0 is unread, and its id 3108 is sent as the JSON body.
        longPressAndChoose(list, 0, R.id.btn_read);
        assertTrue(AppHost.waitForRequest(server, "api/Message/ReadMessage"));
        assertEquals("{\"msgid\":\"3108\"}", server.last("api/Message/ReadMessage").body);

        int before = server.received().size();
        longPressAndChoose(list, 0, R.id.btn_delete);
        assertTrue(AppHost.waitForRequest(server, "api/Message/Delete"));
        assertEquals("{\"msgid\":\"3108\"}", server.last("api/Message/Delete").body);
        // each success reloads the list
        AppHost.waitFor(() -> server.received().size() == before + 2);
        assertEquals("api/Message/MessageOf", server.received().get(before + 1).path);

        // A non-200 status makes the delete show 操作失败 instead of reloading.
        server.put("api/Message/Delete", "{\"StatusCode\":500,\"Message\":\"失败\"}");
        longPressAndChoose(list, 0, R.id.btn_delete);
        AppHost.waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
    }

    private static void moreMenu(int position) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = pop.getContentView().findViewById(R.id.lv_list);
        // Lets the popup list lay out, so getChildAt returns the row that is then clicked.
        AppHost.run(50);
        choices.performItemClick(choices.getChildAt(position), position, position);
    }

    private static void longPressAndChoose(ListView list, int position, int button) {
        View row = row(list, position);
        // The long-press listener is called directly, and it must report the press as consumed.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row, position, position));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        pop.getContentView().findViewById(button).performClick();
        // Choosing either button closes the popup.
        assertFalse(pop.isShowing());
    }

    @Test
    public void detailShowsAnEmptyValueAndTheTypeLabelOfEachMessageTypeId() {
        MsgAnyTypeListBean.ResultBean bean = new MsgAnyTypeListBean.ResultBean();
        bean.setIsRead(true);
        bean.setMsgType("67999333-fefe-ffff-0000-7e674e5d9191");
        // An empty remark still gets a row, labelled by its key "remark", next to the type label
        // for this type id.
        bean.setContent("{\"typename\":\"温度异常\",\"remark\":\"\"}");
        Intent intent = new Intent(AppHost.context(), MsgDetailActivity.class).putExtra(MsgDetailActivity.DATA, bean);
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.visibleTexts(detail).containsAll(java.util.Arrays.asList("消息类型", "温度异常", "remark")));
    }

    @Test
    public void parcelledMessageKeepsItsFields() {
        MsgAnyTypeListBean.ResultBean bean = new MsgAnyTypeListBean.ResultBean();
        bean.setMsgId("7");
        bean.setTitle("t");
        bean.setIsRead(true);
        bean.setContent("{\"a\":\"b\"}");
        Intent intent = new Intent().putExtra(MsgDetailActivity.DATA, bean);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read position must be reset to 0, or createFromParcel would start at the end of the
        // written data.
        parcel.setDataPosition(0);
        MsgAnyTypeListBean.ResultBean back = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra(MsgDetailActivity.DATA);
        assertEquals("7", back.getMsgId());
        assertTrue(back.getIsRead());
        assertEquals("{\"a\":\"b\"}", back.getContent());
    }
}
