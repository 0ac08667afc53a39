// Stand-in for the WeChat SDK's response base (com.tencent.mm.opensdk): errCode 0 done, -2 cancelled by the user.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
}
