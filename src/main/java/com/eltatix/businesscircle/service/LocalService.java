/*
 * One half of a paired keep-alive: every start binds to RemoteService with BIND_IMPORTANT, and
 * when that binding drops, RemoteService is started again and rebound through the same connection
 * object. The binder it returns is an IMyAidlInterface stub whose only method returns this class's
 * simple name. conn and mService are created in onCreate, before any start or bind request reaches
 * the service.
 */
package com.eltatix.businesscircle.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.eltatix.businesscircle.aidl.IMyAidlInterface;

/**
 * 本地服务
 */
public class LocalService extends Service {
    MyService mService;
    MyConnection conn;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * init runs only from onCreate; conn is created only if it is absent, so every rebind reuses
     * the same connection object.
     */
    private void init() {
        if (conn == null) {
            conn = new MyConnection();
        }
        mService = new MyService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("service本地进程开启");
        // 绑定服务
        bindService(new Intent(this, RemoteService.class), conn, Context.BIND_IMPORTANT);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // 返回连接进程的Binder实例
        return mService;
    }

    // 定义MyService类继承AIDL文件中定义的 类
    class MyService extends IMyAidlInterface.Stub {
        @Override
        public String getServiceName() throws RemoteException {
            return LocalService.class.getSimpleName();
        }
    }

    // 与远程服务的连接，连接断开时重新开启并绑定远程服务
    class MyConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("service获取本地连接");
        }

        /**
         * Called when the process hosting RemoteService goes away; on Android 8.0+ the restart is
         * a foreground start, and the rebind follows it.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            System.out.println("service远程连接被干掉了");
            // 如果远程连接被干掉，再次开启服务
            Intent intent = new Intent(LocalService.this, RemoteService.class);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            // 绑定服务
            bindService(new Intent(LocalService.this, RemoteService.class), conn, Context.BIND_IMPORTANT);
        }
    }

}
