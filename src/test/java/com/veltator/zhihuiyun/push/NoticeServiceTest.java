/*
 * Tests NoticeService against a stub server. The application starts the service by itself, and
 * with a logged-in user the service requests the last-message endpoint and posts notification
 * 1009. That notification's content intent opens MsgDetailActivity. With no user, no request is
 * sent. When the reply's first message is marked read, no notification is posted even though a
 * later one is unread. After each test the service is destroyed, if one was started, and the
 * server is stopped.
 */
package com.veltator.zhihuiyun.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.view.activity.MsgDetailActivity;
import com.veltator.zhihuiyun.view.fragment.MsgTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;

/**
 * The notice service: started with the application, it polls while a user is logged in and posts
 * the newest unread message, which opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeServiceTest {
    private static final String LAST = "api/Message/LastOne";
    private StubServer server;
    private ServiceController<NoticeService> service;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        server.stop();
    }

    /**
     * Returns null until the service has posted notification 1009.
     */
    private Notification posted() {
        NotificationManager manager = (NotificationManager) AppHost.context().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1009);
    }

    private void startService() {
        // create() then one start with flags 0 and start id 1; the second test starts it again
        // with id 2.
        service = Robolectric.buildService(NoticeService.class).create().startCommand(0, 1);
    }

    @Test
    public void startedWithTheAppItPostsTheNewestMessageWhichOpensItsDetail() {
        // Peeking does not consume the start recorded while the application was created, before
        // any test code ran.
        Intent started = shadowOf((android.app.Application) AppHost.context()).peekNextStartedService();
        assertEquals(NoticeService.class.getName(), started.getComponent().getClassName());

        MsgTabTest.login("sg");
        startService();
        assertTrue(AppHost.waitForRequest(server, LAST));
        // Posting follows the handling of the reply, so this waits past the request itself.
        AppHost.waitFor(() -> posted() != null);
        Notification notification = posted();
        assertEquals("标养室温度异常", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("当前温度 24.6℃", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The PendingIntent's saved intent is the one the notification opens when tapped.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MsgDetailActivity.class.getName(), open.getComponent().getClassName());
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, open).setup().get();
        // The detail screen, built from that intent, shows the message's texts.
        assertTrue(AppHost.visibleTexts(detail).containsAll(Arrays.asList("温度异常", "20±2℃")));
    }

    @Test
    public void noPollWithoutAUserAndNoNoticeForARead() {
        // Logs out first so the first start finds no user.
        UserInfoManger.clearUserInfo(AppHost.context());
        startService();
        AppHost.run(500);
        // After 500 ms no request to the endpoint has been recorded.
        assertNull(server.last(LAST));

        MsgTabTest.login("sg");
        // Replaces the stubbed reply: a read message first, then an unread one.
        server.put(LAST, "{\"StatusCode\":200,\"Message\":\"\",\"Result\":[{\"MsgId\":\"1\",\"Title\":\"old\",\"IsRead\":true},"
                + "{\"MsgId\":\"2\",\"Title\":\"new\",\"IsRead\":false}]}");
        // each start schedules its own poll
        service.startCommand(0, 2);
        assertTrue(AppHost.waitForRequest(server, LAST));
        AppHost.run(300);
        // 300 ms after the reply, still no notification.
        assertNull(posted());
    }
}
