// Stand-in for the AMap search SDK's district request (com.amap.api).
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setShowBoundary(boolean showBoundary) {
    }
}
