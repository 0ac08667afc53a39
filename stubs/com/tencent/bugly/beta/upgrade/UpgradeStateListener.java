// Stand-in for the crash/upgrade cloud's upgrade listener (com.tencent.bugly), as the app implements it.
package com.tencent.bugly.beta.upgrade;

public interface UpgradeStateListener {
    void onUpgrading(boolean isManual);

    void onDownloadCompleted(boolean isManual);

    void onUpgradeSuccess(boolean isManual);

    void onUpgradeFailed(boolean isManual);

    void onUpgradeNoVersion(boolean isManual);
}
