// Stand-in for the AMap SDK's area (com.amap.api): kept on its map's overlay list until removed; contains() tests a
// point against its outline (even-odd rule on latitude/longitude).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polygon {
    private final List<Object> map;
    private final List<LatLng> points;

    public Polygon(PolygonOptions options, List<Object> map) {
        this.map = map;
        this.points = new ArrayList<>(options.points);
        map.add(this);
    }

    public boolean contains(LatLng point) {
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    public void remove() {
        map.remove(this);
    }
}
