package com.eltatix.businesscircle.receiver;

import com.eltatix.businesscircle.util.NetworkUtil;

/**
 * Told by NetStateChangeReceiver when the connection comes back or is lost.
 */
public interface NetStateChangeObserver {

    void onNetDisconnected();

    void onNetConnected(NetworkUtil.NetworkType networkType);
}
