/*
 * One ranking entry: a name, a logo and a turnover stored as a double.
 */
package com.eltatix.businesscircle.model;

public class MchAmountRankViewListResult {
    private String name;
    private String logo;
    private double turnover;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public double getTurnover() {
        return turnover;
    }
}
