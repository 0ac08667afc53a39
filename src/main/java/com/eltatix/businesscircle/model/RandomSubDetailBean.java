/*
 * Read-only usage record: user name, order number, creation time, and a total, coupon discount and
 * transaction amount. The three amounts are stored separately, so nothing here guarantees that
 * total minus discount equals transAmount.
 */
package com.eltatix.businesscircle.model;

public class RandomSubDetailBean {
    private String userName;
    private String orderNo;
    private double totalAmount;
    private double couponDisAmount;
    private double transAmount;
    private String createTime;

    public String getUserName() {
        return userName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getCouponDisAmount() {
        return couponDisAmount;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
