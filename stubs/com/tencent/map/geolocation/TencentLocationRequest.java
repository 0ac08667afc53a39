// Stand-in for the Tencent location SDK's request (com.tencent.map.geolocation): how often a fix is wanted.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    long interval = 10_000;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
