// Stand-in for the Tencent location search SDK's reverse geocoding request (com.tencent.lbssearch).
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    private final LatLng location;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }

    public Geo2AddressParam getPoi(boolean withPoi) {
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions options) {
        return this;
    }

    /** Which nearby points of interest to list; this stand-in lists none. */
    public static class PoiOptions {
        public PoiOptions setRadius(int radius) {
            return this;
        }

        public PoiOptions setCategorys(String categories) {
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            return this;
        }
    }
}
