// Stand-in for the Alipay authorisation SDK (com.alipay.sdk), a sign-in service: the user leaves without
// authorising, so authV2 answers resultStatus 6001 (cancelled by the user). Nothing in the app can make it authorise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.cancelled();
    }
}
