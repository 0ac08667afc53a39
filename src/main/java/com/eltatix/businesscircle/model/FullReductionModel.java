/*
 * Describes one full-reduction offer: id, status code, limit amount, a coupon amount range from
 * couponAmountMin to couponAmountMax, start, end and creation times, and a remark.
 */
package com.eltatix.businesscircle.model;

public class FullReductionModel {
    private int id;
    private int status;
    private double limitAmount;
    /**
     * Nothing in the class checks that couponAmountMin is at most couponAmountMax, or that either
     * relates to limitAmount.
     */
    private double couponAmountMin;
    private double couponAmountMax;
    private String startTime;
    private String endTime;
    private String createTime;
    private String remark;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public double getLimitAmount() {
        return limitAmount;
    }

    public double getCouponAmountMin() {
        return couponAmountMin;
    }

    public double getCouponAmountMax() {
        return couponAmountMax;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
