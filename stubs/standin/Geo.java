// Shared by the map, location and geocoding stand-ins (com.tencent.tencentmap, com.tencent.map.geolocation,
// com.tencent.lbssearch, com.amap.api): the settings that stand in for the device's position and for the geocoding
// cloud, and the Web Mercator maths that turns a tap on a map view into a coordinate.
//   geo.location  "lat,lng"  the device's position; unset = no location fix
//   geo.places    "lat,lng,province,city,district,adcode,address;..."  what geocoding knows; unset = nothing
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Geo {
    public static final String LOCATION_PROPERTY = "geo.location";
    public static final String PLACES_PROPERTY = "geo.places";

    private Geo() {
    }

    public static final class Place {
        public final double lat;
        public final double lng;
        public final String province;
        public final String city;
        public final String district;
        public final String adcode;
        public final String address;

        Place(String[] f) {
            lat = Double.parseDouble(f[0].trim());
            lng = Double.parseDouble(f[1].trim());
            province = f[2].trim();
            city = f[3].trim();
            district = f[4].trim();
            adcode = f[5].trim();
            address = f[6].trim();
        }
    }

    /** The device's position {lat, lng}, or null when the setting is absent. */
    public static double[] location() {
        String[] f = System.getProperty(LOCATION_PROPERTY, "").split(",");
        if (f.length != 2) {
            return null;
        }
        return new double[]{Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim())};
    }

    public static List<Place> places() {
        List<Place> places = new ArrayList<>();
        for (String entry : System.getProperty(PLACES_PROPERTY, "").split(";")) {
            String[] f = entry.split(",", 7);
            if (f.length == 7) {
                places.add(new Place(f));
            }
        }
        return places;
    }

    /** The known place nearest to the point, or null when none is known. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : places()) {
            double dx = (p.lng - lng) * Math.cos(Math.toRadians(lat));
            double dy = p.lat - lat;
            double d = dx * dx + dy * dy;
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    private static double worldSize(float zoom, float density) {
        return 256 * Math.pow(2, zoom) * density;
    }

    private static double x(double lng, double world) {
        return (lng + 180) / 360 * world;
    }

    private static double y(double lat, double world) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world;
    }

    /** The {lat, lng} shown dx, dy pixels away from the centre of a map centred on lat, lng at the given zoom. */
    public static double[] offsetToLatLng(double lat, double lng, float zoom, float density, float dx, float dy) {
        double world = worldSize(zoom, density);
        double px = x(lng, world) + dx;
        double py = y(lat, world) + dy;
        double n = Math.PI - 2 * Math.PI * py / world;
        return new double[]{Math.toDegrees(Math.atan(Math.sinh(n))), px / world * 360 - 180};
    }

    /** The pixel offset {dx, dy} from the centre of such a map at which the point lat2, lng2 is shown. */
    public static float[] latLngToOffset(double lat, double lng, float zoom, float density, double lat2, double lng2) {
        double world = worldSize(zoom, density);
        return new float[]{(float) (x(lng2, world) - x(lng, world)), (float) (y(lat2, world) - y(lat, world))};
    }
}
