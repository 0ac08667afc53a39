// Stand-in for the crash/upgrade cloud's upgrade module (com.tencent.bugly): holds the app's listener, which
// Bugly.init answers.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

public class Beta {
    public static UpgradeStateListener upgradeStateListener;
}
