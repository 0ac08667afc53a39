/*
 * Holds three double limits, cpm, cpc and totalInvest, each 0.0 until set.
 */
package com.eltatix.businesscircle.model;

public class AdverAddCostLimitModel {

    private double cpm;
    private double cpc;
    private double totalInvest;

    public double getCpm() {
        return cpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public double getCpc() {
        return cpc;
    }

    public void setCpc(double cpc) {
        this.cpc = cpc;
    }

    /**
     * The accessor pair is spelled getTotalinvest/setTotalinvest, so bean-style tools see the
     * property as totalinvest.
     */
    public double getTotalinvest() {
        return totalInvest;
    }

    public void setTotalinvest(double totalInvest) {
        this.totalInvest = totalInvest;
    }
}
