// Stand-in for the Alipay face verification SDK (com.alipay.mobile.android.verify.sdk), a sign-in service: the user
// leaves without being verified, so the callback answers, on the main thread, resultStatus 6001 (cancelled by the
// user). Nothing in the app can make it verify.
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
    public static void init(Context context) {
    }

    public static ServiceFactory create(Context context) {
        return new ServiceFactory();
    }

    public IService build() {
        return (params, openAlipay, callback) -> new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, String> response = new HashMap<>();
            response.put("resultStatus", "6001");
            callback.onResponse(response);
        });
    }
}
