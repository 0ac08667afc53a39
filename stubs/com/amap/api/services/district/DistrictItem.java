// Stand-in for the AMap search SDK's district (com.amap.api): its code and outline rings ("lng,lat;lng,lat;...").
package com.amap.api.services.district;

public class DistrictItem {
    private final String adcode;
    private final String[] boundary;

    DistrictItem(String adcode, String[] boundary) {
        this.adcode = adcode;
        this.boundary = boundary;
    }

    public String getAdcode() {
        return adcode;
    }

    public String[] districtBoundary() {
        return boundary;
    }
}
