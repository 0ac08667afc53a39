// Stand-in for the AMap location SDK's listener (com.amap.api), as the app implements it.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
