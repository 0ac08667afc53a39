/*
 * Read-only profile and running totals of one member: phone and photo, creation time, current
 * balance and coupon count, and cumulative amounts and counts for consumption, recharge, present
 * and RP. There is no constructor and no setters, so values arrive by reflection or stay at Java
 * defaults (0, 0.0, null).
 */
package com.eltatix.businesscircle.model;

public class MemberDetailModel {
    private String phone;
    private String headPhoto;
    private String createTime;
    /**
     * Amounts are doubles, so sums and displays of them carry binary floating-point rounding.
     */
    private double balance;
    private int couponCount;
    private double cumulativeRPAmount;
    private double cumulativeConsumeAmount;
    private int cumulativeConsumeCount;
    private double cumulativeRechargeAmount;
    private int cumulativeRechargeCount;
    private double cumulativePresentAmount;

    public String getPhone() {
        return phone;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getBalance() {
        return balance;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public double getCumulativeRPAmount() {
        return cumulativeRPAmount;
    }

    public double getCumulativeConsumeAmount() {
        return cumulativeConsumeAmount;
    }

    public int getCumulativeConsumeCount() {
        return cumulativeConsumeCount;
    }

    public double getCumulativeRechargeAmount() {
        return cumulativeRechargeAmount;
    }

    public int getCumulativeRechargeCount() {
        return cumulativeRechargeCount;
    }

    public double getCumulativePresentAmount() {
        return cumulativePresentAmount;
    }
}
