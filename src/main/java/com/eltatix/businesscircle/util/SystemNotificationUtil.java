package com.eltatix.businesscircle.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The notification switch of this app and the system page where the user changes it.
 */
public class SystemNotificationUtil {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationSetUtil.isNotificationEnabled(context);
    }

    /** Opens the app's notification settings (its details page before Android 8). */
    public static void goAppSystemSet(Activity activity) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
