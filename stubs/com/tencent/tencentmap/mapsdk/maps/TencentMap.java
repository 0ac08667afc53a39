// Stand-in for the Tencent map SDK's map (com.tencent.tencentmap), whose renderer is native code: a plain model that
// keeps its camera and markers. A tap on its view (SupportMapFragment) becomes a map click at the tapped coordinate,
// or a POI click when it lands within 24 px of a place the geocoding setting knows (standin.Geo). Enabling "my
// location" activates the app's LocationSource.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import standin.Geo;

public class TencentMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.9, 116.4), 10, 0, 0);
    private OnMapClickListener mapClickListener;
    private OnMapPoiClickListener poiClickListener;
    private LocationSource locationSource;
    private Location myLocation;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapPoiClickListener {
        void onClicked(MapPoi poi);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapPoiClickListener(OnMapPoiClickListener listener) {
        poiClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers);
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(location -> myLocation = location);
        } else {
            locationSource.deactivate();
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    /** A tap dx, dy pixels from the centre of the map view. */
    void tap(float dx, float dy, float density) {
        double lat = camera.target.latitude;
        double lng = camera.target.longitude;
        if (poiClickListener != null) {
            for (Geo.Place place : Geo.places()) {
                float[] at = Geo.latLngToOffset(lat, lng, camera.zoom, density, place.lat, place.lng);
                if (Math.hypot(at[0] - dx, at[1] - dy) <= 24 * density) {
                    poiClickListener.onClicked(new MapPoi(place.address, new LatLng(place.lat, place.lng)));
                    return;
                }
            }
        }
        if (mapClickListener != null) {
            double[] point = Geo.offsetToLatLng(lat, lng, camera.zoom, density, dx, dy);
            mapClickListener.onMapClick(new LatLng(point[0], point[1]));
        }
    }
}
