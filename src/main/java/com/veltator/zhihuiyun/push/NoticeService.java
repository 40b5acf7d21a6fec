package com.veltator.zhihuiyun.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.MsgAnyTypeListBean;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.net.RequestCallBack;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Background service that polls for push messages every five minutes and shows the newest one as a
 * notification when it is unread.
 */
public class NoticeService extends Service {

    private NotificationManage2 manage2;

    private Timer timer;

    @Override
    public void onCreate() {
        Log.i("NoticeService", "onCreate - Thread ID = " + Thread.currentThread().getId());
        // A daemon timer, so its thread does not keep the process alive; every task scheduled on
        // it runs on that one background thread.
        timer = new Timer(true);

        manage2 = new NotificationManage2(this);
        // From API 26 a started service must call startForeground soon after starting, and the
        // notification needs an existing channel, so the channel is created first.
        if (Build.VERSION.SDK_INT >= 26) {
            manage2.createNotificationChannel("channel_sht_service", "通知服务", NotificationManager.IMPORTANCE_DEFAULT);
            // Id 1014 differs from the 1009 used for message notifications, so a message never
            // replaces the foreground notice.
            startForeground(1014, new Notification.Builder(getApplicationContext(), "channel_sht_service")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle("力筑云平台")
                    .setContentText("“通知服务”正在运行")
                    .build());
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        Log.i("NoticeService", "onStartCommand - startId = " + startId + ", Thread ID = " + Thread.currentThread().getId());
        // Each start command schedules another repeating task on the same timer, so three starts
        // give three polls every five minutes, each logged with its own startId.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Log.i("NoticeService", "run = " + startId + ", Thread ID = " + Thread.currentThread().getId());
                // The cached user is read on every tick, so a login or logout is seen on the next
                // run without restarting the service.
                if (UserInfoManger.getUserInfo(NoticeService.this) == null ||
                        TextUtils.isEmpty(UserInfoManger.getUserInfo(NoticeService.this).getID())) {
                    Log.i("NoticeService", "用户未登录 = " + startId + ", Thread ID = " + Thread.currentThread().getId());
                    return;
                }
                HttpRequest.getInstance().getPushMsg(getApplicationContext(), new RequestCallBack() {
                    @Override
                    public void dataBack(String result, int requestCode) {
                        Log.i("NoticeService", "dataBack = " + startId + ", Thread ID = " + Thread.currentThread().getId());
                        if (!StringUtil.requestIsFail(result)) {
                            MsgAnyTypeListBean listBean = JSONObject.parseObject(result, MsgAnyTypeListBean.class);
                            if (listBean != null && listBean.getResult() != null && listBean.getResult().size() > 0) {
                                // Only the first entry of the result list is checked; if it is
                                // already read, nothing is shown even when later entries are
                                // unread.
                                if (!listBean.getResult().get(0).getIsRead()) {
                                    manage2.sendNotification(listBean.getResult().get(0));
                                }
                            } else {
                                Log.i("NoticeService", "dataBack数据异常 = " + startId + ", Thread ID = " + Thread.currentThread().getId());
                            }
                        }
                    }

                    @Override
                    public void errorBack(String errorTxt, int request_code) {
                        Log.i("NoticeService", "errorBack = " + startId + ", Thread ID = " + Thread.currentThread().getId());
                    }

                    @Override
                    public void finishBack() {
                        Log.i("NoticeService", "finishBack = " + startId + ", Thread ID = " + Thread.currentThread().getId());
                    }
                }, 1);
            }
        };
        // First run is immediate, then repeats every 300000 ms (5 * 60 * 1000).
        timer.schedule(task, 0/*首次执行延时时间*/, 5 * 60 * 1000/*定时执行的时间间隔*/);
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.i("NoticeService", "onBind - Thread ID = " + Thread.currentThread().getId());
        // Binding is not supported; the service is only used in started mode.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.i("NoticeService", "onDestroy - Thread ID = " + Thread.currentThread().getId());
        super.onDestroy();
    }

    /**
     * Builds a fixed sample message for local testing of the notification layout; the poll never
     * calls it.
     */
    private MsgAnyTypeListBean.ResultBean generData() {
        MsgAnyTypeListBean.ResultBean resultBean = new MsgAnyTypeListBean.ResultBean();
        resultBean.setTitle("力筑云平台上线啦！");
        resultBean.setPreview("在公司的领导下，在攻城狮不懈努力下，力筑云平台上线啦！！！");
        resultBean.setMsgId("56824");
        resultBean.setPublisTime("2018-12-28");
        return resultBean;
    }

}
