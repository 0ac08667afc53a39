/*
 * Read-only branch profile: logo, name, phone, industry, a single business-time string, an address
 * given as codes and names at province, city and area level, a street address, coordinates and an
 * edit flag.
 */
package com.eltatix.businesscircle.model;

public class ShopBranchDetailsModel {
    private String logo;
    private String mchName;
    private String mchPhone;
    private String industry;
    private String businessTime;
    /**
     * Each level has a code field and a matching name field; nothing here keeps them in step, so
     * lookups by region should use the code fields.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String area;
    private String areaName;
    private String streetAddress;
    /**
     * Coordinates stay 0.0 when never filled, which cannot be told apart from a real zero
     * position.
     */
    private double latitude;
    private double longitude;
    private boolean canEdit;

    public String getLogo() {
        return logo;
    }

    public String getMchName() {
        return mchName;
    }

    public String getMchPhone() {
        return mchPhone;
    }

    public String getIndustry() {
        return industry;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isCanEdit() {
        return canEdit;
    }
}
