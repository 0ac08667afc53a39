/*
 * Holds one advert's management figures: id, state and content-type codes, jump URL, image, title,
 * total and remaining money as doubles, and show and click counts. Every field is read-only, set
 * only by reflection since there is no constructor or setter.
 */
package com.eltatix.businesscircle.model;

public class AdvertMasterAdvertManagementModel {
    private int id;
    private int state;
    private int contentType;
    private String turnUrl;
    private String img;
    private String title;
    private double totalMoney;
    private double surplusMoney;
    private int showTimes;
    private int clickTimes;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getContentType() {
        return contentType;
    }

    public String getTurnUrl() {
        return turnUrl;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getSurplusMoney() {
        return surplusMoney;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public int getClickTimes() {
        return clickTimes;
    }
}
