package com.eltatix.businesscircle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.eltatix.businesscircle.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Connectivity broadcast receiver that passes each change on to the registered observers. It
 * registers itself with the application when the first observer comes and unregisters when the
 * last one leaves.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    private static final List<NetStateChangeObserver> OBSERVERS = new ArrayList<>();
    private static NetStateChangeReceiver sReceiver;
    private static Context sContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkUtil.NetworkType type = NetworkUtil.getNetworkType(context);
        for (NetStateChangeObserver observer : new ArrayList<>(OBSERVERS)) {
            if (type == NetworkUtil.NetworkType.NETWORK_NO) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    /**
     * The observer must be a Context (a screen) when it is the first one, so the receiver can be
     * registered with its application.
     */
    public static void registerObserver(NetStateChangeObserver observer) {
        if (observer == null || OBSERVERS.contains(observer)) {
            return;
        }
        OBSERVERS.add(observer);
        if (sReceiver == null && observer instanceof Context) {
            sContext = ((Context) observer).getApplicationContext();
            sReceiver = new NetStateChangeReceiver();
            sContext.registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void unregisterObserver(NetStateChangeObserver observer) {
        OBSERVERS.remove(observer);
        if (OBSERVERS.isEmpty() && sReceiver != null) {
            sContext.unregisterReceiver(sReceiver);
            sReceiver = null;
            sContext = null;
        }
    }
}
