// Stand-in for the Tencent location search SDK's answer base (com.tencent.lbssearch).
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
