// Stand-in for the WeChat SDK (com.tencent.mm.opensdk), a payment and sign-in service. Registration succeeds; a
// request is handed over and the user leaves WeChat without paying or authorising, so no success ever comes back.
// Nothing in the app can make it pay.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", req.getClass().getSimpleName() + " sent; the user cancelled it");
                return true;
            }
        };
    }
}
