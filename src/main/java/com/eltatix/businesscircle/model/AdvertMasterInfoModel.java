/*
 * Plain holder for advertiser figures: two double amounts, click and show counts, and an enableNum
 * count, each with a matching getter and setter.
 */
package com.eltatix.businesscircle.model;

public class AdvertMasterInfoModel {

    /**
     * Every field is primitive, so an unset value reads as 0 or 0.0 rather than null, and a
     * missing figure cannot be told apart from a real zero.
     */
    private double amAccount;
    private double amTotal;
    private int amClickTotal;
    private int amShowTotal;
    private int enableNum;

    public double getAmAccount() {
        return amAccount;
    }

    public void setAmAccount(double amAccount) {
        this.amAccount = amAccount;
    }

    public double getAmTotal() {
        return amTotal;
    }

    public void setAmTotal(double amTotal) {
        this.amTotal = amTotal;
    }

    public int getAmClickTotal() {
        return amClickTotal;
    }

    public void setAmClickTotal(int amClickTotal) {
        this.amClickTotal = amClickTotal;
    }

    public int getAmShowTotal() {
        return amShowTotal;
    }

    public void setAmShowTotal(int amShowTotal) {
        this.amShowTotal = amShowTotal;
    }

    public int getEnableNum() {
        return enableNum;
    }

    public void setEnableNum(int enableNum) {
        this.enableNum = enableNum;
    }
}
