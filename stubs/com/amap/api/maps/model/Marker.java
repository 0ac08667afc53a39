// Stand-in for the AMap SDK's marker (com.amap.api): a copy of its options, kept on its map's overlay list until
// removed.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Object> map;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Object> map) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        map.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void remove() {
        map.remove(this);
    }
}
