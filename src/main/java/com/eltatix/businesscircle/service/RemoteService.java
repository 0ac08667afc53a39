/*
 * On each start command, binds to LocalService with BIND_IMPORTANT. Whenever that binding is lost,
 * it starts LocalService again, as a foreground service from Android O, and rebinds through the
 * same connection. Clients that bind to it receive an AIDL stub whose only call returns this
 * class's simple name.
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

import androidx.annotation.Nullable;

import com.eltatix.businesscircle.aidl.IMyAidlInterface;

public class RemoteService extends Service {
    MyBinder mBinder;
    MyConnection mConnection;
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per service creation, so mConnection and mBinder exist before onStartCommand
        // or onBind can use them.
        init();
    }

    private void init(){
        if (mConnection == null){
            mConnection = new MyConnection();
        }
        mBinder = new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("service远程进程开启");
        //绑定本地得service
        bindService(new Intent(RemoteService.this,LocalService.class),mConnection,Context.BIND_IMPORTANT);
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    class MyConnection  implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("service获取远程连接");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            System.out.println("service本地连接被干掉了");
            //service又启动了LocalService
            Intent intent = new Intent(RemoteService.this,LocalService.class);
            //启动服务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O, starting a service from the background must go through
                // startForegroundService, which expects LocalService to call startForeground soon
                // after.
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            //重新绑定本地得service
            bindService(new Intent(RemoteService.this,LocalService.class),mConnection,Context.BIND_IMPORTANT);
        }
    }

    class MyBinder extends IMyAidlInterface.Stub {

        @Override
        public String getServiceName() throws RemoteException {
            return RemoteService.class.getSimpleName();
        }
    }
}
