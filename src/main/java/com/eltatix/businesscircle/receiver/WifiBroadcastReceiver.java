package com.eltatix.businesscircle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.MessageEvent;

/**
 * Wi-Fi broadcasts of the device Wi-Fi setup screen: when a scan has results, event 2 tells the
 * screen to read the list.
 */
public class WifiBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
            EventBusUtil.sendEvent(new MessageEvent<>(CommonTools.EVENT_CODE_WIFI_SCAN, intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, true)));
        }
    }
}
