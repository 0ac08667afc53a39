// Stand-in for the Alipay face verification service (com.alipay.mobile.android.verify.sdk), as the app calls it.
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface IService {
    void startService(Map<String, String> params, boolean openAlipay, ICallback callback);
}
