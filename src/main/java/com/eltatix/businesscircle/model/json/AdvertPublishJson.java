/*
 * Advert publish payload: title, content type, image, target URL, CPM and CPC prices, total
 * budget, an industry string, and a range with its type. The class has setters only and no
 * getters, so nothing in it reads these values back.
 */
package com.eltatix.businesscircle.model.json;

/**
 * 广告发布JSON
 */
public class AdvertPublishJson {
    private String title;
    private int contentType;
    private String img;
    private String turnUrl;
    /**
     * Stored as given. No relation between these prices and totalMoney is enforced here.
     */
    private double cpm;
    private double cpc;
    private double totalMoney;
    private String industrys;
    private int rangeType;
    private String range;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTurnUrl(String turnUrl) {
        this.turnUrl = turnUrl;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpc(double cpc) {
        this.cpc = cpc;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setIndustrys(String industrys) {
        this.industrys = industrys;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
