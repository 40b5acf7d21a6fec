/*
 * Tests the screens reached from the me tab, with a user for the sg role cached before each test
 * as the signed-in one. The avatar test follows the whole path: the photo row opens a choice
 * dialog, and the album choice starts a pick that the test answers with an image it builds. The
 * clip screen is then started with that image, and its result is handed back. The profile screen
 * then uploads the clipped file, posts the updated user on EventBus and saves it to preferences.
 * The other tests cover the clip screen's refusal of a dragged-off picture, the about and help
 * screens with feedback, and the grant screen's request, its success and failure states, and the
 * scan strings it will not send.
 */
package com.veltator.zhihuiyun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.GetTokenBean;
import com.veltator.zhihuiyun.head.ClipPictureActivity;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The screens that the me tab opens: profile and avatar, about, help and feedback, and the device
 * grant that a scanned code opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {
    private StubServer server;

    /** Receives what MyInformationActivity posts for the me tab. */
    public static class Received {
        /**
         * Stays null until the event arrives, which the avatar test waits for.
         */
        UserInfoBean.ResultBean user;

        @Subscribe
        public void onUser(UserInfoBean.ResultBean user) {
            this.user = user;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // Caches a token for sg and a user with a known phone and an old avatar path, then loads
        // sg's role permissions, so the screens read this user when they open.
        UserInfoManger.cacheParameter(AppHost.context(), JSON.parseObject(
                "{StatusCode:200,Result:{UserID:'sg',LockId:'lock-sg',DevId:'dev-sg',Token:'token-sg'}}", GetTokenBean.class));
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setID("sg");
        user.setName("sg");
        user.setPhone("13800000001");
        user.setAvatar("Upload/HeadPortrait/old.jpg");
        UserInfoManger.cacheUserInfo(AppHost.context(), user);
        UserInfoManger.checkRolePermissions("sg");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // lets the debounced click listeners take the next click
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileShowsTheUserAndUploadsAPickedAndClippedAvatar() throws Exception {
        MyInformationActivity activity = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        assertTrue(AppHost.visibleTexts(activity).containsAll(List.of("个人信息", "sg", "13800000001", "施工单位")));

        click(activity, R.id.lin_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_album).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The album choice starts a pick for a result, which the test answers itself below.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A 400 by 200 PNG is written to memory and registered for a content uri, so the screen
        // can read the picked image through its content resolver.
        BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Answering the pick with that uri makes the screen start the clip screen for a result.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        ShadowActivity.IntentForResult clip = shadow.getNextStartedActivityForResult();
        assertEquals(ClipPictureActivity.class.getName(), clip.intent.getComponent().getClassName());
        // The clip screen is built from the very intent it was started with, then confirmed; its
        // result intent is passed back further down.
        ClipPictureActivity clipper = Robolectric.buildActivity(ClipPictureActivity.class, clip.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(clipper, R.id.tv_sure);
        assertEquals(Activity.RESULT_OK, shadowOf(clipper).getResultCode());

        // Registered only around the upload; the finally block unregisters it even when an assert
        // fails, so later tests receive nothing.
        Received received = new Received();
        EventBus.getDefault().register(received);
        try {
            shadow.receiveResult(clip.intent, Activity.RESULT_OK, shadowOf(clipper).getResultIntent());
            assertTrue(AppHost.waitForRequest(server, "api/User/UploadHeadPortrait"));
            // The clipped file is sent as form data whose file name starts with clip_.
            assertTrue(server.last("api/User/UploadHeadPortrait").body.contains("filename=\"clip_"));
            // The path in the server's reply, which must reach both the posted user and the saved
            // user info.
            String avatar = "Upload/HeadPortrait/20190612/head_1560321245.jpg";
            assertTrue(AppHost.waitFor(() -> received.user != null));
            assertEquals(avatar, received.user.getAvatar());
            assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
            // kept for the next start too
            assertTrue(PreferencesUtils.getString(AppHost.context(), PreferencesUtils.USER_INFO_KEY).contains(avatar));
        } finally {
            EventBus.getDefault().unregister(received);
        }
    }

    @Test
    public void clipRefusesAPictureMovedOutOfTheFrame() throws Exception {
        // A 200 by 200 picture written to the cache directory is passed to the clip screen by
        // path.
        File file = new File(AppHost.context().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", file);
        Intent intent = new Intent(AppHost.context(), ClipPictureActivity.class);
        intent.putExtra(ClipPictureActivity.IMAGE_PATH, file.getPath());
        ClipPictureActivity clipper = Robolectric.buildActivity(ClipPictureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View picture = clipper.findViewById(R.id.src_pic);
        long t = SystemClock.uptimeMillis();
        // Moving from x 10 to x 3000 drags the picture 2990 pixels to the right, far outside the
        // clip frame.
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 3000, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 3000, 10, 0));
        click(clipper, R.id.tv_sure);
        assertEquals("请将图片移入框内", ShadowToast.getTextOfLatestToast());
        // The screen refuses to clip and stays open.
        assertFalse(clipper.isFinishing());
    }

    @Test
    public void aboutUsShowsTheAppsVersion() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(AppHost.visibleTexts(activity).containsAll(List.of("关于我们", "版本号：V1.0")));
    }

    @Test
    public void helpOpensAnEntrysAnswerAndSendsOnlyFeedbackWithText() {
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_suggestion);
        // The help list has five entries; tapping the second starts the detail screen, which shows
        // that entry's question and answer.
        assertEquals(5, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        SuggestionDetailActivity detail = Robolectric.buildActivity(SuggestionDetailActivity.class, next).setup().get();
        assertTrue(AppHost.visibleTexts(detail).containsAll(List.of("常见问题", "Q:力筑APP的登录账号和密码？", "A:同力筑pc客户端的登录账号和密码")));

        EditText edit = activity.findViewById(R.id.edt_suggest);
        // Text of only spaces counts as empty: a toast asks for content and no dialog opens.
        edit.setText("  ");
        click(activity, R.id.tv_send);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        edit.setText("地图加载有点慢");
        click(activity, R.id.tv_send);
        // Non-blank text brings up a success prompt.
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals("发送成功", ((TextView) sent.findViewById(R.id.tv_msg)).getText().toString());
        // the box empties when the prompt closes itself
        AppHost.advance(2000);
        assertFalse(sent.isShowing());
        assertEquals("", edit.getText().toString());
    }

    /** The text of the prompt that the answer brings up, once it is up. */
    private static String promptText() {
        // Waits until the latest dialog holds a tv_msg view, because the prompt appears only after
        // the reply is handled.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString();
    }

    /**
     * Starts the grant screen with the same two extras the main screen puts on it: the use type
     * and the raw scan string.
     */
    private GrantActivity startGrant(int useType, String scan) {
        Intent intent = new Intent(AppHost.context(), GrantActivity.class);
        intent.putExtra("grant_use_type", useType);
        intent.putExtra("scan_str", scan);
        return Robolectric.buildActivity(GrantActivity.class, intent).setup().get();
    }

    @Test
    public void grantSendsTheScannedDeviceAndShowsItDone() {
        // Use type 1 sets the title and button text checked here.
        GrantActivity activity = startGrant(1, "EQUTP=08&EQUID=1A2B3C");
        assertTrue(AppHost.visibleTexts(activity).containsAll(List.of("检测设备开启授权", "授权开启")));
        click(activity, R.id.tv_grant);
        assertTrue(AppHost.waitForRequest(server, "api/QRCode/Scan"));
        String query = server.last("api/QRCode/Scan").query;
        // The EQUID value 1A2B3C is sent left-padded with zeros to ten characters, 00001A2B3C, as
        // EquID, with the EQUTP value sent as EquTP.
        assertTrue(query, query.contains("EquID=00001A2B3C") && query.contains("EquTP=08"));
        TextView grant = activity.findViewById(R.id.tv_grant);
        assertTrue(AppHost.waitFor(() -> "已成功授权".equals(grant.getText().toString())));
        // After success the button reads as done and can no longer be tapped.
        assertFalse(grant.isClickable());
    }

    @Test
    public void grantShowsTheServersRefusalOrAPlainOneAndStaysOpenToRetry() {
        // Use type 3, with the pairs in the other order, sets a different title and button text.
        GrantActivity activity = startGrant(3, "EQUID=77&EQUTP=09");
        assertTrue(AppHost.visibleTexts(activity).containsAll(List.of("主机设备授权登录", "授权登录")));
        // A 400 reply carrying a Message shows that message in the prompt.
        server.put("api/QRCode/Scan", "{\"StatusCode\":400,\"Message\":\"设备不存在\"}");
        click(activity, R.id.tv_grant);
        assertTrue(AppHost.waitForRequest(server, "api/QRCode/Scan"));
        assertEquals("设备不存在", promptText());

        // A failure reply without a Message shows the screen's own text instead, and the button
        // stays clickable for another try.
        server.put("api/QRCode/Scan", "{\"StatusCode\":500}");
        server.received().clear();
        click(activity, R.id.tv_grant);
        assertTrue(AppHost.waitForRequest(server, "api/QRCode/Scan"));
        assertEquals("授权失败,请检查网络或设备", promptText());
        assertTrue(activity.findViewById(R.id.tv_grant).isClickable());

        // a code that was not read at all is not sent
        server.received().clear();
        // A null scan string is refused with a toast before any request is made.
        click(startGrant(1, null), R.id.tv_grant);
        assertEquals("未获取到扫描结果", ShadowToast.getTextOfLatestToast());
        // nor is a code with a part that is no key=value pair
        click(startGrant(1, "EQUTP=08&EQUID=1&x"), R.id.tv_grant);
        assertEquals("扫描结果无效", ShadowToast.getTextOfLatestToast());
        // Neither of the two refused codes reached the server.
        assertEquals(0, server.received().size());
    }
}
