// Stand-in for the AMap SDK's coordinate (com.amap.api).
package com.amap.api.maps.model;

/**
 * Unlike AMap's LatLng, this stub stores values unclamped and lacks equals.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + "," + longitude + ")";
    }
}
