package com.eltatix.businesscircle.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Facts about the installed app and the screen it runs on.
 */
public class AppUtil {

    /** The installed version code, or 0 when the package cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The name of the process this code runs in; the app's main process name when it is not listed. */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getApplicationInfo().processName;
    }

    /**
     * Width in dp of each of the four action buttons of an order row: the screen width less the
     * row's 15 dp side paddings and the three 4 dp gaps between buttons, shared by four.
     */
    public static int getButtonItemWidth(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        int screenDp = (int) (activity.getResources().getDisplayMetrics().widthPixels / density);
        return (screenDp - 15 * 2 - 4 * 3) / 4;
    }
}
