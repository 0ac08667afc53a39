/*
 * One record with a name, order number, amount, profit, rate and time; the class stores profit and
 * rate separately and never derives one from the other.
 */
package com.eltatix.businesscircle.model;

public class LockGuestDetailsModel {
    private String name;
    private String orderNo;
    private double amount;
    private double profit;
    private double rate;
    private String time;

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getAmount() {
        return amount;
    }

    public double getProfit() {
        return profit;
    }

    public double getRate() {
        return rate;
    }

    public String getTime() {
        return time;
    }
}
