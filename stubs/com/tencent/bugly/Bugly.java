// Stand-in for the crash/upgrade cloud (com.tencent.bugly), which this host cannot reach. Crashes stay with the
// app's own handler; the automatic upgrade check that init starts answers, on the main thread, that there is no
// newer version.
package com.tencent.bugly;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {
    public static void init(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
        Log.i("Bugly", "init " + appId + ": no crash cloud here, no upgrade offered");
        new Handler(Looper.getMainLooper()).post(() -> {
            UpgradeStateListener listener = Beta.upgradeStateListener;
            if (listener != null) {
                listener.onUpgradeNoVersion(false);
            }
        });
    }
}
