/*
 * Write-only holder of a branch's id, name, phone, logo, industry, business start and end times,
 * province and city names, area code and name, street address and coordinates. It has setters and
 * no getters, so outside code can fill it, but only reflection, such as a JSON serializer, reads
 * it back.
 */
package com.eltatix.businesscircle.model.json;

public class AddSubMchJson {
    private String mchId;
    private String mchName;
    private String mchPhone;
    private String logo;
    private String industry;
    /**
     * Business hours go in as two strings, start and end, unlike the single businessTime of
     * ShopBranchDetailsModel.
     */
    private String businessStartTime;
    private String businessEndTime;
    /**
     * Province and city go in by name only; the area goes in both as a code and as a name.
     */
    private String provinceName;
    private String cityName;
    private String area;
    private String areaName;
    private String streetAddress;
    /**
     * Coordinates that are never set stay 0.0.
     */
    private double longitude;
    private double latitude;

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public void setMchPhone(String mchPhone) {
        this.mchPhone = mchPhone;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
