/*
 * Holds withdrawal rule values as strings for display: a date limit, a service fee, a daily
 * maximum, a minimum amount, an actual arrival rate and a withdrawal time. Five of the six fields
 * never read as null. Their setters store "" when given null, and their getters return "" for a
 * field that is still unset.
 */
package com.eltatix.businesscircle.model;

/**
 * 提现手续费实体
 */
public class WidthrawRuleView {

    private String mchCityActivityWidthrawDateLimit;//时间限制
    private String mchWithdrawalServiceFee;  //提现手续费

    private String maxWithdrawOfDay;//单日最高提现
    private String minWithdraw;//最低提现金额
    private String actualArriveWithdrawRate;//实际到账费率
    private String flowerWithdrawTime;//提现时间


    /**
     * The getter repeats the null check because a field that never went through its setter still
     * holds null.
     */
    public String getMchCityActivityWidthrawDateLimit() {
        return mchCityActivityWidthrawDateLimit == null ? "" : mchCityActivityWidthrawDateLimit;
    }

    public void setMchCityActivityWidthrawDateLimit(String mchCityActivityWidthrawDateLimit) {
        this.mchCityActivityWidthrawDateLimit = mchCityActivityWidthrawDateLimit == null ? "" : mchCityActivityWidthrawDateLimit;
    }

    /**
     * This getter and setter have no null guard. The getter returns null when the fee was never
     * set or was set to null, so callers must check for it.
     */
    public String getMchWithdrawalServiceFee() {
        return mchWithdrawalServiceFee;
    }

    public void setMchWithdrawalServiceFee(String mchWithdrawalServiceFee) {
        this.mchWithdrawalServiceFee = mchWithdrawalServiceFee;
    }


    public String getMaxWithdrawOfDay() {
        return maxWithdrawOfDay == null ? "" : maxWithdrawOfDay;
    }

    public void setMaxWithdrawOfDay(String maxWithdrawOfDay) {
        this.maxWithdrawOfDay = maxWithdrawOfDay == null ? "" : maxWithdrawOfDay;
    }

    public String getMinWithdraw() {
        return minWithdraw == null ? "" : minWithdraw;
    }

    public void setMinWithdraw(String minWithdraw) {
        this.minWithdraw = minWithdraw == null ? "" : minWithdraw;
    }

    public String getActualArriveWithdrawRate() {
        return actualArriveWithdrawRate == null ? "" : actualArriveWithdrawRate;
    }

    public void setActualArriveWithdrawRate(String actualArriveWithdrawRate) {
        this.actualArriveWithdrawRate = actualArriveWithdrawRate == null ? "" : actualArriveWithdrawRate;
    }

    public String getFlowerWithdrawTime() {
        return flowerWithdrawTime == null ? "" : flowerWithdrawTime;
    }

    public void setFlowerWithdrawTime(String flowerWithdrawTime) {
        this.flowerWithdrawTime = flowerWithdrawTime == null ? "" : flowerWithdrawTime;
    }

    @Override
    public String toString() {
        return "WidthrawRuleView{" +
                "maxWithdrawOfDay='" + maxWithdrawOfDay + '\'' +
                ", minWithdraw='" + minWithdraw + '\'' +
                ", actualArriveWithdrawRate='" + actualArriveWithdrawRate + '\'' +
                ", flowerWithdrawTime='" + flowerWithdrawTime + '\'' +
                ", mchWithdrawalServiceFee='" + mchWithdrawalServiceFee + '\'' +
                '}';
    }
}
