// Stand-in for the crash/upgrade cloud's crash report settings (com.tencent.bugly). The app runs in one process,
// which is therefore the one that reports.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public boolean isUploadProcess() {
            return true;
        }
    }
}
