/*
 * Describes a coupon: id, name, type and couponType codes, cash amount and count, satisfyMoney,
 * everyoneDayCount and everyoneChangeCount, validity times, slogan, remark, ticket colour and
 * state, plus sign, surplus, couponState with its text, and mchName. Most fields have a getter and
 * a setter; id, type, sign, surplus, couponState, couponStateStr and mchName have getters only,
 * while signProductId and contractId have setters only. The class is Serializable, so a whole
 * instance can be handed on through Java serialization.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class CouponView implements Serializable {
    private int id;
    private String name;
    private int type;
    private int couponType;
    /**
     * cashMoney and satisfyMoney are doubles, so sums and comparisons carry binary rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
     */
    private double cashMoney;
    private int cashCount;
    private double satisfyMoney;
    private int everyoneDayCount;
    private int everyoneChangeCount;
    /**
     * Start and end times are stored as text; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String startTime;
    private String endTime;
    private String slogan;
    private String remark;
    private int ticketColor;
    private int state;
    /**
     * sign has a getter but no setter, so it stays false unless set by reflection or
     * deserialization.
     */
    private boolean sign;
    /**
     * surplus, couponState, couponStateStr and mchName are read-only too, and they stay at 0 or
     * null unless filled from outside.
     */
    private int surplus;
    private int couponState;
    private String couponStateStr;
    private String mchName;
    /**
     * signProductId and contractId are never read inside the class, so their values leave the
     * object only through serialization or reflection.
     */
    private int signProductId;
    private int contractId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public double getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(double cashMoney) {
        this.cashMoney = cashMoney;
    }

    public int getCashCount() {
        return cashCount;
    }

    public void setCashCount(int cashCount) {
        this.cashCount = cashCount;
    }

    public double getSatisfyMoney() {
        return satisfyMoney;
    }

    public void setSatisfyMoney(double satisfyMoney) {
        this.satisfyMoney = satisfyMoney;
    }

    public int getEveryoneDayCount() {
        return everyoneDayCount;
    }

    public void setEveryoneDayCount(int everyoneDayCount) {
        this.everyoneDayCount = everyoneDayCount;
    }

    public int getEveryoneChangeCount() {
        return everyoneChangeCount;
    }

    public void setEveryoneChangeCount(int everyoneChangeCount) {
        this.everyoneChangeCount = everyoneChangeCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTicketColor() {
        return ticketColor;
    }

    public void setTicketColor(int ticketColor) {
        this.ticketColor = ticketColor;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isSign() {
        return sign;
    }

    public int getSurplus() {
        return surplus;
    }

    public int getCouponState() {
        return couponState;
    }

    public String getCouponStateStr() {
        return couponStateStr;
    }

    public String getMchName() {
        return mchName;
    }

    public void setSignProductId(int signProductId) {
        this.signProductId = signProductId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }
}
