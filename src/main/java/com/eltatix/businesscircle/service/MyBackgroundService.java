/*
 * Keeps a push WebSocket connection open from a foreground service and turns each incoming message
 * into an app push. Each start command shows the ongoing notification and replaces any existing
 * WebSocketManager with a fresh one whose URL carries the stored push device id. It also restarts
 * a watcher thread that logs the connection state every three seconds. Messages flow through
 * mWsStatusListener, which parses them and hands them to HandlePushUtil on the UI thread. On
 * destroy the connection and watcher are stopped and, unless the Wi-Fi change flag in
 * MyApplication is set, periodic work is scheduled.
 */
package com.eltatix.businesscircle.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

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
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyBackgroundService extends Service {
    private static final String CHANNEL_ID = "foreground_service_channel";
    private static final int NOTIFICATION_ID = 1;
    private PowerManager.WakeLock wakeLock;
    WebSocketManager wsManager = null;
    private Thread pollThread;

    /**
     * Local binder that gives a client in the same process this service instance through
     * getService.
     */
    private class ExampleBinder extends Binder {
        MyBackgroundService getService() {
            return MyBackgroundService.this;
        }
    }

    private final IBinder binder = new ExampleBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same ExampleBinder, created once with the service.
        return binder;
    }

    private void acquireWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs first so the service is in the foreground before any connection work starts.
        startForegroundService();
        //开启websocket监听连接
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        if (wsManager == null) {
            // The OkHttp client retries on connection failure, and needReconnect lets the manager
            // reconnect by itself. The sn query parameter is the push device id, read from
            // SettingSPUtil on every start.
            wsManager = new WebSocketManager.Builder(getBaseContext())
                    .client(
                            new OkHttpClient().newBuilder()
                                    .retryOnConnectionFailure(true)
                                    .build())
                    .needReconnect(true)
                    .wsUrl("wss://push.service.example/wss?pro=sq&sn=" + SettingSPUtil.getInstance().getAliyunPushDeviceId())
                    .build();
            XLog.d("Websocket----initWsSocket:wss://push.service.example/wss?pro=sq&sn="
                            + SettingSPUtil.getInstance().getAliyunPushDeviceId());


            // Set before startConnect so callbacks from this connection reach mWsStatusListener.
            wsManager.setWsStatusListener(mWsStatusListener);
            wsManager.startConnect();
        }
        // Stops the watcher from a previous start so repeated starts do not pile up logging
        // threads.
        if (pollThread != null) {
            pollThread.interrupt();
        }
        pollThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    TimeUnit.SECONDS.sleep(3);
                    Log.d("Websocket=====", "onStartCommand: 连接已经断开" + wsManager.isWsConnected());
                } catch (InterruptedException e) {
                    // sleep clears the interrupt flag when it throws, so setting it again makes
                    // the while test end the loop.
                    Thread.currentThread().interrupt();

                }
            }
        });
        pollThread.start();
        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // then runs again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    private void startForegroundService() {
        createNotificationChannel();

        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity. FLAG_IMMUTABLE is required on newer Android
        // versions, and FLAG_UPDATE_CURRENT refreshes an existing pending intent with the same
        // request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = null;
        // Notification.Builder with a channel id exists only from Android O. On older versions
        // notification stays null and startForeground is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.notice)
                    .setContentTitle("聚优客商圈")
                    .setContentText("允许“聚优客商圈”始终在后台运行")
                    .setContentIntent(pendingIntent)
                    .build();
        }
        if (notification != null) {
            // FLAG_NO_CLEAR keeps the notification from being removed by the clear-all action.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            startForeground(NOTIFICATION_ID, notification);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Environment.isExternalStorageManager();
        }
    }

    private void createNotificationChannel() {
        // Channels exist only from Android O. Creating the same channel id again does not add a
        // second channel, so calling this on every start has no extra effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service",
                    NotificationManager.IMPORTANCE_MIN
            );
            // With minimum importance, no lights, no badge and secret lock-screen visibility, the
            // service notification stays low-key.
            serviceChannel.enableLights(false);
            serviceChannel.setShowBadge(false);
            serviceChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    /**
     * Public entry for a bound client, for example through ExampleBinder.getService, to remove the
     * notification and stop the service, which leads to onDestroy.
     */
    public void stopForegroundService() {
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting the watcher ends its loop. The field is cleared so a later start builds a
        // new one.
        if (pollThread != null) {
            pollThread.interrupt();
            pollThread = null;
        }
        if (wsManager != null) {
            wsManager.stopConnect();
        }
        // When the Wi-Fi change flag is set, it is reset and nothing is scheduled. Otherwise
        // BackgroundService is enqueued as unique periodic work every 15 minutes, and KEEP leaves
        // an already queued request with the same name in place instead of replacing it.
        if (MyApplication.isChangeWifi) {
            MyApplication.isChangeWifi = false;
        } else {

            PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(BackgroundService.class,
                    15, TimeUnit.MINUTES
            ).build();
            WorkManager.getInstance(this).enqueueUniquePeriodicWork(BackgroundService.class.getName(),
                    ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
        }
    }


    private WsStatusListener mWsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(okhttp3.Response response) {
            super.onOpen(response);
            FileUtil.writeBleLog("ws:onOpen");
            XLog.d("Websocket--ss--onOpen:开启");
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            //收到的消息
            EventBusUtil.sendStickyEvent(new MessageEvent<Object>(CommonTools.EVENT_CODE_CASHIER_SUCCESS, null));
            XLog.d("Websocket----onMsg解码后:" + UnicodeUtil.unicodeToString(text));
            FileUtil.writeBleLog("ws:onMessage:" + UnicodeUtil.unicodeToString(text));
            // Parsing runs on the socket callback thread and only dispatch moves to the UI thread.
            // A null result skips dispatch.
            WebSocketPushParam pushParam = Convert.fromJson(text, WebSocketPushParam.class);
            PictureThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pushParam != null) {
                        Gson gson = new Gson();
                        // extParameters is itself a JSON string. It is decoded into a string map
                        // before being passed with title and body to HandlePushUtil.dealPush.
                        Map<String, String> extParams = gson.fromJson(pushParam.getExtParameters(), new TypeToken<Map<String, String>>() {
                        }.getType());

                        HandlePushUtil.dealPush(false, MyApplication.getInstance(), pushParam.getTitle(), pushParam.getBody(), extParams);
                    }
                }
            });
        }


        @Override
        public void onReconnect() {
            super.onReconnect();
            // This and the remaining callbacks only record the event to the log file and debug
            // log. Reconnecting itself is driven by the manager's needReconnect setting.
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
        public void onFailure(Throwable t, okhttp3.Response response) {
            super.onFailure(t, response);
            FileUtil.writeBleLog("ws:onFailure:" + t.getMessage());
            XLog.d("Websocket----onFailure:" + t.getMessage());

        }
    };
}
