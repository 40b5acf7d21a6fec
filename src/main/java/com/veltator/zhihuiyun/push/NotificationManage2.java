/*
 * Builds and posts one message notification that opens MsgDetailActivity with the message bean
 * attached as the "msg_detail_data" extra. sendNotification picks a path by SDK level. On Android
 * O and later it registers the high-importance "channel_sht_msg" channel and uses the channel
 * builder. Earlier versions use the builder without a channel. Both paths post under the fixed id
 * 1009, so a new message replaces the one already shown, and the system NotificationManager is
 * fetched lazily and cached.
 */
package com.veltator.zhihuiyun.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.MsgAnyTypeListBean;
import com.veltator.zhihuiyun.view.activity.MsgDetailActivity;

public class NotificationManage2 extends ContextWrapper {

    /**
     * Context passed in at construction; it is the context used for the detail Intent and its
     * PendingIntent.
     */
    private Context mContext;

    private NotificationManager manager;

    /**
     * Last notification built by sendNotification; each call overwrites it.
     */
    public Notification notification;

    public NotificationManage2(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 创建通知渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setShowBadge(true);
        getManager().createNotificationChannel(channel);
    }

    /**
     * Looks the service up once and reuses the cached instance on later calls, so any method may
     * call this first.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }


    /**
     * The channel id here must match the id sendNotification creates, or the notification has no
     * channel to post to.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(MsgAnyTypeListBean.ResultBean resultBean) {
        Intent intent = new Intent(mContext, MsgDetailActivity.class);
        intent.putExtra("msg_detail_data", resultBean);
        // Request code 0 with FLAG_UPDATE_CURRENT means every message reuses one PendingIntent,
        // and its extras are replaced by the newest bean. So after two messages, tapping either
        // opens the second.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new Notification.Builder(getApplicationContext(), "channel_sht_msg")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setNumber(1)
                .setContentText(resultBean.getPreview())
                .setContentIntent(pendingIntent)
                .setContentTitle(resultBean.getTitle());
    }

    /**
     * Pre-O path: same content and tap action as the channel builder, but it sets no channel id
     * and no badge number.
     */
    public Notification.Builder getNotification_25(MsgAnyTypeListBean.ResultBean resultBean) {
        Intent intent = new Intent(mContext, MsgDetailActivity.class);
        intent.putExtra("msg_detail_data", resultBean);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setContentText(resultBean.getPreview())
                .setContentIntent(pendingIntent)
                .setContentTitle(resultBean.getTitle());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void sendNotification(MsgAnyTypeListBean.ResultBean resultBean) {
        // The channel is re-created on every send; this must come before build so the channel
        // exists when the notification posts.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel("channel_sht_msg", "消息通知", NotificationManager.IMPORTANCE_HIGH);
            notification = getChannelNotification(resultBean).build();
        } else {
            notification = getNotification_25(resultBean).build();
        }
        // The fixed id makes each post replace the previous notification rather than stack.
        getManager().notify(1009, notification);
    }

}
