// Stand-in for the AMap SDK's marker image (com.amap.api): the drawable resource it shows.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
