// Stand-in for the AMap geocoding cloud (com.amap.api), which this host cannot reach. It answers, on the main thread
// with code 1000, from the places of the system property "geo.places" (standin.Geo): a name finds the places whose
// "province city district address" contains it; a point gets the nearest place's address (none when no place is
// known).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import standin.Geo;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        for (Geo.Place p : Geo.places()) {
            String full = p.province + p.city + p.district + p.address;
            if (query.locationName != null && !query.locationName.isEmpty() && full.contains(query.locationName)) {
                found.add(new GeocodeAddress(full, new LatLonPoint(p.lat, p.lng)));
            }
        }
        OnGeocodeSearchListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    l.onGeocodeSearched(new GeocodeResult(found), AMapException.CODE_AMAP_SUCCESS));
        }
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Geo.Place p = Geo.nearest(query.point.getLatitude(), query.point.getLongitude());
        RegeocodeAddress address = p == null ? null
                : new RegeocodeAddress(p.province + p.city + p.district + p.address, p.province, p.city, p.district, p.adcode);
        OnGeocodeSearchListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    l.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS));
        }
    }
}
