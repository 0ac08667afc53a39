// Stand-in for the AMap SDK's map (com.amap.api), whose renderer is native code: a plain model that keeps its camera
// and overlays (markers, lines, areas). A tap on its MapView becomes a map click at the tapped coordinate.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import standin.Geo;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    private LatLng target = new LatLng(39.9, 116.4);
    private float zoom = 10;
    private OnMapClickListener mapClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * Sets the camera at once, with no animation or callback, unlike the SDK, which moves the
     * camera gradually.
     */
    public void animateCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
    }

    public LatLng getCameraTarget() {
        return target;
    }

    /**
     * The style is ignored; the SDK draws the location dot with it.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, overlays);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, overlays);
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon(options, overlays);
    }

    public List<Object> getOverlays() {
        return new ArrayList<>(overlays);
    }

    void tap(float dx, float dy, float density) {
        if (mapClickListener != null) {
            double[] point = Geo.offsetToLatLng(target.latitude, target.longitude, zoom, density, dx, dy);
            mapClickListener.onMapClick(new LatLng(point[0], point[1]));
        }
    }
}
