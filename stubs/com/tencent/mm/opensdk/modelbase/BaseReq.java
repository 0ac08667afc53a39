// Stand-in for the WeChat SDK's request base (com.tencent.mm.opensdk).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
