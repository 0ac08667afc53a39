// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), for a host without a location device. While a
// listener is registered it hears, at the request's interval on the given looper, the position in the system
// property "geo.location" ("lat,lng"; standin.Geo), or, when that is unset, error 404 "no location".
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import standin.Geo;

public class TencentLocationManager {
    public static final int COORDINATE_TYPE_GCJ02 = 1;
    public static final int ERROR_NO_LOCATION = 404;
    private static TencentLocationManager instance;
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public void setCoordinateType(int type) {
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        Runnable fix = new Runnable() {
            @Override
            public void run() {
                if (updates.get(listener) != this) {
                    return;
                }
                double[] position = Geo.location();
                if (position != null) {
                    listener.onLocationChanged(new TencentLocation(position[0], position[1]), TencentLocation.ERROR_OK, "OK");
                } else {
                    listener.onLocationChanged(new TencentLocation(0, 0), ERROR_NO_LOCATION, "no location");
                }
                handler.postDelayed(this, request.interval);
            }
        };
        updates.put(listener, fix);
        handler.post(fix);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        updates.remove(listener);
    }
}
