// Stand-in for the Tencent location search SDK's answer listener (com.tencent.lbssearch), as the app implements it.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
