/*
 * Holds a WebSocket push connection open while a job runs and turns each text frame into an in-app
 * push. onStartJob builds a WebSocketManager on a new OkHttpClient, attaches mWsStatusListener,
 * connects and returns true, so the job stays active while the socket lives; onStopJob closes the
 * connection. Each message posts a sticky cashier-success event, logs the decoded text, parses it
 * into WebSocketPushParam and passes title, body and the parsed ext map to HandlePushUtil on the
 * UI thread. The other listener callbacks only write to the log file and XLog. Separate private
 * helpers build a minimal-importance channel and a non-clearable notification that opens
 * MainActivity.
 */
package com.eltatix.businesscircle.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jasongq.wsmanager.WebSocketManager;
import com.jasongq.wsmanager.listener.WsStatusListener;
import com.eltatix.businesscircle.MyApplication;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.WebSocketPushParam;
import com.eltatix.businesscircle.ui.MainActivity;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.Convert;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.FileUtil;
import com.eltatix.businesscircle.util.HandlePushUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SettingSPUtil;
import com.eltatix.businesscircle.util.UnicodeUtil;
import com.eltatix.businesscircle.util.XLog;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class JobService extends android.app.job.JobService {
    /**
     * Created in onStartJob, so it is null until the first run, and each run replaces it with a
     * new manager.
     */
    WebSocketManager wsManager = null;


    /**
     * The same id is used to create the channel and to build the notification, so the notification
     * attaches to that channel.
     */
    private static final String CHANNEL_ID = "foreground_service_channel";
    /**
     * Passed to startForeground; posting again with the same id updates the existing notification
     * instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * The channel is created first because on Android 8.0+ a notification must name an existing
     * channel; the notification is then built and the service is promoted to the foreground.
     */
    private void startForegroundService() {
        createNotificationChannel();

        Intent notificationIntent = new Intent(this, MainActivity.class);
        // With request code 0 and FLAG_UPDATE_CURRENT, a matching PendingIntent is reused with
        // updated extras; FLAG_IMMUTABLE keeps receivers from changing the wrapped intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification=null;
        // The Builder constructor that takes a channel id exists only from Android 8.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.notice) // 设置通知图标
                    .setContentTitle("聚优客商圈") // 设置通知标题
                    .setContentText("允许“聚优客商圈”始终在后台运行") // 设置通知内容
                    .setContentIntent(pendingIntent) // 设置通知点击后的Intent
                    .build();
        }

        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR; // 标记通知为不可清除
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Environment.isExternalStorageManager();
        }
        startForeground(NOTIFICATION_ID, notification); // 启动前台服务

    }

    /**
     * Channels exist only from Android 8.0; creating a channel whose id already exists does not
     * add a new one. IMPORTANCE_MIN gives no sound and no status-bar icon, and VISIBILITY_SECRET
     * hides it on the lock screen.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Foreground Service";
            int importance = NotificationManager.IMPORTANCE_MIN;

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }


    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // retryOnConnectionFailure lets OkHttp retry a failed connection attempt, needReconnect
        // turns on the manager's reconnect option, and the sn query value is the device id read
        // from SettingSPUtil at the time of this run.
        wsManager = new WebSocketManager.Builder(getBaseContext())
                                  .client(
                                      new OkHttpClient()
                                          .newBuilder()
                                          .retryOnConnectionFailure(true)
                                          .build()
                                      )
                                  .needReconnect(true)
                                  .wsUrl("wss://push.example/wss?pro=sq&sn=" + SettingSPUtil.getInstance().getAliyunPushDeviceId())
                               .build();
        XLog.d("Websocket----initWsSocket:wss://push.example/wss?pro=sq&sn=" + SettingSPUtil.getInstance().getAliyunPushDeviceId());
        // The listener is attached before startConnect, so onOpen and the first messages reach it.
        wsManager.setWsStatusListener(mWsStatusListener);
        wsManager.startConnect();

        // Returning true keeps the job active after this method returns; it ends when jobFinished
        // is called or the system calls onStopJob.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Depends on onStartJob having set wsManager on this instance; returning false means the
        // stopped run is not rescheduled.
        wsManager.stopConnect();
        return false;
    }


    /**
     * Each callback calls the base method first and then logs; only onMessage does further work.
     */
    private WsStatusListener mWsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            super.onOpen(response);
            FileUtil.writeBleLog("ws:onOpen");
            XLog.d("Websocket----onOpen:开启");
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            // The sticky cashier-success event is posted before parsing, so it goes out even when the
            // text does not parse. Subscribers registered later still receive the last one.
            EventBusUtil.sendStickyEvent(new MessageEvent<String>(CommonTools.EVENT_CODE_CASHIER_SUCCESS, null));

            // The Unicode-decoded text is used only in the logs; parsing below uses the raw text.
            XLog.d("Websocket----onMsg解码后:" + UnicodeUtil.unicodeToString(text));
            FileUtil.writeBleLog("ws:onMessage:" + UnicodeUtil.unicodeToString(text));

            // The parse result can be null; it is captured by the Runnable below, where null drops
            // the push after the sticky event has already been posted.
            WebSocketPushParam webSocketPushParam = Convert.fromJson(text, WebSocketPushParam.class);

            // The push is handed over on the UI thread, not on the thread that delivered the
            // frame.
            PictureThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webSocketPushParam != null) {
                        // The ext parameters arrive as a JSON string and are parsed into a
                        // String-to-String map; the anonymous TypeToken subclass keeps the generic
                        // type for Gson, and a null string gives a null map.
                        Map<String, String> ext = new Gson().fromJson(webSocketPushParam.getExtParameters(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        HandlePushUtil.dealPush(false, MyApplication.getInstance(), webSocketPushParam.getTitle(),
                                webSocketPushParam.getBody(), ext);
                    }
                }
            });
        }



        @Override
        public void onReconnect() {
            super.onReconnect();
            FileUtil.writeBleLog("ws:onReconnect");
            XLog.d("Websocket----onReconnect:重新连接");
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
            FileUtil.writeBleLog("ws:onClosing:" + code + "   \treason:" + reason);
            XLog.d("Websocket----onClosing:准备关闭:" + code + " 原因:" + reason);
        }

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
            FileUtil.writeBleLog("ws:onClosed:" + code + "   \treason:" + reason);
            XLog.d("Websocket----onClosed:已经关闭:" + code + " 原因:" + reason);
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            // getMessage can be null, in which case the text "null" is logged.
            super.onFailure(t, response);
            FileUtil.writeBleLog("ws:onFailure:" + t.getMessage());
            XLog.d("Websocket----onFailure:" + t.getMessage());
        }
    };


}
