/*
 * Settings for automatic withdrawal: an auto switch, a public-settlement flag, bank card, aLi and
 * weChat binding flags each with a merchant name, a channel number, a threshold, an openId and a
 * remark. Half the fields are declared at the bottom of the class, after their accessors. Unlike
 * several other models here, the String getters return null when a value is unset, so callers must
 * check before use.
 */
package com.eltatix.businesscircle.model;

public class AutoWithDraw {

    /**
     * The field keeps the is prefix but the accessors are isPublicSettle and setPublicSettle.
     * Anything that maps by field name sees isPublicSettle, while anything that maps by bean
     * property sees publicSettle.
     */
    private boolean isPublicSettle;
    private boolean bankCardBanding;
    private String bankCardBandingMchName;
    private String bankCard;
    private String aLiBandingMchName;

    public boolean isPublicSettle() {
        return isPublicSettle;
    }

    public void setPublicSettle(boolean publicSettle) {
        isPublicSettle = publicSettle;
    }

    public boolean isBankCardBanding() {
        return bankCardBanding;
    }

    public void setBankCardBanding(boolean bankCardBanding) {
        this.bankCardBanding = bankCardBanding;
    }

    public String getBankCardBandingMchName() {
        return bankCardBandingMchName;
    }

    public void setBankCardBandingMchName(String bankCardBandingMchName) {
        this.bankCardBandingMchName = bankCardBandingMchName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    /**
     * The getter keeps the lower-case a after get, matching the field name aLiBandingMchName as it
     * stands.
     */
    public String getaLiBandingMchName() {
        return aLiBandingMchName;
    }

    public void setaLiBandingMchName(String aLiBandingMchName) {
        this.aLiBandingMchName = aLiBandingMchName;
    }

    public boolean isAutoSwitch() {
        return autoSwitch;
    }

    public String getWeChatBandingMchName() {
        return weChatBandingMchName;
    }

    public void setWeChatBandingMchName(String weChatBandingMchName) {
        this.weChatBandingMchName = weChatBandingMchName;
    }

    public void setAutoSwitch(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public int getChannelEnum() {
        return channelEnum;
    }

    public void setChannelEnum(int channelEnum) {
        this.channelEnum = channelEnum;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }


    public boolean isaLiBanding() {
        return aLiBanding;
    }

    public void setaLiBanding(boolean aLiBanding) {
        this.aLiBanding = aLiBanding;
    }

    public boolean isWeChatBanding() {
        return weChatBanding;
    }

    public void setWeChatBanding(boolean weChatBanding) {
        this.weChatBanding = weChatBanding;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * These primitive fields default to false, 0 or 0.0 when never set, so an absent threshold
     * reads as 0.0 and an absent channelEnum as 0.
     */
    private boolean autoSwitch;
    private int channelEnum;
    private double threshold;
    private String openId;
    private boolean aLiBanding;
    private boolean weChatBanding;
    private String weChatBandingMchName;
    private String remark;
}
