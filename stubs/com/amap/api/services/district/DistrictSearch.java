// Stand-in for the AMap district cloud (com.amap.api), which this host cannot reach. It answers, on the main thread
// with code 1000, the districts of the places of the system property "geo.places" (standin.Geo) whose district name
// contains the keywords; outlines are not known, so each comes without one.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

import standin.Geo;

public class DistrictSearch {
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        ArrayList<DistrictItem> found = new ArrayList<>();
        String keywords = query == null ? null : query.keywords;
        for (Geo.Place p : Geo.places()) {
            if (keywords != null && !keywords.isEmpty() && p.district.contains(keywords)) {
                found.add(new DistrictItem(p.adcode, new String[0]));
            }
        }
        OnDistrictSearchListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    l.onDistrictSearched(new DistrictResult(found, new AMapException(AMapException.CODE_AMAP_SUCCESS))));
        }
    }
}
