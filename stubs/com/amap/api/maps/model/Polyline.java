// Stand-in for the AMap SDK's line (com.amap.api): its points, kept on its map's overlay list.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options, List<Object> map) {
        points = new ArrayList<>(options.points);
        map.add(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
