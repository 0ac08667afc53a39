// Stand-in for the WeChat SDK's handler of WeChat's answers (com.tencent.mm.opensdk), as the app implements it.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
