// Stand-in for the AMap search SDK's status (com.amap.api): 1000 is success.
package com.amap.api.services.core;

public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
    private final int errorCode;

    public AMapException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
