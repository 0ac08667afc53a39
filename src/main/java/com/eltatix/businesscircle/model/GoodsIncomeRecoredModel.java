/*
 * One income line for a product: title, master picture, price, settlement amount and time, with
 * both amounts as doubles.
 */
package com.eltatix.businesscircle.model;

public class GoodsIncomeRecoredModel {
    private String title;
    private String masterPic;
    private double price;
    private double settlement;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getMasterPic() {
        return masterPic;
    }

    public double getPrice() {
        return price;
    }

    public double getSettlement() {
        return settlement;
    }

    public String getTime() {
        return time;
    }
}
