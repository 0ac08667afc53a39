package com.eltatix.businesscircle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.eltatix.businesscircle.service.MyBackgroundService;

/**
 * Screen-off receiver that keeps the app alive while the phone is locked: when the screen goes
 * off it makes sure the foreground push service runs.
 */
public class OnePixelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            return;
        }
        Intent service = new Intent(context, MyBackgroundService.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
        } catch (IllegalStateException e) {
            // The system does not allow starting the service from the background right now.
        }
    }
}
