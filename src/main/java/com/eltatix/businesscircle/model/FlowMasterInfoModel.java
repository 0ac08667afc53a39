/*
 * Holds four summary figures, three doubles and one int count, that are filled through setters and
 * read back unchanged; nothing is computed here.
 */
package com.eltatix.businesscircle.model;

/**
 * 流量主信息 聚合接口数据类
 */

public class FlowMasterInfoModel {

    private double alAccount;//昨日总金额
    private double alAdvAcount;//昨日广告金额
    private double alMonthRevenue;//月收益
    private int alTotal;//昨日播放次数

    public double getAlAccount() {
        return alAccount;
    }

    public void setAlAccount(double alAccount) {
        this.alAccount = alAccount;
    }

    public double getAlAdvAcount() {
        return alAdvAcount;
    }

    public void setAlAdvAcount(double alAdvAcount) {
        this.alAdvAcount = alAdvAcount;
    }

    public double getAlMonthRevenue() {
        return alMonthRevenue;
    }

    public void setAlMonthRevenue(double alMonthRevenue) {
        this.alMonthRevenue = alMonthRevenue;
    }

    public int getAlTotal() {
        return alTotal;
    }

    public void setAlTotal(int alTotal) {
        this.alTotal = alTotal;
    }

    @Override
    public String toString() {
        // Puts the three double values in single quotes, though they are numbers, so an alAccount
        // of 12.5 prints as alAccount='12.5'. alTotal prints without quotes.
        return "FlowMasterInfoModel{" +
                "alAccount='" + alAccount + '\'' +
                ", alAdvAcount='" + alAdvAcount + '\'' +
                ", alMonthRevenue='" + alMonthRevenue + '\'' +
                ", alTotal=" + alTotal +
                '}';
    }
}
