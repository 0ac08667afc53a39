// Stand-in for the AMap location SDK's position fix (com.amap.api).
package com.amap.api.location;

/**
 * Unlike AMap's class, which extends android.location.Location, this stub holds only these four
 * values.
 */
public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(double latitude, double longitude, int errorCode, String errorInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
