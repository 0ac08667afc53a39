package com.eltatix.businesscircle.util;

import android.content.Context;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

/**
 * Registers the device with the push service so payment notices can reach it; the outcome is only
 * logged (the main page registers again to learn the device token).
 */
public class PushUtil {

    public static void registerPush(Context context) {
        XGPushManager.registerPush(context.getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                XLog.d("PushUtil", "push registered, token " + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                XLog.e("PushUtil", "push registration failed: " + errCode + " " + msg);
            }
        });
    }
}
