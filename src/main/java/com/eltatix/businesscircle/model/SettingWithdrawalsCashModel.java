/*
 * Mutable holder for three independent boolean switches, each read and written through its own
 * getter and setter with no checks; a new instance starts with all three false, which is Java's
 * default for boolean fields.
 */
package com.eltatix.businesscircle.model;

/**
 * 设置提现账户
 */
public class SettingWithdrawalsCashModel {
    /**
     * 是否绑定银行卡
     */
    private boolean bbEnable;
    /**
     * 是否绑定对公账户
     */
    private boolean crEnable;
    /**
     * 是否绑定支付宝
     */
    private boolean ssEnable;

    public boolean isBbEnable() {
        return bbEnable;
    }

    public void setBbEnable(boolean bbEnable) {
        this.bbEnable = bbEnable;
    }

    public boolean isCrEnable() {
        return crEnable;
    }

    public void setCrEnable(boolean crEnable) {
        this.crEnable = crEnable;
    }

    public boolean isSsEnable() {
        return ssEnable;
    }

    public void setSsEnable(boolean ssEnable) {
        this.ssEnable = ssEnable;
    }
}
