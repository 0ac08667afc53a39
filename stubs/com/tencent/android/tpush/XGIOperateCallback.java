// Stand-in for the push service's operation callback (com.tencent.android.tpush), as the app implements it.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
