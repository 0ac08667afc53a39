/*
 * Read-only record of one coupon held by a user: entry id and coupon id, name, type, code number,
 * cash, satisfy and task amounts, and ticket colour. It also holds the user's coupon state as a
 * code and as text, a used marker, the user name, a remark, and start, end, create and use times.
 * Every field is private and exposed only through a getter.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class CouponViewForReco implements Serializable {
    private int id;
    private int couponId;
    private String name;
    private int type;
    private String codeNum;
    private double cashMoney;
    private double satisfyMoney;
    private double taskMoney;
    private int ticketColor;
    private int userCouponState;
    private String userCouponStateStr;
    /**
     * isUsed is an int here, while DeductionRollBean keeps a field of the same name as a boolean,
     * so code that reads both must convert between them.
     */
    private int isUsed;
    private String userName;
    private String remark;
    private String startTime;
    private String endTime;
    private String createTime;
    private String useTime;

    public int getId() {
        return id;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getCodeNum() {
        return codeNum;
    }

    public double getCashMoney() {
        return cashMoney;
    }

    public double getSatisfyMoney() {
        return satisfyMoney;
    }

    public double getTaskMoney() {
        return taskMoney;
    }

    public int getTicketColor() {
        return ticketColor;
    }

    public int getUserCouponState() {
        return userCouponState;
    }

    public String getUserCouponStateStr() {
        return userCouponStateStr;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public String getUserName() {
        return userName;
    }

    public String getRemark() {
        return remark;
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

    public String getUseTime() {
        return useTime;
    }
}
