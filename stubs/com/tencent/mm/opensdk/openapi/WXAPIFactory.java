// Stand-in for the WeChat SDK (com.tencent.mm.opensdk), a payment and sign-in service. Registration succeeds; a
// request is handed over and the user leaves WeChat without paying or authorising. A payment is answered as WeChat
// answers it: by starting the app's <package>.wxapi.WXPayEntryActivity with the result in the intent (errCode -2,
// cancelled by the user), which handleIntent hands to the activity's onResp. Nothing in the app can make it pay;
// only a test sets userPays (errCode 0).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    /** The user pays in WeChat instead of cancelling. Set by tests only. */
    public static boolean userPays;

    private static final String ERR_CODE = "_wxapi_baseresp_errcode";

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    Log.i("WXAPI", req.getClass().getSimpleName() + " sent; the user cancelled it");
                    return true;
                }
                int errCode = userPays ? 0 : -2;
                Log.i("WXAPI", "PayReq sent; the user " + (userPays ? "paid" : "cancelled it"));
                String pkg = context.getPackageName();
                Intent answer = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                        .putExtra(ERR_CODE, errCode)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // WeChat is another app: it reaches only an activity the manifest declares exported
                ResolveInfo entry = context.getPackageManager().resolveActivity(answer, 0);
                if (entry == null || !entry.activityInfo.exported) {
                    Log.w("WXAPI", "no exported " + answer.getComponent().getClassName() + "; the answer is lost");
                    return true;
                }
                context.getApplicationContext().startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
