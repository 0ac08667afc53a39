// Stand-in for the AMap location SDK's client (com.amap.api), for a host without a location device. It only tracks
// whether it was started: the app gives it no listener, so no fix is ever delivered.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
