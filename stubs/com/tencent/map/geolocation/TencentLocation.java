// Stand-in for the Tencent location SDK's position fix (com.tencent.map.geolocation).
package com.tencent.map.geolocation;

public class TencentLocation {
    public static final int ERROR_OK = 0;
    private final double latitude;
    private final double longitude;

    TencentLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The position comes from the host's setting, as from a satellite fix. */
    public String getProvider() {
        return "gps";
    }

    /** In metres; the set position is exact. */
    public float getAccuracy() {
        return 0f;
    }
}
